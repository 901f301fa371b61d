/*
 * Seeds three credit customers and opens the edit window. The tests check that a typed code is
 * looked up, that the suggestion table matches code or name, and that each way of choosing a
 * suggestion loads the customer. They also check that saving writes only the chosen row and clears
 * the form.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.swing.data.TableCell.row;

import java.awt.event.KeyEvent;

import javax.swing.JScrollPane;

import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EditCodeCreditTest extends GuiTest {

    /**
     * Text the refusal message must contain, together with the code, when no codecredit row has
     * the typed code.
     */
    static final String UNKNOWN = "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e43\u0e19\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25";

    FrameFixture w;

    @BeforeEach
    void open() throws Exception {
        // X9 differs from the C codes in both code and name, so a name-only search like "chai" can
        // pick it alone.
        TestDb.exec("INSERT INTO codecredit (code, name, address, tel) VALUES "
                + "('C01', 'Bee Co', '1 Main Rd', '0811'), ('C02', 'Acme', '2 Side Rd', '0822'), ('X9', 'Somchai', '3 Hill', '0833')");
        EditCodeCredit.main(new String[0]);
        w = frame(EditCodeCredit.class);
    }

    /**
     * A loaded customer shows its code in the label and its name in the editable field, and save
     * is enabled.
     */
    private void requireLoaded(String code, String name) {
        w.label("jLabel7").requireText(code);
        w.textBox("jTextField2").requireText(name);
        w.button("jButton1").requireEnabled();
    }

    @Test
    void unknownCodeIsRefusedThenAChosenSuggestionIsEditedAndSaved() throws Exception {
        w.textBox("jTextField1").click().enterText("Z9\n");
        assertThat(ok()).contains("Z9", UNKNOWN);
        w.label("jLabel7").requireText("");
        w.textBox("jTextField2").requireEmpty();
        w.button("jButton1").requireDisabled();

        // "ee" is in the name "Bee Co" only, so one suggestion remains; Down moves into the table
        // and Enter loads it.
        w.textBox("jTextField1").click().enterText("ee");
        w.table("jTable4").requireContents(new String[][]{{"C01", "Bee Co"}});
        w.textBox("jTextField1").pressAndReleaseKeys(KeyEvent.VK_DOWN);
        w.table("jTable4").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        requireLoaded("C01", "Bee Co");
        w.textBox("jTextField3").requireText("1 Main Rd");
        w.textBox("jTextField4").requireText("0811");

        w.textBox("jTextField2").deleteText().enterText("BeeCompany");
        w.textBox("jTextField4").deleteText().enterText("0899");
        w.button("jButton1").click();
        assertThat(ok()).isEqualTo("\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27");
        // The address was not edited, so it must stay while the name and telephone change.
        assertThat(TestDb.value("SELECT CONCAT(name, '|', address, '|', tel) FROM codecredit WHERE code='C01'"))
                .isEqualTo("BeeCompany|1 Main Rd|0899");
        // The update must touch only C01.
        assertThat(TestDb.value("SELECT name FROM codecredit WHERE code='C02'")).isEqualTo("Acme");
        w.label("jLabel7").requireText("");
        w.textBox("jTextField2").requireEmpty();
        w.button("jButton1").requireDisabled();
    }

    @Test
    void searchMatchesCodeOrNameAndEveryWayOfChoosingLoads() {
        // Lower-case "c0" matching both C01 and C02 shows the search ignores case on codes.
        w.textBox("jTextField1").enterText("c0");
        w.table("jTable4").requireContents(new String[][]{{"C01", "Bee Co"}, {"C02", "Acme"}});
        w.textBox("jTextField1").deleteText().enterText("chai");
        w.table("jTable4").requireContents(new String[][]{{"X9", "Somchai"}});
        w.table("jTable4").cell(row(0).column(1)).doubleClick();
        requireLoaded("X9", "Somchai");
        // Choosing a suggestion hides the suggestion list.
        assertThat(((JScrollPane) field(w.target(), "jScrollPane4")).isVisible()).isFalse();

        w.textBox("jTextField1").click().enterText("C02");
        w.button("jButton4").click();
        requireLoaded("C02", "Acme");
        assertThat(((JScrollPane) field(w.target(), "jScrollPane4")).isVisible()).isFalse();

        w.textBox("jTextField1").click().enterText("C01\n");
        requireLoaded("C01", "Bee Co");
        // Loading by Enter also empties the search field.
        w.textBox("jTextField1").requireEmpty();
    }
}

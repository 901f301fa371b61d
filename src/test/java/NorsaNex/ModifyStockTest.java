/*
 * Drives the ModifyStock window, which loads one product and adjusts its stock by an added amount
 * in jTextField5 and a removed amount in jTextField2, each with a detail field. The new total in
 * jTextField3 follows the current stock in jTextField1, and saving writes one modifystock row and
 * the new total to code. Each test seeds A01 with 10 in stock, B02 with none and C03 with 7.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import java.awt.event.KeyEvent;
import java.time.LocalDate;

import javax.swing.JScrollPane;

import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModifyStockTest extends GuiTest {

    @BeforeEach
    void products() throws Exception {
        TestDb.exec("INSERT INTO code (code, name, unit, total) VALUES ('A01', 'Soap', 'bar', 10),"
                + " ('B02', 'Salt', 'bag', 0), ('C03', 'Rice', 'kg', 7)");
    }

    private FrameFixture open() {
        ModifyStock.main(new String[0]);
        return frame(ModifyStock.class);
    }

    private void load(FrameFixture w, String code) {
        w.textBox("jTextField4").click().enterText(code).pressAndReleaseKeys(KeyEvent.VK_ENTER);
    }

    /**
     * After a load both stock fields show the stock and the code field is emptied for the next
     * code.
     */
    private void requireProduct(FrameFixture w, String code, String name, String unit, String stock) {
        w.label("jLabel8").requireText(code);
        w.label("jLabel9").requireText(name);
        w.label("jLabel11").requireText(unit);
        w.textBox("jTextField1").requireText(stock);
        w.textBox("jTextField3").requireText(stock);
        w.textBox("jTextField4").requireEmpty();
    }

    @Test
    void productLoadsByEnterOkAndSuggestion() {
        FrameFixture w = open();
        // The product combo lists each seeded product as code and name.
        assertThat(w.comboBox("jComboBox1").contents()).containsExactly("A01 Soap", "B02 Salt", "C03 Rice");
        load(w, "A01");
        requireProduct(w, "A01", "Soap", "bar", "10.00");
        w.textBox("jTextField2").requireEnabled();
        w.textBox("jTextField5").requireEnabled();
        w.button("jButton1").requireDisabled();

        w.textBox("jTextField4").enterText("C03");
        w.button("jButton3").click();
        requireProduct(w, "C03", "Rice", "kg", "7.00");
        // Loading by jButton3 leaves the suggestion list hidden.
        assertThat(((JScrollPane) field(w.target(), "jScrollPane4")).isVisible()).isFalse();

        // Typing part of a name and pressing Down moves into the suggestion table, which holds the
        // one match; Enter there loads it.
        w.textBox("jTextField4").enterText("Soa").pressAndReleaseKeys(KeyEvent.VK_DOWN);
        w.table("jTable4").requireRowCount(1).pressAndReleaseKeys(KeyEvent.VK_ENTER);
        requireProduct(w, "A01", "Soap", "bar", "10.00");
    }

    @Test
    void addAndRemoveUpdateTheTotalAndSaveAdjustsStock() throws Exception {
        FrameFixture w = open();
        load(w, "A01");
        w.textBox("jTextField5").enterText("5");
        w.textBox("jTextField3").requireText("15.00");
        w.textBox("jTextField7").requireEnabled().enterText("found");
        w.textBox("jTextField2").enterText("5");
        w.textBox("jTextField3").requireText("10.00");
        // With the total back at 10 and the removal's detail still empty, save is disabled.
        w.button("jButton1").requireDisabled();
        // Replacing 5 by 3 gives 10 + 5 - 3 = 12.
        w.textBox("jTextField2").selectAll().enterText("3");
        w.textBox("jTextField3").requireText("12.00");
        w.textBox("jTextField6").requireEnabled().enterText("broken");
        w.button("jButton1").requireEnabled().click();
        // The exact text of the dialog shown after the save.
        assertThat(ok()).isEqualTo("\u0e25\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27");

        LocalDate today = LocalDate.now();
        // The Thai date is day-month-year with 543 added to the year.
        String th = String.format("%02d-%02d-%d", today.getDayOfMonth(), today.getMonthValue(), today.getYear() + 543);
        // The adjustment row holds both dates, the product, 10.00 in become, each amount with its
        // detail, the new total 12.00 and the user admin.
        assertThat(TestDb.value("SELECT CONCAT_WS('|', dateth, dateeng, code, name, unit, become, plusmo, detailplusmo,"
                + " limitmo, detaillimitmo, total, user) FROM modifystock"))
                .isEqualTo(th + "|" + today + "|A01|Soap|bar|10.00|5.0|found|3.0|broken|12.00|admin");
        // Stock becomes 12 and the product's become value ORDER.
        assertThat(TestDb.value("SELECT CONCAT(total, ' ', become) FROM code WHERE code='A01'")).isEqualTo("12 ORDER");
        // The form is cleared and locked after a save.
        w.label("jLabel8").requireText("");
        w.textBox("jTextField7").requireDisabled().requireEmpty();
        w.button("jButton1").requireDisabled();
    }

    @Test
    void failedStockUpdateKeepsNoAdjustmentRow() throws Exception {
        FrameFixture w = open();
        load(w, "A01");
        w.textBox("jTextField5").enterText("5");
        // Dropping the become column makes the update of code fail once save is clicked.
        TestDb.exec("ALTER TABLE code DROP COLUMN become");
        w.button("jButton1").requireEnabled().click();
        assertThat(ok()).startsWith("\u0e25\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49");
        // No adjustment row is left behind when the stock update fails, and the stock stays 10.
        assertThat(TestDb.value("SELECT COUNT(*) FROM modifystock")).isEqualTo("0");
        assertThat(TestDb.value("SELECT total FROM code WHERE code='A01'")).isEqualTo("10");
    }

    @Test
    void totalDownToZeroOrBelowIsShownAndCannotBeSaved() {
        FrameFixture w = open();
        load(w, "A01");
        w.textBox("jTextField2").enterText("10");
        // Removing all 10 leaves 0, shown as .00, and save stays disabled.
        w.textBox("jTextField3").requireText(".00");
        w.button("jButton1").requireDisabled();
    }

    @Test
    void lotComboListsLotsAndFillsTheChosenOne() throws Exception {
        TestDb.exec("INSERT INTO lotnumber (code, lotnumber, dateexpth, total) VALUES"
                + " ('A01', 'L1', '31-01-2569', 6), ('A01', 'L2', '01-05-2569', 4), ('C03', 'L9', '01-01-2570', 7)");
        FrameFixture w = open();
        load(w, "A01");
        // Only A01's lots are listed, each as lot:expiry; C03's lot is left out.
        assertThat(w.comboBox("jComboBox2").requireEnabled().contents()).containsExactly("L1:31-01-2569", "L2:01-05-2569");
        w.comboBox("jComboBox2").selectItem(1);
        // Choosing the second lot fills the lot field and the expiry label.
        w.textBox("jTextField13").requireText("L2");
        w.label("jLabel18").requireText("01-05-2569");
    }

    @Test
    void unknownCodeAndEmptyStockAreRefusedAndResetTheForm() {
        FrameFixture w = open();
        load(w, "A01");
        w.textBox("jTextField2").enterText("3");
        w.textBox("jTextField6").enterText("broken");
        // An unknown code, even with edits under way, shows a message naming the code and resets
        // the form to zeros, empty labels and locked fields.
        load(w, "ZZ9");
        assertThat(ok()).contains("ZZ9", "\u0e44\u0e21\u0e48\u0e21\u0e35\u0e43\u0e19\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25");
        w.label("jLabel8").requireText("");
        w.label("jLabel9").requireText("");
        w.textBox("jTextField1").requireText("0");
        w.textBox("jTextField3").requireText("0");
        w.textBox("jTextField2").requireDisabled().requireText("0");
        w.textBox("jTextField6").requireDisabled().requireEmpty();
        w.button("jButton1").requireDisabled();

        load(w, "B02");
        // B02 has no stock, so it is refused with its own message and nothing is loaded.
        assertThat(ok()).isEqualTo("\u0e44\u0e21\u0e48\u0e21\u0e35\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e43\u0e19\u0e2a\u0e15\u0e4a\u0e2d\u0e01");
        w.label("jLabel8").requireText("");
        w.textBox("jTextField4").requireEmpty();
        w.textBox("jTextField5").requireDisabled();
    }

    @Test
    void detailFieldsCutCopyAndPasteFromTheirMenu() {
        FrameFixture w = open();
        load(w, "A01");
        w.textBox("jTextField5").enterText("5");
        w.textBox("jTextField2").enterText("3");
        w.textBox("jTextField7").enterText("found").selectAll();
        // The menu items are picked by their shown text; the steps copy found from jTextField7
        // into jTextField6, then cut it out of jTextField6 while jTextField7 keeps it.
        w.textBox("jTextField7").showPopupMenu().menuItemWithPath("\u0e04\u0e31\u0e14\u0e25\u0e2d\u0e01").click();
        w.textBox("jTextField6").showPopupMenu().menuItemWithPath("\u0e27\u0e32\u0e07").click();
        w.textBox("jTextField6").requireText("found");
        w.textBox("jTextField6").selectAll().showPopupMenu().menuItemWithPath("\u0e15\u0e31\u0e14").click();
        w.textBox("jTextField6").requireEmpty();
        w.textBox("jTextField7").requireText("found");
    }
}

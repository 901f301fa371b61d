/*
 * Drives a cash sale with the customer display switched on and checks that the display's line
 * table and total labels follow the sale window. It checks this after lines are added, discounted
 * and deleted, after payment, at the start of the next bill, and after the bill is cleared.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class CustomDisplayTest extends GuiTest {

    @AfterEach
    void close() {
        SaleCashTest.closeSales();
    }

    /**
     * Joins every column of one row with "|", e.g. "1|Soap|25.00|2|0.00|50.00", so a whole line is
     * compared at once.
     */
    private static String line(JTable t, int row) {
        StringBuilder s = new StringBuilder();
        for (int c = 0; c < t.getColumnCount(); c++) {
            s.append(c == 0 ? "" : "|").append(t.getValueAt(row, c));
        }
        return s.toString();
    }

    private static String text(Object display, String label) {
        return ((JLabel) field(display, label)).getText();
    }

    @Test
    void displayFollowsTheBillAndClearsOnDeleteAndOnANewBill() throws Exception {
        SaleCashTest.goods();
        // With open='YES' SaleCash opens the display window itself, which is why the display can
        // be found right after main.
        TestDb.exec("UPDATE customerdisplay SET open='YES'");
        SaleCash.main(new String[0]);
        FrameFixture w = frame(SaleCash.class);
        Object display = frame(CustomDisplay.class).target();
        JTable lines = field(display, "jTable1");
        SaleCashTest.add(w, "A01");
        SaleCashTest.add(w, "A01");
        SaleCashTest.add(w, "A02");
        // Rice 150.00 less 10.00 gives 140.00; with Soap's 2 × 25.00 = 50.00 the total is 190.00.
        SaleCashTest.type(w, "jTextField3", "10"); // discount on the selected Rice line
        assertThat(lines.getRowCount()).isEqualTo(2);
        assertThat(line(lines, 0)).isEqualTo("1|Soap|25.00|2|0.00|50.00");
        assertThat(line(lines, 1)).isEqualTo("2|Rice|150.00|1|10.00|140.00");
        assertThat(text(display, "jLabel5")).isEqualTo("190.00");

        w.button("jButton3").click();
        answer(dialog(), JOptionPaneFixture::yesButton);
        w.table("jTable1").requireRowCount(1);
        assertThat(lines.getRowCount()).isEqualTo(1);
        assertThat(line(lines, 0)).isEqualTo("1|Soap|25.00|2|0.00|50.00");
        assertThat(text(display, "jLabel5")).isEqualTo("50.00");

        // paid and change stay on the display until the next bill starts
        w.button("jButton1").click();
        ok();
        FrameFixture p = frame(PayMoney.class);
        p.textBox("jTextField3").click().enterText("100");
        // 100 paid on a 50.00 bill leaves 50.00 change.
        assertThat(text(display, "jLabel7")).isEqualTo("50.00");
        p.button("jButton1").click();
        // Adding after payment starts a new bill, which resets the display's paid and change to
        // 0.00.
        SaleCashTest.add(w, "A02");
        assertThat(lines.getRowCount()).isEqualTo(1);
        assertThat(line(lines, 0)).isEqualTo("1|Rice|150.00|1|0.00|150.00");
        assertThat(text(display, "jLabel5") + " " + text(display, "jLabel6") + " " + text(display, "jLabel7"))
                .isEqualTo("150.00 0.00 0.00");

        w.button("jButton2").click();
        answer(dialog(), JOptionPaneFixture::yesButton);
        w.table("jTable1").requireRowCount(0);
        assertThat(lines.getRowCount()).isEqualTo(0);
        assertThat(text(display, "jLabel5")).isEqualTo("0.00");
    }
}

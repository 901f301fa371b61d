/*
 * Tests the low-stock alert settings window against the stockcuation settings row. jRadioButton1
 * turns the alert on, jRadioButton2 turns it off, jTextField1 holds the count and jButton1 saves.
 * Saving the alert on with 10 stores YES and 10 and opens the low-stock list. A stored setting
 * shows when the window opens, and switching it off stores NO and 0, while turning it on with 0 is
 * refused.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import javax.swing.JTable;

import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.Test;

class StockCautionTest extends GuiTest {

    private FrameFixture open() {
        StockCaution.main(new String[0]);
        return frame(StockCaution.class);
    }

    @Test
    void alertOnWithTenIsSavedAndOpensTheLowStockList() throws Exception {
        // Only A01, at 4, is below the count 10, so the list gets one row; A02, at 20, is left
        // out.
        TestDb.exec("INSERT INTO code (code, name, unit, total) VALUES ('A01', 'Soap', 'bar', 4), ('A02', 'Rice', 'bag', 20)");
        FrameFixture w = open();
        w.radioButton("jRadioButton1").click();
        w.textBox("jTextField1").deleteText().enterText("10");
        w.button("jButton1").click();
        ok();
        assertThat(TestDb.value("SELECT cuation FROM stockcuation")).isEqualTo("YES");
        assertThat(TestDb.value("SELECT count FROM stockcuation")).isEqualTo("10");
        JTable list = field(frame(StockDetialCuation.class).target(), "jTable1");
        assertThat(list.getRowCount()).isEqualTo(1);
        assertThat(list.getValueAt(0, 0)).isEqualTo("Soap (A01)");
    }

    @Test
    void storedAlertShowsItsCountAndCanBeSwitchedOff() throws Exception {
        TestDb.exec("UPDATE stockcuation SET cuation='YES', count=10");
        FrameFixture w = open();
        w.textBox("jTextField1").requireText("10.00");
        w.radioButton("jRadioButton2").click();
        w.button("jButton1").click();
        ok();
        assertThat(TestDb.value("SELECT cuation FROM stockcuation")).isEqualTo("NO");
        assertThat(TestDb.value("SELECT count FROM stockcuation")).isEqualTo("0");
    }

    @Test
    void alertOnWithZeroIsRefused() throws Exception {
        FrameFixture w = open();
        w.radioButton("jRadioButton1").click();
        w.textBox("jTextField1").deleteText().enterText("0");
        w.button("jButton1").click();
        // The refusal leaves the stored setting off and the window open for a corrected count.
        assertThat(ok()).contains("\u0e43\u0e2a\u0e48\u0e08\u0e33\u0e19\u0e27\u0e19");
        assertThat(TestDb.value("SELECT cuation FROM stockcuation")).isEqualTo("NO");
        w.requireVisible();
    }
}

/*
 * Drives the cash-sale window through adding, editing, taxing, discounting and saving a bill. It
 * also covers the messages for refused codes and short stock. Static helpers seed goods, type into
 * fields and close the sale windows, and PayMoneyTest reuses them. Each test checks what reaches
 * the sale, code and lotnumber tables after the save, or that nothing does when the save is
 * refused or fails.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.within;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import org.assertj.swing.data.TableCell;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SaleCashTest extends GuiTest {

    /**
     * Typebuy text expected on each saved row of a cash sale.
     */
    static final String CASH = "\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e14";

    /** Soap (stock 10, lot L1) and Rice (stock 3, lot L7); Salt has no stock. */
    static void goods() throws Exception {
        // Soap's cost of 12.5 is later expected in the sale row as 37.5 for a count of 3.
        TestDb.exec("INSERT INTO code (code, name, unit, pricesale, cost, total) VALUES"
                + " ('A01', 'Soap', 'bar', 25, 12.5, 10), ('A02', 'Rice', 'bag', 150, 100, 3), ('A03', 'Salt', 'box', 30, 20, 0)");
        TestDb.exec("INSERT INTO lotnumber (code, lotnumber, dateexp, dateexpth, total) VALUES"
                + " ('A01', 'L1', '2027-01-01', '01/01/2570', 10), ('A02', 'L7', '2027-05-01', '01/05/2570', 3)");
    }

    /** Types a code into the code field and presses Enter. */
    static void add(FrameFixture w, String code) {
        w.textBox("jTextField5").click().enterText(code).pressAndReleaseKeys(KeyEvent.VK_ENTER);
    }

    /** Replaces a number field's text as a user does: click (the field blanks a zero), select all, type. */
    static void type(FrameFixture w, String field, String value) {
        w.textBox(field).click().selectAll().enterText(value);
    }

    /**
     * Closes the sale windows as a user does, which empties their bill and hides the customer
     * display.
     */
    @AfterEach
    void close() {
        closeSales();
    }

    static void closeSales() {
        // Closing sends WINDOW_CLOSING on the event thread, so each window's own close handling
        // runs instead of a bare dispose.
        GuiActionRunner.execute(() -> {
            for (Frame f : Frame.getFrames()) {
                if (f instanceof SaleCash) {
                    f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
                }
            }
        });
    }

    @Test
    void cashSaleAddsEditsTaxesDiscountsAndPays() throws Exception {
        goods();
        SaleCash.main(new String[0]);
        FrameFixture w = frame(SaleCash.class);
        // A01 is added once with Enter and once with the add button, which merges into one line of
        // count 2. Rice is then picked from the suggestion table with Down and Enter.
        add(w, "A01");
        w.textBox("jTextField5").enterText("A01");
        w.button("jButton30").click();
        w.textBox("jTextField5").enterText("Ric").pressAndReleaseKeys(KeyEvent.VK_DOWN);
        w.table("jTable3").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        // newest line on top; the same code twice makes one line of count 2
        w.table("jTable1").requireRowCount(2)
                .requireCellValue(TableCell.row(0).column(1), "A02")
                .requireCellValue(TableCell.row(0).column(13), "L7:01/05/2570")
                .requireCellValue(TableCell.row(1).column(5), "2.00")
                .requireCellValue(TableCell.row(1).column(7), "50.00");
        // The hyperlink saves the note into the code table's row with bid 1.
        w.textBox("jTextField14").enterText("Thanks");
        w.button("jXHyperlink1").click();
        assertThat(TestDb.value("SELECT txtcomment FROM code WHERE bid=1")).isEqualTo("Thanks");

        // Row 1 is Soap; after it is clicked, a price of 30, count of 3 and discount of 5 give 30
        // x 3 - 5 = 85.00, and with Rice's 150 the bill is 235.00.
        w.table("jTable1").cell(TableCell.row(1).column(2)).click();
        type(w, "jTextField1", "30");
        type(w, "jTextField2", "3");
        type(w, "jTextField3", "5");
        w.table("jTable1").requireCellValue(TableCell.row(1).column(7), "85.00");
        w.textBox("jTextField7").requireText("235.00");
        // Ticking tax adds 7% of 235, which is 16.45; a bill discount of 10 then gives 235 + 16.45
        // - 10 = 241.45.
        w.checkBox("jCheckBox1").click();
        w.textBox("jTextField8").requireText("16.45");
        type(w, "jTextField9", "10");
        w.textBox("jTextField11").requireText("241.45");

        w.pressAndReleaseKeys(KeyEvent.VK_F6);
        assertThat(ok()).isEqualTo("\u0e25\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e32\u0e22"
                + "\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e14\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27");
        frame(PayMoney.class).textBox("jTextField1").requireText("241.45");

        // one row per line, one bill code; tax 16.45 and discount 10 split over the two rows
        assertThat(TestDb.value("SELECT CONCAT(COUNT(*), '/', COUNT(DISTINCT randcode), '/', MIN(LENGTH(randcode))) FROM sale"))
                .isEqualTo("2/1/10");
        // Soap's row holds half the bill discount, 10 / 2 = 5, and its cost as 12.5 x 3.
        assertThat(TestDb.value("SELECT CONCAT_WS('|', price, count, discounttbl, totaltbl, totalpost, discountall,"
                + " typebuy, lotnumber, dateexp, cost, comment, user) FROM sale WHERE code='A01'"))
                .isEqualTo("30|3|5|85|235|5|" + CASH + "|L1|01/01/2570|37.5|Thanks|admin");
        // Rice's row carries half the tax, 16.45 / 2 = 8.225, compared with a tolerance because
        // the stored double need not print exactly.
        assertThat(Double.parseDouble(TestDb.value("SELECT tax FROM sale WHERE code='A02'"))).isCloseTo(8.225, within(1e-6));
        assertThat(Double.parseDouble(TestDb.value("SELECT total FROM sale WHERE code='A02'"))).isCloseTo(241.45, within(1e-6));
        // Stock falls by the counts sold in both tables: Soap 10 - 3 = 7 and Rice 3 - 1 = 2.
        assertThat(TestDb.value("SELECT GROUP_CONCAT(total ORDER BY code) FROM code")).isEqualTo("7,2,0");
        assertThat(TestDb.value("SELECT GROUP_CONCAT(total ORDER BY code) FROM lotnumber")).isEqualTo("7,2");
    }

    @Test
    void refusedCodesCountsAboveStockAndAShortLotGiveTheirMessages() throws Exception {
        goods();
        // L7 is cut to 1 while Rice's code stock stays 3, so adding succeeds but the lot check at
        // pay time fails.
        TestDb.exec("UPDATE lotnumber SET total=1 WHERE lotnumber='L7'");
        SaleCash.main(new String[0]);
        FrameFixture w = frame(SaleCash.class);
        // An empty code with the add button, an unknown code and a zero-stock code each raise
        // their own message and add no line.
        w.button("jButton30").click();
        assertThat(ok()).isEqualTo("\u0e01\u0e23\u0e2d\u0e01\u0e23\u0e2b\u0e31\u0e2a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e14\u0e49\u0e27\u0e22");
        add(w, "X9");
        assertThat(ok()).isEqualTo("\u0e44\u0e21\u0e48\u0e21\u0e35\u0e23\u0e2b\u0e31\u0e2a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01");
        add(w, "A03");
        assertThat(ok()).isEqualTo("\u0e08\u0e33\u0e19\u0e27\u0e19\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e43\u0e19\u0e2a\u0e15\u0e2d\u0e01\u0e44\u0e21\u0e48\u0e21\u0e35");
        w.table("jTable1").requireRowCount(0);

        // stock 3: a fourth Rice is refused, and so is a count of 5 typed on the line (cut back to 3)
        for (int i = 0; i < 3; i++) {
            add(w, "A02");
        }
        add(w, "A02");
        assertThat(ok()).contains("\u0e21\u0e35\u0e40\u0e1e\u0e35\u0e22\u0e07 3.0 ");
        // The refused fourth Rice leaves the count at 3.00.
        w.table("jTable1").requireCellValue(TableCell.row(0).column(5), "3.00");
        w.table("jTable1").cell(TableCell.row(0).column(2)).click();
        w.textBox("jTextField2").click().selectAll();
        robot.pressKey(KeyEvent.VK_5); // a person lets go of the key after the line is recomputed
        robot.releaseKey(KeyEvent.VK_5);
        assertThat(ok()).contains("\u0e21\u0e35\u0e40\u0e1e\u0e35\u0e22\u0e07 3.0 ");
        w.table("jTable1").requireCellValue(TableCell.row(0).column(5), "3.00");

        // lot L7 holds only 1 of the 3: paying is stopped and nothing is written
        w.button("jButton1").click();
        // The message names the lot and the 1.0 it still holds.
        assertThat(ok()).isEqualTo("Lot L7 \u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e44\u0e21\u0e48\u0e40\u0e1e\u0e35\u0e22\u0e07\u0e1e\u0e2d (\u0e40\u0e2b\u0e25\u0e37\u0e2d 1.0)");
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale")).isEqualTo("0");
        assertThat(TestDb.value("SELECT total FROM code WHERE code='A02'")).isEqualTo("3");
    }

    @Test
    void storedReceiptNoteIsLoadedAndCanBeCleared() throws Exception {
        goods();
        // A note stored on bid 1 is shown once a line is added. The hyperlink, now with a
        // different text, clears it from both the field and the table.
        TestDb.exec("UPDATE code SET txtcomment='Old' WHERE bid=1");
        SaleCash.main(new String[0]);
        FrameFixture w = frame(SaleCash.class);
        add(w, "A02");
        w.textBox("jTextField14").requireText("Old");
        w.button("jXHyperlink1").requireText("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01").click();
        w.textBox("jTextField14").requireText("");
        assertThat(TestDb.value("SELECT txtcomment FROM code WHERE bid=1")).isEmpty();
    }

    @Test
    void aSaveTheDatabaseRefusesOpensNoPaymentAndLowersNoStock() throws Exception {
        goods();
        SaleCash.main(new String[0]);
        FrameFixture w = frame(SaleCash.class);
        add(w, "A01");
        add(w, "A02");
        // Rice, on top, is written first; the Soap row after it is refused
        TestDb.exec("CREATE TRIGGER salefail BEFORE INSERT ON sale FOR EACH ROW"
                + " IF NEW.code='A01' THEN SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT='refused'; END IF");
        // The trigger fails only Soap's row, so Rice's insert runs first; the checks below show no
        // sale row remains.
        w.button("jButton1").click();
        assertThat(ok()).startsWith("\u0e25\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49");
        // Waits for queued events, so a payment window opened after the message would already be
        // showing when checked.
        robot.waitForIdle();
        assertThat(GuiActionRunner.execute(() -> java.util.Arrays.stream(Frame.getFrames())
                .anyMatch(f -> f instanceof PayMoney && f.isShowing()))).isFalse();
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale")).isEqualTo("0");
        // Neither code stock nor lot stock is lowered.
        assertThat(TestDb.value("SELECT GROUP_CONCAT(total ORDER BY code) FROM code")).isEqualTo("10,3,0");
        assertThat(TestDb.value("SELECT GROUP_CONCAT(total ORDER BY code) FROM lotnumber")).isEqualTo("10,3");
    }
}

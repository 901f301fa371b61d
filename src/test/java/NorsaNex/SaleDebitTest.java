/*
 * Drives the credit-sale window through its GUI against the test database and checks what it shows
 * and the sale, debtor and stock rows it writes. Setup gives goods A01 (price 25, cost 15, stock
 * 10, one lot L1 of 10), goods B02 (price 100, cost 80, stock 5) and debtor D01 owing 100. A
 * product is added by typing its code into jTextField5 and pressing jButton30. The debtor code
 * goes into jTextField6, and jButton1 or F7 saves the bill. The tests cover the debtor checks,
 * totals with line edits, tax and a bill discount, rollback of a failed save, refusals, and
 * switching to the cash window.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.swing.data.TableCell.row;

import java.awt.event.KeyEvent;

import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SaleDebitTest extends GuiTest {

    @BeforeEach
    void goodsAndDebtor() throws Exception {
        TestDb.exec("INSERT INTO code (code, name, unit, pricesale, cost, total) VALUES "
                + "('A01', 'Soap', 'bar', 25, 15, 10), ('B02', 'Rice', 'bag', 100, 80, 5)");
        // The lot's expiry is given both as an ISO date and as a dd-MM Thai-year string; the first
        // test expects the Thai form to be copied into sale.dateexp.
        TestDb.exec("INSERT INTO lotnumber (code, lotnumber, dateexp, dateexpth, total) VALUES ('A01', 'L1', '2027-01-31', '31-01-2570', 10)");
        TestDb.exec("INSERT INTO codedebit (code, name, total) VALUES ('D01', 'Somchai', 100)");
    }

    /**
     * Starts the window through its own main, as the program would, and returns a fixture for it.
     */
    private FrameFixture open() {
        SaleDebit.main(new String[0]);
        return frame(SaleDebit.class);
    }

    /**
     * Adds one product line through the goods field and jButton30; the last test shows that an
     * unknown code brings a message instead of a line.
     */
    private static void add(FrameFixture w, String code) {
        w.textBox("jTextField5").click().enterText(code);
        w.button("jButton30").click();
    }

    @Test
    void creditSaleNeedsAKnownDebtorAndF7SavesItOnTheDebt() throws Exception {
        FrameFixture w = open();
        add(w, "A01");
        // Entering A01 again, this time with Enter, raises the count on its existing line instead
        // of adding a row, so the A01 row sits below the newer B02 with count 2.00.
        w.textBox("jTextField5").click().enterText("A01").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        add(w, "B02");
        w.table("jTable1").requireRowCount(2).requireCellValue(row(1).column(5), "2.00");
        // Bill total: 2 × 25 + 100 = 150.
        w.textBox("jTextField11").requireText("150.00");

        // Saving is refused with a message when no debtor code is given and again for the unknown
        // code X9; neither attempt writes a sale row.
        w.button("jButton1").click();
        assertThat(ok()).isEqualTo("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e43\u0e2a\u0e48\u0e23\u0e2b\u0e31\u0e2a\u0e25\u0e39\u0e01\u0e2b\u0e19\u0e35\u0e49");
        w.textBox("jTextField6").click().enterText("X9");
        w.button("jButton1").click();
        assertThat(ok()).isEqualTo("รหัสลูกหนี้ไม่ถูกต้อง");
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale")).isEqualTo("0");

        // A known code puts the debtor's name into jLabel6, and F7 pressed in the debtor field
        // saves just as jButton1 does.
        w.textBox("jTextField6").click().selectAll().enterText("D01");
        w.label("jLabel6").requireText("Somchai");
        w.textBox("jTextField6").pressAndReleaseKeys(KeyEvent.VK_F7);
        assertThat(ok()).isEqualTo("ลงข้อมูลขายเชื่อเรียบร้อยแล้ว");

        // Each bill line becomes its own sale row, and each row carries the whole bill total of
        // 150, the debtor, its name and the unpaid mark NO.
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale WHERE typebuy='เงินเชื่อ' AND codedebit='D01'"
                + " AND namecustom='Somchai' AND paydebit='NO' AND total=150")).isEqualTo("2");
        assertThat(TestDb.value("SELECT COUNT(DISTINCT randcode) FROM sale")).isEqualTo("1");
        // The A01 row records count 2, the lot it came from, that lot's Thai-form expiry, and cost
        // 2 × 15 = 30.
        assertThat(TestDb.value("SELECT CONCAT(count, ' ', lotnumber, ' ', dateexp, ' ', cost) FROM sale WHERE code='A01'"))
                .isEqualTo("2 L1 31-01-2570 30");
        // The debt grows by the bill, 100 + 150 = 250, while product and lot stock both drop by
        // the 2 sold, 10 − 2 = 8.
        assertThat(TestDb.value("SELECT total FROM codedebit WHERE code='D01'")).isEqualTo("250");
        assertThat(TestDb.value("SELECT total FROM code WHERE code='A01'")).isEqualTo("8");
        assertThat(TestDb.value("SELECT total FROM lotnumber WHERE code='A01'")).isEqualTo("8");
        // Unlike the failed save in the rollback test, which leaves the button usable for a retry,
        // a successful save disables it.
        w.button("jButton1").requireDisabled();
    }

    @Test
    void editedLineTaxAndBillDiscountAreSplitOverTheRows() throws Exception {
        FrameFixture w = open();
        add(w, "A01");
        add(w, "B02");
        // The newest line (B02) is on top and selected: count 2, discount 25 gives 175.
        w.textBox("jTextField2").selectAll().enterText("2");
        w.textBox("jTextField3").selectAll().enterText("25");
        w.table("jTable1").requireCellValue(row(0).column(7), "175.00");
        // Ticking jCheckBox1 adds tax of 7% on the pre-discount total 25 + 175 = 200, which is 14.
        // A bill discount of 20 then gives 200 − 20 + 14 = 194.
        w.checkBox("jCheckBox1").click();
        w.textBox("jTextField9").selectAll().enterText("20");
        w.textBox("jTextField8").requireText("14.00");
        w.textBox("jTextField11").requireText("194.00");
        w.textBox("jTextField6").click().enterText("D01");
        w.button("jButton1").click();
        ok();

        // The B02 row keeps the edited line: price 100, count 2, line discount 25 and line total
        // 175.
        assertThat(TestDb.value("SELECT CONCAT(price, ' ', count, ' ', discounttbl, ' ', totaltbl) FROM sale WHERE code='B02'"))
                .isEqualTo("100 2 25 175");
        // Both rows store tax rate 7, half of the 20 bill discount (10), the pre-discount total
        // 200 and the bill total 194.
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale WHERE tax=7 AND discountall=10 AND totalpost=200 AND total=194"))
                .isEqualTo("2");
        // Debt: 100 + 194 = 294.
        assertThat(TestDb.value("SELECT total FROM codedebit WHERE code='D01'")).isEqualTo("294");
    }

    @Test
    void aFailedRowRollsBackTheDebtAndStockSoARetryCutsThemOnce() throws Exception {
        // B02 gets a lot of its own so that both rows cut lot stock; the trigger then fails every
        // insert of an A01 sale row with 'no soap'.
        TestDb.exec("INSERT INTO lotnumber (code, lotnumber, dateexp, dateexpth, total) VALUES ('B02', 'L2', '2027-01-31', '31-01-2570', 5)");
        TestDb.exec("CREATE TRIGGER failsoap BEFORE INSERT ON sale FOR EACH ROW"
                + " IF NEW.code = 'A01' THEN SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'no soap'; END IF");
        FrameFixture w = open();
        add(w, "A01");
        add(w, "B02");
        w.textBox("jTextField6").click().enterText("D01");
        // B02 is on top, so its row is written and its stock cut before the A01 row fails.
        w.button("jButton1").click();
        // The database's message follows the window's own text. Nothing written before the failure
        // remains: no sale rows, the debt is still 100, and stock is 10 and 5 in both tables.
        assertThat(ok()).isEqualTo("ลงข้อมูลไม่ได้ : no soap");
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale")).isEqualTo("0");
        assertThat(TestDb.value("SELECT total FROM codedebit WHERE code='D01'")).isEqualTo("100");
        assertThat(TestDb.value("SELECT GROUP_CONCAT(total ORDER BY code) FROM code")).isEqualTo("10,5");
        assertThat(TestDb.value("SELECT GROUP_CONCAT(total ORDER BY code) FROM lotnumber")).isEqualTo("10,5");

        // With the trigger gone, a second click saves the same bill and cuts debt and stock only
        // once: 100 + 125 = 225 owed, and stock of 10 − 1 and 5 − 1.
        TestDb.exec("DROP TRIGGER failsoap");
        w.button("jButton1").click();
        assertThat(ok()).isEqualTo("ลงข้อมูลขายเชื่อเรียบร้อยแล้ว");
        assertThat(TestDb.value("SELECT total FROM codedebit WHERE code='D01'")).isEqualTo("225");
        assertThat(TestDb.value("SELECT GROUP_CONCAT(total ORDER BY code) FROM code")).isEqualTo("9,4");
        assertThat(TestDb.value("SELECT GROUP_CONCAT(total ORDER BY code) FROM lotnumber")).isEqualTo("9,4");
    }

    @Test
    void unknownGoodsAndAShortLotAreRefused() throws Exception {
        // Each lot now holds only 1 while the product row still says 10, so the lot is what limits
        // the sale.
        TestDb.exec("UPDATE lotnumber SET total=1");
        FrameFixture w = open();
        // An unknown code brings a message and adds no line.
        add(w, "ZZ9");
        assertThat(ok()).isEqualTo("ไม่มีรหัสสินค้าที่เลือก");
        // A01 added twice gives count 2, which the save checks against lot L1's 1 and refuses; the
        // message names the lot and what is left, and nothing is written.
        add(w, "A01");
        add(w, "A01");
        w.textBox("jTextField6").click().enterText("D01");
        w.button("jButton1").click();
        assertThat(ok()).isEqualTo("Lot L1 สินค้าไม่เพียงพอ (เหลือ 1.0)");
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale")).isEqualTo("0");
        assertThat(TestDb.value("SELECT total FROM codedebit WHERE code='D01'")).isEqualTo("100");
        // Closing clears the bill, so this window's F7 watcher stays off for later tests.
        w.close();
    }

    @Test
    void theSwitchButtonsOpenTheOtherSaleWindow() {
        FrameFixture debit = open();
        // jButton4 in either sale window hides that window and shows the other one.
        debit.button("jButton4").click();
        FrameFixture cash = frame(SaleCash.class);
        debit.requireNotVisible();
        cash.button("jButton4").click();
        frame(SaleDebit.class).requireVisible();
        cash.requireNotVisible();
    }
}

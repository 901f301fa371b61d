/*
 * Exercises the debit-payment window against credit-sale rows seeded in the sale table. The window
 * is reached either through SaleDebit's button or opened directly. A debtor is picked by typed
 * code or from the suggestion table, and their unpaid credit bills are listed in jTable1. Paying a
 * selected bill writes a debitpay row, lowers the debtor's total and flags that bill's sale rows
 * as paid. The tests also check refused lookups and that a failed write leaves the bill unpaid.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import java.awt.event.KeyEvent;
import java.time.LocalDate;

import javax.swing.JTable;

import org.assertj.swing.data.TableCell;
import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.Test;

class PayDebitTest extends GuiTest {

    /**
     * Typebuy text given to seeded credit bills; the bill with another typebuy is not listed for
     * paying.
     */
    private static final String CREDIT = "\u0e40\u0e07\u0e34\u0e19\u0e40\u0e0a\u0e37\u0e48\u0e2d";

    /** A credit-bill row as SaleDebit writes it (the bill total is repeated on every row). */
    private static void bill(String randcode, String debtor, String date, double total, String typebuy, String paid)
            throws Exception {
        // dateth and dateeng both receive the same date string, and the parameters bind in
        // placeholder order.
        TestDb.exec("INSERT INTO sale (dateth, dateeng, code, total, typebuy, codedebit, randcode, paydebit)"
                + " VALUES (?, ?, 'A01', ?, ?, ?, ?, ?)", date, date, total, typebuy, debtor, randcode, paid);
    }

    private FrameFixture openFromSaleDebit() {
        SaleDebit.main(new String[0]);
        frame(SaleDebit.class).button("jButton5").click();
        return frame(PayDebit.class);
    }

    private static void enterCode(FrameFixture w, String code) {
        // Here the Enter key press, not a newline in the text, triggers the lookup.
        w.textBox("jTextField1").click().enterText(code).pressAndReleaseKeys(KeyEvent.VK_ENTER);
    }

    @Test
    void payingOneOfTwoBillsLeavesTheOther() throws Exception {
        TestDb.exec("INSERT INTO codedebit (code, name, address, tel, total) VALUES ('D01', 'Somchai', 'Bangkok', '081', 500)");
        // R300 has two rows that make one bill of 300; together with R200 the debtor owes 500,
        // matching the seeded total.
        bill("R300", "D01", "2024-03-01", 300, CREDIT, "NO");
        bill("R300", "D01", "2024-03-01", 300, CREDIT, "NO");
        bill("R200", "D01", "2024-03-02", 200, CREDIT, "NO");
        FrameFixture w = openFromSaleDebit();
        enterCode(w, "D01");
        w.textBox("jTextField5").requireText("Somchai");
        w.textBox("jTextField2").requireText("500.00");
        // Three rows list as two bills, one per randcode. Selecting R300 fills the pay amount with
        // 300.00 and the remainder with 500 - 300 = 200.00.
        w.table("jTable1").requireRowCount(2).selectRows(0);
        w.textBox("jTextField3").requireText("300.00");
        w.textBox("jTextField4").requireText("200.00");
        w.button("jButton1").click();
        ok();
        w.textBox("jTextField2").requireText("200.00");
        // The table is read through the frame's field so the refreshed row count and the first
        // bill code can be checked.
        JTable bills = field(w.target(), "jTable1");
        assertThat(bills.getRowCount()).isEqualTo(1);
        assertThat(bills.getValueAt(0, 0)).isEqualTo("R200");
        assertThat(TestDb.value("SELECT total FROM codedebit WHERE code='D01'")).isEqualTo("200");
        // The payment of 300 and the remainder of 200 are stored with bill code R300 and today's
        // date.
        assertThat(TestDb.value("SELECT CONCAT_WS('|', dateeng, code, name, randcode, pay, total, user) FROM debitpay"))
                .isEqualTo(LocalDate.now() + "|D01|Somchai|R300|300|200|admin");
        // Both R300 rows turn YES because the flag follows the bill code; R200 stays NO.
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale WHERE randcode='R300' AND paydebit='YES'")).isEqualTo("2");
        assertThat(TestDb.value("SELECT paydebit FROM sale WHERE randcode='R200'")).isEqualTo("NO");
    }

    @Test
    void unknownCodeAndDebtorOwingNothingAreRefused() throws Exception {
        // D02 exists but owes 0, so it is refused just as an unknown code is.
        TestDb.exec("INSERT INTO codedebit (code, name, total) VALUES ('D02', 'Nid', 0)");
        FrameFixture w = openFromSaleDebit();
        enterCode(w, "X99");
        assertThat(ok()).contains("X99").contains("\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e43\u0e19");
        enterCode(w, "D02");
        assertThat(ok()).contains("D02").contains("\u0e22\u0e2d\u0e14\u0e04\u0e49\u0e32\u0e07\u0e0a\u0e33\u0e23\u0e30");
        // After both refusals nothing is loaded: there is no name, paying is disabled and no
        // debitpay row exists.
        w.button("jButton1").requireDisabled();
        w.textBox("jTextField5").requireText("");
        assertThat(TestDb.value("SELECT COUNT(*) FROM debitpay")).isEqualTo("0");
    }

    @Test
    void suggestionPicksTheDebtorAndOnlyTheirUnpaidCreditBillsAreListed() throws Exception {
        // R1 is D01's only listed bill: R2 is already paid, R3 is a cash sale and R4 belongs to
        // D03.
        TestDb.exec("INSERT INTO codedebit (code, name, total) VALUES ('D01', 'Somchai', 700), ('D03', 'Malee', 50)");
        bill("R1", "D01", "2024-03-01", 300, CREDIT, "NO");
        bill("R2", "D01", "2024-03-02", 400, CREDIT, "YES");
        bill("R3", "D01", "2024-03-03", 90, "cash", "");
        bill("R4", "D03", "2024-03-04", 50, CREDIT, "NO");
        PayDebit.main(new String[0]);
        FrameFixture w = frame(PayDebit.class);
        // Som matches a single debtor, so the suggestion table has one row; Down moves into it and
        // Enter picks it.
        w.textBox("jTextField1").click().enterText("Som");
        w.table("jTable4").requireRowCount(1);
        w.textBox("jTextField1").pressAndReleaseKeys(KeyEvent.VK_DOWN);
        w.table("jTable4").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        w.label("jLabel7").requireText("D01");
        w.table("jTable1").requireRowCount(1).requireCellValue(TableCell.row(0).column(0), "R1");
    }

    @Test
    void failedPaymentRowKeepsTheBillUnpaidAndIsNotShownAsSaved() throws Exception {
        TestDb.exec("INSERT INTO codedebit (code, name, total) VALUES ('D01', 'Somchai', 300)");
        bill("R300", "D01", "2024-03-01", 300, CREDIT, "NO");
        FrameFixture w = openFromSaleDebit();
        enterCode(w, "D01");
        w.table("jTable1").selectRows(0);
        // Dropping debitpay after the bill is selected makes the payment row's insert fail. The
        // debtor's total, the bill's flag and the listed row must all stay as they were.
        TestDb.exec("DROP TABLE debitpay");
        w.button("jButton1").click();
        assertThat(ok()).startsWith("\u0e25\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49");
        assertThat(TestDb.value("SELECT total FROM codedebit WHERE code='D01'")).isEqualTo("300");
        assertThat(TestDb.value("SELECT paydebit FROM sale WHERE randcode='R300'")).isEqualTo("NO");
        w.table("jTable1").requireRowCount(1);
    }
}

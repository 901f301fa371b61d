package NorsaNex;

import java.time.LocalDate;

import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.jupiter.api.Test;

class SelectEditSaleTest extends GuiTest {

    static final String CASH = "\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e14";
    static final String CREDIT = "\u0e40\u0e07\u0e34\u0e19\u0e40\u0e0a\u0e37\u0e48\u0e2d";

    /** The Thai date of a day as the sale windows store it: dd-MM and the Thai year. */
    static String thai(LocalDate d) {
        return String.format("%02d-%02d-%d", d.getDayOfMonth(), d.getMonthValue(), d.getYear() + 543);
    }

    /** One bill line, as SaleCash and SaleDebit insert them (pay and change only on cash bills). */
    static void line(String rand, LocalDate day, String que, String code, double price, double count,
            double total, String type, String debtor, String lot) throws Exception {
        TestDb.exec("INSERT INTO sale (dateth, dateeng, que, code, name, unit, price, count, discounttbl, totaltbl,"
                + " totalpost, tax, valuetax, discountall, total, namecustom, typebuy, codedebit, pay, moneychange,"
                + " randcode, lotnumber, dateexp, paydebit) VALUES (?,?,?,?,?,'u',?,?,0,?,?,0,7,0,?,?,?,?,?,?,?,?,?,?)",
                thai(day), day.toString(), que, code, code + " name", price, count, price * count, total, total,
                debtor.isEmpty() ? "Ann" : "Somchai", type, debtor, debtor.isEmpty() ? 200 : 0,
                debtor.isEmpty() ? 200 - total : 0, rand, lot, lot.isEmpty() ? "" : "01-01-2570",
                debtor.isEmpty() ? "" : "NO");
    }

    /**
     * Goods A01 (lot L1), A02, A03 and debtor D01; on that day a cash bill CASH1 (A01 x2 from L1,
     * A02 x2: 140, paid 200) and a credit bill DEBT1 of D01 (A03 x4: 60, with a part payment).
     */
    static void bills(LocalDate day) throws Exception {
        TestDb.exec("INSERT INTO code (code, name, unit, pricesale, cost, total) VALUES"
                + " ('A01','A01 name','u',20,12,10), ('A02','A02 name','u',50,40,5), ('A03','A03 name','u',15,10,8)");
        TestDb.exec("INSERT INTO lotnumber (code, lotnumber, dateexp, dateexpth, total) VALUES ('A01','L1','2027-01-01','01-01-2570',6)");
        TestDb.exec("INSERT INTO codedebit (code, name, total, sale, txtbecome) VALUES ('D01','Somchai',500,'YES','YES')");
        line("CASH1", day, "1", "A01", 20, 2, 140, CASH, "", "L1");
        line("CASH1", day, "2", "A02", 50, 2, 140, CASH, "", "");
        line("DEBT1", day, "1", "A03", 15, 4, 60, CREDIT, "D01", "");
        TestDb.exec("INSERT INTO debitpay (dateeng, code, randcode, pay, total) VALUES (?, 'D01', 'DEBT1', 10, 490)", day.toString());
    }

    static String stock(String code) throws Exception {
        return TestDb.value("SELECT total FROM code WHERE code=?", code);
    }

    @Test
    void cashBillPaymentFromTheListShowsTheStoredPayment() throws Exception {
        bills(LocalDate.now());
        line("OLD1", LocalDate.now().minusDays(3), "1", "A02", 50, 1, 50, CASH, "", "");
        SaleCash.main(new String[0]);
        (frame(SaleCash.class)).button("jButton5").click();
        FrameFixture list = (frame(SelectEditSale.class));
        // Today's bills only, one row each, a credit bill with its debtor.
        list.table("jTable1").requireContents(new String[][]{
            {"CASH1", CASH, "Ann", "140.00"}, {"DEBT1", CREDIT, "D01 Somchai", "60.00"}});
        list.table("jTable1").selectRows(1);
        list.button("jButton2").requireDisabled();
        list.table("jTable1").selectRows(0);
        list.button("jButton2").click();

        FrameFixture pay = (frame(PayMoney.class));
        pay.textBox("jTextField3").requireText("200.00");
        pay.textBox("jTextField1").requireText("140.00");
        pay.textBox("jTextField2").requireText("60.00");
        // Opened from the list, its exit only closes it; the list stays.
        pay.button("jButton1").click();
        pay.requireNotVisible();
        list.requireVisible();
    }
}

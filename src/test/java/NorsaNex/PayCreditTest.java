/*
 * Drives the credit-payment window against a seeded test database. A creditor code is looked up, a
 * payment is typed, and the save is checked in the creditpay, codecredit and saleorder tables. The
 * setup sets the current user name and seeds three creditors: two with a balance and one owing
 * nothing. It also seeds three sale orders. Each test reads its results through TestDb queries
 * after ok() has been called on the window's message.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PayCreditTest extends GuiTest {

    FrameFixture w;

    @BeforeEach
    void open() throws Exception {
        // The user name set here is what the window shows in jLabel16 and what it writes as the
        // payment's user.
        TestDb.exec("UPDATE userdefault SET name='somsri'");
        TestDb.exec("INSERT INTO codecredit (code, name, address, tel, total) VALUES "
                + "('C01', 'Bee Co', '1 Main Rd', '0811', 5000), ('C02', 'Acme', '2 Side Rd', '0822', 0), ('X9', 'Somchai', '3 Hill', '0833', 250.5)");
        // A1 and A2 belong to C01 and A3 to C02, so paying C01 should flag only the first two
        // orders, as the GROUP_CONCAT ordered by bid later shows.
        TestDb.exec("INSERT INTO saleorder (code, codecredit) VALUES ('A1', 'C01'), ('A2', 'C01'), ('A3', 'C02')");
        PayCredit.main(new String[0]);
        w = frame(PayCredit.class);
    }

    private void lookUp(String code) {
        // The trailing newline acts as the Enter key that triggers the lookup.
        w.textBox("jTextField1").click().enterText(code + "\n");
    }

    @Test
    void payingPartOfTheBalanceIsRecordedForTheCurrentUser() throws Exception {
        w.label("jLabel16").requireText("somsri");
        lookUp("C01");
        w.textBox("jTextField2").requireText("5,000.00");
        w.textBox("jTextField5").requireText("Bee Co");
        w.textBox("jTextField3").enterText("1200");
        // The remainder is balance minus payment: 5000 - 1200 = 3800, shown with grouping and two
        // decimals.
        w.textBox("jTextField4").requireText("3,800.00");
        w.button("jButton1").click();
        ok();

        LocalDate today = LocalDate.now();
        // The Thai-format date is day and month followed by the Buddhist-era year, which is the
        // Gregorian year plus 543.
        String thai = today.format(DateTimeFormatter.ofPattern("dd-MM-")) + (today.getYear() + 543);
        assertThat(TestDb.value("SELECT CONCAT_WS('|', dateth, dateeng, code, name, address, tel, pay, total, user) FROM creditpay"))
                .isEqualTo(thai + "|" + today + "|C01|Bee Co|1 Main Rd|0811|1200|3800|somsri");
        assertThat(TestDb.value("SELECT total FROM codecredit WHERE code='C01'")).isEqualTo("3800");
        // Only C01's two orders turn YES; C02's order stays NO.
        assertThat(TestDb.value("SELECT GROUP_CONCAT(chksale ORDER BY bid) FROM saleorder")).isEqualTo("YES,YES,NO");
        // After the save, the balance field is reset to .00 and paying is disabled until another
        // lookup.
        w.textBox("jTextField2").requireText(".00");
        w.button("jButton1").requireDisabled();
    }

    @Test
    void balancesButtonListsEveryCreditor() {
        w.button("jButton5").click();
        FrameFixture list = frame(NameCodeCredit.class);
        // Rows come in code order, with balances formatted to two decimals, so 250.5 shows as
        // 250.50.
        list.table("jTable1").requireContents(new String[][]{
            {"C01", "Bee Co", "5,000.00"}, {"C02", "Acme", "0.00"}, {"X9", "Somchai", "250.50"}});
    }

    @Test
    void lookupRefusesUnknownCodesAndCreditorsWhoOweNothing() throws Exception {
        lookUp("Z9");
        // The message names the typed code and carries the same text that EditCodeCreditTest
        // checks for unknown codes.
        assertThat(ok()).contains("Z9", EditCodeCreditTest.UNKNOWN);
        w.button("jButton1").requireDisabled();
        w.textBox("jTextField3").requireDisabled();

        // A creditor with a zero balance is found but refused: the name label stays empty and
        // paying stays disabled.
        lookUp("C02");
        assertThat(ok()).contains("C02", "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e21\u0e35\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e22\u0e2d\u0e14\u0e04\u0e49\u0e32\u0e07\u0e0a\u0e33\u0e23\u0e30");
        w.label("jLabel7").requireText("");
        w.textBox("jTextField2").requireText(".00");
        w.button("jButton1").requireDisabled();
        w.textBox("jTextField3").requireDisabled();

        lookUp("X9");
        w.textBox("jTextField2").requireText("250.50");
        w.button("jButton1").requireEnabled();
        w.textBox("jTextField3").requireEnabled();
        // None of the three lookups writes a payment row.
        assertThat(TestDb.value("SELECT COUNT(*) FROM creditpay")).isEqualTo("0");
    }

    @Test
    void payingMoreThanOwedLeavesANegativeRemainder() throws Exception {
        lookUp("C01");
        w.textBox("jTextField3").enterText("6000");
        // Overpaying is not refused: 5000 - 6000 gives -1,000.00, and that negative total is saved
        // in both tables.
        w.textBox("jTextField4").requireText("-1,000.00");
        w.button("jButton1").click();
        ok();
        assertThat(TestDb.value("SELECT total FROM creditpay")).isEqualTo("-1000");
        assertThat(TestDb.value("SELECT total FROM codecredit WHERE code='C01'")).isEqualTo("-1000");
    }

    @Test
    void failedPaymentRowChangesNothingAndIsNotShownAsSaved() throws Exception {
        lookUp("C01");
        w.textBox("jTextField3").enterText("1200");
        // Dropping creditpay makes the payment row's insert fail. The checks below show that the
        // balance and the order flags are left as seeded and the pay button stays enabled.
        TestDb.exec("DROP TABLE creditpay");
        w.button("jButton1").click();
        assertThat(ok()).startsWith("\u0e25\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49");
        assertThat(TestDb.value("SELECT total FROM codecredit WHERE code='C01'")).isEqualTo("5000");
        assertThat(TestDb.value("SELECT GROUP_CONCAT(chksale ORDER BY bid) FROM saleorder")).isEqualTo("NO,NO,NO");
        w.button("jButton1").requireEnabled();
    }

    @Test
    void eachWindowPaysWithTheBalanceItLoaded() throws Exception {
        lookUp("C01");
        w.textBox("jTextField3").enterText("1200");
        // A second window built on the event thread loads a different creditor while the first
        // still holds C01. The first window must still pay from its own loaded balance, not from
        // the last one looked up.
        PayCredit other = GuiActionRunner.execute(() -> {
            PayCredit p = new PayCredit();
            p.setVisible(true);
            return p;
        });
        named(other);
        FrameFixture second = ready(new FrameFixture(robot, other));
        second.textBox("jTextField1").click().enterText("X9\n");
        second.textBox("jTextField2").requireText("250.50");
        second.close();
        w.button("jButton1").click();
        ok();
        // 3800 is 5000 - 1200, from the first window's balance, and X9 keeps its 250.5 untouched.
        assertThat(TestDb.value("SELECT CONCAT(pay, ' ', total) FROM creditpay")).isEqualTo("1200 3800");
        assertThat(TestDb.value("SELECT total FROM codecredit WHERE code='C01'")).isEqualTo("3800");
        assertThat(TestDb.value("SELECT total FROM codecredit WHERE code='X9'")).isEqualTo("250.5");
    }
}

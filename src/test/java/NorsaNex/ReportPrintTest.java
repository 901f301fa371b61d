/*
 * Checks that paying a saved cash bill in PayMoney prints its slip or its A4 receipt, and that a
 * missing report file is reported. payBill seeds bill R1 and opens PayMoney with the static bill
 * code and total set first. printsWithBusyLabel follows the busy label through either the
 * no-printer message or a real print. report fills the same jasper file for R1 from the database
 * and collects its texts, which billIsPaidAndShown checks together with the stored pay and change.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.print.PrintServiceLookup;
import javax.swing.JLabel;

import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.timing.Condition;
import org.assertj.swing.timing.Pause;
import org.jdesktop.swingx.JXBusyLabel;
import org.junit.jupiter.api.Test;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

class ReportPrintTest extends GuiTest {

    /** A saved cash bill R1 of two lines as SaleCash stores it (7% tax and a 4.00 discount shared per row), handed to PayMoney. */
    private FrameFixture payBill() throws Exception {
        TestDb.exec("INSERT INTO sale (dateth, namebusiness, address, tel, que, name, count, price, totaltbl, totalpost,"
                + " tax, discountall, total, typebuy, randcode) VALUES"
                + " ('1/5/2568', 'Shop A', '1 Road', '0123', '1', 'Soap', 2, 10, 20, 200, 7, 2, 210, 'cash', 'R1'),"
                + " ('1/5/2568', 'Shop A', '1 Road', '0123', '2', '\u0e02\u0e49\u0e32\u0e27', 1, 180, 180, 200, 7, 2, 210, 'cash', 'R1')");
        // Both statics are set before main opens the window, so it starts on bill R1 with a total
        // of 210.
        PayMoney.rCode = "R1"; // as reciveFromSaleCash hands the bill over
        PayMoney.total = 210;
        PayMoney.main(new String[0]);
        FrameFixture w = frame(PayMoney.class);
        // Paying 500 on a total of 210 leaves 290.00 in change.
        w.textBox("jTextField3").enterText("500");
        w.textBox("jTextField2").requireText("290.00");
        return w;
    }

    /** With no printer (as on CI) the user is told so while the busy label spins; with one the bill prints. Then the label stops. */
    private void printsWithBusyLabel(FrameFixture w) {
        JXBusyLabel busy = field(w.target(), "jXBusyLabel1");
        // Which path runs depends on the machine: the message dialog is expected only when there
        // is no default print service.
        if (PrintServiceLookup.lookupDefaultPrintService() == null) {
            dialog();
            assertThat(busy.isBusy() && busy.isEnabled()).as("spinner drawn").isTrue();
            assertThat(((JLabel) field(w.target(), "jLabel5")).getText()).isEqualTo("\u0e01\u0e33\u0e25\u0e31\u0e07\u0e1e\u0e34\u0e21\u0e1e\u0e4c...");
            assertThat(ok()).contains("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e40\u0e04\u0e23\u0e37\u0e48\u0e2d\u0e07\u0e1e\u0e34\u0e21\u0e1e\u0e4c");
        }
        // In both cases the test waits up to 30 seconds for the busy label to stop.
        Pause.pause(new Condition("printing done") {
            @Override
            public boolean test() {
                return !busy.isBusy();
            }
        }, 30000);
    }

    /** The texts of the report filled for bill R1, one per element. */
    private static List<String> report(String jasperFile) throws Exception {
        List<String> texts = new ArrayList<>();
        try (Connection con = new MySQLConnect().connDB()) {
            // A mutable copy of the parameter map is passed because the fill may add its own
            // entries to it.
            JasperPrint print = JasperFillManager.fillReport(jasperFile, new HashMap<>(Map.of("randcode", "R1")), con);
            for (JRPrintPage page : print.getPages()) {
                for (JRPrintElement e : page.getElements()) {
                    // Only text elements are kept, each as its full text.
                    if (e instanceof JRPrintText) {
                        texts.add(((JRPrintText) e).getFullText());
                    }
                }
            }
        }
        return texts;
    }

    private static void billIsPaidAndShown(List<String> texts) throws Exception {
        // Both rows of R1 must carry a payment of 500 and change of 290.
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale WHERE randcode='R1' AND pay=500 AND moneychange=290")).isEqualTo("2");
        // 14.00 is the tax of 7 on each of the two rows, summed, and 4.00 is the per-row discount
        // of 2, summed. 10.00 and 20.00 are Soap's price and line total.
        assertThat(texts).contains("Shop A", "1 Road", "\u0e42\u0e17\u0e23 0123", "\u0e27\u0e31\u0e19\u0e17\u0e35\u0e48 1/5/2568",
                "\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48\u0e1a\u0e34\u0e25 R1", "Soap", "2", "10.00", "20.00", "\u0e02\u0e49\u0e32\u0e27", "180.00",
                "14.00", "4.00", "210.00", "500.00", "290.00");
    }

    @Test
    void f1PrintsTheSlipOfThePaidBill() throws Exception {
        FrameFixture w = payBill();
        w.pressAndReleaseKeys(KeyEvent.VK_F1);
        printsWithBusyLabel(w);
        billIsPaidAndShown(report("FilePrintPosSoftNew/SlipTax.jasper"));
    }

    @Test
    void receiptButtonPrintsTheA4ReceiptOfThePaidBill() throws Exception {
        FrameFixture w = payBill();
        w.button("jButton3").click();
        printsWithBusyLabel(w);
        billIsPaidAndShown(report("FilePrintPosSoftNew/RecieptA4.jasper"));
    }

    @Test
    void aMissingReportIsToldAndNothingBreaks() throws Exception {
        // The call runs on its own thread, so the test can answer the dialog it raises.
        new Thread(() -> new ReportPrint().getNoShowPagePrintAndShowRandom("FilePrintPosSoftNew/None.jasper", "R1")).start();
        assertThat(ok()).startsWith("\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49");
    }
}

package NorsaNex;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import javax.print.PrintServiceLookup;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

/**
 * Prints a bill: fills a compiled report (FilePrintPosSoftNew/*.jasper) with the bill's randcode
 * and sends it straight to the default printer, without a print dialog.
 */
public class ReportPrint {

    public void getNoShowPagePrintAndShowRandom(String jasperFile, String randcode) {
        try (Connection con = new MySQLConnect().connDB()) {
            Map<String, Object> param = new HashMap<>();
            param.put("randcode", randcode);
            JasperPrint print = JasperFillManager.fillReport(jasperFile, param, con);
            // With no printer set up the bill is not printed, and the user is told so.
            if (PrintServiceLookup.lookupDefaultPrintService() == null) {
                showMessage("ไม่พบเครื่องพิมพ์ จึงพิมพ์ไม่ได้");
                return;
            }
            JasperPrintManager.printReport(print, false);
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("พิมพ์ไม่ได้\n" + e.getMessage());
        }
    }

    /** Callers print off the event thread; the message is shown on it and waited for. */
    private void showMessage(String text) {
        try {
            if (SwingUtilities.isEventDispatchThread()) {
                JOptionPane.showMessageDialog(null, text);
            } else {
                SwingUtilities.invokeAndWait(() -> JOptionPane.showMessageDialog(null, text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package NorsaNex;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.jdesktop.swingx.JXBusyLabel;

/**
 * Spins the busy label with a "printing" text while a receipt prints. Called off the event
 * thread, so the changes are handed to it.
 */
public class StartBusy {

    public void busyStart(JXBusyLabel busy, JLabel text) {
        SwingUtilities.invokeLater(() -> {
            busy.setVisible(true);
            // PayMoney disables the label when it opens, and a disabled label does not draw its spinner.
            busy.setEnabled(true);
            busy.setBusy(true);
            text.setText("กำลังพิมพ์...");
        });
    }

    public void busyStop(JXBusyLabel busy, JLabel text) {
        SwingUtilities.invokeLater(() -> {
            busy.setBusy(false);
            busy.setEnabled(false);
            text.setText("");
        });
    }
}

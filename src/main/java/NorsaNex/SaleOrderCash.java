package NorsaNex;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Lot choice for the stock windows: a plain class, no window.
 */
public class SaleOrderCash {

    /** Splits the selected "lot:expiry" item into the lot field and the expiry label. */
    public void selectLotNo(JComboBox<String> combo, JTextField lot, JLabel expiry) {
        Object item = combo.getSelectedItem();
        if (item == null) {
            return;
        }
        String[] parts = item.toString().split(":", 2);
        lot.setText(parts[0]);
        expiry.setText(parts.length > 1 ? parts[1] : "");
    }
}

package NorsaNex;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Select-all helper for a panel of check boxes.
 */
public class DelTBL {

    /**
     * Ticking or unticking the box all gives every other check box of the panel the same state,
     * then moves the focus to the button.
     */
    public void selectPanel(JPanel panel, JCheckBox all, JButton button) {
        all.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                for (Component c : panel.getComponents()) {
                    if (c instanceof JCheckBox && c != all) {
                        ((JCheckBox) c).setSelected(all.isSelected());
                    }
                }
                button.requestFocusInWindow();
            }
        });
    }
}

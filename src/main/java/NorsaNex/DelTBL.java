package NorsaNex;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class DelTBL {
    public void selectPanel(JPanel panel, JCheckBox all, JButton button) { }
}

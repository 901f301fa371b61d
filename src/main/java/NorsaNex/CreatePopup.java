/*
 * Gives each of five text fields a right-click menu whose items call that field's own cut, copy
 * and paste, so each menu acts only on its own field.
 */
package NorsaNex;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * Right-click menu with cut, copy and paste on text fields.
 */
public class CreatePopup {

    public void createPopupTextfield(JTextField t1, JTextField t2, JTextField t3, JTextField t4, JTextField t5) {
        for (JTextField field : new JTextField[]{t1, t2, t3, t4, t5}) {
            // A field that already has a popup menu keeps it, so a second call adds no menu; a
            // null argument throws here.
            if (field.getComponentPopupMenu() == null) {
                JPopupMenu menu = new JPopupMenu();
                JMenuItem cut = new JMenuItem("ตัด");
                cut.addActionListener(e -> field.cut());
                JMenuItem copy = new JMenuItem("คัดลอก");
                copy.addActionListener(e -> field.copy());
                JMenuItem paste = new JMenuItem("วาง");
                paste.addActionListener(e -> field.paste());
                menu.add(cut);
                menu.add(copy);
                menu.add(paste);
                field.setComponentPopupMenu(menu);
            }
        }
    }
}

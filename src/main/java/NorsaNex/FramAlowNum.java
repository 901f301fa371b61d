package NorsaNex;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Lets only digits and a decimal point be typed into a field.
 */
public class FramAlowNum {

    public void eventAlowNum(JTextField field) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                if (!Character.isDigit(c) && c != '.' && !Character.isISOControl(c)) {
                    e.consume();
                }
            }
        });
    }
}

package NorsaNex;

import javax.swing.JFrame;

public class NameCodeCredit extends JFrame {
}

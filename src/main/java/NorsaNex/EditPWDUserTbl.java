package NorsaNex;

import javax.swing.JFrame;

public class EditPWDUserTbl extends JFrame {
    String bid;
}

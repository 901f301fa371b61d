/*
 * Builds a help window with a heading, seven numbered setup steps and a close button, all at fixed
 * pixel positions. The constructor only lays the window out, and it stays hidden until
 * openManualSetPortCom1 centers and shows it. The steps are plain labels; nothing in this window
 * reads or changes a port.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Help window with the steps for setting the cash drawer's USB serial port to COM1 in the Windows
 * Device Manager.
 */
public class ManualSetCashDrawer extends JFrame {

    public ManualSetCashDrawer() {
        initComponents();
    }

    /** Shows the steps. */
    public void openManualSetPortCom1() {
        // Centering happens before the window is shown, so it first appears in the middle of the
        // screen rather than at the corner.
        setLocationRelativeTo(null);
        setVisible(true);
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jButton1 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("การเซต Port ของลิ้นชักเก็บเงินให้เป็น COM1");
        // With a null layout each component keeps the bounds set below, so the minimum size is
        // what holds them: the widest, the heading, is 1230 pixels, and the lowest, the button,
        // ends at y 465.
        setMinimumSize(new Dimension(1250, 560));
        setResizable(false);
        getContentPane().setLayout(null);

        jLabel1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setForeground(new Color(0, 51, 204));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("การเซต Port USB ของลิ้นชักเก็บเงินให้เป็น COM1");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(0, 10, 1230, 40);

        jLabel2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setText("1.เสียบสาย USB ของลิ้นชักเก็บเงินเข้ากับเครื่องคอมฯ");
        getContentPane().add(jLabel2);
        // The steps start at y 70 and sit 45 pixels apart, each 35 tall; the seventh ends at 375.
        // A new step would push past that, so the button at y 420 and the window height must then
        // move down.
        jLabel2.setBounds(30, 70, 1180, 35);

        jLabel3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setText("2.คลิกขวาที่ปุ่ม Start แล้วเลือก Device Manager");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(30, 115, 1180, 35);

        jLabel4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setText("3.เปิดหัวข้อ Ports (COM & LPT) คลิกขวาที่ USB Serial Port ของลิ้นชัก แล้วเลือก Properties");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(30, 160, 1180, 35);

        jLabel5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setText("4.ไปที่แท็บ Port Settings แล้วกดปุ่ม Advanced...");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(30, 205, 1180, 35);

        jLabel6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setText("5.ที่ช่อง COM Port Number เลือก COM1 แล้วกด OK (ถ้าขึ้นว่า COM1 ถูกใช้อยู่ ให้กด Yes)");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(30, 250, 1180, 35);

        jLabel7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setText("6.กด OK ปิดหน้าต่าง Properties แล้วถอดสาย USB ของลิ้นชักออกและเสียบเข้าใหม่");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(30, 295, 1180, 35);

        jLabel8.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel8.setText("7.กดปุ่มทดสอบอีกครั้ง ถ้าลิ้นชักเปิดออกแสดงว่าใช้งานได้แล้ว");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(30, 340, 1180, 35);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ปิด");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        // At x 540 and 160 wide, the button's middle is at 620, near the middle of the 1230-pixel
        // heading.
        jButton1.setBounds(540, 420, 160, 45);

        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Only this help window closes, whether through this button or the close box.
        dispose();
    }

    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
}

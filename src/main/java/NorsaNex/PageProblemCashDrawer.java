/*
 * Builds a fixed-size help window of bold 24-point Thai text rows placed at absolute pixel
 * coordinates, plus two hyperlinks that each open the COM1 port setup manual through
 * ManualSetCashDrawer. The constructor runs initComponents once to create, style, place and add
 * the components, and the frame keeps no other state afterwards. Closing the window disposes only
 * this frame. main selects the Nimbus look and feel when it is installed, then shows a new
 * instance on the event dispatch thread.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class PageProblemCashDrawer extends JFrame {


    /**
     * All setup happens here, so a new instance is complete and ready for setVisible as soon as
     * the constructor returns.
     */
    public PageProblemCashDrawer() {
        initComponents();
    }

    /**
     * Every field is created first, then the frame is configured, then each component is styled,
     * positioned and added; each field must be assigned before its setters below run.
     */
    private void initComponents() {


        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jXHyperlink1 = new org.jdesktop.swingx.JXHyperlink();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jXHyperlink2 = new org.jdesktop.swingx.JXHyperlink();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();

        jLabel2.setText("jLabel2");

        setTitle("การแก้ปัญหาลิ้นชักเก็บเงิน");
        // With resizing turned off, the window keeps at least 1300 by 650 pixels, and nothing
        // moves the hard-coded row positions below if the frame changes size.
        setMinimumSize(new Dimension(1300, 650));
        setResizable(false);

        // Routes the close button to formWindowClosing, so closing behaviour is controlled in one
        // method.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // A null layout positions nothing automatically: each added component needs its own
        // setBounds call, or it keeps a zero size and does not show.
        getContentPane().setLayout(null);

        jLabel1.setFont(new Font("Tahoma", 1, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel1.setText("2.ลิ้นชักเปิดออกเมื่อกดปุ่มทดสอบ");
        getContentPane().add(jLabel1);
        // Bounds are x, y, width and height in pixels from the content pane's top-left corner;
        // this row starts 60 pixels in and 300 down, just below the row at y 270.
        jLabel1.setBounds(60, 300, 530, 26);

        jLabel3.setFont(new Font("Tahoma", 1, 24));
        jLabel3.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel3.setText("-กดปุ่ม Default(กลับการตั้งค่าตามเดิม)");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(30, 240, 550, 29);

        jLabel4.setFont(new Font("Tahoma", 1, 24));
        jLabel4.setText("สาเหตุ........");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(80, 30, 220, 40);

        jLabel5.setFont(new Font("Tahoma", 1, 24));
        jLabel5.setForeground(new Color(255, 0, 102));
        jLabel5.setText("ปรึกษาได้ที่ : 0800000000(สมชาย)");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(230, 380, 501, 40);

        jXHyperlink1.setText("การเซตให้เป็น Port ให้เป็น COM1");
        jXHyperlink1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        // Clicks go to jXHyperlink1ActionPerformed rather than being handled inline, matching the
        // pattern used for the window listener.
        jXHyperlink1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jXHyperlink1ActionPerformed(evt);
            }
        });
        getContentPane().add(jXHyperlink1);
        jXHyperlink1.setBounds(700, 100, 380, 40);

        jLabel6.setFont(new Font("Tahoma", 1, 24));
        jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel6.setText("    -เซต COM Port ถูกต้องหรือไม่(ต้องเซตเป็น COM1)");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(0, 120, 700, 30);

        jLabel7.setFont(new Font("Tahoma", 1, 24));
        jLabel7.setForeground(new Color(0, 51, 204));
        jLabel7.setText("     (....ให้เข้าไปดูและแก้ไขในหัวข้อ ...");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(100, 210, 420, 30);

        jLabel8.setFont(new Font("Tahoma", 1, 24));
        jLabel8.setText("1.ลิ้นชักไม่เปิดออกเมื่อกดปุ่มทดสอบ");
        getContentPane().add(jLabel8);
        // The section heading sits at y 0, and the cause and check rows follow at 30-pixel steps
        // (30, 60, 90, 120 and so on) so the rows do not overlap.
        jLabel8.setBounds(50, 0, 620, 26);

        jLabel9.setFont(new Font("Tahoma", 1, 24));
        jLabel9.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel9.setText("    -เสียบสาย USB ของเครื่องลิ้นชักเก็บเงินเข้ากับเครื่องคอมฯหรือยัง");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(0, 60, 870, 30);

        jLabel10.setFont(new Font("Tahoma", 1, 24));
        jLabel10.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel10.setText("    -ปิดหน้าต่าง commnd promp(cmd) หรือยัง");
        getContentPane().add(jLabel10);
        jLabel10.setBounds(0, 150, 670, 30);

        jLabel11.setFont(new Font("Tahoma", 1, 24));
        jLabel11.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel11.setText("    -เมื่อถอดสาย USB ของลิ้นชักออกจากคอมฯแล้วเสียบเข้าใหม่อาจเป็นสาเหตุให้ Port COM1 เปลี่ยนเป็น Port COM อื่น");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(0, 180, 1400, 30);

        jXHyperlink2.setText("การเซตให้เป็น Port ให้เป็น COM1)");
        jXHyperlink2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jXHyperlink2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jXHyperlink2ActionPerformed(evt);
            }
        });
        getContentPane().add(jXHyperlink2);
        // Placed at x 520 so it continues the blue hint row on the same line: that label starts at
        // x 100 with width 420, ending at 520, and both use y 210.
        jXHyperlink2.setBounds(520, 210, 380, 30);

        jLabel12.setFont(new Font("Tahoma", 1, 24));
        jLabel12.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel12.setText("    -แสดงว่าใช้งานได้แล้วไม่ต้องเซตค่าใดๆอีก");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(0, 330, 600, 30);

        jLabel13.setFont(new Font("Tahoma", 1, 24));
        jLabel13.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel13.setText("    -ลองเอาสิ้นชักต่อกับคอมฯตัวใหม่(อาจเนื่องมาจาก Port USB มีปัญหา)");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(0, 270, 930, 30);

        jLabel14.setFont(new Font("Tahoma", 1, 24));
        jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel14.setText("    -ถอดสาย USB แล้วลองเสียบใหม่");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(0, 90, 590, 30);


        // Under the null layout, pack cannot size the window from its children, so the minimum
        // size set earlier keeps the frame large enough for the placed rows.
        pack();
    }


    private void formWindowClosing(WindowEvent evt) {

        // Disposing releases this frame's native resources without calling System.exit, so closing
        // the help page does not end the rest of the program.
        dispose();

    }

    private void jXHyperlink1ActionPerformed(ActionEvent evt) {

        // Each click builds a fresh ManualSetCashDrawer and asks it to open the COM1 port manual;
        // no instance is kept between clicks.
        new ManualSetCashDrawer().openManualSetPortCom1();
    }

    private void jXHyperlink2ActionPerformed(ActionEvent evt) {

        // Performs the same call as the first link, so both links lead to the same COM1 manual.
        new ManualSetCashDrawer().openManualSetPortCom1();
    }


    public static void main(String args[]) {

        // Searches the installed look-and-feels by name and stops at the first one called Nimbus;
        // if none matches, Swing's default look stays in place.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is logged at SEVERE and startup carries on, so the window
            // still opens with the default look.
            Logger.getLogger(PageProblemCashDrawer.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(PageProblemCashDrawer.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(PageProblemCashDrawer.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(PageProblemCashDrawer.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The frame is created and shown on the event dispatch thread, where Swing components must
        // be built and changed.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new PageProblemCashDrawer().setVisible(true);
            }
        });
    }

    /**
     * Assigned once in initComponents and never reassigned; the frame reads none of them again
     * after setup.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private org.jdesktop.swingx.JXHyperlink jXHyperlink1;
    private org.jdesktop.swingx.JXHyperlink jXHyperlink2;

}

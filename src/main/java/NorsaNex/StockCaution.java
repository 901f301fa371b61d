/*
 * A Swing window that turns a low-stock alert on or off and sets its threshold, kept in the
 * stockcuation table as a count and a YES/NO flag. The constructor builds the form, then
 * checkCuation loads the saved state into the radio buttons and the count field. The radio buttons
 * switch the field on or off through yesOrNoCuation. Save runs updateCuation, which writes the
 * values, calls the registered CuationListener and closes the window. countStock reads the stored
 * threshold back, and main uses it to open StockDetialCuation after a save.
 */
package NorsaNex;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class StockCaution extends JFrame {

    /**
     * Two decimals with thousands grouping, so 1234.5 shows as "1,234.50"; with no required
     * integer digit, 0 shows as ".00", which still parses back to 0.0 once commas are removed.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    /**
     * Stays null until setCuationListener is called; updateCuation checks for null before calling
     * it.
     */
    private CuationListener listener;
    ClassSet cs = new ClassSet();

    public StockCaution() {
        initComponents();
        AdvancedNumberTextField21 numberField = new AdvancedNumberTextField21(
                jTextField1,
                2,
                false,
                true,
                value -> sumValueCash()
        );

        numberField.setNumber(0.00); // Initialize with 0.00
        // Runs after the number field is set up, so the stored count is not reset to 0.00.
        checkCuation();
    }

    public void sumValueCash() {

    }

    public void setCuationListener(CuationListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the field and the selected radio button, refuses an enabled alert with a zero count,
     * then writes both values in one UPDATE. It only fires the listener and disposes the window
     * after the update succeeds.
     */
    public void updateCuation() {
        // Grouping commas from dfComma are removed first, so "1,234.50" parses as 1234.5.
        double countChk = Double.parseDouble(jTextField1.getText().replace(",", ""));

        // Saving an enabled alert with a zero threshold is blocked; the window stays open with
        // focus on the field so a count can be typed.
        if (jRadioButton1.isSelected() && countChk == 0) {
            JOptionPane.showMessageDialog(this, " เมื่อมีการแจ้งเตือนให้ใส่จำนวนการแจ้งเตือนด้วย");
            jTextField1.requestFocusInWindow();
            return;
        }

        // With no WHERE clause the values go to every row of stockcuation; countStock and
        // checkCuation read back only the first matching row.
        String sql = "UPDATE stockcuation SET count = ?, cuation = ?";

        double count;
        String cuation;

        // When the alert is off, the field text is ignored and 0.00 with "NO" is stored.
        if (jRadioButton1.isSelected()) {
            count = Double.parseDouble(jTextField1.getText().replace(",", ""));
            cuation = "YES";
        } else {
            count = 0.00;
            cuation = "NO";
        }

        try (
                Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql);) {
            ps.setDouble(1, count);
            ps.setString(2, cuation);
            ps.executeUpdate();

            // The listener runs after the confirmation dialog closes and before dispose, so it can
            // still read this frame, as main does through countStock.
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลเรียบร้อยแล้ว");

            // 🟢 Fire the listener
            if (listener != null) {
                listener.onCuationUpdated();
            }

            dispose();
        } catch (SQLException e) {
            // On a database error the user sees nothing, the listener is not fired and the window
            // stays open.
            e.printStackTrace();
        }
    }

    /**
     * Returns the count of the first row of stockcuation, or 0.00 when the table is empty or the
     * query fails. yesOrNoCuation and the listener in main both use it.
     */
    public double countStock() {

        String sql = "SELECT count FROM stockcuation";

        try (
                Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement(sql);
                ResultSet rs = ps.executeQuery();) {

            if (rs.next()) {
                return rs.getDouble("count");
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached both for an empty table and after an SQLException, so callers cannot tell the
        // two apart.
        return 0.00;
    }

    private ButtonGroup buttonGroup1;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JTextField jTextField1;

    /**
     * Sets the starting state to alert off: jRadioButton2 selected, and the count field showing
     * "0" and not editable. checkCuation may change this afterwards.
     */
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        jLabel1 = new JLabel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("รายการแจ้งเตือนเมื่อสินค้าเหลือน้อยกว่าจำนวนที่ต้องการ");

        jLabel1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setText("การแจ้งเตือนเมื่อสินค้าเหลือน้อย");

        // Both radio buttons share one ButtonGroup, so selecting one clears the other.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jRadioButton1.setText("แจ้งเตือนเมื่อจำนวนสินค้าเหลือน้อยกว่า");
        jRadioButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jRadioButton2.setSelected(true);
        jRadioButton2.setText("ยกเลิกการแจ้งเตือน");
        jRadioButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });

        // Starts read-only to match the default "off" choice; yesOrNoCuation and checkCuation make
        // it editable when the alert is on.
        jTextField1.setEditable(false);
        jTextField1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField1.setText("0");
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField1FocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });

        jLabel3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setText("รายการ");

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("บันทึก");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ยกเลิก");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // GroupLayout with fixed gaps: the alert row holds the radio button, a 215-pixel field and
        // a label; the two 115-pixel buttons sit below it.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(29, 29, 29)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(jRadioButton2)
                                                        .addGroup(layout.createSequentialGroup()
                                                                .addComponent(jRadioButton1)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 215, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(386, 386, 386)
                                                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                                                .addGap(71, 71, 71)
                                                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(310, 310, 310)
                                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 370, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(309, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGap(39, 39, 39)
                                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                                .addGap(55, 55, 55)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jRadioButton1, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jTextField1)
                                        .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(24, 24, 24)
                                .addComponent(jRadioButton2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 38, Short.MAX_VALUE)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE))
                                .addGap(150, 150, 150))
        );
        pack();
    }

    private void jTextField1ActionPerformed(ActionEvent evt) {

    }

    private void jRadioButton1ActionPerformed(ActionEvent evt) {
        yesOrNoCuation();
    }

    /**
     * Called by both radio buttons. When the alert is on, it reloads the stored threshold into the
     * field and makes it editable; otherwise it resets the field to "0" and locks it.
     */
    public void yesOrNoCuation() {
        if (jRadioButton1.isSelected()) {
            // String.valueOf gives no grouping, so a stored 1234.5 appears as "1234.5", unlike
            // checkCuation's "1,234.50"; both forms parse in updateCuation.
            jTextField1.setText(String.valueOf(countStock()));
            jTextField1.setEditable(true);
            jTextField1.requestFocusInWindow();
        } else {
            // Re-selects the off button, so any path into this branch leaves the group in a
            // consistent state.
            jRadioButton2.setSelected(true);
            jTextField1.setText("0");
            jTextField1.setEditable(false);
        }
    }

    private void jRadioButton2ActionPerformed(ActionEvent evt) {
        yesOrNoCuation();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        updateCuation();
    }

    private void jTextField1FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField1);
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField1);
    }

    /**
     * Final, so subclasses cannot override this method, which the constructor calls. It sets the
     * form from the first row flagged "YES", filling the field with its formatted count; with no
     * such row it selects "off".
     */
    public final void checkCuation() {

        String sql = "SELECT cuation, count FROM stockcuation WHERE cuation = ?";

        try (
                Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement(sql);) {

            ps.setString(1, "YES");

            try (ResultSet rs = ps.executeQuery();) {

                if (rs.next()) {
                    jRadioButton1.setSelected(true);
                    jTextField1.setText(dfComma.format(rs.getDouble("count")));
                    jTextField1.setEditable(true);
                    jTextField1.requestFocusInWindow();
                } else {
                    // The field is left non-editable here, as set up in initComponents.
                    jRadioButton2.setSelected(true);
                    jTextField1.setText("0");
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Registers a listener that, after each successful save, opens a list of products
                // whose stock is below the newly stored threshold.
                StockCaution caution = new StockCaution();
                caution.setCuationListener(() -> {
                    StockDetialCuation detail = new StockDetialCuation();
                    // countStock runs after the UPDATE, so it reads the value just saved; if the
                    // alert was switched off it returns 0, and the list holds only items with a
                    // negative total.
                    detail.selectStockLimit(caution.countStock());
                    detail.setVisible(true);
                });
                caution.setVisible(true);
            }
        });
    }

}

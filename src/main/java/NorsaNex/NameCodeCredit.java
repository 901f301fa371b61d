/*
 * Builds a window with a table of one row per codecredit record, code, name and outstanding total,
 * and fills it at construction. The total column is right-aligned and formatted with thousands
 * separators and two decimals. selectCodeCredit clears the model before it loads, so calling it
 * again on an open window refreshes the list without repeating rows. A loading error is printed
 * and shown, and the table keeps whatever rows were read before the error.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * Window that lists every creditor (codecredit) with its code, name and outstanding total.
 * Opened from PayCredit's "creditor codes and balances" button.
 */
public class NameCodeCredit extends JFrame {

    DefaultTableModel model1;
    DecimalFormat dfComma = new DecimalFormat("#,##0.00");
    ClassAboutTable ct = new ClassAboutTable();
    /**
     * col1 is never assigned in this class; it is only passed to setWidthCol and stays null here.
     */
    TableColumn col1;

    public NameCodeCredit() {
        initComponents();
        // model1 is read after initComponents builds the table, because selectCodeCredit adds its
        // rows to model1.
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        ct.alignRight(jTable1, 2);
        // The code and total columns get 150 and 200 pixels, leaving the rest of the 730-pixel
        // table to the name.
        ct.setWidthCol(jTable1, 0, 150, col1);
        ct.setWidthCol(jTable1, 2, 200, col1);
        selectCodeCredit();
    }

    /** Fills the table with every creditor, ordered by code. */
    public final void selectCodeCredit() {
        // Clearing first lets a later call refresh the list in place instead of appending it a
        // second time.
        ct.removeDataAll(model1);
        String sql = "SELECT code, name, total FROM codecredit ORDER BY code";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql);
                ResultSet r = ps.executeQuery()) {
            while (r.next()) {
                // For example, a total of 12345.5 shows as 12,345.50; a NULL total is read by
                // getDouble as 0 and shows as 0.00.
                model1.addRow(new Object[]{r.getString("code"), r.getString("name"),
                    dfComma.format(r.getDouble("total"))});
            }
        } catch (Exception e) {
            // Catching Exception, not only SQLException, also covers a null connection from
            // connDB, which fails at prepareStatement.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e);
        }
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();

        // Closing disposes only this window; PayCredit stays open.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("รหัสเจ้าหนี้และยอดคงค้าง");
        setMinimumSize(new Dimension(800, 520));
        // With a null layout every component is placed by the setBounds calls below, in pixels.
        getContentPane().setLayout(null);

        jPanel1.setBackground(new Color(102, 102, 0));
        jPanel1.setLayout(null);

        jLabel1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("รหัสเจ้าหนี้และยอดคงค้าง");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(30, 20, 730, 40);

        jTable1.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "รหัส", "ชื่อเจ้าหนี้", "ยอดค้างชำระ"
                }
        ) {
            // The list is for reading only.
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(30, 70, 730, 300);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ปิด");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        // The button's right edge at 760 lines up with the right edge of the table, which ends at
        // 30 plus 730.
        jButton1.setBounds(620, 390, 140, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 800, 480);

        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Only this list closes; the window that opened it stays open.
        dispose();
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            // The window is built on the event thread, as Swing requires.
            public void run() {
                new NameCodeCredit().setVisible(true);
            }
        });
    }

    // Variables declaration
    private JButton jButton1;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    // End of variables declaration
}

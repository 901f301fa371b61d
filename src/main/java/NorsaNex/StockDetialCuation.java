/*
 * A Swing window listing products from the code table whose total stock is below a given limit,
 * shown as name with code, unit and a formatted total in a read-only three-column table. The
 * constructor sets up the table and keeps its model in model1. selectStockLimit must then be
 * called to clear and fill the rows before the window is shown. StockCaution's save listener and
 * this class's own main both follow that order.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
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

public class StockDetialCuation extends JFrame {

    /**
     * Taken from jTable1 in the constructor after initComponents; selectStockLimit adds rows to it
     * directly.
     */
    DefaultTableModel model1;
    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    TableColumn col1, col2, col3;
    FramAlowNum f = new FramAlowNum();

    String d1, d2, d3, d4, d5, d6, d7, d8, d9, d10, d11, d12, d13, d14;

    String rdCode;

    public StockDetialCuation() {
        initComponents();
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        new ClassAboutTable().SortTable(jTable1);
        ct.alignRight(jTable1, 2);
        ct.setWidthCol(jTable1, 0, 300 + 50, col1);
        ct.setWidthCol(jTable1, 1, 100 + 50, col1);
        ct.setWidthCol(jTable1, 2, 200 + 50, col2);
        ct.alignCenter(jTable1, 1);
    }

    /**
     * Empties the table, then adds one row per product whose total is strictly below limit. For
     * example, with limit 10 a total of 9.5 is listed as "9.50", but a total of exactly 10 is not.
     */
    public final void selectStockLimit(double limit) {
        MySQLConnect c = new MySQLConnect();
        ct.removeDataAll(model1);
        // Closing the connection also closes its statement and result set, on error too.
        try (Connection con = c.connDB()) {

            String sql = "SELECT code, name, unit, total FROM code WHERE total < ? ";
            
            PreparedStatement ps = con.prepareStatement(sql);

            // ✅ PASS THE LIMIT TO THE QUERY
            ps.setDouble(1, limit);

            ResultSet r = ps.executeQuery();

            while (r.next()) {
                // A product named "Rice" with code "A01" shows as "Rice (A01)".
                String name = r.getString("name") + " (" + r.getString("code") + ")";
                String unit = r.getString("unit");
                double total = r.getDouble("total");
                // The array has 20 slots but only three are filled; DefaultTableModel.addRow fits
                // each row to the model's three columns.
                String text[] = new String[20];
                text[0] = name;
                text[1] = unit;
                text[2] = dfComma.format(total);
                model1.addRow(text);
            }

        } catch (Exception e) {
            // Any exception is reported in a dialog. Rows added before the failure stay in the
            // table, since it was cleared at the start.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e);
        }
    }

    private JButton jButton1;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;

    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jLabel1 = new JLabel();
        jButton1 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("รายการสินค้าคงเหลือ");
        setMinimumSize(new Dimension(900, 500));
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Absolute positioning: every component is placed with setBounds inside the 860x460 panel.
        getContentPane().setLayout(null);

        jPanel1.setBackground(new Color(102, 102, 0));
        jPanel1.setLayout(null);

        jTable1.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "           ชื่อรหัสสินค้า", "    หน่วยนับ", " คงเหลือ"
                }
        ) {
            // One flag per column, all false, so no cell in the table can be edited.
            boolean[] canEdit = new boolean[]{
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(30, 70, 770, 230);

        jLabel1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("สินค้าคงเหลือ");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(30, 20, 730, 40);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ปิด");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(580, 310, 140, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 860, 460);

        pack();
    }

    private void formWindowOpened(WindowEvent evt) {

    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Opens the list on its own, using the threshold currently stored for the alert.
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                StockDetialCuation detail = new StockDetialCuation();
                // The frame only reads the count; disposing it lets the program end with the list.
                StockCaution caution = new StockCaution();
                detail.selectStockLimit(caution.countStock());
                caution.dispose();
                detail.setVisible(true);
            }
        });
    }

}

package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Window that lists the bills saved on one day (today at first) and reopens one: a cash bill in
 * EditSaleCash, a credit bill in EditSaleDebit, or a cash bill's payment in PayMoney.
 */
public class SelectEditSale extends JFrame {

    DefaultTableModel model1;
    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    ClassAboutTable ct = new ClassAboutTable();
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    TableColumn col0, col1, col2, col3;
    /**
     * The chosen bill, read by the window it is handed to. dateTH is "dd-MM-yyyy" in the Thai
     * year and dateENG "yyyy-MM-dd", as the sale rows store them. valueDebitOld is the credit
     * bill's stored total as plain text, which EditSaleDebit parses.
     */
    String rCodeTBL, dateTH, dateENG, codeDebit, nameDebit, valueDebitOld;
    double total;
    /**
     * Type text that the sale windows write into typebuy for a credit bill.
     */
    static final String CREDIT = "เงินเชื่อ";

    public SelectEditSale() {
        initComponents();
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        ct.setWidthCol(jTable1, 0, 180, col0);
        ct.setWidthCol(jTable1, 1, 130, col1);
        ct.setWidthCol(jTable1, 2, 300, col2);
        ct.setWidthCol(jTable1, 3, 150, col3);
        ct.alignCenter(jTable1, 0);
        ct.alignCenter(jTable1, 1);
        ct.alignRight(jTable1, 3);
        jTable1.getSelectionModel().addListSelectionListener(e -> {
            int row = jTable1.getSelectedRow();
            jButton1.setEnabled(row >= 0);
            // Only a cash bill has a payment to show.
            jButton2.setEnabled(row >= 0 && !CREDIT.equals(jTable1.getValueAt(row, 1)));
        });
        jXDatePicker1.setFormats(new String[]{"dd/M/yyyy"});
        jXDatePicker1.setDate(new Date());
        selectSaleDay();
    }

    /**
     * Back from the cash editor: the list of the edited bill's day.
     */
    public void reciveFromEditSaleCash(EditSaleCash esc) {
        showDay(esc.dateENG, "yyyy-MM-dd", 0);
    }

    /**
     * Back from the credit editor: the list of the edited bill's day.
     */
    public void reciveFromEditSaleDebit(EditSaleDebit esd) {
        showDay(esd.dateENG, "yyyy-MM-dd", 0);
    }

    /**
     * Back from the payment of an edited bill, which keeps only the Thai date (Thai year).
     */
    public void reciveFromPayEditSale(PayMoney pm) {
        showDay(pm.toDateTH, "dd-MM-yyyy", -543);
    }

    /**
     * Sets the picker to the given day and shows the list. A date that does not parse keeps the
     * day already picked.
     */
    private void showDay(String day, String pattern, int plusYear) {
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new SimpleDateFormat(pattern).parse(day));
            cal.add(Calendar.YEAR, plusYear);
            jXDatePicker1.setDate(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectSaleDay();
        setVisible(true);
    }

    /**
     * One row per bill (randcode) saved on the picked day, in the order they were saved.
     */
    public final void selectSaleDay() {
        ct.removeDataAll(model1);
        String sql = "SELECT randcode, MAX(typebuy) AS typebuy, MAX(namecustom) AS namecustom,"
                + " MAX(codedebit) AS codedebit, MAX(total) AS total FROM sale WHERE dateeng = ?"
                + " GROUP BY randcode ORDER BY MIN(bid)";
        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cdt.formatEng(jXDatePicker1));
            try (ResultSet r = ps.executeQuery()) {
                while (r.next()) {
                    String type = r.getString("typebuy");
                    String name = r.getString("namecustom");
                    // A credit bill shows its debtor as "code name".
                    if (CREDIT.equals(type)) {
                        name = r.getString("codedebit") + " " + name;
                    }
                    model1.addRow(new Object[]{r.getString("randcode"), type, name,
                        dfComma.format(r.getDouble("total"))});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
        }
        jButton1.setEnabled(false);
        jButton2.setEnabled(false);
    }

    /**
     * Sets the fields from the first row of the selected bill. False when no bill is selected.
     */
    private boolean selectBill() {
        int row = jTable1.getSelectedRow();
        if (row < 0) {
            return false;
        }
        rCodeTBL = jTable1.getValueAt(row, 0).toString();
        String sql = "SELECT dateth, dateeng, total, codedebit, namecustom FROM sale WHERE randcode = ? ORDER BY bid LIMIT 1";
        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, rCodeTBL);
            try (ResultSet r = ps.executeQuery()) {
                if (!r.next()) {
                    return false;
                }
                dateTH = r.getString("dateth");
                dateENG = r.getString("dateeng");
                total = r.getDouble("total");
                codeDebit = r.getString("codedebit");
                nameDebit = r.getString("namecustom");
                valueDebitOld = String.valueOf(total);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Opens the selected bill in the editor of its type; the editor brings this list back.
     */
    private void editBill() {
        if (!selectBill()) {
            return;
        }
        if (CREDIT.equals(jTable1.getValueAt(jTable1.getSelectedRow(), 1))) {
            new EditSaleDebit().reciveFromSelelectEdit(this);
        } else {
            new EditSaleCash().reciveFromSelelectEdit(this);
        }
        dispose();
    }

    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
    private JXDatePicker jXDatePicker1;

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jXDatePicker1 = new JXDatePicker();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("แก้ไขการขายสินค้า");
        setMinimumSize(new Dimension(840, 560));
        getContentPane().setLayout(null);

        jPanel1.setBackground(new Color(0, 102, 102));
        jPanel1.setLayout(null);

        jLabel1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("เลือกรายการขายที่ต้องการแก้ไข");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(20, 10, 780, 40);

        jLabel2.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("วันที่ขาย");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(20, 60, 120, 36);

        jXDatePicker1.setEditable(false);
        jXDatePicker1.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jXDatePicker1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jXDatePicker1ActionPerformed(evt);
            }
        });
        jPanel1.add(jXDatePicker1);
        jXDatePicker1.setBounds(150, 60, 220, 36);

        jTable1.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "เลขที่บิล", "ประเภท", "ลูกค้า / ลูกหนี้", "รวมเงิน"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(20, 110, 780, 320);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("แก้ไขรายการ");
        jButton1.setEnabled(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(20, 450, 250, 44);

        jButton2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ดูการชำระเงิน");
        jButton2.setEnabled(false);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(290, 450, 250, 44);

        jButton3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setText("ออก");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(640, 450, 160, 44);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 840, 560);

        pack();
        setLocationRelativeTo(null);
    }

    private void jXDatePicker1ActionPerformed(ActionEvent evt) {
        selectSaleDay();
    }

    /**
     * A double click opens the bill like the edit button.
     */
    private void jTable1MouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            editBill();
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        editBill();
    }

    /**
     * Shows the stored payment of the selected cash bill. This list stays open behind it.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        if (selectBill()) {
            new PayMoney().reciveFromSelectEditSale(this);
        }
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        dispose();
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SelectEditSale().setVisible(true);
            }
        });
    }
}

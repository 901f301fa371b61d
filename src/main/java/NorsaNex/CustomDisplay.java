package NorsaNex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Customer display: a window for the second screen that shows the customer the lines of the bill
 * being sold, the bill total, the amount paid and the change. The sale windows and PayMoney keep
 * it up to date; whether it is shown is their choice (customerdisplay.open).
 */
public class CustomDisplay extends JFrame {

    DefaultTableModel model1;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    DecimalFormat dfComma = new DecimalFormat("#,##0.00");
    DecimalFormat dfCount = new DecimalFormat("#,##0.##");

    public CustomDisplay() {
        initComponents();
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 24);
        ct.alignCenter(jTable1, 0);
        ct.alignRight(jTable1, 2);
        ct.alignCenter(jTable1, 3);
        ct.alignRight(jTable1, 4);
        ct.alignRight(jTable1, 5);
        jTable1.getColumnModel().getColumn(0).setMaxWidth(80);
        // With a second screen the display fills it; otherwise it opens as a window on the first.
        GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        if (screens.length > 1) {
            setBounds(screens[1].getDefaultConfiguration().getBounds());
        }
    }

    /**
     * Shows row of the sale window's table (columns 1 code, 2 name, 9 to 12 price, count,
     * discount and line total without commas). A code already on the display has its line
     * replaced; a new code adds a line.
     */
    public void updateFromSaleCashDebit(int row, JTable table) {
        String code = table.getValueAt(row, 1).toString();
        Object[] line = {
            0,
            table.getValueAt(row, 2),
            dfComma.format(cs.parseDoubleSafe(table.getValueAt(row, 9))),
            dfCount.format(cs.parseDoubleSafe(table.getValueAt(row, 10))),
            dfComma.format(cs.parseDoubleSafe(table.getValueAt(row, 11))),
            dfComma.format(cs.parseDoubleSafe(table.getValueAt(row, 12))),
            code
        };
        int at = findRow(code);
        if (at < 0) {
            model1.addRow(line);
            at = model1.getRowCount() - 1;
        } else {
            for (int i = 1; i < line.length; i++) {
                model1.setValueAt(line[i], at, i);
            }
        }
        renumber();
        jTable1.scrollRectToVisible(jTable1.getCellRect(at, 0, true));
    }

    /** Takes the line of that product off the display. */
    public void removeRowByCode(String code) {
        int at = findRow(code);
        if (at >= 0) {
            model1.removeRow(at);
            renumber();
        }
    }

    /** Clears the display for a new bill: no lines, and zero total, paid and change. */
    public void delTBL() {
        ct.removeDataAll(model1);
        updateSumTotal(0);
        updatePayMoney(0, 0);
    }

    public void updateSumTotal(double total) {
        jLabel5.setText(dfComma.format(total));
    }

    public void updatePayMoney(double change, double pay) {
        jLabel6.setText(dfComma.format(pay));
        jLabel7.setText(dfComma.format(change));
    }

    // The hidden last column holds each line's product code.
    private int findRow(String code) {
        for (int i = 0; i < model1.getRowCount(); i++) {
            if (code.equals(model1.getValueAt(i, 6))) {
                return i;
            }
        }
        return -1;
    }

    private void renumber() {
        for (int i = 0; i < model1.getRowCount(); i++) {
            model1.setValueAt(i + 1, i, 0);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jLabel5 = new JLabel();
        jLabel3 = new JLabel();
        jLabel6 = new JLabel();
        jLabel4 = new JLabel();
        jLabel7 = new JLabel();

        setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        setTitle("หน้าจอสำหรับลูกค้า");
        setMinimumSize(new Dimension(800, 600));

        jPanel1.setBackground(new Color(204, 255, 255));
        jPanel1.setLayout(new BorderLayout());

        jLabel1.setFont(new Font("Tahoma", 1, 36));
        jLabel1.setForeground(new Color(0, 102, 153));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("รายการสินค้า");
        jPanel1.add(jLabel1, BorderLayout.NORTH);

        jTable1.setModel(new DefaultTableModel(
            new Object[][] {
            },
            new String[] {
                "ลำดับ", "รายการ", "ราคา", "จำนวน", "ส่วนลด", "รวมราคา", "รหัส"
            }
        ) {
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return false;
            }
        });
        jTable1.setFocusable(false);
        jTable1.setRowSelectionAllowed(false);
        jScrollPane1.setViewportView(jTable1);
        // The code column is kept in the model only, to find a product's line.
        jTable1.removeColumn(jTable1.getColumnModel().getColumn(6));
        jPanel1.add(jScrollPane1, BorderLayout.CENTER);

        jPanel2.setBackground(new Color(0, 51, 102));
        jPanel2.setBorder(BorderFactory.createEmptyBorder(6, 10, 6, 30));
        jPanel2.setLayout(new GridLayout(3, 2, 10, 4));

        jLabel2.setFont(new Font("Tahoma", 1, 40));
        jLabel2.setForeground(new Color(255, 255, 255));
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText("รวมเงิน");
        jPanel2.add(jLabel2);

        jLabel5.setFont(new Font("Tahoma", 1, 48));
        jLabel5.setForeground(new Color(255, 255, 0));
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("0.00");
        jPanel2.add(jLabel5);

        jLabel3.setFont(new Font("Tahoma", 1, 40));
        jLabel3.setForeground(new Color(255, 255, 255));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("รับเงิน");
        jPanel2.add(jLabel3);

        jLabel6.setFont(new Font("Tahoma", 1, 48));
        jLabel6.setForeground(new Color(255, 255, 255));
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("0.00");
        jPanel2.add(jLabel6);

        jLabel4.setFont(new Font("Tahoma", 1, 40));
        jLabel4.setForeground(new Color(255, 255, 255));
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("เงินทอน");
        jPanel2.add(jLabel4);

        jLabel7.setFont(new Font("Tahoma", 1, 48));
        jLabel7.setForeground(new Color(102, 255, 102));
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("0.00");
        jPanel2.add(jLabel7);

        jPanel1.add(jPanel2, BorderLayout.SOUTH);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        pack();
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
}

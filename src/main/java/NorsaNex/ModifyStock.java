/*
 * Lets a user correct the stock balance of one product. A code typed in jTextField4, confirmed
 * with jButton3, or sent from the suggestion table goes through getStock. getStock rejects empty
 * codes, unknown codes and codes with no stock, then fills the product labels and opens the amount
 * fields. Each key release in the add or remove field reruns setOrderTotal, which rewrites the
 * total and decides whether the save button is enabled. Saving passes through insertData to
 * dataModify, which logs the change and adjusts stock in one transaction. setNull returns the form
 * to its code-entry state after every rejection and every successful save.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * The Swing fields are the state shared between the handlers. The labels that a product load fills
 * are read back at save time, so a save uses whatever product those labels show at that moment.
 */
public class ModifyStock extends JFrame {

    /**
     * Shared by the constructor and insertData. Both read jXDatePicker1, so the date saved is
     * whatever the picker shows when the save button is pressed.
     */
    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    FramAlowNum f = new FramAlowNum();
    ClassSet cs = new ClassSet();
    DataMSQL dm = new DataMSQL();
    /**
     * Pattern for the total shown in jTextField3: grouped thousands and exactly two decimals, so
     * 1234.5 shows as 1,234.50. Since no integer digit is required, 0.5 shows as .50.
     */
    DecimalFormat df = new DecimalFormat("#,###.00");
    DecimalFormat dfNon = new DecimalFormat("####.00");

    /**
     * Creates new form ModifyStock
     */
    public ModifyStock() {
        // Every line below touches components, so initComponents has to run first.
        initComponents();
        // The same hook goes on both amount fields: jTextField2 for the removed amount and
        // jTextField5 for the added amount.
        f.eventAlowNum(jTextField2);
        f.eventAlowNum(jTextField5);
        // Months and days are not padded, so a third month shows as 3 rather than 03.
        jXDatePicker1.setFormats(new String[]{"dd/M/yyyy"});
        jXDatePicker1.setDate(new Date()); // the picker starts empty; the dates below need today
        // jLabel14 and jLabel15 are given zero height in initComponents, so the values written
        // here are held by the form without being drawn.
        cdt.showDate(jXDatePicker1, jLabel14);
        cdt.showDateTH(jXDatePicker1, jLabel15);
        new ClassSearchForComboBox().searchingCode(jComboBox1, "code", "code", "name");
        // This request is repeated in formWindowOpened, because Swing does not grant a focus
        // request made before the frame is showing.
        jTextField4.requestFocusInWindow();
        new PagePWD().readUserDefault(jLabel16);
        // Both detail fields are passed here: jTextField6 belongs to removals and jTextField7 to
        // additions.
        new CreatePopup().createPopupTextfield(jTextField6, jTextField6, jTextField6, jTextField7, jTextField7);
        new SetHeaderAndFontTable().setTable(jTable4, 18);
        // Typing in jTextField4 drives the suggestion table jTable4, shown inside jScrollPane4.
        new SearchData().tableListening(jTable4, jTextField4, jScrollPane4);

        jTable4.setShowHorizontalLines(false); // เส้นแนวอน
        jTable4.setShowVerticalLines(false); // เส้นดิ่ง
        // A code delivered by the table's Enter hook takes the same route as jButton3 and Enter in
        // jTextField4: straight into getStock.
        new SearchData().eventEnter(jTable4, jScrollPane4, code -> {
            getStock(code);
        });

    }
    //===============setOrderTotal
    public void setOrderTotal(JLabel jb, JTextField jt2, JTextField jt3, JTextField jt5, JButton jbt) {
        // If any of the three texts fails to parse, for example a field emptied while typing, the
        // catch leaves the previous total and button state untouched. Double.parseDouble ignores
        // surrounding spaces, so the initial " 0" of jTextField2 reads as zero.
        try {
            double become = Double.parseDouble(jb.getText());
            double  plusMo = Double.parseDouble(jt5.getText());
            double limitMo = Double.parseDouble(jt2.getText());
            double total = (become + plusMo) - limitMo;
            // The total is always shown, and only a total above zero can be saved.
            jbt.setEnabled(total > 0);
            jt3.setText(df.format(total));
            // Equal added and removed amounts cancel out, so saving stays off even when the total
            // is positive. For example, 10, 4 and 4 give 10.00 with the button disabled. This also
            // covers the state just after a load, where both amounts are 0.
            if (plusMo == limitMo) {
                jbt.setEnabled(false);
                jt3.setText(df.format(total));
            }

        } catch (NumberFormatException e) {
        }
    }
    //================ getstock
    private void getStock(String getCode) {
        // Its callers are jButton3, Enter in jTextField4 and the suggestion table's Enter hook.
        // The checks run in order: empty code, unknown code, then no stock. Each rejection ends in
        // setNull.
        jScrollPane4.setVisible(false); // the suggestion list would cover the loaded product
        // An empty code is asked for before the database is searched for it.
        if (getCode.isEmpty()) {
            JOptionPane.showMessageDialog(this, "กรอกรหัสสินค้าด้วย");
            setNull();
            return;
        }
        // The stock figure is read first but only used after the existence check. A known code
        // whose stock is 0 or negative, say -2, is turned away by the second test.
        double stock = new ClassAboutTotalGoods().stockGoods(getCode);
        boolean chkCode = new DataMSQL().getCode(getCode, "code");
        if (chkCode == false) {
            JOptionPane.showMessageDialog(null, "รหัสสินค้า " + getCode + " ไม่มีในฐานข้อมูล");
            jTextField4.setText("");
            jTextField4.requestFocusInWindow();
            setNull();
            return;
        }
        if (stock <= 0) {
            JOptionPane.showMessageDialog(null, "ไม่มีสินค้าในสต๊อก");
            jTextField4.requestFocusInWindow();
            setNull();
            return;
        } else {
            // Fills the code, name and unit labels, jTextField1, jTextField3 and jLabel12 for this
            // code. jLabel12 is what setOrderTotal later parses as the brought-forward amount.
            dm.showCodeAndName(jLabel8, jLabel9, jLabel11, getCode, jTextField1, jTextField3, jLabel12);
            // Lists the lots for this code in jComboBox2, taken from the lotnumber and dateexpth
            // columns.
            new ClassSearchForComboBox().searchingCodeLot(jComboBox2, "lotnumber", 
                    "lotnumber", "dateexpth", getCode);
            // Both amounts start at 0, so the save button stays off until a key release in one of
            // them lets setOrderTotal see unequal amounts and a positive total.
            jTextField2.setEnabled(true);
            jTextField5.setEnabled(true);
            jTextField2.setText("0");
            // The code field is cleared for the next search. From here the loaded code lives in
            // jLabel8, which is where insertData reads it.
            jTextField4.setText("");
            jTextField5.setText("0");
            jComboBox2.setEnabled(true);
        }

    }
    //============== set null
    public void setNull() {
        // Puts the form back in code-entry state: amounts set to 0 and disabled, both details
        // emptied and disabled, product labels blank, save button and lot list disabled. A
        // disabled field cannot take keyboard focus, so no recalculation happens until the next
        // successful getStock.
        jTextField4.setText("");
        jTextField1.setText("0");
        jTextField2.setText("0");
        jTextField2.setEnabled(false);
        jTextField5.setText("0");
        jTextField5.setEnabled(false);
        jTextField6.setEnabled(false);
        jTextField6.setText("");
        jTextField7.setEnabled(false);
        jTextField7.setText("");
        jTextField3.setText("0");
        jLabel11.setText("");
        jLabel8.setText("");
        jLabel9.setText("");
        // jButton1 is the only trigger of insertData, so turning it off here keeps a blank form
        // from being saved.
        jButton1.setEnabled(false);
        jComboBox2.setEnabled(false);
    }
    //=============insert
    private String dateEng,dateTh;
    /**
     * Collects the values to save. Product identity comes from the labels filled by getStock, the
     * two amounts are parsed from their fields, and the details and total are taken as displayed
     * text. The button that calls this is enabled only after setOrderTotal has parsed the same two
     * amount texts.
     */
    private void insertData() {
        // dateEng and dateTh are instance fields overwritten on every save; dataModify receives
        // them as parameters.
        dateEng = cdt.showDateEng(jXDatePicker1);
        dateTh = cdt.showDateTHAI(jXDatePicker1);
        String code = jLabel8.getText();
        String name = jLabel9.getText();
        String unit = jLabel11.getText();
        String become = jTextField1.getText();
        double plusMo = Double.parseDouble(jTextField5.getText());
        String detailPlusMo = jTextField7.getText();
        double limitMo = Double.parseDouble(jTextField2.getText());
        String detailLimitMo = jTextField6.getText();
        // become and total go to the database as the exact text on screen. total carries df's
        // grouping, so a balance of 1234.5 is sent as 1,234.50.
        String total = jTextField3.getText();
        // The user name placed in jLabel16 by readUserDefault during construction.
        String user = jLabel16.getText();
        dataModify(dateTh, dateEng, code, name, unit, become, plusMo, detailPlusMo, limitMo, detailLimitMo, total, user);
    }
    // บันทึกการปรับยอดลงตาราง modifystock แล้วปรับยอดสินค้า
    public void dataModify(String dateTh, String dateEng, String code, String name, String unit, String become, double plusMo, String detailPlusMo,
            double limitMo, String detailLimitMo, String total, String user) {
        // Writes one adjustment row to the modifystock table, then applies the added and removed
        // amounts to the goods stock, in one transaction on one connection. On success, the form
        // is reset for the next code.
        MySQLConnect c = new MySQLConnect();
        // try-with-resources closes the connection on every path. With auto-commit off, neither
        // write below is committed until con.commit().
        try (Connection con = c.connDB()) {
            con.setAutoCommit(false);
            try (PreparedStatement stm = con.prepareStatement("INSERT INTO modifystock(dateth, dateeng, code, name, unit, become, plusmo, detailplusmo, "
                    + "limitmo, detaillimitmo, total,  user) "
                    + "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
                stm.setString(1, dateTh);
                stm.setString(2, dateEng);
                stm.setString(3, code);
                stm.setString(4, name);
                stm.setString(5, unit);
                stm.setString(6, become);
                // Amounts are bound as strings through String.valueOf, so an added 5 is sent as
                // 5.0 and 0.25 as 0.25.
                stm.setString(7, String.valueOf(plusMo));
                stm.setString(8, detailPlusMo);
                stm.setString(9, String.valueOf(limitMo));
                stm.setString(10, detailLimitMo);
                stm.setString(11, total);
                stm.setString(12, user);
                stm.execute();

                // The stock adjustment runs only after the log row is written. If either throws,
                // both are rolled back, so no log row stays without its stock change.
                // BigDecimal.valueOf goes through the double's string form, so 0.1 becomes exactly
                // 0.1 rather than its binary expansion.
                new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.valueOf(plusMo), BigDecimal.valueOf(limitMo), code, "ORDER");
                con.commit();
            } catch (Exception e) {
                // rollback can throw as well. Either that exception or the rethrown original
                // reaches the outer catch, so setNull does not run and the entered values stay on
                // the form for another attempt.
                con.rollback();
                throw e;
            }
            // Reached only after commit, because the inner catch rethrows every failure.
            JOptionPane.showMessageDialog(this, "ลงข้อมูลเรียบร้อยแล้ว");
            jTextField4.requestFocusInWindow();
            setNull();
        } catch (Exception e) {
            // The exception's text is appended to the message. The amounts, details and enabled
            // save button are left as they were.
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้" + e);
            e.printStackTrace();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is added to jPanel1, which has a null layout. Each one is therefore
        // placed only by the absolute setBounds call that follows its add.
        jPanel1 = new JPanel();
        jScrollPane4 = new JScrollPane();
        jTable4 = new JTable();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jTextField4 = new JTextField();
        jLabel5 = new JLabel();
        jButton3 = new JButton();
        jComboBox1 = new JComboBox<>();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jTextField5 = new JTextField();
        jLabel13 = new JLabel();
        jXDatePicker1 = new JXDatePicker();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jTextField6 = new JTextField();
        jTextField7 = new JTextField();
        jLabel19 = new JLabel();
        jButton4 = new JButton();
        jButton5 = new JButton();
        jLabel20 = new JLabel();
        jComboBox2 = new JComboBox<>();
        jLabel32 = new JLabel();
        jLabel30 = new JLabel();
        jTextField13 = new JTextField();
        jLabel31 = new JLabel();
        jLabel18 = new JLabel();
        jLabel21 = new JLabel();

        // Closing disposes only this frame. jButton2 does the same through dispose.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("ปรับปรุงยอดสินค้า");
        setMinimumSize(new Dimension(1200, 650));
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new Color(204, 255, 255));
        jPanel1.setLayout(null);

        jTable4.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Title 1", "Title 2"
            }
        ));
        jScrollPane4.setViewportView(jTable4);

        jPanel1.add(jScrollPane4);
        // jScrollPane4 sits directly under jTextField4 and covers the product labels, jTextField1
        // and jTextField5. That is why it is hidden when the window opens and when a product
        // loads.
        jScrollPane4.setBounds(200, 90, 220, 200);

        jLabel1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("ลบยอดจำนวน");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(10, 309, 176, 38);

        jLabel2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setText("รายการปรับปรุงยอดสินค้าคงเหลือ");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(88, 0, 405, 38);

        jLabel3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("ยอดยกมา");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 225, 176, 38);

        jLabel4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("คงเหลือ");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(10, 358, 173, 38);

        jTextField1.setEditable(false);
        jTextField1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField1.setText("0");
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField1);
        jTextField1.setBounds(196, 225, 220, 38);

        jTextField2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField2.setText(" 0");
        // The removal field starts disabled, as do jTextField5, jTextField6, jTextField7, jButton1
        // and jComboBox2. This matches the state that setNull restores.
        jTextField2.setEnabled(false);
        jTextField2.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField2FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(196, 309, 220, 38);

        // jTextField1 and jTextField3 are display-only. The user edits just the two amounts and
        // their details.
        jTextField3.setEditable(false);
        jTextField3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField3.setText("0");
        jPanel1.add(jTextField3);
        jTextField3.setBounds(196, 360, 220, 35);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ตกลง");
        jButton1.setEnabled(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(190, 402, 96, 35);

        jButton2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ออก");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(320, 402, 96, 35);

        jTextField4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField4FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jTextField4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField4ActionPerformed(evt);
            }
        });
        jTextField4.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField4KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField4);
        jTextField4.setBounds(199, 50, 220, 40);

        jLabel5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("ใส่รหัสสินค้า");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(46, 50, 147, 37);

        jButton3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setText("ตกลง");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(429, 50, 96, 37);

        jComboBox1.setEditable(true);
        jComboBox1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jComboBox1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }
        });
        jComboBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox1);
        jComboBox1.setBounds(557, 50, 308, 35);

        jLabel6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("รหัสสินค้า");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(20, 93, 173, 38);

        jLabel7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText("ชื่อสินค้า");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(20, 137, 173, 38);

        jLabel8.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel8);
        jLabel8.setBounds(199, 93, 361, 38);

        jLabel9.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel9.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel9);
        jLabel9.setBounds(199, 137, 387, 38);

        jLabel10.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText("หน่วยนับ");
        jPanel1.add(jLabel10);
        jLabel10.setBounds(20, 181, 173, 38);

        jLabel11.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel11.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel11);
        jLabel11.setBounds(199, 181, 387, 38);

        jLabel12.setText("0");
        jPanel1.add(jLabel12);
        // With zero height, jLabel12 is never drawn. It still carries the brought-forward amount
        // that setOrderTotal parses, and it starts at 0.
        jLabel12.setBounds(627, 265, 78, 0);

        jTextField5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField5.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField5.setText("0");
        jTextField5.setEnabled(false);
        jTextField5.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField5FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField5FocusLost(evt);
            }
        });
        jTextField5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });
        jTextField5.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField5KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField5);
        jTextField5.setBounds(196, 267, 220, 38);

        jLabel13.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText("บวกยอดจำนวน");
        jPanel1.add(jLabel13);
        jLabel13.setBounds(20, 265, 166, 38);

        jXDatePicker1.setEditable(false);
        jPanel1.add(jXDatePicker1);
        jXDatePicker1.setBounds(560, 6, 181, 38);

        jLabel14.setText("jLabel14");
        jPanel1.add(jLabel14);
        jLabel14.setBounds(778, 11, 155, 0);

        jLabel15.setText("jLabel15");
        jPanel1.add(jLabel15);
        jLabel15.setBounds(900, 117, 40, 0);

        jLabel16.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel16.setForeground(new Color(153, 0, 0));
        jLabel16.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel16);
        jLabel16.setBounds(667, 371, 339, 38);

        jLabel17.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel17.setText("ผู้ใช้งานขณะนี้");
        jPanel1.add(jLabel17);
        jLabel17.setBounds(484, 371, 173, 38);

        jTextField6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField6.setEnabled(false);
        jTextField6.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField6FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField6FocusLost(evt);
            }
        });
        jTextField6.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField6KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField6);
        jTextField6.setBounds(548, 312, 376, 40);

        jTextField7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField7.setEnabled(false);
        jTextField7.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField7FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField7FocusLost(evt);
            }
        });
        jTextField7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField7ActionPerformed(evt);
            }
        });
        jTextField7.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField7KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField7);
        jTextField7.setBounds(548, 268, 376, 38);

        jLabel19.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel19.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel19.setText("หมดอายุ");
        jPanel1.add(jLabel19);
        jLabel19.setBounds(580, 210, 94, 38);

        jButton4.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jButton4.setText("เคลียร์");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(930, 264, 90, 38);

        jButton5.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jButton5.setText("เคลียร์");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5);
        jButton5.setBounds(930, 314, 90, 38);

        jLabel20.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel20.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel20.setText("รายละเอียด");
        jPanel1.add(jLabel20);
        jLabel20.setBounds(420, 266, 124, 38);

        jComboBox2.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jComboBox2.setEnabled(false);
        jComboBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox2ActionPerformed(evt);
            }
        });
        jPanel1.add(jComboBox2);
        jComboBox2.setBounds(710, 170, 350, 40);

        jLabel32.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel32.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel32.setText("ล๊อตนัมเบอร์");
        jPanel1.add(jLabel32);
        jLabel32.setBounds(560, 130, 150, 20);

        jLabel30.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel30.setForeground(new Color(255, 51, 51));
        jLabel30.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel30.setText("(Lot Number)");
        jPanel1.add(jLabel30);
        jLabel30.setBounds(550, 150, 160, 22);

        // jTextField13 shows the selected lot. It is made read-only here and again after every lot
        // selection.
        jTextField13.setEditable(false);
        jTextField13.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField13.setHorizontalAlignment(SwingConstants.LEFT);
        jTextField13.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField13FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField13FocusLost(evt);
            }
        });
        jTextField13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField13ActionPerformed(evt);
            }
        });
        jTextField13.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField13KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField13);
        jTextField13.setBounds(710, 130, 350, 40);

        jLabel31.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel31.setForeground(new Color(0, 0, 204));
        jLabel31.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel31.setText("Lot Number ที่มี");
        jPanel1.add(jLabel31);
        jLabel31.setBounds(560, 170, 140, 40);

        jLabel18.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jPanel1.add(jLabel18);
        jLabel18.setBounds(710, 210, 350, 40);

        jLabel21.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel21.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel21.setText("รายละเอียด");
        jPanel1.add(jLabel21);
        jLabel21.setBounds(420, 310, 124, 38);

        // The content pane holds only jPanel1, at a preferred width of 1272 and a default height
        // of 564. pack sizes the frame from those, while setMinimumSize keeps it at least 1200 by
        // 650.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 1272, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 564, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jTextField2FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusGained
        cs.setTextfieldBlank(jTextField2);
    }//GEN-LAST:event_jTextField2FocusGained

    private void jTextField2FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusLost
        cs.setTextfieldZero(jTextField2);
    }//GEN-LAST:event_jTextField2FocusLost

    /**
     * On each key release, after cs.setKeyZero, a non-zero removal enables its detail field
     * jTextField6, and zero disables and clears it. The total is then recomputed. For example,
     * typing 3 enables the detail, and setting it back to 0 empties it.
     */
    private void jTextField2KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
        cs.setKeyZero(jTextField2);
        if (Double.parseDouble(jTextField2.getText()) != 0) {
            jTextField6.setEnabled(true);
        } else {
            jTextField6.setEnabled(false);
            jTextField6.setText("");
        }
        setOrderTotal(jLabel12, jTextField2, jTextField3, jTextField5, jButton1);
    }//GEN-LAST:event_jTextField2KeyReleased

    /**
     * jButton3 trims the code before loading, just as Enter in the field does.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        getStock(jTextField4.getText().trim());
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jComboBox1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jComboBox1MouseClicked
    }//GEN-LAST:event_jComboBox1MouseClicked

    private void jComboBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed

    }//GEN-LAST:event_jComboBox1ActionPerformed

    /**
     * Trimming means a code of spaces alone reaches getStock as empty and gets the empty-code
     * prompt.
     */
    private void jTextField4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField4ActionPerformed
        getStock(jTextField4.getText().trim());
    }//GEN-LAST:event_jTextField4ActionPerformed

    private void jTextField4FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusGained
        cs.gaindOnly(jTextField4);
    }//GEN-LAST:event_jTextField4FocusGained

    private void jTextField4FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusLost
        cs.lostOnly(jTextField4);
    }//GEN-LAST:event_jTextField4FocusLost

    /**
     * Mirrors the removal handler for additions. A non-zero amount enables jTextField7, zero
     * disables and clears it, and then setOrderTotal reruns with the same arguments.
     */
    private void jTextField5KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField5KeyReleased
        cs.setKeyZero(jTextField5);
        if (Double.parseDouble(jTextField5.getText()) != 0) {
            jTextField7.setEnabled(true);
        } else {
            jTextField7.setEnabled(false);
            jTextField7.setText("");
        }
        setOrderTotal(jLabel12, jTextField2, jTextField3, jTextField5, jButton1);
    }//GEN-LAST:event_jTextField5KeyReleased

    private void jTextField5FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusGained
        cs.setTextfieldBlank(jTextField5);
    }//GEN-LAST:event_jTextField5FocusGained

    private void jTextField5FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusLost
        cs.setTextfieldZero(jTextField5);
    }//GEN-LAST:event_jTextField5FocusLost

    /**
     * The only way a save starts. Only setOrderTotal ever enables jButton1.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        insertData();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * jButton4 clears the addition detail jTextField7, and jButton5 clears the removal detail
     * jTextField6, matching the rows they sit beside.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        jTextField7.setText("");
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        jTextField6.setText("");
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jTextField5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField5ActionPerformed
    }//GEN-LAST:event_jTextField5ActionPerformed

    /**
     * Repeats the focus request now that the frame is showing, and hides the suggestion pane,
     * which would otherwise cover the product fields from the start.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        jTextField4.requestFocusInWindow();
        jScrollPane4.setVisible(false);
    }//GEN-LAST:event_formWindowOpened

    private void jTextField6KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField6KeyReleased
    }//GEN-LAST:event_jTextField6KeyReleased

    private void jTextField6FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusLost
        cs.lostOnly(jTextField6);
    }//GEN-LAST:event_jTextField6FocusLost

    private void jTextField6FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusGained
        cs.gaindOnly(jTextField6);
    }//GEN-LAST:event_jTextField6FocusGained

    private void jTextField7KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField7KeyReleased
    }//GEN-LAST:event_jTextField7KeyReleased

    private void jTextField7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField7ActionPerformed
    }//GEN-LAST:event_jTextField7ActionPerformed

    private void jTextField7FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField7FocusLost
        cs.lostOnly(jTextField7);
    }//GEN-LAST:event_jTextField7FocusLost

    private void jTextField7FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField7FocusGained
        cs.gaindOnly(jTextField7);
    }//GEN-LAST:event_jTextField7FocusGained

    /**
     * Trimmed text drives the suggestions. Empty text hides the pane; anything else searches the
     * code column and fills jTable4 inside jScrollPane4.
     */
    private void jTextField4KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField4KeyReleased
        String txt = jTextField4.getText().trim();
        if (txt.isEmpty()) {
            jScrollPane4.setVisible(false);
        } else {
            new SearchData().searchData(txt, jTable4, "code", jScrollPane4);
        }
    }//GEN-LAST:event_jTextField4KeyReleased

    /**
     * Passes the selected lot to selectLotNo together with jTextField13 and jLabel18, then forces
     * jTextField13 back to read-only. insertData reads none of these lot fields, so the lot choice
     * does not become part of the saved row.
     */
    private void jComboBox2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox2ActionPerformed
        new SaleOrderCash().selectLotNo(jComboBox2, jTextField13, jLabel18);
        jTextField13.setEditable(false);
    }//GEN-LAST:event_jComboBox2ActionPerformed

    private void jTextField13KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField13KeyReleased
        if (jTextField13.getText().equals("")) {
            jButton2.setEnabled(false);
        } else {
            jButton2.setEnabled(true);
        }
    }//GEN-LAST:event_jTextField13KeyReleased

    private void jTextField13ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField13ActionPerformed
    }//GEN-LAST:event_jTextField13ActionPerformed

    private void jTextField13FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField13FocusLost
    }//GEN-LAST:event_jTextField13FocusLost

    private void jTextField13FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField13FocusGained
    }//GEN-LAST:event_jTextField13FocusGained

    private void jTextField1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
    }//GEN-LAST:event_jTextField1ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the form */
        EventQueue.invokeLater(new Runnable() {
            // invokeLater builds and shows the frame on the event dispatch thread, where Swing
            // components are meant to be created.
            public void run() {
                new ModifyStock().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JComboBox jComboBox1;
    private JComboBox<String> jComboBox2;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane4;
    /**
     * jTable4 is the suggestion list inside jScrollPane4. Both the key-release search and the
     * Enter hook set up in the constructor use it.
     */
    private JTable jTable4;
    private JTextField jTextField1;
    private JTextField jTextField13;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JTextField jTextField7;
    private JXDatePicker jXDatePicker1;
    // End of variables declaration//GEN-END:variables

}

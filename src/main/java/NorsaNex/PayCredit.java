/*
 * Records a payment to a creditor in a Swing window. Typing in the code field filters a suggestion
 * table. A lookup by Enter, the ตกลง button or a table pick runs selectCodeCredit, which loads the
 * outstanding balance into sumCredit and fills the name, address and phone fields. Editing the
 * payment amount runs pay, which puts the remaining balance in totalCredit and the คงเหลือ field.
 * Saving writes the payment, marks sale rows and adjusts the creditor total in one transaction,
 * then resets the form. The lookup must come first: both pay and insertToMSQL read sumCredit, and
 * the save button and amount field stay disabled until a lookup succeeds.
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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.swingx.JXDatePicker;

/**
 * One instance is one independent payment form. All state lives in its components and in the two
 * double fields, and a new window starts with none of it.
 */
public class PayCredit extends javax.swing.JFrame {

    SetComponentAndDate sc = new SetComponentAndDate();
    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    ClassSet cs = new ClassSet();
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    FramAlowNum f = new FramAlowNum();
    DataMSQL dm = new DataMSQL();

    /**
     * Each window keeps its own two values. sumCredit is the balance loaded by this window's last
     * selectCodeCredit call. totalCredit is only assigned in pay(). insertToMSQL stores whatever
     * pay() last computed.
     */
    double sumCredit, totalCredit;

    /**
     * Builds the components, then wires the date labels, the user label, the code search and the
     * payment field. The lambdas here pass selected codes to selectCodeCredit and amount changes
     * to pay.
     */
    public PayCredit() {
        initComponents();
        // Months render without zero padding in this pattern, so a date in March shows as
        // 5/3/2024, not 5/03/2024.
        jXDatePicker1.setFormats("dd/M/yyyy");
        jXDatePicker1.setDate(new java.util.Date()); // the picker starts empty; the dates below need today
        // The date labels must be filled before any save, because insertToMSQL reads jLabel1 as
        // dateEng and jLabel9 as dateTh.
        cdt.showDate(jXDatePicker1, jLabel1);
        cdt.showDateTH(jXDatePicker1, jLabel9);

        f.eventAlowNum(jTextField3);
        jTextField1.requestFocusInWindow();
        // The text put into jLabel16 here is what insertToMSQL stores in the user column.
        new PagePWD().readUserDefault(jLabel16);

        new SetHeaderAndFontTable().setTable(jTable4, 18);
        new SearchData().tableListening(jTable4, jTextField1, jScrollPane4);
        jTable4.setShowHorizontalLines(false);
        jTable4.setShowVerticalLines(false);
        // A table pick reaches selectCodeCredit without the trim done by the Enter and button
        // handlers, so selectCodeCredit trims again itself.
        new SearchData().eventEnter(jTable4, jScrollPane4, code -> {
            selectCodeCredit(code);
        });
        jScrollPane4.setVisible(false); // the suggestion list starts hidden
        // The callback recomputes the remaining balance from the text in jTextField3 and writes it
        // into jTextField4.
        new AdvancedNumberTextField21(jTextField3, 2, false, true, (t) -> {
            pay(jTextField3, jTextField4);
        });
    }

    /**
     * Order of steps: the payment row is written, that creditor's saleorder rows get chksale set
     * to 'YES' and the creditor total is adjusted, in one transaction on one connection. If any
     * step fails, all are rolled back, the error is shown and nothing else runs. Once they are
     * committed, the success message is shown and the form is reset.
     */
    public void insertToMSQL() {
        String dateEng = jLabel1.getText();
        String dateTh = jLabel9.getText();
        String code = jLabel7.getText();
        String name = jTextField5.getText();
        String address = jTextField6.getText();
        String tel = jTextField7.getText();
        String user = jLabel16.getText();
        // Commas are stripped first, so "1,250.50" parses as 1250.5. This runs before the
        // connection opens, so text that is not a number throws here and no database work starts.
        double pay = Double.parseDouble(jTextField3.getText().replace(",", ""));
        try (Connection con = new MySQLConnect().connDB()) {
            // Auto-commit is off so the three statements below commit or roll back together.
            con.setAutoCommit(false);
            try {
                // The row's total column comes from the last pay() call, not from anything
                // recomputed here.
                insertData(con, dateTh, dateEng, code, name, address, tel, pay, totalCredit, user);
                updateSaleOrOrderYes(con, code, "saleorder", "chksale", "codecredit");
                // This call receives the same connection, so its changes join the transaction and
                // are rolled back with the others on failure.
                dm.plusAndLimitCrDb(con, sumCredit, pay, code, "codecredit");
                con.commit();
            } catch (SQLException e) {
                // The rollback undoes any statement that already ran, and the rethrow sends the
                // error to the outer catch for the dialog.
                con.rollback();
                throw e;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้" + e);
            e.printStackTrace();
            // Returning skips the success message and setNull, so the form keeps its values and
            // the user can try again.
            return;
        }

        JOptionPane.showMessageDialog(this, "บันทึกข้อมูลเรียบร้อยแล้ว");
        // The reset disables the save button, so the same payment cannot be saved again without a
        // new lookup.
        setNull();

    }

    /**
     * The table and column names are concatenated into the SQL text as given, so callers pass
     * fixed names. Only the code value is bound as a parameter. Every row whose field2 equals code
     * is updated. It runs on the caller's connection and transaction; an error reaches the caller.
     */
    public final void updateSaleOrOrderYes(Connection con, String code, String tbl, String field1, String field2)
            throws SQLException {
        try (PreparedStatement stm = con.prepareStatement("UPDATE " + tbl + " SET " + field1 + "='YES' WHERE "
                    + field2 + "=?")) {
            // Only the value is bound. With execute, the count of updated rows is not read, so
            // zero matching rows is not an error.
            stm.setString(1, code);
            stm.execute();
        }
    }

    /**
     * Parameter positions 1-9 follow the column list in the INSERT. Reordering either side without
     * the other stores values in the wrong columns. It runs on the caller's connection and
     * transaction; an error reaches the caller.
     */
    public void insertData(Connection con, String dateTh, String dateEng, String code, String name,
            String address, String tel, double pay, double total, String user) throws SQLException {
        String sql = "INSERT INTO creditpay(dateth,dateeng,code,name,address,tel,pay,total,user) "
                + "VALUES(?,?,?,?,?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, dateTh);
            ps.setString(2, dateEng);
            ps.setString(3, code);
            ps.setString(4, name);
            ps.setString(5, address);
            ps.setString(6, tel);
            // Amounts are bound as doubles, so the stored values carry binary floating point
            // rounding, for example 0.1 plus 0.2 gives 0.30000000000000004.
            ps.setDouble(7, pay);
            ps.setDouble(8, total);
            ps.setString(9, user);
            ps.executeUpdate();
        }
    }

    /**
     * Returns the form to its starting state. The ".00" texts match what DecimalFormat "#,###.00"
     * prints for zero, and pay() treats that text in jTextField2 as meaning that no balance is
     * loaded. sumCredit and totalCredit keep their old values.
     */
    public void setNull() {
        jLabel7.setText("");
        jTextField1.setText("");
        jTextField2.setText(".00");
        jTextField3.setText(".00");
        jTextField4.setText(".00");
        jTextField5.setText("");
        jTextField6.setText("");
        jTextField7.setText("");
        // Disabling the save button and the amount field means insertToMSQL cannot be reached
        // again until selectCodeCredit succeeds.
        jButton1.setEnabled(false);
        jTextField3.setEnabled(false);
        jTextField1.requestFocusInWindow();
    }

    /**
     * Loads one creditor by code and prepares the form for a payment. It rejects a code that is
     * not found and a balance of exactly zero, and resets the form in both cases.
     */
    public void selectCodeCredit(String code) {
        code = code.trim();
        boolean codeSQL = new ClassAboutSQL().checkCodeDbCr(code, "codecredit");
        // The results of these two calls are not used in this method. They run before the balance
        // is read.
        new ClassAboutSQL().checkBecome(code, "codecredit");
        new ClassAboutSQL().checkBecomeSale(code, "codecredit");
        // sumCredit is assigned before the checks, so even a rejected code overwrites the balance
        // held by this window.
        sumCredit = new ClassAboutSQL().totalCrOrDb("codecredit", code);
        if (codeSQL != true) {
            JOptionPane.showMessageDialog(this, "รหัสเจ้าหนี้ " + code + " ยังไม่มีในฐานข้อมูล");
            jTextField1.requestFocusInWindow();
            setNull();
        } else if (sumCredit == 0) {
            JOptionPane.showMessageDialog(this, "รหัสเจ้าหนี้ " + code + " ยังไม่มีรายการยอดค้างชำระ");
            setNull();
            jTextField1.requestFocusInWindow();
        } else {
            // Besides the three text fields, this fills jLabel7, which insertToMSQL later reads as
            // the creditor code.
            new ClassAboutSQL().selectCode(code, jTextField5, jTextField6, jTextField7, "codecredit", jLabel7);
            jButton1.setEnabled(true);
            jTextField1.setText("");
            // Balance and remaining show the same amount until a payment is typed. A balance of
            // 1500 shows as "1,500.00", and 0.5 shows as ".50" because the pattern has no leading
            // zero digit.
            jTextField2.setText(dfComma.format(sumCredit));
            jTextField4.setText(dfComma.format(sumCredit));
            jTextField3.setEnabled(true);
            jTextField3.requestFocusInWindow();
        }
        // Hidden in every branch, so the suggestion list closes after any lookup attempt.
        jScrollPane4.setVisible(false);
    }

    /**
     * Computes the remaining balance as sumCredit minus the typed amount. With sumCredit 1500 and
     * input "1,000.00", totalCredit becomes 500 and jt2 shows "500.00". Paying more gives a
     * negative value: 2000 against 1500 shows "-500.00".
     */
    public void pay(JTextField jt1, JTextField jt2) {
        try {
            double become = sumCredit;
            double pay = Double.parseDouble(jt1.getText().replace(",", ""));

            // totalCredit is updated even when the display below stays at ".00".
            totalCredit = become - pay;

            // ".00" in the balance field is what setNull leaves when no creditor is loaded. In
            // that state the remaining field stays at ".00" whatever was typed.
            if (jTextField2.getText().equals(".00")) {
                jt2.setText(".00");
            } else {
                jt2.setText(dfComma.format(totalCredit));
            }
        } catch (NumberFormatException e) {
        }
    }

    private void initComponents() {

        jLabel2 = new JLabel();
        jLabel8 = new JLabel();
        jScrollPane4 = new JScrollPane();
        jTable4 = new JTable();
        jTextField1 = new JTextField();
        jButton4 = new JButton();
        jLabel6 = new JLabel();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();
        jLabel4 = new JLabel();
        jTextField3 = new JTextField();
        jLabel5 = new JLabel();
        jTextField4 = new JTextField();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel7 = new JLabel();
        jTextField5 = new JTextField();
        jTextField6 = new JTextField();
        jTextField7 = new JTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton5 = new JButton();
        jXDatePicker1 = new JXDatePicker();
        jLabel1 = new JLabel();
        jLabel9 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("หน้าการชำระเงินให้เจ้าหนี้");
        setMinimumSize(new Dimension(1100, 650));
        // With no layout manager, each component's setBounds call fixes its position and size.
        getContentPane().setLayout(null);

        jLabel2.setFont(new Font("Tahoma", 1, 36)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("ชำระเงินให้เจ้าหนี้");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(183, 11, 350, 44);

        jLabel8.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("ใส่รหัสเจ้าหนี้");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(43, 69, 146, 40);

        // The table starts with no rows, so the suggestion list is empty until a search runs.
        jTable4.setModel(new DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Title 1", "Title 2"
                }
        ));
        jScrollPane4.setViewportView(jTable4);

        getContentPane().add(jScrollPane4);
        jScrollPane4.setBounds(190, 110, 390, 240);

        jTextField1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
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
        jTextField1.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(193, 70, 393, 40);

        jButton4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setText("ตกลง");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4);
        jButton4.setBounds(614, 69, 110, 40);

        jLabel6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("รหัส");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(44, 114, 140, 40);

        jLabel3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("ชื่อเจ้าหนี้");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(44, 165, 140, 40);

        // The balance field is read-only and is only written by selectCodeCredit and setNull.
        jTextField2.setEditable(false);
        jTextField2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField2.setText(".00");
        jTextField2.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField2FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jTextField2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField2ActionPerformed(evt);
            }
        });
        getContentPane().add(jTextField2);
        jTextField2.setBounds(202, 319, 380, 40);

        jLabel4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("ที่อยู่");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(44, 212, 140, 40);

        jTextField3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField3.setText(".00");
        // The amount field starts disabled and is enabled only by a successful selectCodeCredit.
        jTextField3.setEnabled(false);
        jTextField3.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField3FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jTextField3.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        });
        getContentPane().add(jTextField3);
        jTextField3.setBounds(202, 366, 380, 40);

        jLabel5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("โทรศัพท์");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(44, 259, 140, 40);

        jTextField4.setEditable(false);
        jTextField4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField4.setText(".00");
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
        getContentPane().add(jTextField4);
        jTextField4.setBounds(202, 413, 380, 40);

        jLabel12.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText("ยอดชำระ");
        getContentPane().add(jLabel12);
        jLabel12.setBounds(10, 365, 174, 40);

        jLabel13.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText("คงเหลือ");
        getContentPane().add(jLabel13);
        jLabel13.setBounds(10, 412, 174, 40);

        jLabel14.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText("ยอดค้างชำระ");
        getContentPane().add(jLabel14);
        jLabel14.setBounds(22, 318, 162, 40);

        jLabel7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
        getContentPane().add(jLabel7);
        jLabel7.setBounds(193, 114, 381, 40);

        jTextField5.setEditable(false);
        jTextField5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField5.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField5FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField5FocusLost(evt);
            }
        });
        getContentPane().add(jTextField5);
        jTextField5.setBounds(202, 166, 380, 40);

        jTextField6.setEditable(false);
        jTextField6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField6.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField6FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField6FocusLost(evt);
            }
        });
        getContentPane().add(jTextField6);
        jTextField6.setBounds(202, 213, 380, 40);

        jTextField7.setEditable(false);
        jTextField7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField7.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField7FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField7FocusLost(evt);
            }
        });
        getContentPane().add(jTextField7);
        jTextField7.setBounds(202, 260, 380, 40);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("บันทึก");
        // The save button starts disabled, so insertToMSQL cannot run before a creditor is loaded.
        jButton1.setEnabled(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(630, 165, 151, 41);

        jButton2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ออก");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(799, 165, 151, 41);

        jButton5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton5.setText("รหัสเจ้าหนี้และยอดคงค้าง");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5);
        jButton5.setBounds(614, 318, 336, 40);

        jXDatePicker1.setEditable(false);
        jXDatePicker1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        getContentPane().add(jXDatePicker1);
        jXDatePicker1.setBounds(572, 11, 354, 44);

        jLabel1.setText("jLabel1");
        getContentPane().add(jLabel1);
        // A height of zero keeps the date text out of view while insertToMSQL can still read it.
        // jLabel9 below works the same way.
        jLabel1.setBounds(757, 61, 169, 0);

        jLabel9.setText("jLabel9");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(757, 69, 34, 0);

        jLabel15.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        // The current user caption and name are drawn in red.
        jLabel15.setForeground(new Color(255, 0, 0));
        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("ผู้ใช้งานขณะนี้");
        getContentPane().add(jLabel15);
        jLabel15.setBounds(592, 412, 159, 40);

        jLabel16.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel16.setForeground(new Color(255, 0, 0));
        jLabel16.setHorizontalAlignment(SwingConstants.LEFT);
        getContentPane().add(jLabel16);
        jLabel16.setBounds(761, 412, 219, 40);

        pack();
    }

    private void jTextField1FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField1);

    }

    private void jTextField1FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField1);
    }

    /**
     * Enter in the code field and the ตกลง button run the same lookup on the trimmed text.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {
        selectCodeCredit(jTextField1.getText().trim());
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        selectCodeCredit(jTextField1.getText().trim());
    }

    private void jTextField3FocusGained(FocusEvent evt) {
        // Focus handling for the amount field goes to ClassSet in both directions.
        cs.setTextfieldBlank(jTextField3);
    }

    private void jTextField3FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField3);
    }

    /**
     * The handlers from here to jTextField7FocusLost are registered in initComponents but have
     * empty bodies.
     */
    private void jTextField4FocusGained(FocusEvent evt) {

    }

    private void jTextField4FocusLost(FocusEvent evt) {

    }

    private void jTextField2FocusLost(FocusEvent evt) {

    }

    private void jTextField2FocusGained(FocusEvent evt) {

    }

    private void jTextField5FocusGained(FocusEvent evt) {

    }

    private void jTextField5FocusLost(FocusEvent evt) {

    }

    private void jTextField6FocusGained(FocusEvent evt) {

    }

    private void jTextField6FocusLost(FocusEvent evt) {

    }

    private void jTextField7FocusGained(FocusEvent evt) {

    }

    private void jTextField7FocusLost(FocusEvent evt) {

    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Only this window closes, matching the DISPOSE_ON_CLOSE setting. Other open windows are
        // not affected.
        dispose();
    }

    private void jTextField2ActionPerformed(ActionEvent evt) {

    }

    private void jTextField4ActionPerformed(ActionEvent evt) {

    }

    private void jButton5ActionPerformed(ActionEvent evt) {
        // Each click opens a new NameCodeCredit window and leaves this form open.
        new NameCodeCredit().setVisible(true);

    }

    private void jTextField3KeyReleased(KeyEvent evt) {
        // This only goes to ClassSet. The remaining balance is updated through the
        // AdvancedNumberTextField21 callback set in the constructor.
        cs.setKeyZero(jTextField3);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        insertToMSQL();
    }

    /**
     * Runs on each key release. Blank or all-space text hides the suggestions, and any other text
     * searches the codecredit data and fills jTable4.
     */
    private void jTextField1KeyReleased(KeyEvent evt) {
        String txt = jTextField1.getText().trim();
        if (txt.isEmpty()) {
            jScrollPane4.setVisible(false);
        } else {
            new SearchData().searchData(txt, jTable4, "codecredit", jScrollPane4);
        }
    }

    /**
     * Building the window inside invokeLater puts all Swing work on the event dispatch thread.
     */
    public static void main(String args[]) {

        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new PayCredit().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton4;
    private JButton jButton5;
    private JLabel jLabel1;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    /**
     * Holds the current user name, which insertToMSQL writes to the creditpay user column.
     */
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    /**
     * Holds the code loaded by selectCodeCredit, and insertToMSQL uses it for all three database
     * steps.
     */
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane4;
    private JTable jTable4;
    private JTextField jTextField1;
    /**
     * Shows the loaded balance, and its ".00" text is what pay() checks to tell whether a creditor
     * is loaded.
     */
    private JTextField jTextField2;
    /**
     * Holds the payment amount that both pay() and insertToMSQL parse after removing commas.
     */
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JTextField jTextField7;
    private JXDatePicker jXDatePicker1;
    // End of variables declaration
}

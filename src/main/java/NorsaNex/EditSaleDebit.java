/*
 * Swing window for editing one stored credit sale, identified by the randcode that SelectEditSale
 * passes to reciveFromSelelectEdit. Loading fills jTable1 with the editable sale lines and jTable2
 * with a snapshot of each stored code, count and lot. Lines can then be added by code, through the
 * search popup or from the picture list, and their price, count, discount and lot adjusted, while
 * sumAll keeps the totals current. Saving deletes the old rows and debit payments, returns their
 * stock, and inserts the edited lines in one transaction on a single connection, then hands
 * control back to SelectEditSale. The static chkSaveData flag is set to NO by table changes and
 * field edits, and it decides whether closing asks to save first.
 */
package NorsaNex;

import com.mysql.jdbc.Statement;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class EditSaleDebit extends javax.swing.JFrame {

    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    /**
     * model1 and model2 are the live models of jTable1 and jTable2. model3 keeps jTable3's
     * designer model, because loadAllPictures installs a new model on jTable3 without assigning it
     * back to this field.
     */
    DefaultTableModel model1, model2, model3;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    TableColumn col0, col1, col2, col3, col4, col5, col6, col7, col8, col9, col10, col11, col12, col13, col14;
    /**
     * dfComma formats the visible columns 4 to 7 and the total fields, and dfNonComma formats the
     * hidden columns 9 to 12 that are later parsed with Double.parseDouble. For example, 1234.5
     * becomes "1,234.50" with dfComma and "1234.50" with dfNonComma, and zero becomes ".00" with
     * either.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    /**
     * Static, so every instance shares them: the price, count and discount last parsed by
     * setDataNum.
     */
    static double p, c, d;
    /**
     * rCode is the randcode of the sale being edited. It is set by reciveFromSelelectEdit and used
     * to load rows, as the value of column 8 in each new line, and as the key whose rows
     * insertSale deletes and rewrites.
     */
    static String rCode, nameEdit;
    FramAlowNum f = new FramAlowNum();
    /**
     * ta, sumP and dis are written by both sumAll and insertSale, so they hold whichever of the
     * two ran last.
     */
    private double ta, sumP, dis, totalInTBL;
    private BufferedImage img = null;
    String randC, dateTH, dateENG;
    /**
     * Static "YES"/"NO" flag shared across instances. NO means there are unsaved edits, and
     * chkExit then asks before leaving. It is reset to YES by toSelectSale and after a successful
     * insertSale.
     */
    static String chkSaveData = "YES";
    double total;
    private String codeDebit, txtBecome;
    /**
     * The debtor value of the sale as it was stored, taken from SelectEditSale as text and parsed
     * with Double.parseDouble in insertSale.
     */
    static String valueDebitOld;
    /**
     * Cell editor for column 13 of jTable1. selectData refills it with the lots of the selected
     * product each time a row is selected.
     */
    JComboBox<String> lotNumberComboBox = new JComboBox<String>();
    private String selectLot, dateExp, rCodeEdit;
    /**
     * Code taken from the name of the hovered picture file. It is set before ShowDetailGoods is
     * created and handed this frame.
     */
    String toCode;

    public EditSaleDebit() {
        initComponents();
        // The models can only be read after initComponents, because it installs the table models
        // these casts depend on.
        model1 = (DefaultTableModel) jTable1.getModel();
        model2 = (DefaultTableModel) jTable2.getModel();
        model3 = (DefaultTableModel) jTable3.getModel();
        //Set Table
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        new SetHeaderAndFontTable().setTable(jTable5, 18);

        //search name or code
        new SearchData().tableListening(jTable5, jTextField5, jScrollPane5);
        // Fills the editable product combo box through ClassSearchForComboBox, using the code
        // column as both the search key and the value, and name as the label.
        new ClassSearchForComboBox().searchingCode(jComboBox1, "code", "code", "name");

        //Set Width Column, table1
        ct.setWidthCol(jTable1, 0, 50, col0);
        ct.setWidthCol(jTable1, 1, 120, col1);
        ct.setWidthCol(jTable1, 2, 200, col2);
        ct.setWidthCol(jTable1, 3, 150, col3);
        ct.setWidthCol(jTable1, 4, 130, col3);
        // Width 0 hides columns 8 to 12, which hold rand and the unformatted price, count,
        // discount and total. They stay in the model because saving, summing and selection read
        // them.
        ct.setWidthCol(jTable1, 8, 0, col8);
        ct.setWidthCol(jTable1, 9, 0, col9);
        ct.setWidthCol(jTable1, 10, 0, col10);
        ct.setWidthCol(jTable1, 11, 0, col11);
        ct.setWidthCol(jTable1, 12, 0, col12);
        ct.setWidthCol(jTable1, 6, 100, col6);
        ct.setWidthCol(jTable1, 7, 160, col7);
        ct.setWidthCol(jTable1, 13, 210, col13);

        //set width, table5
        ct.setWidthCol(jTable5, 0, 100, col8);

        //align
        ct.alignCenter(jTable1, 3);
        ct.alignRight(jTable1, 4);
        ct.alignRight(jTable1, 6);
        ct.alignRight(jTable1, 7);
        ct.alignCenter(jTable1, 5);
        ct.alignCenter(jTable1, 13);

        //key space
        KeyStroke keyStroke = KeyStroke.getKeyStroke(Character.valueOf(' '), 0);
        jTextField14.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, "none");

        //Enter Table
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent lse) {
                tblSelection(lse);
            }
        });
        // Pressing Enter on a search result adds that code through getSale, the same path used by
        // typing a code and pressing Enter or the OK button.
        new SearchData().eventEnter(jTable5, jScrollPane5, code -> {
            getSale(code);
        });
        //Jtable1 set null component and lot tooltip
        jTable1.getModel().addTableModelListener(e -> {
            setNullComponent();
            lotNumberComboBox.setToolTipText("คลิ๊กเพื่อเลือกรายการสินค้าที่หมดอายุ(ถ้ามี)");
        });

        jTextField5.requestFocusInWindow();
        // These are the fields whose text is later parsed as numbers: price, count, discount, tax
        // rate and bill discount.
        f.eventAlowNum(jTextField1);
        f.eventAlowNum(jTextField2);
        f.eventAlowNum(jTextField3);
        f.eventAlowNum(jTextField4);
        f.eventAlowNum(jTextField9);

        // restore the window when it gets minimized
        addWindowStateListener(new WindowStateListener() {
            public void windowStateChanged(WindowEvent e) {
                if ((e.getNewState() & Frame.ICONIFIED) == Frame.ICONIFIED) {
                    setExtendedState(Frame.NORMAL);
                }
            }
        });

        //คำสั่งเช็คว่าตารางมีจำนวนการเปลี่ยนแปลงข้อมูล
        jTable1.getModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                switch (e.getType()) {
                    case TableModelEvent.DELETE:
                        chkSaveData = "NO";
                        break;
                    case TableModelEvent.UPDATE:
                        // An update whose first row is HEADER_ROW signals a structure change, not
                        // an edited cell, so the flag is left alone.
                        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
                            break;
                        }
                        if (e.getColumn() == TableModelEvent.ALL_COLUMNS) {
                            chkSaveData = "NO";
                            jButton4.setEnabled(true);
                            break;
                        }
                        chkSaveData = "NO";
                        jButton4.setEnabled(true);

                        break;
                }
            }
        });

        //Jtable1 set null component
        jTable1.getModel().addTableModelListener(e -> {
            setNullComponent();
        });

        //Combobox edit column 13 table1
        col13 = jTable1.getColumnModel().getColumn(13);
        col13.setCellEditor(new DefaultCellEditor(lotNumberComboBox));

        //load รูปภาพ
        loadAllPictures(model3, jTable3);

        // Fills jLabel14, whose text insertSale stores as the user of each saved row.
        new PagePWD().readUserDefault(jLabel14);
        // disable grid lines in jTable
        jTable5.setShowHorizontalLines(false);
        jTable5.setShowVerticalLines(false);

    }

    //load รูปภาพ
    private void loadAllPictures(DefaultTableModel model, JTable jt) {
        // Declaring column 0 as ImageIcon makes JTable use its icon renderer, so the thumbnails
        // draw as pictures instead of text.
        model = new DefaultTableModel() {
            @Override
            public Class<?> getColumnClass(int columnIndex) {
                if (columnIndex == 0) {
                    return ImageIcon.class; // คอลัมน์ที่ 0 แสดงภาพ
                }
                return Object.class;
            }
        };
        model.setColumnCount(2);
        jt.setModel(model);
        jt.setRowHeight(100); // ปรับความสูงของแถวให้เหมาะสม

        // ตั้งชื่อคอลัมน์
        model.setColumnIdentifiers(new Object[]{"", ""});

        // กำหนดโฟลเดอร์ที่มีไฟล์รูป
        File folder = new File("d://GoodsPicture");
        File[] files = folder.listFiles();

        if (files == null) {
            return;
        }

        // โหลดรายการไฟล์ภาพ
        for (File f : files) {
            // ตรวจสอบเฉพาะไฟล์ .jpg, .png หรือ .jpeg
            if (f.getName().toLowerCase().endsWith(".jpg")
                    || f.getName().toLowerCase().endsWith(".png")
                    || f.getName().toLowerCase().endsWith(".jpeg")) {
                try {
                    // อ่านไฟล์ภาพ
                    BufferedImage imgs = ImageIO.read(f);
                    // Each picture is scaled to 140 by 120 pixels to suit the 100-pixel row height
                    // set above.
                    Image dimg = imgs.getScaledInstance(140, 120, Image.SCALE_SMOOTH);
                    ImageIcon imageIcon = new ImageIcon(dimg);

                    // เพิ่มภาพลงในโมเดล
                    model.addRow(new Object[]{imageIcon, f.getName()});
                } catch (IOException e) {
                    // An unreadable file is only reported on the error stream, and the loop goes
                    // on with the next file.
                    System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
                }
            }
        }
        // เพิ่ม MouseMotionListener และ MouseListener
        setupListeners(jt);

        // รีเฟรช JTable
        jt.revalidate();
        jt.repaint();

        // Column 1 is squeezed to zero width but keeps the file name, which the hover and click
        // listeners read to get the product code.
        jt.getColumnModel().getColumn(1).setMinWidth(0);
        jt.getColumnModel().getColumn(1).setMaxWidth(0);
    }
    // เก็บหน้าต่างที่เปิดอยู่

    ShowDetailGoods detailWindow = null;
    /**
     * Row under the pointer at the last mouse move. -1 means no row, so the next hover counts as a
     * new row.
     */
    int lastRow = -1;

    private void setupListeners(JTable jt) {
        // Motion Listener: แสดงหน้าต่างเมื่อเมาส์เลื่อน
        jt.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // rowAtPoint returns -1 below the last row, which closes any open window and shows
                // nothing.
                int row = jt.rowAtPoint(e.getPoint());
                int col = jt.columnAtPoint(e.getPoint());

                // ปิดหน้าต่างเมื่อเคอร์เซอร์ย้ายออกจาก 'เส้นใหม่'
                if (row != lastRow) {
                    if (detailWindow != null) {
                        detailWindow.dispose(); // ปิดหน้าต่างเดิม
                        detailWindow = null;    // รีเซ็ตเพื่อแสดงใหม่
                    }
                    lastRow = row; // อัปเดต row ล่าสุด
                }

                // Only column 0 is visible, since column 1 has zero width, so in practice any
                // hover over a picture passes this test.
                if (row >= 0 && col == 0) { // คอลัมน์ที่แสดงภาพ
                    Object value = jt.getValueAt(row, 1); // ดึงค่าจากคอลัมน์ 1 เพื่อทราบชื่อไฟล์
                    if (value != null) {
                        String fileName = value.toString();
                        // The split is on a literal dot, and only the first part is used.
                        // "A12.jpg" gives "A12", and "x.y.png" gives "x".
                        String[] nameParts = fileName.split("\\.");// ชื่อไฟล์
                        //ถ้ายังไม่แสดง ให้เปิดใหม่
                        if (detailWindow == null) {

                            // toCode is set before the window is created and handed this frame, so
                            // the value is already in place when the window receives it.
                            toCode = nameParts[0];
                            detailWindow = new ShowDetailGoods();
                            detailWindow.reciveFromEditSaleDebit(EditSaleDebit.this);
                            detailWindow.setVisible(true); // แสดงหน้าต่างใหม่
                        }
                    }
                }
            }
        });

        // Mouse Listener: ปิดหน้าต่างเมื่อเคอร์เซอร์ออกนอก
        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent e) {
                if (detailWindow != null) {
                    detailWindow.dispose(); // ปิดทันทีที่เมาส์ออก
                    detailWindow = null;   // รีเซ็ต reference
                }
                lastRow = -1; // ตั้ง row เป็น -1 เพื่อแสดง detail window ใหม่ในครั้งถัดไป
            }
        });

        // Reads the selected row rather than the row under the pointer. The code goes into
        // jTextField5 without adding a line; the line is added only when the user presses Enter or
        // OK, which calls getSale.
        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = jt.getSelectedRow(); // ดึงแถวที่เลือก
                if (row >= 0) { // ตรวจสอบว่ามีการเลือกแถวอยู่
                    String fileName = jt.getValueAt(row, 1).toString(); // ดึงค่าจากคอลัมน์ 1
                    String[] nameParts = fileName.split("\\.");
                    jTextField5.setText(nameParts[0]);
                    jTextField5.requestFocusInWindow();
                }
            }
        });

    }

    /**
     * Sets chkSaveData back to YES before leaving, and because the flag is static, the next edit
     * frame starts clean. The dates and debtor code are copied into fields before this frame is
     * handed to SelectEditSale and disposed.
     */
    public final void toSelectSale() {
        chkSaveData = "YES";
        dateTH = jLabel10.getText();
        dateENG = jLabel11.getText();
        codeDebit = jTextField15.getText();
        SelectEditSale ses = new SelectEditSale();
        ses.reciveFromEditSaleDebit(this);
        this.dispose();
    }

    /**
     * Leaves for SelectEditSale, asking first when chkSaveData is NO. Yes saves and leaves once
     * saved, No leaves without saving, and any other answer stays on this frame.
     */
    public void chkExit() {
        if (chkSaveData.equals("NO")) {
            int option = JOptionPane.showConfirmDialog(this,
                    "!!!ยังไม่ได้บันทึกข้อมูล.."
                    + "\nต้องการบันทึกข้อมูลหรือไม่", "ยืนยัน",
                    JOptionPane.YES_NO_CANCEL_OPTION);
            if (option == JOptionPane.YES_OPTION) {
                // Saves with the same per-lot stock check as the save button, and leaves only
                // once saved.
                saveInsert(); // Save
            } else if (option == JOptionPane.NO_OPTION) {
                toSelectSale();
                this.dispose();
            }
        } else {
            toSelectSale();
            this.dispose();
        }
    }

    /**
     * rCode and valueDebitOld must be set before selectSaleRCode runs, because the query uses
     * rCode and a later save uses valueDebitOld. selectSaleRCode then overwrites jLabel19 and
     * jTextField15 with the values stored on the sale rows.
     */
    public void reciveFromSelelectEdit(SelectEditSale se) {
        rCode = se.rCodeTBL;
        valueDebitOld = se.valueDebitOld;
        jLabel10.setText(se.dateTH);
        jLabel11.setText(se.dateENG);
        jLabel19.setText(se.nameDebit);
        jTextField15.setText(se.codeDebit);
        selectSaleRCode(rCode);
        setVisible(true);
    }

    //Save
    public void saveInsert() {

        // Only rows with a non-blank lot are checked against that lot's stock. For example, with 4
        // left in lot A7, 2 of them stored on this sale and a row asking for 7, the total is 6,
        // which is below 7, so the save is refused. The first failing row stops the whole save.
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Object obj = jTable1.getValueAt(i, 13);
            if (obj != null) {
                String lotNum = obj.toString().trim(); // <- ตัดช่องว่าง
                if (!lotNum.isEmpty()) {
                    // Lot text has the form "lot:expiry", and only the part before the first colon
                    // is the lot, so "A7:X" gives "A7".
                    String sLot[] = lotNum.split(":");
                    selectLot = sLot[0];
                    String code = jTable1.getValueAt(i, 1).toString();
                    // delSale gives the stored count of this product and lot back to the lot first.
                    double stockLot = new ClassAboutTotalGoods().stockOneLotNumber(code, selectLot) + ct.savedCount(jTable2, code, selectLot); // ดึง stock ของ lot นั้น
                    double countTBL = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
                    if (stockLot < countTBL && !lotNum.equals("")) {
                        JOptionPane.showMessageDialog(this, "จำนวนสินค้าของ Lot ที่ " + selectLot + " สินค้าที่มีไม่เพียงพอต่อการจำหน่าย ซึ่งขณะนี้มีเพียง " + stockLot + "เท่านั้น");
                        return; // หยุดทำงานเลย ไม่บันทึก
                    }
                }
            }
        }
        // insertSale returns false on any failure, which keeps this frame open with the edits in
        // place.
        if (insertSale()) {
            toSelectSale();
            this.dispose();
        }
    }

    /**
     * กรณี edit ในตาราง
     */
    public void setDataNum(JTextField jt1, JTextField jt2, JTextField jt3) {
        // The three edit fields are enabled only while a row is selected, so the key handlers that
        // call this method normally have a valid row.
        int row = jTable1.getSelectedRow();
        cs.setKeyZero(jt1); // Price
        cs.setKeyZero(jt2); // Count
        cs.setKeyZero(jt3); // Discount
        //Text Field
        p = Double.parseDouble(jt1.getText()); // Price 
        c = Double.parseDouble(jt2.getText()); // Count
        d = Double.parseDouble(jt3.getText()); // Discount
        //total 
        double totals = p * c - d; // Total
        //SetValue in Table
        jTable1.setValueAt(dfComma.format(p), row, 4); // P In Table
        jTable1.setValueAt(dfComma.format(c), row, 5); // C In Table
        jTable1.setValueAt(dfComma.format(d), row, 6); // D In Table
        jTable1.setValueAt(dfComma.format(totals), row, 7); // Total In Table
        jTable1.setValueAt(dfNonComma.format(p), row, 9); // P In Table
        jTable1.setValueAt(dfNonComma.format(c), row, 10); // C In Table
        jTable1.setValueAt(dfNonComma.format(d), row, 11); // D In Table
        jTable1.setValueAt(dfNonComma.format(totals), row, 12); // Total In Table
        sumAll();
    }

    /**
     * กรณียิงบาร์โค้ดหรือ ค้นหาสินค้าที่มีซ้ำก็ให้บวกที่ column c
     */
    private void updatePriceInTBL(double plusCount, int row) {

        // Reads the unformatted columns, adds plusCount to the count and recomputes the total.
        // Example: price 50, count 2 plus 1 and discount 5 give 50 * 3 - 5 = 145.
        double currentPrice = Double.parseDouble(jTable1.getValueAt(row, 9).toString());
        double currentCount = Double.parseDouble(jTable1.getValueAt(row, 10).toString()) + plusCount;
        double currentDis = Double.parseDouble(jTable1.getValueAt(row, 11).toString());
        //total 
        totalInTBL = (currentPrice * currentCount) - currentDis; // Total
        // Stores Double objects, not strings, in the hidden columns. Their toString form, such as
        // "50.0", still parses in every method that reads them.
        jTable1.setValueAt(currentPrice, row, 9); // P In Table without comma

        jTable1.setValueAt(dfComma.format(currentPrice), row, 4); // P In Table with comma
        jTable1.setValueAt(currentCount, row, 10); // C In Table without comma
        jTable1.setValueAt(dfComma.format(currentCount), row, 5); // C In Table with comma
        jTable1.setValueAt(currentDis, row, 11); // D In Table without comma
        jTable1.setValueAt(dfComma.format(currentDis), row, 6); // D In Table with comma
        jTable1.setValueAt(totalInTBL, row, 12); // Total In Table without comma
        jTable1.setValueAt(dfComma.format(totalInTBL), row, 7); // Total In Table with comma

        // jTable1 uses single selection, and in that mode the selection model keeps only the
        // second index, so this selects just the updated row.
        jTable1.setRowSelectionInterval(0, row);

    }

    /**
     * เทียบสต๊อกใน TBL กับ stock ที่มีในระบบ
     */
    private void checkStockInTextfield() {
        // Runs after setDataNum has written the typed count into column 10, so stockInTBL is the
        // new count. Example: with 3 in stock and 5 typed, the count is cut back to 3 and
        // setDataNum runs again to recompute the row total.
        int selectRow = jTable1.getSelectedRow();
        String code = jTable1.getValueAt(selectRow, 1).toString();
        double stockInTBL = Double.parseDouble(jTable1.getValueAt(selectRow, 10).toString()); // stock ตอนกดเลือก
        double stock = new ClassAboutTotalGoods().stockGoods(code) + ct.savedCount(jTable2, code, null); // stock จากยอดสต๊อก + ยอดที่เพิ่ม
        // This sale's own stored count counts as stock, as in the check below.
        if (stock <= 0) {
            JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มีแล้ว");
            jTextField5.setText("");
            return;
        }
        if (stock < stockInTBL) {
            JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง " + stock + " รายการเท่านั้น");
            // The field is updated first because setDataNum below reads the count from jTextField2
            // and would otherwise write the old value back.
            jTextField2.setText(dfNonComma.format(stock));
            jTable1.setValueAt(stock, selectRow, 10);
            jTable1.setValueAt(dfComma.format(stock), selectRow, 5);
            setDataNum(jTextField1, jTextField2, jTextField3);
            jTextField5.setText("");
            return;
        }
    }

    /**
     * select And Insert table Detail
     *
     * @param code
     */
    private void getSale(String code) {

        try {
            // Stock and the table count are looked up before the checks below, and the checks then
            // run in order: empty code, unknown code, nothing in stock, and no room for one more
            // unit.
            boolean chkCode = new DataMSQL().getCode(code, "code");
            double stock = new ClassAboutTotalGoods().stockGoods(code) + ct.savedCount(jTable2, code, null);
            double stockInTBL = checkStockInTBL(code);
            if (code.isEmpty()) {
                JOptionPane.showMessageDialog(this, "กรอกรหัสสินค้าด้วย");
                jTextField5.requestFocusInWindow();
                return;
            }
            if (!chkCode) {
                JOptionPane.showMessageDialog(this, "ไม่มีรหัสสินค้าที่เลือก");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
                return;
            }
            if (stock <= 0) {
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มี");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
                return;
            }
            // Adding one more is refused once the table holds every available unit, this sale's
            // own stored count included.
            if (stock <= stockInTBL) {
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง " + stock + " รายการเท่านั้น");
                jTextField5.requestFocusInWindow();
                jTextField5.setText("");
                return;
            }

            // **ตรวจสอบว่ามีรหัสสินค้านี้อยู่ใน jTable1 หรือยัง**
            int existingRow = findProductRow(code);
            // A code already in the table only gets its count raised by one. Otherwise
            // selectSaleCode adds a new line with a count of 1.
            if (existingRow >= 0) {
                // ถ้ามีอยู่แล้ว อัปเดตราคารวม
                updatePriceInTBL(1.00d, existingRow);
                sumAll();
            } else {
                // ถ้ายังไม่มี ให้เพิ่มรายการใหม่
                selectSaleCode(code);
            }
            jTextField5.setText("");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * ฟังก์ชันค้นหาว่ามีสินค้าใน jTable1 หรือไม่
     */
    private int findProductRow(String code) {
        // Returns the first row whose code matches, or -1 when there is none.
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString(); // ตรวจสอบคอลัมน์ 1 (รหัสสินค้า)
            if (code.equals(codeInCol1)) {
                return i; // คืนค่าลำดับของแถวที่เจอ
            }
        }
        return -1; // คืนค่า -1 ถ้าไม่พบ
    }
    /**
     * Count of the last row parsed by checkStockInTBL.
     */
    double cc;

    /**
     * Returns the count in column 10 of the first row holding this code, or 0 when the code is not
     * in the table. Each row visited is parsed on the way, so each must hold a number.
     */
    private double checkStockInTBL(String code) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString(); // ตรวจสอบคอลัมน์ 1 (รหัสสินค้า)
            cc = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
            if (code.equals(codeInCol1)) {
                return cc; // คืนค่าจำนวนของแถวที่เจอ
            }
        }
        return 0; // คืนค่า 0 ถ้าไม่พบ
    }

    /**
     * The delete button and the edit fields are enabled only while a row is selected. jTable2
     * follows the same index while it has that many rows.
     */
    private void tblSelection(ListSelectionEvent e) {
        boolean selected = jTable1.getSelectedRow() != -1;
        jButton3.setEnabled(selected);
        jTextField1.setEnabled(selected);
        jTextField2.setEnabled(selected);
        jTextField3.setEnabled(selected);
        int r = jTable1.getSelectedRow();
        if (r != -1 && r < jTable2.getRowCount()) {
            jTable2.setRowSelectionInterval(0, r);
        }

        // When the selection is cleared, getSelectedRow is -1 and getValueAt inside selectData
        // throws. The exception is dropped, so the fields stay disabled by the lines above but
        // keep their last text.
        try {
            selectData(jTextField1, jTextField2, jTextField3, jTable1);
        } catch (Exception e1) {
        }
    }

    /**
     * Select Data From Table
     *
     * @param jt1 : TextField1
     * @param jt2 : TextField2
     * @param jt3 : TextField3
     * @param jtb : table Data
     * @throws Exception ;
     */
    private int rowMember;

    public void selectData(JTextField jt1, JTextField jt2, JTextField jt3, JTable jtb) throws Exception {
        rowMember = jtb.getSelectedRow();
        String code = jtb.getValueAt(rowMember, 1).toString();
        // The hidden columns are read because their text has no grouping commas, so the key
        // handlers can parse it back with Double.parseDouble.
        String pTbl = jtb.getValueAt(rowMember, 9).toString();
        String cTbl = jtb.getValueAt(rowMember, 10).toString();
        String dTbl = jtb.getValueAt(rowMember, 11).toString();
        jt1.setText(pTbl); // Set Price To Prin Text Field
        jt2.setText(cTbl); // Set Count To Print Text Field
        jt3.setText(dTbl); // Set Discount To Print Text Field
        jt1.setEnabled(true); // Enable Text Field
        jt2.setEnabled(true); // Enable Text Field
        jt3.setEnabled(true); // Enable Text Field
        showPicture(); // Loading Picture
        // Refills the column 13 lot combo box for this product, so the lot editor always offers
        // the selected row's lots.
        new ClassAboutSQL2().selectLotNumberForClick(code, lotNumberComboBox);
    }

    static double count, price, discount, getTax, taxAll, sumPostDiscount, discountAll, sumAll;

    String bleCode;

    /**
     * Walks every row and returns the code of the last one. With an empty table it returns the
     * value left by an earlier call, which starts as null.
     */
    public String bleCode() {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            bleCode = jTable1.getValueAt(i, 1).toString();
        }
        return bleCode;
    }

    /**
     * clear Txt Comment
     */
    public final void clearTxtComment() {
        // Clears both jTextField14 and the comment stored on the code row with bid 1, which is the
        // row selectTxtComment reads back.
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        String txtComment = "";
        jTextField14.setText("");
        try {
            Statement stm = (com.mysql.jdbc.Statement) con.createStatement();
            stm.execute("UPDATE code SET txtcomment='" + txtComment + "' WHERE bid=1");
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้" + e1);
        }
    }

    /**
     * update Txt Comment
     */
    public final void updateTxtComment() {
        // Stores the text of jTextField14 as the comment of the code row with bid 1, passed as a
        // bound parameter.
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        String txtComment = jTextField14.getText();
        try {
            PreparedStatement stm = con.prepareStatement("UPDATE code SET txtcomment=? WHERE bid=1");
            stm.setString(1, txtComment);
            stm.execute();
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้" + e1);
        }
    }

    /**
     * select Txt Comment
     *
     */
    public final void selectTxtComment() {
        // Loads the stored comment into jTextField14 and sets the link text. An empty comment
        // leaves the link blank, and any other comment gives it the cancel label that
        // jXHyperlink1ActionPerformed tests for.
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        int rowTTD = jTable1.getRowCount();

        try {
            Statement stm = (Statement) con.createStatement();
            stm.execute("SELECT * FROM code WHERE bid=" + 1 + "");
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                String txtComment = r.getString("txtcomment");
                jTextField14.setText(txtComment);
                if (jTextField14.getText().equals("")) {
                    jXHyperlink1.setText("");
                } else {
                    jXHyperlink1.setText("ยกเลิกการบันทึก");
                }
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * select product by code and add it to the table
     *
     * @param code
     */
    public final void selectSaleCode(String code) {
        // Adds one line for the product: count 1, discount ".00" (the zero format of both
        // formatters) and total equal to the sale price. The queue number is one more than
        // ClassAboutTable.getDesc of column 0, and column 8 carries rCode.
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT * FROM code WHERE code=?");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();

            if (r.next()) {

                //Select ตาราง ในฐานข้อมูล
                String name = r.getString("name");
                String unit = r.getString("unit");
                price = r.getDouble("pricesale");

                //Insert ตาราง
                String[] text = new String[20];
                text[0] = String.valueOf(new ClassAboutTable().getDesc(jTable1, 0) + 1);
                text[1] = code;
                text[2] = name;
                text[3] = unit;
                text[4] = dfComma.format(price);// ราคา
                text[5] = "1.0";// จำนวน
                text[6] = ".00"; // สวนลด
                text[7] = dfComma.format(price); // รวมเงิน
                text[8] = rCode;
                text[9] = dfNonComma.format(price);// ราคา
                text[10] = "1.0";// จำนวน
                text[11] = ".00"; // สวนลด
                text[12] = dfNonComma.format(price);
                // Column 13 starts with the lot proposed by ClassAboutSQL2.selectLotNumberForTBL
                // for this code.
                text[13] = new ClassAboutSQL2().selectLotNumberForTBL(code);
                model1.addRow(text);
            }
            // Reloads jTextField14 from the stored comment, which replaces any comment text typed
            // since the sale was loaded.
            selectTxtComment();

            sumAll();
            stm.close();
            con.close();
            // Set here explicitly because the dirty-flag listener ignores the INSERT event fired
            // by addRow.
            chkSaveData = "NO";
            jButton4.setEnabled(true);
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        }
        // Sorting column 0 in descending order puts the line with the highest queue number first,
        // and selecting row 0 loads it into the edit fields through tblSelection.
        new ClassAboutTable().sortModelDesc(model1, 0);
        jTable1.setRowSelectionInterval(0, 0);
    }

    /**
     * select sale rows by randcode
     *
     * @param rCode
     */
    public final void selectSaleRCode(String rCode) {

        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();

        try {
            // Rows come back in ascending bid order. The header fields below are set again on each
            // row, so the last row's values are the ones left showing.
            PreparedStatement stm = con.prepareStatement("SELECT * FROM sale WHERE randcode=? ORDER BY bid ASC");
            stm.setString(1, rCode);
            stm.execute();
            ResultSet r = stm.getResultSet();
            while (r.next()) {
                //Select ตาราง ในฐานข้อมูล
                String getBid = r.getString("bid");
                String que = r.getString("que");
                String code = r.getString("code");
                String name = r.getString("name");
                String unit = r.getString("unit");
                double priceTBL = r.getDouble("price");
                double countTBL = r.getDouble("count");
                double discountTBL = r.getDouble("discounttbl");
                double totals = r.getDouble("totaltbl");
                double totalPost = r.getDouble("totalpost");
                double tax = r.getDouble("tax");
                double valueTax = r.getDouble("valuetax");
                double disAll = r.getDouble("discountall");
                double total = r.getDouble("total");
                String codeDebits = r.getString("codedebit");
                String nameCustom = r.getString("namecustom");
                String bill = r.getString("bill");
                String comment = r.getString("comment");

                //Insert ตาราง
                String[] text = new String[20];
                text[0] = que;
                text[1] = code;
                text[2] = name;
                text[3] = unit;
                text[4] = dfComma.format(priceTBL);// ราคา
                text[5] = dfComma.format(countTBL);// จำนวน
                text[6] = dfComma.format(discountTBL); // สวนลด
                text[7] = dfComma.format(totals); // รวมเงิน
                text[8] = rCode;
                text[9] = dfNonComma.format(priceTBL);// ราคา
                text[10] = dfNonComma.format(countTBL);// จำนวน
                text[11] = dfNonComma.format(discountTBL); // สวนลด
                text[12] = dfNonComma.format(totals); // รวมเงิน
                text[13] = new ClassAboutSQL2().selectLotForEdit(rCode, code);
                model1.addRow(text);
                jLabel19.setText(nameCustom);
                jTextField15.setText(codeDebits);
                jTextField12.setText(bill);
                jTextField14.setText(comment);
                jTextField4.setText(String.valueOf(valueTax));
                // The tax checkbox is ticked, and the rate made editable, as soon as any stored
                // row has a non-zero tax.
                if (tax != 0) {
                    jCheckBox1.setSelected(true);
                    jTextField4.setEditable(true);
                }
                // insertSale splits the bill discount evenly over the rows, so summing discountall
                // over the randcode gives the whole discount back. Example: 3 rows of 30 give 90.
                jTextField9.setText(dfNonComma.format(new ClassAboutSQL2().sumTotalSQLRandcode("sale", "discountall", rCode)));
                jTextField10.setText(dfComma.format(new ClassAboutSQL2().sumTotalSQLRandcode("sale", "discountall", rCode)));
                // jTable2 keeps the stored code, count and lot of each row exactly as loaded.
                // delSale uses it to return that stock, and the stock checks use it to count this
                // sale's own units.
                String text2[] = new String[20];
                text2[0] = code;
                text2[1] = dfNonComma.format(countTBL);
                text2[2] = new ClassAboutSQL2().selectLotForEdit(rCode, code);
                model2.addRow(text2);
            }
            stm.close();
            con.close();

        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        }
        sumAll();
    }

    public void setNullComponent() {
        // With rows present, the bill-level fields are enabled. With an empty table, they are
        // disabled and reset. jTextField9 is set to ".00", which parses as 0, so the sumAll call
        // below still works.
        if (jTable1.getRowCount() > 0) {
            jTextField9.setEnabled(true);
            jTextField12.setEnabled(true);
            jTextField14.setEnabled(true);
            jXHyperlink1.setEnabled(true);
            jCheckBox1.setEnabled(true);
        } else {
            jTextField9.setEnabled(false);
            // bill, comment
            jTextField12.setEnabled(false);
            jTextField14.setEnabled(false);
            jXHyperlink1.setEnabled(false);
            // vat
            jCheckBox1.setEnabled(false);
            // รูปภาพ
            jLabel1.setIcon(null);
            //Detail Table, Set Text and Enable
            jTextField1.setText("");
            jTextField1.setEnabled(false);
            jTextField2.setText("");
            jTextField2.setEnabled(false);
            jTextField3.setText("");
            jTextField3.setEnabled(false);
            jTextField9.setText(".00");
            jTextField10.setText(".00");
            jTextField11.setText(".00");
            jTextField5.requestFocusInWindow();
        }
        sumAll();
    }

    /**
     * load Picture
     */
    public void showPicture() {
        int row = jTable1.getSelectedRow();
        // Only "<code>.jpg" is looked up in the picture folder. If no such file exists, the
        // label's icon is cleared.
        String getPic = jTable1.getValueAt(row, 1).toString();

        try {
            File ff = new File("d://GoodsPicture//" + getPic + ".jpg");
            if (ff.exists()) {
                img = ImageIO.read(new File("d://GoodsPicture//" + getPic + ".jpg"));
                // Scaled to 270 by 190 pixels for the picture label.
                Image dimg = img.getScaledInstance(270, 190, Image.SCALE_SMOOTH);
                ImageIcon imageIcon = new ImageIcon(dimg);
                jLabel1.setIcon(imageIcon);
            } else {
                jLabel1.setIcon(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * sum All
     */
    public void sumAll() {
        //sum total
        double sumPAll = sumPrice(jTable1, 12);
        jTextField7.setText(dfComma.format(sumPAll));

        //sum tax
        double taxRate = Double.parseDouble(jTextField4.getText());
        if (jCheckBox1.isSelected()) {
            ta = (taxRate * sumPAll) / 100;
        } else {
            ta = 0;
        }
        jTextField8.setText(dfComma.format(ta));
        //sum ยอดรวมหลังคำนวนภาษี
        sumP = sumPAll + ta;
        jTextField13.setText(dfComma.format(sumP));
        //sum discount

        dis = Double.parseDouble(jTextField9.getText());
        //sum ยอดรวมหลังลด
        sumAll = sumP - dis;
        jTextField11.setText(dfComma.format(sumAll));

    }

    /**
     * sumPrice
     *
     * @param tt ชื่อตารางที่ต้องการ sum
     * @param n ตัวเลขคอลัมน์
     */
    public double sumPrice(JTable tt, int n) {
        // Parses every cell of column n, so it should only be given an unformatted column such as
        // 12. "1,234.50" from a visible column would not parse.
        double sumPAll = 0;
        for (int i = 0; i < tt.getRowCount(); i++) {
            double sumPriceAll = Double.parseDouble(tt.getValueAt(i, n).toString());
            sumPAll += sumPriceAll;
        }
        return sumPAll;
    }

    /**
     * set Tax and sum all
     */
    public void setTax() {
        // Marks the sale unsaved and makes the rate editable only while the checkbox is ticked.
        // Example: a rate of 7 on line totals of 200 gives 14.
        chkSaveData = "NO";
        jButton4.setEnabled(true);
        getTax = Double.parseDouble(jTextField4.getText());
        double sumPAll = sumPrice(jTable1, 12);
        if (jCheckBox1.isSelected()) {
            taxAll = (getTax * sumPAll) / 100;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEditable(true);
        } else {
            taxAll = 0;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEditable(false);
        }
        sumAll();
    }

    /**
     * set Discount and sum All
     */
    public void discountAll() {
        // Mirrors the typed bill discount into the read-only display field before the totals are
        // recomputed.
        discountAll = Double.parseDouble(jTextField9.getText());
        jTextField10.setText(dfComma.format(discountAll));
        sumAll();
    }

    private void refreshQueueNumbers() {
        for (int i = 0; i < model1.getRowCount(); i++) {
            model1.setValueAt((i + 1), i, 0);
        }
    }

    /**
     * Deletes every debitpay row of randcode rCode on the caller's connection; an error reaches
     * the caller.
     */
    public void delPayDebit(Connection con, String rCode) throws SQLException {
        try (PreparedStatement stm = con.prepareStatement("DELETE FROM debitpay WHERE randcode = ?")) {
            stm.setString(1, rCode);
            stm.execute();
        }
    }

    /**
     * Deletes the stored rows of randcode rCode and returns their stock, on the caller's
     * connection; an error reaches the caller.
     */
    public void delSale(Connection con, String rCode) throws SQLException {
        try (PreparedStatement stm = con.prepareStatement("DELETE FROM sale WHERE randcode = ?")) {
            stm.setString(1, rCode);
            stm.execute();
        }
        // Stock is returned from the jTable2 snapshot, not from jTable1, so rows the user deleted
        // from the table still get their stored count back. The lot is credited only when lot text
        // is present, and the product total is always credited. The two BigDecimal amounts are
        // swapped compared with the deduction in insertSale.
        for (int i = 0; i < jTable2.getRowCount(); i++) {
            String code = jTable2.getValueAt(i, 0).toString();

            double countTBL2 = Double.parseDouble(jTable2.getValueAt(i, 1).toString());

            String lotNum = jTable2.getValueAt(i, 2).toString(); // <- ดึงค่าจาก Lot Number
            if (!lotNum.isEmpty()) {
                String sLot[] = lotNum.split(":");
                String selectLot = sLot[0];
                new ClassAboutSQL2().plusLimitLotNumber(con, code, selectLot, BigDecimal.ZERO, BigDecimal.valueOf(countTBL2)); // คืนสต๊อก Lot
            }
            new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.valueOf(countTBL2), BigDecimal.ZERO, code, "SALE");

        }
    }

    /**
     * delete the old sale rows and insert the edited ones, in one transaction; true when saved
     */
    public final boolean insertSale() {

        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        String user, que, code, name, bill, comment, unit, nameCustom;
        double priceTBL, countTBL, totalTBL, valueTax, discountTBL;
        String tel, nameBusiness, address;

        Object obj;

        // The business name, address and phone are read before the transaction starts and copied
        // into every inserted row.
        nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
        address = new ClassAboutSQL().nameBusiness("address");
        tel = new ClassAboutSQL().nameBusiness("tel");

        String dateTh = jLabel10.getText();
        String dateEng = jLabel11.getText();
        // The totals are recomputed here from the table and fields, using the same formula as
        // sumAll, instead of being read from the display fields.
        double sumPAll = sumPrice(jTable1, 12);
        double taxRate = Double.parseDouble(jTextField4.getText());
        if (jCheckBox1.isSelected()) {
            ta = (taxRate * sumPAll) / 100;
        } else {
            ta = 0;
        }
        sumP = sumPAll + ta;
        jTextField13.setText(dfComma.format(sumP));
        //sum ยอดก่อนชำระ หักส่วนลด
        dis = Double.parseDouble(jTextField9.getText());
        //sum ยอดรวมหลังลด
        double sumAlls = sumP - dis;
        // Tax and bill discount are spread evenly over the rows. Example: discount 90 and tax 70
        // on 2 rows give 45 and 35 per row. With an empty table the loop inserts nothing, so these
        // per-row values are never written.
        double cTBL = jTable1.getRowCount();
        double discountPerRow = Double.parseDouble(jTextField9.getText()) / cTBL;
        double taxPerRow = ta / cTBL;
        nameCustom = jLabel19.getText();

        bill = jTextField12.getText();
        comment = jTextField14.getText();
        user = jLabel14.getText();
        valueTax = Double.parseDouble(jTextField4.getText());

        // The debtor code comes from the read-only field filled when the sale was loaded, and the
        // debtor's stored flag is read for that code.
        codeDebit = jTextField15.getText();
        // txtBecome is passed to both upValueCrAndDb calls below, so the removal of the old value
        // and the addition of the new one use the same flag.
        boolean chkBecomeDebit = new ClassAboutSQL().checkBecome(codeDebit, "codedebit");
        if (chkBecomeDebit == true) {
            txtBecome = "YES";
        } else {
            txtBecome = "NO";
        }

        try (PreparedStatement stm = con.prepareStatement("INSERT INTO sale (dateth, dateeng, namebusiness, address, tel, que, code, name, unit, price, count, discounttbl, totaltbl, totalpost, tax, valuetax, discountall,  total, namecustom, bill, comment,typebuy, codedebit, user, pay, moneychange, randcode, lotnumber, dateexp, paydebit, cost) "
                    + "VALUES "
                    + "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'เงินเชื่อ', ?, ?, '0', '0', ?, ?, ?, 'NO', ?)")) {
            // Every write below runs on con and is committed together, so a failure rolls back the
            // deleted rows and payments, the stock, lots and the debtor's balance.
            con.setAutoCommit(false);
            // Deleting and returning the old stock comes before the inserts, so the deductions
            // below start from stock that already includes this sale's stored units.
            delSale(con, rCode);
            delPayDebit(con, rCode);
            // The old sale value from SelectEditSale goes into the fourth argument, and the new
            // total goes into the second in the call after the loop.
            new ClassAboutSQL().upValueCrAndDb(con, 0.0, Double.parseDouble(valueDebitOld), codeDebit, "codedebit", txtBecome, "YES"); // return ยอดGen
            for (int i = 0; i < jTable1.getRowCount(); i++) {

                que = jTable1.getValueAt(i, 0).toString();
                code = jTable1.getValueAt(i, 1).toString();
                name = jTable1.getValueAt(i, 2).toString();
                unit = jTable1.getValueAt(i, 3).toString();
                priceTBL = Double.parseDouble(jTable1.getValueAt(i, 9).toString());
                countTBL = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
                discountTBL = Double.parseDouble(jTable1.getValueAt(i, 11).toString());
                totalTBL = Double.parseDouble(jTable1.getValueAt(i, 12).toString());
                obj = jTable1.getValueAt(i, 13);
                double cost = new ClassAboutSQL2().selectCostByCode(code);
                double totalCost = cost * countTBL;

                // The new rows keep the sale's randcode, so loading or editing the sale again
                // finds them under the same key.
                rCodeEdit = rCode;
                String lot = "";
                String expDate = "";

                if (obj != null) {     // กัน null pointer
                    String lotNum = obj.toString().trim();
                    // "A7:X" gives lot "A7" and expiry "X", and plain "A7" gives lot "A7" with an
                    // empty expiry. An empty or null cell leaves both empty.
                    if (lotNum.contains(":")) {
                        String sLot[] = lotNum.split(":");
                        lot = sLot[0];
                        // A lot entry without an expiry part leaves expDate empty.
                        expDate = sLot.length > 1 ? sLot[1] : "";
                    } else {
                        lot = lotNum;
                    }
                }
                // values in placeholder order, all written as text
                Object[] values = {dateTh, dateEng, nameBusiness, address, tel, que, code,
                    name, unit, priceTBL, countTBL, discountTBL, totalTBL,
                    sumPAll, taxPerRow, valueTax, discountPerRow, sumAlls, nameCustom, bill,
                    comment, codeDebit, user, rCodeEdit, lot, expDate, totalCost};
                // The array holds 27 values in the same order as the 27 placeholders, because the
                // four other columns are literals in the SQL. A column added to the insert needs
                // both lists changed together.
                for (int k = 0; k < values.length; k++) {
                    stm.setString(k + 1, String.valueOf(values[k]));
                }
                stm.execute();

                // Each row deducts its count from the product total and, when it has a lot, from
                // that lot. These run on the transaction's connection, so they roll back with the
                // rows.
                new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.ZERO, BigDecimal.valueOf(countTBL), code, "SALE");
                new ClassAboutSQL2().updateTxtSaleYes(con, code);

                if (!lot.isEmpty()) {
                    new ClassAboutSQL2().plusLimitLotNumber(con, code, lot, BigDecimal.valueOf(countTBL), BigDecimal.ZERO);
                }

            }
            // The debtor's new total is applied once, after every row has been inserted.
            new ClassAboutSQL().upValueCrAndDb(con, sumAlls, 0.0, codeDebit, "codedebit", txtBecome, "YES"); // สถานะYES เพื่อเพิ่ม ยอดเงิน
            con.commit();
            // Runs after the commit, outside the transaction and on separate connections. When
            // countSaleDebit finds no rows for the debtor, it sets that debtor's sale flag to NO.
            // Its result on a failed query is also 0.
            if (countSaleDebit(codeDebit) == 0) {
                upCodeDebitSaleNo(codeDebit);
            }
            chkSaveData = "YES";
            JOptionPane.showMessageDialog(this, "ปรับปรุงข้อมูลเรียบร้อยแล้ว");
            return true;
        } catch (Exception e1) {
            // A failure anywhere before the commit rolls back all the writes. The method then
            // returns false, so saveInsert keeps the frame open.
            try {
                con.rollback();
            } catch (Exception ignore) {
            }
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้" + e1);
            return false;
        } finally {
            try {
                con.close();
            } catch (Exception ignore) {
            }
        }
    }
    /**
     * Value returned by countSaleDebit when the query gives no row or fails.
     */
    int countSaleDb = 0;

    /**
     * Counts the stored sale rows whose codedebit equals cd, on its own connection, which
     * try-with-resources closes.
     */
    public int countSaleDebit(String cd) {
        MySQLConnect mc = new MySQLConnect();

        try (Connection con = mc.connDB();
                PreparedStatement stm = con.prepareStatement("SELECT count(bid) FROM sale WHERE codedebit=?")) {
            stm.setString(1, cd);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                return r.getInt("count(bid)");
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้" + e1);
        }
        return countSaleDb;
    }

    /**
     * Marks the debtor row with code cd as having no sale, on its own connection outside any
     * transaction.
     */
    public void upCodeDebitSaleNo(String cd) {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();

        try {
            PreparedStatement stm = con.prepareStatement("UPDATE codedebit SET sale='NO' WHERE code=?");
            stm.setString(1, cd);
            stm.execute();
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้" + e1);
        }
    }

    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton30;
    private javax.swing.JButton jButton4;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    /**
     * Hold the dates passed in by SelectEditSale. insertSale writes them as dateth and dateeng,
     * and toSelectSale copies them out again.
     */
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel79;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane5;
    /**
     * Sale lines, 14 columns: queue, code, name, unit, the formatted price, count, discount and
     * total, rand, the same four values unformatted, and the lot with its expiry.
     */
    private javax.swing.JTable jTable1;
    /**
     * Snapshot of the stored rows (code, count, lot), filled only while a sale is loaded and read
     * by delSale and the stock checks.
     */
    private javax.swing.JTable jTable2;
    private javax.swing.JTable jTable3;
    /**
     * Search popup under jTextField5, filled by SearchData as the user types.
     */
    private javax.swing.JTable jTable5;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField10;
    private javax.swing.JTextField jTextField11;
    private javax.swing.JTextField jTextField12;
    private javax.swing.JTextField jTextField13;
    private javax.swing.JTextField jTextField14;
    /**
     * Read-only debtor code. insertSale takes codeDebit from this field.
     */
    private javax.swing.JTextField jTextField15;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JTextField jTextField5;
    private javax.swing.JTextField jTextField7;
    private javax.swing.JTextField jTextField8;
    /**
     * Bill discount entered by the user. sumAll and insertSale parse it as a number.
     */
    private javax.swing.JTextField jTextField9;
    private org.jdesktop.swingx.JXHyperlink jXHyperlink1;
    // End of variables declaration//GEN-END:variables

    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyReleased
        // Any key in the price field recomputes the selected row from all three edit fields.
        setDataNum(jTextField1, jTextField2, jTextField3);
    }//GEN-LAST:event_jTextField1KeyReleased

    private void jTextField2KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
        // setDataNum must run first, so that checkStockInTextfield reads the new count from column
        // 10.
        setDataNum(jTextField1, jTextField2, jTextField3);
        checkStockInTextfield();

    }//GEN-LAST:event_jTextField2KeyReleased

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField3ActionPerformed

    }//GEN-LAST:event_jTextField3ActionPerformed

    private void jTextField3KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField3KeyReleased
        // Same recomputation for a change in the discount field.
        setDataNum(jTextField1, jTextField2, jTextField3);
    }//GEN-LAST:event_jTextField3KeyReleased

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed

        // After confirmation, the selected row is removed. The DELETE event marks the sale
        // unsaved, and the picture label is cleared because no row is selected any more.
        int option = JOptionPane.showConfirmDialog(this,
                "!!!ข้อมูลที่เลือกจะถูกลบ.."
                + "\nต้องการลบข้อมูลที่เลือก", "ยืนยัน",
                JOptionPane.YES_NO_OPTION);

        if (option == JOptionPane.YES_OPTION) {
            //delete Row
            try {
                new ClassAboutTable().delTBL(jTable1, model1);
                jButton4.setEnabled(true);
                sumAll();
                jTextField5.requestFocusInWindow();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            jLabel1.setIcon(null);
        } else {
            jTextField5.requestFocusInWindow();
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        // Ticking or unticking the VAT box recomputes the tax and marks the sale unsaved through
        // setTax.
        setTax();
    }//GEN-LAST:event_jCheckBox1ActionPerformed

    private void jTextField5FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusGained

    }//GEN-LAST:event_jTextField5FocusGained

    private void jTextField5FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusLost

    }//GEN-LAST:event_jTextField5FocusLost

    private void jTextField5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextField5MouseClicked

    }//GEN-LAST:event_jTextField5MouseClicked

    private void jTextField5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField5ActionPerformed
        // Enter in the code field adds the trimmed code through getSale.
        getSale(jTextField5.getText().trim());
    }//GEN-LAST:event_jTextField5ActionPerformed

    private void jTextField5KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField5KeyPressed

    }//GEN-LAST:event_jTextField5KeyPressed

    private void jTextField5KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField5KeyReleased
        // An empty field hides the search popup. Any other text searches the code column and shows
        // the matches in jTable5.
        String txt = jTextField5.getText().trim();
        if (txt.isEmpty()) {
            jScrollPane5.setVisible(false);
        } else {
            new SearchData().searchData(txt, jTable5, "code", jScrollPane5);
        }
    }//GEN-LAST:event_jTextField5KeyReleased

    private void jButton30ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton30ActionPerformed
        // The OK button follows the same path as Enter in the code field.
        getSale(jTextField5.getText().trim());
    }//GEN-LAST:event_jButton30ActionPerformed

    private void jTextField11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField11ActionPerformed

    }//GEN-LAST:event_jTextField11ActionPerformed

    private void jTextField12KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField12KeyReleased

        // Typing in the bill number only marks the sale unsaved, since the field is read when the
        // sale is saved.
        jButton4.setEnabled(true);
        chkSaveData = "NO";
    }//GEN-LAST:event_jTextField12KeyReleased

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed

        int option = JOptionPane.showConfirmDialog(this,
                "!!!ข้อมูลในตารางจะถูกลบทั้งหมด..\nต้องการลบข้อมูลทั้งหมด", "ยืนยัน",
                JOptionPane.YES_NO_OPTION);

        if (option == JOptionPane.YES_OPTION) {
            try {
                jTextField5.requestFocusInWindow();
                // Removing all rows fires DELETE events, so the sale is marked unsaved, and
                // setNullComponent resets the fields once the table is empty.
                ct.removeDataAll(model1);
                jButton4.setEnabled(true);
                sumAll();

            } catch (Exception ex) {
            }
        } else {
            jTextField5.requestFocusInWindow();
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jTextField2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusLost
        // The focus handlers of the numeric fields come in pairs: ClassSet.setTextfieldBlank on
        // focus gained and ClassSet.setTextfieldZero on focus lost.
        cs.setTextfieldZero(jTextField2);
    }//GEN-LAST:event_jTextField2FocusLost

    private void jTextField2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusGained
        cs.setTextfieldBlank(jTextField2);
    }//GEN-LAST:event_jTextField2FocusGained

    private void jTextField1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusGained
        cs.setTextfieldBlank(jTextField1);
    }//GEN-LAST:event_jTextField1FocusGained

    private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
        cs.setTextfieldZero(jTextField1);
    }//GEN-LAST:event_jTextField1FocusLost

    private void jTextField12FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField12FocusLost
        cs.lostOnly(jTextField12);
    }//GEN-LAST:event_jTextField12FocusLost

    private void jTextField12FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField12FocusGained
        cs.gaindOnly(jTextField12);
    }//GEN-LAST:event_jTextField12FocusGained

    private void jTextField3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusGained
        cs.setTextfieldBlank(jTextField3);
    }//GEN-LAST:event_jTextField3FocusGained

    private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusLost
        cs.setTextfieldZero(jTextField3);
    }//GEN-LAST:event_jTextField3FocusLost

    private void jXHyperlink1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jXHyperlink1ActionPerformed
        // The link text decides the action. The cancel label set by selectTxtComment clears the
        // stored comment, and any other text stores the field's current text.
        if (jXHyperlink1.getText().equals("ยกเลิกการบันทึก")) {
            clearTxtComment();
        } else {
            updateTxtComment();
        }
    }//GEN-LAST:event_jXHyperlink1ActionPerformed

    private void jTextField2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField2ActionPerformed

    }//GEN-LAST:event_jTextField2ActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // The frame's close operation does nothing, so closing the window goes through chkExit,
        // which decides whether to save, leave or stay.
        chkExit();
    }//GEN-LAST:event_formWindowClosing

    private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased

    }//GEN-LAST:event_jTable1KeyReleased

    private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange

    }//GEN-LAST:event_jTable1PropertyChange

    private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked


    }//GEN-LAST:event_jTable1MouseClicked

    private void jTable1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable1FocusLost

    }//GEN-LAST:event_jTable1FocusLost

    private void jTable1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained

    }//GEN-LAST:event_jTable1FocusGained

    private void jTable1MouseDragged(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTable1MouseDragged

    }//GEN-LAST:event_jTable1MouseDragged

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // The cancel button goes through the same unsaved-data check as closing the window.
        chkExit();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // The save button runs the per-lot stock check and then the transactional save.
        saveInsert();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jTextField8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField8ActionPerformed

    }//GEN-LAST:event_jTextField8ActionPerformed

    private void jTextField15KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField15KeyReleased

    }//GEN-LAST:event_jTextField15KeyReleased

    private void jTextField15FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField15FocusLost

    }//GEN-LAST:event_jTextField15FocusLost

    private void jTextField15FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField15FocusGained

    }//GEN-LAST:event_jTextField15FocusGained

    private void jTextField4KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField4KeyReleased
        // setKeyZero runs before setTax parses the rate, in the same order setDataNum uses for its
        // fields.
        cs.setKeyZero(jTextField4);
        setTax();
    }//GEN-LAST:event_jTextField4KeyReleased

    private void jTextField4FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusLost

        cs.setTextfieldZero(jTextField4);
    }//GEN-LAST:event_jTextField4FocusLost

    private void jTextField4FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusGained
        cs.setTextfieldBlank(jTextField4);
    }//GEN-LAST:event_jTextField4FocusGained

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // The search popup starts hidden and is shown again by SearchData when there is text to
        // match.
        jScrollPane5.setVisible(false);
    }//GEN-LAST:event_formWindowOpened

    private void jComboBox1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jComboBox1MouseClicked

    }//GEN-LAST:event_jComboBox1MouseClicked

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed

    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboBox1PropertyChange

    }//GEN-LAST:event_jComboBox1PropertyChange

    private void jTextField14KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField14KeyReleased
        // Non-empty text switches the link to its save label, so a click stores the comment. Empty
        // text hides the link text.
        if (!jTextField14.getText().equals("")) {
            jXHyperlink1.setText("บันทึกข้อความ");
        } else {
            jXHyperlink1.setText("");
        }
        jButton4.setEnabled(true);
        chkSaveData = "NO";
    }//GEN-LAST:event_jTextField14KeyReleased

    private void jTextField14FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField14FocusLost
        cs.lostOnly(jTextField14);
    }//GEN-LAST:event_jTextField14FocusLost

    private void jTextField14FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField14FocusGained
        cs.gaindOnly(jTextField14);
    }//GEN-LAST:event_jTextField14FocusGained

    private void jTextField9KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField9KeyReleased
        // Each key in the bill discount field mirrors the value, recomputes the totals and marks
        // the sale unsaved.
        cs.setKeyZero(jTextField9);
        discountAll();
        chkSaveData = "NO";
        jButton4.setEnabled(true);
    }//GEN-LAST:event_jTextField9KeyReleased

    private void jTextField9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField9ActionPerformed

    }//GEN-LAST:event_jTextField9ActionPerformed

    private void jTextField9MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextField9MouseClicked


    }//GEN-LAST:event_jTextField9MouseClicked

    private void jTextField9FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField9FocusLost
        cs.setTextfieldZero(jTextField9);
    }//GEN-LAST:event_jTextField9FocusLost

    private void jTextField9FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField9FocusGained
        cs.setTextfieldBlank(jTextField9);
    }//GEN-LAST:event_jTextField9FocusGained


    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Opens an empty frame on the event thread. Without reciveFromSelelectEdit, rCode and
        // valueDebitOld are not set, so no sale is loaded.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new EditSaleDebit().setVisible(true);
            }
        });
    }

    /**
     * Builds every component on jPanel1. The constructor calls it first, because everything after
     * it uses these components and their models.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane5 = new javax.swing.JScrollPane();
        jTable5 = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jTextField1 = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField2 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel79 = new javax.swing.JLabel();
        jTextField7 = new javax.swing.JTextField();
        jTextField8 = new javax.swing.JTextField();
        jTextField13 = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jTextField9 = new javax.swing.JTextField();
        jTextField10 = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jTextField11 = new javax.swing.JTextField();
        jTextField5 = new javax.swing.JTextField();
        jButton30 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        jTextField4 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jTextField12 = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jTextField14 = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jXHyperlink1 = new org.jdesktop.swingx.JXHyperlink();
        jButton4 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTable2 = new javax.swing.JTable();
        jTextField15 = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTable3 = new javax.swing.JTable();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel36 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();

        // Closing the window runs formWindowClosing, whose chkExit disposes the frame unless the
        // user cancels.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("แก้ไขการขายสินค้าเงินเชื่อ");
        setMinimumSize(new java.awt.Dimension(1400, 700));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }

            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(204, 153, 255));
        // The null layout places each component at the absolute bounds set below, and a resize
        // does not move them.
        jPanel1.setLayout(null);

        jTable5.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "Title 1", "Title 2"
                }
        ));
        jScrollPane5.setViewportView(jTable5);

        jPanel1.add(jScrollPane5);
        jScrollPane5.setBounds(940, 70, 310, 270);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("แก้ไขราคาที่เลือก");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(140, 109, 200, 40);

        jTable1.setBackground(new java.awt.Color(204, 255, 204));
        // Only column 13, the lot, is editable. Everything else changes through the edit fields
        // and setValueAt.
        jTable1.setModel(new javax.swing.table.DefaultTableModel(new Object [][] { }, new String [] { "ลำดับ", "รหัส", "ชื่อ", "หน่วยนับ", "ราคา", "จำนวน", "ส่วนลด", "รวมราคา", "rand", "p", "c", "d", "t", "LotNumber:วันหมดอายุ" }) {
            boolean[] canEdit = new boolean[]{
                false, false, false, false, false, false, false, false, false, false, false, false, false, true
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];

            }
        });
        jTable1.setToolTipText("คลิกเลือกแถวในตารางเพื่อทำการแก้ไขข้อมูล");
        jTable1.setSelectionBackground(new java.awt.Color(204, 204, 255));
        // Single selection keeps one current row, which setDataNum, selectData and showPicture all
        // read through getSelectedRow.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jTable1MouseDragged(evt);
            }
        });
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTable1FocusLost(evt);
            }
        });
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(150, 150, 1200, 230);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ยกเลิก");
        jButton1.setToolTipText("เมื่อกดปุ่มนี้โปรแกรมจะทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(1160, 460, 200, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ลบทั้งหมด");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(260, 380, 160, 40);

        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        // Stays disabled until tblSelection enables it for a selected row, so its handlers only
        // run when a row is selected. The same holds for jTextField2 and jTextField3.
        jTextField1.setEnabled(false);
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField1FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField1);
        jTextField1.setBounds(340, 110, 140, 40);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("แก้ไขรายการขายสินค้าเงินเชื่อ");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(530, 10, 340, 40);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText("แก้ไขจำนวนที่เลือก");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(480, 109, 210, 40);

        jTextField2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.setEnabled(false);
        jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField2FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jTextField2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField2ActionPerformed(evt);
            }
        });
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(690, 110, 120, 40);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("วันที่");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(720, 60, 60, 30);

        jTextField3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.setEnabled(false);
        jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField3FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jTextField3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });
        jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField3);
        jTextField3.setBounds(1090, 110, 180, 40);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setText("ลบที่เลือก");
        jButton3.setToolTipText("หากต้องการลบข้อมูลให้ไปคลิกเลือกข้อมูลในตารางก่อน");
        jButton3.setEnabled(false);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(470, 380, 170, 40);

        jCheckBox1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox1.setText("ภาษีมูลค่าเพิ่ม");
        jCheckBox1.setMinimumSize(new java.awt.Dimension(120, 25));
        jCheckBox1.setOpaque(false);
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox1);
        jCheckBox1.setBounds(660, 420, 170, 37);

        jLabel79.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel79.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel79.setText("%");
        jPanel1.add(jLabel79);
        jLabel79.setBounds(910, 420, 40, 40);

        jTextField7.setEditable(false);
        jTextField7.setBackground(new java.awt.Color(102, 102, 102));
        jTextField7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField7.setForeground(new java.awt.Color(255, 255, 0));
        jTextField7.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField7.setText(".00");
        jPanel1.add(jTextField7);
        jTextField7.setBounds(950, 380, 200, 40);

        jTextField8.setEditable(false);
        jTextField8.setBackground(new java.awt.Color(51, 51, 51));
        jTextField8.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField8.setForeground(new java.awt.Color(255, 255, 0));
        jTextField8.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField8.setText(".00");
        jTextField8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField8ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField8);
        jTextField8.setBounds(950, 420, 200, 40);

        jTextField13.setEditable(false);
        jTextField13.setBackground(new java.awt.Color(102, 102, 102));
        jTextField13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField13.setForeground(new java.awt.Color(255, 255, 0));
        jTextField13.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField13.setText(".00");
        jPanel1.add(jTextField13);
        jTextField13.setBounds(950, 460, 200, 40);

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel34.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel34.setText("รวมราคาก่อนหักส่วนลด");
        jPanel1.add(jLabel34);
        jLabel34.setBounds(670, 460, 260, 40);

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel16.setText("ส่วนลดราคารวม");
        jPanel1.add(jLabel16);
        jLabel16.setBounds(590, 500, 200, 40);

        jTextField9.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField9.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField9.setText(".00");
        jTextField9.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField9FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField9FocusLost(evt);
            }
        });
        jTextField9.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextField9MouseClicked(evt);
            }
        });
        jTextField9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField9ActionPerformed(evt);
            }
        });
        jTextField9.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField9KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField9);
        jTextField9.setBounds(790, 500, 160, 40);

        jTextField10.setEditable(false);
        jTextField10.setBackground(new java.awt.Color(51, 51, 51));
        jTextField10.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField10.setForeground(new java.awt.Color(255, 255, 0));
        jTextField10.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField10.setText(".00");
        jPanel1.add(jTextField10);
        jTextField10.setBounds(950, 500, 200, 40);

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(204, 0, 51));
        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jPanel1.add(jLabel14);
        jLabel14.setBounds(710, 600, 470, 30);

        jTextField11.setEditable(false);
        jTextField11.setBackground(new java.awt.Color(153, 153, 153));
        jTextField11.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jTextField11.setForeground(new java.awt.Color(204, 0, 0));
        jTextField11.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField11.setText(".00");
        jTextField11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField11ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField11);
        jTextField11.setBounds(740, 540, 410, 50);

        jTextField5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField5.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField5FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField5FocusLost(evt);
            }
        });
        jTextField5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextField5MouseClicked(evt);
            }
        });
        jTextField5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });
        jTextField5.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField5KeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField5KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField5);
        jTextField5.setBounds(940, 30, 310, 40);

        jButton30.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton30.setText("OK");
        jButton30.setToolTipText("คลิกเพื่อทำรายการขายสินค้า");
        jButton30.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton30);
        jButton30.setBounds(1260, 30, 110, 40);

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(204, 0, 102));
        jLabel13.setText("ใส่รหัสสินค้าแล้วกด Enter");
        jPanel1.add(jLabel13);
        // Zero height keeps this label in the layout without showing it. jLabel11 and jLabel18 are
        // sized the same way.
        jLabel13.setBounds(730, 0, 400, 0);

        // The rate starts at 7 and is read-only. setTax makes it editable only while the VAT box
        // is ticked.
        jTextField4.setEditable(false);
        jTextField4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextField4.setText("7");
        jTextField4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField4FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jTextField4.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField4KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField4);
        jTextField4.setBounds(830, 420, 80, 40);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setText("ชื่อลูกหนี้");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(10, 60, 120, 30);

        jTextField12.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField12.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField12FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField12FocusLost(evt);
            }
        });
        jTextField12.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField12KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField12);
        jTextField12.setBounds(480, 60, 230, 30);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText("บิลเลขที่");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(370, 60, 120, 30);

        jTextField14.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField14.setToolTipText("ข้อความหมายเหตุจะไปปรากฎด้านล่างใบเสร็จหรือใบกำกับภาษีอย่างย่อ");
        jTextField14.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField14FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField14FocusLost(evt);
            }
        });
        jTextField14.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField14KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField14);
        jTextField14.setBounds(380, 440, 270, 40);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText("ข้อความต่อท้ายใบเสร็จ");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(160, 440, 220, 40);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("NO PICTURE");
        jLabel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.add(jLabel1);
        jLabel1.setBounds(260, 490, 220, 140);

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 0, 102));
        jLabel9.setText("รูปสินค้า");
        jLabel9.setToolTipText("คลิกเลือกรายการสินค้าในตารางด้านบน");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(170, 530, 110, 50);

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jPanel1.add(jLabel10);
        jLabel10.setBounds(780, 60, 200, 30);

        // Holds the second date from SelectEditSale. With zero height it is never visible.
        jLabel11.setText("jLabel11");
        jPanel1.add(jLabel11);
        jLabel11.setBounds(220, 30, 150, 0);

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel15.setText("รวมเงินสุทธิ/บาท");
        jPanel1.add(jLabel15);
        jLabel15.setBounds(480, 540, 250, 50);

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel17.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel17.setText("ผู้ใช้งานขณะนี้ :");
        jPanel1.add(jLabel17);
        jLabel17.setBounds(450, 600, 250, 30);

        jXHyperlink1.setText("");
        jXHyperlink1.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jXHyperlink1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jXHyperlink1ActionPerformed(evt);
            }
        });
        jPanel1.add(jXHyperlink1);
        jXHyperlink1.setBounds(130, 460, 180, 20);

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setText("บันทึกแก้ไข");
        jButton4.setToolTipText("เมื่อกดปุ่มนี้โปรแกรมจะทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
        // The save button starts disabled and is enabled by the first edit, added line or
        // deletion.
        jButton4.setEnabled(false);
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(1160, 420, 200, 40);

        jTable2.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {
                    "code", "count", "lotnumber"
                }
        ) {
            // No cell of jTable2 is editable. Its rows come only from model2.addRow in
            // selectSaleRCode.
            boolean[] canEdit = new boolean [] {
                false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setViewportView(jTable2);

        jPanel1.add(jScrollPane2);
        jScrollPane2.setBounds(130, 592, 350, 80);

        // Read-only, so the debtor of a loaded sale cannot be changed in this frame.
        jTextField15.setEditable(false);
        jTextField15.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField15.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField15FocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField15FocusLost(evt);
            }
        });
        jTextField15.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField15KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField15);
        jTextField15.setBounds(130, 20, 230, 30);

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel12.setText("รหัสลูกหนี้");
        jPanel1.add(jLabel12);
        jLabel12.setBounds(10, 20, 120, 30);

        // This empty model is replaced by loadAllPictures with a two-column picture model.
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {

                },
                new String [] {

                }
        ));
        jTable3.setToolTipText("ขายสินค้าโดยเลือกจากไฟล์รูปภาพ");
        jScrollPane3.setViewportView(jTable3);

        jPanel1.add(jScrollPane3);
        jScrollPane3.setBounds(0, 130, 150, 540);

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel18.setText("แก้ไขส่วนลดที่เลือก");
        jPanel1.add(jLabel18);
        jLabel18.setBounds(780, 100, 220, 0);

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(0, 153, 51));
        jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jPanel1.add(jLabel19);
        jLabel19.setBounds(130, 60, 250, 30);

        // Editable, so codes can be typed, and ClassSearchForComboBox fills it from the code table
        // in the constructor.
        jComboBox1.setEditable(true);
        jComboBox1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jComboBox1.setToolTipText("ชื่อและรหัสสินค้าที่มี");
        jComboBox1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }
        });
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jComboBox1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        });
        jPanel1.add(jComboBox1);
        jComboBox1.setBounds(1020, 70, 230, 35);

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel36.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel36.setText("รวมราคา");
        jPanel1.add(jLabel36);
        jLabel36.setBounds(730, 380, 200, 40);

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel20.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel20.setText("แก้ไขส่วนลดที่เลือก");
        jPanel1.add(jLabel20);
        jLabel20.setBounds(870, 110, 220, 40);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // pack sizes the frame after every component is added. The minimum size set above still
        // applies.
        pack();
    }
}

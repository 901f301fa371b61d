/*
 * Edits a cash sale that has already been saved. reciveFromSelelectEdit loads the sale's rows by
 * their random code into jTable1, the visible lines, and into jTable2, a hidden snapshot of what
 * was loaded. The user then adds products by code, search popup or picture, changes the price,
 * count or discount of the selected line, and sets VAT and a bill discount, while sumAll keeps the
 * totals current. Saving goes saveInsert, then payMoneyOrNo, then insertSale. insertSale deletes
 * the stored rows, gives their stock back and inserts the current lines in one transaction. The
 * static chkSaveData flag ("NO" means unsaved edits) and the static rCode (the sale being edited)
 * are shared state that every exit path reads.
 */
package NorsaNex;

import com.mysql.jdbc.Statement;

import java.awt.Font;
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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXHyperlink;

/**
 * The window is a JFrame with an absolute layout. All sale data lives in the table models and text
 * fields rather than in separate objects, so the columns of jTable1 are the contract that loading,
 * editing and saving share.
 */
@SuppressWarnings("unchecked")
public class EditSaleCash extends JFrame {
    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    /**
     * model1 backs jTable1 (the sale lines) and model2 backs jTable2 (the snapshot of lines as
     * loaded). model3 keeps the model jTable3 had at construction, because loadAllPictures
     * installs a new model on jTable3 rather than filling this one.
     */
    DefaultTableModel model1, model2, model3;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    TableColumn col0, col1, col2, col3, col4, col5, col6, col8, col9, col10, col11, col12, col13, col14;
    /**
     * dfComma formats the visible columns 4-7 with grouping, e.g. 1234.5 becomes "1,234.50".
     * dfNonComma formats the hidden columns 9-12, which are later read with Double.parseDouble and
     * so must carry no commas, e.g. "1234.50". Zero formats as ".00" in both, and that still
     * parses as 0.0.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    /**
     * Holds the price, count and discount that setDataNum parsed last. As statics, they are shared
     * by every instance of the window.
     */
    static double p, c, d;
    /**
     * Random code of the sale being edited. It is set by reciveFromSelelectEdit, written into
     * column 8 of new lines, and used by insertSale both to delete the stored rows and to tag the
     * reinserted ones. As a static, it keeps its value after the window is disposed.
     */
    static String rCode;
    FramAlowNum f = new FramAlowNum();
    private double ta, sumP, dis, totalInTBL;
    private BufferedImage img;
    String randC, dateTH, dateENG;
    /**
     * "NO" while the screen holds edits not yet committed, and "YES" after insertSale commits or
     * when toSelectSale leaves. chkExit and payMoneyOrNo decide whether to navigate by reading it
     * right after insertSale.
     */
    static String chkSaveData = "YES";
    double total;
    /**
     * Cell editor of column 13. selectData refills it for the selected line's product code.
     */
    JComboBox<String> lotNumberComboBox = new JComboBox<>();
    /**
     * Product code taken from the hovered picture's file name. It is set before ShowDetailGoods is
     * handed this frame.
     */
    String toCode;
    private String dateExp, rCodeEdit;
    /**
     * The four number-field callbacks check this before they recompute.
     */
    private boolean isSaving = false;

    public EditSaleCash() {
        // initComponents must run first, because every model, column and listener below uses the
        // components it creates.
        initComponents();
        model1 = (DefaultTableModel) jTable1.getModel();
        model2 = (DefaultTableModel) jTable2.getModel();
        model3 = (DefaultTableModel) jTable3.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        new SetHeaderAndFontTable().setTable(jTable4, 18);
        // The search popup jTable4 follows the text typed into jTextField5 inside jScrollPane4.
        // Choosing a row is handled by the eventEnter hook further down.
        new SearchData().tableListening(jTable4, jTextField5, jScrollPane4);
        jTable4.setShowHorizontalLines(false);
        jTable4.setShowVerticalLines(false);
        new ClassSearchForComboBox().searchingCode(jComboBox1, "code", "code", "name");

        // Columns 8-12 get width 0, which hides the random code and the raw numeric columns. They
        // stay in the model, where setDataNum, sumAll and insertSale read them.
        ct.setWidthCol(jTable1, 0, 50, col0);
        ct.setWidthCol(jTable1, 1, 120, col1);
        ct.setWidthCol(jTable1, 2, 200, col2);
        ct.setWidthCol(jTable1, 3, 150, col3);
        ct.setWidthCol(jTable1, 4, 130, col3);
        ct.setWidthCol(jTable1, 8, 0, col8);
        ct.setWidthCol(jTable1, 9, 0, col9);
        ct.setWidthCol(jTable1, 10, 0, col10);
        ct.setWidthCol(jTable1, 11, 0, col11);
        ct.setWidthCol(jTable1, 12, 0, col12);
        ct.setWidthCol(jTable1, 6, 100, col6);
        ct.setWidthCol(jTable1, 7, 160, col6);
        ct.setWidthCol(jTable1, 13, 210, col13);

        ct.setWidthCol(jTable4, 0, 100, col8);
        ct.alignCenter(jTable1, 3);
        ct.alignRight(jTable1, 4);
        ct.alignRight(jTable1, 6);
        ct.alignRight(jTable1, 7);
        ct.alignCenter(jTable1, 5);
        ct.alignCenter(jTable1, 13);
        KeyStroke keyStroke = KeyStroke.getKeyStroke(Character.valueOf(' '), 0);
        jTextField14.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, "none");
        // Selecting a line fills the three editors with its raw values through tblSelection.
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent lse) {
                tblSelection(lse);
            }
        });

        // A code picked from the search popup takes the same path as Enter in jTextField5 or the
        // OK button: it goes to getSale, which checks stock and then adds a line or increments
        // one.
        new SearchData().eventEnter(jTable4, jScrollPane4, code -> {
            getSale(code);
        });
        // With the lambda listener registered last, any change to jTable1's model runs
        // setNullComponent, and so sumAll. Totals therefore follow every cell write, row insert
        // and row removal without explicit calls.
        jTable1.getModel().addTableModelListener(e -> {
            setNullComponent();
            lotNumberComboBox.setToolTipText("คลิ๊กเพื่อเลือกรายการสินค้าที่หมดอายุ(ถ้ามี)");
        });
        // Shows the logged-in user in jLabel14. insertSale stores that text in the user column.
        new PagePWD().readUserDefault(jLabel14);
        jTextField5.requestFocusInWindow();
        f.eventAlowNum(jTextField1);
        f.eventAlowNum(jTextField2);
        f.eventAlowNum(jTextField3);
        f.eventAlowNum(jTextField4);
        f.eventAlowNum(jTextField9);

        addWindowStateListener(new WindowStateListener() {
            @Override
            public void windowStateChanged(WindowEvent e) {
                if ((e.getNewState() & JFrame.ICONIFIED) == JFrame.ICONIFIED) {
                    // เมื่อถูก Minimize ให้สั่ง setExtendedState(NORMAL) เพื่อดึงกลับขึ้นมา
                    setExtendedState(JFrame.NORMAL);

                }
            }
        });

        // Only UPDATE and DELETE events mark the screen unsaved, and only UPDATE also enables the
        // save button. The delete buttons enable it themselves.
        jTable1.getModel().addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                switch (e.getType()) {
                    case TableModelEvent.UPDATE:
                        // A first row of HEADER_ROW means a structure change. It leaves the
                        // save flag alone.
                        if (e.getFirstRow() == TableModelEvent.HEADER_ROW) {
                            // ค่าของทั้งตารางเปลี่ยน
                        } else if (e.getColumn() == TableModelEvent.ALL_COLUMNS) {
                            // กรณีที่User เลือกช่องแล้ว กด delต้องให้สามารถบันทึกข้อมูลได้
                            chkSaveData = "NO";
                            jButton4.setEnabled(true);

                        } else {
                            // ค่าของช่องเดียว ⬅ เงื่อนไขนี้จะเกิดเมื่อพิมพ์ตัวหนังสือในตาราง
                            chkSaveData = "NO";
                            jButton4.setEnabled(true);
                        }
                        break;
                    // Inserted rows leave the flag alone, so loading a sale in selectSaleRCode
                    // does not mark the screen unsaved. selectSaleCode sets the flag itself after
                    // adding a line.
                    case TableModelEvent.INSERT:
                        break;
                    case TableModelEvent.DELETE:
                        chkSaveData = "NO";
                        break;
                    default:
                        break;
                }
            }
        });
        jTable1.getModel().addTableModelListener(e -> {
            setNullComponent();
        });
        // Fills the picture column on the left from the picture folder. The hover and click
        // listeners are attached only if the folder can be listed.
        loadAllPictures(model3, jTable3);
        // Column 13 is the only editable column of jTable1, and its editor is the lot combo box.
        // Lot choices are therefore limited to what selectLotNumberForClick put there for the
        // selected product.
        col13 = jTable1.getColumnModel().getColumn(13);
        col13.setCellEditor(new DefaultCellEditor(lotNumberComboBox));
        // Changes in the price, count and discount fields recompute the selected line through
        // setDataNum. The bill discount field recomputes through discountAll. Only construction of
        // each wrapper matters; the reassigned variable itself is never read.
        AdvancedNumberTextField21 numberField = new AdvancedNumberTextField21(jTextField1,
                2, false, true, value -> {
                    if (!isSaving) {
                        setDataNum(jTextField1, jTextField2, jTextField3);
                    }
                });
        numberField = new AdvancedNumberTextField21(jTextField2,
                2, false, true, value -> {
                    if (!isSaving) {
                        setDataNum(jTextField1, jTextField2, jTextField3);
                    }
                });
        numberField = new AdvancedNumberTextField21(jTextField3,
                2, false, true, value -> {
                    if (!isSaving) {
                        setDataNum(jTextField1, jTextField2, jTextField3);
                    }
                });
        numberField = new AdvancedNumberTextField21(jTextField9,
                2, false, true, value -> {
                    if (!isSaving) {
                        discountAll();
                    }
                });

    }

    /**
     * Runs after a delete. Once the last line is gone, it zeroes the tax and discount fields,
     * unchecks VAT and disables the rate field. sumAll then shows the net total ".00", because
     * sumPrice over no rows is 0 and the discount is now 0.
     */
    private void checkTableEmpty() { //User ลบไปจนหมด
        if (jTable1.getRowCount() == 0) {
            jTextField8.setText("0.00");
            jTextField9.setText("0.00");
            jTextField10.setText("0.00");
            jCheckBox1.setSelected(false);
            jTextField4.setEnabled(false);
            sumAll();
        }
    }

    /**
     * Replaces the parameter with a fresh two-column model whose column 0 reports ImageIcon, so
     * JTable renders the icons as images. Column 1 keeps the file name for the mouse listeners.
     * The caller's model object is not changed.
     */
    private void loadAllPictures(DefaultTableModel model, JTable jt) {
        // 1. สร้าง Model ใหม่โดยระบุว่าคอลัมน์แรกคือ ImageIcon
        model = new DefaultTableModel() {
            @Override
            public Class<?> getColumnClass(int columnIndex) {
                if (columnIndex == 0) {
                    return ImageIcon.class;
                }
                return Object.class;
            }
        };

        model.setColumnCount(2);
        jt.setModel(model);

// 2. ตั้งค่า Row Height ให้พอแสดงรูป
        jt.setRowHeight(100);

        String[] columnNames = {"", ""}; // ช่อง 1 รูปภาพ, ช่อง 2 หมายเลข/ชื่อไฟล์
        model.setColumnIdentifiers(columnNames);
        // A missing or unreadable folder makes listFiles return null. The method then returns
        // before setupListeners, so the picture table has no hover or click behaviour.
        File folder = new File("d://GoodsPicture");
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        // Inside the loop, f is the picture file and not the FramAlowNum field of the same name.
        for (File f : files) {
            String imgFile = f.getName().toLowerCase();
            // The test runs on the lowercased name, so "A01.JPG" and "a01.Jpeg" pass. Files with
            // other extensions are skipped and kept.
            if (!imgFile.endsWith(".jpg") && !imgFile.endsWith(".png") && !imgFile.endsWith(".jpeg")) {
                continue;
            }
            try {
                // ImageIO.read returns null when no reader can decode the file. That case, like an
                // IOException, deletes the file from the folder through deleteBadFile.
                BufferedImage imgs = ImageIO.read(f);
                if (imgs != null) {
                    // ย่อขนาดรูปภาพ
                    Image dimg = imgs.getScaledInstance(140, 120, Image.SCALE_SMOOTH);
                    ImageIcon imageIcon = new ImageIcon(dimg);
                    model.addRow(new Object[]{imageIcon, f.getName()});
                } else {
                    deleteBadFile(f);
                }
            } catch (IOException e) {
                deleteBadFile(f);
                System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
            }
        }
        setupListeners(jt);
        jt.revalidate();
        jt.repaint();
        // Min and max width 0 hide the file-name column while keeping its value readable by
        // getValueAt.
        jt.getColumnModel().getColumn(1).setMinWidth(0);
        jt.getColumnModel().getColumn(1).setMaxWidth(0);
    }

// ฟังก์ชันลบไฟล์
    private void deleteBadFile(File f) {
        if (f.delete()) {
            System.out.println("ลบไฟล์เสีย: " + f.getName());
        } else {
            System.err.println("ลบไฟล์ไม่ได้: " + f.getName());
        }
    }

    /**
     * At most one hover window exists at a time. lastRow is the row under the mouse, and -1 when
     * the mouse is outside the table.
     */
    ShowDetailGoods detailWindow = null; // หน้าต่างแสดงรายละเอียดไม่มี
    int lastRow = -1; // จำแถวล่าสุดที่เมาส์ชี้
    /**
     * Row index that selectData read its values from.
     */
    private int rowMember;
    /**
     * Count of the last row scanned by checkStockInTBL.
     */
    double cc;
    double blePrice;
    String bleCode;
    /**
     * price is set by selectSaleCode, getTax and taxAll by setTax, and discountAll by
     * discountAll(). sumAll holds the net total from the method of the same name, and
     * toPagePayMoney passes it on as total.
     */
    static double count, price, discount, getTax, taxAll, sumPostDiscount, discountAll, sumAll;
    /**
     * Lot part, before the first colon, of the last lot string that saveInsert or updateCountCode
     * split.
     */
    String selectLot;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton30;
    private JButton jButton4;
    private JCheckBox jCheckBox1;
    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel34;
    private JLabel jLabel36;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel79;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JTable jTable1;
    private JTable jTable2;
    private JTable jTable3;
    private JTable jTable4;
    private JTextField jTextField1;
    private JTextField jTextField10;
    private JTextField jTextField11;
    private JTextField jTextField12;
    private JTextField jTextField13;
    private JTextField jTextField14;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JTextField jTextField7;
    private JTextField jTextField8;
    private JTextField jTextField9;
    private JXHyperlink jXHyperlink1;

    /**
     * Hovering over the image column opens a ShowDetailGoods window for that row's product. Moving
     * to another row or leaving the table disposes it. Clicking a row puts the product code into
     * jTextField5. The code is the file name up to its first dot, e.g. "A001.jpg" and
     * "A001.v2.png" both give "A001".
     */
    private void setupListeners(JTable jt) {
        // Listener สำหรับการขยับเมาส์เพื่อหาแถว
        jt.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                // ใช้พิกัดในการหาแถวที่เมาส์ชี้
                int row = jt.rowAtPoint(e.getPoint());
                int col = jt.columnAtPoint(e.getPoint());
                // ถ้าเมาส์เลื่อนผิดแถว ให้ปิดหน้าต่างเก่าทิ้ง
                if (row != lastRow) {
                    if (detailWindow != null) {
                        detailWindow.dispose();
                        detailWindow = null;
                    }
                    lastRow = row;
                }
                // ถ้ามีรูปภาพอยู่ในแถวนั้นๆ ให้เปิดหน้าต่าง
                if (row >= 0 && col == 0) { // ตรวจสอบว่าเมาส์อยู่ในช่องรูปรึเปล่า
                    // ดึงชื่อไฟล์จากคอลัมน์ที่ 1 (ที่คุณเก็บ f.getName() ไว้)
                    Object value = jt.getValueAt(row, 1);  // แถว,คอลัม
                    if (value != null) {
                        String fileName = value.toString();
                        String[] nameParts = fileName.split("\\.");
                        // A window is created only when none is open, so repeated mouseMoved
                        // events on the same row do not stack windows.
                        if (detailWindow == null) {
                            // toCode is set before reciveFromEditSaleCash receives this frame, so
                            // the new window can read the hovered product's code from it.
                            toCode = nameParts[0];
                            detailWindow = new ShowDetailGoods();
                            detailWindow.reciveFromEditSaleCash(EditSaleCash.this);
                            detailWindow.setVisible(true);
                        }
                    }
                }
            }
        });
        // Listener ตอนเมาส์หลุดออกจากตาราง ให้ปิดหน้าต่าง
        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent e) {
                if (detailWindow != null) {
                    detailWindow.dispose();
                    detailWindow = null;
                }
                lastRow = -1;
            }
        });
        // Uses the selected row rather than the clicked point. It only fills the code field and
        // focuses it; adding the product still needs Enter or OK, which run getSale.
        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = jt.getSelectedRow();
                if (row >= 0) {
                    String fileName = jt.getValueAt(row, 1).toString();
                    String[] nameParts = fileName.split("\\.");
                    jTextField5.setText(nameParts[0]);
                    jTextField5.requestFocusInWindow();
                }
            }
        });
    }

    /**
     * Leaves the editor for the sale selection screen. The static flag is reset first, so the next
     * EditSaleCash does not start marked as unsaved. The dates are copied into fields before
     * SelectEditSale receives this frame, presumably so it can read them.
     */
    public final void toSelectSale() {
        chkSaveData = "YES";
        dateTH = jLabel10.getText();
        dateENG = jLabel11.getText();
        SelectEditSale ses = new SelectEditSale();
        ses.reciveFromEditSaleCash(this);
        dispose();
    }

    /**
     * Leaving with unsaved changes asks whether to save. When rows exist, a second question
     * chooses between saving and paying or saving and returning. Cancel on either question skips
     * the save and the navigation; a failed save keeps the window open with the edits.
     */
    public void chkExit() {
        if (chkSaveData.equals("NO")) {
            int option = JOptionPane.showConfirmDialog(this,
                    "!!!ยังไม่ได้บันทึกข้อมูล..\nต้องการบันทึกข้อมูลหรือไม่", "ยืนยัน", JOptionPane.YES_NO_CANCEL_OPTION);
            if (option == JOptionPane.YES_OPTION) {
                // With an empty table, Yes saves at once without asking about payment. The save
                // then only deletes the stored rows and gives their stock back.
                if (jTable1.getRowCount() != 0) {
                    int option2 = JOptionPane.showConfirmDialog(this,
                            "!!!ยังไม่ได้ทำการชำระเงิน..\nต้องการชำระเงินหรือไม่", "ยืนยัน", JOptionPane.YES_NO_CANCEL_OPTION);
                    if (option2 == JOptionPane.YES_OPTION) {
                        insertSale();
                        // insertSale reports failure only by leaving chkSaveData at "NO", so
                        // navigation is checked after each call.
                        if (chkSaveData.equals("YES")) {
                            toPagePayMoney();
                            dispose();
                        }
                    } else if (option2 == JOptionPane.NO_OPTION) {
                        insertSale();
                        if (chkSaveData.equals("YES")) {
                            toSelectSale();
                            dispose();
                        }
                    }
                } else {
                    insertSale();
                    if (chkSaveData.equals("YES")) {
                        toSelectSale();
                        dispose();
                    }
                }
            } else if (option == JOptionPane.NO_OPTION) {
                // No discards the edits: nothing is written to the database before going back.
                toSelectSale();
                dispose();
            }
        } else {
            toSelectSale();
            dispose();
        }

    }

    /**
     * Entry point from SelectEditSale. It takes the chosen sale's random code and both dates,
     * loads the rows, and only then shows the window, so the first paint already holds the sale.
     */
    public void reciveFromSelelectEdit(SelectEditSale se) {
        rCode = se.rCodeTBL;
        jLabel10.setText(se.dateTH);
        jLabel11.setText(se.dateENG);
        selectSaleRCode(rCode);
        setVisible(true);
    }

    /**
     * Hands the sale to PayMoney. randC takes the random code and total the net total from the
     * last sumAll run, and both are filled before PayMoney receives this frame.
     */
    public final void toPagePayMoney() {
        dateTH = jLabel10.getText();
        randC = rCode;
        total = sumAll;
        PayMoney pm = new PayMoney();
        pm.reciveFromEditSaleCash(this);
    }

    /**
     * Recomputes the selected line from the three editor fields and writes each value twice:
     * formatted with commas into the visible columns 4-7, and without commas into the raw columns
     * 9-12. E.g. price 1200, count 2 and discount 100 give a total of 2300: "2,300.00" in column 7
     * and "2300.00" in column 12. Each write fires an UPDATE event, which marks the screen
     * unsaved.
     */
    public void setDataNum(JTextField jt1, JTextField jt2, JTextField jt3) { // ราคา จำนวน ส่วนลด
        int viewRow = jTable1.getSelectedRow();
        // Without a selected line there is nothing to update, so the fields are not parsed.
        if (viewRow < 0) {
            return;
        }
        int row = jTable1.convertRowIndexToModel(viewRow);
        cs.setKeyZero(jt1);
        cs.setKeyZero(jt2);
        cs.setKeyZero(jt3);
        p = cs.parseDoubleSafe(jt1);
        c = cs.parseDoubleSafe(jt2);
        d = cs.parseDoubleSafe(jt3);
        double totals = (p * c) - d;
        jTable1.setValueAt(dfComma.format(p), row, 4);
        jTable1.setValueAt(dfComma.format(c), row, 5);
        jTable1.setValueAt(dfComma.format(d), row, 6);
        jTable1.setValueAt(dfComma.format(totals), row, 7);

        jTable1.setValueAt(dfNonComma.format(p), row, 9);
        jTable1.setValueAt(dfNonComma.format(c), row, 10);
        jTable1.setValueAt(dfNonComma.format(d), row, 11);
        jTable1.setValueAt(dfNonComma.format(totals), row, 12);
        sumAll();
    }

    /**
     * Adds plusCount to the raw count of an existing line and recomputes its total. E.g. price 25,
     * count 2 + 1 = 3 and discount 5 give 70.0, shown as "70.00". The raw columns receive Double
     * objects instead of strings; later reads call toString and parse them, so 3.0 still reads
     * back as 3.0.
     */
    private void updatePriceInTBL(double plusCount, int row) {
        // ดึงราคาปัจจุบันจากตาราง และจำนวนที่จะเพิ่ม
        double currentPrice = Double.parseDouble(jTable1.getValueAt(row, 9).toString());
        double currentCount = Double.parseDouble(jTable1.getValueAt(row, 10).toString()) + plusCount;
        double currentDis = Double.parseDouble(jTable1.getValueAt(row, 11).toString());
// การคำนวณยอดสุทธิของแถวนั้นๆ
        totalInTBL = (currentPrice * currentCount) - currentDis;
        jTable1.setValueAt(currentPrice, row, 9);
        jTable1.setValueAt(dfComma.format(currentPrice), row, 4);
        jTable1.setValueAt(currentCount, row, 10);
        jTable1.setValueAt(dfComma.format(currentCount), row, 5);
        jTable1.setValueAt(currentDis, row, 11);
        jTable1.setValueAt(dfComma.format(currentDis), row, 6);
        jTable1.setValueAt(totalInTBL, row, 12);
        jTable1.setValueAt(dfComma.format(totalInTBL), row, 7);
// ฟังก์ชัน sumAll() จะถูกเรียกอัตโนมัติ เพราะ TableModelListener ตรวจพบการเปลี่ยนแปลง
        jTable1.setRowSelectionInterval(0, row);
    }

    /**
     * Allowed quantity = stock in the database + this product's quantity in jTable2, because that
     * quantity was deducted when the sale was first saved. E.g. stock 4 and 3 already in the sale
     * allow 7; typing 8 resets the count to 7.
     */
    private void checkStockInTextfield() {
        // Runs on every key release in the count field. It reads the selected line's raw count and
        // so assumes a line is selected, which holds because the count field is enabled only while
        // a line is selected.
        int selectRow = jTable1.getSelectedRow();
        String code = jTable1.getValueAt(selectRow, 1).toString();
        double stockInTBL = Double.parseDouble(jTable1.getValueAt(selectRow, 10).toString());
        double stock = new ClassAboutTotalGoods().stockGoods(code) + ct.savedCount(jTable2, code, null);
        // No stock at all only shows a message and clears the search field. The typed count is
        // left as it is.
        if (stock <= 0) { //ไม่มีสินค้าในสต็อก
            JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มีแล้ว");
            jTextField5.setText("");
            return;
        }
        // Too large a count is capped to the available stock in the field and in both count
        // columns. setDataNum then recomputes the line total from the fields.
        if (stock < stockInTBL) { //ยอดสั่งซื้อมากกว่ายอดในสต็อก
            JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง " + stock + " รายการเท่านั้น");
            jTextField2.setText(dfNonComma.format(stock));
            jTable1.setValueAt(stock, selectRow, 10);
            jTable1.setValueAt(dfComma.format(stock), selectRow, 5);
            setDataNum(jTextField1, jTextField2, jTextField3);
            jTextField5.setText("");
            return;
        }
    }

    /**
     * The code must be the product code. An empty code, an unknown code or one without stock stops
     * here with a message.
     */
    private void getSale(String code) { //  for เปรียบเทียบกับ table
        try {
            // The code check and both stock lookups run before the empty-code test.
            boolean chkCode = new DataMSQL().getCode(code, "code");
            double stock = new ClassAboutTotalGoods().stockGoods(code) + ct.savedCount(jTable2, code, null);
            // Quantity of this code already in the table, or 0 when no line has it.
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
            if (stock <= 0) { //ไม่มีสินค้าในสต็อก
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มี");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
                return;
            }
            // Adding one more is refused once the table already holds every available unit, i.e.
            // database stock plus this sale's own saved quantity, e.g. stock 3, 2 saved and 5 in
            // the table.
            if (stock <= stockInTBL) { //ยอดสั่งซื้อมากกว่ายอดในสต็อก
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง " + stock + " รายการเท่านั้น");
                jTextField5.requestFocusInWindow();
                jTextField5.setText("");
                return;
            }
            // A product already in the table gets one more unit on its existing line, so each code
            // appears on at most one line. A new code gets a fresh line from selectSaleCode.
            int existingRow = findProductRow(code);
            // พบรายการเดิมในตาราง ให้เพิ่มจำนวนอีก 1
            if (existingRow >= 0) {
                updatePriceInTBL(1.0, existingRow);
                sumAll();
            } else {
                selectSaleCode(code);
            }
            jTextField5.setText("");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the view index of the first line whose code equals the given one exactly, or -1 when
     * none does.
     */
    private int findProductRow(String code) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString();
            if (code.equals(codeInCol1)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the raw count of the first line with this code, or 0.0 when none has it. cc is
     * updated for each row scanned before the comparison.
     */
    private double checkStockInTBL(String code) {//  for เปรียบเทียบกับtable
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString();
            cc = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
            if (code.equals(codeInCol1)) {
                return cc;
            }
        }
        return 0.0;
    }

    /**
     * Ignores events while the selection is still adjusting, so the editors are filled once per
     * click. The delete button and the three editors are enabled exactly while a line is selected.
     */
    private void tblSelection(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        int r = jTable1.getSelectedRow();
        boolean selected = (r != -1);
        jButton3.setEnabled(selected);
        jTextField1.setEnabled(selected);
        jTextField2.setEnabled(selected);
        jTextField3.setEnabled(selected);
        // Selects the same index in jTable2 only when the snapshot has that many rows, which
        // avoids an out-of-range selection.
        if (selected && r < jTable2.getRowCount()) {
            jTable2.setRowSelectionInterval(r, r);
        }
        try {
            if (selected) {
                selectData(jTextField1, jTextField2, jTextField3, jTable1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the raw columns 9-11, not the formatted ones, into the editors, so the number fields
     * receive text without commas. E.g. "1200.00" rather than "1,200.00". It then shows the
     * product picture and reloads the lot choices for the line's code.
     */
    public void selectData(JTextField jt1, JTextField jt2, JTextField jt3, JTable jtb) throws Exception {
        rowMember = jtb.getSelectedRow();
        String pTbl = jtb.getValueAt(rowMember, 9).toString();
        String cTbl = jtb.getValueAt(rowMember, 10).toString();
        String dTbl = jtb.getValueAt(rowMember, 11).toString();
        String code = jtb.getValueAt(rowMember, 1).toString();
        jt1.setText(pTbl);
        jt2.setText(cTbl);
        jt3.setText(dTbl);
        jt1.setEnabled(true);
        jt2.setEnabled(true);
        jt3.setEnabled(true);
        showPicture();
        new ClassAboutSQL2().selectLotNumberForClick(code, lotNumberComboBox);
    }

    /**
     * Scans every row and returns the code of the last one. With no rows it returns whatever the
     * field last held, which is null at first.
     */
    public String bleCode() { // คืนรหัสสินค้าของแถวสุดท้ายในตาราง
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            bleCode = jTable1.getValueAt(i, 1).toString();
        }
        return bleCode;
    }

    /**
     * Clears the receipt comment stored in the code table row with bid 1 and empties the field.
     */
    public final void clearTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        String txtComment = "";
        jTextField14.setText("");
        try {
            Statement stm = (Statement) con.createStatement();
            stm.execute("UPDATE code SET txtcomment=\'" + txtComment + "\' WHERE bid=1");
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้" + e1);
        }
    }

    /**
     * Stores the comment field text in the code table row with bid 1 through a bound parameter, so
     * quotes in the text stay part of the value.
     */
    public final void updateTxtComment() {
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
     * Loads the stored receipt comment into the field. A non-empty comment sets the hyperlink to
     * the label that jXHyperlink1ActionPerformed reads as a request to clear it.
     */
    public final void selectTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        int tblRow = jTable1.getRowCount();
        try {
            Statement stm = (Statement) con.createStatement();
            stm.execute("SELECT * FROM code WHERE bid=1"); //1=รหัสทาง sql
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
     * Adds a new line for a product code, with count 1, no discount and total equal to the sale
     * price. E.g. price 45 gives "45.00" in columns 4, 7, 9 and 12. An unknown code adds no line,
     * yet the flag is still set to "NO" and the save button enabled.
     */
    public final void selectSaleCode(String code) {
        String lotNum = new ClassAboutSQL2().selectLotNumberForTBL(code);
        String sql = "SELECT name, unit, pricesale FROM code WHERE code = ?";
        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, code);
            try (ResultSet r = ps.executeQuery()) {
                if (r.next()) {
                    String name = r.getString("name");
                    String unit = r.getString("unit");
                    price = r.getDouble("pricesale");
// เพิ่มข้อมูลลงโมเดลด้วยค่าเริ่มต้น
                    String[] text = new String[20];
                    // The line number is one more than the value ClassAboutTable.getDesc returns
                    // for column 0.
                    text[0] = String.valueOf(new ClassAboutTable().getDesc(jTable1, 0) + 1);
                    text[1] = code;
                    text[2] = name;
                    text[3] = unit;
                    text[4] = dfComma.format(price);
                    text[5] = "1.0";
                    text[6] = ".00";
                    text[7] = dfComma.format(price);
                    text[8] = rCode;
                    text[9] = dfNonComma.format(price);
                    text[10] = "1.0";
                    text[11] = ".00";
                    text[12] = dfNonComma.format(price);
                    text[13] = lotNum;
                    model1.addRow(text);
                }
            }
            selectTxtComment();
            sumAll();
            chkSaveData = "NO";
            jButton4.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
        }
        // Sorting by column 0 descending puts the line added last at the top, where row 0 is then
        // selected. This fills the editors for it through tblSelection.
        new ClassAboutTable().sortModelDesc(model1, 0);
// จากนั้นค่อยสั่งให้แถวที่ 0 (ID ล่าสุด) ให้ถูกเลือกไว้
        if (jTable1.getRowCount() > 0) {
            jTable1.setRowSelectionInterval(0, 0);
        }
    }

    /**
     * Loads every stored row of the sale in bid order, keeping the stored line numbers. Customer,
     * bill, comment and VAT rate are set again from each row, so the last row's values stay. VAT
     * is checked when any row has a nonzero tax.
     */
    public final void selectSaleRCode(String rCode) {
        String sql = "SELECT * FROM sale WHERE randcode = ? ORDER BY bid ASC";
        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, rCode);
            try (ResultSet r = ps.executeQuery()) {
                while (r.next()) {
                    String code = r.getString("code");
                    double priceTBL = r.getDouble("price");
                    double countTBL = r.getDouble("count");
                    double discountTBL = r.getDouble("discounttbl");
                    double totals = r.getDouble("totaltbl");
                    String[] text = new String[20];
                    text[0] = r.getString("que");
                    text[1] = code;
                    text[2] = r.getString("name");
                    text[3] = r.getString("unit");
                    text[4] = dfComma.format(priceTBL);
                    text[5] = dfComma.format(countTBL);
                    text[6] = dfComma.format(discountTBL);
                    text[7] = dfComma.format(totals);
                    text[8] = rCode;
                    text[9] = dfNonComma.format(priceTBL);
                    text[10] = dfNonComma.format(countTBL);
                    text[11] = dfNonComma.format(discountTBL);
                    text[12] = dfNonComma.format(totals);
                    text[13] = new ClassAboutSQL2().selectLotForEdit(rCode, code);
                    model1.addRow(text);
                    jTextField6.setText(r.getString("namecustom"));
                    jTextField12.setText(r.getString("bill"));
                    jTextField14.setText(r.getString("comment"));
                    jTextField4.setText(String.valueOf(r.getDouble("valuetax")));
                    if (r.getDouble("tax") != 0) {
                        jCheckBox1.setSelected(true);
                        jTextField4.setEnabled(true);
                    }
                    // insertSale stores the bill discount split across rows, so summing
                    // discountall restores the whole discount. E.g. 30 over three rows is stored
                    // as 10 each and reads back as 30. The editable field gets the raw form and
                    // the display field the grouped form.
                    jTextField9.setText(dfNonComma.format(new ClassAboutSQL2().sumTotalSQLRandcode("sale", "discountall", rCode)));
                    jTextField10.setText(dfComma.format(new ClassAboutSQL2().sumTotalSQLRandcode("sale", "discountall", rCode)));

                    // jTable2 keeps a snapshot of the lines as loaded (code, count, lot). delSale
                    // uses it to give stock back, and savedCount uses it to count this sale's own
                    // quantity as available.
                    String[] text2 = new String[20];
                    text2[0] = code;
                    text2[1] = dfNonComma.format(countTBL);
                    text2[2] = new ClassAboutSQL2().selectLotForEdit(rCode, code);
                    model2.addRow(text2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้\n" + e.getMessage());
        }
        sumAll();
    }

    /**
     * Keeps the controls in step with the table. With lines, the hyperlink and VAT box are
     * enabled. With none, the editors, picture and comment are disabled and cleared and focus goes
     * back to the code field. sumAll runs in both cases.
     */
    public void setNullComponent() {
        if (jTable1.getRowCount() > 0) {
            jXHyperlink1.setEnabled(true);
            jCheckBox1.setEnabled(true);
        } else {
            jTextField14.setEnabled(false);
            jXHyperlink1.setEnabled(false);
            jCheckBox1.setEnabled(false);
            jLabel1.setIcon(null);
            jTextField1.setText("");
            jTextField1.setEnabled(false);
            jTextField2.setText("");
            jTextField2.setEnabled(false);
            jTextField3.setText("");
            jTextField3.setEnabled(false);
            jTextField11.setText(".00");
            jTextField5.requestFocusInWindow();
        }
        sumAll();
    }

    /**
     * Looks only for a ".jpg" file named after the selected code. A product whose picture is .png
     * or .jpeg shows no image here, although the picture list loads those types. The image is
     * scaled to 270x190.
     */
    public void showPicture() {
        int row = jTable1.getSelectedRow();
        String getPic = jTable1.getValueAt(row, 1).toString();
        try {
            File ff = new File("d://GoodsPicture//" + getPic + ".jpg");
            if (!ff.exists()) {
                jLabel1.setIcon(null);
            } else {
                img = ImageIO.read(new File("d://GoodsPicture//" + getPic + ".jpg"));
                Image dimg = img.getScaledInstance(270, 190, Image.SCALE_SMOOTH);
                ImageIcon imageIcon = new ImageIcon(dimg);
                jLabel1.setIcon(imageIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void sumAll() {
        double sumPAll = sumPrice(jTable1, 12);
        jTextField7.setText(dfComma.format(sumPAll));
        double taxRate = Double.parseDouble(jTextField4.getText());// ภาษี
        if (jCheckBox1.isSelected()) {
            ta = (taxRate * sumPAll) / 100.0;
        } else {
            ta = 0.0;
        }
        jTextField8.setText(dfComma.format(ta));// แสดง
        sumP = sumPAll + ta;
        jTextField13.setText(dfComma.format(sumP));
        dis = cs.parseDoubleSafe(jTextField9);
        sumAll = sumP - dis;
        jTextField11.setText(dfComma.format(sumAll));
    }

    /**
     * Adds up column n over all rows, parsing each cell's text, and returns 0 for an empty table.
     * Cells must hold plain numbers, which is why column 12 and not the comma-formatted column 7
     * is summed.
     */
    public double sumPrice(JTable tt, int n) {
        double sumPAll = 0;
        for (int i = 0; i < tt.getRowCount(); i++) {
            double sumPriceAll = Double.parseDouble(tt.getValueAt(i, n).toString());// ราคาสุทธิ
            sumPAll += sumPriceAll;
        }
        return sumPAll;
    }

    /**
     * Runs when the VAT box or rate changes. It marks the screen unsaved and shows the tax amount,
     * e.g. rate 7 on 1000 shows "70.00". The rate field is enabled only while VAT is checked, and
     * sumAll then recomputes the totals with the same rule.
     */
    public void setTax() {
        chkSaveData = "NO";
        jButton4.setEnabled(true);
        getTax = cs.parseDoubleSafe(jTextField4);// GetTax
        double sumPAll = sumPrice(jTable1, 12);
        if (jCheckBox1.isSelected()) {
            taxAll = (getTax * sumPAll) / 100.0;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEnabled(true);
        } else {
            taxAll = 0.0;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEnabled(false);
        }
        sumAll();
    }

    /**
     * Mirrors the typed bill discount into the read-only display with grouping, e.g. 1500 shows
     * "1,500.00", then recomputes the net total.
     */
    public void discountAll() {
        discountAll = cs.parseDoubleSafe(jTextField9);
        jTextField10.setText(dfComma.format(discountAll));
        sumAll();
    }

    /**
     * Runs on insertSale's connection and transaction, so a failed save rolls back the delete and
     * the stock given back here together with its inserts; an error reaches insertSale.
     */
    public void delSale(Connection con, String rCode) throws SQLException {
        try (PreparedStatement stm = con.prepareStatement("DELETE FROM sale WHERE randcode = ?")) {
            stm.setString(1, rCode);
            stm.execute();
        }
        // The jTable2 snapshot, not jTable1, decides what is given back, so lines the user removed
        // still return their full saved quantity.
        for (int i = 0; i < jTable2.getRowCount(); i++) {
            String code = jTable2.getValueAt(i, 0).toString();
            double countTBL2 = Double.parseDouble(jTable2.getValueAt(i, 1).toString());
            String lotNum = jTable2.getValueAt(i, 2).toString();
            // The lot is the text before the first colon, e.g. "L01:exp" gives "L01". A line saved
            // without a lot gives back general stock only.
            if (!lotNum.isEmpty()) {
                String[] sLot = lotNum.split(":");
                String selectLot = sLot[0];
                new ClassAboutSQL2().plusLimitLotNumber(con, code, selectLot, BigDecimal.ZERO, BigDecimal.valueOf(countTBL2));
            }
            // The two amounts are swapped relative to the deduction in insertSale, which passes
            // the count second.
            new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.valueOf(countTBL2), BigDecimal.ZERO, code, "SALE");
        }
    }

    public final void insertSale() {
        // This connection carries delSale and all inserts, and is closed in the finally block.
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        // Business name, address and phone are read once per save and copied into every inserted
        // row.
        String nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
        String address = new ClassAboutSQL().nameBusiness("address");
        String tel = new ClassAboutSQL().nameBusiness("tel");
        // The reinserted rows keep the sale's own random code, so the sale keeps its identity
        // across edits.
        rCodeEdit = rCode;
        String dateTh = jLabel10.getText();
        String dateEng = jLabel11.getText();
        // Totals are recomputed here from the raw column 12 and the fields rather than taken from
        // the displays, so the stored values follow the same formula as sumAll.
        double sumPAll = sumPrice(jTable1, 12);
        double valueTax = cs.parseDoubleSafe(jTextField4.getText());
        double taxAmount = jCheckBox1.isSelected() ? (valueTax * sumPAll) / 100.0 : 0.0;
        sumP = sumPAll + taxAmount;
        jTextField13.setText(dfComma.format(sumP));
        double billDiscount = cs.parseDoubleSafe(jTextField9.getText());
        double sumAlls = sumP - billDiscount;
        int rowCount = jTable1.getRowCount();
        // Bill discount and tax are split evenly across lines. E.g. discount 30 and tax 56 over
        // two lines store 15 and 28 per row. The pre-discount sum and the net total are repeated
        // on every row.
        double discountPerRow = billDiscount / rowCount;
        double taxPerRow = taxAmount / rowCount;
        String nameCustom = jTextField6.getText();
        String bill = jTextField12.getText();
        String comment = jTextField14.getText();
        String user = jLabel14.getText();
        String sql = "INSERT INTO sale (dateth, dateeng, namebusiness, address, tel, que, code, name, unit, price, count, discounttbl, totaltbl, totalpost, tax, valuetax, discountall, total, namecustom, bill, comment, typebuy, codedebit, user, pay, moneychange, randcode, lotnumber, dateexp, paydebit, cost) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            // Auto-commit is off only for delSale and this loop. The finally block turns it back
            // on before closing, and any exception rolls back everything done on con.
            con.setAutoCommit(false);
            // delSale runs first, so the old lines' stock is returned before the new lines deduct
            // theirs. Keeping the same product gives a net change equal only to the count
            // difference.
            delSale(con, rCode);
            for (int i = 0; i < rowCount; i++) {
                String que = jTable1.getValueAt(i, 0).toString();
                String code = jTable1.getValueAt(i, 1).toString();
                String name = jTable1.getValueAt(i, 2).toString();
                String unit = jTable1.getValueAt(i, 3).toString();
                double priceTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 9));
                double countTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 10));
                double discountTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 11));
                double totalTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 12));
                // Splits "lot:expiry" into its two parts. Text without a colon is all lot, and a
                // null cell leaves both empty, which later skips the lot deduction.
                String lot = "", expDate = "";
                Object value = jTable1.getValueAt(i, 13);
                if (value != null) {
                    String lotNum = value.toString().trim();
                    if (lotNum.contains(":")) {
                        String[] sLot = lotNum.split(":");
                        lot = sLot[0];
                        expDate = (sLot.length > 1) ? sLot[1] : "";
                    } else {
                        lot = lotNum;
                    }
                }
                // The cost is looked up per product and stored multiplied by the count, e.g. cost
                // 20 × count 3 stores 60.
                double cost = new ClassAboutSQL2().selectCostByCode(code);
                double totalCost = cost * countTBL;
                // The set calls must follow the column order of the INSERT list, one per
                // placeholder. Inserting a column means adding both the name and its set call in
                // the same place.
                int idx = 1;
                ps.setString(idx++, dateTh);
                ps.setString(idx++, dateEng);
                ps.setString(idx++, nameBusiness);
                ps.setString(idx++, address);
                ps.setString(idx++, tel);
                ps.setString(idx++, que);
                ps.setString(idx++, code);
                ps.setString(idx++, name);
                ps.setString(idx++, unit);
                ps.setDouble(idx++, priceTBL);
                ps.setDouble(idx++, countTBL);
                ps.setDouble(idx++, discountTBL);
                ps.setDouble(idx++, totalTBL);
                ps.setDouble(idx++, sumPAll);
                ps.setDouble(idx++, taxPerRow);
                ps.setDouble(idx++, valueTax);
                ps.setDouble(idx++, discountPerRow);
                ps.setDouble(idx++, sumAlls);
                ps.setString(idx++, nameCustom);
                ps.setString(idx++, bill);
                ps.setString(idx++, comment);
                // Fixed values for a cash sale: the cash type label, no debit code, and zero paid,
                // change and debit pay.
                ps.setString(idx++, "เงินสด");
                ps.setString(idx++, "");
                ps.setString(idx++, user);
                ps.setDouble(idx++, 0.0);
                ps.setDouble(idx++, 0.0);
                ps.setString(idx++, rCodeEdit);
                ps.setString(idx++, lot);
                ps.setString(idx++, expDate);
                ps.setString(idx++, "");
                ps.setDouble(idx++, totalCost);
                ps.executeUpdate();
                // Deducts this line's count from general stock and, when a lot is given, from that
                // lot, all on the same connection so a rollback also undoes these.
                new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.ZERO, BigDecimal.valueOf(countTBL), code, "SALE");
                new ClassAboutSQL2().updateTxtSaleYes(con, code);
                if (!lot.isEmpty()) {
                    new ClassAboutSQL2().plusLimitLotNumber(con, code, lot, BigDecimal.valueOf(countTBL), BigDecimal.ZERO);
                }
            }
            con.commit();
            // The flag is set back to "YES" only after the commit succeeds. A failed save leaves
            // the screen marked as unsaved, and the callers then keep the window open.
            chkSaveData = "YES";
        } catch (Exception ex) {
            // A failed rollback is ignored. The user still gets the error message and the screen
            // stays marked unsaved.
            try {
                con.rollback();
            } catch (Exception ignore) {

            }
            chkSaveData = "NO";
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้\n" + ex.getMessage());
        } finally {
            // Auto-commit is restored before close, so the connection does not keep transaction
            // mode if it is reused.
            try {
                con.setAutoCommit(true);
                con.close();
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * Gives stock back for each row of the given table that has both a code and a lot. Rows
     * missing either are skipped entirely. Each call runs without a shared connection, so a
     * failure partway through leaves earlier rows already returned.
     */
    public void updateCountCode(JTable jtb2) {
        if (jtb2 == null) {
            return;
        }
        for (int i = 0; i < jtb2.getRowCount(); i++) {
            Object codeObj = jtb2.getValueAt(i, 0);
            if (codeObj == null || codeObj.toString().trim().isEmpty()) {
                continue;
            }
            String code = codeObj.toString().trim();
            Object lotObj = jtb2.getValueAt(i, 2);
            String lotNum = (lotObj == null) ? "" : lotObj.toString().trim();
            if (lotNum.isEmpty()) {
                continue;
            }
            // The lot is the text before the first colon, and the count comes from column 1, the
            // layout of the jTable2 snapshot.
            String[] sLot = lotNum.split(":");
            selectLot = sLot[0];
            double countTBL2 = cs.parseDoubleSafe(jtb2.getValueAt(i, 1));
            new ClassAboutTotalGoods().plusAndLimitGoods(BigDecimal.valueOf(countTBL2), BigDecimal.ZERO, code, "SALE");
            new ClassAboutSQL2().plusLimitLotNumber(code, selectLot, BigDecimal.ZERO, BigDecimal.valueOf(countTBL2));
        }
    }

    /**
     * Checks lot stock for every line that has a lot before anything is written. The first
     * shortage shows a message and stops the save. E.g. a lot holding 2 from which this sale
     * already took 3 allows 5, so a count of 6 stops here.
     */
    public void saveInsert() {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Object obj = jTable1.getValueAt(i, 13);
            if (obj == null) {
                continue;
            }
            String lotNum = obj.toString().trim();
            if (lotNum.isEmpty()) {
                continue;
            }
            String[] sLot = lotNum.split(":");
            selectLot = sLot[0];
            String code = jTable1.getValueAt(i, 1).toString();
            // Lot stock is read before delSale gives this sale's old quantities back, so what this
            // sale already took from the lot is added.
            double stockLot = new ClassAboutTotalGoods().stockOneLotNumber(code, selectLot) + ct.savedCount(jTable2, code, selectLot);
            double countTBL = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
            if (stockLot < countTBL && !lotNum.equals("")) {
                JOptionPane.showMessageDialog(this,
                        "จำนวนสินค้าของ Lot ที่ "
                        + selectLot
                        + " สินค้าที่มีไม่เพียงพอ"
                        + "ต่อการจำหน่าย ซึ่ง"
                        + "ขณะนี้มีเพียง " + stockLot + "เท่านั้น");
                return;
            }
        }
        // Only when all lots pass does the save proceed, by asking whether to pay.
        payMoneyOrNo();
    }

    /**
     * Both answers save. Yes goes on to payment and No returns to sale selection; a failed save
     * stays here with the edits. With an empty table the save still runs, which removes every
     * stored row of the sale.
     */
    public void payMoneyOrNo() {
        if (jTable1.getRowCount() != 0) {
            int option = JOptionPane.showConfirmDialog(this,
                    "บันทึกข้อมูลเรียบร้อยแล้ว..\nต้องการจ่ายเงินหรือไม่", "ยืนยัน", JOptionPane.YES_NO_OPTION);
            if (option == JOptionPane.YES_OPTION) {
                insertSale();
                if (chkSaveData.equals("YES")) {
                    toPagePayMoney();
                    dispose();
                }
            } else {
                insertSale();
                if (chkSaveData.equals("YES")) {
                    toSelectSale();
                    dispose();
                }
            }
        } else {
            // The message is shown before insertSale runs. With no lines, the save removes the
            // sale's stored rows and returns their stock.
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลเรียบร้อยแล้ว");
            insertSale();
            if (chkSaveData.equals("YES")) {
                toSelectSale();
                dispose();
            }
        }
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane4 = new JScrollPane();
        jTable4 = new JTable();
        jLabel2 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jTextField2 = new JTextField();
        jLabel5 = new JLabel();
        jTextField3 = new JTextField();
        jButton3 = new JButton();
        jCheckBox1 = new JCheckBox();
        jLabel79 = new JLabel();
        jTextField7 = new JTextField();
        jTextField8 = new JTextField();
        jTextField13 = new JTextField();
        jLabel34 = new JLabel();
        jLabel16 = new JLabel();
        jTextField9 = new JTextField();
        jTextField10 = new JTextField();
        jLabel14 = new JLabel();
        jTextField11 = new JTextField();
        jTextField5 = new JTextField();
        jButton30 = new JButton();
        jLabel13 = new JLabel();
        jTextField4 = new JTextField();
        jLabel6 = new JLabel();
        jTextField6 = new JTextField();
        jTextField12 = new JTextField();
        jLabel7 = new JLabel();
        jTextField14 = new JTextField();
        jLabel8 = new JLabel();
        jLabel1 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel15 = new JLabel();
        jLabel17 = new JLabel();
        jXHyperlink1 = new JXHyperlink();
        jButton4 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTable2 = new JTable();
        jScrollPane3 = new JScrollPane();
        jTable3 = new JTable();
        jLabel12 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jLabel36 = new JLabel();

        // windowClosing runs chkExit, which disposes the frame unless Cancel keeps it open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("แก้ไขการขายสินค้าเงินสด");
        setMinimumSize(new java.awt.Dimension(1400, 700));
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }

            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(0, 153, 51));
        // A null layout means each component is placed by its own setBounds call.
        jPanel1.setLayout(null);

        // Placeholder model. SearchData fills this popup with matching codes as the user types.
        jTable4.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "Title 1", "Title 2"
                }
        ));
        jScrollPane4.setViewportView(jTable4);

        jPanel1.add(jScrollPane4);
        jScrollPane4.setBounds(860, 150, 400, 160);

        jLabel2.setFont(new Font("Tahoma", 1, 24)); // กำหนดตัวอักษร
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER); // กำหนดชิดกลาง
        jLabel2.setText("แก้ไขราคาที่เลือก");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(130, 100, 200, 29);

        jTable1.setBackground(new java.awt.Color(204, 255, 204));
        // Columns 0-7 are shown, 8 holds the random code, 9-12 hold raw price, count, discount and
        // total, and 13 holds "lot:expiry". Only column 13 can be edited in the cell, so price,
        // count and discount change only through the three editor fields.
        jTable1.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "ลำดับ", "รหัส", "ชื่อ", "หน่วยนับ", "ราคา", "จำนวน", "ส่วนลด", "รวมราคา", "rand", "p", "c", "d", "t", "Lot Number:วันหมดอายุ"
                }
        ) {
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
        // Single selection lets tblSelection, setDataNum and the delete button work on one line at
        // a time.
        jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTable1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
            @Override
            public void mouseDragged(java.awt.event.MouseEvent evt) {
                jTable1MouseDragged(evt);
            }
        });
        jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTable1FocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTable1FocusLost(evt);
            }
        });
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(170, 130, 1190, 250);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton1.setText("ยกเลิก");
        jButton1.setToolTipText("เมื่อกดปุ่มนี้โปรแกรมจะทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
        // The cancel button goes through chkExit, so unsaved edits are offered for saving before
        // leaving.
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(1180, 440, 170, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton2.setText("ลบทั้งหมด");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(240, 380, 180, 40);

        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24));
        // The price, count and discount editors start disabled and are enabled by tblSelection
        // when a line is selected.
        jTextField1.setEnabled(false);
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField1FocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField1);
        jTextField1.setBounds(330, 100, 160, 30);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("แก้ไขรายการขายสินค้าเงินสด");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(350, 0, 350, 30);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("แก้ไขจำนวนที่เลือก");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(490, 100, 220, 29);

        jTextField2.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField2.setEnabled(false);
        jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField2FocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jTextField2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField2ActionPerformed(evt);
            }
        });
        // Each key release in the count field runs the stock check.
        jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(720, 100, 150, 30);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("แก้ไขส่วนลดที่เลือก");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(870, 100, 220, 30);

        jTextField3.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField3.setEnabled(false);
        jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField3FocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jTextField3.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });
        jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField3);
        jTextField3.setBounds(1090, 100, 150, 30);

        jButton3.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton3.setText("ลบที่เลือก");
        jButton3.setToolTipText("หากต้องการลบข้อมูลให้ไปคลิกเลือกข้อมูลในตารางก่อน");
        // Starts disabled; tblSelection enables it while a line is selected.
        jButton3.setEnabled(false);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(470, 380, 190, 40);

        jCheckBox1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jCheckBox1.setText("ภาษีมูลค่าเพิ่ม");
        jCheckBox1.setMinimumSize(new java.awt.Dimension(120, 25));
        jCheckBox1.setOpaque(false);
        // Toggling VAT runs setTax, which marks the screen unsaved and enables or disables the
        // rate field.
        jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox1);
        jCheckBox1.setBounds(640, 420, 170, 40);

        jLabel79.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel79.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel79.setText("%");
        jPanel1.add(jLabel79);
        jLabel79.setBounds(890, 420, 40, 40);

        // jTextField7 shows the line sum, jTextField8 the VAT, jTextField13 the total before bill
        // discount, jTextField10 the bill discount and jTextField11 the net total. All are
        // read-only and written by sumAll, setTax and discountAll.
        jTextField7.setEditable(false);
        jTextField7.setBackground(new java.awt.Color(102, 102, 102));
        jTextField7.setFont(new Font("Tahoma", 1, 24));
        jTextField7.setForeground(new java.awt.Color(255, 255, 0));
        jTextField7.setHorizontalAlignment(JTextField.RIGHT);
        jTextField7.setText(".00");
        jPanel1.add(jTextField7);
        jTextField7.setBounds(930, 380, 220, 40);

        jTextField8.setEditable(false);
        jTextField8.setBackground(new java.awt.Color(51, 51, 51));
        jTextField8.setFont(new Font("Tahoma", 1, 24));
        jTextField8.setForeground(new java.awt.Color(255, 255, 0));
        jTextField8.setHorizontalAlignment(JTextField.RIGHT);
        jTextField8.setText(".00");
        jTextField8.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField8ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField8);
        jTextField8.setBounds(930, 420, 220, 40);

        jTextField13.setEditable(false);
        jTextField13.setBackground(new java.awt.Color(102, 102, 102));
        jTextField13.setFont(new Font("Tahoma", 1, 24));
        jTextField13.setForeground(new java.awt.Color(255, 255, 0));
        jTextField13.setHorizontalAlignment(JTextField.RIGHT);
        jTextField13.setText(".00");
        jPanel1.add(jTextField13);
        jTextField13.setBounds(930, 460, 220, 40);

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel34.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel34.setText("รวมราคาก่อนหักส่วนลด");
        jPanel1.add(jLabel34);
        jLabel34.setBounds(580, 460, 330, 40);

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel16.setText("ส่วนลดราคารวม");
        jPanel1.add(jLabel16);
        jLabel16.setBounds(570, 500, 200, 40);

        jTextField9.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField9.setHorizontalAlignment(JTextField.RIGHT);
        // The initial ".00" parses as zero, so the first sumAll subtracts no discount.
        jTextField9.setText(".00");
        jTextField9.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField9FocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField9FocusLost(evt);
            }
        });
        jTextField9.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextField9MouseClicked(evt);
            }
        });
        jTextField9.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField9ActionPerformed(evt);
            }
        });
        jTextField9.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField9KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField9);
        jTextField9.setBounds(770, 500, 160, 40);

        jTextField10.setEditable(false);
        jTextField10.setBackground(new java.awt.Color(51, 51, 51));
        jTextField10.setFont(new Font("Tahoma", 1, 24));
        jTextField10.setForeground(new java.awt.Color(255, 255, 0));
        jTextField10.setHorizontalAlignment(JTextField.RIGHT);
        jTextField10.setText(".00");
        jPanel1.add(jTextField10);
        jTextField10.setBounds(930, 500, 220, 40);

        jLabel14.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel14.setForeground(new java.awt.Color(255, 0, 51));
        jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel14);
        jLabel14.setBounds(720, 600, 470, 30);

        jTextField11.setEditable(false);
        jTextField11.setBackground(new java.awt.Color(153, 153, 153));
        jTextField11.setFont(new Font("Tahoma", 1, 36));
        jTextField11.setForeground(new java.awt.Color(204, 0, 0));
        jTextField11.setHorizontalAlignment(JTextField.RIGHT);
        jTextField11.setText(".00");
        jTextField11.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField11ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField11);
        jTextField11.setBounds(720, 540, 430, 50);

        jTextField5.setFont(new java.awt.Font("Tahoma", 1, 24));
        jTextField5.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField5FocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField5FocusLost(evt);
            }
        });
        jTextField5.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextField5MouseClicked(evt);
            }
        });
        // Enter in the code field runs getSale with the trimmed text, just like the OK button.
        jTextField5.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });
        jTextField5.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextField5KeyPressed(evt);
            }

            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField5KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField5);
        jTextField5.setBounds(850, 30, 400, 40);

        jButton30.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton30.setText("OK");
        jButton30.setToolTipText("คลิกเพื่อทำรายการขายสินค้า");
        jButton30.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton30);
        jButton30.setBounds(1260, 30, 110, 40);

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel13.setForeground(new java.awt.Color(204, 0, 102));
        jLabel13.setText("ใส่รหัสสินค้าแล้วกด Enter");
        jPanel1.add(jLabel13);
        jLabel13.setBounds(850, 0, 390, 30);

        jTextField4.setFont(new Font("Tahoma", 1, 24));
        jTextField4.setHorizontalAlignment(JTextField.CENTER);
        // The VAT rate defaults to 7 and stays disabled until the VAT box is checked.
        jTextField4.setText("7");
        jTextField4.setEnabled(false);
        jTextField4.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField4FocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jTextField4.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField4KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField4);
        jTextField4.setBounds(810, 420, 80, 40);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 24)); // กำหนดตัวอักษร
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER); // กำหนดชิดกลาง
        jLabel6.setText("ข้อมูลวันที่");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(10, 10, 130, 40);

        jTextField6.setFont(new Font("Tahoma", 1, 24));
        // The customer name field starts disabled. selectSaleRCode fills it from the stored rows,
        // and insertSale writes it back unchanged unless it is edited.
        jTextField6.setEnabled(false);
        jTextField6.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField6FocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField6FocusLost(evt);
            }
        });
        jTextField6.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField6KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField6);
        jTextField6.setBounds(120, 50, 240, 30);

        jTextField12.setFont(new Font("Tahoma", 1, 24));
        jTextField12.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField12FocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField12FocusLost(evt);
            }
        });
        jTextField12.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField12KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField12);
        jTextField12.setBounds(490, 50, 230, 30);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24)); // กำหนดตัวอักษร
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER); // กำหนดชิดกลาง
        jLabel7.setText("บิลเลขที่");
        jPanel1.add(jLabel7);
        jLabel7.setBounds(370, 50, 120, 30);

        jTextField14.setFont(new Font("Tahoma", 1, 24));
        jTextField14.setToolTipText("ข้อความหมายเหตุจะไปปรากฎด้านล่างใบเสร็จหรือใบกำกับภาษีอย่างย่อ");
        // The receipt comment starts disabled; setNullComponent disables it again when the table
        // empties.
        jTextField14.setEnabled(false);
        jTextField14.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField14FocusGained(evt);
            }

            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField14FocusLost(evt);
            }
        });
        jTextField14.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField14KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField14);
        jTextField14.setBounds(380, 440, 250, 40);

        jLabel8.setFont(new Font("Tahoma", 1, 18));
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setText("ข้อความต่อท้ายใบเสร็จ");
        jPanel1.add(jLabel8);
        jLabel8.setBounds(180, 440, 190, 40);

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("NO PICTURE");
        jLabel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.add(jLabel1);
        jLabel1.setBounds(300, 490, 220, 150);

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel9.setForeground(new java.awt.Color(255, 0, 102));
        jLabel9.setText("รูปสินค้า");
        jLabel9.setToolTipText("คลิกเลือกรายการสินค้าในตารางด้านบน");
        jPanel1.add(jLabel9);
        jLabel9.setBounds(190, 510, 90, 30);

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel10.setForeground(new java.awt.Color(204, 0, 0));
        jPanel1.add(jLabel10);
        jLabel10.setBounds(140, 10, 220, 40);

        jLabel11.setText("jLabel11");
        jPanel1.add(jLabel11);
        // Zero height hides the label. It still holds the English date that insertSale stores as
        // dateeng.
        jLabel11.setBounds(220, 30, 150, 0);

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("รวมเงินสุทธิ/บาท");
        jPanel1.add(jLabel15);
        jLabel15.setBounds(460, 540, 250, 50);

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel17.setText("ผู้ใช้งานขณะนี้ :");
        jPanel1.add(jLabel17);
        jLabel17.setBounds(460, 600, 250, 30);

        jXHyperlink1.setText("");
        jXHyperlink1.setFont(new java.awt.Font("Tahoma", 1, 18));
        jXHyperlink1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jXHyperlink1ActionPerformed(evt);
            }
        });
        jPanel1.add(jXHyperlink1);
        jXHyperlink1.setBounds(130, 460, 200, 30);

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 24));
        jButton4.setText("บันทึกแก้ไข");
        jButton4.setToolTipText("เมื่อกดปุ่มนี้โปรแกรมจะทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
        // The save button stays disabled until an edit enables it, so an untouched sale cannot be
        // saved again.
        jButton4.setEnabled(false);
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(1180, 390, 170, 40);

        // The snapshot table keeps code, count and lot per loaded line. Its scroll pane has zero
        // height, so it never shows; delSale and savedCount read it.
        jTable2.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "code", "count", "lotnumber"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                false, false, false
            };

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        jTable2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane2.setViewportView(jTable2);

        jPanel1.add(jScrollPane2);
        jScrollPane2.setBounds(80, 560, 210, 0);

        // This empty model is replaced by loadAllPictures in the constructor.
        jTable3.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{

                },
                new String[]{

                }
        ));
        jTable3.setToolTipText("ขายสินค้าโดยเลือกจากไฟล์รูปภาพ");
        jScrollPane3.setViewportView(jTable3);

        jPanel1.add(jScrollPane3);
        jScrollPane3.setBounds(0, 130, 170, 520);

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 24)); // กำหนดตัวอักษร
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER); // กำหนดชิดกลาง
        jLabel12.setText("ชื่อลูกค้า");
        jPanel1.add(jLabel12);
        jLabel12.setBounds(10, 50, 100, 30);

        jComboBox1.setEditable(true);
        jComboBox1.setFont(new java.awt.Font("Tahoma", 1, 24));
        jComboBox1.setToolTipText("ชื่อและรหัสสินค้าที่มี");
        jComboBox1.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }
        });
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jComboBox1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            @Override
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        });
        jPanel1.add(jComboBox1);
        jComboBox1.setBounds(850, 60, 400, 35);

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 24));
        jLabel36.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel36.setText("รวมราคา");
        jPanel1.add(jLabel36);
        jLabel36.setBounds(780, 380, 130, 40);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyReleased
    }//GEN-LAST:event_jTextField1KeyReleased

    private void jTextField2KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
        // Checks the typed count against stock plus this sale's saved quantity on every key
        // release.
        checkStockInTextfield();
    }//GEN-LAST:event_jTextField2KeyReleased

    private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField3ActionPerformed
    }//GEN-LAST:event_jTextField3ActionPerformed

    private void jTextField3KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField3KeyReleased
    }//GEN-LAST:event_jTextField3KeyReleased

    /**
     * Deletes the selected line after confirmation. DELETE events mark the screen unsaved, and
     * checkTableEmpty resets tax and discount once the last line is gone.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        int option = JOptionPane.showConfirmDialog(this,
                "!!!ข้อมูลที่เลือกจะถูกลบ..\nต้องการลบข้อมูลที่เลือก", "ยืนยัน", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            try {
                new ClassAboutTable().delTBL(jTable1, model1);
                jButton4.setEnabled(true);
                sumAll();
                jTextField5.requestFocusInWindow();
                checkTableEmpty();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Clears the picture whether or not the delete succeeded, because the selection no
            // longer points at the shown product.
            jLabel1.setIcon(null);
        } else {
            jTextField5.requestFocusInWindow();
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        setTax();
    }//GEN-LAST:event_jCheckBox1ActionPerformed


    private void jTextField5FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusGained
    }//GEN-LAST:event_jTextField5FocusGained

    private void jTextField5FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusLost
    }//GEN-LAST:event_jTextField5FocusLost

    private void jTextField5MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jTextField5MouseClicked
    }//GEN-LAST:event_jTextField5MouseClicked

    private void jTextField5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField5ActionPerformed
        getSale(jTextField5.getText().trim());
    }//GEN-LAST:event_jTextField5ActionPerformed

    private void jTextField5KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField5KeyPressed
    }//GEN-LAST:event_jTextField5KeyPressed

    /**
     * An empty code field hides the search popup. Any other text searches codes and shows matches
     * in jTable4.
     */
    private void jTextField5KeyReleased(java.awt.event.KeyEvent evt) {// GEN-FIRST:event_jTextField5KeyReleased
        String txt = jTextField5.getText().trim();
        if (txt.isEmpty()) {
            jScrollPane4.setVisible(false);
        } else {
            new SearchData().searchData(txt, jTable4, "code", jScrollPane4);
        }
    }// GEN-LAST:event_jTextField5KeyReleased

    private void jButton30ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton30ActionPerformed
        getSale(jTextField5.getText().trim());
    }//GEN-LAST:event_jButton30ActionPerformed

    /**
     * A changed rate is normalised by cs.setKeyZero before setTax recomputes the tax and totals.
     */
    private void jTextField4KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField4KeyReleased
        cs.setKeyZero(jTextField4);
        setTax();
    }//GEN-LAST:event_jTextField4KeyReleased

    private void jTextField11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField11ActionPerformed
    }//GEN-LAST:event_jTextField11ActionPerformed

    /**
     * Removes every line after confirmation. An exception here is swallowed without a message.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        int option = JOptionPane.showConfirmDialog(this,
                "!!!ข้อมูลในตารางจะถูกลบทั้งหมด..\nต้องการลบข้อมูลทั้งหมด", "ยืนยัน", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            try {
                jTextField5.requestFocusInWindow();
                ct.removeDataAll(model1);
                jButton4.setEnabled(true);
                checkTableEmpty();
            } catch (Exception e) {
            }
        } else {
            jTextField5.requestFocusInWindow();
        }   //GEN-LAST:event_jButton2ActionPerformed
    }

    /**
     * The numeric editors are blanked on focus gain and restored by cs on focus loss, which lets a
     * value be typed over without first deleting it.
     */
    private void jTextField2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusLost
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

    private void jTextField3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusGained
        cs.setTextfieldBlank(jTextField3);
    }//GEN-LAST:event_jTextField3FocusGained

    private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusLost
        cs.setTextfieldZero(jTextField3);
    }//GEN-LAST:event_jTextField3FocusLost

    private void jTextField4FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusGained
        cs.setTextfieldBlank(jTextField4);
    }//GEN-LAST:event_jTextField4FocusGained

    private void jTextField4FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusLost
        cs.setTextfieldZero(jTextField4);
    }//GEN-LAST:event_jTextField4FocusLost

    /**
     * The hyperlink's label selects the action: the label set by selectTxtComment clears the
     * stored comment, and any other label saves the current text.
     */
    private void jXHyperlink1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jXHyperlink1ActionPerformed
        if (jXHyperlink1.getText().equals("ยกเลิกการบันทึก")) {
            clearTxtComment();
        } else {
            updateTxtComment();
        }
    }//GEN-LAST:event_jXHyperlink1ActionPerformed

    private void jTextField2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField2ActionPerformed
    }//GEN-LAST:event_jTextField2ActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Closing the window goes through the same unsaved-changes check as the cancel button.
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
        chkExit();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jTextField8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField8ActionPerformed
    }//GEN-LAST:event_jTextField8ActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // The search popup stays hidden until the first key release in the code field shows it.
        jScrollPane4.setVisible(false);
    }//GEN-LAST:event_formWindowOpened

    private void jComboBox1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jComboBox1MouseClicked
    }//GEN-LAST:event_jComboBox1MouseClicked

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboBox1PropertyChange

    }//GEN-LAST:event_jComboBox1PropertyChange

    /**
     * Typing a comment sets the hyperlink to its save label, or empties the label when the text is
     * empty. It also marks the screen unsaved.
     */
    private void jTextField14KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField14KeyReleased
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

    /**
     * Editing the bill number marks the screen unsaved and enables saving.
     */
    private void jTextField12KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField12KeyReleased
        jButton4.setEnabled(true);
        chkSaveData = "NO";
    }//GEN-LAST:event_jTextField12KeyReleased

    private void jTextField12FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField12FocusLost
        cs.lostOnly(jTextField12);
    }//GEN-LAST:event_jTextField12FocusLost

    private void jTextField12FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField12FocusGained
        cs.gaindOnly(jTextField12);
    }//GEN-LAST:event_jTextField12FocusGained

    private void jTextField6KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField6KeyReleased
        jButton4.setEnabled(true);
        chkSaveData = "NO";
    }//GEN-LAST:event_jTextField6KeyReleased

    private void jTextField6FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusLost
        cs.lostOnly(jTextField6);
    }//GEN-LAST:event_jTextField6FocusLost

    private void jTextField6FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusGained
        cs.gaindOnly(jTextField6);
    }//GEN-LAST:event_jTextField6FocusGained

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // Saving starts with the lot stock check in saveInsert and only then asks about payment
        // and writes.
        saveInsert();
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Marks the screen unsaved. The new discount reaches the totals through the number-field
     * callback that calls discountAll.
     */
    private void jTextField9KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextField9KeyReleased
        cs.setKeyZero(jTextField9);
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
     * Opens the editor alone, without reciveFromSelelectEdit. No sale is loaded, and rCode keeps
     * whatever value it already had, null in a fresh JVM.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new EditSaleCash().setVisible(true);
            }
        });
    }

}

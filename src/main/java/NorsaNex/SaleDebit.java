/*
 * Runs a maximised Swing screen that builds a sale charged to a debtor code from the codedebit
 * table and records it in MySQL. Goods codes come from the code field (Enter or OK) or a chosen
 * search result, and a click on the picture strip fills that field; getSale checks stock and
 * either raises the count of a row already in jTable1 or adds a new row through selectSaleCode.
 * Every change to the table model flows through setNullComponent and sumAll into the total fields
 * and the customer display. Each row keeps comma-formatted text in columns 4–7 for display and
 * plain numbers in columns 9–12, which the arithmetic reads back. Saving runs checkInsertSale,
 * then saveInsert's per-lot stock check, then insertSale, which writes the balance update, one
 * sale row per item and the stock and lot updates in a single transaction. A committed bill sets
 * the static save flag to "YES", so the next code passed to toSale clears the table and starts a
 * new bill.
 */
package NorsaNex;

import com.mysql.jdbc.Statement;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Image;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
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
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXHyperlink;

/**
 * Every handler below, database work included, runs on the Swing event thread, so the window does
 * not repaint or take input until each call returns.
 */
public class SaleDebit extends JFrame {

    ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
    /**
     * jTable1's model. Its fourteen columns, as filled by selectSaleCode: 0 line number, 1 goods
     * code, 2 name, 3 unit, 4–7 price, count, discount and line total as comma text, 8 the rCode
     * current when the row was added, 9–12 the same four values as plain numbers, 13 the lot text
     * in the form lot:expiry.
     */
    DefaultTableModel model1;
    DefaultTableModel model2;
    ClassAboutTable ct = new ClassAboutTable();
    ClassSet cs = new ClassSet();
    TableColumn col0, col1, col2, col3, col4, col5, col6, col7, col8, col9, col10, col11, col12, col13, col14;
    /**
     * dfComma is for display, dfNonComma for the hidden columns that are parsed back: 1234.5
     * becomes "1,234.50" and "1234.50". Double.parseDouble rejects the comma, so only the second
     * form may go into columns 9–12. Both patterns print zero as ".00", which parseDouble still
     * reads as 0.0.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    /**
     * The price, count and discount last read by setDataNum from the three edit fields. Being
     * static, they are shared by every SaleDebit window in the process, not only this one.
     */
    static double p, c, d;
    /**
     * Replaced with a new random id in selectTxtComment, selectSaleCode and insertSale. Column 8
     * of a row keeps the value current when that row was added, while the randcode column in the
     * database gets the one insertSale draws for the whole bill.
     */
    static String rCode;
    FramAlowNum f = new FramAlowNum();
    /**
     * ta, sumP and dis are the tax, pre-discount total and bill discount from the last sumAll or
     * insertSale run; totalInTBL is the last line total worked out by updatePriceInTBL.
     */
    private double ta, sumP, dis, totalInTBL;
    private BufferedImage img;
    double total;
    String randC;
    /**
     * Editor for column 13, the only cell of jTable1 the user can edit directly. selectData
     * refills it through selectLotNumberForClick with the selected row's code every time the
     * selection changes.
     */
    JComboBox<String> lotNumberComboBox = new JComboBox<>();
    /**
     * selectLot is written by saveInsert for its shortage message. insertSale declares locals with
     * these same two names, so it never reads these fields.
     */
    private String selectLot, dateExp;
    /**
     * The second window that mirrors the rows and the bill total. It is assigned late in the
     * constructor, and the windowClosed listener disposes it together with this frame.
     */
    private final CustomDisplay customerDisplay;
    /**
     * True only while saveInsert runs. The four number-field callbacks registered in the
     * constructor return at once while it is set, so no row or discount is recomputed in the
     * middle of a save.
     */
    private boolean isSaving = false;

    /**
     * Order matters here: initComponents creates every widget, the models are cast from the tables
     * it configured, and customerDisplay has to exist before anything changes jTable1's model,
     * because the model listener added below ends in sumAll, which calls
     * customerDisplay.updateSumTotal.
     */
    public SaleDebit() {
        initComponents();
        // The frame is maximised and shown before the rest of the setup, so it is already on
        // screen while the search wiring, pictures and database values below are loaded.
        this.setExtendedState(JFrame.MAXIMIZED_BOTH);
        this.setVisible(true);
        jXDatePicker1.setFormats(new String[]{"dd/M/yyyy"});
        // These casts rely on initComponents having given both tables a DefaultTableModel.
        // jTable2's model is replaced again later by loadAllPictures.
        model1 = (DefaultTableModel) jTable1.getModel();
        model2 = (DefaultTableModel) jTable2.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 18);
        new SetHeaderAndFontTable().setTable(jTable4, 18);
        // Typing in jTextField5 fills jTable4 (see jTextField5KeyReleased). This call ties that
        // result table to the field and its scroll pane, and eventEnter below routes a chosen
        // result's code into toSale.
        new SearchData().tableListening(jTable4, jTextField5, jScrollPane4);
        new ClassSearchForComboBox().searchingCode(jComboBox2, "codedebit", "code", "name");
        jTable4.setShowHorizontalLines(false);
        jTable4.setShowVerticalLines(false);
        new ClassSearchForComboBox().searchingCode(jComboBox1, "code", "code", "name");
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
        ct.setWidthCol(jTable1, 7, 160, col7);
        ct.setWidthCol(jTable1, 13, 210, col13);
        ct.setWidthCol(jTable1, 6, 100, col6);
        ct.setWidthCol(jTable1, 7, 180, col7);
        ct.setWidthCol(jTable1, 13, 250, col13);
        ct.setWidthCol(jTable4, 0, 100, col8);
        // Fills jLabel14, whose text insertSale later stores as the user column of every sale row.
        new PagePWD().readUserDefault(jLabel14);
        ct.alignCenter(jTable1, 3);
        ct.alignRight(jTable1, 4);
        ct.alignRight(jTable1, 6);
        ct.alignRight(jTable1, 7);
        ct.alignCenter(jTable1, 5);
        ct.alignCenter(jTable1, 13);

        KeyStroke keyStroke = KeyStroke.getKeyStroke(Character.valueOf(' '), 0);
        jTextField14.getInputMap(JComponent.WHEN_FOCUSED).put(keyStroke, "none");

        // Every selection change, including the ones made in code by updatePriceInTBL and
        // selectSaleCode, reloads the edit fields through tblSelection.
        jTable1.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent lse) {
                tblSelection(lse);
            }
        });

        // Picking a search result sends its code down the same path as typing the code and
        // pressing Enter.
        new SearchData().eventEnter(jTable4, jScrollPane4, (code) -> {
            toSale(code);
        });

        // Any model change, whether a row is added or removed or a single cell is written, runs
        // setNullComponent, which ends in sumAll. setDataNum and updatePriceInTBL write eight
        // cells each, so the totals are recomputed after every one of those writes as well as once
        // at their end.
        jTable1.getModel().addTableModelListener(e -> {
            setNullComponent();
        });
        // The dispatcher is registered with the application-wide focus manager, so it sees key
        // presses in every window, not only this frame. The jButton1.isEnabled() test limits
        // saving to times when this frame's save button is enabled. It is removed again when the
        // frame is disposed (see the windowClosed listener below).
        KeyEventDispatcher f7Dispatcher = new KeyEventDispatcher() {
            @Override
            public boolean dispatchKeyEvent(KeyEvent e) {
                // Returning false lets the key reach the focused component as usual.
                if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_F7 && jButton1.isEnabled()) {   // F7 เพื่อบันทึกข้อมูล
                    // F7 takes the same route as the save button: checkInsertSale validates the
                    // debtor code before anything is written.
                    checkInsertSale();
                }
                return false;
            }
        };
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(f7Dispatcher);
        // Exit, switch and window close all dispose this frame: its F7 watcher and its customer
        // display go with it.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(f7Dispatcher);
                customerDisplay.dispose();
            }
        });
        // Focus starts in the goods-code field, where every sale begins.
        jTextField5.requestFocusInWindow();
        f.eventAlowNum(jTextField1);
        f.eventAlowNum(jTextField2);
        f.eventAlowNum(jTextField3);
        f.eventAlowNum(jTextField4);
        f.eventAlowNum(jTextField9);     // ส่วนลด
        jXDatePicker1.setDate(new java.util.Date()); // the picker starts empty; the dates below need today
        // jLabel10 and jLabel11 have zero height (see their bounds in initComponents). After these
        // calls their text is what insertSale stores as dateeng and dateth.
        cdt.showDate(jXDatePicker1, jLabel10);
        cdt.showDateTH(jXDatePicker1, jLabel11);
        // Minimising is undone at once. An iconified state is turned into NORMAL, which also drops
        // the maximised state set at the top of the constructor.
        addWindowStateListener(new WindowStateListener() {
            public void windowStateChanged(WindowEvent e) {
                if ((e.getNewState() & JFrame.ICONIFIED) == JFrame.ICONIFIED) {
                    setExtendedState(JFrame.NORMAL);
                }
            }
        });
        // The VAT rate comes from the database and replaces the field's designer text. sumAll and
        // setTax read this field with Double.parseDouble, so it has to hold a plain number or they
        // throw NumberFormatException.
        jTextField4.setText(new ClassAboutSQL().valueTax());        // ดึงข้อมูลภาษี
        // Column 13 edits through the lot combo box; per canEdit in initComponents it is the only
        // editable column.
        col13 = jTable1.getColumnModel().getColumn(13);
        col13.setCellEditor(new DefaultCellEditor(lotNumberComboBox));
        // The picture strip is filled once, here. Pictures added to the folder afterwards appear
        // only in a newly opened SaleDebit.
        loadAllPictures(model2, jTable2);
        // Under the panel's null layout, size alone decides whether jLabel19 is seen: 0×0 hides it
        // here, and insertSale enlarges it after a successful save.
        jLabel19.setSize(0, 0);
        customerDisplay = new CustomDisplay();
        // The display window is always created and always sent updates; the setting read here only
        // decides whether it is made visible.
        boolean chkOpenCustomerDisplay = new ClassAboutSQL2().chkCustDisplay();
        if (chkOpenCustomerDisplay) {
            customerDisplay.setVisible(true);
        }

         // The price, count and discount fields all report a finished value to the same action, so
         // changing any one of them rewrites the whole selected row from all three fields.
         AdvancedNumberTextField21 numberField = new AdvancedNumberTextField21(jTextField1, 2,false,true, value -> {
            // هذا الكود سيُنفذ عند اكتمال الكتابة
            if(isSaving) return;
            setDataNum(jTextField1,jTextField2,jTextField3);                     //อัพเดทลงตาราง
    

    });
    numberField=new AdvancedNumberTextField21(jTextField2, 2,false,true, value -> {
            // هذا الكود سيُنفذ عند اكتمال الكتابة
            if(isSaving) return;
            setDataNum(jTextField1,jTextField2,jTextField3);                     //อัพเดทลงตาราง
    

    });
    numberField=new AdvancedNumberTextField21(jTextField3, 2,false,true, value -> {
            // هذا الكود سيُنفذ عند اكتمال الكتابة
            if(isSaving) return;
            setDataNum(jTextField1,jTextField2,jTextField3);                     //อัพเดทลงตาราง
    

    });
    // The bill-discount field goes to discountAll instead, which only changes the totals and
    // leaves every row as it is.
    numberField=new AdvancedNumberTextField21(jTextField9, 2,false,true, value -> {
            // هذا الكود سيُنفذ عند اكتمال الكتابة
            if(isSaving) return;
            discountAll();                    //ลดราคา
    

    });
    }

    /**
     * Called after rows are deleted or cleared, and only acts on an empty table: tax, discount and
     * discount display go back to 0.00, the saved banner is hidden, VAT is unticked and its rate
     * field disabled, then sumAll recomputes the zeros.
     */
    private void checkTableEmpty() {
        if (jTable1.getRowCount() == 0) {
            jTextField8.setText("0.00");
            jTextField9.setText("0.00");
            jTextField10.setText("0.00");
            jLabel19.setSize(0, 0);
            jCheckBox1.setSelected(false);
            jTextField4.setEnabled(false);
            sumAll();
        }
    }

    /**
     * Builds the picture strip in jTable2 from the pictures folder. The parameter is replaced at
     * once by a fresh model whose column 0 reports ImageIcon.class, which makes JTable's default
     * renderer draw the icon instead of its toString text. Column 1 holds the file name and is
     * squeezed to width 0 at the end, but setupListeners still reads it to get the goods code.
     */
    private void loadAllPictures(DefaultTableModel model, JTable jt) {
        model = new DefaultTableModel() {
            @Override
            public Class<?> getColumnClass(int columnIndex) {
                if (columnIndex == 0) {
                    return ImageIcon.class;
                } else {
                    return Object.class;
                }
            }
        };
        model.setColumnCount(2);
        jt.setModel(model);
        jt.setRowHeight(100);
        model.setColumnIdentifiers(new Object[]{"", ""});
        File folder = new File("d://GoodsPicture");
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing or is not a directory. Returning here
        // also skips setupListeners and the hiding of column 1, so the strip then has no hover or
        // click behaviour.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // The name is lower-cased before the test, so "A1.JPG" passes. Files with other
            // extensions are ignored, not deleted.
            if (f.getName().toLowerCase().endsWith(".jpg")
                    || f.getName().toLowerCase().endsWith(".png")
                    || f.getName().toLowerCase().endsWith(".jpeg")) {
                try {
                    BufferedImage imgs = ImageIO.read(f);
                    // ImageIO.read returns null when no installed reader can decode the file. Such
                    // a file, like one that throws IOException, is deleted from disk through
                    // deleteBadFile.
                    if (imgs == null) {
                        deleteBadFile(f);
                    } else {
                        Image dimg = imgs.getScaledInstance(140, 120, Image.SCALE_SMOOTH);
                        ImageIcon imageIcon = new ImageIcon(dimg);
                        model.addRow(new Object[]{imageIcon, f.getName()});
                    }

                } catch (IOException e) {
                    deleteBadFile(f);
                    System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
                }
            }
        }
        setupListeners(jt);
        jt.revalidate();
        jt.repaint();
        jt.getColumnModel().getColumn(1).setMinWidth(0);
        jt.getColumnModel().getColumn(1).setMaxWidth(0);
    }

    /**
     * File.delete returns false when the file could not be removed. That case is only logged, and
     * loading carries on with the next file.
     */
    private void deleteBadFile(File f) {
        if (f.delete()) {
            System.out.println("ลบไฟล์เสีย: " + f.getName());
        } else {
            System.err.println("ลบไฟล์ไม่ได้: " + f.getName());
        }
    }

    /**
     * detailWindow is the hover pop-up for the picture strip; at most one is open, and it is
     * closed whenever the mouse moves to another row or leaves the table. lastRow is the strip row
     * last under the mouse, -1 for none. toCode is set to the hovered goods code just before a
     * pop-up is created and handed this frame.
     */
    ShowDetailGoods detailWindow = null;
    int lastRow = -1;
    String toCode;
    private int rowMember;

    /**
     * Attaches the hover and click behaviour of the picture strip. The goods code is the file name
     * in column 1 cut at its first dot: "A100.jpg" gives "A100", and "A.1.jpg" gives only "A".
     */
    private void setupListeners(JTable jt) {
        jt.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent e) {
                int row = jt.rowAtPoint(e.getPoint());
                int col = jt.columnAtPoint(e.getPoint());
                // Moving to a different row, including below the last row where rowAtPoint gives
                // -1, closes the current pop-up before anything else.
                if (row != lastRow) {
                    if (detailWindow != null) {
                        detailWindow.dispose();
                        detailWindow = null;
                    }
                    lastRow = row;
                }
                if (row >= 0 && col == 0) {
                    Object value = jt.getValueAt(row, 1);
                    if (value != null) {
                        String fileName = value.toString();
                        String[] nameParts = fileName.split("\\.");
                        // One pop-up per row: further moves inside the same picture find
                        // detailWindow set and do nothing.
                        if (detailWindow == null) {
                            toCode = nameParts[0];
                            detailWindow = new ShowDetailGoods();
                            detailWindow.reciveFromSaleDebit(SaleDebit.this);
                            detailWindow.setVisible(true);
                        }
                    }
                }
            }
        });
        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseExited(MouseEvent e) {
                // Resetting lastRow makes a return to the same row count as a new row, so its
                // pop-up can open again.
                if (detailWindow != null) {
                    detailWindow.dispose();
                    detailWindow = null;
                }
                lastRow = -1;
            }
        });
        jt.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // By the time mouseClicked fires, the press has already selected the row under the
                // mouse, so the selected row is the clicked picture.
                int row = jt.getSelectedRow();
                if (row >= 0) {
                    String fileName = jt.getValueAt(row, 1).toString();
                    String[] nameParts = fileName.split("\\.");
                    // A click only puts the code in the entry field; the item is added when the
                    // user presses Enter or OK there.
                    jTextField5.setText(nameParts[0]);
                    jTextField5.requestFocusInWindow();
                }
            }
        });
    }

    /**
     * Rewrites the selected row from the three edit fields. The line total is price × count −
     * discount: 25, 3 and 5 give 70, so columns 4–7 show "25.00", "3.00", "5.00", "70.00" and
     * columns 9–12 get the same text without grouping. For 1500 × 2 the display shows "3,000.00"
     * while column 12 stores "3000.00".
     */
    public void setDataNum(JTextField jt1, JTextField jt2, JTextField jt3) {

        int viewRow = jTable1.getSelectedRow();
        if (viewRow < 0) {
            return;    // ป้องกัน -1
        }

        int row = jTable1.convertRowIndexToModel(viewRow);// ใช้เมื่อ เรียง JTable
        cs.setKeyZero(jt1);              //เช็คและ set ค่าที่รับเข้ามา
        cs.setKeyZero(jt2);              //เช็คและ set ค่าที่รับเข้ามา
        cs.setKeyZero(jt3);              //เช็คและ set ค่าที่รับเข้ามา
        p = cs.parseDoubleSafe(jt1);      //รับค่ามาเป็น doubel และ set ค่าเป็น 0 ถ้าไม่มีค่า
        c = cs.parseDoubleSafe(jt2);      //รับค่ามาเป็น doubel และ set ค่าเป็น 0 ถ้าไม่มีค่า
        d = cs.parseDoubleSafe(jt3);      //รับค่ามาเป็น doubel และ set ค่าเป็น 0 ถ้าไม่มีค่า
        double totals = (p * c) - d;                            //คิดราคาในตาราง
        jTable1.setValueAt(dfComma.format(p), row, 4);              //แสดงผลลง table
        jTable1.setValueAt(dfComma.format(c), row, 5);              //แสดงผลลง table 
        jTable1.setValueAt(dfComma.format(d), row, 6);              //แสดงผลลง table  
        jTable1.setValueAt(dfComma.format(totals), row, 7);         //แสดงผลลง table 
        jTable1.setValueAt(dfNonComma.format(p), row, 9);           //แสดงผลลง table
        jTable1.setValueAt(dfNonComma.format(c), row, 10);          //แสดงผลลง table 
        jTable1.setValueAt(dfNonComma.format(d), row, 11);          //แสดงผลลง table  
        jTable1.setValueAt(dfNonComma.format(totals), row, 12);     //แสดงผลลง table    
        // The customer display is refreshed from the row only after all its cells are written,
        // then sumAll updates the bill totals.
        customerDisplay.updateFromSaleCashDebit(row,jTable1);                         // อัพเดตยอดขายลงจอลูกค้า
        sumAll();                                                   //อัพเดทยอดรวมทั้งหมดการซื้อ
    }

    /**
     * Adds plusCount to an existing row's count, keeps its price and discount, and rewrites the
     * row: price 25, count 2, discount 5 with plusCount 1 gives count 3 and total 25 × 3 − 5 = 70.
     * Columns 9–12 receive Double objects here instead of text; their toString form, such as
     * "3.0", is still read back by Double.parseDouble.
     */
    private void updatePriceInTBL(double plusCount, int row) {
        double currentPrice = Double.parseDouble(jTable1.getValueAt(row, 9).toString());
        double currentCount = Double.parseDouble(jTable1.getValueAt(row, 10).toString()) + plusCount;
        double currentDis = Double.parseDouble(jTable1.getValueAt(row, 11).toString());
        totalInTBL = (currentPrice * currentCount) - currentDis;
        jTable1.setValueAt(currentPrice, row, 9);                     // set ราคา  ลงตารางต้องเป็น ทศนิยมเท่านั้น             
        jTable1.setValueAt(dfComma.format(currentPrice), row, 4);     // set ราคา ลงตรางเพื่อ คีย์
        jTable1.setValueAt(currentCount, row, 10);                    // set จำนวน   
        jTable1.setValueAt(dfComma.format(currentCount), row, 5);     // set จำนวน  
        jTable1.setValueAt(currentDis, row, 11);                      // set ส่วนลด    
        jTable1.setValueAt(dfComma.format(currentDis), row, 6);       // set ส่วนลด  
        jTable1.setValueAt(totalInTBL, row, 12);                      // set รวมราคา  
        jTable1.setValueAt(dfComma.format(totalInTBL), row, 7);       // set รวมราคา   
        // jTable1 is in single-selection mode, where DefaultListSelectionModel turns the interval
        // 0..row into row alone, so this selects the updated row and tblSelection loads it into
        // the edit fields.
        jTable1.setRowSelectionInterval(0, row);
    }

    /**
     * Runs on each key release in the count field. It compares column 10 of the selected row with
     * stockGoods for that code; when the table asks for more, say 6 against a stock of 4, the user
     * is told, the field and columns 10 and 5 are set back to 4, setDataNum rewrites the row from
     * the fields and the goods-code field is cleared.
     */
    private void checkStockInTextfield() {                   // เช็จสต้อกสินค้าเมื่อคนแก้จำนวนในช่องแล้ว
        int selectRow = jTable1.getSelectedRow();
        String code = jTable1.getValueAt(selectRow, 1).toString();
        double stockInTBL = Double.parseDouble(jTable1.getValueAt(selectRow, 10).toString());
        double stock = new ClassAboutTotalGoods().stockGoods(code);
        if (stock < stockInTBL) {
            JOptionPane.showMessageDialog(this, "\u0e08\u0e33\u0e19\u0e27\u0e19\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e43\u0e19\u0e2a\u0e15\u0e2d\u0e01\u0e44\u0e21\u0e48\u0e1e\u0e2d\u0e08\u0e33\u0e2b\u0e19\u0e48\u0e32\u0e22\u0e42\u0e14\u0e22\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49\u0e21\u0e35\u0e40\u0e1e\u0e35\u0e22\u0e07 " + stock + " \u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19");
            jTextField2.setText(dfNonComma.format(stock));
            jTable1.setValueAt(stock, selectRow, 10);
            jTable1.setValueAt(dfComma.format(stock), selectRow, 5);
            setDataNum(jTextField1, jTextField2, jTextField3);
            jTextField5.setText("");
            return;
        }
    }

    /**
     * "" while a bill is being built and "YES" once insertSale has committed it. toSale reads it
     * to decide whether to wipe the table first, and setNullComponent sets it back to "" whenever
     * the table becomes empty. Being static, all SaleDebit windows share one flag.
     */
    static String save = "";
    double cc;
    /**
     * price holds the pricesale value last read by selectSaleCode.
     */
    static double count, price, discount;
    double blePrice;
    String bleCode;
    /**
     * Written by setTax, discountAll and sumAll. The field sumAll and the method sumAll share a
     * name, which Java allows because fields and methods are looked up separately.
     */
    static double getTax, taxAll, sumPostDiscount, discountAll, sumAll;
    String txtBecome;

    /**
     * Entry point for every goods code. After a committed bill (save not empty) the old rows are
     * removed, the table is made editable again after afterSave locked it and the customer display
     * is emptied, so the next item starts a new bill. Exceptions from that reset are dropped.
     */
    public void toSale(String code) {
        if (save.equals("")) {
            getSale(code);
        } else {
            try {
                save = "";
                ct.removeDataAll(model1);
                jTable1.setEnabled(true);  //เปิดตารางให้แก้ไข
                customerDisplay.delTBL();
                getSale(code);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Validates a code before it reaches the table, in this order: empty, unknown to getCode,
     * stock of 0 or less, and stock already fully in the table. The three lookups run before the
     * empty test. Example: stock 3 with a table count of 3 is refused; with a count of 2 the
     * existing row goes to 3.
     */
    private void getSale(String code) {                          // ตรจสอบ ก่อนขระบบทำงาน
        try {
            boolean chkCode = new DataMSQL().getCode(code, "code");                         //  เอา code นี้ไปเคดสถานการณ์ 
            double stock = new ClassAboutTotalGoods().stockGoods(code);                     //  เอา code นี้ไปเคดสตอก
            double stockInTBL = checkStockInTBL(code);                                      //  เอา code นี้ไปเคดที่ตาราง
            if (code.isEmpty()) {
                JOptionPane.showMessageDialog(this, "\u0e01\u0e23\u0e2d\u0e01\u0e23\u0e2b\u0e31\u0e2a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e14\u0e49\u0e27\u0e22");
                jTextField5.requestFocusInWindow();
            } else if (!chkCode) {
                JOptionPane.showMessageDialog(this, "ไม่มีรหัสสินค้าที่เลือก");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
            } else if (stock <= 0) {
                JOptionPane.showMessageDialog(this, "จำนวนสินค้าในสตอกไม่มี");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
            } else if (stock == stockInTBL) {
                JOptionPane.showMessageDialog(this, "\u0e08\u0e33\u0e19\u0e27\u0e19\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e43\u0e19\u0e2a\u0e15\u0e2d\u0e01\u0e44\u0e21\u0e48\u0e1e\u0e2d\u0e08\u0e33\u0e2b\u0e19\u0e48\u0e32\u0e22\u0e42\u0e14\u0e22\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49\u0e21\u0e35\u0e40\u0e1e\u0e35\u0e22\u0e07 " + stock + " \u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e40\u0e17\u0e48\u0e32\u0e19\u0e31\u0e49\u0e19");
                jTextField5.setText("");
                jTextField5.requestFocusInWindow();
            } else {
                int existingRow = findProductRow(code);              // หา row ของ code ที่กำหนดถ้าไม่มี จะได้ = -1
                if (existingRow >= 0) {                                 // ถ้าเจอ row​ ใหูอัพเดท ยอดขาย
                    updatePriceInTBL(1, existingRow);
                    customerDisplay.updateFromSaleCashDebit(existingRow,jTable1);          // อัพเดตยอดขายลงจอลูกค้า
                    sumAll();
                } else {
                    selectSaleCode(code);                            // ไม่เจอให้เพิ่ม ข้อมูลสินค้า ลงในตาราง
                }
                jTextField5.setText("");
                // The save button is enabled here as well as by setNullComponent when the row
                // count turns positive.
                jButton1.setEnabled(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first row whose column 1 equals code exactly, case and spaces included, or -1.
     * Because getSale merges repeats into that row, a code normally appears in only one row.
     */
    private int findProductRow(String code) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString(); // คอลัมน์ที่ 1 = รหัสสินค้า
            if (code.equals(codeInCol1)) {
                return i; // พบสินค้าเดิม                  
            }
        }
        return -1; // ไม่พบ
    }

    /**
     * Returns the count in column 10 of the first row holding code, or 0 when none does. Column 10
     * is parsed for each row passed on the way, and cc keeps the last value read.
     */
    private double checkStockInTBL(String code) {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String codeInCol1 = jTable1.getValueAt(i, 1).toString(); // คอลัมน์ที่ 1 = รหัสสินค้า
            cc = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
            if (code.equals(codeInCol1)) {
                return cc; // พบสินค้าเดิม               
            }
        }
        return 0; // ไม่พบ
    }

    /**
     * The delete button and the three edit fields follow whether a row is selected. With no
     * selection, selectData's getValueAt(-1, …) throws and the empty catch drops it, so the fields
     * end up disabled but keep their last text.
     */
    private void tblSelection(ListSelectionEvent e) {
        boolean selected = jTable1.getSelectedRow() != -1;
        jButton3.setEnabled(selected);
        jTextField1.setEnabled(selected);
        jTextField2.setEnabled(selected);
        jTextField3.setEnabled(selected);
        try {
            selectData(jTextField1, jTextField2, jTextField3, jTable1);          //ดึงข้อมูลใน table
        } catch (Exception e1) {

        }
    }

    /**
     * Copies the selected row's plain columns 9–11 into the price, count and discount fields, not
     * the comma columns 4–6, so setDataNum can parse the text again. It also shows the goods
     * picture and refills the lot combo box for the row's code.
     */
    public void selectData(JTextField jt1, JTextField jt2, JTextField jt3, JTable jtb) throws Exception {
        rowMember = jtb.getSelectedRow();
        String code = jtb.getValueAt(rowMember, 1).toString();
        String pTbl = jtb.getValueAt(rowMember, 9).toString();
        String cTbl = jtb.getValueAt(rowMember, 10).toString();
        String dTbl = jtb.getValueAt(rowMember, 11).toString();
        jt1.setText((pTbl));
        jt2.setText((cTbl));
        jt3.setText(dTbl);
        jt1.setEnabled(true);
        jt2.setEnabled(true);
        jt3.setEnabled(true);
        showPicture();
        new ClassAboutSQL2().selectLotNumberForClick(code, lotNumberComboBox);
    }

    /**
     * Walks all rows and returns the code in the last one; with an empty table it returns whatever
     * bleCode held before, null if it was never set.
     */
    public String bleCode() {
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            bleCode = jTable1.getValueAt(i, 1).toString();
        }
        return bleCode;
    }

    /**
     * The footer comment lives in one database place, the txtcomment column of the code-table row
     * with bid 1, not per bill. This empties it there and in jTextField14, so selectTxtComment
     * loads an empty comment after the next item is added.
     */
    public final void clearTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        java.sql.Connection con = mc.connDB();
        String txtComment = "";
        jTextField14.setText("");
        try {
            Statement stm = (Statement) con.createStatement();
            stm.execute("UPDATE code SET txtcomment='" + txtComment + "' WHERE bid=1");
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้" + e1);
        }

    }

    /**
     * Stores the text now in jTextField14 as that single shared comment; selectTxtComment reloads
     * it into the field each time selectSaleCode adds a row.
     */
    public final void updateTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        java.sql.Connection con = mc.connDB();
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
     * Reloads the shared comment into jTextField14 and uses jXHyperlink1's text as a mode flag:
     * empty when there is no comment, otherwise the label that jXHyperlink1ActionPerformed treats
     * as a request to clear it. It also draws a fresh rCode.
     */
    public final void selectTxtComment() {
        MySQLConnect mc = new MySQLConnect();
        java.sql.Connection con = mc.connDB();
        jTable1.getRowCount();
        rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        try {
            Statement stm = (Statement) con.createStatement();
            stm.execute("SELECT * FROM code WHERE bid=1");
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                String txtComment = r.getString("txtcomment");
                jTextField14.setText(txtComment);
                if (jTextField14.getText().equals("")) {
                    jXHyperlink1.setText("");
                } else {
                    jXHyperlink1.setText("ยกเลิกการบันทึก");   // text ออกจากการบันทึกข้อความ
                }
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Adds a row for code with count 1 and no discount, using the name, unit and pricesale from
     * the goods table. The array has 20 slots but the model has 14 columns; DefaultTableModel
     * sizes each added row to its column count, so the extra slots are dropped. The ".00" discount
     * text parses as 0.0.
     */
    public final void selectSaleCode(String code) {
        MySQLConnect mc = new MySQLConnect();
        rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
        try (java.sql.Connection con = mc.connDB();
                PreparedStatement stm = con.prepareStatement("SELECT * FROM code WHERE code=?")) {
            stm.setString(1, code);
            ResultSet r = stm.executeQuery();
            if (r.next()) {           
                String name = r.getString("name");
                String unit = r.getString("unit");               
                price = r.getDouble("pricesale");
                String[] text = new String[20];
                text[0] = String.valueOf(new ClassAboutTable().getDesc(jTable1, 0) + 1); // ใช้ getToatl​ Row ​+1=กำดับที่
                text[1] = code;
                text[2] = name;
                text[3] = unit;
                text[4] = dfComma.format(price);
                text[5] = "1.0";
                text[6] = ".00";
                text[7] = dfComma.format(price);
                text[8] = rCode;                                                // เก็บรหัส c-op
                text[9] = dfNonComma.format(price);
                text[10] = "1.0";
                text[11] = ".00";
                text[12] = dfNonComma.format(price);                 
                // The lot cell starts with whatever selectLotNumberForTBL returns for the code;
                // saveInsert and insertSale later take the part before the first ':' as the lot.
                text[13] = new ClassAboutSQL2().selectLotNumberForTBL(code);                // TABLE 13 lot Number
                // addRow fires the model listener, so setNullComponent enables the bill controls
                // and the totals are recomputed at once.
                model1.addRow(text);
                // The new row is the last one in the model at this moment, hence getRowCount() -
                // 1.
                customerDisplay.updateFromSaleCashDebit(jTable1.getRowCount()-1,jTable1);
              }
            selectTxtComment();
            sumAll();  //อัพเดทยอดรวมทั้งหมดการซื้อ
        } catch (Exception e1) {
            e1.printStackTrace();
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e1);
        }
        // After the sort, row 0 is selected and tblSelection loads it into the edit fields.
        new ClassAboutTable().sortModelDesc(model1, 0);
        jTable1.setRowSelectionInterval(0, 0);
    }

    /**
     * Looks up code in the table named by tbl and shows its name column in jb, or clears jb on no
     * match. The table name is joined into the SQL text, while the code is a bound parameter.
     * jTextField6 calls this with codedebit on every key release; insertSale later saves jLabel6's
     * text as namecustom.
     */
    public void selectCodeDebit(String code, String tbl, JLabel jb) {
        MySQLConnect mc = new MySQLConnect();
        java.sql.Connection con = mc.connDB();
        try {
            PreparedStatement stm = con.prepareStatement("SELECT * FROM " + tbl + "  WHERE code = ?");
            stm.setString(1, code);
            ResultSet r = stm.executeQuery();
            if (r.next()) {
                jb.setText(r.getString("name"));
            } else {
                jb.setText("");
            }
            stm.close();
            con.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Puts the screen into its saved state: edit fields, save and delete buttons, comment controls
     * and the VAT box are disabled and the table locked, leaving the clear button jButton6 or a
     * new goods code through toSale as the ways to start the next bill.
     */
    public void afterSave() {
        jTextField1.setText("");
        jTextField1.setEnabled(false);
        jTextField2.setText("");
        jTextField2.setEnabled(false);
        jTextField3.setText("");
        jTextField3.setEnabled(false);
        jButton1.setEnabled(false);
        jButton2.setEnabled(false);
        jButton3.setEnabled(false);
        jButton6.setEnabled(true);
        jTextField6.setEnabled(false);
        jTextField9.setEnabled(false);
        jTextField12.setEnabled(false);
        jTextField14.setEnabled(false);
        jXHyperlink1.setEnabled(false);
        jCheckBox1.setEnabled(false);
        jLabel1.setIcon(null);
        jTable1.setEnabled(false);
    }

    /**
     * Last check before writing: for each row with lot text, the lot before ':' must have at least
     * the row's count in stock; text "L7:x" checks lot L7. Rows without a lot are not checked
     * here. The first short lot shows a message and returns without insertSale, and the finally
     * block clears isSaving on that path too.
     */
    public void saveInsert() {        
        isSaving=true;
        try{
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            Object obj = jTable1.getValueAt(i, 13);
            if (obj == null) {
                continue;   // ไม่มี lot → ข้าม
            }
            String lotNum = obj.toString().trim();
            if (lotNum.isEmpty()) {
                continue;
            }
            String[] sLot = lotNum.split(":");
            selectLot = sLot[0];   // เอาเฉพาะ LotNumber ตัวหน้าก่อน :
            String code = jTable1.getValueAt(i, 1).toString();
            // เอาสต๊อกรวมของสินค้าที่ lot นี้
            double stockLot = new ClassAboutTotalGoods().stockOneLotNumber(code, selectLot);
            // หาจำนวนที่จะจำหน่าย
            double countTBL = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
            // ตรวจสอบว่าจำหน่ายเกินสต๊อกดหรือไม่
            if (stockLot < countTBL) {
                JOptionPane.showMessageDialog(this,
                        "Lot " + selectLot + " สินค้าไม่เพียงพอ (เหลือ " + stockLot + ")");
                return;
            }
        }
        insertSale();
        }
        finally {
            isSaving=false;
        }
        
    }

    /**
     * Keeps the controls in step with the row count on every model change. With rows, the bill
     * controls are enabled and the saved banner hidden. With none, everything is disabled and
     * cleared, save goes back to "" and focus returns to the goods-code field. sumAll runs in both
     * cases.
     */
    public void setNullComponent() {
        if (jTable1.getRowCount() > 0) {
            jButton2.setEnabled(true);
            jTextField6.setEnabled(true);
            jTextField9.setEnabled(true);
            jTextField12.setEnabled(true);
            jTextField14.setEnabled(true);
            jXHyperlink1.setEnabled(true);
            jCheckBox1.setEnabled(true);
            jButton1.setEnabled(true);
            jLabel19.setSize(0, 0);
        } else {
            jButton1.setEnabled(false);
            jButton2.setEnabled(false);
            jButton6.setEnabled(false);
            jTextField6.setEnabled(false);
            jTextField9.setEnabled(false);
            jTextField12.setEnabled(false);
            jTextField14.setEnabled(false);
            jXHyperlink1.setEnabled(false);
            jCheckBox1.setEnabled(false);
            jLabel1.setIcon(null);
            jLabel6.setText("");
            jTextField6.setText("");
            jTextField1.setText("");
            jTextField1.setEnabled(false);
            jTextField2.setText("");
            jTextField2.setEnabled(false);
            jTextField3.setText("");
            jTextField3.setEnabled(false);
            jTextField11.setText(".00");
            save = "";
            jTextField5.requestFocusInWindow();
        }
        sumAll();
    }

    /**
     * Shows the selected row's picture, looked up as the code plus ".jpg" in the pictures folder
     * and scaled to 270×190; a missing file just clears the icon.
     */
    public void showPicture() {
        int row = jTable1.getSelectedRow();
        String getPic = jTable1.getValueAt(row, 1).toString();   // ดึง codeจากสินค้าขึ้นมา
        try {
            File ff = new File("d://GoodsPicture//" + getPic + ".jpg");
            if (!ff.exists()) {
                jLabel1.setIcon(null);
            } else {
                img = ImageIO.read(new File("d://GoodsPicture//" + getPic + ".jpg"));  // ดึงรูปใส่ lable ตามgetpic ส่วนจะมีจริงเป็น .jpg
                Image dimg = img.getScaledInstance(270, 190,
                        Image.SCALE_SMOOTH);
                ImageIcon imageIcon = new ImageIcon(dimg);
                jLabel1.setIcon(imageIcon);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Recomputes the bill from column 12: the sum, VAT on that sum only when the box is ticked,
     * the total before discount, then minus the discount field. Example: lines summing 200 at rate
     * 10 give tax 20, 220 before discount and 205 after a discount of 15. The result also goes to
     * the customer display.
     */
    public void sumAll() {
        double sumPAll = sumPrice(jTable1, 12);
        jTextField7.setText(dfComma.format(sumPAll));
        // The rate is parsed even when VAT is unticked, so the rate field must hold a number at
        // all times.
        double taxRate = Double.parseDouble(jTextField4.getText());
        if (jCheckBox1.isSelected()) {
            ta = (taxRate * sumPAll) / 100;
        } else {
            ta = 0;
        }
        jTextField8.setText(dfComma.format(ta));
        sumP = sumPAll + ta;
        jTextField13.setText(dfComma.format(sumP));
        dis = cs.parseDoubleSafe(jTextField9);
        sumAll = sumP - dis;
        jTextField11.setText(dfComma.format(sumAll));
        customerDisplay.updateSumTotal(sumAll);
 
    } //อัพเดทยอดรวมทั้งหมดการขาย

    /**
     * Adds up column n of every row with Double.parseDouble, so n must be one of the plain columns
     * 9–12; a comma column such as 7 would throw on "1,500.00". An empty table gives 0.
     */
    public double sumPrice(JTable tt, int n) {
        double sumPAll = 0;
        for (int i = 0; i < tt.getRowCount(); i++) {
            double sumPriceAll = Double.parseDouble(tt.getValueAt(i, n).toString());
            sumPAll = sumPAll + sumPriceAll;
        }
        return sumPAll;
    } //รวมราคาสุทธิของทั้งหมด

    /**
     * Sets the tax display and whether the rate field is enabled from the VAT box, then leaves the
     * final figures to sumAll, which works the tax out again the same way.
     */
    public void setTax() {
        getTax = Double.parseDouble(jTextField4.getText());
        double sumPAll = sumPrice(jTable1, 12);             // รวมราคาพท.ทั้งหมด ในคอลัมน์ที่ 12 JTABLE
        if (jCheckBox1.isSelected()) {                      //  และเลือก VaT หรือยัง
            taxAll = (getTax * sumPAll) / 100;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEnabled(true);
        } else {
            taxAll = 0;
            jTextField8.setText(dfComma.format(taxAll));
            jTextField4.setEnabled(false);
        }
        sumAll();
    }

    /**
     * Copies the bill discount into the jTextField10 display and recalculates; sumAll reads the
     * discount field itself rather than this static.
     */
    public void discountAll() {                             //ลดราคาทั้งหมด
        discountAll = cs.parseDoubleSafe(jTextField9);
        jTextField10.setText(dfComma.format(discountAll));
        sumAll();
    }   

    private void delTBL() throws Exception {         //ลบข้อมูลบน JTABLE
        int[] selectedRow = jTable1.getSelectedRows();
        int del = 1;
        for (int j = 0; j < selectedRow.length; j++) {
            model1.removeRow(selectedRow[j]);
            if (j < selectedRow.length - 1) {
                selectedRow[j + 1] = selectedRow[j + 1] - del;
                del++;
            }
        }
        refreshQueueNumbers();       //เรียงลำดับใหม่
        sumAll();                    //อัพเดทยอดรวมทั้งหมดการซื้อ
    }

    private void refreshQueueNumbers() {                        //เรียงลำดับใหม่
        for (int i = 0; i < model1.getRowCount(); i++) {
            model1.setValueAt((i + 1), i, 0);
        }
        jTextField5.requestFocusInWindow();                     // textfiel รอตรสินค้า
    }

    /**
     * Writes the bill as one transaction: with auto-commit off, the balance update, one sale row
     * per table row and the stock and lot updates done on con are committed together at the end or
     * rolled back in the catch. Totals are recomputed here from the table and the VAT box, not
     * taken from the total fields.
     */
    public final void insertSale() {
        // This check also keeps the per-row shares below from dividing by a zero rowCount.
        if (jTable1.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "ไม่มีรายการสินค้า");
            return;
        }
        MySQLConnect mc = new MySQLConnect();
        Connection con = mc.connDB();
        try {
            con.setAutoCommit(false);
            String nameBusiness = new ClassAboutSQL().nameBusiness("namebusiness");
            String address = new ClassAboutSQL().nameBusiness("address");
            String tel = new ClassAboutSQL().nameBusiness("tel");
            // One fresh rCode per save: every row of this bill is written with the same randcode,
            // unlike column 8, which keeps each row's own value.
            rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
            String dateTh = jLabel11.getText();
            String dateEng = jLabel10.getText();
            double sumPAll = sumPrice(jTable1, 12);
            double taxRate = cs.parseDoubleSafe(jTextField4.getText());
            ta = jCheckBox1.isSelected() ? (taxRate * sumPAll) / 100 : 0;

            sumP = sumPAll + ta;
            jTextField13.setText(dfComma.format(sumP));
            dis = cs.parseDoubleSafe(jTextField9.getText());
            double sumAlls = sumP - dis;
            int rowCount = jTable1.getRowCount();
            // Bill discount and tax are split evenly across rows: discount 30 and tax 21 on 3 rows
            // store 10 and 7 on each. totalpost, valuetax and total, by contrast, repeat
            // whole-bill figures on every row.
            double discountPerRow = dis / rowCount;
            double taxPerRow = ta / rowCount;
            String codeDebitText = jTextField6.getText();
            String nameDebit = jLabel6.getText();
            String bill = jTextField12.getText();
            String comment = jTextField14.getText();
            String user = jLabel14.getText();

            boolean chkBecomeDebit = new ClassAboutSQL().checkBecome(codeDebitText, "codedebit");
            txtBecome = (chkBecomeDebit) ? "YES" : "NO";                                            // set จริงไม่จริง
            // The debtor's balance is updated by the bill total sumAlls before any sale row is
            // written, on con, so a failed row rolls it back with the rows. chkBecomeDebit only
            // decides whether "YES" or "NO" is passed along with it.
            new ClassAboutSQL().totalCrOrDb("codedebit", codeDebitText);
            new ClassAboutSQL().upValueCrAndDb(con, sumAlls, 0, codeDebitText, "codedebit", txtBecome, "YES");

            // The column list and the 31 setter calls below must stay in the same order; idx
            // counts through them from 1.
            String sql = "INSERT INTO sale (dateth,dateeng,namebusiness,address,tel,"
                    + " que,code,name,unit,price,count,discounttbl,"
                    + " totaltbl,totalpost,tax,valuetax,discountall,total,"
                    + " namecustom,bill,comment,typebuy,codedebit,"
                    + " user,pay,moneychange,randcode,"
                    + " lotnumber,dateexp,paydebit,cost) "
                    + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // One prepared statement serves every row; its parameters are overwritten each time,
            // so idx restarts at 1 per row.
            try (PreparedStatement ps = con.prepareStatement(sql)) {
                for (int i = 0; i < rowCount; i++) {
                    String code = jTable1.getValueAt(i, 1).toString();
                    double countTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 10));
                    // cost is read per unit and multiplied by the sold count: a cost of 12.5 and a
                    // count of 4 store 50 in the cost column.
                    double cost = new ClassAboutSQL2().selectCostByCode(code);
                    double totalCost = cost * countTBL;
                    // ดึง Lot Number + Exp Date
                    Object value = jTable1.getValueAt(i, 13);
                    String selectLot = "";
                    String dateExp = "";
                    // Lot text "L7:x" gives lot "L7" and expiry "x"; "L7" alone gives an empty
                    // expiry; an empty cell leaves both empty and skips the lot update below.
                    if (value != null && !value.toString().trim().isEmpty()) {
                        String[] sLot = value.toString().split(":");
                        selectLot = sLot[0];
                        dateExp = sLot.length > 1 ? sLot[1] : "";
                    }
                    int idx = 1;
                    ps.setString(idx++, dateTh);
                    ps.setString(idx++, dateEng);
                    ps.setString(idx++, nameBusiness);
                    ps.setString(idx++, address);
                    ps.setString(idx++, tel);
                    // que, name and unit are passed as the table's own objects, whatever type the
                    // model holds for them.
                    ps.setObject(idx++, jTable1.getValueAt(i, 0));
                    ps.setString(idx++, code);
                    ps.setObject(idx++, jTable1.getValueAt(i, 2));
                    ps.setObject(idx++, jTable1.getValueAt(i, 3));
                    ps.setDouble(idx++, cs.parseDoubleSafe(jTable1.getValueAt(i, 9)));
                    ps.setDouble(idx++, countTBL);
                    ps.setDouble(idx++, cs.parseDoubleSafe(jTable1.getValueAt(i, 11)));
                    ps.setDouble(idx++, cs.parseDoubleSafe(jTable1.getValueAt(i, 12)));
                    ps.setDouble(idx++, sumPAll);
                    ps.setDouble(idx++, taxPerRow);
                    ps.setDouble(idx++, taxRate);
                    ps.setDouble(idx++, discountPerRow);
                    ps.setDouble(idx++, sumAlls);
                    ps.setString(idx++, nameDebit);
                    ps.setString(idx++, bill);
                    ps.setString(idx++, comment);
                    ps.setString(idx++, "เงินเชื่อ");
                    ps.setString(idx++, codeDebitText);
                    ps.setString(idx++, user);
                    ps.setString(idx++, "0");
                    ps.setString(idx++, "0");
                    ps.setString(idx++, rCode);
                    ps.setString(idx++, selectLot);
                    ps.setString(idx++, dateExp);
                    ps.setString(idx++, "NO");
                    ps.setDouble(idx++, totalCost);
                    ps.executeUpdate();
                   // ตัดสต๊อกปกติ (on con, so a later failed row rolls the cuts back too)
                     new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.ZERO, BigDecimal.valueOf(countTBL), code, "SALE");  // ลบสต๊อก
                     new ClassAboutSQL2().updateTxtSaleYes(con, code);                                                               // true ใน codeสินค้าที่จำหน่าย           
                    // ตัดสต๊อก Lot
                    if (!selectLot.isEmpty()) {
                        new ClassAboutSQL2().plusLimitLotNumber(con, code,selectLot,BigDecimal.valueOf(countTBL),BigDecimal.ZERO);
                    }
                }
            }
            // save becomes "YES" and the screen is locked only after the commit; a failed save
            // leaves save empty and the table editable, so the user can correct the bill and try
            // again.
            con.commit();
            save = "YES";
            afterSave();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลขายเชื่อเรียบร้อยแล้ว");
            // 173×31 is the size that makes the saved banner visible under the null layout.
            jLabel19.setSize(173, 31);
        } catch (Exception e) {
            // Rollback errors are ignored so that the original exception is still the one printed
            // and shown.
            try {
                con.rollback();
            } catch (Exception ignored) {
            }
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ลงข้อมูลไม่ได้ : " + e.getMessage());
        } finally {
            try {
                con.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Save entry for both jButton1 and F7. The debtor code must be non-empty and known to getCode
     * before saveInsert runs; getCode is called before the empty test, so it is also asked about
     * an empty code.
     */
    public void checkInsertSale() {
        String codeDebit = jTextField6.getText();
        boolean chkCode = new DataMSQL().getCode(codeDebit, "codedebit");
        if (codeDebit.equals("")) {
            JOptionPane.showMessageDialog(this, "\u0e22\u0e31\u0e07\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e43\u0e2a\u0e48\u0e23\u0e2b\u0e31\u0e2a\u0e25\u0e39\u0e01\u0e2b\u0e19\u0e35\u0e49");
            jTextField6.requestFocusInWindow();
        } else if (!chkCode) {
            JOptionPane.showMessageDialog(this, "รหัสลูกหนี้ไม่ถูกต้อง");
            jTextField6.requestFocusInWindow();
        } else {
            saveInsert();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel19 = new JLabel();
        jLabel2 = new JLabel();
        jScrollPane4 = new JScrollPane();
        jTable4 = new JTable();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton2 = new JButton();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jTextField2 = new JTextField();
        jLabel5 = new JLabel();
        jTextField3 = new JTextField();
        jButton3 = new JButton();
        jXDatePicker1 = new JXDatePicker();
        jLabel35 = new JLabel();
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
        jButton6 = new JButton();
        jLabel15 = new JLabel();
        jLabel17 = new JLabel();
        jXHyperlink1 = new JXHyperlink();
        jButton4 = new JButton();
        jLabel12 = new JLabel();
        jLabel18 = new JLabel();
        jButton1 = new JButton();
        jButton5 = new JButton();
        jButton7 = new JButton();
        jScrollPane2 = new JScrollPane();
        jTable2 = new JTable();
        jButton8 = new JButton();
        jComboBox2 = new JComboBox<>();
        jComboBox1 = new JComboBox<>();

        // DISPOSE_ON_CLOSE makes closing the window dispose the frame, which fires windowClosed
        // and so runs the cleanup listener added in the constructor.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("\u0e2b\u0e19\u0e49\u0e32\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e02\u0e32\u0e22\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e40\u0e07\u0e34\u0e19\u0e40\u0e0a\u0e37\u0e48\u0e2d"); // NOI18N
        setMinimumSize(new Dimension(1400, 700));
        // windowClosing empties the table and hides the customer display; windowOpened hides the
        // search results until the user types.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new Color(255, 204, 255));
        // Null layout: positions come only from setBounds, and setSize alone hides or shows a
        // label such as jLabel19.
        jPanel1.setLayout(null);

        jLabel19.setBackground(new Color(255, 0, 0));
        jLabel19.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel19.setForeground(new Color(255, 0, 51));
        jLabel19.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel19.setText("\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e41\u0e25\u0e49\u0e27");
        jLabel19.setToolTipText("\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e41\u0e25\u0e49\u0e27\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e17\u0e33\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e44\u0e14\u0e49\u0e19\u0e2d\u0e01\u0e08\u0e32\u0e01\u0e17\u0e33\u0e01\u0e32\u0e23\u0e25\u0e49\u0e32\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e23\u0e34\u0e48\u0e21\u0e43\u0e2a\u0e48\u0e23\u0e2b\u0e31\u0e2a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e17\u0e33\u0e01\u0e32\u0e23\u0e02\u0e32\u0e22\u0e43\u0e2b\u0e21\u0e48"); // NOI18N
        jLabel19.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0), 1, true));
        jLabel19.setHorizontalTextPosition(SwingConstants.RIGHT);
        jPanel1.add(jLabel19);
        // The constructor overrides these bounds with setSize(0, 0); the banner reappears only
        // when insertSale resizes it.
        jLabel19.setBounds(430, 200, 290, 50);

        jLabel2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("\u0e41\u0e01\u0e49\u0e44\u0e02\u0e23\u0e32\u0e04\u0e32\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01"); // NOI18N
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 120, 200, 30);

        jTable4.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Title 1", "Title 2"
            }
        ));
        jScrollPane4.setViewportView(jTable4);

        jPanel1.add(jScrollPane4);
        jScrollPane4.setBounds(730, 60, 400, 210);

        jTable1.setBackground(new Color(204, 255, 204));
        jTable1.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "\u0e25\u0e33\u0e14\u0e31\u0e1a", "\u0e23\u0e2b\u0e31\u0e2a", "\u0e0a\u0e37\u0e48\u0e2d", "\u0e2b\u0e19\u0e48\u0e27\u0e22\u0e19\u0e31\u0e1a", "\u0e23\u0e32\u0e04\u0e32", "\u0e08\u0e33\u0e19\u0e27\u0e19", "\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14", "\u0e23\u0e27\u0e21\u0e23\u0e32\u0e04\u0e32", "rand", "p", "c", "d", "t", "LotNumber:\u0e27\u0e31\u0e19\u0e2b\u0e21\u0e14\u0e2d\u0e32\u0e22\u0e38"
            }
        ) {
            // Only column 13, the lot choice, is editable; every other value changes through the
            // edit fields or from code.
            boolean[] canEdit = new boolean [] {
                false, false, false, false, false, false, false, false, false, false, false, false, false, true
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTable1.setToolTipText("\u0e04\u0e25\u0e34\u0e01\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e41\u0e16\u0e27\u0e43\u0e19\u0e15\u0e32\u0e23\u0e32\u0e07\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e17\u0e33\u0e01\u0e32\u0e23\u0e41\u0e01\u0e49\u0e44\u0e02\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"); // NOI18N
        jTable1.setSelectionBackground(new Color(204, 204, 255));
        // Single selection is what the setRowSelectionInterval calls rely on to select exactly one
        // row, and what every getSelectedRow reader assumes.
        jTable1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jTable1.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                jTable1MouseDragged(evt);
            }
        });
        jTable1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTable1FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTable1FocusLost(evt);
            }
        });
        jTable1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jTable1PropertyChange(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTable1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(130, 150, 1220, 230);

        jButton2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("\u0e25\u0e1a\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14"); // NOI18N
        jButton2.setToolTipText("\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14\u0e43\u0e19\u0e15\u0e32\u0e23\u0e32\u0e07"); // NOI18N
        jButton2.setEnabled(false);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(170, 380, 240, 40);

        jTextField1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.setEnabled(false);
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        jTextField1.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField1);
        jTextField1.setBounds(210, 120, 200, 30);

        jLabel3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setForeground(new Color(0, 0, 153));
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e02\u0e32\u0e22\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e40\u0e07\u0e34\u0e19\u0e40\u0e0a\u0e37\u0e48\u0e2d"); // NOI18N
        jPanel1.add(jLabel3);
        jLabel3.setBounds(450, 0, 270, 30);

        jLabel4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("\u0e41\u0e01\u0e49\u0e44\u0e02\u0e08\u0e33\u0e19\u0e27\u0e19\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01"); // NOI18N
        jPanel1.add(jLabel4);
        jLabel4.setBounds(430, 120, 220, 30);

        jTextField2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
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
        jTextField2.setBounds(650, 120, 120, 30);

        jLabel5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("\u0e41\u0e01\u0e49\u0e44\u0e02\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01"); // NOI18N
        jPanel1.add(jLabel5);
        jLabel5.setBounds(780, 120, 220, 30);

        jTextField3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.setEnabled(false);
        jTextField3.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField3FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jTextField3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField3ActionPerformed(evt);
            }
        });
        jTextField3.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField3KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField3);
        jTextField3.setBounds(1000, 120, 150, 30);

        jButton3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton3.setText("\u0e25\u0e1a\u0e17\u0e35\u0e48\u0e40\u0e25\u0e37\u0e2d\u0e01"); // NOI18N
        jButton3.setToolTipText("\u0e2b\u0e32\u0e01\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e2b\u0e49\u0e44\u0e1b\u0e04\u0e25\u0e34\u0e01\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e43\u0e19\u0e15\u0e32\u0e23\u0e32\u0e07\u0e01\u0e48\u0e2d\u0e19"); // NOI18N
        jButton3.setEnabled(false);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(440, 380, 240, 40);

        jXDatePicker1.setEditable(false);
        jXDatePicker1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jPanel1.add(jXDatePicker1);
        jXDatePicker1.setBounds(1250, 30, 130, 30);

        jLabel35.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel35.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel35.setText("\u0e23\u0e27\u0e21\u0e23\u0e32\u0e04\u0e32"); // NOI18N
        jPanel1.add(jLabel35);
        jLabel35.setBounds(700, 380, 200, 40);

        jCheckBox1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox1.setText("\u0e20\u0e32\u0e29\u0e35\u0e21\u0e39\u0e25\u0e04\u0e48\u0e32\u0e40\u0e1e\u0e34\u0e48\u0e21"); // NOI18N
        jCheckBox1.setEnabled(false);
        jCheckBox1.setMinimumSize(new Dimension(120, 25));
        jCheckBox1.setOpaque(false);
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox1);
        jCheckBox1.setBounds(620, 420, 170, 40);

        jLabel79.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel79.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel79.setText("%"); // NOI18N
        jPanel1.add(jLabel79);
        jLabel79.setBounds(880, 420, 40, 40);

        jTextField7.setEditable(false);
        jTextField7.setBackground(new Color(102, 102, 102));
        jTextField7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField7.setForeground(new Color(255, 255, 0));
        jTextField7.setHorizontalAlignment(JTextField.RIGHT);
        jTextField7.setText(".00");
        jPanel1.add(jTextField7);
        jTextField7.setBounds(920, 380, 230, 40);

        jTextField8.setEditable(false);
        jTextField8.setBackground(new Color(51, 51, 51));
        jTextField8.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField8.setForeground(new Color(255, 255, 0));
        jTextField8.setHorizontalAlignment(JTextField.RIGHT);
        jTextField8.setText(".00");
        jTextField8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField8ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField8);
        jTextField8.setBounds(920, 420, 230, 40);

        jTextField13.setEditable(false);
        jTextField13.setBackground(new Color(102, 102, 102));
        jTextField13.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField13.setForeground(new Color(255, 255, 0));
        jTextField13.setHorizontalAlignment(JTextField.RIGHT);
        jTextField13.setText(".00");
        jPanel1.add(jTextField13);
        jTextField13.setBounds(920, 460, 230, 40);

        jLabel34.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel34.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel34.setText("\u0e23\u0e27\u0e21\u0e23\u0e32\u0e04\u0e32\u0e01\u0e48\u0e2d\u0e19\u0e2b\u0e31\u0e01\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14"); // NOI18N
        jPanel1.add(jLabel34);
        jLabel34.setBounds(570, 460, 330, 40);

        jLabel16.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel16.setText("\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14\u0e23\u0e32\u0e04\u0e32\u0e23\u0e27\u0e21"); // NOI18N
        jPanel1.add(jLabel16);
        jLabel16.setBounds(560, 500, 200, 40);

        jTextField9.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField9.setHorizontalAlignment(JTextField.RIGHT);
        jTextField9.setText(".00");
        jTextField9.setEnabled(false);
        jTextField9.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField9FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField9FocusLost(evt);
            }
        });
        jTextField9.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jTextField9MouseClicked(evt);
            }
        });
        jTextField9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField9ActionPerformed(evt);
            }
        });
        jTextField9.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField9KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField9);
        jTextField9.setBounds(760, 500, 160, 40);

        jTextField10.setEditable(false);
        jTextField10.setBackground(new Color(51, 51, 51));
        jTextField10.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField10.setForeground(new Color(255, 255, 0));
        jTextField10.setHorizontalAlignment(JTextField.RIGHT);
        jTextField10.setText(".00");
        jPanel1.add(jTextField10);
        jTextField10.setBounds(920, 500, 230, 40);

        jLabel14.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel14.setForeground(new Color(0, 0, 153));
        jLabel14.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel14);
        jLabel14.setBounds(720, 600, 380, 30);

        jTextField11.setEditable(false);
        jTextField11.setBackground(new Color(153, 153, 153));
        jTextField11.setFont(new Font("Tahoma", 1, 36)); // NOI18N
        jTextField11.setForeground(new Color(204, 0, 0));
        jTextField11.setHorizontalAlignment(JTextField.RIGHT);
        jTextField11.setText(".00");
        jTextField11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField11ActionPerformed(evt);
            }
        });
        jPanel1.add(jTextField11);
        jTextField11.setBounds(760, 540, 390, 50);

        jTextField5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField5.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField5FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField5FocusLost(evt);
            }
        });
        jTextField5.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jTextField5MouseClicked(evt);
            }
        });
        jTextField5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField5ActionPerformed(evt);
            }
        });
        jTextField5.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextField5KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                jTextField5KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField5);
        jTextField5.setBounds(730, 30, 400, 30);

        jButton30.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton30.setText("OK"); // NOI18N
        jButton30.setToolTipText("\u0e04\u0e25\u0e34\u0e01\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e17\u0e33\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e02\u0e32\u0e22\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32"); // NOI18N
        jButton30.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton30ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton30);
        jButton30.setBounds(1130, 30, 110, 30);

        jLabel13.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel13.setForeground(new Color(204, 0, 102));
        jLabel13.setText("\u0e43\u0e2a\u0e48\u0e23\u0e2b\u0e31\u0e2a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e41\u0e25\u0e49\u0e27\u0e01\u0e14 Enter"); // NOI18N
        jPanel1.add(jLabel13);
        jLabel13.setBounds(730, 0, 400, 30);

        jTextField4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.setHorizontalAlignment(JTextField.CENTER);
        jTextField4.setText("7");
        jTextField4.setEnabled(false);
        jTextField4.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField4FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jTextField4.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField4KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField4);
        jTextField4.setBounds(800, 420, 80, 40);

        jLabel6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setForeground(new Color(0, 153, 51));
        jLabel6.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel1.add(jLabel6);
        jLabel6.setBounds(110, 80, 370, 30);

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
        jTextField6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField6ActionPerformed(evt);
            }
        });
        jTextField6.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField6KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField6);
        jTextField6.setBounds(140, 10, 220, 30);

        jTextField12.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField12.setEnabled(false);
        jTextField12.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField12FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField12FocusLost(evt);
            }
        });
        jTextField12.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField12KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField12);
        jTextField12.setBounds(480, 40, 230, 30);

        jLabel7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel7.setText("\u0e1a\u0e34\u0e25\u0e40\u0e25\u0e02\u0e17\u0e35\u0e48"); // NOI18N
        jPanel1.add(jLabel7);
        jLabel7.setBounds(370, 40, 110, 30);

        jTextField14.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jTextField14.setToolTipText("\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e2b\u0e21\u0e32\u0e22\u0e40\u0e2b\u0e15\u0e38\u0e08\u0e30\u0e44\u0e1b\u0e1b\u0e23\u0e32\u0e01\u0e0e\u0e14\u0e49\u0e32\u0e19\u0e25\u0e48\u0e32\u0e07\u0e43\u0e1a\u0e40\u0e2a\u0e23\u0e47\u0e08\u0e2b\u0e23\u0e37\u0e2d\u0e43\u0e1a\u0e01\u0e33\u0e01\u0e31\u0e1a\u0e20\u0e32\u0e29\u0e35\u0e2d\u0e22\u0e48\u0e32\u0e07\u0e22\u0e48\u0e2d"); // NOI18N
        jTextField14.setEnabled(false);
        jTextField14.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextField14FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextField14FocusLost(evt);
            }
        });
        jTextField14.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField14KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField14);
        jTextField14.setBounds(340, 430, 280, 40);

        jLabel8.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel8.setText("\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e15\u0e48\u0e2d\u0e17\u0e49\u0e32\u0e22\u0e43\u0e1a\u0e40\u0e2a\u0e23\u0e47\u0e08"); // NOI18N
        jPanel1.add(jLabel8);
        jLabel8.setBounds(150, 430, 185, 30);

        jLabel1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("NO PICTURE"); // NOI18N
        jLabel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel1.add(jLabel1);
        jLabel1.setBounds(270, 500, 220, 150);

        jLabel9.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel9.setForeground(new Color(255, 0, 102));
        jLabel9.setText("\u0e23\u0e39\u0e1b\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32"); // NOI18N
        jLabel9.setToolTipText("\u0e04\u0e25\u0e34\u0e01\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e43\u0e19\u0e15\u0e32\u0e23\u0e32\u0e07\u0e14\u0e49\u0e32\u0e19\u0e1a\u0e19"); // NOI18N
        jPanel1.add(jLabel9);
        jLabel9.setBounds(160, 530, 110, 29);

        jLabel10.setText("jLabel10"); // NOI18N
        jPanel1.add(jLabel10);
        // Zero height keeps these two date labels invisible; insertSale reads their text.
        jLabel10.setBounds(220, 0, 120, 0);

        jLabel11.setText("jLabel11"); // NOI18N
        jPanel1.add(jLabel11);
        jLabel11.setBounds(220, 30, 150, 0);

        jButton6.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton6.setText("\u0e25\u0e49\u0e32\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25"); // NOI18N
        jButton6.setToolTipText("\u0e25\u0e49\u0e32\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e40\u0e23\u0e34\u0e48\u0e21\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e02\u0e32\u0e22\u0e43\u0e2b\u0e21\u0e48 \u0e2b\u0e23\u0e37\u0e2d\u0e43\u0e2a\u0e48\u0e23\u0e2b\u0e31\u0e2a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e41\u0e25\u0e49\u0e27\u0e01\u0e14\u0e15\u0e01\u0e44\u0e14\u0e49\u0e40\u0e25\u0e22"); // NOI18N
        jButton6.setEnabled(false);
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton6);
        jButton6.setBounds(1160, 430, 200, 40);

        jLabel15.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText("\u0e23\u0e27\u0e21\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e38\u0e17\u0e18\u0e34/\u0e1a\u0e32\u0e17"); // NOI18N
        jPanel1.add(jLabel15);
        jLabel15.setBounds(450, 540, 270, 50);

        jLabel17.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel17.setText("\u0e1c\u0e39\u0e49\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e02\u0e13\u0e30\u0e19\u0e35\u0e49 :"); // NOI18N
        jPanel1.add(jLabel17);
        jLabel17.setBounds(510, 600, 200, 30);

        jXHyperlink1.setText(""); // NOI18N
        jXHyperlink1.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jXHyperlink1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jXHyperlink1ActionPerformed(evt);
            }
        });
        jPanel1.add(jXHyperlink1);
        jXHyperlink1.setBounds(150, 460, 180, 20);

        jButton4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setText("\u0e02\u0e32\u0e22\u0e40\u0e07\u0e34\u0e19\u0e2a\u0e14"); // NOI18N
        jButton4.setToolTipText("\u0e17\u0e33\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e01\u0e48\u0e2d\u0e19\u0e17\u0e35\u0e48\u0e08\u0e30\u0e17\u0e33\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e43\u0e1a\u0e40\u0e23\u0e47\u0e08\u0e2b\u0e23\u0e37\u0e2d\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e2a\u0e25\u0e34\u0e1b"); // NOI18N
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(1160, 510, 200, 40);

        jLabel12.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel12.setText("\u0e43\u0e2a\u0e48\u0e23\u0e2b\u0e31\u0e2a\u0e25\u0e39\u0e01\u0e2b\u0e19\u0e35\u0e49"); // NOI18N
        jPanel1.add(jLabel12);
        jLabel12.setBounds(0, 10, 140, 30);

        jLabel18.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel18.setText("\u0e0a\u0e37\u0e48\u0e2d\u0e25\u0e39\u0e01\u0e2b\u0e19\u0e35\u0e49"); // NOI18N
        jPanel1.add(jLabel18);
        jLabel18.setBounds(0, 80, 110, 30);

        jButton1.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        jButton1.setText("\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25[F7]"); // NOI18N
        jButton1.setToolTipText("\u0e17\u0e33\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e02\u0e32\u0e22\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e40\u0e07\u0e34\u0e19\u0e40\u0e0a\u0e37\u0e48\u0e2d\n"); // NOI18N
        jButton1.setEnabled(false);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(1160, 390, 200, 40);

        jButton5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton5.setText("\u0e0a\u0e33\u0e23\u0e30\u0e2a\u0e34\u0e19\u0e40\u0e0a\u0e37\u0e48\u0e2d"); // NOI18N
        jButton5.setToolTipText("\u0e17\u0e33\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e01\u0e48\u0e2d\u0e19\u0e17\u0e35\u0e48\u0e08\u0e30\u0e17\u0e33\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e43\u0e1a\u0e40\u0e23\u0e47\u0e08\u0e2b\u0e23\u0e37\u0e2d\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e2a\u0e25\u0e34\u0e1b"); // NOI18N
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5);
        jButton5.setBounds(1160, 550, 200, 40);

        jButton7.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jButton7.setText("\u0e41\u0e01\u0e49\u0e44\u0e02\u0e01\u0e32\u0e23\u0e02\u0e32\u0e22\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32"); // NOI18N
        jButton7.setToolTipText("\u0e25\u0e1a\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e02\u0e32\u0e22\u0e17\u0e35\u0e48\u0e44\u0e14\u0e49\u0e17\u0e33\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e02\u0e32\u0e22\u0e41\u0e25\u0e49\u0e27"); // NOI18N
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton7);
        jButton7.setBounds(1160, 470, 200, 40);

        jTable2.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jTable2.setToolTipText("\u0e02\u0e32\u0e22\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e42\u0e14\u0e22\u0e40\u0e25\u0e37\u0e2d\u0e01\u0e08\u0e32\u0e01\u0e44\u0e1f\u0e25\u0e4c\u0e23\u0e39\u0e1b\u0e20\u0e32\u0e1e"); // NOI18N
        jScrollPane2.setViewportView(jTable2);

        jPanel1.add(jScrollPane2);
        jScrollPane2.setBounds(0, 150, 120, 520);

        jButton8.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton8.setText("\u0e2d\u0e2d\u0e01"); // NOI18N
        jButton8.setToolTipText("\u0e17\u0e33\u0e01\u0e32\u0e23\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e01\u0e48\u0e2d\u0e19\u0e17\u0e35\u0e48\u0e08\u0e30\u0e17\u0e33\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e43\u0e1a\u0e40\u0e23\u0e47\u0e08\u0e2b\u0e23\u0e37\u0e2d\u0e1e\u0e34\u0e21\u0e1e\u0e4c\u0e2a\u0e25\u0e34\u0e1b"); // NOI18N
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton8);
        jButton8.setBounds(1160, 590, 200, 40);

        jComboBox2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jPanel1.add(jComboBox2);
        jComboBox2.setBounds(0, 40, 360, 30);

        jComboBox1.setEditable(true);
        jComboBox1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jComboBox1.setToolTipText("\u0e0a\u0e37\u0e48\u0e2d\u0e41\u0e25\u0e30\u0e23\u0e2b\u0e31\u0e2a\u0e2a\u0e34\u0e19\u0e04\u0e49\u0e32\u0e17\u0e35\u0e48\u0e21\u0e35"); // NOI18N
        jComboBox1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                jComboBox1MouseClicked(evt);
            }
        });
        jComboBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        jComboBox1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        });
        jPanel1.add(jComboBox1);
        jComboBox1.setBounds(730, 60, 400, 40);

        getContentPane().add(jPanel1, BorderLayout.CENTER);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jTextField1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField1KeyReleased
        
}//GEN-LAST:event_jTextField1KeyReleased

    private void jTextField2KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField2KeyReleased
        checkStockInTextfield();
}//GEN-LAST:event_jTextField2KeyReleased

    private void jTextField3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField3ActionPerformed
        
}//GEN-LAST:event_jTextField3ActionPerformed

    private void jTextField3KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField3KeyReleased
       
}//GEN-LAST:event_jTextField3KeyReleased

    private void jTable1PropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_jTable1PropertyChange
       
}//GEN-LAST:event_jTable1PropertyChange

    /**
     * Deletes the selected row after a yes/no confirmation. The code is read before deletion so
     * the matching entry can be removed from the customer display afterwards; any exception from
     * the deletion is dropped, and the picture is cleared either way.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        int option = JOptionPane.showConfirmDialog(this, "!!!ข้อมูลที่เลือกจะถูกลบ..\nต้องการลบข้อมูลที่เลือก", "ยืนยัน", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            int row = jTable1.getSelectedRow();
            if (row >= 0) {
                String code = jTable1.getValueAt(row, 1).toString();                   // รหัสสินค้าที่จะลบออกจากจอลูกค้า
                try {
                    new ClassAboutTable().delTBL(jTable1, model1);           //ลบข้อมูลตาราง
                    customerDisplay.removeRowByCode(code);
                    sumAll();                                                // อัพเดทยอดการขายใหม่เมื่อลบตาราง
                    jTextField5.requestFocusInWindow();
                    checkTableEmpty();
                } catch (Exception e) {
                }
                jLabel1.setIcon(null);
            } else {
                checkTableEmpty();
                jTextField5.requestFocusInWindow();
            }
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jTable1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseClicked
       
}//GEN-LAST:event_jTable1MouseClicked

    private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
        setTax();
}//GEN-LAST:event_jCheckBox1ActionPerformed

    private void jTextField8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField8ActionPerformed
       
}//GEN-LAST:event_jTextField8ActionPerformed

    private void jTextField9FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField9FocusGained
        cs.setTextfieldBlank(jTextField9);
}//GEN-LAST:event_jTextField9FocusGained

    private void jTextField9FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField9FocusLost
        cs.setTextfieldZero(jTextField9);
}//GEN-LAST:event_jTextField9FocusLost

    private void jTextField9MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTextField9MouseClicked
      
}//GEN-LAST:event_jTextField9MouseClicked

    private void jTextField9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField9ActionPerformed
       
}//GEN-LAST:event_jTextField9ActionPerformed

    /**
     * Recalculates the totals on each key release in the discount field, on top of the completion
     * callback registered in the constructor.
     */
    private void jTextField9KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField9KeyReleased
       cs.setKeyZero(jTextField9);
        discountAll();//GEN-LAST:event_jTextField9KeyReleased
    }

    private void jTextField5FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusGained
        
}//GEN-LAST:event_jTextField5FocusGained

    private void jTextField5FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField5FocusLost
       
}//GEN-LAST:event_jTextField5FocusLost

    private void jTextField5MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jTextField5MouseClicked
        
}//GEN-LAST:event_jTextField5MouseClicked

    /**
     * Enter in the goods-code field sends its trimmed text to toSale; jButton30 does the same.
     */
    private void jTextField5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField5ActionPerformed
        String code = jTextField5.getText().trim();
        toSale(code);
}//GEN-LAST:event_jTextField5ActionPerformed

    private void jTextField5KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jTextField5KeyPressed
        
}//GEN-LAST:event_jTextField5KeyPressed

    /**
     * Each key release re-runs the search with the trimmed text; an empty field hides the result
     * list rather than searching.
     */
    private void jTextField5KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField5KeyReleased
        String txt = jTextField5.getText().trim();  
        if (txt.isEmpty()) {
            jScrollPane4.setVisible(false);
        } else {
            new SearchData().searchData(txt, jTable4, "code", jScrollPane4);
        }
}//GEN-LAST:event_jTextField5KeyReleased

    private void jButton30ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton30ActionPerformed
        String code = jTextField5.getText().trim();
        toSale(code);        
    }//GEN-LAST:event_jButton30ActionPerformed

    /**
     * Each key release in the rate field recalculates the tax through setTax.
     */
    private void jTextField4KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField4KeyReleased
        cs.setKeyZero(jTextField4);
        setTax();
    }//GEN-LAST:event_jTextField4KeyReleased

    private void jTextField11ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField11ActionPerformed
       
}//GEN-LAST:event_jTextField11ActionPerformed

    private void jTable1FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTable1FocusGained
        
}//GEN-LAST:event_jTable1FocusGained

    private void jTable1KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTable1KeyReleased
        
}//GEN-LAST:event_jTable1KeyReleased

    private void jTable1MouseDragged(MouseEvent evt) {//GEN-FIRST:event_jTable1MouseDragged
       
}//GEN-LAST:event_jTable1MouseDragged

    private void jTable1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTable1FocusLost
        
}//GEN-LAST:event_jTable1FocusLost

    private void jTextField12KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField12KeyReleased
       
}//GEN-LAST:event_jTextField12KeyReleased

    /**
     * Removes all rows after confirmation. Emptying the model fires setNullComponent, and
     * checkTableEmpty then resets the tax, discount and VAT state.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
         int option = JOptionPane.showConfirmDialog(this, "!!!ข้อมูลในตารางจะถูกลบทั้งหมด..\nต้องการลบข้อมูลทั้งหมด", "ยืนยัน", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            try {
                ct.removeDataAll(model1);
                checkTableEmpty();
                customerDisplay.delTBL();
                jTextField5.requestFocusInWindow();
            } catch (Exception e) {
            }
        } else {
            jTextField5.requestFocusInWindow();
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jTextField2FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusLost
       cs.setTextfieldZero(jTextField2);
    }//GEN-LAST:event_jTextField2FocusLost

    private void jTextField2FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField2FocusGained
       cs.setTextfieldBlank(jTextField2);
    }//GEN-LAST:event_jTextField2FocusGained

    private void jTextField1FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusGained
       cs.setTextfieldBlank(jTextField1);
    }//GEN-LAST:event_jTextField1FocusGained

    private void jTextField1FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField1FocusLost
      cs.setTextfieldZero(jTextField1);
    }//GEN-LAST:event_jTextField1FocusLost

    private void jTextField12FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField12FocusLost
       cs.lostOnly(jTextField12);
    }//GEN-LAST:event_jTextField12FocusLost

    private void jTextField12FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField12FocusGained
       cs.gaindOnly(jTextField12); 
    }//GEN-LAST:event_jTextField12FocusGained

    private void jTextField3FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusGained
       cs.setTextfieldBlank(jTextField3); 
    }//GEN-LAST:event_jTextField3FocusGained

    private void jTextField3FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField3FocusLost
       cs.setTextfieldZero(jTextField3); 
    }//GEN-LAST:event_jTextField3FocusLost

    private void jTextField4FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusGained
        cs.setTextfieldBlank(jTextField4);
    }//GEN-LAST:event_jTextField4FocusGained

    private void jTextField4FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField4FocusLost
        cs.setTextfieldZero(jTextField4);
    }//GEN-LAST:event_jTextField4FocusLost

    /**
     * Starts a new bill after a save: rows are removed, the table is unlocked from afterSave, the
     * banner hidden and the totals reset. Emptying the model also disables this button again
     * through setNullComponent.
     */
    private void jButton6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        ct.removeDataAll(model1);             //ล้างทั้งหมด
        customerDisplay.delTBL();
        jTable1.setEnabled(true);             //เปิดตารางให้แก้ไข
        jLabel19.setSize(0, 0);
        checkTableEmpty();
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * While the comment is typed, a non-empty field switches the link to its store label and an
     * empty one blanks it; that label is what makes jXHyperlink1ActionPerformed store rather than
     * clear.
     */
    private void jTextField14KeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTextField14KeyReleased
        
        if (!jTextField14.getText().equals("")) {
            jXHyperlink1.setText("บันทึกข้อความ");         // text = ให้แก้ข้อมูล
        } else {
            jXHyperlink1.setText("");
        }
}//GEN-LAST:event_jTextField14KeyReleased

    private void jTextField14FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField14FocusLost
        cs.lostOnly(jTextField14);      
}//GEN-LAST:event_jTextField14FocusLost

    private void jTextField14FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField14FocusGained
        cs.gaindOnly(jTextField14);
}//GEN-LAST:event_jTextField14FocusGained

    /**
     * The link's current label picks the action: the label set by selectTxtComment for a stored
     * comment clears it, any other label stores the field's text.
     */
    private void jXHyperlink1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jXHyperlink1ActionPerformed
       if (jXHyperlink1.getText().equals("ยกเลิกการบันทึก")) {
            clearTxtComment();
        } else {
            updateTxtComment();
        }
}//GEN-LAST:event_jXHyperlink1ActionPerformed

    /**
     * Switches to the SaleCash screen: rows are cleared and the display hidden first, and
     * dispose() then fires windowClosed, which removes the F7 dispatcher and disposes the display.
     */
    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
     ct.removeDataAll(model1);
        customerDisplay.setVisible(false);
        checkTableEmpty();
         new SaleCash().setVisible(true);
         dispose();            
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
         checkInsertSale();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Opens PayDebit after clearing the current rows and the display; this frame stays open behind
     * it.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
         ct.removeDataAll(model1);
        checkTableEmpty();
        customerDisplay.delTBL();
        new PayDebit().setVisible(true);
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Opens SelectEditSale after clearing the current rows and the display; this frame stays open
     * behind it.
     */
    private void jButton7ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        ct.removeDataAll(model1);
        checkTableEmpty();
        customerDisplay.delTBL();
        new SelectEditSale().setVisible(true);
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Exit: clears the rows, hides the display and disposes this frame, which runs the
     * windowClosed cleanup.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
       ct.removeDataAll(model1);
        customerDisplay.setVisible(false);
        dispose();
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * Runs before DISPOSE_ON_CLOSE disposes the frame, so the rows are gone and the display hidden
     * before windowClosed disposes it.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    ct.removeDataAll(model1);
        customerDisplay.setVisible(false);
    }//GEN-LAST:event_formWindowClosing

    /**
     * The search results start hidden once the window opens, until jTextField5KeyReleased passes
     * them to searchData.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
     jScrollPane4.setVisible(false);
    }//GEN-LAST:event_formWindowOpened

    /**
     * Looks up the debtor name on every key release, so jLabel6 stays blank while the typed code
     * matches no debtor.
     */
    private void jTextField6KeyReleased(KeyEvent evt) {

        selectCodeDebit(jTextField6.getText(), "codedebit", jLabel6);
  
}//GEN-LAST:event_jTextField6KeyReleased

    private void jTextField6ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTextField6ActionPerformed
       
}//GEN-LAST:event_jTextField6ActionPerformed

    private void jTextField6FocusLost(FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusLost
      cs.lostOnly(jTextField6);
}//GEN-LAST:event_jTextField6FocusLost

    private void jTextField6FocusGained(FocusEvent evt) {//GEN-FIRST:event_jTextField6FocusGained
        cs.gaindOnly(jTextField6);
    }//GEN-LAST:event_jTextField6FocusGained

    private void jComboBox1MouseClicked(MouseEvent evt) {//GEN-FIRST:event_jComboBox1MouseClicked
        
    }//GEN-LAST:event_jComboBox1MouseClicked

    private void jComboBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jComboBox1PropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_jComboBox1PropertyChange
       
    }//GEN-LAST:event_jComboBox1PropertyChange


     /**
      * The constructor already shows the frame, so the setVisible(true) here has no further
      * effect; invokeLater builds the frame on the Swing event thread.
      */
     public static void main(String args[]) {
        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new SaleDebit().setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton30;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JCheckBox jCheckBox1;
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
    private JLabel jLabel3;
    private JLabel jLabel34;
    private JLabel jLabel35;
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
    private JScrollPane jScrollPane4;
    private JTable jTable1;
    private JTable jTable2;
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
    private JXDatePicker jXDatePicker1;
    private JXHyperlink jXHyperlink1;
    // End of variables declaration//GEN-END:variables
}

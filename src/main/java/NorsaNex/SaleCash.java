/*
 * Runs a cash-sale screen. A product code is typed, picked from search results, or clicked in a
 * picture list and confirmed; it adds a row to jTable1 or raises the count of the row that already
 * holds that code, and each change is mirrored to a CustomDisplay. Every change to jTable1's model
 * calls setNullComponent, which ends in sumAll, so the net total is rebuilt from the plain-number
 * column 12, the VAT checkbox and rate, and the bill discount. F6 or the pay button runs
 * saveInsert, which checks lot stock; insertSale then writes one sale row per table row and lowers
 * stock in one transaction before opening PayMoney. The static flag save becomes "YES" after a
 * commit and locks the form until the next code starts a new bill, while isSaving holds back the
 * number-field callbacks during a save or an added item.
 */
package NorsaNex;

import com.mysql.jdbc.Statement;

import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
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
import java.text.DecimalFormat;

import javax.imageio.ImageIO;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * The bill lives only in jTable1's rows and in fields of this frame. Several of those fields are
 * static (p, c, d, rCode, save and the totals), so every SaleCash instance in the JVM shares their
 * values and they outlive a closed window.
 */
public class SaleCash extends JFrame {

	private javax.swing.JPanel verticalPanel;
	private javax.swing.JPanel horizontalPanel;

	ClassAboutDateAndTime cdt = new ClassAboutDateAndTime();
	/**
	 * model1 is jTable1's model, written directly by setDataNum and selectSaleCode. model2 keeps
	 * the model jTable2 had before loadAllPictures installed its own.
	 */
	DefaultTableModel model1, model2;
	ClassAboutTable ct = new ClassAboutTable();
	ClassSet cs = new ClassSet();
	/**
	 * These are passed to setWidthCol in the constructor. col13 is later reassigned to jTable1's
	 * column 13 so the lot editor can be installed on it.
	 */
	TableColumn col0, col1, col2, col3, col4, col5, col6, col7, col8, col9,
			col10, col11, col12, col13, col14, col22;
	/**
	 * dfComma fills the visible columns 4 to 7: 1234.5 becomes "1,234.50", and 0 becomes ".00"
	 * because the pattern has no required integer digit. dfNonComma fills the hidden columns 9 to
	 * 12 with the same value ungrouped, "1234.50", which Double.parseDouble can read back.
	 */
	DecimalFormat dfComma = new DecimalFormat("#,###.00");
	DecimalFormat dfNonComma = new DecimalFormat("####.00");
	/**
	 * Price, count and discount of the row last edited through setDataNum. They are static, so
	 * other instances share them.
	 */
	static double p, c, d;
	/**
	 * Bill code of the current sale. selectTxtComment replaces it on each added item, and
	 * insertSale replaces it again just before the rows are written; toPagePayMoney passes that
	 * last value on through randC.
	 */
	static String rCode;
	FramAlowNum f = new FramAlowNum();
	/**
	 * Tax amount, subtotal plus tax, and bill discount from the last sumAll or insertSale run.
	 * totalInTBL is the row total last computed by updatePriceInTBL.
	 */
	private double ta, sumP, dis, totalInTBL;
	private BufferedImage img;
	/**
	 * total and randC are filled by toPagePayMoney just before PayMoney receives this frame.
	 */
	double total;
	String randC;
	JComboBox<String> lotNumberComboBox = new JComboBox<String>();
	JButton bt;

	/**
	 * selectLot holds the lot of the row last checked by saveInsert; insertSale declares a local
	 * of the same name and leaves this field alone.
	 */
	private String dateExp, selectLot;
	/**
	 * Code taken from the hovered picture's file name. It is set before ShowDetailGoods receives
	 * this frame.
	 */
	String toCode;

	/**
	 * Created on every constructor run but shown only when chkCustDisplay returns true. The calls
	 * that mirror rows and totals therefore reach it even while it is hidden.
	 */
	private final CustomDisplay customerDisplay;
	/**
	 * True while saveInsert or getSale runs. The number-field callbacks registered in the
	 * constructor test it, so they do not call setDataNum or discountAll meanwhile.
	 */
	private boolean isSaving = false;

	public SaleCash() {
		// Every component must exist before the table, field and listener setup below touches it.
		initComponents();

		// Opens maximized; the window-state listener further down also brings it back whenever it
		// is iconified.
		setExtendedState(JFrame.MAXIMIZED_BOTH);
		setVisible(true);

		jXDatePicker1.setFormats(new String[] { "dd/M/yyyy" });
		jXDatePicker1.setDate(new java.util.Date()); // the picker starts empty; the dates below need today

		// These casts hold because initComponents installs a DefaultTableModel on both tables.
		model1 = (DefaultTableModel) jTable1.getModel();
		model2 = (DefaultTableModel) jTable2.getModel();
		new SetHeaderAndFontTable().setTable(jTable1, 18);
		new SetHeaderAndFontTable().setTable(jTable3, 18);

		// Text typed in jTextField5 drives the search results shown in jTable3 inside
		// jScrollPane3.
		new SearchData().tableListening(jTable3, jTextField5, jScrollPane3);
		jTable3.setShowHorizontalLines(false);
		jTable3.setShowVerticalLines(false);

		new ClassSearchForComboBox().searchingCode(jComboBox1, "code", "code",
				"name");
		// Columns 8 to 12 get width 0. This hides the bill code and the plain price, count,
		// discount and total that the code reads back for arithmetic, while columns 4 to 7 show
		// the formatted copies.
		ct.setWidthCol(jTable1, 0, 50, col0);
		ct.setWidthCol(jTable1, 1, 120, col1);
		ct.setWidthCol(jTable1, 2, 200, col2);
		ct.setWidthCol(jTable1, 3, 150, col3);
		ct.setWidthCol(jTable1, 4, 130, col3);
		ct.setWidthCol(jTable1, 8, 0, col8); // rand
		ct.setWidthCol(jTable1, 9, 0, col9); // p
		ct.setWidthCol(jTable1, 10, 0, col10); // c
		ct.setWidthCol(jTable1, 11, 0, col11);
		ct.setWidthCol(jTable1, 12, 0, col12);
		ct.setWidthCol(jTable1, 6, 100, col6);
		ct.setWidthCol(jTable1, 7, 160, col7);
		ct.setWidthCol(jTable1, 13, 210, col13);

		ct.setWidthCol(jTable3, 0, 100, col8);
		ct.alignCenter(jTable1, 3);
		ct.alignRight(jTable1, 4);
		ct.alignRight(jTable1, 6);
		ct.alignRight(jTable1, 7);
		ct.alignCenter(jTable1, 5);
		ct.alignCenter(jTable1, 13);
		// The typed space in jTextField14's focused input map is bound to "none", the Swing
		// convention for a binding with no action. It overrides any binding the field would
		// inherit for that keystroke.
		KeyStroke keyStroke = KeyStroke
				.getKeyStroke(Character.valueOf((char) KeyEvent.VK_SPACE), 0);
		jTextField14.getInputMap(javax.swing.JComponent.WHEN_FOCUSED).put(
				keyStroke, "none");

		// Selecting a row runs tblSelection, which enables the edit fields and copies that row
		// into them.
		jTable1.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					@Override
					public void valueChanged(ListSelectionEvent lse) {
						tblSelection(lse);
					}
				});

		// This listener fires on every add, edit and removal in jTable1's model, so button states
		// and totals (setNullComponent ends with sumAll) follow each change. That includes each of
		// the many setValueAt calls made by one setDataNum.
		jTable1.getModel().addTableModelListener(e -> {
			setNullComponent();
			lotNumberComboBox
					.setToolTipText("คลิ๊กเพื่อเลือกรายการสินค้าที่หมดอายุ(ถ้ามี)"); // เพิ่มข้อความ
		});
		// The dispatcher sees every key event handled by the focus manager, not only this frame's.
		// It acts on F6 only while jButton1 is enabled, and it returns false so the key is still
		// delivered normally. Closing the window removes it, so a disposed window neither reacts to
		// F6 nor stays in memory; its customer display is disposed with it.
		java.awt.KeyEventDispatcher f6 = event -> {
					if (event.getID() == KeyEvent.KEY_PRESSED
							&& event.getKeyCode() == KeyEvent.VK_F6
							&& jButton1.isEnabled()) {
						saveInsert();
					}
					return false;
				};
		KeyboardFocusManager.getCurrentKeyboardFocusManager()
				.addKeyEventDispatcher(f6);
		addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				KeyboardFocusManager.getCurrentKeyboardFocusManager()
						.removeKeyEventDispatcher(f6);
				customerDisplay.dispose();
			}
		});
		jTextField5.requestFocusInWindow();
		// Writes today's date in two formats into jLabel10 and jLabel11. Those labels have zero
		// height, and insertSale reads their text as dateeng and dateth.
		cdt.showDate(jXDatePicker1, jLabel10);
		cdt.showDateTH(jXDatePicker1, jLabel11);
		// Any state change that includes the iconified bit sets the frame back to NORMAL, so the
		// window cannot stay minimized. NORMAL also drops the maximized state set above.
		addWindowStateListener(new WindowStateListener() {
			@Override
			public void windowStateChanged(WindowEvent e) {
				if ((e.getNewState() & java.awt.Frame.ICONIFIED) == java.awt.Frame.ICONIFIED) {
					setExtendedState(java.awt.Frame.NORMAL);
				}
			}
		});
		// Replaces the "7" from initComponents with the rate returned by valueTax. sumAll parses
		// this text with Double.parseDouble, so the text must stay numeric.
		jTextField4.setText(new ClassAboutSQL().valueTax());
		col13 = jTable1.getColumnModel().getColumn(13);

		// The lot column is the only editable one (see canEdit in initComponents). It is edited
		// through the shared lotNumberComboBox, whose items selectData reloads for the selected
		// row's code.
		col13.setCellEditor(new DefaultCellEditor(lotNumberComboBox));

		loadAllPictures(model2, jTable2);
		// Under the panel's null layout a zero size hides the saved-bill label; insertSale gives
		// it a real size after a commit.
		jLabel18.setSize(0, 0);
		// Whatever text jLabel14 gets here is what insertSale stores in the user column of every
		// sale row.
		new PagePWD().readUserDefault(jLabel14);

		customerDisplay = new CustomDisplay();
		boolean chkOpenCustomerDisplay = new ClassAboutSQL2().chkCustDisplay();
		if (chkOpenCustomerDisplay == true) {
			customerDisplay.setVisible(true); // เปิดหน้าจอสำหรับลูกค้า
		}
		// --- ผูก ENTER → callback ---
		jTable1.getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "enterAction");
		// Enter on a search result passes its code to toSale, the same path taken by Enter or OK
		// in jTextField5.
		new SearchData().eventEnter(jTable3, jScrollPane3, code -> {
			toSale(code);
		});
		// ช่องตัวเลข: คำนวณใหม่เมื่อค่าเปลี่ยน ยกเว้นระหว่างบันทึก
		AdvancedNumberTextField21 numberField = new AdvancedNumberTextField21(
				jTextField1, 2, false, true, value -> {
					// The price, count and discount fields each rebuild the selected row through
					// setDataNum. numberField is only reassigned, so the instances are not kept in
					// this frame.
					if (!isSaving) {
						setDataNum(jTextField1, jTextField2, jTextField3);
					}
				});
		numberField = new AdvancedNumberTextField21(jTextField2, 2, false,
				true, value -> {
					if (!isSaving) {
						setDataNum(jTextField1, jTextField2, jTextField3);
					}
				});
		numberField = new AdvancedNumberTextField21(jTextField3, 2, false,
				true, value -> {
					if (!isSaving) {
						setDataNum(jTextField1, jTextField2, jTextField3);
					}
				});
		// The bill discount field recalculates the net total through discountAll instead of
		// changing a row. discountAll is static, so a new window first drops the last window's.
		discountAll = 0;
		// The bill discount field is wired last, after discountAll has been reset.
		numberField = new AdvancedNumberTextField21(jTextField9, 2, false,
				true, value -> {
					if (!isSaving) {
						discountAll();
					}
				});
	}

	/**
	 * Runs its body only when jTable1 has no rows. It resets the tax, discount and
	 * discount-display texts, clears the VAT checkbox, disables the rate field, hides the saved
	 * label, and then recomputes the totals.
	 */
	private void checkTableEmpty() {
		// ตารางว่าง: รีเซ็ตยอดต่าง ๆ เป็น 0.00 และปิดช่องภาษี
		if (jTable1.getRowCount() == 0) {
			jTextField8.setText("0.00");
			jTextField9.setText("0.00");
			jTextField10.setText("0.00");
			jLabel18.setSize(0, 0);
			jCheckBox1.setSelected(false);
			jTextField4.setEnabled(false);
			sumAll();
		}

	}

	/**
	 * Replaces jTable2's model with one whose column 0 renders ImageIcon, then adds one row per
	 * readable image in the picture folder: the scaled icon and its file name. Assigning to the
	 * parameter leaves the caller's model2 untouched. When listFiles returns null (folder missing
	 * or unreadable), the method returns before setupListeners, so the list gets no mouse
	 * handlers.
	 */
	private void loadAllPictures(DefaultTableModel model, JTable jt) {
		// สร้าง DefaultTableModel ที่คอลัมน์ 0 แสดงรูปภาพ
		model = new DefaultTableModel() {
			@Override
			public Class<?> getColumnClass(int columnIndex) {
				// กำหนดให้คอลัมน์ 0 เก็บ ImageIcon, อื่น ๆ เป็น Object เช่น
				// String
				if (columnIndex == 0) {
					return ImageIcon.class;
				}
				return Object.class;
			}
		};

		// The column identifiers are blank, so the list shows no header text; column 1 is hidden
		// at the end of this method.
		model.setColumnCount(2);
		jt.setModel(model);
		jt.setRowHeight(100);
		model.setColumnIdentifiers(new Object[] { "", "" });

		File folder = new File("d://GoodsPicture");
		File[] files = folder.listFiles();
		if (files == null)
			return;

		for (File f : files) {
			// The extension test is case-insensitive, so "A1.JPG" counts. Files with other
			// extensions are skipped and kept.
			if (f.getName().toLowerCase().endsWith(".jpg")
					|| f.getName().toLowerCase().endsWith(".png")
					|| f.getName().toLowerCase().endsWith(".jpeg")) {

				try {
					// ImageIO.read returns null when no installed reader accepts the file. Such
					// files, and those whose reading throws IOException, are deleted from the
					// folder rather than merely skipped.
					BufferedImage imgs = ImageIO.read(f); // ตรวจสอบว่า BufferedImage
															// มี
															// ค่าหรือไม่
					if (imgs == null) {
						deleteBadFile(f);
					} else {
						// Icons are 140x120 in rows 100 pixels high. Because both sizes are given,
						// getScaledInstance does not keep the image's aspect ratio.
						Image dimg = imgs.getScaledInstance(140, 120,
								Image.SCALE_SMOOTH);
						ImageIcon imageIcon = new ImageIcon(dimg);
						model.addRow(new Object[] { imageIcon, f.getName() });
					}
				} catch (IOException e) {
					deleteBadFile(f); // ลบไฟล์ที่เสีย
					System.err.println("อ่านไฟล์ไม่ได้: " + f.getName());
				}
			}
		}

		// Listeners are attached only after the rows exist. Column 1 is squeezed to width 0, so
		// only the picture shows while the file name stays readable from the model.
		setupListeners(jt);
		jt.revalidate();
		jt.repaint();
		jt.getColumnModel().getColumn(1).setMinWidth(0);
		jt.getColumnModel().getColumn(1).setMaxWidth(0);
	}

	// ลบไฟล์ที่เสีย
	private void deleteBadFile(File f) {
		// Reports the outcome on standard output or standard error. A failed delete leaves the
		// file in place, so it is tried again on the next load.
		if (f.delete()) {
			System.out.println("ลบไฟล์เสีย: " + f.getName());
		} else {
			System.err.println("ลบไฟล์ไม่ได้: " + f.getName());
		}
	}

	/**
	 * detailWindow is the single hover window over the picture list, and lastRow is the row it
	 * belongs to, or -1 when the pointer is outside the table.
	 */
	ShowDetailGoods detailWindow = null;
	int lastRow = -1; // ตัวเก็บ row ปัจจุบันไว้ป้องกันเปิดซ้ำ

	/**
	 * Wires the picture list. Hovering over column 0 opens a ShowDetailGoods for that picture;
	 * moving to another row or leaving the table closes it; a click copies the code into the
	 * search field.
	 */
	private void setupListeners(JTable jt) {

		// --- MouseMotion เมื่อขยับเมาส์ ---
		jt.addMouseMotionListener(new MouseMotionAdapter() {
			@Override
			public void mouseMoved(MouseEvent e) {
				int row = jt.rowAtPoint(e.getPoint());
				int col = jt.columnAtPoint(e.getPoint());

				// ตรวจสอบว่า row เปลี่ยน → ปิดหน้าต่างเก่า
				if (row != lastRow) {
					// rowAtPoint returns -1 below the last row, so moving into empty space also
					// counts as a row change and closes the window.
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
						// The code is the file name before its first dot: "A100.jpg" gives "A100",
						// and "A.B.png" gives "A".
						String[] nameParts = fileName.split("\\.");

						// **เปิดหน้าต่างเฉพาะเมื่อ detailWindow ยังไม่ถูกสร้างเท่านั้น**
						if (detailWindow == null) {
							toCode = nameParts[0]; // ตั้งค่า code ก่อน
							// Moving within the same row keeps detailWindow, so one window is
							// created per row visit rather than one per mouse event.
							detailWindow = new ShowDetailGoods();
							detailWindow.reciveFromSaleCash(SaleCash.this);
							detailWindow.setVisible(true);
						}
					}
				}

			}
		});

		// --- MouseExit → ปิดหน้าต่าง ---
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

		// --- MouseClicked → เลือก row และใส่ code ลงช่องค้นหา ---
		jt.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Uses the selected row, which the click has just set, rather than the click
				// point.
				int row = jt.getSelectedRow();
				if (row >= 0) {
					String fileName = jt.getValueAt(row, 1).toString();
					String[] nameParts = fileName.split("\\.");
					// This only places the code in jTextField5; adding it to the bill still needs
					// Enter or OK, which reach toSale.
					jTextField5.setText(nameParts[0]);

					jTextField5.requestFocusInWindow();
				}
			}
		});

	}

	/**
	 * Entry point for F6 and the pay button. When the bill is already saved it goes straight to
	 * payment, since its lots are already lowered; otherwise it checks each row's lot stock, then
	 * inserts the sale. The finally block clears isSaving on every exit, including the early
	 * returns.
	 */
	public void saveInsert() {
		// ตั้งค่าสถานะกำลังบันทึกเพื่อกันอีเวนท์อื่นรัวขณะทำงาน
		isSaving = true;
		try {
			// save is "YES" only after insertSale has committed. Paying again therefore reuses the
			// stored rCode and sumAll instead of writing the bill a second time.
			if (save.equals("YES")) { // บันทึกแล้ว ไปหน้าชำระเงินเลย
				toPagePayMoney();
				return;
			}
			// ตรวจสอบว่าสต็อกของแต่ละ Lot พอขายหรือไม่
			for (int i = 0; i < jTable1.getRowCount(); i++) {
				// Only rows with a lot are checked here. The text before the first colon is the
				// lot, and its stock must cover the row's count in column 10. For example, lot
				// stock 4 against a count of 5 shows the message and returns, and insertSale is
				// never reached.
				Object obj = jTable1.getValueAt(i, 13);
				if (obj != null) {
					String lotNum = obj.toString().trim();
					if (!lotNum.isEmpty()) {
						String[] sLot = lotNum.split(":");
						selectLot = sLot[0];

						String code = jTable1.getValueAt(i, 1).toString();
						double stockLot = new ClassAboutTotalGoods()
								.stockOneLotNumber(code, selectLot);
						double countTBL = Double.parseDouble(jTable1
								.getValueAt(i, 10).toString());
						if (stockLot < countTBL) {
							JOptionPane.showMessageDialog(SaleCash.this, "Lot "
									+ selectLot + " สินค้าไม่เพียงพอ (เหลือ "
									+ stockLot + ")");
							return;// ออกทั้งเมธอด
						}
					}
				}
			}

			insertSale(); // ยังไม่บันทึก ให้บันทึกการขายก่อน
		} finally {
			isSaving = false;
		}
	}

	/**
	 * Copies rCode and the static sumAll into randC and total, then hands this frame and the
	 * customer display to a new PayMoney.
	 */
	public final void toPagePayMoney() {
		// ส่งรหัสบิลและยอดรวมไปหน้าชำระเงิน
		randC = rCode;
		total = sumAll;
		PayMoney pm = new PayMoney(customerDisplay);
		pm.reciveFromSaleCash1(this);
	}

	// ========================= METHOD SUB =================================

	public void setDataNum(JTextField jt1, JTextField jt2, JTextField jt3) {
		// Rewrites the selected row from the three fields as t = p * c - d, stored formatted in
		// columns 4 to 7 and plain in columns 9 to 12, then mirrors the row and totals. It does
		// nothing when no row is selected. Example: p 25, c 3, d 5 gives t 70, shown as "70.00" in
		// both column sets; with p 1500, column 4 shows "1,500.00" while column 9 holds "1500.00".
		int viewRow = jTable1.getSelectedRow();
		if (viewRow < 0) {
			return;
		}

		int row = jTable1.convertRowIndexToModel(viewRow); // แปลงให้ตรงกับ model
		cs.setKeyZero(jt1);
		cs.setKeyZero(jt2);
		cs.setKeyZero(jt3);

		p = cs.parseDoubleSafe(jt1);
		c = cs.parseDoubleSafe(jt2);
		d = cs.parseDoubleSafe(jt3);

		// The result has no lower bound: p 10, c 1 and d 15 give -5.00.
		double totals = p * c - d;

		// พิมพ์ลงตาราง (the model takes the model row)
		model1.setValueAt(dfComma.format(p), row, 4); // p
		model1.setValueAt(dfComma.format(c), row, 5); // c
		model1.setValueAt(dfComma.format(d), row, 6); // d
		model1.setValueAt(dfComma.format(totals), row, 7); // t

		// ค่าไม่มี comma (สำหรับคำนวณ)
		model1.setValueAt(dfNonComma.format(p), row, 9); // p
		model1.setValueAt(dfNonComma.format(c), row, 10); // c
		model1.setValueAt(dfNonComma.format(d), row, 11); // d
		model1.setValueAt(dfNonComma.format(totals), row, 12); // t

		// ส่งให้ Customer Display
		customerDisplay.updateFromSaleCashDebit(viewRow, jTable1);
		// Each setValueAt above has already fired the model listener, whose setNullComponent
		// recomputes the totals; this last call runs after the display update.
		sumAll();
	}

	/**
	 * Adds plusCount to row i's count and recomputes its total from the plain columns 9 to 11. It
	 * writes plain doubles to columns 9 to 12 and formatted text to columns 4 to 7. Example: price
	 * 25, count 2, discount 5 and plusCount 1 give count 3 and total 70, shown as "3.00" and
	 * "70.00". It ends with setRowSelectionInterval(0, i); in jTable1's SINGLE_SELECTION mode that
	 * selects row i alone, which runs tblSelection when the selection changes.
	 */
	private void updatePriceInTBL(double plusCount, int i) {

		// ดึงค่าเดิมแต่ละคอลัมน์
		double currentPrice = Double.parseDouble(jTable1.getValueAt(i, 9)
				.toString()); // p
		double currentCount = Double.parseDouble(jTable1.getValueAt(i, 10)
				.toString()) + plusCount; // c + plusCount
		double currentDis = Double.parseDouble(jTable1.getValueAt(i, 11)
				.toString()); // d

		// คำนวณรวม
		totalInTBL = currentPrice * currentCount - currentDis;

		// อัปเดตกลับเข้า JTable
		jTable1.setValueAt(currentPrice, i, 9); // p
		// Columns 9 to 12 receive Double objects here but strings elsewhere. Their readers go
		// through toString and Double.parseDouble, which accept both "70.0" and "70.00".
		jTable1.setValueAt(dfComma.format(currentPrice), i, 4); // p Format
																// Textfield

		jTable1.setValueAt(currentCount, i, 10); // c
		jTable1.setValueAt(dfComma.format(currentCount), i, 5); // c Format
																// Textfield

		jTable1.setValueAt(currentDis, i, 11); // d
		jTable1.setValueAt(dfComma.format(currentDis), i, 6); // d Format
																// Textfield

		jTable1.setValueAt(totalInTBL, i, 12); // t
		jTable1.setValueAt(dfComma.format(totalInTBL), i, 7); // รวม Format
																// Textfield
		jTable1.setRowSelectionInterval(0, i);
	}

	/**
	 * Caps the selected row's count at the product's total stock. With stock 3 and 5 in column 10,
	 * it warns, sets the count field to "3.00" and columns 10 and 5 to 3, recomputes the row
	 * through setDataNum and clears the search field. It needs a selected row, because with
	 * getSelectedRow returning -1 the getValueAt call throws.
	 */
	private void checkStockInTextfield() {
		int selectRow = jTable1.getSelectedRow();
		String code = jTable1.getValueAt(selectRow, 1).toString();
		double stockInTBL = Double.parseDouble(jTable1.getValueAt(selectRow, 10)
				.toString()); // Stock ใน Table
		double stock = new ClassAboutTotalGoods().stockGoods(code);

		// ตรวจสอบเงื่อนไข
		if (stock < stockInTBL) {
			JOptionPane
					.showMessageDialog(SaleCash.this,
							"จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง "
									+ stock + " รายการเท่านั้น");
			jTextField2.setText(dfNonComma.format(stock));
			jTable1.setValueAt(stock, selectRow, 10); // คอลัมน์จำนวนสินค้าใส่ Stock
			jTable1.setValueAt(dfComma.format(stock), selectRow, 5);

			// คำนวณ p * c - d และตั้งค่าใน Table
			setDataNum(jTextField1, jTextField2, jTextField3);
			jTextField5.setText("");
		}
	}

	/**
	 * Empty while a bill is being built and "YES" once insertSale has committed it. Being static,
	 * it is shared by every SaleCash instance. toSale, tblSelection and saveInsert branch on it,
	 * and setNullComponent clears it when the table empties.
	 */
	static String save = ""; // "YES" เมื่อบันทึกการขายแล้ว
	/**
	 * Scratch value written by checkStockInTBL for each row it visits.
	 */
	double cc;
	/**
	 * discountAll is the bill discount read from jTextField9, and sumAll is the net total last
	 * computed by sumAll(), which toPagePayMoney sends on. getTax and taxAll are written by
	 * setTax.
	 */
	static double count, price, discount, getTax, taxAll, sumPostDiscount,
			discountAll, sumAll;
	double blePrice;
	/**
	 * Last value computed by bleCode().
	 */
	String bleCode;
	String lotNumber;

	/**
	 * Adds a code to the bill. After a saved bill it first clears the table, the discount and tax
	 * texts, the VAT checkbox and the customer display, and re-enables the table, so scanning the
	 * next code starts a new sale. Exceptions thrown in that branch are dropped.
	 */
	public void toSale(String code) {
		isSaving = true;
		isSaving = false;

		if (save.equals("")) {
			getSale(code);
		}

		else { // ถ้า save = YES ให้ Clear JTable ก่อน
			try {
				// Cleared before removeDataAll, whose model event reaches setNullComponent. With
				// an empty table, that method also clears save and disables the buttons, and
				// getSale below enables jButton1 again.
				save = "";

				ct.removeDataAll(model1);
				jTextField8.setText(".00");
				jTextField9.setText(".00");
				jTextField10.setText(".00");
				jCheckBox1.setSelected(false);
				jTable1.setEnabled(true);
				customerDisplay.delTBL();
				getSale(code);

			} catch (Exception e) {
			}
		}
	}

	/**
	 * Adds one unit of code. If the code is already in the table, that row's count goes up by
	 * 1; otherwise a new row is read from the database. Refused when the code is blank or unknown,
	 * when stock is 0 or less, or when the table already holds the whole stock.
	 */
	private void getSale(String code) {
		isSaving = true;

		try {
			// All three lookups run before the blank-code check, so a blank code still reaches
			// these calls.
			boolean chkCode = new DataMSQL().getCode(code, "code"); // ตรวจว่ามีรหัสสินค้านี้หรือไม่
			double stock = new ClassAboutTotalGoods().stockGoods(code);
			double stockInTBL = checkStockInTBL(code);

			if (code.isEmpty()) {
				JOptionPane.showMessageDialog(SaleCash.this,
						"กรอกรหัสสินค้าด้วย");
				return;
			}
			if (chkCode == false) {
				JOptionPane.showMessageDialog(SaleCash.this,
						"ไม่มีรหัสสินค้าที่เลือก");
				jTextField5.setText("");
				jTextField5.requestFocusInWindow();
				return;
			}
			if (stock <= 0) {
				JOptionPane.showMessageDialog(SaleCash.this,
						"จำนวนสินค้าในสตอกไม่มี");
				jTextField5.setText("");
				jTextField5.requestFocusInWindow();
				return;
			}
			// The stock test is an exact equality. With stock 5 and a row already counting 5, the
			// code is refused; with 4 in the table, the row goes up to 5.
			if (stock == stockInTBL) {
				JOptionPane.showMessageDialog(SaleCash.this,
						"จำนวนสินค้าในสตอกไม่พอจำหน่ายโดยขณะนี้มีเพียง "
								+ stock + " รายการเท่านั้น");
				jTextField5.requestFocusInWindow();
				jTextField5.setText("");
				return;
			}

			int existingRow = findProductRow(code);

			// An existing row keeps its price, discount and lot, and only its count and total
			// change. The display is then given the same row index that jTable1 uses.
			if (existingRow >= 0) {
				updatePriceInTBL(1.0, existingRow);
				// อัปเดตราคาใน CustomerDisplay
				customerDisplay.updateFromSaleCashDebit(existingRow, jTable1);
				sumAll(); // เรียก sum ทันที
			} else {
				selectSaleCode(code); // เพิ่มสินค้า
			}

			jTextField5.setText("");
			jButton1.setEnabled(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally { // also after a refusal, or the number fields stay blocked
			isSaving = false;
		}
	}

	/**
	 * Returns the index of the first row whose column 1 equals code exactly (case-sensitive), or
	 * -1 when there is none.
	 */
	private int findProductRow(String code) {
		for (int i = 0; i < jTable1.getRowCount(); i++) {
			String codeInCol1 = jTable1.getValueAt(i, 1).toString();
			if (code.equals(codeInCol1)) {
				return i;
			}
		}
		return -1; // ไม่พบสินค้า
	}

	/**
	 * Returns the count in column 10 of the first row with this code, or 0 when there is none.
	 * Column 10 is parsed for every row visited before the comparison, so each of those rows needs
	 * a numeric count.
	 */
	private double checkStockInTBL(String code) {
		for (int i = 0; i < jTable1.getRowCount(); i++) {
			String codeInCol1 = jTable1.getValueAt(i, 1).toString();
			cc = Double.parseDouble(jTable1.getValueAt(i, 10).toString());
			if (code.equals(codeInCol1)) {
				return cc;
			}
		}
		return 0; // จำนวน
	}

	// --------JTABLE_EVENT----------------------------------------------------
	private void tblSelection(ListSelectionEvent e) {
		// Enables the delete-selected button and the three edit fields exactly when a row is
		// selected, then copies that row into the fields unless the bill is saved. With no
		// selection, selectData throws at getValueAt(-1, ...), and the empty catch absorbs it.
		boolean selected = (jTable1.getSelectedRow() != -1);

		// ปุ่มทำงานตามการ selection
		jButton3.setEnabled(selected);

		// JTextField ต่าง ๆ
		jTextField1.setEnabled(selected);
		jTextField2.setEnabled(selected);
		jTextField3.setEnabled(selected);

		// ข้อมูลต่าง ๆ แสดงเมื่อเลือกแถว
		try {
			if (!save.equals("YES")) {
				selectData(jTextField1, jTextField2, jTextField3, jTable1);
			}
		} catch (Exception ex) {
		}
	}
	// --------END_JTABLE_EVENT----------------------------------------------------

	private int rowMember;

	/**
	 * Copies the plain price, count and discount of the selected row into the fields and enables
	 * them. It then shows the row's picture at 270x190 and loads the lot choices for its code into
	 * lotNumberComboBox, the editor of column 13. The selected index is kept in rowMember. It
	 * throws when no row is selected.
	 */
	public void selectData(JTextField jt1, JTextField jt2, JTextField jt3,
			JTable jtb) throws Exception {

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

		String getPic = jTable1.getValueAt(rowMember, 1).toString();
		showPicture(270, 190, jLabel1, getPic);
		new ClassAboutSQL2().selectLotNumberForClick(code, lotNumberComboBox);
	}

	/**
	 * Walks every row and keeps column 1 of the last one, returning that code. With no rows it
	 * returns whatever the field already held, which is null on first use.
	 */
	public String bleCode() {
		for (int i = 0; i < jTable1.getRowCount(); i++) {
			bleCode = jTable1.getValueAt(i, 1).toString(); // ค่าสุดท้ายในคอลัม
															// 1
		}
		return bleCode;
	}

	/**
	 * Empties jTextField14 and stores an empty txtcomment in the code row with bid 1. On failure
	 * it prints the trace and shows the error. The hyperlink text is left unchanged.
	 */
	public final void clearTxtComment() {
		MySQLConnect mc = new MySQLConnect();
		Connection con = mc.connDB();
		String txtComment = "";
		jTextField14.setText("");
		try (con) { // closed on errors too
			Statement stm = (com.mysql.jdbc.Statement) con.createStatement();
			stm.execute("UPDATE code SET txtcomment='" + txtComment
					+ "' WHERE bid=1");
			stm.close();

		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SaleCash.this,
					"บันทึกข้อมูลไม่ได้" + e1);
		}
	}

	/**
	 * Stores jTextField14's text as the txtcomment of the bid 1 row, passing it as a statement
	 * parameter. The hyperlink text is left unchanged here as well.
	 */
	public final void updateTxtComment() {
		MySQLConnect mc = new MySQLConnect();
		Connection con = mc.connDB();
		String txtComment = jTextField14.getText();

		try (con) { // closed on errors too
			PreparedStatement ps = con
					.prepareStatement("UPDATE code SET txtcomment=? WHERE bid=1");
			ps.setString(1, txtComment);
			ps.execute();
			ps.close();

		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(SaleCash.this,
					"บันทึกข้อมูลไม่ได้" + e1);
		}
	}

	/**
	 * Gives rCode a new random value, then loads the stored comment into jTextField14. The
	 * hyperlink shows the cancel label when the comment is non-empty and is blank otherwise, so
	 * the next click clears rather than saves. A connection or query failure only prints the
	 * trace.
	 */
	public final void selectTxtComment() {
		MySQLConnect mc = new MySQLConnect();
		Connection con = mc.connDB();
		jTable1.getRowCount();
		rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
		try (con) { // closed on errors too
			Statement stm = (com.mysql.jdbc.Statement) con.createStatement();
			stm.execute("SELECT * FROM code WHERE bid=1");
			ResultSet r = stm.getResultSet();
			if (r.next()) {
				String txtComment = r.getString("txtcomment");
				jTextField14.setText(txtComment);
				if (jTextField14.getText().equals("")) {
					jXHyperlink1.setText("");
				} else
					jXHyperlink1.setText("ยกเลิกการบันทึก");

			}
			stm.close();

		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Reads name, unit and sale price for code and appends a row: sequence number, code, name,
	 * unit, formatted price, count "1.0", discount ".00", total equal to price, rCode, the plain
	 * copies, and the lot text from selectLotNumberForTBL. It then refreshes the comment,
	 * recomputes totals, sorts the model on column 0 and selects the first row. An unknown code
	 * adds no row but still goes through the refresh, sort and select steps.
	 */
	public final void selectSaleCode(String code) {
		// 1. สร้าง Random Code ถ้าไม่มี
		if (rCode == null || rCode.isEmpty()) {
			rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
		}

		String sql = "SELECT name, unit, pricesale FROM code WHERE code = ?";

		try (Connection con = new MySQLConnect().connDB();
				PreparedStatement ps = con.prepareStatement(sql)) {

			ps.setString(1, code);
			ResultSet r = ps.executeQuery();

			if (r.next()) {
				double price = r.getDouble("pricesale");

				// The array has 20 slots but the model has 14 columns; DefaultTableModel.addRow
				// keeps only the first 14.
				String[] text = new String[20];
				// The sequence number is one more than what getDesc returns for column 0; for
				// example, 3 when it returns 2.
				text[0] = String.valueOf(new ClassAboutTable().getDesc(jTable1,
						0) + 1);
				text[1] = code;
				text[2] = r.getString("name");
				text[3] = r.getString("unit");
				text[4] = dfComma.format(price);
				// The count starts as the unformatted "1.0" until setDataNum or updatePriceInTBL
				// rewrites the row.
				text[5] = "1.0"; // quantity เริ่มต้น
				text[6] = ".00"; // discount
				text[7] = dfComma.format(price); // total
				text[8] = rCode; // random code
				text[9] = dfNonComma.format(price);
				text[10] = "1.0";
				text[11] = ".00";
				text[12] = dfNonComma.format(price);
				text[13] = new ClassAboutSQL2().selectLotNumberForTBL(code);
				model1.addRow(text);
				// 2. อัพเดท CustomDisplay ทันที
				if (customerDisplay != null) {
					// newRow is the last index because the row has just been appended and the sort
					// below has not run yet.
					int newRow = jTable1.getRowCount() - 1;
					customerDisplay.updateFromSaleCashDebit(newRow, jTable1);
				}
			}

			selectTxtComment();
			sumAll();

		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(SaleCash.this,
					"เลือกข้อมูลไม่ได้\n" + e.getMessage());
		}

		// Runs even when the query failed. Selecting row 0 fires tblSelection, which loads that
		// row into the edit fields.
		new ClassAboutTable().sortModelDesc(model1, 0);
		if (jTable1.getRowCount() > 0) {
			jTable1.setRowSelectionInterval(0, 0);
		}
	}

	/**
	 * Locks the form after a committed bill. It clears and disables the edit fields; disables the
	 * rate field, both delete buttons, the customer, discount, bill-number and comment fields, the
	 * hyperlink, the VAT checkbox and the table; and enables the clear button.
	 */
	public void afterSave() {
		jTextField1.setText("");
		jTextField1.setEnabled(false);
		jTextField2.setText("");
		jTextField2.setEnabled(false);
		jTextField3.setText("");
		jTextField3.setEnabled(false);

		jTextField4.setEnabled(false);

		jButton2.setEnabled(false); // ลบทั้งหมด
		jButton3.setEnabled(false); // ลบที่เลือก
		jButton6.setEnabled(true); // ล้างข้อมูล

		jTextField6.setEnabled(false);
		jTextField9.setEnabled(false);
		jTextField12.setEnabled(false);
		jTextField14.setEnabled(false);
		jXHyperlink1.setEnabled(false);
		jCheckBox1.setEnabled(false);
		jLabel1.setIcon(null);// ล้างรูปภาพ
		jTable1.setEnabled(false);
	}

	/**
	 * Runs from the model listener after every change to jTable1. With rows, it enables the bill
	 * fields, the pay and delete-all buttons and hides the saved label. With none, it disables
	 * those controls and the clear button, clears the edit and customer fields, resets save and
	 * focuses the search field. Both branches end in sumAll.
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
			jLabel18.setSize(0, 0);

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
			jLabel1.setIcon(null);// ล้างรูปภาพ
			jTextField6.setText("");
			jTextField1.setText("");
			jTextField1.setEnabled(false);
			jTextField2.setText("");
			jTextField2.setEnabled(false);
			jTextField4.setEnabled(false);
			jTextField3.setText("");
			jTextField3.setEnabled(false);
			// sumAll at the end of this method overwrites this text with the recomputed net total.
			jTextField11.setText(".00");
			save = "";
			jTextField5.requestFocusInWindow();
		}
		sumAll();

	}

	/**
	 * Shows the code's .jpg at width x height, and clears the icon when that file does not exist.
	 * Only the .jpg extension is looked for, while the picture list also reads .png and .jpeg.
	 * Read errors land in the catch, which prints the trace and leaves the label's icon as it was.
	 */
	public void showPicture(int width, int height, JLabel jb, String pic) {
		try {
			File ff = new File("d://GoodsPicture//" + pic + ".jpg");
			if (!ff.exists()) {
				jb.setIcon(null);// ล้างรูปภาพ

			} else {
				img = ImageIO.read(new File("d://GoodsPicture//" + pic + ".jpg"));
				Image dimg = img.getScaledInstance(width, height,
						Image.SCALE_SMOOTH);
				ImageIcon imageIcon = new ImageIcon(dimg);
				jb.setIcon(imageIcon);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Recomputes the totals from column 12: subtotal, VAT only when checked, subtotal plus VAT,
	 * and the net after the static discountAll. Each value goes to its field, and the net also
	 * goes to the customer display. Example: rows of 120 and 80 give 200; with 7% VAT checked the
	 * tax is 14 and the sum 214; discountAll 10 gives a net of 204.00.
	 */
	public void sumAll() {
		// รวมยอดคอลัมน์ t
		double sumPAll = sumPrice(jTable1, 12);
		jTextField7.setText(dfComma.format(sumPAll));

		// Double.parseDouble throws NumberFormatException on a blank or non-numeric rate, and the
		// exception propagates to the caller.
		double taxRate = Double.parseDouble(jTextField4.getText());

		// ตรวจสอบและคำนวณภาษี
		if (jCheckBox1.isSelected()) {
			ta = taxRate * sumPAll / 100;
		} else {
			ta = 0;
		}
		jTextField8.setText(dfComma.format(ta));

		sumP = sumPAll + ta;
		jTextField13.setText(dfComma.format(sumP));

		// discountAll is static and set by discountAll() and by the constructor's reset;
		// jTextField9 itself is not read here.
		dis = discountAll;
		// คำนวณส่วนลดรวม
		sumAll = sumP - dis;
		jTextField11.setText(dfComma.format(sumAll));

		customerDisplay.updateSumTotal(sumAll); // รวมเงินมาแสดง
	}

	/**
	 * Adds column n over all rows with Double.parseDouble, so n must be one of the plain columns 9
	 * to 12. A grouped value such as "1,500.00" in column 7 would throw. An empty table gives 0.
	 */
	public double sumPrice(JTable tt, int n) {
		double sumPAll = 0;
		for (int i = 0; i < tt.getRowCount(); i++) {

			double sumPriceAll = Double.parseDouble(tt.getValueAt(i, n)
					.toString());
			sumPAll += sumPriceAll;
		}
		return sumPAll;
	}

	/**
	 * Computes the VAT amount into taxAll and jTextField8, and enables the rate field only while
	 * VAT is checked. sumAll then recomputes the same amount for the totals and writes jTextField8
	 * again.
	 */
	public void setTax() {
		getTax = cs.parseDoubleSafe(jTextField4);
		// รวมยอดคอลัมน์ t
		double sumPAll = sumPrice(jTable1, 12);
		if (jCheckBox1.isSelected()) {
			taxAll = getTax * sumPAll / 100;
			jTextField8.setText(dfComma.format(taxAll));
			jTextField4.setEnabled(true);
		} else {
			taxAll = 0;
			jTextField8.setText(dfComma.format(taxAll));
			jTextField4.setEnabled(false);
		}
		sumAll(); // รวมยอดใหม่
	}

	/**
	 * Reads the bill discount, shows it in jTextField10 and recomputes the totals. For example, 10
	 * in jTextField9 shows "10.00" and lowers the net by 10.
	 */
	public void discountAll() {
		discountAll = cs.parseDoubleSafe(jTextField9);
		jTextField10.setText(dfComma.format(discountAll));
		sumAll();

	}

	/**
	 * Writes the bill. It reads the business name, address and phone and the two date labels,
	 * recomputes VAT and totals from the table and fields, then inserts one sale row per table row
	 * while lowering stock and lot quantities. On success it marks the bill saved, locks the form,
	 * shows the saved label and opens the payment page.
	 */
	public final void insertSale() {

		String nameBusiness = new ClassAboutSQL()
				.nameBusiness("namebusiness");
		String address = new ClassAboutSQL().nameBusiness("address");
		String tel = new ClassAboutSQL().nameBusiness("tel");
		// A fresh code for this bill, shared by every row inserted below and later given to
		// PayMoney; column 8 of the table is not part of the insert.
		rCode = new RandomNumberGeneratorCo_op().getRandomId(10, 10);
		final String dateTh = jLabel11.getText();
		final String dateEng = jLabel10.getText();

		// 1) คำนวณค่า sum และ discount
		double sumPAll = sumPrice(jTable1, 12);
		double valueTax = cs.parseDoubleSafe(jTextField4);
		// Recomputed here from the fields instead of taken from sumAll(), using parseDoubleSafe
		// for the rate.
		ta = jCheckBox1.isSelected() ? valueTax * sumPAll / 100 : 0;
		sumP = sumPAll + ta;
		jTextField13.setText(dfComma.format(sumP));

		// The discount comes from jTextField9's text, not from the static discountAll.
		dis = cs.parseDoubleSafe(jTextField9);
		double sumAlls = sumP - dis;

		// 2) เตรียม Discount & Tax per row
		int rowCount = jTable1.getRowCount();
		// The bill discount and VAT are split evenly over the rows: discount 10 and VAT 14 over 4
		// rows store 2.5 and 3.5 in each row, while totalpost and total repeat the bill subtotal
		// and net on every row.
		double discountPerRow = dis / rowCount;
		double taxPerRow = ta / rowCount;

		// 3) ข้อมูลลูกค้า
		final String nameCustom = jTextField6.getText();
		final String bill = jTextField12.getText();
		final String comment = jTextField14.getText();
		final String user = jLabel14.getText();

		// 4) SQL Insert เดียว
		String sql = "INSERT INTO sale (dateth, dateeng, namebusiness, address, tel, que, code, name, unit, price, count, discounttbl, totaltbl, totalpost, tax, valuetax, discountall, total, namecustom, bill, comment, typebuy, codedebit, user, pay, moneychange, randcode, lotnumber, dateexp, paydebit, cost) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// Auto-commit is turned off below, so the sale rows and their stock, lot and sale-flag
		// updates, all on this connection, become visible only at con.commit() after the last row.
		// An exception before that skips commit, so closing the connection discards them all; it
		// leaves save unset, does not lock the form and opens no payment page.
		try (Connection con = new MySQLConnect().connDB();
				PreparedStatement ps = con.prepareStatement(sql)) {

			// เริ่ม Transaction
			con.setAutoCommit(false);

			// 5) Loop แต่ละสินค้า
			for (int i = 0; i < rowCount; i++) {
				String que = jTable1.getValueAt(i, 0).toString();
				String code = jTable1.getValueAt(i, 1).toString();
				String name = jTable1.getValueAt(i, 2).toString();
				String unit = jTable1.getValueAt(i, 3).toString();
				double priceTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 9));
				double countTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 10));
				double discountTBL = cs
						.parseDoubleSafe(jTable1.getValueAt(i, 11));
				double totalTBL = cs.parseDoubleSafe(jTable1.getValueAt(i, 12));

				// These locals shadow the selectLot and dateExp fields, which keep their values.
				String selectLot = "";
				String dateExp = "";

				Object value = jTable1.getValueAt(i, 13);
				if (value != null) {
					String lotNum = value.toString().trim();
					// The text before the first colon is the lot and the part after it is the
					// expiry, so "L7:X" gives L7 and X. Text without a colon is taken whole as the
					// lot with an empty expiry. Further colons split further, and only the first
					// two parts are used.
					if (lotNum.contains(":")) {
						// กรณีมี ":"
						String[] sLot = lotNum.split(":");
						selectLot = sLot[0];
						dateExp = (sLot.length > 1 ? sLot[1] : "");
					} else {
						// ไม่มี ":" ใช้ค่าเดิมเป็น Lot
						selectLot = lotNum;
					}
				}
				// Unit cost times the sold count: a cost of 12 and 3 sold store 36 in the cost
				// column.
				double cost = new ClassAboutSQL2().selectCostByCode(code);
				double totalCost = cost * countTBL; // ต้นทุนรวมของแถว
				// ตั้งค่า parameters
				int idx = 1;
				// The parameter order must follow the 31 columns named in the INSERT; idx advances
				// once per set call and ends at 32.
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
				// Fixed values for a cash sale: the type label, an empty debit code and paydebit,
				// and 0 for pay and moneychange.
				ps.setString(idx++, "เงินสด");
				ps.setString(idx++, "");
				ps.setString(idx++, user);
				ps.setDouble(idx++, 0.0);
				ps.setDouble(idx++, 0.0);
				ps.setString(idx++, rCode);
				ps.setString(idx++, selectLot);
				ps.setString(idx++, dateExp);
				ps.setString(idx++, "");// paydebit
				ps.setDouble(idx++, totalCost);

				// Each row is inserted, and then its stock, txtsale flag and lot quantity are
				// updated in the same transaction before the next row is read.
				ps.executeUpdate();

				// 6) อัปเดต stock และ txtsale
				new ClassAboutTotalGoods().plusAndLimitGoods(con, BigDecimal.ZERO,
						BigDecimal.valueOf(countTBL), code, "SALE");
				new ClassAboutSQL2().updateTxtSaleYes(con, code);

				// 7) อัปเดต lot ถ้ามี
				if (!selectLot.isEmpty()) {
					// Rows with an empty lot change only total stock and the txtsale flag.
					new ClassAboutSQL2()
							.plusLimitLotNumber(con, code, selectLot,
									BigDecimal.valueOf(countTBL),
									BigDecimal.ZERO);
				}
			}

			// ยืนยัน Transaction
			con.commit();
			// Runs only after commit. afterSave disables the form before the dialog appears, and
			// the saved label then gets a visible size under the null layout.
			save = "YES";
			afterSave();
			JOptionPane.showMessageDialog(SaleCash.this,
					"ลงข้อมูลขายเงินสดเรียบร้อยแล้ว");
			jLabel18.setSize(173, 31);

		} catch (Exception e) { // จับ Exception รวมทั้ง SQL
			e.printStackTrace();
			JOptionPane.showMessageDialog(SaleCash.this,
					"ลงข้อมูลไม่ได้\n" + e.getMessage());
			return; // the bill was not saved, so there is nothing to pay
		}
		// PayMoney
		toPagePayMoney();
	}

	/**
	 * Builds every component with fixed bounds on jPanel1 and routes each listener to a private
	 * handler method. Beyond defaults such as the rate "7" and the ".00" totals, it sets no data.
	 */
	private void initComponents() {
		this.jPanel1 = new javax.swing.JPanel();
		this.jLabel2 = new javax.swing.JLabel();
		this.jLabel18 = new javax.swing.JLabel();
		this.jScrollPane3 = new javax.swing.JScrollPane();
		this.jTable3 = new javax.swing.JTable();
		this.jScrollPane1 = new javax.swing.JScrollPane();
		this.jTable1 = new javax.swing.JTable();
		this.jButton1 = new javax.swing.JButton();
		this.jButton2 = new javax.swing.JButton();
		this.jTextField1 = new javax.swing.JTextField();
		this.jLabel3 = new javax.swing.JLabel();
		this.jLabel4 = new javax.swing.JLabel();
		this.jTextField2 = new javax.swing.JTextField();
		this.jTextField3 = new javax.swing.JTextField();
		this.jButton3 = new javax.swing.JButton();
		this.jXDatePicker1 = new org.jdesktop.swingx.JXDatePicker();
		this.jLabel35 = new javax.swing.JLabel();
		this.jCheckBox1 = new javax.swing.JCheckBox();
		this.jLabel79 = new javax.swing.JLabel();
		this.jTextField7 = new javax.swing.JTextField();
		this.jTextField8 = new javax.swing.JTextField();
		this.jTextField13 = new javax.swing.JTextField();
		this.jLabel34 = new javax.swing.JLabel();
		this.jLabel16 = new javax.swing.JLabel();
		this.jTextField9 = new javax.swing.JTextField();
		this.jTextField10 = new javax.swing.JTextField();
		this.jLabel14 = new javax.swing.JLabel();
		this.jTextField11 = new javax.swing.JTextField();
		this.jTextField5 = new javax.swing.JTextField();
		this.jButton30 = new javax.swing.JButton();
		this.jLabel13 = new javax.swing.JLabel();
		this.jTextField4 = new javax.swing.JTextField();
		this.jLabel6 = new javax.swing.JLabel();
		this.jTextField6 = new javax.swing.JTextField();
		this.jTextField12 = new javax.swing.JTextField();
		this.jLabel7 = new javax.swing.JLabel();
		this.jTextField14 = new javax.swing.JTextField();
		this.jLabel8 = new javax.swing.JLabel();
		this.jLabel1 = new javax.swing.JLabel();
		this.jLabel9 = new javax.swing.JLabel();
		this.jLabel10 = new javax.swing.JLabel();
		this.jLabel11 = new javax.swing.JLabel();
		this.jButton6 = new javax.swing.JButton();
		this.jLabel15 = new javax.swing.JLabel();
		this.jLabel17 = new javax.swing.JLabel();
		this.jXHyperlink1 = new org.jdesktop.swingx.JXHyperlink();
		this.jButton4 = new javax.swing.JButton();
		this.jButton5 = new javax.swing.JButton();
		this.jButton7 = new javax.swing.JButton();
		this.jScrollPane2 = new javax.swing.JScrollPane();
		this.jTable2 = new javax.swing.JTable();
		this.jLabel5 = new javax.swing.JLabel();
		this.jLabel19 = new javax.swing.JLabel();
		this.jComboBox1 = new javax.swing.JComboBox<>();

		// DISPOSE_ON_CLOSE lets windowClosed run, which removes the F6 dispatcher;
		// formWindowClosing runs before that and clears the table.
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("หน้าราย" + "การขายสิน" + "ค้าเงินสด");
		this.setMinimumSize(new java.awt.Dimension(1400, 700));
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent evt) {
				SaleCash.this.formWindowClosing(evt);
			}

			@Override
			public void windowOpened(java.awt.event.WindowEvent evt) {
				SaleCash.this.formWindowOpened(evt);
			}
		});

		this.jPanel1.setBackground(new java.awt.Color(255, 255, 204));
		this.jPanel1.setAutoscrolls(true);
		// With no layout manager, setBounds and setSize alone decide each component's place and
		// visibility, which jLabel18's zero size relies on.
		this.jPanel1.setLayout(null);

		this.jLabel2.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		this.jLabel2.setText("แก้ไขราคาที่เลือก");
		this.jPanel1.add(this.jLabel2);
		this.jLabel2.setBounds(-10, 90, 230, 30);

		this.jLabel18.setBackground(new java.awt.Color(255, 0, 0));
		this.jLabel18.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel18.setForeground(new java.awt.Color(255, 0, 51));
		this.jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		this.jLabel18.setText("บันทึกข้อมูลแล้ว");
		this.jLabel18
				.setToolTipText("บันทึกแล้วไม่สามารถทำรายการได้นอกจากทำการล้างข้อมูลหรือเริ่มใส่รหัสสินค้าเพื่อทำการขายใหม่");
		this.jLabel18.setBorder(javax.swing.BorderFactory.createLineBorder(
				new java.awt.Color(0, 0, 0), 1, true));
		this.jLabel18
				.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		this.jPanel1.add(this.jLabel18);
		this.jLabel18.setBounds(540, 190, 290, 50);

		this.jTable3.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] {

				}, new String[] { "Title 1", "Title 2" }));
		this.jScrollPane3.setViewportView(this.jTable3);
		this.jPanel1.add(this.jScrollPane3);
		// The search results sit under jTextField5; formWindowOpened hides them, and an empty
		// search field hides them again.
		this.jScrollPane3.setBounds(760, 60, 400, 200);

		this.jTable1
				.setBackground(new java.awt.Color(204, 255, 204));
		this.jTable1.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] {

				},
				new String[] { "ลำดับ", "รหัส", "ชื่อ", "หน่วยนับ", "ราคา",
						"จำนวน", "ส่วนลด", "รวมราคา", "rand", "p", "c", "d", "t",
						"Lot Number:วันหมดอายุ" }) {
			// Indexed by model column. Only column 13, the lot, is editable, through the combo-box
			// editor set in the constructor.
			boolean[] canEdit = new boolean[] { false, false, false, false,
					false, false, false, false, false, false, false, false,
					false, true };

			@Override
			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return this.canEdit[columnIndex];
			}
		});
		this.jTable1
				.setToolTipText("คลิกเลือกแถวในตารางเพื่อทำการแก้ไขข้อมูล");
		this.jTable1
				.setSelectionBackground(new java.awt.Color(204, 204, 255));
		// Single selection is what lets updatePriceInTBL's setRowSelectionInterval(0, i) select
		// only row i.
		this.jTable1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		this.jTable1
				.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {
					@Override
					public void mouseDragged(java.awt.event.MouseEvent evt) {
						SaleCash.this.jTable1MouseDragged(evt);
					}
				});
		this.jTable1.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTable1FocusGained(evt);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTable1FocusLost(evt);
			}
		});
		this.jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				SaleCash.this.jTable1MouseClicked(evt);
			}
		});
		this.jTable1
				.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
					@Override
					public void propertyChange(
							java.beans.PropertyChangeEvent evt) {
						SaleCash.this.jTable1PropertyChange(evt);
					}
				});
		this.jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTable1KeyReleased(evt);
			}
		});
		this.jScrollPane1.setViewportView(this.jTable1);
		this.jPanel1.add(this.jScrollPane1);
		this.jScrollPane1.setBounds(120, 120, 1210, 260);

		this.jButton1.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jButton1.setText("ชำระเงิน[F6]");
		this.jButton1
				.setToolTipText("เมื่อกดปุ่มนี้โปรแกรมจะทำการบันทึกข้อมูลก่อนที่จะทำรายการพิมพ์ใบเร็จหรือพิมพ์สลิป");
		// Enabled by getSale and by setNullComponent once rows exist, and tested by the F6
		// dispatcher.
		this.jButton1.setEnabled(false);
		this.jButton1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jButton1ActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.jButton1);
		this.jButton1.setBounds(1120, 380, 200, 40);

		this.jButton2.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jButton2.setText("ลบทั้งหมด");
		this.jButton2.setToolTipText("ลบข้อมูลทั้งหมดในตาราง");
		this.jButton2.setEnabled(false);
		this.jButton2.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jButton2ActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.jButton2);
		this.jButton2.setBounds(170, 380, 240, 40);

		this.jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField1.setEnabled(false);
		this.jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField1FocusGained(evt);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField1FocusLost(evt);
			}
		});
		this.jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTextField1KeyReleased(evt);
			}
		});
		this.jPanel1.add(this.jTextField1);
		this.jTextField1.setBounds(220, 90, 170, 30);

		this.jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		this.jLabel3.setText("รายการขายสินค้าเงินสด");
		this.jPanel1.add(this.jLabel3);
		this.jLabel3.setBounds(410, 0, 280, 30);

		this.jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		this.jLabel4.setText("แก้ไขจำนวนที่เลือก");
		this.jPanel1.add(this.jLabel4);
		this.jLabel4.setBounds(410, 90, 220, 30);

		this.jTextField2.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField2.setEnabled(false);
		this.jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField2FocusGained(evt);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField2FocusLost(evt);
			}
		});
		this.jTextField2.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTextField2KeyReleased(evt);
			}
		});
		this.jPanel1.add(this.jTextField2);
		this.jTextField2.setBounds(630, 90, 120, 30);

		this.jTextField3.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField3.setEnabled(false);
		this.jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField3FocusGained(evt);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField3FocusLost(evt);
			}
		});
		this.jTextField3
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						SaleCash.this.jTextField3ActionPerformed(evt);
					}
				});
		this.jTextField3.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTextField3KeyReleased(evt);
			}
		});
		this.jPanel1.add(this.jTextField3);
		this.jTextField3.setBounds(1010, 90, 150, 30);

		this.jButton3.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jButton3.setText("ลบที่เลือก");
		this.jButton3
				.setToolTipText("หากต้องการลบข้อมูลให้ไปคลิกเลือกข้อมูลในตารางก่อน");
		this.jButton3.setEnabled(false);
		this.jButton3.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jButton3ActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.jButton3);
		this.jButton3.setBounds(420, 380, 240, 40);

		this.jXDatePicker1.setEditable(false);
		this.jXDatePicker1.setFont(new java.awt.Font("Tahoma", 1, 18));
		this.jXDatePicker1
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						SaleCash.this.jXDatePicker1ActionPerformed(evt);
					}
				});
		this.jPanel1.add(this.jXDatePicker1);
		this.jXDatePicker1.setBounds(20, 0, 200, 40);

		this.jLabel35.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel35.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.jLabel35.setText("รวมราคา");
		this.jPanel1.add(this.jLabel35);
		this.jLabel35.setBounds(670, 380, 200, 40);

		this.jCheckBox1.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jCheckBox1.setText("ภาษีมูลค่าเพิ่ม");
		this.jCheckBox1.setEnabled(false);
		this.jCheckBox1.setMinimumSize(new java.awt.Dimension(120, 25));
		this.jCheckBox1.setOpaque(false);
		this.jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jCheckBox1ActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.jCheckBox1);
		this.jCheckBox1.setBounds(590, 420, 170, 40);

		this.jLabel79.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel79.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		this.jLabel79.setText("%");
		this.jPanel1.add(this.jLabel79);
		this.jLabel79.setBounds(850, 420, 40, 40);

		this.jTextField7.setEditable(false);
		this.jTextField7.setBackground(new java.awt.Color(102, 102, 102));
		this.jTextField7.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField7.setForeground(new java.awt.Color(255, 255, 0));
		this.jTextField7
				.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.jTextField7.setText(".00");
		this.jPanel1.add(this.jTextField7);
		this.jTextField7.setBounds(890, 380, 220, 40);

		this.jTextField8.setEditable(false);
		this.jTextField8.setBackground(new java.awt.Color(51, 51, 51));
		this.jTextField8.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField8.setForeground(new java.awt.Color(255, 255, 0));
		this.jTextField8
				.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.jTextField8.setText(".00");
		this.jTextField8
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						SaleCash.this.jTextField8ActionPerformed(evt);
					}
				});
		this.jPanel1.add(this.jTextField8);
		this.jTextField8.setBounds(890, 420, 220, 40);

		this.jTextField13.setEditable(false);
		this.jTextField13.setBackground(new java.awt.Color(102, 102, 102));
		this.jTextField13.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField13.setForeground(new java.awt.Color(255, 255, 0));
		this.jTextField13
				.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.jTextField13.setText(".00");
		this.jPanel1.add(this.jTextField13);
		this.jTextField13.setBounds(890, 460, 220, 40);

		this.jLabel34.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel34.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.jLabel34.setText("รวมราคาก่อนหักส่วนลด");
		this.jPanel1.add(this.jLabel34);
		this.jLabel34.setBounds(540, 460, 330, 40);

		this.jLabel16.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel16.setText("ส่วนลดราคารวม");
		this.jPanel1.add(this.jLabel16);
		this.jLabel16.setBounds(530, 500, 200, 40);

		this.jTextField9.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField9.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.jTextField9.setText(".00");
		this.jTextField9.setEnabled(false);
		this.jTextField9.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField9FocusGained(evt);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField9FocusLost(evt);
			}
		});
		this.jTextField9.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				SaleCash.this.jTextField9MouseClicked(evt);
			}
		});
		this.jTextField9
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						SaleCash.this.jTextField9ActionPerformed(evt);
					}
				});
		this.jTextField9.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTextField9KeyReleased(evt);
			}
		});
		this.jPanel1.add(this.jTextField9);
		this.jTextField9.setBounds(730, 500, 160, 40);

		this.jTextField10.setEditable(false);
		this.jTextField10.setBackground(new java.awt.Color(51, 51, 51));
		this.jTextField10.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField10.setForeground(new java.awt.Color(255, 255, 0));
		this.jTextField10
				.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.jTextField10.setText(".00");
		this.jPanel1.add(this.jTextField10);
		this.jTextField10.setBounds(890, 500, 220, 40);

		this.jLabel14.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel14.setForeground(new java.awt.Color(0, 0, 153));
		this.jLabel14
				.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
		this.jPanel1.add(this.jLabel14);
		this.jLabel14.setBounds(710, 600, 470, 30);

		this.jTextField11.setEditable(false);
		this.jTextField11.setBackground(new java.awt.Color(153, 153, 153));
		this.jTextField11.setFont(new java.awt.Font("Tahoma", 1, 36));
		this.jTextField11.setForeground(new java.awt.Color(204, 0, 0));
		this.jTextField11
				.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.jTextField11.setText(".00");
		this.jTextField11
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						SaleCash.this.jTextField11ActionPerformed(evt);
					}
				});
		this.jPanel1.add(this.jTextField11);
		this.jTextField11.setBounds(760, 540, 350, 50);

		this.jTextField5.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField5.setToolTipText("พิมพ์รหัสหรือชื่อสินค้าเพื่อค้นหาได้");
		this.jTextField5.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField5FocusGained(evt);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField5FocusLost(evt);
			}
		});
		this.jTextField5.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				SaleCash.this.jTextField5MouseClicked(evt);
			}
		});
		this.jTextField5.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jTextField5ActionPerformed(evt);
			}
		});
		this.jTextField5.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyPressed(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTextField5KeyPressed(evt);
			}

			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTextField5KeyReleased(evt);
			}
		});
		this.jPanel1.add(this.jTextField5);
		this.jTextField5.setBounds(760, 30, 400, 30);

		this.jButton30.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jButton30.setText("OK");
		this.jButton30
				.setToolTipText("คลิกเพื่อทำรายการขายสินค้า");
		this.jButton30
				.addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						SaleCash.this.jButton30ActionPerformed(evt);
					}
				});
		this.jPanel1.add(this.jButton30);
		this.jButton30.setBounds(1160, 30, 110, 30);

		this.jLabel13.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel13.setForeground(new java.awt.Color(204, 0, 102));
		this.jLabel13.setText("ใส่รหัสสินค้าแล้วกด Enter");
		this.jPanel1.add(this.jLabel13);
		this.jLabel13.setBounds(760, 0, 310, 30);

		this.jTextField4.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField4
				.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		// Default only; the constructor replaces it with valueTax's result.
		this.jTextField4.setText("7");
		this.jTextField4.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField4FocusGained(evt);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField4FocusLost(evt);
			}
		});
		this.jTextField4.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTextField4KeyReleased(evt);
			}
		});
		this.jPanel1.add(this.jTextField4);
		this.jTextField4.setBounds(770, 420, 80, 40);

		this.jLabel6.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		this.jLabel6.setText("ชื่อลูกค้า");
		this.jPanel1.add(this.jLabel6);
		this.jLabel6.setBounds(20, 50, 100, 30);

		this.jTextField6.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField6.setEnabled(false);
		this.jTextField6.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField6FocusGained(evt);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField6FocusLost(evt);
			}
		});
		this.jTextField6.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTextField6KeyReleased(evt);
			}
		});
		this.jPanel1.add(this.jTextField6);
		this.jTextField6.setBounds(130, 50, 240, 30);

		this.jTextField12.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField12.setEnabled(false);
		this.jTextField12.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField12FocusGained(evt);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField12FocusLost(evt);
			}
		});
		this.jTextField12.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTextField12KeyReleased(evt);
			}
		});
		this.jPanel1.add(this.jTextField12);
		this.jTextField12.setBounds(490, 50, 230, 30);

		this.jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		this.jLabel7.setText("บิลเลขที่");
		this.jPanel1.add(this.jLabel7);
		this.jLabel7.setBounds(380, 50, 110, 30);

		this.jTextField14.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jTextField14
				.setToolTipText("ข้อความหมายเหตุจะไปปรากฎด้านล่างใบเสร็จหรือใบกำกับภาษีอย่างย่อ");
		this.jTextField14.setEnabled(false);
		this.jTextField14.addFocusListener(new java.awt.event.FocusAdapter() {
			@Override
			public void focusGained(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField14FocusGained(evt);
			}

			@Override
			public void focusLost(java.awt.event.FocusEvent evt) {
				SaleCash.this.jTextField14FocusLost(evt);
			}
		});
		this.jTextField14.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyReleased(java.awt.event.KeyEvent evt) {
				SaleCash.this.jTextField14KeyReleased(evt);
			}
		});
		this.jPanel1.add(this.jTextField14);
		this.jTextField14.setBounds(330, 430, 260, 40);

		this.jLabel8.setFont(new java.awt.Font("Tahoma", 1, 18));
		this.jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		this.jLabel8.setText("ข้อความต่อท้ายใบเสร็จ");
		this.jPanel1.add(this.jLabel8);
		this.jLabel8.setBounds(130, 430, 200, 40);

		this.jLabel1.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		this.jLabel1.setText("NO PICTURE");
		this.jLabel1.setBorder(javax.swing.BorderFactory
				.createLineBorder(new java.awt.Color(0, 0, 0)));
		this.jPanel1.add(this.jLabel1);
		this.jLabel1.setBounds(300, 480, 200, 170);

		this.jLabel9.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel9.setForeground(new java.awt.Color(255, 0, 102));
		this.jLabel9.setText("รูปสินค้า");
		this.jLabel9
				.setToolTipText("คลิกเลือกรายการสินค้าในตารางด้านบน");
		this.jPanel1.add(this.jLabel9);
		this.jLabel9.setBounds(180, 530, 110, 50);

		this.jLabel10.setText("jLabel10");
		this.jPanel1.add(this.jLabel10);
		// A height of 0 keeps jLabel10 and jLabel11 hidden; they carry the date texts that
		// insertSale stores.
		this.jLabel10.setBounds(220, 20, 120, 0);

		this.jLabel11.setText("jLabel11");
		this.jPanel1.add(this.jLabel11);
		this.jLabel11.setBounds(220, 50, 150, 0);

		this.jButton6.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jButton6.setText("ล้างข้อมูล");
		this.jButton6
				.setToolTipText("ล้างข้อมูลเพื่อเริ่มรายการขายใหม่ หรือใส่รหัสสินค้าแล้วกดตกลงได้เลย");
		this.jButton6.setEnabled(false);
		this.jButton6.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jButton6ActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.jButton6);
		this.jButton6.setBounds(1120, 420, 200, 40);

		this.jLabel15.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.jLabel15.setText("รวมเงินสุทธิ/บาท");
		this.jPanel1.add(this.jLabel15);
		this.jLabel15.setBounds(500, 540, 250, 50);

		this.jLabel17.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel17.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		this.jLabel17.setText("ผู้ใช้งานขณะนี้ :");
		this.jPanel1.add(this.jLabel17);
		this.jLabel17.setBounds(520, 600, 180, 30);

		this.jXHyperlink1.setText("");
		this.jXHyperlink1.setFont(new java.awt.Font("Tahoma", 1, 18));
		this.jXHyperlink1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jXHyperlink1ActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.jXHyperlink1);
		this.jXHyperlink1.setBounds(130, 460, 170, 30);

		this.jButton4.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jButton4.setText("ขายเงินเชื่อ");
		this.jButton4
				.setToolTipText("ไปยังหน้าขายสินค้าเงินเชื่อ");
		this.jButton4.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jButton4ActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.jButton4);
		this.jButton4.setBounds(1120, 500, 200, 40);

		this.jButton5.setFont(new java.awt.Font("Tahoma", 1, 18));
		this.jButton5.setText("แก้ไขการขายสินค้า");
		this.jButton5
				.setToolTipText("ลบรายการขายที่ได้ทำรายการขายแล้ว");
		this.jButton5.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jButton5ActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.jButton5);
		this.jButton5.setBounds(1120, 460, 200, 40);

		this.jButton7.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jButton7.setText("ออก");
		this.jButton7
				.setToolTipText("ไปยังหน้าขายสินค้าเงินเชื่อ");
		this.jButton7.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jButton7ActionPerformed(evt);
			}
		});
		this.jPanel1.add(this.jButton7);
		this.jButton7.setBounds(1120, 550, 200, 40);

		this.jTable2.setModel(new javax.swing.table.DefaultTableModel(
				new Object[][] {

				}, new String[] {

				}));
		this.jTable2
				.setToolTipText("ขายสินค้าโดยเลือกจากไฟล์รูปภาพ");
		this.jScrollPane2.setViewportView(this.jTable2);
		this.jPanel1.add(this.jScrollPane2);
		// The picture list; loadAllPictures replaces this empty model.
		this.jScrollPane2.setBounds(0, 120, 110, 550);

		this.jLabel5.setText("jLabel5");
		this.jPanel1.add(this.jLabel5);
		this.jLabel5.setBounds(810, 230, 34, 14);

		this.jLabel19.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		this.jLabel19.setText("แก้ไขส่วนลดที่เลือก");
		this.jPanel1.add(this.jLabel19);
		this.jLabel19.setBounds(790, 90, 220, 30);

		this.jComboBox1.setEditable(true);
		this.jComboBox1.setFont(new java.awt.Font("Tahoma", 1, 24));
		this.jComboBox1
				.setToolTipText("ชื่อและรหัสสินค้าที่มี");
		this.jComboBox1.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				SaleCash.this.jComboBox1MouseClicked(evt);
			}
		});
		this.jComboBox1.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				SaleCash.this.jComboBox1ActionPerformed(evt);
			}
		});
		this.jComboBox1
				.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
					@Override
					public void propertyChange(
							java.beans.PropertyChangeEvent evt) {
						SaleCash.this.jComboBox1PropertyChange(evt);
					}
				});
		this.jPanel1.add(this.jComboBox1);
		// jComboBox1 shares its position at 760,60 with the search results pane.
		this.jComboBox1.setBounds(760, 60, 400, 30);

		this.getContentPane().add(this.jPanel1, java.awt.BorderLayout.CENTER);

		this.pack();
	}

	/**
	 * Clears the bill, hides the customer display and disposes this frame; windowClosed then
	 * removes the F6 dispatcher and disposes the display.
	 */
	private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
		ct.removeDataAll(model1);
		customerDisplay.setVisible(false); // ปิดหน้าจอสำหรับลูกค้า
		SaleCash.this.dispose(); // ปิดหน้าต่างขายสินค้าเอง
	}

	/**
	 * Empties the bill and opens SelectEditSale while this frame stays open.
	 */
	private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
		ct.removeDataAll(model1);
		checkTableEmpty();
		customerDisplay.delTBL();
		new SelectEditSale().setVisible(true);
	}

	/**
	 * Hands over to SaleDebit: it clears the bill, hides the display, resets the totals, opens the
	 * debit window and disposes this frame.
	 */
	private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
		ct.removeDataAll(model1);
		customerDisplay.setVisible(false); // ปิดหน้าจอสำหรับลูกค้า
		checkTableEmpty();
		new SaleDebit().setVisible(true);
		SaleCash.this.dispose();
	}

	/**
	 * The hyperlink text decides the action. The cancel label, set by selectTxtComment when a
	 * stored comment exists, clears the comment; any other text, including the save label from
	 * jTextField14KeyReleased, stores the field.
	 */
	private void jXHyperlink1ActionPerformed(java.awt.event.ActionEvent evt) {
		if (jXHyperlink1.getText().equals("ยกเลิกการบันทึก")) {
			// มีข้อความบันทึกไว้แล้ว ให้ยกเลิก
			clearTxtComment();
		} else {
			// ถ้ามีข้อความ ให้บันทึกข้อมูล
			updateTxtComment();
		}
	}

	/**
	 * Clear button: empties the table and totals, re-enables the table after a save and hides the
	 * saved label. The model event also clears save through setNullComponent.
	 */
	private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
		ct.removeDataAll(model1);
		checkTableEmpty();
		customerDisplay.delTBL();
		jTable1.setEnabled(true);
		jLabel18.setSize(0, 0);
	}

	/**
	 * Shows the save label whenever the comment field holds text, and blanks the link otherwise.
	 */
	private void jTextField14KeyReleased(java.awt.event.KeyEvent evt) {
		if (!jTextField14.getText().equals("")) {
			jXHyperlink1.setText("บันทึกข้อคว" + "าม");
		} else {
			jXHyperlink1.setText("");
		}
	}

	/**
	 * The customer, bill-number and comment fields use lostOnly and gaindOnly for focus, while the
	 * number fields use setTextfieldZero and setTextfieldBlank.
	 */
	private void jTextField14FocusLost(java.awt.event.FocusEvent evt) {
		cs.lostOnly(jTextField14);
	}

	private void jTextField14FocusGained(java.awt.event.FocusEvent evt) {
		cs.gaindOnly(jTextField14);
	}

	private void jTextField12KeyReleased(java.awt.event.KeyEvent evt) {

	}

	private void jTextField12FocusLost(java.awt.event.FocusEvent evt) {
		cs.lostOnly(jTextField12);
	}

	private void jTextField12FocusGained(java.awt.event.FocusEvent evt) {
		cs.gaindOnly(jTextField12);
	}

	private void jTextField6KeyReleased(java.awt.event.KeyEvent evt) {

	}

	private void jTextField6FocusLost(java.awt.event.FocusEvent evt) {
		cs.lostOnly(jTextField6);
	}

	private void jTextField6FocusGained(java.awt.event.FocusEvent evt) {
		cs.gaindOnly(jTextField6);
	}

	/**
	 * OK and Enter in jTextField5 both send the trimmed text to toSale.
	 */
	private void jButton30ActionPerformed(java.awt.event.ActionEvent evt) {

		toSale(jTextField5.getText().trim());
	}

	/**
	 * Hides the results pane when the text is empty; otherwise it searches on each key release.
	 */
	private void jTextField5KeyReleased(java.awt.event.KeyEvent evt) {
		String txt = jTextField5.getText().trim();
		if (txt.isEmpty()) {
			jScrollPane3.setVisible(false);
		} else {
			new SearchData().searchData(txt, jTable3, "code", jScrollPane3);
		}
	}

	private void jTextField5KeyPressed(java.awt.event.KeyEvent evt) {
	}

	private void jTextField5ActionPerformed(java.awt.event.ActionEvent evt) {
		toSale(jTextField5.getText().trim());
	}

	private void jTextField5MouseClicked(java.awt.event.MouseEvent evt) {

	}

	private void jTextField5FocusLost(java.awt.event.FocusEvent evt) {

	}

	private void jTextField5FocusGained(java.awt.event.FocusEvent evt) {

	}

	private void jTextField11ActionPerformed(java.awt.event.ActionEvent evt) {

	}

	private void jTextField9KeyReleased(java.awt.event.KeyEvent evt) {
		cs.setKeyZero(jTextField9);
	}

	private void jTextField9ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	private void jTextField9MouseClicked(java.awt.event.MouseEvent evt) {

	}

	/**
	 * On leaving the bill discount field, setTextfieldZero runs; on entering, setTextfieldBlank
	 * runs.
	 */
	private void jTextField9FocusLost(java.awt.event.FocusEvent evt) {
		cs.setTextfieldZero(jTextField9);
	}

	private void jTextField9FocusGained(java.awt.event.FocusEvent evt) {
		cs.setTextfieldBlank(jTextField9);
	}

	private void jTextField8ActionPerformed(java.awt.event.ActionEvent evt) {
	}

	/**
	 * Toggling VAT recomputes the tax and the totals.
	 */
	private void jCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {
		setTax();
	}

	/**
	 * Deletes the selected row after confirmation. The code is read before delTBL so the display
	 * can drop the same product by code; totals are then recomputed and, if the table is now
	 * empty, reset.
	 */
	private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
		int option = JOptionPane
				.showConfirmDialog(
						SaleCash.this,
						"!!!ข้อมูลที่เลือกจะถูกลบ..\nต้องการลบข้อมูลที่เลือก",
						"ยืนยัน", JOptionPane.YES_NO_OPTION);

		if (option == JOptionPane.YES_OPTION) {
			int row = jTable1.getSelectedRow();
			if (row >= 0) {
				String code = jTable1.getValueAt(row, 1).toString();
				try {
					new ClassAboutTable().delTBL(jTable1, model1);
					customerDisplay.removeRowByCode(code);
					sumAll();
					jTextField5.requestFocusInWindow();
					checkTableEmpty();

				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				checkTableEmpty();
			}
		} else {
			jTextField5.requestFocusInWindow();
		}
		// Runs on every path and clears the picture of the row that was shown.
		jLabel1.setIcon(null);// ล้างรูปภาพ
	}

	private void jTextField3KeyReleased(java.awt.event.KeyEvent evt) {

	}

	private void jTextField3ActionPerformed(java.awt.event.ActionEvent evt) {

	}

	private void jTextField3FocusLost(java.awt.event.FocusEvent evt) {
		cs.setTextfieldZero(jTextField3);
	}

	private void jTextField3FocusGained(java.awt.event.FocusEvent evt) {
		cs.setTextfieldBlank(jTextField3);
	}

	private void jTextField1KeyReleased(java.awt.event.KeyEvent evt) {

	}

	private void jTextField1FocusLost(java.awt.event.FocusEvent evt) {
		cs.setTextfieldZero(jTextField1);
	}

	private void jTextField1FocusGained(java.awt.event.FocusEvent evt) {
		cs.setTextfieldBlank(jTextField1);
	}

	/**
	 * Deletes all rows after confirmation; any exception there is dropped.
	 */
	private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
		int option = JOptionPane
				.showConfirmDialog(
						SaleCash.this,
						"!!!ข้อมูลในตารางจะถูกลบทั้งหมด..\nต้องการลบข้อมูลทั้งหมด",
						"ยืนยัน", JOptionPane.YES_NO_OPTION);

		if (option == JOptionPane.YES_OPTION) {
			try {
				ct.removeDataAll(model1);
				checkTableEmpty();
				customerDisplay.delTBL();
				jTextField5.requestFocusInWindow();
			} catch (Exception ex) {
			}
		} else {
			jTextField5.requestFocusInWindow();
		}
	}

	/**
	 * The pay button takes the same saveInsert path as F6.
	 */
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
		saveInsert();
	}

	private void jTable1KeyReleased(java.awt.event.KeyEvent evt) {
	}

	private void jTable1PropertyChange(java.beans.PropertyChangeEvent evt) {
	}

	private void jTable1MouseClicked(java.awt.event.MouseEvent evt) {

	}

	private void jTable1FocusLost(java.awt.event.FocusEvent evt) {

	}

	private void jTable1FocusGained(java.awt.event.FocusEvent evt) {

	}

	private void jTable1MouseDragged(java.awt.event.MouseEvent evt) {

	}

	/**
	 * Close box: clears the bill and hides the customer display before DISPOSE_ON_CLOSE disposes
	 * the frame.
	 */
	private void formWindowClosing(java.awt.event.WindowEvent evt) {
		ct.removeDataAll(model1);
		customerDisplay.setVisible(false); // ปิดหน้าจอสำหรับลูกค้า
	}

	/**
	 * Hides the search results until the first key is typed in jTextField5.
	 */
	private void formWindowOpened(java.awt.event.WindowEvent evt) {
		jScrollPane3.setVisible(false); // ซ่อนรายการผลการค้นหาตอนเปิดหน้าต่าง
	}

	private void jComboBox1MouseClicked(java.awt.event.MouseEvent evt) {

	}

	private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {

	}

	private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {

	}

	private void jXDatePicker1ActionPerformed(java.awt.event.ActionEvent evt) {

	}

	/**
	 * Each key in the count field checks the selected row's count against stock.
	 */
	private void jTextField2KeyReleased(java.awt.event.KeyEvent evt) {
		checkStockInTextfield();
	}

	private void jTextField2FocusLost(java.awt.event.FocusEvent evt) {
		cs.setTextfieldZero(jTextField2);
	}

	private void jTextField2FocusGained(java.awt.event.FocusEvent evt) {
		cs.setTextfieldBlank(jTextField2);
	}

	/**
	 * Each key in the rate field normalizes it and recomputes VAT and totals.
	 */
	private void jTextField4KeyReleased(java.awt.event.KeyEvent evt) {
		cs.setKeyZero(jTextField4);
		setTax();
	}

	private void jTextField4FocusLost(java.awt.event.FocusEvent evt) {
		cs.setTextfieldZero(jTextField4);
	}

	private void jTextField4FocusGained(java.awt.event.FocusEvent evt) {
		cs.setTextfieldBlank(jTextField4);
	}

	/**
	 * Creates the frame on the event dispatch thread; the constructor has already made it visible.
	 */
	public static void main(final String[] args) {
		java.awt.EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {

				new SaleCash().setVisible(true);

			}
		});
	}

	private javax.swing.JButton jButton1;
	private javax.swing.JButton jButton2;
	private javax.swing.JButton jButton3;
	private javax.swing.JButton jButton30;
	private javax.swing.JButton jButton4;
	private javax.swing.JButton jButton5;
	private javax.swing.JButton jButton6;
	private javax.swing.JButton jButton7;
	private javax.swing.JCheckBox jCheckBox1;
	private javax.swing.JComboBox jComboBox1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel10;
	private javax.swing.JLabel jLabel11;
	private javax.swing.JLabel jLabel13;
	private javax.swing.JLabel jLabel14;
	private javax.swing.JLabel jLabel15;
	private javax.swing.JLabel jLabel16;
	private javax.swing.JLabel jLabel17;
	private javax.swing.JLabel jLabel18;
	private javax.swing.JLabel jLabel19;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel34;
	private javax.swing.JLabel jLabel35;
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
	/**
	 * Model columns: 0 sequence, 1 code, 2 name, 3 unit, 4 to 7 the formatted price, count,
	 * discount and total, 8 the bill code, 9 to 12 the same four as plain numbers, and 13 lot and
	 * expiry.
	 */
	private javax.swing.JTable jTable1;
	private javax.swing.JTable jTable2;
	private javax.swing.JTable jTable3;
	private javax.swing.JTextField jTextField1;
	private javax.swing.JTextField jTextField10;
	private javax.swing.JTextField jTextField11;
	private javax.swing.JTextField jTextField12;
	private javax.swing.JTextField jTextField13;
	private javax.swing.JTextField jTextField14;
	private javax.swing.JTextField jTextField2;
	private javax.swing.JTextField jTextField3;
	private javax.swing.JTextField jTextField4;
	private javax.swing.JTextField jTextField5;
	private javax.swing.JTextField jTextField6;
	private javax.swing.JTextField jTextField7;
	private javax.swing.JTextField jTextField8;
	private javax.swing.JTextField jTextField9;
	private org.jdesktop.swingx.JXDatePicker jXDatePicker1;
	private org.jdesktop.swingx.JXHyperlink jXHyperlink1;
}

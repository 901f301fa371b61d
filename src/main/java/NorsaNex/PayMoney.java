/*
 * A Swing window that takes cash payment for one sale and stores it on that sale. A caller passes
 * in the sale code and total through one of the recive methods. Those methods set the static
 * fields fromWhere, rCode, total and, for edits, dateTH, then show the frame. Each change to the
 * payment field runs sumValueCash, which works out the change, shows it and enables the print and
 * drawer buttons only when the payment covers the total. F1, F3 or the print buttons start a
 * background thread that writes pay and change to the sale row found by rCode and then prints a
 * Jasper report for that code. Enter or the drawer button opens the cash drawer on its own thread.
 * Because the sale state is static, it is shared by every PayMoney instance, and the last recive
 * call sets it.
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DecimalFormat;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.jdesktop.swingx.JXBusyLabel;

public class PayMoney extends JFrame {
    /**
     * Supplies parseDoubleSafe for reading the payment field and the helpers that run when that
     * field gains and loses focus.
     */
    ClassSet cs = new  ClassSet();
    /**
     * Formats totals and change with grouping and two decimals, e.g. 1234.5 gives "1,234.50".
     * Because the pattern has no leading zero, 0.5 gives ".50", which matches the ".00"
     * placeholders.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00"); 
    DecimalFormat dfNonComma = new DecimalFormat("####.00");
    FramAlowNum f = new FramAlowNum();
    private String txtBecome;
    static String dateTH;
    String toDateTH;
    /**
     * Tells which screen opened this window: "SaleCash", "Edit" or "SelectEdit". sumValueCash and
     * the exit button read it.
     */
    static String fromWhere = "";
    private CustomDisplay customerDisplay;
    /**
     * Read once, when the frame is built. When it is false, checkOpenCashDrawer does nothing for
     * the whole life of this window.
     */
    boolean chkOpen = new ClassAboutSQL2().openCloseCashDrawer();
    boolean drawerOpened = false;

    static double total;
    static String rCode;    
    static String codeDebit;
    /**
     * Change, equal to payment minus total, and negative while the payment is short. sumValueCash
     * and openCashDrawerOnce write it, and updatePayInSaleTBL stores whatever value was written
     * last.
     */
    static double moneyTotal;
    
    
    /**
     * With this constructor customerDisplay stays null, so sumValueCash skips every customer
     * display update.
     */
    public PayMoney() {
        initComponents();        
        jTextField3.requestFocusInWindow();
    }
    public PayMoney(CustomDisplay cd) {
        initComponents();
        this.customerDisplay = cd;      
    }
    
    /**
     * Shows the total, but the payment field keeps its ".00" placeholder, so the buttons stay
     * disabled until an amount that covers the total is entered.
     */
    public void reciveFromSaleCash(SaleCash sc){
        fromWhere = "SaleCash";
        rCode = sc.randC;
        total = sc.total;
        jTextField1.setText(dfComma.format(total));             
        setVisible(true);
    }
    /**
     * Sets the same state and shows the window the same way as reciveFromSaleCash.
     */
    public void reciveFromSaleCash1(SaleCash sc){
        fromWhere = "SaleCash";
        rCode = sc.randC;
        total = sc.total;
        jTextField1.setText(dfComma.format(total));                
        setVisible(true);
    }
    /**
     * Also keeps dateTH. With fromWhere set to "Edit", the exit button goes back to SelectEditSale
     * through toSelectSale.
     */
    public void reciveFromEditSaleCash(EditSaleCash esc){
        fromWhere = "Edit";
        dateTH = esc.dateTH;
        rCode = esc.randC;
        total = esc.total;
        jTextField1.setText(dfComma.format(total));             
        setVisible(true);
    }
    /**
     * Fills the payment, total and change fields from the stored sale for rCode. When the stored
     * payment is not zero, the buttons are enabled at once, so a saved sale can be reprinted
     * without entering the payment again.
     */
    public void reciveFromSelectEditSale(SelectEditSale ses){
        fromWhere = "SelectEdit";
        dateTH = ses.dateTH;
        rCode = ses.rCodeTBL;
        total = ses.total;
        new ClassAboutSQL().selectEditPayMoney(rCode,jTextField3,jTextField1,jTextField2);
        double pay = Double.parseDouble(jTextField3.getText());
        if(pay != 0.0){
            jButton2.setEnabled(true);
            jButton3.setEnabled(true);
            jButton4.setEnabled(true);
        } 
        setVisible(true);
    }
    
    
    /**
     * Copies the static dateTH into the instance field toDateTH before handing this frame to
     * SelectEditSale. The frame closes once the handoff is done.
     */
    public final void toSelectSale() {
        toDateTH = PayMoney.dateTH;
        SelectEditSale ses = new SelectEditSale();
        ses.reciveFromPayEditSale(this);
        PayMoney.this.dispose();
    }
    /**
     * Example: total 250 and payment 300 give moneyTotal 50, so the change field shows "50.00",
     * the three buttons are enabled and the display gets (50, 300). A payment of 200 gives -50, so
     * the field shows ".00", the buttons are disabled and the display only got (0, 200).
     */
    public void sumValueCash(){   
        double pay = cs.parseDoubleSafe(jTextField3);
        // For "SelectEdit" this first update is skipped, but the one in the covered branch below
        // still runs.
        if (!"SelectEdit".equals(fromWhere) && customerDisplay != null) {
            customerDisplay.updatePayMoney(0.00,pay);
        }
        
        PayMoney.moneyTotal = pay - PayMoney.total;

        if(PayMoney.moneyTotal < 0.00){
            jTextField2.setText(".00");
            jButton2.setEnabled(false);
            jButton3.setEnabled(false);
            jButton4.setEnabled(false);
        }else {
            jTextField2.setText(dfComma.format(PayMoney.moneyTotal));
            jButton2.setEnabled(true);
            jButton4.setEnabled(true);
            jButton3.setEnabled(true);
             if (customerDisplay != null) {
                    customerDisplay.updatePayMoney(PayMoney.moneyTotal,pay);
                }
            }          
    }
    /**
     * Both Enter in the payment field and the drawer button lead here.
     */
    public void checkOpenCashDrawer() {
        
        if (chkOpen) {            
            openCashDrawerOnce();
        }
    }
    
    // Opens the drawer only when the payment covers the total; drawerOpened blocks a second open while one is running.
    private void openCashDrawerOnce() {

        double pay = cs.parseDoubleSafe(jTextField3);

        // Works out the change again from the field, so the check does not depend on sumValueCash
        // having run first.
        moneyTotal = pay - total;

        // Example: total 100 and payment 0 returns here. A payment of 100 passes, with change 0.
        // The check pay > 0 keeps a zero total with no payment from opening the drawer.
        if (!(moneyTotal >= 0 && pay > 0)) return;
        if (drawerOpened) return;

        // The flag is set before the thread starts, so a second Enter in quick succession returns
        // early. The finally block clears it even when openDrawer throws, so the drawer can be
        // opened again later.
        drawerOpened = true;

        new Thread(() -> {
            try {
                new ClassAboutSQL2().openDrawer();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                drawerOpened = false;
            }
        }).start();
    }
    
    /**
     * Removes commas before parsing, e.g. "1,234.50" gives 1234.5. Null, blank or unparseable text
     * gives 0.0 instead of an exception.
     */
    private double parseDoubleSafe(String text) {
        try {
            if (text == null || text.trim().isEmpty()) {
                return 0.0;
            }
            return Double.parseDouble(text.replace(",", ""));
        } catch (Exception e) {
            return 0.0;
        }
    }
    
    /**
     * A failure is printed and gives false, so the print methods say so and do not print a bill
     * whose payment and change were not stored.
     */
    public boolean updatePayInSaleTBL() {
        MySQLConnect c = new MySQLConnect();
        Connection con = c.connDB();
        double pay = cs.parseDoubleSafe(jTextField3);
        try (con) { // closed on errors too
            String sql = "UPDATE sale SET pay=?, moneychange=? WHERE randcode=?";
            

            try (PreparedStatement ps = con.prepareStatement(sql)) {

                ps.setDouble(1, pay);
                ps.setDouble(2,PayMoney.moneyTotal);
                // The sale row is matched by rCode. If no row matches, executeUpdate changes
                // nothing and the method still returns true.
                ps.setString(3, PayMoney.rCode);
                ps.executeUpdate();

            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }     
    }
    
    public void printTaxSlip() {
        // The payment is stored before the report for rCode is printed; nothing prints without it.
        if (!updatePayInSaleTBL()) {
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้");
            return;
        }
        // 2) พิมพ์
        new ReportPrint().getNoShowPagePrintAndShowRandom("FilePrintPosSoftNew/SlipTax.jasper", PayMoney.rCode);        
    }

    /**
     * Works like printTaxSlip, but prints the A4 receipt report.
     */
    public void printReciept() {
        if (!updatePayInSaleTBL()) {
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลไม่ได้");
            return;
        }
        // 2) พิมพ์
        new ReportPrint().getNoShowPagePrintAndShowRandom("FilePrintPosSoftNew/RecieptA4.jasper", PayMoney.rCode);    
    }
    /**
     * Runs on a new thread so the window stays responsive while the busy label spins. The order
     * is: start the busy label, store the payment, print, stop the busy label.
     */
    public void startPayMoneySlip(){
        new Thread() {
            @Override
            public void run() {
                try {
                    new StartBusy().busyStart(jXBusyLabel1,jLabel5);
                    updatePayInSaleTBL();
                    printTaxSlip();
                    new StartBusy().busyStop(jXBusyLabel1,jLabel5);
                    
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }
    /**
     * Same sequence as startPayMoneySlip, but printing the receipt.
     */
    public void startPayMoneyReciept() {
        new Thread() {
            @Override
            public void run() {
                try {
                    new StartBusy().busyStart(jXBusyLabel1,jLabel5);
                    updatePayInSaleTBL();
                    printReciept();
                    new StartBusy().busyStop(jXBusyLabel1,jLabel5);
                    
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();        
    }
     /**
      * WHEN_IN_FOCUSED_WINDOW makes F1 and F3 work whichever component has focus. Each action
      * checks that its button is enabled, so a shortcut obeys the same rule as the button: the
      * payment must cover the total.
      */
     private void setupShortcut() {

        JRootPane root = getRootPane();

        InputMap im = root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap am = root.getActionMap();

        // F1 ➜ พิมพ์ใบกำกับ
        im.put(KeyStroke.getKeyStroke("F1"), "paySlip");
        am.put("paySlip", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (jButton2.isEnabled()) {
                    startPayMoneySlip();
                }
            }
        });

        // F3 ➜ พิมพ์ใบเสร็จ A4
        im.put(KeyStroke.getKeyStroke("F3"), "payReceipt");
        am.put("payReceipt", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (jButton3.isEnabled()) {
                    startPayMoneyReciept();
                }
            }
        });       

    }

    /**
     * Places every component with fixed bounds in null layouts. jTextField1 holds the total and
     * jTextField2 the change, and both are read-only. jTextField3 is the editable payment field.
     * Buttons 2 to 4 start disabled.
     */
    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField3 = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton3 = new JButton();
        jXBusyLabel1 = new JXBusyLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jButton4 = new JButton();

        // Closing disposes only this frame and leaves the rest of the application running.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("หน้าลูกค้าทำการชำระเงิน");
        setMinimumSize(new Dimension(800, 600));
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        getContentPane().setLayout(null);

        jPanel1.setBackground(new Color(204, 204, 255));
        jPanel1.setMinimumSize(new Dimension(1200, 700));
        jPanel1.setLayout(null);

        jTextField1.setEditable(false);
        jTextField1.setFont(new Font("Tahoma", 1, 24));
        jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField1.setText(".00");
        jPanel1.add(jTextField1);
        jTextField1.setBounds(210, 210, 310, 40);

        jTextField2.setEditable(false);
        jTextField2.setFont(new Font("Tahoma", 1, 24));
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
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        jPanel1.add(jTextField2);
        jTextField2.setBounds(210, 250, 310, 40);

        jTextField3.setFont(new Font("Tahoma", 1, 24));
        jTextField3.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextField3.setText(".00");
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
        jTextField3.setBounds(210, 170, 310, 40);

        jLabel1.setFont(new Font("Tahoma", 1, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText("เงินทอน");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(10, 250, 190, 40);

        jLabel2.setFont(new Font("Tahoma", 1, 24));
        jLabel2.setForeground(new Color(255, 0, 102));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("หน้าชำระเงินสด");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(220, 50, 300, 40);

        jLabel3.setFont(new Font("Tahoma", 1, 24));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("รับชำระ");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 170, 190, 40);

        jLabel4.setFont(new Font("Tahoma", 1, 24));
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("รวมยอดชำระ");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(10, 210, 190, 40);

        jButton1.setFont(new Font("Tahoma", 1, 24));
        jButton1.setText("ออก");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(620, 320, 100, 40);

        jButton2.setFont(new Font("Tahoma", 1, 24));
        jButton2.setText("สลิป ใบกำกับภาษีอย่างย่อ[F1]");
        jButton2.setToolTipText("พิมพ์สลิปหรือใบกำกับภาษีอย่างย่อใช้กับกระดาษ 2 นิ้วหรือ 3 นิ้ว\n");
        jButton2.setEnabled(false);
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2);
        jButton2.setBounds(20, 320, 400, 40);

        jButton3.setFont(new Font("Tahoma", 1, 24));
        jButton3.setText("ใบเสร็จ[F3]");
        jButton3.setToolTipText("พิมพ์ใบเสร็จกระดาษ A4 ครึ่งท่อน");
        jButton3.setEnabled(false);
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3);
        jButton3.setBounds(440, 320, 170, 40);
        jPanel1.add(jXBusyLabel1);
        jXBusyLabel1.setBounds(430, 10, 40, 26);

        jLabel5.setFont(new Font("Tahoma", 1, 24));
        jLabel5.setForeground(new Color(255, 0, 153));
        jPanel1.add(jLabel5);
        jLabel5.setBounds(470, 0, 320, 40);

        jLabel6.setFont(new Font("Tahoma", 1, 18));
        jLabel6.setForeground(new Color(204, 51, 0));
        jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel6.setText("ในกรณีที่ใช้งานกับลิ้นชักเก็บเงินให้กด Enter หรือปุ่มเปิดลิ้นชักเพื่อเปิดลิ้นชักเก็บเงิน");
        jPanel1.add(jLabel6);
        jLabel6.setBounds(0, 134, 760, 40);

        jButton4.setFont(new Font("Tahoma", 1, 24));
        jButton4.setText("เปิดลิ้นชัก");
        jButton4.setToolTipText("Open CashDrawer");
        jButton4.setEnabled(false);
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4);
        jButton4.setBounds(520, 170, 160, 40);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 810, 560);

        pack();
    }

    
    private void jTextField2FocusGained(FocusEvent evt) {
    }

    private void jTextField2FocusLost(FocusEvent evt) {
    }

    private void jTextField2KeyReleased(KeyEvent evt) {
    }

    /**
     * An "Edit" session hands control back to SelectEditSale before closing. Every other source
     * simply closes the window.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        if(fromWhere.equals("Edit")){
            PayMoney.this.toSelectSale();
            PayMoney.this.dispose();
        }else{
            PayMoney.this.dispose();
        }         
    }

    private void jTextField3FocusGained(FocusEvent evt) {
        cs.setTextfieldBlank(jTextField3);
    }

    private void jTextField3FocusLost(FocusEvent evt) {
        cs.setTextfieldZero(jTextField3);
        
    }

    private void jTextField3KeyReleased(KeyEvent evt) {
        
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
      startPayMoneyReciept();
    }

    private void formWindowClosing(WindowEvent evt) {

    }

    /**
     * Pressing Enter in the payment field is the keyboard route to the cash drawer.
     */
    private void jTextField3ActionPerformed(ActionEvent evt) {
        
        checkOpenCashDrawer();        
    }

    /**
     * Wraps the payment field in a number field whose callback is sumValueCash, so every value it
     * reports recomputes the change and the button states. The shortcuts are also installed here,
     * and the busy label starts disabled until a print begins.
     */
    private void formWindowOpened(WindowEvent evt) {
        AdvancedNumberTextField21 numberField = new AdvancedNumberTextField21(jTextField3, 2, false, true,
                value -> sumValueCash());
        // Starts from the payment already in the field: zero for a new sale, the stored one for a
        // sale reopened from SelectEditSale.
        numberField.setNumber(cs.parseDoubleSafe(jTextField3));
         setupShortcut();
         jXBusyLabel1.setEnabled(false);
        
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        checkOpenCashDrawer();
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
         startPayMoneySlip();
    }

    /**
     * Opens the window on the event thread with no sale passed in. total and rCode keep their
     * current static values, which are 0 and null unless a recive method has run.
     */
    public static void main(String args[]) {
       
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                new PayMoney().setVisible(true);
            }
        });
    }
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    /**
     * Total of the sale, shown read-only and formatted with dfComma.
     */
    private JTextField jTextField1;
    /**
     * Change, filled by sumValueCash, or ".00" while the payment is short.
     */
    private JTextField jTextField2;
    /**
     * Amount the customer pays. It is the one input that drives the change, the button states and
     * the drawer check.
     */
    private JTextField jTextField3;
    private JXBusyLabel jXBusyLabel1;
    
}

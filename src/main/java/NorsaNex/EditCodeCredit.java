/*
 * A Swing window that looks up a record by code, loads its name, address and phone into editable
 * fields, and writes the edits back through ClassAboutSQL with the "codecredit" key. Each key
 * released in jTextField1 asks SearchData to fill the suggestion table jTable4 inside
 * jScrollPane4. Enter in that field, the jButton4 button, or Enter on the table all lead to
 * selectCodeCredit. That method checks the code, fills the fields and jLabel7, and enables
 * jButton1. jButton1 runs updateToMSQL, which saves using the code held in jLabel7 and then calls
 * setNull to reset the form, so every save needs a fresh successful lookup first.
 */
package NorsaNex;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

public class EditCodeCredit extends JFrame {
    /**
     * One shared ClassSet serves the focus handlers of all four text fields, each of which calls
     * gaindOnly or lostOnly with its own field.
     */
    ClassSet cs = new ClassSet();

    public EditCodeCredit() {
        initComponents();

        // The keystroke is a typed space. Mapping it to "none" in the focused map of
        // the code and name fields shadows the fields' own binding for that key.
        KeyStroke space = KeyStroke.getKeyStroke(Character.valueOf(' '), 0);
        jTextField1.getInputMap(jTextField1.WHEN_FOCUSED).put(space, "none");
        jTextField2.getInputMap(jTextField2.WHEN_FOCUSED).put(space, "none"); 
        
        
        //Table Code 
        new SetHeaderAndFontTable().setTable(jTable4, 18);
        // SearchData ties the table to the code field and the scroll pane. A separate SearchData
        // instance fills the table in jTextField1KeyReleased.
        new SearchData().tableListening(jTable4, jTextField1, jScrollPane4);
        jTable4.setShowHorizontalLines(false);
        jTable4.setShowVerticalLines(false);
        
        // Enter on a table row passes the chosen code to selectCodeCredit. That is the same path
        // as Enter in the code field and jButton4, and selectCodeCredit trims the value itself, so
        // spaces around it do no harm.
        new SearchData().eventEnter(jTable4, jScrollPane4, 
            code ->selectCodeCredit(code));
        jScrollPane4.setVisible(false); // the suggestion list starts hidden
    }

    /**
     * The code is read from jLabel7, not jTextField1, because selectCodeCredit clears jTextField1
     * after a load. This way the saved row is always the one last loaded. The other three values
     * are sent exactly as typed, untrimmed.
     */
    public void updateToMSQL() {
            String code = jLabel7.getText();
            String name = jTextField2.getText();
            String address = jTextField3.getText();
            String tel = jTextField4.getText();
            new ClassAboutSQL().updateDataDbCr(code, name, address, tel, "codecredit");
            // The confirmation appears once updateDataDbCr returns, and setNull then disables the
            // save button again.
            JOptionPane.showMessageDialog(this, "บันทึกข้อมูลเรียบร้อยแล้ว");
            setNull();
    }

    /**
     * Puts the form back in its starting state. Disabling jButton1 here is what forces another
     * lookup before the next save, and focus returns to the code field ready for typing.
     */
    public void setNull() {
        jLabel7.setText("");
        jTextField1.setText("");
        jTextField2.setText("");
        jTextField3.setText("");
        jTextField4.setText("");
        jButton1.setEnabled(false);
        jTextField1.requestFocusInWindow();
    }

    /**
     * Trims first, so " C01 " is checked and loaded as "C01". A missing code shows a message and
     * clears the form. A found code has selectCode fill the three fields and jLabel7, which
     * enables saving.
     */
    public void selectCodeCredit(String code){
          code = code.trim();
        //Check รหัสเจ้าหนี้
        boolean codeSQL = new ClassAboutSQL().checkCodeDbCr(code,"codecredit");
        if (codeSQL == false) {
            JOptionPane.showMessageDialog(this, "รหัสเจ้าหนี้ " + code + " ยังไม่มีในฐานข้อมูล");
            jTextField1.requestFocusInWindow();
            setNull();
        } else {
            //ดึงข้อมูลจาก ฐานข้อมูลเธอ
            new ClassAboutSQL().selectCode(code, jTextField2, jTextField3, jTextField4, "codecredit", jLabel7);
            jButton1.setEnabled(true);
            // Clearing the search field leaves jLabel7 as the only place the loaded code is kept,
            // and updateToMSQL depends on that.
            jTextField1.setText("");
        }

        // The suggestion list is hidden whichever branch was taken, so it no longer covers the fields.
        jScrollPane4.setVisible(false);
    }
    
    /**
     * Builds the form with absolute positions. jScrollPane4 sits at (180,110) and is 240 high, so
     * it reaches y=350. It covers jLabel7, the three data fields at y=150, 190 and 230, and part
     * of jButton1 at y=310. That overlap is why the list is hidden whenever it is not needed.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel2 = new JLabel();
        jScrollPane4 = new JScrollPane();
        jTable4 = new JTable();
        jTextField1 = new JTextField();
        jLabel3 = new JLabel();
        jTextField2 = new JTextField();
        jLabel4 = new JLabel();
        jTextField3 = new JTextField();
        jLabel5 = new JLabel();
        jTextField4 = new JTextField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jButton4 = new JButton();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();

        // Closing disposes only this frame rather than exiting the application.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        setTitle("\u0e2b\u0e19\u0e49\u0e32\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e23\u0e2b\u0e31\u0e2a\u0e40\u0e08\u0e49\u0e32\u0e2b\u0e19\u0e35\u0e49"); // NOI18N
        setMinimumSize(new java.awt.Dimension(750, 600));
        // With a null layout nothing is positioned automatically, so every component below needs
        // its own setBounds call.
        getContentPane().setLayout(null);

        jPanel1.setBackground(new java.awt.Color(255, 204, 255));
        jPanel1.setLayout(null);

        jPanel2.setBackground(new java.awt.Color(102, 102, 0));
        jPanel2.setLayout(null);

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 36)); // NOI18N
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("\u0e41\u0e01\u0e49\u0e44\u0e02\u0e23\u0e2b\u0e31\u0e2a\u0e40\u0e08\u0e49\u0e32\u0e2b\u0e19\u0e35\u0e49");
        jPanel2.add(jLabel2);
        jLabel2.setBounds(203, 11, 350, 44);

        // The table starts with no rows and two columns, and this class never adds rows itself.
        jTable4.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Title 1", "Title 2"
            }
        ));
        jScrollPane4.setViewportView(jTable4);

        // The scroll pane is added before the fields it overlaps, which gives it a lower index in
        // jPanel2. Swing therefore paints it above them when visible.
        jPanel2.add(jScrollPane4);
        jScrollPane4.setBounds(180, 110, 380, 240);

        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        // Fires when Enter is pressed in the code field and starts the same lookup as jButton4.
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        // keyReleased is used so that getText already includes the character just typed.
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextField1KeyReleased(evt);
            }
        });
        jPanel2.add(jTextField1);
        jTextField1.setBounds(180, 70, 380, 40);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("\u0e0a\u0e37\u0e48\u0e2d\u0e40\u0e08\u0e49\u0e32\u0e2b\u0e19\u0e35\u0e49");
        jPanel2.add(jLabel3);
        jLabel3.setBounds(30, 150, 140, 40);

        jTextField2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField2FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField2FocusLost(evt);
            }
        });
        jPanel2.add(jTextField2);
        jTextField2.setBounds(180, 150, 380, 40);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText("\u0e17\u0e35\u0e48\u0e2d\u0e22\u0e39\u0e48");
        jPanel2.add(jLabel4);
        jLabel4.setBounds(30, 190, 140, 40);

        jTextField3.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField3FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField3FocusLost(evt);
            }
        });
        jPanel2.add(jTextField3);
        jTextField3.setBounds(180, 190, 380, 40);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("\u0e42\u0e17\u0e23\u0e28\u0e31\u0e1e\u0e17\u0e4c");
        jPanel2.add(jLabel5);
        jLabel5.setBounds(30, 230, 140, 40);

        jTextField4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jTextField4.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextField4FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextField4FocusLost(evt);
            }
        });
        jPanel2.add(jTextField4);
        jTextField4.setBounds(180, 230, 380, 40);

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("\u0e1a\u0e31\u0e19\u0e17\u0e36\u0e01\u0e01\u0e32\u0e23\u0e41\u0e01\u0e44\u0e02");
        // Saving starts disabled and is enabled only in the found branch of selectCodeCredit.
        jButton1.setEnabled(false);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1);
        jButton1.setBounds(140, 310, 240, 40);

        jButton2.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton2);
        jButton2.setBounds(420, 310, 130, 40);

        jButton4.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jButton4.setText("\u0e15\u0e01\u0e25\u0e07");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton4);
        // Sits beside the code field and performs the same lookup as pressing Enter there.
        jButton4.setBounds(570, 70, 110, 40);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText("\u0e23\u0e2b\u0e31\u0e2a");
        jPanel2.add(jLabel6);
        jLabel6.setBounds(30, 110, 140, 40);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(0, 0, 255));
        jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
        jPanel2.add(jLabel7);
        // Shows the loaded code in a label so it cannot be edited. selectCode writes into it, and
        // updateToMSQL reads it back.
        jLabel7.setBounds(180, 110, 380, 40);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        jLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel8.setText("\u0e43\u0e2a\u0e48\u0e23\u0e2b\u0e31\u0e2a");
        jPanel2.add(jLabel8);
        jLabel8.setBounds(30, 70, 140, 40);

        jPanel1.add(jPanel2);
        jPanel2.setBounds(0, 0, 800, 570);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 800, 570);

        pack();
    }

    /**
     * Cancel disposes the frame without saving anything typed into the fields.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        dispose();
    }
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton4;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane4;
    private JTable jTable4;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    // End of variables declaration

    private void jButton1ActionPerformed(ActionEvent evt) {
        //ฟังก์ชั่น Update ข้อมูลขึ้น Server
        updateToMSQL();
    }

    /**
     * All four fields follow this same pair of focus handlers. A new field added to the form needs
     * both handlers wired in initComponents to behave the same way.
     */
    private void jTextField4FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField4);
    }

    private void jTextField4FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField4);
    }

    private void jTextField3FocusLost(FocusEvent evt) {
        cs.lostOnly(jTextField3);
    }

    private void jTextField3FocusGained(FocusEvent evt) {
       cs.gaindOnly(jTextField3);
    }

    private void jTextField2FocusLost(FocusEvent evt) {
         cs.lostOnly(jTextField2);
    }

    private void jTextField2FocusGained(FocusEvent evt) {
               cs.gaindOnly(jTextField2);
    }

    private void jTextField1FocusLost(FocusEvent evt) {
             cs.lostOnly(jTextField1);
    }

    private void jTextField1FocusGained(FocusEvent evt) {
        cs.gaindOnly(jTextField1);
    }

    /**
     * Trimming here and again inside selectCodeCredit gives the same result, since trimming twice
     * changes nothing.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {
      selectCodeCredit(jTextField1.getText().trim());
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
         selectCodeCredit(jTextField1.getText().trim());
    }

    /**
     * Whitespace-only input such as "   " trims to empty and hides the list instead of searching
     * with an empty string.
     */
    private void jTextField1KeyReleased(KeyEvent evt) {
        String txt = jTextField1.getText().trim();
        if (txt.isEmpty()) {
            jScrollPane4.setVisible(false);
        } else {
            // This runs on every key release while the text is non-empty, including arrow or shift
            // keys, so each of them repeats the search.
            new SearchData().searchData(txt, jTable4, "codecredit", jScrollPane4);

        }
    }

  

    public static void main(String args[]) {

        // The frame is created and shown through invokeLater so that all Swing work happens on the
        // event dispatch thread.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new EditCodeCredit().setVisible(true);
            }
        });
    }

    

   

}

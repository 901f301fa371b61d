/*
 * A Swing window that edits one row of the pwd table, found by its bid. The row holds a user name,
 * a password and fifteen YES/NO permission columns, pwd1 to pwd15. A caller builds the window and
 * then calls userPWD. userPWD stores the bid and calls selectUserPWD once per column, and each
 * call loads both text fields and ticks one checkbox. The save button runs editPWDUser, which
 * writes all fifteen boxes back as YES or NO under the stored bid. The "select all" box drives
 * selectAll and nonSelectAll.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class PageEditPWDUser extends JFrame {

    /**
     * Shared scratch fields. chkPWD overwrites pwdUser on every call, so once editPWDUser has
     * built its statement, pwdUser holds the last box's YES or NO and not the password. The UPDATE
     * reads the text fields directly and is not affected.
     */
    String nameUser,pwdUser;
    boolean chkUserPWD;
    /**
     * The bid this window loaded in userPWD; editPWDUser updates that row. Each window keeps its
     * own.
     */
    String sBid;

   /**
    * The panel, the "select all" box and the save button are built by initComponents and must
    * exist before they are handed to DelTBL.selectPanel.
    */
   public PageEditPWDUser() {
        initComponents();    
        new DelTBL().selectPanel(jPanel1, jCheckBox1, jButton1);
    }
    
    /**
     * Runs fifteen separate queries against the same row, one per permission column, and each one
     * also rewrites the name and password fields with the same values. If no row matches the bid,
     * the fields stay as they were and the boxes keep their current state. The window is shown
     * only after all loads finish.
     */
    public void userPWD(EditPWDUserTbl ep){            
            sBid=ep.bid;
            // The number-to-box pairing here (1=jCheckBox2 … 15=jCheckBox21) must match the column
            // order in editPWDUser's UPDATE.
            selectUserPWD("1",ep.bid,jCheckBox2);
            selectUserPWD("2",ep.bid,jCheckBox4);
            selectUserPWD("3",ep.bid,jCheckBox5);
            selectUserPWD("4",ep.bid,jCheckBox7);
            selectUserPWD("5",ep.bid,jCheckBox17);
            selectUserPWD("6",ep.bid,jCheckBox19);
            selectUserPWD("7",ep.bid,jCheckBox10);
            selectUserPWD("8",ep.bid,jCheckBox8);
            selectUserPWD("9",ep.bid,jCheckBox9);
            selectUserPWD("10",ep.bid,jCheckBox16);
            selectUserPWD("11",ep.bid,jCheckBox18);
            selectUserPWD("12",ep.bid,jCheckBox20);
            selectUserPWD("13",ep.bid,jCheckBox11);
            selectUserPWD("14",ep.bid,jCheckBox12);
            selectUserPWD("15",ep.bid,jCheckBox21);
            this.setVisible(true);
    
    }
    
    /**
     * Ticks the fifteen permission boxes but not jCheckBox1 itself, which the caller sets.
     */
    public void selectAll(){
        jCheckBox2.setSelected(true);
        jCheckBox4.setSelected(true);
        jCheckBox5.setSelected(true);
        jCheckBox7.setSelected(true);
        jCheckBox9.setSelected(true);
        jCheckBox16.setSelected(true);
        jCheckBox17.setSelected(true);
        jCheckBox19.setSelected(true);
        jCheckBox10.setSelected(true);
        jCheckBox8.setSelected(true);
        jCheckBox18.setSelected(true);
        jCheckBox20.setSelected(true);
        jCheckBox11.setSelected(true);
        jCheckBox12.setSelected(true);
        jCheckBox21.setSelected(true);
    
    }
    /**
     * Clears the same fifteen boxes. editPWDUser also calls it to reset the form after a save.
     */
    public void nonSelectAll(){
        jCheckBox2.setSelected(false);
        jCheckBox4.setSelected(false);
        jCheckBox5.setSelected(false);
        jCheckBox7.setSelected(false);
        jCheckBox9.setSelected(false);
        jCheckBox16.setSelected(false);
        jCheckBox17.setSelected(false);
        jCheckBox19.setSelected(false);
        jCheckBox10.setSelected(false);
        jCheckBox8.setSelected(false);
        jCheckBox18.setSelected(false);
        jCheckBox20.setSelected(false);
        jCheckBox11.setSelected(false);
        jCheckBox12.setSelected(false);
        jCheckBox21.setSelected(false);
    
    }
       
    /**
     * Returns exactly "YES" or "NO", the same strings selectUserPWD compares when loading. As a
     * side effect it stores the value in the shared pwdUser field.
     */
    public String chkPWD(JCheckBox jc){
        if(jc.isSelected()){
                pwdUser = "YES";
               }else{
                pwdUser = "NO";
               }    
        return pwdUser;
    }

   /**
    * Saves the row whose bid userPWD stored. It works only after userPWD has run, because sBid is
    * set nowhere else.
    */
   public void editPWDUser() {
       MySQLConnect connDB = new MySQLConnect();
        
       nameUser=jTextField1.getText();
       pwdUser = jTextField2.getText();
       
       // The result goes into chkUserPWD, and the UPDATE below runs whatever value is returned.
       chkUserPWD = new PasswordAdmin().selectUserNameAndPWD(nameUser,pwdUser);
       
       // Column pwdN takes the box that selectUserPWD loads for number N in userPWD
       // (pwd1=jCheckBox2 … pwd15=jCheckBox21). Both lists must change together, or a
       // permission is saved to a different column than it was read from. The connection and
       // statement are closed on both the success and the error path.
       try (Connection con = connDB.connDB(); PreparedStatement st = con.prepareStatement("UPDATE  pwd SET name = ?, pwd=?, pwd1='" + chkPWD(jCheckBox2) + "', pwd2='" + chkPWD(jCheckBox4) + "', pwd3='" + chkPWD(jCheckBox5) + "',  pwd4='" + chkPWD(jCheckBox7) + "', pwd5='" + chkPWD(jCheckBox17) + "',  pwd6='" + chkPWD(jCheckBox19) + "', pwd7='" + chkPWD(jCheckBox10) + "', pwd8='" + chkPWD(jCheckBox8) + "', pwd9='" + chkPWD(jCheckBox9) + "', pwd10='" + chkPWD(jCheckBox16) + "', pwd11='" + chkPWD(jCheckBox18) + "',  pwd12='" + chkPWD(jCheckBox20) + "', pwd13='" + chkPWD(jCheckBox11) + "', pwd14='" + chkPWD(jCheckBox12) + "', pwd15='" + chkPWD(jCheckBox21) + "' WHERE bid = ?")) {
           // Only name, password and bid are bound parameters. The fifteen permission values are
           // built into the SQL text, because chkPWD can only return one of two fixed strings.
           st.setString(1, jTextField1.getText());
           st.setString(2, jTextField2.getText());
           st.setString(3, sBid);
           // If no row has this bid, zero rows change and no exception is thrown, so the success
           // message still appears.
           st.execute();
           
                
           JOptionPane.showMessageDialog(this,"บันทึกการแก้ไขข้อมูลเรียบร้อยแล้ว" );  
          
           // Form reset and window close run only after the update succeeds. On SQLException the
           // error is shown and the window stays open.
           jTextField1.setText("");
           jTextField2.setText("");
           jTextField1.requestFocusInWindow();
           nonSelectAll();
           
           // nonSelectAll leaves the "select all" box alone, so it is cleared here.
           jCheckBox1.setSelected(false);
          
          
           dispose();
           
           
       }catch(SQLException ex){
           // The exception text is appended to the failure message so the user sees the database
           // error.
           ex.printStackTrace();
           JOptionPane.showMessageDialog(this, "บันทึกการแก้ไขข้อมูลไม่ได้" + ex);
       }
      
   }
   
  /**
   * num is joined into the column name, so it must be a column suffix that exists; userPWD passes
   * "1" to "15". For example, num "3" queries "SELECT name, pwd, pwd3 … WHERE bid=?" and reads the
   * column "pwd3". jcb is the box that shows that column.
   */
  public final void selectUserPWD(String num, String bid,JCheckBox jcb){
       MySQLConnect connDB = new MySQLConnect();
           // The result set closes with its statement, and both with the connection, on error
           // too.
           try (Connection con = connDB.connDB();
            PreparedStatement st = con.prepareStatement("SELECT name, pwd, pwd" + num + " FROM  pwd WHERE bid=?")) {
            st.setString(1, bid);
            // execute runs the query and getResultSet then returns its rows.
            st.execute();
           
            ResultSet rs = st.getResultSet();
            // Only the first matching row is read. With no match, nothing on screen changes and no
            // message is shown.
            if(rs.next())
           {
               String yn = rs.getString("pwd" + num + "");
               String n = rs.getString("name");
               String p = rs.getString("pwd");
               
               jTextField1.setText(n);
               jTextField2.setText(p);
               
               // Only the exact string YES ticks the box. Any other value, including NO or a
               // different letter case, clears it.
               if (yn.equals("YES")) {
                   jcb.setSelected(true);
               } else {
                   jcb.setSelected(false);
               }
           }
            
       }catch(SQLException ex){
           ex.printStackTrace();
           // Any SQL error is reported as this dialog, with the exception text appended.
           JOptionPane.showMessageDialog(this, "ชื่อผู้ใช้งาน(User)นี้ไม่มี" +ex);
       
       }
       
   }

  
 
    /**
     * Builds all components with absolute positioning. Each component gets explicit bounds, and
     * the checkbox coordinates are relative to jPanel1, not to the window.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jTextField1 = new JTextField();
        // The loaded password is masked on screen; its text is still written back unchanged on save.
        jTextField2 = new JPasswordField();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jPanel1 = new JPanel();
        jCheckBox19 = new JCheckBox();
        jCheckBox20 = new JCheckBox();
        jCheckBox17 = new JCheckBox();
        jCheckBox18 = new JCheckBox();
        jCheckBox7 = new JCheckBox();
        jCheckBox16 = new JCheckBox();
        jCheckBox5 = new JCheckBox();
        jCheckBox9 = new JCheckBox();
        jCheckBox4 = new JCheckBox();
        jCheckBox8 = new JCheckBox();
        jCheckBox12 = new JCheckBox();
        jCheckBox2 = new JCheckBox();
        jCheckBox10 = new JCheckBox();
        jCheckBox11 = new JCheckBox();
        jCheckBox1 = new JCheckBox();
        jCheckBox21 = new JCheckBox();

        // Closing the window disposes only this frame and does not stop the application.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("หน้าแก้ไขการเข้าถึงข้อมูลของผู้ใช้งาน(User)");
        setBackground(new Color(204, 255, 204));
        // The fixed minimum size makes sure pack still leaves room for the absolutely placed
        // components, which give the layout no preferred size.
        setMinimumSize(new Dimension(1300, 700));
        setResizable(false);
        // With a null layout, nothing moves on resize, which is why resizing is turned off above.
        getContentPane().setLayout(null);

        jLabel1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setText("การเข้าถึงการใช้ข้อมูล");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(30, 120, 302, 29);

        jLabel2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel2.setText("ชื่อผู้ใช้งาน(User)");
        getContentPane().add(jLabel2);
        jLabel2.setBounds(94, 21, 218, 29);

        jLabel3.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel3.setText("ใส่รหัสผู้ใช้งาน(User)");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(60, 67, 252, 29);

        // Both fields are read-only, so a save writes back the name and password exactly as they
        // were loaded.
        jTextField1.setEditable(false);
        jTextField1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        getContentPane().add(jTextField1);
        jTextField1.setBounds(316, 18, 653, 35);

        jTextField2.setEditable(false);
        jTextField2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        getContentPane().add(jTextField2);
        jTextField2.setBounds(316, 64, 653, 35);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ยืนยันแก้ไขข้อมูล");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1);
        jButton1.setBounds(116, 502, 260, 40);

        jButton2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton2.setText("ยกเลิก");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2);
        jButton2.setBounds(440, 500, 160, 50);

        // A null layout here as well, so each checkbox's setBounds places it inside this panel.
        jPanel1.setBackground(new Color(204, 153, 0));
        jPanel1.setLayout(null);

        jCheckBox19.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox19.setText("การพิมพ์บาร์โค้ด");
        jCheckBox19.setOpaque(false);
        jPanel1.add(jCheckBox19);
        jCheckBox19.setBounds(15, 240, 330, 37);

        jCheckBox20.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox20.setText("รหัสสินค้า");
        jCheckBox20.setOpaque(false);
        jPanel1.add(jCheckBox20);
        jCheckBox20.setBounds(385, 240, 320, 37);

        jCheckBox17.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox17.setText("การจัดการไฟล์ข้อมูล");
        jCheckBox17.setOpaque(false);
        jPanel1.add(jCheckBox17);
        jCheckBox17.setBounds(15, 200, 330, 37);

        jCheckBox18.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox18.setText("การลบข้อมูล");
        jCheckBox18.setOpaque(false);
        jPanel1.add(jCheckBox18);
        jCheckBox18.setBounds(380, 200, 180, 37);

        jCheckBox7.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox7.setText("เปลี่ยนรหัสผู้ดูแลระบบ(Admin)");
        jCheckBox7.setOpaque(false);
        jPanel1.add(jCheckBox7);
        jCheckBox7.setBounds(21, 160, 360, 37);

        jCheckBox16.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox16.setText("แก้ไขราคาขายราคาทุน");
        jCheckBox16.setOpaque(false);
        jPanel1.add(jCheckBox16);
        jCheckBox16.setBounds(385, 160, 320, 37);

        jCheckBox5.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox5.setText("รายการลูกหนี้");
        jCheckBox5.setOpaque(false);
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox5);
        jCheckBox5.setBounds(17, 120, 310, 37);

        jCheckBox9.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox9.setText("กำหนดรหัสและการเข้าถึงข้อมูลผู้ใช้งาน(User)");
        jCheckBox9.setOpaque(false);
        jPanel1.add(jCheckBox9);
        jCheckBox9.setBounds(382, 120, 590, 37);

        jCheckBox4.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox4.setText("รายการสินค้า");
        jCheckBox4.setOpaque(false);
        jPanel1.add(jCheckBox4);
        jCheckBox4.setBounds(17, 90, 310, 37);

        jCheckBox8.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox8.setText("รายการเจ้าหนี้");
        jCheckBox8.setOpaque(false);
        jPanel1.add(jCheckBox8);
        jCheckBox8.setBounds(379, 90, 160, 37);

        jCheckBox12.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox12.setText("แจ้งเตือนสินค้าเหลือน้อย");
        jCheckBox12.setOpaque(false);
        jPanel1.add(jCheckBox12);
        jCheckBox12.setBounds(590, 80, 366, 37);

        jCheckBox2.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox2.setText("ขายสินค้า");
        jCheckBox2.setOpaque(false);
        jPanel1.add(jCheckBox2);
        jCheckBox2.setBounds(21, 50, 340, 37);

        jCheckBox10.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox10.setText("ชื่อกิจการ");
        jCheckBox10.setOpaque(false);
        jPanel1.add(jCheckBox10);
        jCheckBox10.setBounds(384, 50, 200, 37);

        jCheckBox11.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox11.setText("พิมพ์ใบเสร็จย้อนหลัง");
        jCheckBox11.setOpaque(false);
        jPanel1.add(jCheckBox11);
        jCheckBox11.setBounds(590, 50, 260, 37);

        jCheckBox1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox1.setText("เลือกทั้งหมด");
        jCheckBox1.setOpaque(false);
        // The "select all" box calls jCheckBox1ActionPerformed, which ticks or clears every
        // permission box at once.
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jPanel1.add(jCheckBox1);
        jCheckBox1.setBounds(0, 10, 192, 26);

        jCheckBox21.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jCheckBox21.setText("วันหมดอายุสินค้า");
        jCheckBox21.setOpaque(false);
        jPanel1.add(jCheckBox21);
        jCheckBox21.setBounds(590, 200, 290, 37);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(19, 156, 960, 340);

        // pack sizes the frame, but the minimum size set earlier still applies.
        pack();
    }

    /**
     * Save button handler. The window closes only if the update succeeds.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        editPWDUser();
       
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Cancel closes the window without writing anything, so changes to the boxes are lost.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
         
        this.dispose();
        
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jCheckBox5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox5ActionPerformed
        
    }//GEN-LAST:event_jCheckBox5ActionPerformed

    /**
     * Copies the "select all" box's new state to all fifteen permission boxes. Boxes the user
     * changed one by one are overwritten.
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCheckBox1ActionPerformed
       if(jCheckBox1.isSelected())
           selectAll();
       else 
           nonSelectAll();
    }//GEN-LAST:event_jCheckBox1ActionPerformed


    /**
     * Opens the window on the event dispatch thread without calling userPWD, so no row is loaded
     * and sBid stays unset.
     */
    public static void main(String args[]) {
       
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new PageEditPWDUser().setVisible(true);
            }
        });
    }

    /**
     * Swing components created in initComponents. The permission boxes are read and written by
     * index-specific code in userPWD, selectAll, nonSelectAll and editPWDUser.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox10;
    private JCheckBox jCheckBox11;
    private JCheckBox jCheckBox12;
    private JCheckBox jCheckBox16;
    private JCheckBox jCheckBox17;
    private JCheckBox jCheckBox18;
    private JCheckBox jCheckBox19;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox20;
    private JCheckBox jCheckBox21;
    private JCheckBox jCheckBox4;
    private JCheckBox jCheckBox5;
    private JCheckBox jCheckBox7;
    private JCheckBox jCheckBox8;
    private JCheckBox jCheckBox9;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    
}

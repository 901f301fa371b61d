/*
 * Reads and updates MySQL tables for lot numbers, tax, sales and customer or debtor records. Most
 * methods take the table name as an argument, so one method serves several tables that share code,
 * total, txtbecome and sale columns. Every method opens its own connection through MySQLConnect
 * and closes it before returning. Failures are printed, and some methods also show a dialog with
 * the exception text before returning a default. The total field is shared by totalCrOrDb,
 * sumTotalAllCrAndDb and cancelBecomeCrOrDb, so a result can carry over from an earlier call.
 */
package NorsaNex;

import com.mysql.jdbc.Statement;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class ClassAboutSQL {
    
    /**
     * The integer part uses #, so 1234.5 prints as 1,234.50 and 0.5 prints as .50.
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    /**
     * Written by totalCrOrDb and sumTotalAllCrAndDb and returned as is by cancelBecomeCrOrDb, so a
     * call that reads no row returns whatever an earlier call left here.
     */
    double total;
    boolean nameBusiness, chkBecome, chkSale;
    int sumSale=0;
    
    /**
     * Returns true only when a row matches both the lot number and the code. An SQLException
     * prints the trace and counts as not found.
     */
    public boolean checkLotNumber(String lotNo, String code) {
    String sql = "SELECT 1 FROM lotnumber WHERE lotnumber=? AND code=? LIMIT 1";
    try (Connection con = new MySQLConnect().connDB();
         PreparedStatement ps = con.prepareStatement(sql)) {
        ps.setString(1, lotNo);
        ps.setString(2, code);
        try (ResultSet rs = ps.executeQuery()) {
            return rs.next();
        }
    } catch (SQLException e) {
        e.printStackTrace();
        return false;
    }
}

    String valueTax="0";
    
    /**
     * Returns the valuetax column of the first row as text, or "0" when the table is empty or the
     * query fails.
     */
    public String valueTax(){       
        String sql = "SELECT valuetax FROM valuetax LIMIT 1";
        try (Connection con = new MySQLConnect().connDB();
             PreparedStatement ps = con.prepareStatement(sql);
             ResultSet rs = ps.executeQuery()) {
            if (rs.next()) return rs.getString("valuetax");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return "0";
    }
    
    /**
     * Fills the three fields from the first sale row with this randcode. Pay is written raw, so
     * 1500 shows as 1500.0, while total and change go through dfComma. When no row matches, the
     * fields keep their old text.
     */
    public void selectEditPayMoney(String rCode, JTextField jt1, JTextField jt2, JTextField jt3){
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            PreparedStatement stm = con.prepareStatement("SELECT * FROM sale WHERE randcode=?");
            stm.setString(1, rCode);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if(r.next()){
                double pay = r.getDouble("pay");
                double totalSQL = r.getDouble("total");
                double moneyChange = r.getDouble("moneychange");
                jt1.setText(String.valueOf(pay));
                jt2.setText(dfComma.format(totalSQL));
                jt3.setText(dfComma.format(moneyChange));
            }
           stm.close();
           con.close();
        } catch (Exception ex) {
           JOptionPane.showMessageDialog(null, "ดูข้อมูลไม่ได้"+ex);
           ex.printStackTrace();
           }    
    }
    
    /**
     * Counts rows in the given table with this randcode and a non-null bid, and returns 0 when the
     * query fails.
     */
    public int sumSale(String tbl, String rCode){
    String sql = "SELECT COUNT(bid) AS cnt FROM " + tbl + " WHERE randcode=?";
    try (Connection con = new MySQLConnect().connDB();
         PreparedStatement ps = con.prepareStatement(sql)) {
        ps.setString(1, rCode);
        try (ResultSet rs = ps.executeQuery()) {
            if (rs.next()) return rs.getInt("cnt");
        }
    } catch (SQLException e) {
        e.printStackTrace();
    }
    return 0;
}
    
    /**
     * True only when the first matching row's txtbecome is exactly "YES", compared
     * case-sensitively. A null column throws inside the try, so it ends in the error dialog and
     * false.
     */
    public boolean checkBecome(String code, String tbl){
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            PreparedStatement stm = con.prepareStatement("SELECT txtbecome FROM "+tbl+" WHERE code=?");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if(r.next()){
                String txtBecome = r.getString("txtbecome");
                if(txtBecome.equals("YES"))return true;
                }
           stm.close();
           con.close();
        } catch (Exception ex) {
           JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้"+ex);
           ex.printStackTrace();
           }
        return false;
    }
    
    /**
     * Same check as checkBecome but on the sale column.
     */
    public boolean checkBecomeSale(String code, String tbl){
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            PreparedStatement stm = con.prepareStatement("SELECT sale FROM "+tbl+" WHERE code=?");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if(r.next()){
                String sale = r.getString("sale");
                if(sale.equals("YES"))return true;
                }
           stm.close();
           con.close();
        } catch (Exception ex) {
           JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้"+ex);
           ex.printStackTrace();
           }
        return false;
    }
    
    /**
     * The column name is joined into the SQL and read back by the same name. The loop returns on
     * its first row, so only the first row counts, and "" comes back when there are no rows or an
     * error occurs.
     */
    public String nameBusiness(String field){
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            Statement stm = (Statement) con.createStatement();
            stm.execute("SELECT "+field+" FROM namebusiness ");
            ResultSet r = stm.getResultSet();
            while(r.next()){
                return r.getString(""+field+"");
                }
           stm.close();
           con.close();
        } catch (Exception ex) {
           ex.printStackTrace();
           }
        return "";
    }
    
    /**
     * True when the first namebusiness row holds a non-null name. An empty table or a failed query
     * gives false.
     */
    public boolean chkName(){
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            Statement stm = (Statement) con.createStatement();
            stm.execute("SELECT namebusiness FROM namebusiness ");
            ResultSet r = stm.getResultSet();
            if(r.next()){
                String name = r.getString("namebusiness");
                if(name != null){                  
                    return true;
                    }
                }
           stm.close();
           con.close();
        } catch (Exception ex) {  
           ex.printStackTrace();
           }
             return false;
    }
    
    /**
     * Reads every matching row and keeps the last total read. When no row matches, the returned
     * value is the total field from an earlier call, not 0.
     */
    public double totalCrOrDb(String tbl, String code){
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            PreparedStatement stm = con.prepareStatement("SELECT total FROM "+tbl+" WHERE code=?");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            while(r.next()){  
                total = r.getDouble("total");
                }
           stm.close();
           con.close();
        } catch (Exception ex){   
           ex.printStackTrace();
           JOptionPane.showMessageDialog(null, "เลือกข้อมูลไม่ได้"+ex);
           }
        return total;
    }
    
    /**
     * Clears the record by setting txtbecome to NO and total to 0. It returns the total field
     * unchanged, not the value just written.
     */
    public double cancelBecomeCrOrDb(String tbl, String code){
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            PreparedStatement stm = con.prepareStatement("UPDATE "+tbl+" SET txtbecome='NO', total=0 WHERE code=?");
            stm.setString(1, code);
            stm.execute();
           stm.close();
           con.close();
        } catch (Exception ex){   
           ex.printStackTrace();
           JOptionPane.showMessageDialog(null, "ปรับปรุงข้อมูลไม่ได้"+ex);
           }
        return total;
    }
    
    /**
     * Reads the column under the label sum(total). SUM over an empty table yields NULL, which
     * getDouble reads as 0, and the result is also stored in total.
     */
    public double sumTotalAllCrAndDb(String tbl){
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            Statement stm = (Statement) con.createStatement();
            stm.execute("SELECT sum(total) FROM "+tbl+"");
            ResultSet r = stm.getResultSet();
            while(r.next()){  
                total = r.getDouble("sum(total)");
                }
           stm.close();
           con.close();
        } catch (Exception ex){   
           ex.printStackTrace();
           JOptionPane.showMessageDialog(null, "เลือกข้อมูลไม่ได้"+ex);
           }
        return total;
    }
    
    /**
     * Opens a connection for one update and delegates to the overload below. Any failure,
     * including an SQLException thrown by the overload, ends in a printed trace and an error
     * dialog rather than reaching the caller.
     */
    public void upValueCrAndDb(double plus, double pay, String code, String tbl, String txtBecome, String txtSale){
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            upValueCrAndDb(con, plus, pay, code, tbl, txtBecome, txtSale);
        } catch (Exception ex) {   
           ex.printStackTrace();
           JOptionPane.showMessageDialog(null, "ปรับปรุงข้อมูลไม่ได้"+ex);
           }
    }

    /** The same update on the caller's connection and transaction; an error reaches the caller. */
    public void upValueCrAndDb(Connection con, double plus, double pay, String code, String tbl, String txtBecome, String txtSale)
            throws SQLException {
            // plus and pay are written into the SQL as numbers, so the new total is total + plus -
            // pay. For example, 500 + 200 - 150 = 550.
            try (PreparedStatement stm = con.prepareStatement("UPDATE "+tbl+" SET total=(total+"+plus+")-"+pay+", txtbecome= ?, sale= ? WHERE code = ?")) {
            stm.setString(1, txtBecome);
            stm.setString(2, txtSale);
            stm.setString(3, code);
            stm.execute();
            }
    }
    
    /**
     * Inserts one record into the given table with all eight values bound as strings, total
     * included.
     */
    public void insertDataDbCr(String code, String name, String address, String tel, String tbl, String total, String sale, String txtBecome, String user){
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            PreparedStatement stm = con.prepareStatement("INSERT INTO "+tbl+"( code, name, address, tel, total, sale, txtbecome, user) VALUES( ?"
                    + ",?, ?, ?, ?, ?, ?,  ?)");
            stm.setString(1, code);
            stm.setString(2, name);
            stm.setString(3, address);
            stm.setString(4, tel);
            stm.setString(5, total);
            stm.setString(6, sale);
            stm.setString(7, txtBecome);
            stm.setString(8, user);
            stm.execute();
           stm.close();
           con.close();
        } catch (Exception ex) {
           JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้"+ex);
           ex.printStackTrace();
           }
    }
    
    /**
     * True when at least one row in the table has this code. A failed query shows a dialog and
     * returns false.
     */
    public boolean checkCodeDbCr(String code, String tbl){
        MySQLConnect c = new MySQLConnect();
        boolean chkCode = false;
        try (Connection con = c.connDB()) {
            PreparedStatement stm = con.prepareStatement("SELECT code FROM "+tbl+" WHERE code=?");
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if(r.next()){
                chkCode = true;
                }
           stm.close();
           con.close();
        } catch (Exception ex) {
           JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้"+ex);
           ex.printStackTrace();
           }
        return chkCode;
    }    
   
    /**
     * Copies code, name, address and tel from the first matching row into the label and the three
     * fields. When no row matches, the widgets keep their current text.
     */
    public void selectCode(String code, JTextField jt1, JTextField jt2, JTextField jt3, String tbl, JLabel jb) {
    MySQLConnect c = new MySQLConnect();
    try (Connection con = c.connDB()) {
        PreparedStatement stm = con.prepareStatement("SELECT * FROM "+tbl+"  WHERE code = ?");
        stm.setString(1, code);
        stm.execute();
        ResultSet r = stm.getResultSet();
        if (r.next()) {
           jb.setText(r.getString("code"));
           jt1.setText(r.getString("name"));
           jt2.setText(r.getString("address"));
           jt3.setText(r.getString("tel"));
        }
        stm.close();
        con.close();
    } catch (Exception ex) {
        JOptionPane.showMessageDialog(null, "ดูข้อมูลไม่ได้" + ex);
        ex.printStackTrace();
    }
}

    /**
     * Rewrites name, address and tel for every row with this code. A code that matches nothing
     * changes no rows and raises no error.
     */
    public void updateDataDbCr(String code, String name, String address, String tel, String tbl) {
    MySQLConnect c = new MySQLConnect();
    try (Connection con = c.connDB()) {
        PreparedStatement stm = con.prepareStatement("UPDATE "+tbl+" SET  name=?, address=?, tel=? WHERE code=?");
        stm.setString(1, name);
        stm.setString(2, address);
        stm.setString(3, tel);
        stm.setString(4, code);
        stm.execute();
        stm.close();
        con.close();
    } catch (Exception ex) {
        JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้" + ex);
        ex.printStackTrace();
    }
}
    /**
     * Runs checkCodeDbCr on the codecredit table with the literal code "code" and discards the
     * result.
     */
    public static void main(String[] args) {
        ClassAboutSQL sqlHelper = new ClassAboutSQL();
        sqlHelper.checkCodeDbCr("code", "codecredit");
        
    }
}

/*
 * Drives a cash-drawer batch file, reads YES/NO switches from the database, counts and sums rows
 * in sales tables, and reads and adjusts lot-number stock. Most database methods get a new
 * connection from MySQLConnect.connDB() and close it through try-with-resources. The overloads
 * that take a Connection leave opening, committing and closing to the caller, and the one-argument
 * versions wrap them. Failures are printed and turned into a default result (false, 0, 0.0, "" or
 * an empty combo), so callers cannot tell an error from an empty answer.
 */
package NorsaNex;

import com.mysql.jdbc.Statement;

import java.awt.Desktop;
import java.io.File;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

public class ClassAboutSQL2 {

    /**
     * The pattern groups thousands and always prints two decimals, with no forced leading zero:
     * 1234.5 gives "1,234.50" and 0.5 gives ".50".
     */
    DecimalFormat dfComma = new DecimalFormat("#,###.00");
    double total;
    double cost;
    boolean nameBusiness;
    boolean chkBecome;
    boolean chkSale;

    int sumSaleOrSaleOrder = 0;

    /**
     * Runs the batch file through cmd.exe /c and blocks the calling thread until the script exits.
     * The relative name is resolved against the process working directory, and a missing file
     * returns early without starting anything.
     */
    public void openDrawer1() {
        String file = "OpenCashDrawer.bat";
        try {
            File f = new File(file);
            if (!f.exists()) {
                System.out.println("File does not exist");
                return;
            }

            ProcessBuilder pb = new ProcessBuilder("cmd.exe", "/c", file);
            // Error output is merged into standard output. Neither stream is read here.
            pb.redirectErrorStream(true);

            Process process = pb.start();
            process.waitFor();
            process.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        System.out.println("รอออ");
    }

    /**
     * Hands the batch file to the desktop's default handler instead of starting it directly, so
     * this call does not wait for the script. A missing file returns before the cleanup thread is
     * created. An open failure, such as a desktop without open support, is only printed, and the
     * thread below still starts.
     */
    public void openDrawer() {
        try {
            // ระบุไฟล์ .bat
            File file = new File("OpenCashDrawer.bat");
            if (!file.exists()) {
                System.out.println("File not found");
                return;
            }

            // สั่งรัน bat file
            Desktop.getDesktop().open(file);

        } catch (Exception e) {
            e.printStackTrace();
        }

// ใช้ thread แยกหน่วงสั้น ๆ แล้วพยายามปิด process ที่เหลือ
// หมายเหตุ: ถ้า bat รันเสร็จเองแล้ว ปิดไม่มีอะไรให้ทำ (try/catch ป้องกัน)
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1200); // หน่วง 1.2 วินาที
                    // taskkill /f /im matches by image name. It therefore force-ends every running
                    // cmd.exe, not only the window opened above, and does nothing if none is left.
                    try {
                        // kill ทุก cmd.exe
                        Runtime.getRuntime().exec("taskkill /f /im cmd.exe");
                    } catch (Exception ignored) {
                        // ไม่ทำอะไร ถ้า kill ล้มเหลว
                    }
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Reads the open column of the first row the server returns from customerdisplay. Only YES in
     * any letter case gives true. No row, NULL, any other text or an SQL error all give false.
     */
    public boolean chkCustDisplay() {
        boolean isOpen = false;
        MySQLConnect con1 = new MySQLConnect();
        String sql = "SELECT open FROM customerdisplay LIMIT 1";
        try (Connection conn = con1.connDB(); PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {

            if (rs.next()) {
                String open = rs.getString("open");

                // Calling equalsIgnoreCase on the literal means a NULL column, read as null,
                // simply compares false instead of throwing.
                if ("YES".equalsIgnoreCase(open)) {
                    isOpen = true;
                } else {
                    isOpen = false;
                }

            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return isOpen;
    }

    /**
     * Same rule as chkCustDisplay, applied to the opencashdrawer table.
     */
    public boolean openCloseCashDrawer() {
        boolean isOpen = false;
        MySQLConnect con1 = new MySQLConnect();
        String sql = "SELECT open FROM opencashdrawer LIMIT 1";
        try (Connection conn = con1.connDB(); PreparedStatement ps = conn.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {

            if (rs.next()) {
                String open = rs.getString("open");

                if ("YES".equalsIgnoreCase(open)) {
                    isOpen = true;
                } else {
                    isOpen = false;
                }

            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return isOpen;
    }

    /**
     * Returns the cost of the first row with this code. getDouble reads NULL as 0.0, so a stored
     * zero, a NULL cost, an unknown code and an SQL error all return 0.0.
     */
    public double selectCostByCode(String code) {
        double value = 0.0;
        MySQLConnect con1 = new MySQLConnect();
        String sql = "SELECT cost FROM code WHERE code = ?";
        try (Connection conn = con1.connDB(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, code);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    value = rs.getDouble("cost");
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * COUNT(bid) counts only rows whose bid is not NULL. tbl is pasted into the SQL as text. The
     * cast expects the statement object to be the MySQL driver's Statement class.
     */
    public int sumTotalSQL(String tbl) {
        int value = 0;
        MySQLConnect con1 = new MySQLConnect();
        String sql = "SELECT COUNT(bid) AS cnt FROM " + tbl;
        try (Connection conn = con1.connDB(); Statement st = (Statement) conn.createStatement(); ResultSet rs = st.executeQuery(sql)) {

            if (rs.next()) {
                value = rs.getInt("cnt");
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Only rCode is bound; field and tbl become SQL text. SUM over no matching rows is NULL, which
     * getDouble reads as 0.0.
     */
    public double sumTotalSQLRandcode(String tbl, String field, String rCode) {
        double value = 0.0;
        MySQLConnect con1 = new MySQLConnect();
        // With tbl "sale" and field "price" this builds SELECT SUM(price) AS total FROM sale WHERE
        // randcode = ?. Rows priced 10.50 and 4.25 then return 14.75.
        String sql = "SELECT SUM(" + field + ") AS total FROM " + tbl + " WHERE randcode = ?";
        try (Connection conn = con1.connDB(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, rCode);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    value = rs.getDouble("total");
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * BETWEEN includes both ends, and the dates are bound as strings, so they must match the
     * format stored in dateeng. field2 is a column name and field2Value the value it must equal.
     */
    public double sumTotalSQLDateByType(String tbl, String field, String date1, String date2, String field2, String field2Value) {
        double value = 0.0;
        MySQLConnect con1 = new MySQLConnect();
        // For example, date1 and date2 equal to the same day sum only that day's rows whose field2
        // column equals field2Value. A date1 later than date2 matches nothing and returns 0.0.
        String sql = "SELECT SUM(" + field + ") AS total FROM " + tbl + " WHERE dateeng BETWEEN ? AND ? AND " + field2 + " = ?";
        try (Connection conn = con1.connDB(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, date1);
            ps.setString(2, date2);
            ps.setString(3, field2Value);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    value = rs.getDouble("total");
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * The same dated sum as sumTotalSQLDateByType without the extra column filter. No matching
     * rows give NULL, which is read as 0.0.
     */
    public double sumTotalSQLDate(String tbl, String field, String date1, String date2) {
        double value = 0.0;
        MySQLConnect con1 = new MySQLConnect();
        String sql = "SELECT SUM(" + field + ") AS total FROM " + tbl + " WHERE dateeng BETWEEN ? AND ?";
        try (Connection conn = con1.connDB(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, date1);
            ps.setString(2, date2);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    value = rs.getDouble("total");
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * Opens its own connection, delegates to the Connection overload and closes the connection. An
     * SQL error is printed instead of thrown.
     */
    public void updateTxtSaleYes(String code) {
        MySQLConnect con1 = new MySQLConnect();
        try (Connection conn = con1.connDB()) {
            updateTxtSaleYes(conn, code);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /** The same update on the caller's connection and transaction; an error reaches the caller. */
    public void updateTxtSaleYes(Connection conn, String code) throws SQLException {
        // Marks every saleorder row with this code. A code that matches no rows updates nothing
        // and raises no error.
        String sql = "UPDATE saleorder SET chksale = 'YES' WHERE code = ?";
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, code);
            ps.executeUpdate();
        }
    }

    /**
     * True when at least one lotnumber row has both this code and this lot. An SQL error prints
     * and returns false, the same answer as a missing lot.
     */
    public boolean checkLotNumber(String code, String lotNo) {
        boolean exists = false;
        MySQLConnect con1 = new MySQLConnect();
        String sql = "SELECT 1 FROM lotnumber WHERE code = ? AND lotnumber = ?";
        try (Connection conn = con1.connDB(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, code);
            ps.setString(2, lotNo);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    exists = true;
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return exists;
    }

    /**
     * Opens its own connection for the lot adjustment below and closes it afterwards. Errors are
     * printed only.
     */
    public void plusLimitLotNumber(String code, String lotNum, BigDecimal newLot, BigDecimal oldLot) {
        MySQLConnect con1 = new MySQLConnect();
        try (Connection conn = con1.connDB()) {
            plusLimitLotNumber(conn, code, lotNum, newLot, oldLot);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /** The same update on the caller's connection and transaction; an error reaches the caller. */
    public void plusLimitLotNumber(Connection conn, String code, String lotNum, BigDecimal newLot, BigDecimal oldLot)
            throws SQLException {
        // The new total is total + oldLot - newLot, so oldLot is bound first. For example, total
        // 50, oldLot 5 and newLot 8 leave 47. A NULL total or a null argument makes the result
        // NULL, and no matching row changes nothing.
        String sql = "UPDATE lotnumber SET total = (total + ?) - ? WHERE code = ? AND lotnumber = ?";
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setBigDecimal(1, oldLot);
            ps.setBigDecimal(2, newLot);
            ps.setString(3, code);
            ps.setString(4, lotNum);
            ps.executeUpdate();
        }
    }

    /**
     * Returns "lot:expiry" for the first row with this code, or "" when none matches or on any
     * exception. Returning from inside the try still closes con through try-with-resources. The
     * explicit close calls run only when no row matched.
     */
    public String selectLotNumberForTBL(String code) {
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            String sql = "SELECT lotnumber, dateexpth FROM lotnumber WHERE code = ?";
            PreparedStatement stm = con.prepareStatement(sql);
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                String lot = r.getString("lotnumber");
                String dateExp = r.getString("dateexpth");
                return lot + ":" + dateExp;
            }
            stm.close();
            con.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * True as soon as one row matches. Any exception also shows a dialog with the exception text
     * before returning false.
     */
    public boolean checkLotNumber(String tbl, String code, String lotNo) {
        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            // tbl เป็นชื่อคอลัมน์ จึงต่อสตริงตรง ๆ ส่วนค่าใช้ parameter
            String sql = "SELECT lotnumber FROM lotnumber WHERE  " + tbl + "='YES' AND code=? AND lotnumber=?";
            PreparedStatement stm = con.prepareStatement(sql);
            stm.setString(1, code);
            stm.setString(2, lotNo);
            stm.execute();
            ResultSet r = stm.getResultSet();
            if (r.next()) {
                return true;
            }
            stm.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้" + ex);
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Clearing the combo first keeps earlier lots from lingering. On failure the combo keeps only
     * the items added before the error. Each item is "lotnumber:dateexpth", and a NULL column
     * becomes the text "null".
     */
    public void selectLotNumberForClick(String code, JComboBox jcb) {
        jcb.removeAllItems();

        MySQLConnect c = new MySQLConnect();
        try (Connection con = c.connDB()) {
            String sql = "SELECT lotnumber, dateexpth FROM lotnumber WHERE code = ?";
            PreparedStatement stm = con.prepareStatement(sql);
            stm.setString(1, code);
            stm.execute();
            ResultSet r = stm.getResultSet();
            while (r.next()) {
                // เข้าถึงผลลัพธ์แต่ละแถว
                String lot = r.getString("lotnumber");
                String dateExp = r.getString("dateexpth");
                jcb.addItem(lot + ":" + dateExp);
            }
            stm.close();
            con.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Reads from the sale table's dateexp column, not from lotnumber's dateexpth. A null or empty
     * lot yields "", so callers see no lot. A NULL date still yields "lot:null".
     */
    public String selectLotForEdit(String rCode, String code) {
        String lotInfo = "";
        MySQLConnect con1 = new MySQLConnect();
        String sql = "SELECT lotnumber, dateexp FROM sale WHERE randcode = ? AND code = ?";
        try (Connection conn = con1.connDB(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, rCode);
            ps.setString(2, code);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    String lot = rs.getString("lotnumber");
                    if (lot != null && !lot.isEmpty()) {
                        String date = rs.getString("dateexp");
                        lotInfo = lot + ":" + date;
                    }
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return lotInfo;
    }

    /**
     * Fills the typed combo the same way as selectLotNumberForClick, with the statement and result
     * set also closed automatically. Both the clearing rule and the "null" text for NULL columns
     * apply here too.
     */
    public void loadLotNumberToCombo(String code, JComboBox<String> combo) {
        combo.removeAllItems();
        MySQLConnect con1 = new MySQLConnect();
        String sql = "SELECT lotnumber, dateexpth FROM lotnumber WHERE code = ?";
        try (Connection conn = con1.connDB(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, code);
            try (ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    combo.addItem(rs.getString("lotnumber") + ":" + rs.getString("dateexpth"));
                }
            }
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Prints the opencashdrawer flag. An unreachable database prints the stack trace and then
     * false.
     */
    public static void main(String[] args) {
        System.out.println(new ClassAboutSQL2().openCloseCashDrawer());
    }
}

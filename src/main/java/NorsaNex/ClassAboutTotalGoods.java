/*
 * Reads and changes product stock in a MySQL database reached through MySQLConnect. The code table
 * holds each product's total and become columns, and the lotnumber table holds per-lot totals.
 * Each read opens its own connection and binds the product code through a prepared statement. It
 * returns the first row's value, or a default when there is no row or an SQLException occurs,
 * which is printed. Stock changes add the new quantity and subtract the old one in a single
 * UPDATE, either on a fresh connection or on the caller's connection inside its transaction.
 */
package NorsaNex;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

public class ClassAboutTotalGoods {

    String recive; // นำเข้า
    double priceSaleOrder = 0;
    double total;
    double totalGoods = 0;
    String chkBecome;
    private int countBid;
    private double totalLot;
    /**
     * 1234.5 formats as "1,234.50". Because the integer part is optional, 0.5 formats as ".50".
     */
    DecimalFormat df = new DecimalFormat("#,###.00");
    /**
     * The same two-decimal format without grouping, so 1234.5 gives "1234.50".
     */
    DecimalFormat dfNoComma = new DecimalFormat("####.00");

    public ClassAboutTotalGoods() {//constructor
    }

    /////////////STOCK//////////////////////////////////////////
    public String chkBecome(String code) {
        // Returns an empty string both when the code has no row and on a database error, so
        // callers cannot tell the two apart. A NULL column comes back as null.
        String sql = "SELECT become FROM code WHERE code = ?";

        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, code);

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    return rs.getString("become");
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return "";  // ถ้าไม่พบค่า ให้คืนค่าว่าง
    }

    public double stockGoods(String code) {
        String sql = "SELECT total FROM code WHERE code = ?";

        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, code);

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    // JDBC getDouble reads SQL NULL as 0, so a missing row, a NULL total and an
                    // error all give 0.0.
                    return rs.getDouble("total");
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return 0.0; // ไม่พบข้อมูล
    }

    public double stockOneLotNumber(String code, String lot) {
        double stock = 0;

        // Both code and lot must match exactly; otherwise the result stays 0.
        String sql = "SELECT total FROM lotnumber WHERE code=? AND lotnumber=?";

        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, code);
            ps.setString(2, lot);

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    stock = rs.getDouble("total");
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return stock;
    }

    public double stockAllLotNumber(String code) {
        double stock = 0;
        // SUM over every lot row of the code. With no rows SUM yields NULL, which getDouble reads
        // as 0.
        String sql = "SELECT SUM(total) AS total FROM lotnumber WHERE code=?";

        try (Connection con = new MySQLConnect().connDB();
                PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setString(1, code);

            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    stock = rs.getDouble("total");
                }
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return stock;
    }

    public void plusAndLimitGoods(BigDecimal recive, BigDecimal reciveOld, String code, String yn) {
        try (Connection con = new MySQLConnect().connDB()) {
            // The connection is closed after the update, and errors are printed instead of thrown.
            plusAndLimitGoods(con, recive, reciveOld, code, yn);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The same update on the caller's connection, so that it commits or rolls back with the
     * caller's other rows; a database error reaches the caller.
     */
    public void plusAndLimitGoods(Connection con, BigDecimal recive, BigDecimal reciveOld, String code, String yn)
            throws SQLException {

        // The new quantity is added and the old one removed, e.g. total 50, recive 8, reciveOld 5
        // gives 53. A first entry passes reciveOld 0. The become column is overwritten with yn.
        String sql = "UPDATE code SET total = (total + ?) - ?, become = ? WHERE code = ?";

        try (PreparedStatement ps = con.prepareStatement(sql)) {

            ps.setBigDecimal(1, recive);     // + ค่าใหม่
            ps.setBigDecimal(2, reciveOld);  // - ค่าเก่า
            ps.setString(3, yn);
            ps.setString(4, code);          // ระบุรหัสสินค้า

            int row = ps.executeUpdate();
            // Zero rows means no product has this code. A message is printed, nothing is thrown
            // and stock is unchanged.
            if (row == 0) {
                System.out.println("ไม่พบ code : " + code);
            }
        }
    }
    
    public static void main(String[] args) {
    }
    
}

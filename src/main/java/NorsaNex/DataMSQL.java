package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Lookups and updates on the code, codecredit and codedebit tables. The table name is a fixed
 * name from the caller; values are bound as parameters.
 */
public class DataMSQL {

    DecimalFormat dfComma = new DecimalFormat("#,##0.00");

    /** True when the code exists in tbl. */
    public boolean getCode(String code, String tbl) {
        return new ClassAboutSQL().checkCodeDbCr(code, tbl);
    }

    /**
     * Sets the row's total to plus - limit. The four whole numbers are passed by the callers and
     * change nothing.
     */
    public void plusAndLimitCrDb(double plus, double limit, int n1, int n2, int n3, int n4, String code, String tbl) {
        try (Connection con = new MySQLConnect().connDB()) {
            plusAndLimitCrDb(con, plus, limit, code, tbl);
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(null, "ลงข้อมูลไม่ได้" + e);
            e.printStackTrace();
        }
    }

    /** The same update on the caller's connection and transaction; an error reaches the caller. */
    public void plusAndLimitCrDb(Connection con, double plus, double limit, String code, String tbl) throws SQLException {
        String sql = "UPDATE " + tbl + " SET total=? WHERE code=?";
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setDouble(1, plus - limit);
            ps.setString(2, code);
            ps.executeUpdate();
        }
    }

    /**
     * Shows the product's code, name and unit, its stock in the two fields, and the stock as a
     * plain number in plainTotal.
     */
    public void showCodeAndName(JLabel codeLabel, JLabel nameLabel, JLabel unitLabel, String code,
            JTextField become, JTextField total, JLabel plainTotal) {
        String sql = "SELECT code, name, unit, total FROM code WHERE code=?";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, code);
            try (ResultSet r = ps.executeQuery()) {
                if (r.next()) {
                    double stock = r.getDouble("total");
                    codeLabel.setText(r.getString("code"));
                    nameLabel.setText(r.getString("name"));
                    unitLabel.setText(r.getString("unit"));
                    become.setText(dfComma.format(stock));
                    total.setText(dfComma.format(stock));
                    plainTotal.setText(String.valueOf(stock));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

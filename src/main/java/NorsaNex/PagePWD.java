package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JLabel;

/**
 * The user now working, kept in the one-row table userdefault. Signing in is not part of this
 * program.
 */
public class PagePWD {

    public void readUserDefault(JLabel label) {
        String sql = "SELECT name FROM userdefault LIMIT 1";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql);
                ResultSet r = ps.executeQuery()) {
            if (r.next()) {
                label.setText(r.getString("name"));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}

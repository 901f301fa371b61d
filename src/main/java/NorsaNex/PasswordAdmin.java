package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Checks a user's name and password against the table pwd.
 */
public class PasswordAdmin {

    /** True when a pwd row holds this name with this password. */
    public boolean selectUserNameAndPWD(String name, String pwd) {
        String sql = "SELECT bid FROM pwd WHERE name = ? AND pwd = ?";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, name);
            ps.setString(2, pwd);
            try (ResultSet r = ps.executeQuery()) {
                return r.next();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }
}

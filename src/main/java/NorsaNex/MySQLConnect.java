package NorsaNex;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Opens a connection to the shop database. The settings db.url, db.user and db.password are read
 * from system properties first, then from the file db.properties in the working folder, and
 * default to MariaDB on this machine.
 */
public class MySQLConnect {

    static final String DEFAULT_URL =
            "jdbc:mysql://localhost:3306/posshop?useUnicode=true&characterEncoding=UTF-8&useSSL=false";

    private static final Properties FILE = new Properties();

    static {
        try (InputStream in = new FileInputStream("db.properties")) {
            FILE.load(in);
        } catch (IOException e) {
            // no settings file: the defaults apply
        }
    }

    static String setting(String name, String fallback) {
        return System.getProperty(name, FILE.getProperty(name, fallback));
    }

    public Connection connDB() {
        try {
            return DriverManager.getConnection(setting("db.url", DEFAULT_URL),
                    setting("db.user", "root"), setting("db.password", ""));
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}

package NorsaNex;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Points the program at a test database (system property test.db) and loads the schema afresh.
 */
public final class TestDb {

    private TestDb() {
    }

    static final String NAME = System.getProperty("test.db", "posshop_test");

    /** Drops and recreates every table, with the setting rows the schema inserts. */
    public static void reset() throws Exception {
        System.setProperty("db.url", "jdbc:mysql://localhost:3306/" + NAME
                + "?useUnicode=true&characterEncoding=UTF-8&useSSL=false");
        try (Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/?useSSL=false", "root", "");
                Statement st = con.createStatement()) {
            st.execute("CREATE DATABASE IF NOT EXISTS " + NAME + " CHARACTER SET utf8mb4");
            st.execute("USE " + NAME);
            String schema = Files.readString(Path.of("src/main/resources/schema.sql"), StandardCharsets.UTF_8);
            for (String sql : schema.replaceAll("(?m)^--.*$", "").split(";")) {
                if (!sql.isBlank()) {
                    st.execute(sql);
                }
            }
        }
    }

    /** Runs one statement with its values as parameters. */
    public static void exec(String sql, Object... values) throws SQLException {
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    /** The first column of the first row, or null. */
    public static String value(String sql, Object... values) throws SQLException {
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            try (ResultSet r = ps.executeQuery()) {
                return r.next() ? r.getString(1) : null;
            }
        }
    }
}

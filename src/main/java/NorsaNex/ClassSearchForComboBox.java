package NorsaNex;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JComboBox;

/**
 * Fills combo boxes to look through: every row as "code name", or the lots of one code.
 */
public class ClassSearchForComboBox {

    /** The table and column names are fixed names from the caller. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void searchingCode(JComboBox combo, String tbl, String codeColumn, String nameColumn) {
        combo.removeAllItems();
        String sql = "SELECT " + codeColumn + ", " + nameColumn + " FROM " + tbl + " ORDER BY " + codeColumn;
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql);
                ResultSet r = ps.executeQuery()) {
            while (r.next()) {
                combo.addItem(r.getString(codeColumn) + " " + r.getString(nameColumn));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Lists the lots of one code as "lot:expiry" (the lotnumber table's lotnumber and dateexpth). */
    public void searchingCodeLot(JComboBox<String> combo, String tbl, String lotColumn, String expColumn, String code) {
        new ClassAboutSQL2().loadLotNumberToCombo(code, combo);
    }
}

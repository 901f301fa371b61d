package NorsaNex;

import java.awt.Font;

import javax.swing.JTable;

/**
 * Sets a table's cell and header font (Tahoma, as the windows use) and a row height to fit.
 */
public class SetHeaderAndFontTable {

    public void setTable(JTable table, int size) {
        Font font = new Font("Tahoma", Font.PLAIN, size);
        table.setFont(font);
        table.getTableHeader().setFont(font.deriveFont(Font.BOLD));
        table.setRowHeight(table.getFontMetrics(font).getHeight() + 6);
    }
}

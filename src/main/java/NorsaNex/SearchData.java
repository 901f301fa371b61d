package NorsaNex;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.function.Consumer;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;

/**
 * The suggestion list under a code field: the code and name of the rows whose code or name
 * contains the typed text.
 */
public class SearchData {

    /** tbl is a fixed table name from the caller; the text is bound as a parameter. */
    public void searchData(String text, JTable table, String tbl, JScrollPane pane) {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // The field searches again on every key release, the arrow key into the list too: the
        // chosen row stays chosen.
        int selected = table.getSelectedRow();
        model.setRowCount(0);
        String sql = "SELECT code, name FROM " + tbl + " WHERE code LIKE ? OR name LIKE ? ORDER BY code";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, "%" + text + "%");
            ps.setString(2, "%" + text + "%");
            try (ResultSet r = ps.executeQuery()) {
                while (r.next()) {
                    model.addRow(new Object[]{r.getString("code"), r.getString("name")});
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        if (selected >= 0 && selected < model.getRowCount()) {
            table.setRowSelectionInterval(selected, selected);
        }
        pane.setVisible(model.getRowCount() > 0);
        pane.getParent().revalidate();
        pane.getParent().repaint();
    }

    /** The down arrow in the field moves into the list and selects its first row. */
    public void tableListening(JTable table, JTextField field, JScrollPane pane) {
        field.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_DOWN && pane.isVisible() && table.getRowCount() > 0) {
                    table.requestFocusInWindow();
                    table.changeSelection(0, 0, false, false);
                }
            }
        });
    }

    /** Enter or a double click on a row hands its code (column 0) on and hides the list. */
    public void eventEnter(JTable table, JScrollPane pane, Consumer<String> onChoose) {
        // The list is read-only: an editable cell would take the double click for its editor.
        table.setDefaultEditor(Object.class, null);
        Runnable choose = () -> {
            int row = table.getSelectedRow();
            if (row >= 0) {
                String code = String.valueOf(table.getValueAt(row, 0));
                pane.setVisible(false);
                onChoose.accept(code);
            }
        };
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "chooseSuggestion");
        table.getInputMap(JComponent.WHEN_FOCUSED)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "chooseSuggestion");
        table.getActionMap().put("chooseSuggestion", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                choose.run();
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    choose.run();
                }
            }
        });
    }
}

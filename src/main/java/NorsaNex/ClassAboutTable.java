/*
 * Helpers for Swing tables and their DefaultTableModel: they sum a numeric column, find a column's
 * largest integer, and total a product's quantity in a saved-sale snapshot. They also remove
 * selected or all rows, renumber the first column, and sort model rows in descending order. Others
 * set column alignment and fixed widths. Every method acts only on the table or model passed in,
 * so callers may share one instance across windows.
 */
package NorsaNex;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class ClassAboutTable {
    private String selectLot;

    /**
     * Cells that are null, empty or not parseable as a double add nothing, so "2", "abc" and "3.5"
     * sum to 5.5. Rows are read by view index, so a sorted view gives the same total.
     */
    public double sumColumn(JTable table, int colIndex) {
        double sum = 0.0;

        for (int i = 0; i < table.getRowCount(); i++) {
            Object value = table.getValueAt(i, colIndex);
            if (value != null && !value.toString().isEmpty()) {
                try {
                    sum += Double.parseDouble(value.toString());
                } catch (NumberFormatException e) {
                    // ข้ามค่าที่แปลงไม่ได้
                }
            }
        }
        return sum;
    }
    public void SortTable(JTable jt){ 
        // Installs a row sorter so that clicking a column header sorts the view; the model's row
        // order is unchanged.
        jt.setAutoCreateRowSorter(true);
        jt.getRowSorter();
    }
    
    /**
     * Starts from 0, so an empty table or all-negative values return 0. A null cell or non-integer
     * text throws.
     */
    public int getDesc(JTable jt, int n) {
        int max = 0;
        for (int i = 0; i < jt.getRowCount(); i++) {
            int v = Integer.parseInt(jt.getValueAt(i, n).toString());
            if (v > max) {
                max = v;
            }
        }
        return max;

    }
    
    public void delTBL(JTable jt, DefaultTableModel m) throws Exception {
        int[] viewRows = jt.getSelectedRows(); // ดูแถวที่เลือก
        // ต้องลบจากหลังไปหน้า เพื่อไม่ให้ index เลื่อน
        for (int i = viewRows.length - 1; i >= 0; i--) {
            // A sorter may reorder the view, so each view index is mapped to its model row before
            // removal.
            int modelRow = jt.convertRowIndexToModel(viewRows[i]);
            m.removeRow(modelRow);
        }

        // อัพเดตลำดับ Queue
        refreshQueueNumbers( m);
    }

    /**
     * Numbers column 0 from the row count down to 1 in model order, so 3 remaining rows get 3, 2,
     * 1.
     */
    private void refreshQueueNumbers(DefaultTableModel m) {
        int rowCount = m.getRowCount();
        int num = rowCount;
        for (int i = 0; i < rowCount; i++) {
            m.setValueAt(num--, i, 0); // Queue ลดลงตามลำดับ
        }
    }

    /**
     * Orders rows by the integer in column n, largest first, e.g. 5, 9, 7 becomes 9, 7, 5. Equal
     * values keep their relative order because List.sort is stable.
     */
    public void sortModelDesc(DefaultTableModel model, int n) {
        // ดึงข้อมูล DefaultTableModel
        int rowCount = model.getRowCount();
        List<Vector> rows = new ArrayList<>();
        for (int i = 0; i < rowCount; i++) {
            // The model's own row vectors are collected first because setRowCount(0) below empties
            // the data vector.
            rows.add((Vector) model.getDataVector().get(i));
        }

        // ล้างตาราง
        model.setRowCount(0);

        // เรียงจากมากไปน้อย
        rows.sort((a, b) -> {
            int v1 = Integer.parseInt(a.get(n).toString());
            int v2 = Integer.parseInt(b.get(n).toString());
            return Integer.compare(v2, v1);
        });

        // ใส่กลับเข้า model
        for (Vector row : rows) {
            model.addRow(row);
        }
    }
    
    /**
     * Quantity of code in an edit window's snapshot of the stored sale (code, count, lot columns),
     * of lot only when lot is not null. It was taken from stock when the sale was saved and the
     * save gives it back, so the edit windows count it as available.
     */
    public double savedCount(JTable snapshot, String code, String lot) {
        double saved = 0.0;
        for (int i = 0; i < snapshot.getRowCount(); i++) {
            // Only the text before the first ':' in column 2 is compared with lot, so a cell
            // "A12:5" matches lot "A12".
            if (code.equals(snapshot.getValueAt(i, 0).toString())
                    && (lot == null || lot.equals(snapshot.getValueAt(i, 2).toString().split(":")[0]))) {
                saved += Double.parseDouble(snapshot.getValueAt(i, 1).toString());
            }
        }
        return saved;
    }

    /**
     * Removes from the last index down so each removal leaves the indices still to visit
     * unchanged; an empty model is left as is.
     */
    public void removeDataAll(DefaultTableModel m){
        for (int i = m.getRowCount() - 1; i >= 0; i--) {
            m.removeRow(i);
        }
    }

     public void deleteSelectedRow(JTable table, DefaultTableModel model) {
        int selectedRow = table.getSelectedRow();
        // getSelectedRow returns -1 when nothing is selected; only the first selected row is
        // removed.
        if (selectedRow != -1) {
            // The selected row is a view index and must be mapped to the model before removal.
            model.removeRow(table.convertRowIndexToModel(selectedRow));
        } else {
            JOptionPane.showMessageDialog(null, "กรุณาเลือกแถวที่ต้องการลบ");
        }
    }
     
    /**
     * Each call installs a new renderer on this column alone, replacing any renderer it had.
     */
    public void alignRight(JTable table, int column) {
        DefaultTableCellRenderer rightRenderer = new DefaultTableCellRenderer();
        rightRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
        table.getColumnModel().getColumn(column).setCellRenderer(rightRenderer);
    }

    public void alignCenter(JTable table, int column) {
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        table.getColumnModel()
                .getColumn(column)
                .setCellRenderer(centerRenderer);
    }

    public void setWidthCol(JTable table, int column, int width, TableColumn col) {
        col = table.getColumnModel().getColumn(column);
        // Equal min and max widths fix the column so it cannot be resized by dragging.
        col.setMinWidth(width);
        col.setMaxWidth(width);
    }
}

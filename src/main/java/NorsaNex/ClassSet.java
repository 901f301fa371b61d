/*
 * Helpers for Swing input: lenient number parsing from cell values and text fields, null-to-empty
 * strings, and finding and selecting a table row by the text in one column. It also has field
 * helpers that blank a zero value and colour the field yellow, or restore "0" and colour it white.
 * Each call touches only the components passed in.
 */
package NorsaNex;

import java.awt.Color;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class ClassSet {
      
    /**
     * Any parse failure gives 0.0, including "1,234", since Double.parseDouble rejects commas.
     */
    public double parseDoubleSafe(Object v) {
        if (v == null) {
            return 0.0;
        }
        try {
            return Double.parseDouble(v.toString().trim());
        } catch (Exception e) {
            return 0.0;
        }
    }
    public String safe(String s) {
        return s == null ? "" : s;
    }

    public double parseDoubleSafe(JTextField tf) {
        // Commas are removed, so "1,234.50" gives 1234.5. Empty text or a lone "." gives 0.0, and
        // other bad text throws NumberFormatException.
        String text = tf.getText().replace(",", "").trim();
        if (text.isEmpty() || text.equals(".")) {
            return 0.0;
        }
        return Double.parseDouble(text);
    }
    
     /**
      * Case-insensitive substring match on the trimmed keyword, e.g. "ab" finds "CAB". An empty
      * keyword or no match leaves the selection unchanged.
      */
     public void searching123(JTable table, int n, JTextComponent t) {
        String keyword = t.getText().trim().toLowerCase();

        if (keyword.isEmpty()) {
            return;
        }

        for (int i = 0; i < table.getRowCount(); i++) {
            Object val = table.getValueAt(i, n);
            if (val == null) {
                continue;
            }

            String s = val.toString().toLowerCase();

            // ✅ เทียบแบบมี keyword อยู่ข้างในก็เจอ
            if (s.contains(keyword)) {
                table.setRowSelectionInterval(i, i);
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
                return; // ✅ เจอตัวแรกแล้วหยุด (กรณีชนกันซ้ำ)
            }
        }
    }
    
    /**
     * Exact, case-sensitive match with no trimming; a null cell throws NullPointerException.
     */
    public void searching(JTable table, int n, JTextComponent t) {
        for (int i = 0; i < table.getRowCount(); i++) {
            String s = table.getValueAt(i, n).toString();
            if (s.equals(t.getText())) {
                table.setRowSelectionInterval(i, i); // เลือกแถว
                table.scrollRectToVisible(table.getCellRect(i, 0, true)); // เลื่อนให้เห็น

                break; // ออกจาก loop เมื่อพบแล้ว
            }
        }
    }

    
     public void setTextfieldBlank(JTextField jt) {
      // "0" or "0.00" is blanked. Empty or non-numeric text throws before the background changes.
      double vText = Double.parseDouble(jt.getText().replace(",", ""));
 
      if (vText == 0.00){
          jt.setText("");
      }

        jt.setBackground(Color.yellow);
   }    
     
     public void setTextfieldZero(JTextField jt){
      String vText =       jt.getText();
      if(vText.equals(""         )){
          jt.setText("0");
      }
        jt.setBackground(Color.white);
   }
     
     public void gaindOnly(JTextField jt){
        jt.setBackground(Color.yellow);
   }
     
     public void lostOnly(JTextField jt){
        jt.setBackground(Color.white);
   }

        /**
         * Only exactly empty text becomes "0"; text holding just spaces is kept.
         */
        public void setKeyZero(JTextField jt){
      String vText =       jt.getText();
      if(vText.equals(""         )){
          jt.setText("0");
      }
   }

}

package NorsaNex;

import javax.swing.JFrame;
import javax.swing.JTable;

public class CustomDisplay extends JFrame {
    public void updateFromSaleCashDebit(int row, JTable table) { }
    public void removeRowByCode(String code) { }
    public void delTBL() { }
    public void updateSumTotal(double total) { }
    public void updatePayMoney(double change, double pay) { }
}

package NorsaNex;

import javax.swing.JFrame;

public class SelectEditSale extends JFrame {
    String rCodeTBL, dateTH, dateENG, codeDebit, nameDebit, valueDebitOld;
    double total;
    public void reciveFromEditSaleCash(EditSaleCash esc) { }
    public void reciveFromEditSaleDebit(EditSaleDebit esd) { }
    public void reciveFromPayEditSale(PayMoney pm) { }
}

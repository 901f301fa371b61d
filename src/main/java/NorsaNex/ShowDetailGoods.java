package NorsaNex;

import javax.swing.JFrame;

public class ShowDetailGoods extends JFrame {
    public void reciveFromSaleCash(SaleCash sc) { }
    public void reciveFromSaleDebit(SaleDebit sd) { }
    public void reciveFromEditSaleCash(EditSaleCash esc) { }
    public void reciveFromEditSaleDebit(EditSaleDebit esd) { }
}

package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.PointerInfo;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Small window with the product whose picture the mouse is over in a sale window's picture list:
 * its name, unit, sale price and stock. The sale window sets its toCode, hands itself over, shows
 * this window and disposes it when the mouse moves to another picture or leaves the list.
 */
public class ShowDetailGoods extends JFrame {

    DecimalFormat dfComma = new DecimalFormat("#,##0.00");

    public ShowDetailGoods() {
        initComponents();
    }

    public void reciveFromSaleCash(SaleCash sc) {
        showGoods(sc.toCode);
    }

    public void reciveFromSaleDebit(SaleDebit sd) {
        showGoods(sd.toCode);
    }

    public void reciveFromEditSaleCash(EditSaleCash esc) {
        showGoods(esc.toCode);
    }

    public void reciveFromEditSaleDebit(EditSaleDebit esd) {
        showGoods(esd.toCode);
    }

    /**
     * Fills the labels from the code row and places the window just right of the mouse, so it
     * does not cover the picture being hovered (covering it would make the list lose the mouse
     * and close the window again). An unknown code leaves the values empty.
     */
    private void showGoods(String code) {
        jLabel1.setText(code);
        String sql = "SELECT name, unit, pricesale, total FROM code WHERE code=?";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, code);
            try (ResultSet r = ps.executeQuery()) {
                if (r.next()) {
                    jLabel6.setText(r.getString("name"));
                    jLabel7.setText(r.getString("unit"));
                    jLabel8.setText(dfComma.format(r.getDouble("pricesale")));
                    jLabel9.setText(dfComma.format(r.getDouble("total")));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        PointerInfo pointer = MouseInfo.getPointerInfo();
        if (pointer != null) {
            Point p = pointer.getLocation();
            setLocation(p.x + 40, p.y);
        }
    }

    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("รายละเอียดสินค้า");
        // No frame border, and the window never takes the focus from the sale window under it.
        setUndecorated(true);
        setFocusableWindowState(false);
        setAlwaysOnTop(true);
        jPanel1.setPreferredSize(new Dimension(420, 190));
        jPanel1.setBackground(new Color(255, 255, 204));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanel1.setLayout(null);

        jLabel1.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel1.setForeground(new Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel1.add(jLabel1);
        jLabel1.setBounds(10, 5, 400, 30);

        jLabel2.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel2.setText("ชื่อสินค้า");
        jPanel1.add(jLabel2);
        jLabel2.setBounds(10, 45, 110, 30);

        jLabel3.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel3.setText("หน่วยนับ");
        jPanel1.add(jLabel3);
        jLabel3.setBounds(10, 80, 110, 30);

        jLabel4.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel4.setText("ราคาขาย");
        jPanel1.add(jLabel4);
        jLabel4.setBounds(10, 115, 110, 30);

        jLabel5.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel5.setText("คงเหลือ");
        jPanel1.add(jLabel5);
        jLabel5.setBounds(10, 150, 110, 30);

        jLabel6.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jPanel1.add(jLabel6);
        jLabel6.setBounds(120, 45, 290, 30);

        jLabel7.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jPanel1.add(jLabel7);
        jLabel7.setBounds(120, 80, 290, 30);

        jLabel8.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel8.setForeground(new Color(204, 0, 0));
        jPanel1.add(jLabel8);
        jLabel8.setBounds(120, 115, 290, 30);

        jLabel9.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jPanel1.add(jLabel9);
        jLabel9.setBounds(120, 150, 290, 30);

        getContentPane().add(jPanel1);

        pack();
    }
}

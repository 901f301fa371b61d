/*
 * Builds a fixed-size window and, once at construction, loads the bid and name of each pwd row
 * into a table that cannot be edited. Enter or a double click copies the selected row's bid into
 * the field bid and only then passes this window to PageEditPWDUser.userPWD, which reads bid back
 * from it. The list is filled only by the constructor, so rows added or renamed later appear only
 * in a newly built window.
 */
package NorsaNex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

/**
 * Window listing the users (rows of pwd). Enter or a double click on a user opens
 * PageEditPWDUser with that user's access rights.
 */
public class EditPWDUserTbl extends JFrame {

    /** bid of the chosen pwd row, read by PageEditPWDUser.userPWD. */
    String bid;

    DefaultTableModel model1;

    public EditPWDUserTbl() {
        initComponents();
        // model1 is taken after initComponents has created the table, because selectUser adds rows
        // to model1 and needs it set.
        model1 = (DefaultTableModel) jTable1.getModel();
        new SetHeaderAndFontTable().setTable(jTable1, 20);
        new ClassAboutTable().alignCenter(jTable1, 0);
        selectUser();
    }

    /** Fills the list with the bid and name of every pwd row. */
    private void selectUser() {
        // The table is cleared first so that loading it again cannot leave rows twice.
        new ClassAboutTable().removeDataAll(model1);
        String sql = "SELECT bid, name FROM pwd ORDER BY bid";
        try (Connection con = new MySQLConnect().connDB(); PreparedStatement ps = con.prepareStatement(sql);
                ResultSet r = ps.executeQuery()) {
            while (r.next()) {
                // Column 0 holds the bid as text and column 1 the name; chooseUser reads the bid
                // from column 0.
                model1.addRow(new Object[]{r.getString("bid"), r.getString("name")});
            }
        } catch (SQLException e) {
            e.printStackTrace();
            // On a database error the table stays empty or partly filled, and the message shows
            // the exception's text.
            JOptionPane.showMessageDialog(this, "เลือกข้อมูลไม่ได้" + e);
        }
    }

    /** Hands the selected user's bid to PageEditPWDUser. */
    private void chooseUser() {
        int row = jTable1.getSelectedRow();
        // getSelectedRow gives -1 when no row is selected, and then nothing opens.
        if (row >= 0) {
            // bid must be stored before userPWD is called, because that method reads it from this
            // window.
            bid = String.valueOf(jTable1.getValueAt(row, 0));
            new PageEditPWDUser().userPWD(this);
        }
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jButton1 = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("รายชื่อผู้ใช้งาน(User)");
        setMinimumSize(new Dimension(800, 520));
        setResizable(false);
        // With a null layout every component keeps the pixel bounds set below, and the window
        // cannot be resized, so those positions always fit.
        getContentPane().setLayout(null);

        jPanel1.setBackground(new Color(204, 153, 0));
        jPanel1.setLayout(null);

        jLabel1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("เลือกผู้ใช้งาน(User)ที่ต้องการแก้ไขการเข้าถึงข้อมูล");
        jPanel1.add(jLabel1);
        jLabel1.setBounds(20, 15, 740, 40);

        jTable1.setModel(new DefaultTableModel(
                new Object[][]{

                },
                new String[]{
                    "ลำดับ", "ชื่อผู้ใช้งาน(User)"
                }
        ) {
            // No cell is editable, so a double click reaches mouseClicked instead of starting an
            // edit.
            boolean[] canEdit = new boolean[]{
                false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // Column 0 is capped at 120 pixels, so the name column takes the rest of the 740-pixel
        // width.
        jTable1.getColumnModel().getColumn(0).setMaxWidth(120);
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        jPanel1.add(jScrollPane1);
        jScrollPane1.setBounds(20, 70, 740, 300);

        jButton1.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        jButton1.setText("ปิด");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1);
        jButton1.setBounds(600, 390, 160, 45);

        getContentPane().add(jPanel1);
        jPanel1.setBounds(0, 0, 800, 520);

        pack();
    }

    private void jTable1KeyPressed(KeyEvent evt) {
        // Consumed, so Enter opens the user instead of moving the selection down a row.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
            chooseUser();
        }
    }

    private void jTable1MouseClicked(MouseEvent evt) {
        // The count is 2 on the second click of a double click; the first click has already
        // selected the row that chooseUser reads.
        if (evt.getClickCount() == 2) {
            chooseUser();
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Closes only this list window, the same as the window's own close box does.
        dispose();
    }

    public static void main(String args[]) {
        // The window is built on the event thread, as Swing requires of its components.
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                new EditPWDUserTbl().setVisible(true);
            }
        });
    }

    private JButton jButton1;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable jTable1;
}

/*
 * Checks the helper classes the windows rely on, mostly without a window: date strings, JTable
 * sums and row deletes, number parsing and field resetting, the formatted number field, stock and
 * lot queries, and lookups that must release their database connection. Each test starts from a
 * reset test database, and the pieces bound to Swing run on the event thread through
 * GuiActionRunner.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.assertj.swing.edt.GuiActionRunner;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules that the windows rest on: dates, tables, number fields and stock updates. */
class HelpersTest {

    @BeforeEach
    void database() throws Exception {
        // Resets the database so rows inserted by one test never reach the counts and sums of
        // another.
        TestDb.reset();
    }

    @Test
    void helperMainsRunAgainstTheDatabaseWithoutError() {
        PrintStream err = System.err;
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // Standard error is captured because the check is that the mains print nothing there; the
        // finally block restores it even if a main throws.
        System.setErr(new PrintStream(errors));
        try {
            ClassAboutSQL.main(new String[0]);
            ClassAboutSQL2.main(new String[0]);
            ClassAboutTotalGoods.main(new String[0]);
            ClassAboutDateAndTime.main(new String[0]);
        } finally {
            System.setErr(err);
        }
        assertThat(errors.toString()).isEmpty();
    }

    @Test
    void datesComeAsSortableEnglishAndThaiBuddhistYear() {
        ClassAboutDateAndTime dt = new ClassAboutDateAndTime();
        JLabel eng = new JLabel();
        JLabel th = new JLabel();
        JXDatePicker picker = GuiActionRunner.execute(() -> {
            JXDatePicker p = new JXDatePicker();
            // GregorianCalendar months start at 0, so 11 is December and the date is 2024-12-05.
            p.setDate(new GregorianCalendar(2024, 11, 5).getTime());
            return p;
        });
        assertThat(dt.showDate(picker, eng)).isEqualTo("2024-12-05");
        assertThat(eng.getText()).isEqualTo("2024-12-05");
        // The Thai form is day-month-year with 543 added to the year: 2024 + 543 = 2567.
        assertThat(dt.showDateTH(picker, th)).isEqualTo("05-12-2567");
        assertThat(dt.showDateEng(picker)).isEqualTo("2024-12-05");
        assertThat(dt.showDateTHAI(picker)).isEqualTo("05-12-2567");
        assertThat(dt.showDateTh("Tue Mar 05 14:30:00 ICT 2024")).isEqualTo("05-03-2567");
        assertThat(dt.formatThai(picker)).isEqualTo("05-12-2024");
        assertThat(dt.formatEng(picker)).isEqualTo("2024-12-05");
        GuiActionRunner.execute(() -> picker.setDate(null));
        assertThat(dt.formatEng(picker)).isNull();
    }

    @Test
    void tableSumsSkipBadCellsAndQueueNumbersCountDown() throws Exception {
        ClassAboutTable ct = new ClassAboutTable();
        DefaultTableModel model = new DefaultTableModel(new Object[][]{
            {"1", "10.5"}, {"2", ""}, {"3", "abc"}, {"4", null}, {"5", "4.5"}}, new String[]{"que", "total"});
        JTable table = new JTable(model);
        // Only the parsable cells add up: 10.5 + 4.5 = 15.0; the empty, text and null cells are
        // skipped.
        assertThat(ct.sumColumn(table, 1)).isEqualTo(15.0);
        assertThat(ct.getDesc(table, 0)).isEqualTo(5);
        // Rows 1 and 2 are selected; after delTBL the three remaining rows are renumbered 3, 2, 1
        // as Integers, counting down.
        table.setRowSelectionInterval(1, 2);
        ct.delTBL(table, model);
        assertThat(model.getRowCount()).isEqualTo(3);
        assertThat(List.of(model.getValueAt(0, 0), model.getValueAt(1, 0), model.getValueAt(2, 0))).containsExactly(3, 2, 1);
        ct.removeDataAll(model);
        assertThat(ct.getDesc(table, 0)).isZero();
        assertThat(ct.sumColumn(table, 1)).isZero();
    }

    @Test
    void zeroAndBlankHandlingOfFields() {
        ClassSet cs = new ClassSet();
        assertThat(cs.parseDoubleSafe((Object) " 12.5 ")).isEqualTo(12.5);
        // The Object form trims and yields 0 for text that is not a number and for null.
        assertThat(cs.parseDoubleSafe((Object) "x")).isZero();
        assertThat(cs.parseDoubleSafe((Object) null)).isZero();
        JTextField field = new JTextField("1,234.50");
        // The field form drops the grouping comma; a lone dot gives 0, but letters throw instead
        // of giving 0.
        assertThat(cs.parseDoubleSafe(field)).isEqualTo(1234.5);
        field.setText(".");
        assertThat(cs.parseDoubleSafe(field)).isZero();
        field.setText("abc");
        assertThatThrownBy(() -> cs.parseDoubleSafe(field)).isInstanceOf(NumberFormatException.class);
        field.setText("0.00");
        // setTextfieldBlank empties a field showing 0.00, setTextfieldZero writes 0, and
        // setKeyZero turns an empty field into 0.
        cs.setTextfieldBlank(field);
        assertThat(field.getText()).isEmpty();
        cs.setTextfieldZero(field);
        assertThat(field.getText()).isEqualTo("0");
        field.setText("");
        cs.setKeyZero(field);
        assertThat(field.getText()).isEqualTo("0");
    }

    @Test
    void numberFieldGroupsKeepsTwoDecimalsAndRefusesNegatives() throws Exception {
        List<Double> seen = new ArrayList<>();
        JTextField field = new JTextField();
        AdvancedNumberTextField21 number = GuiActionRunner.execute(
                () -> new AdvancedNumberTextField21(field, 2, false, true, seen::add));
        GuiActionRunner.execute(() -> {
            field.setText("1234.5");
            field.setCaretPosition(field.getText().length());
            // After 1234.5 the 6 fills the second decimal and the 7 is refused as a third, so the
            // text is grouped as 1,234.56.
            field.replaceSelection("6");
            field.replaceSelection("7");
            return null;
        });
        assertThat(field.getText()).isEqualTo("1,234.56");
        assertThat(number.getNumber()).isEqualTo(1234.56);
        GuiActionRunner.execute(() -> field.setText("-5"));
        assertThat(field.getText()).isEqualTo("1,234.56");
        // setNumber shows the value with two decimals; an emptied field then reads as 0.
        GuiActionRunner.execute(() -> number.setNumber(7.0));
        assertThat(field.getText()).isEqualTo("7.00");
        GuiActionRunner.execute(() -> field.setText(""));
        assertThat(number.getNumber()).isZero();
        assertThat(seen).contains(1234.56, 7.0);
    }

    @Test
    void aDigitTypedBeforeAnOlderCaretUpdateRunsGoesAfterTheZero() throws Exception {
        // As in the sale windows: the discount field is emptied when it gains the focus, another
        // field's pending recompute puts 0 back, and the user types 2 before that 0's caret is set.
        JTextField field = new JTextField("0.00");
        GuiActionRunner.execute(() -> new AdvancedNumberTextField21(field, 2, false, true, null));
        GuiActionRunner.execute(() -> {
            // On the event thread the empty text is set at once, then the queued setText("0") and
            // the queued 2 run in that order.
            SwingUtilities.invokeLater(() -> field.setText("0"));
            field.setText("");
            SwingUtilities.invokeLater(() -> field.replaceSelection("2"));
            return null;
        });
        // This runs after both queued tasks, since GuiActionRunner waits its turn on the same
        // thread; the result 25 shows the 2 kept ahead of the 5 with no 0 left.
        GuiActionRunner.execute(() -> field.replaceSelection("5"));
        assertThat(field.getText()).isEqualTo("25");
    }

    @Test
    void stockUpdatesAddTheNewAndTakeTheOld() throws Exception {
        TestDb.exec("INSERT INTO code (code, name, total, become) VALUES ('A01', 'Soap', 10, 'NO')");
        TestDb.exec("INSERT INTO lotnumber (code, lotnumber, total) VALUES ('A01', 'L1', 4), ('A01', 'L2', 6)");
        ClassAboutTotalGoods goods = new ClassAboutTotalGoods();
        // Stock 10 plus 5 less 3 gives 12, and the become value is set to ORDER.
        goods.plusAndLimitGoods(BigDecimal.valueOf(5), BigDecimal.valueOf(3), "A01", "ORDER");
        assertThat(goods.stockGoods("A01")).isEqualTo(12.0);
        assertThat(goods.chkBecome("A01")).isEqualTo("ORDER");
        assertThat(goods.stockOneLotNumber("A01", "L2")).isEqualTo(6.0);
        // The lot total is the sum of both lots, 4 + 6 = 10, unchanged by the product stock
        // update.
        assertThat(goods.stockAllLotNumber("A01")).isEqualTo(10.0);
        assertThat(goods.stockGoods("NONE")).isZero();
        assertThat(goods.chkBecome("NONE")).isEmpty();
    }

    @Test
    void lookupsThatFindARowCloseTheirConnection() throws Exception {
        TestDb.exec("INSERT INTO codecredit (code, name, txtbecome, sale) VALUES ('C1', 'Shop', 'YES', 'YES')");
        TestDb.exec("INSERT INTO lotnumber (code, lotnumber, dateexpth, total) VALUES ('A01', 'L1', '01-01-2570', 4)");
        // Counting the server's processes on the test database before and after the lookups shows
        // whether any lookup left a connection open.
        String open = "SELECT COUNT(*) FROM information_schema.PROCESSLIST WHERE DB = ?";
        String before = TestDb.value(open, TestDb.NAME);
        ClassAboutSQL sql = new ClassAboutSQL();
        assertThat(sql.checkBecome("C1", "codecredit")).isTrue();
        assertThat(sql.checkBecomeSale("C1", "codecredit")).isTrue();
        assertThat(sql.nameBusiness("namebusiness")).isNotEmpty();
        assertThat(sql.chkName()).isTrue();
        assertThat(new ClassAboutSQL2().selectLotNumberForTBL("A01")).isEqualTo("L1:01-01-2570");
        assertThat(TestDb.value(open, TestDb.NAME)).isEqualTo(before);
    }

    @Test
    void deletingTheSelectedRowOfASortedTableRemovesThatRow() {
        ClassAboutTable ct = new ClassAboutTable();
        DefaultTableModel model = new DefaultTableModel(new Object[][]{
            {"B", "Rice"}, {"A", "Soap"}, {"C", "Salt"}}, new String[]{"code", "name"});
        JTable table = new JTable(model);
        GuiActionRunner.execute(() -> {
            ct.SortTable(table);
            table.getRowSorter().toggleSortOrder(0); // a click on the code header: A, B, C
            table.setRowSelectionInterval(0, 0);
            // The selection is view row 0, which after sorting is A/Soap, model row 1; the check
            // below shows that model row is the one removed.
            ct.deleteSelectedRow(table, model);
            return null;
        });
        assertThat(List.of(model.getValueAt(0, 1), model.getValueAt(1, 1))).containsExactly("Rice", "Salt");
    }
}

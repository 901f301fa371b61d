package NorsaNex;

import static NorsaNex.SelectEditSaleTest.bills;
import static NorsaNex.SelectEditSaleTest.stock;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.swing.data.TableCell.row;

import java.awt.event.KeyEvent;
import java.time.LocalDate;

import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.jupiter.api.Test;

class EditSaleCashTest extends GuiTest {

    /** A day before today, so that the list must come back on the bill's day, not on today. */
    private static final LocalDate DAY = LocalDate.now().minusDays(2);

    /** From SaleCash's "edit sale" button, the day of the bills picked and CASH1 opened. */
    private FrameFixture openCashBill() throws Exception {
        bills(DAY);
        SaleCash.main(new String[0]);
        (frame(SaleCash.class)).button("jButton5").click();
        FrameFixture list = (frame(SelectEditSale.class));
        list.table("jTable1").requireRowCount(0);
        // The day is picked as the picker's calendar commits it.
        GuiActionRunner.execute(() -> {
            JXDatePicker p = field(list.target(), "jXDatePicker1");
            p.getMonthView().setSelectionDate(java.sql.Date.valueOf(DAY));
            p.getMonthView().commitSelection();
        });
        list.table("jTable1").selectRows(0);
        list.button("jButton1").click();
        return (frame(EditSaleCash.class));
    }

    private static String sale(String column, String code) throws Exception {
        return TestDb.value("SELECT " + column + " FROM sale WHERE randcode='CASH1' AND code=?", code);
    }

    @Test
    void editedCashBillIsRewrittenWithItsStockAndPaidWithTheNewTotal() throws Exception {
        FrameFixture w = openCashBill();
        w.table("jTable1").requireRowCount(2);
        w.textBox("jTextField11").requireText("140.00");
        // A01 from 2 to 3, A03 added (it goes on top), A02 deleted.
        w.table("jTable1").selectRows(0);
        w.textBox("jTextField2").deleteText().enterText("3");
        w.textBox("jTextField5").enterText("A03").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        w.table("jTable1").requireCellValue(row(1).column(1), "A02");
        w.table("jTable1").selectRows(1);
        w.button("jButton3").click();
        answer(dialog(), JOptionPaneFixture::yesButton);
        w.textBox("jTextField11").requireText("75.00");
        w.button("jButton4").click();
        answer(dialog(), JOptionPaneFixture::yesButton);

        FrameFixture pay = (frame(PayMoney.class));
        pay.textBox("jTextField1").requireText("75.00");
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale WHERE randcode='CASH1'")).isEqualTo("2");
        assertThat(sale("count", "A01")).isEqualTo("3");
        assertThat(sale("lotnumber", "A01")).isEqualTo("L1");
        assertThat(sale("count", "A03")).isEqualTo("1");
        assertThat(sale("dateeng", "A03")).isEqualTo(DAY.toString());
        assertThat(sale("dateth", "A03")).isEqualTo(SelectEditSaleTest.thai(DAY));
        assertThat(sale("total", "A03")).isEqualTo("75");
        // Old lines given back, new ones taken: A01 10+2-3, A02 5+2, A03 8-1; lot L1 6+2-3.
        assertThat(stock("A01")).isEqualTo("9");
        assertThat(stock("A02")).isEqualTo("7");
        assertThat(stock("A03")).isEqualTo("7");
        assertThat(TestDb.value("SELECT total FROM lotnumber WHERE lotnumber='L1'")).isEqualTo("5");
        // The payment's exit brings the list back on the bill's day.
        pay.button("jButton1").click();
        frame(SelectEditSale.class).table("jTable1").requireRowCount(2);
    }

    @Test
    void savingWithoutPayingReturnsToTheListOfTheBillsDay() throws Exception {
        FrameFixture w = openCashBill();
        w.table("jTable1").selectRows(1);
        w.textBox("jTextField2").deleteText().enterText("1");
        w.button("jButton4").click();
        answer(dialog(), JOptionPaneFixture::noButton);

        // The rewritten bill now comes last.
        FrameFixture back = frame(SelectEditSale.class);
        back.table("jTable1").requireContents(new String[][]{
            {"DEBT1", SelectEditSaleTest.CREDIT, "D01 Somchai", "60.00"},
            {"CASH1", SelectEditSaleTest.CASH, "Ann", "90.00"}});
        assertThat(TestDb.value("SELECT dateeng FROM sale WHERE randcode='CASH1' AND code='A02'")).isEqualTo(DAY.toString());
    }

    @Test
    void leavingWithUnsavedChangesAsksFirst() throws Exception {
        FrameFixture w = openCashBill();
        w.table("jTable1").selectRows(0);
        w.textBox("jTextField2").deleteText().enterText("1");
        // Cancel stays in the editor.
        w.button("jButton1").click();
        answer(dialog(), JOptionPaneFixture::cancelButton);
        w.requireVisible();
        // No leaves for the list without saving.
        w.button("jButton1").click();
        answer(dialog(), JOptionPaneFixture::noButton);
        frame(SelectEditSale.class).requireVisible();
        w.requireNotVisible();
        assertThat(sale("count", "A01")).isEqualTo("2");
        assertThat(stock("A01")).isEqualTo("10");
    }

    @Test
    void closingTheWindowAndCancellingKeepsTheEdits() throws Exception {
        FrameFixture w = openCashBill();
        w.table("jTable1").selectRows(0);
        w.textBox("jTextField2").deleteText().enterText("1");
        w.close();
        answer(dialog(), JOptionPaneFixture::cancelButton);
        w.requireVisible();
        w.table("jTable1").requireCellValue(row(0).column(5), "1.00");
    }

    @Test
    void aFailedSaveKeepsTheStoredBillAndTheWindow() throws Exception {
        FrameFixture w = openCashBill();
        TestDb.exec("CREATE TRIGGER refuse_a02 BEFORE INSERT ON sale FOR EACH ROW"
                + " IF NEW.code = 'A02' THEN SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'refused'; END IF");
        w.table("jTable1").selectRows(0);
        w.textBox("jTextField2").deleteText().enterText("3");
        w.button("jButton4").click();
        answer(dialog(), JOptionPaneFixture::noButton);
        assertThat(ok()).contains("refused");
        // Nothing of the save stays: the stored rows, stock and lot are as before, and the
        // window stays open with the edit.
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale WHERE randcode='CASH1'")).isEqualTo("2");
        assertThat(sale("count", "A01")).isEqualTo("2");
        assertThat(stock("A01")).isEqualTo("10");
        assertThat(stock("A02")).isEqualTo("5");
        assertThat(TestDb.value("SELECT total FROM lotnumber WHERE lotnumber='L1'")).isEqualTo("6");
        w.requireVisible();
        w.table("jTable1").requireCellValue(row(0).column(5), "3.00");
        w.button("jButton1").click();
        answer(dialog(), JOptionPaneFixture::noButton);
    }

    @Test
    void aCountMayUseTheBillsOwnQuantity() throws Exception {
        FrameFixture w = openCashBill();
        // A02's remaining stock is all held by this bill (2).
        TestDb.exec("UPDATE code SET total=0 WHERE code='A02'");
        w.table("jTable1").selectRows(1);
        // The typed count can reach the row only after its key's release; End checks it again
        // (or goes to the message if that key's release already showed it).
        w.textBox("jTextField2").deleteText().enterText("3");
        robot.pressAndReleaseKeys(KeyEvent.VK_END);
        assertThat(ok()).contains("2.0");
        w.table("jTable1").requireCellValue(row(1).column(5), "2.00");
    }

    @Test
    void anAddedItemsCountMayNotUseAnotherLinesQuantity() throws Exception {
        FrameFixture w = openCashBill();
        // A03 added goes on top; its count may not use A01's quantity of the row below.
        w.textBox("jTextField5").enterText("A03").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        w.table("jTable1").requireCellValue(row(0).column(1), "A03");
        w.table("jTable1").selectRows(0);
        w.textBox("jTextField2").deleteText().enterText("10");
        robot.pressAndReleaseKeys(KeyEvent.VK_END);
        assertThat(ok()).contains("8.0");
        w.table("jTable1").requireCellValue(row(0).column(5), "8.00");
    }

    @Test
    void addingAnItemCountsTheBillsOwnQuantityAsStock() throws Exception {
        FrameFixture w = openCashBill();
        // 1 in stock and 2 on this bill: 3 may be sold, not 4.
        TestDb.exec("UPDATE code SET total=1 WHERE code='A02'");
        w.textBox("jTextField5").enterText("A02").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        w.table("jTable1").requireCellValue(row(1).column(5), "3.00");
        w.textBox("jTextField5").enterText("A02").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        assertThat(ok()).contains("3.0");
        w.table("jTable1").requireCellValue(row(1).column(5), "3.00");
    }

    @Test
    void anUnchangedLineMaySaveTheLotItUsedUp() throws Exception {
        FrameFixture w = openCashBill();
        // Lot L1 has nothing left besides the 2 of A01 on this bill.
        TestDb.exec("UPDATE lotnumber SET total=0 WHERE lotnumber='L1'");
        w.textBox("jTextField12").enterText("B1");
        w.button("jButton4").click();
        answer(dialog(), JOptionPaneFixture::noButton);
        frame(SelectEditSale.class).requireVisible();
        assertThat(sale("bill", "A01")).isEqualTo("B1");
        assertThat(sale("count", "A01")).isEqualTo("2");
        assertThat(TestDb.value("SELECT total FROM lotnumber WHERE lotnumber='L1'")).isEqualTo("0");
    }
}

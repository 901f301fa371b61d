/*
 * Tests the credit-sale editor EditSaleDebit on today's bills seeded by SelectEditSaleTest.bills,
 * where row 1 of the SelectEditSale list is the credit bill DEBT1 of debtor D01. Each test opens
 * that bill, drives its fields and buttons, then reads the sale, codedebit, debitpay and lotnumber
 * tables through TestDb and stock levels through stock(). Together they check that a save rewrites
 * the bill's rows and the debtor's balance, and that a failed save, a cancelled close or a refused
 * count leaves stored data and window as they were.
 */
package NorsaNex;

import static NorsaNex.SelectEditSaleTest.bills;
import static NorsaNex.SelectEditSaleTest.stock;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.swing.data.TableCell.row;

import java.awt.event.KeyEvent;
import java.time.LocalDate;

import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.jupiter.api.Test;

class EditSaleDebitTest extends GuiTest {

    @Test
    void editedCreditBillChangesTheDebtorsTotalAndDropsItsPayments() throws Exception {
        bills(LocalDate.now());
        // Here the list is reached through the sale window's jButton7, whereas openDebt1 starts
        // the list directly.
        SaleDebit.main(new String[0]);
        (frame(SaleDebit.class)).button("jButton7").click();
        FrameFixture list = (frame(SelectEditSale.class));
        list.table("jTable1").selectRows(1);
        list.button("jButton1").click();

        FrameFixture w = (frame(EditSaleDebit.class));
        // The editor loads the stored bill: its debtor code and its single A03 row.
        w.textBox("jTextField15").requireText("D01");
        w.table("jTable1").requireRowCount(1);
        // A03 from 4 to 2 and A02 added: 30 + 50 = 80 instead of 60.
        w.table("jTable1").selectRows(0);
        w.textBox("jTextField2").deleteText().enterText("2");
        w.textBox("jTextField5").enterText("A02").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        w.textBox("jTextField11").requireText("80.00");
        w.button("jButton4").click();
        answer(dialog(), JOptionPaneFixture::okButton);

        frame(SelectEditSale.class).requireVisible();
        // The debtor's balance of 500 moves by the bill's change from 60 to 80: 500 + 20 = 520.
        assertThat(TestDb.value("SELECT total FROM codedebit WHERE code='D01'")).isEqualTo("520");
        assertThat(TestDb.value("SELECT txtbecome FROM codedebit WHERE code='D01'")).isEqualTo("YES");
        // DEBT1's one stored payment is deleted by the save.
        assertThat(TestDb.value("SELECT COUNT(*) FROM debitpay WHERE randcode='DEBT1'")).isEqualTo("0");
        // Both rows, A03 and the added A02, are rewritten with the credit type, the new bill total
        // 80 and today's date.
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale WHERE randcode='DEBT1' AND codedebit='D01'"
                + " AND typebuy=? AND total=80 AND dateeng=?", SelectEditSaleTest.CREDIT, LocalDate.now().toString())).isEqualTo("2");
        assertThat(TestDb.value("SELECT count FROM sale WHERE randcode='DEBT1' AND code='A03'")).isEqualTo("2");
        // A03 8+4-2, A02 5-1.
        assertThat(stock("A03")).isEqualTo("10");
        assertThat(stock("A02")).isEqualTo("4");
    }

    /** Today's bills and the edit frame of the credit bill DEBT1 (A03 x4), opened from the list. */
    private FrameFixture openDebt1() throws Exception {
        bills(LocalDate.now());
        SelectEditSale.main(new String[0]);
        FrameFixture list = (frame(SelectEditSale.class));
        list.table("jTable1").selectRows(1);
        list.button("jButton1").click();
        return frame(EditSaleDebit.class);
    }

    @Test
    void failedSaveKeepsTheStoredBillStockBalanceAndTheWindow() throws Exception {
        FrameFixture w = openDebt1();
        // The trigger fails any insert of an A02 sale row with the message 'no A02', so the save
        // cannot complete; the checks below require the stored bill, payment, balance and stock
        // all to stay as before.
        TestDb.exec("CREATE TRIGGER fail_a02 BEFORE INSERT ON sale FOR EACH ROW"
                + " IF NEW.code = 'A02' THEN SIGNAL SQLSTATE '45000' SET MESSAGE_TEXT = 'no A02'; END IF");
        w.textBox("jTextField5").enterText("A02").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        w.button("jButton4").click();
        assertThat(ok()).contains("no A02");

        w.requireVisible();
        // The window stays open with both rows, so the user's edits are not lost.
        w.table("jTable1").requireRowCount(2);
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale WHERE randcode='DEBT1' AND code='A03' AND count=4")).isEqualTo("1");
        assertThat(TestDb.value("SELECT COUNT(*) FROM debitpay WHERE randcode='DEBT1'")).isEqualTo("1");
        assertThat(TestDb.value("SELECT total FROM codedebit WHERE code='D01'")).isEqualTo("500");
        assertThat(stock("A03")).isEqualTo("8");
        assertThat(stock("A02")).isEqualTo("5");
    }

    @Test
    void cancelOnClosingWithUnsavedEditsKeepsTheWindow() throws Exception {
        FrameFixture w = openDebt1();
        w.table("jTable1").selectRows(0);
        w.textBox("jTextField2").deleteText().enterText("2");
        // Closing with an unsaved count change asks first; Cancel must keep the window and the
        // edited count 2.00 in column 5.
        w.close();
        answer(dialog(), JOptionPaneFixture::cancelButton);
        w.requireVisible();
        w.table("jTable1").requireCellValue(row(0).column(5), "2.00");
    }

    @Test
    void countCheckUsesTheStoredCountOfTheSelectedProduct() throws Exception {
        FrameFixture w = openDebt1();
        // A02 (stock 5, not in the stored bill) goes on top, above A03 (stock 8, 4 stored).
        w.textBox("jTextField5").enterText("A02").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        w.table("jTable1").selectRows(0);
        // 6 is more than A02's stock of 5, and A02 is not on the stored bill, so a message is
        // shown and the count drops to 5.00.
        w.textBox("jTextField2").deleteText().enterText("6");
        ok();
        w.textBox("jTextField2").requireText("5.00");
        w.table("jTable1").selectRows(1);
        // Selecting the A03 row shows its own count 4.00, so each row is checked against its own
        // product.
        w.textBox("jTextField2").requireText("4.00");
        // 8 in stock and the bill's own 4 given back on save.
        w.textBox("jTextField2").deleteText().enterText("12");
        w.table("jTable1").requireCellValue(row(1).column(5), "12.00");
    }

    @Test
    void aBillThatUsedUpItsLotSavesWithTheLotUnchanged() throws Exception {
        bills(LocalDate.now());
        // DEBT1 becomes a bill of 4 x A01 from lot L1, and the next statement empties that lot, as
        // if the bill had taken all of it.
        TestDb.exec("UPDATE sale SET code='A01', lotnumber='L1', dateexp='01-01-2570' WHERE randcode='DEBT1'");
        TestDb.exec("UPDATE lotnumber SET total=0 WHERE code='A01' AND lotnumber='L1'");
        SelectEditSale.main(new String[0]);
        FrameFixture list = (frame(SelectEditSale.class));
        list.table("jTable1").selectRows(1);
        list.button("jButton1").click();
        FrameFixture w = (frame(EditSaleDebit.class));
        w.textBox("jTextField12").enterText("B7");
        w.button("jButton4").click();
        ok();

        frame(SelectEditSale.class).requireVisible();
        // The row keeps product, count and lot and takes the new bill number.
        assertThat(TestDb.value("SELECT bill FROM sale WHERE randcode='DEBT1' AND code='A01' AND count=4 AND lotnumber='L1'")).isEqualTo("B7");
        // The lot's total ends at 0, as it was before the save.
        assertThat(TestDb.value("SELECT total FROM lotnumber WHERE code='A01' AND lotnumber='L1'")).isEqualTo("0");
        assertThat(stock("A01")).isEqualTo("10");
    }

    @Test
    void billDiscountAndCommentComeBackWithRowsAfterDeletingAll() throws Exception {
        FrameFixture w = openDebt1();
        // jButton2 deletes every row once Yes is answered; with no rows the discount field
        // jTextField9 is disabled.
        w.button("jButton2").click();
        answer(dialog(), JOptionPaneFixture::yesButton);
        w.textBox("jTextField9").requireDisabled();
        w.textBox("jTextField5").click().enterText("A02").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        // Adding a row enables the discount field and the comment field jTextField14 again.
        w.textBox("jTextField9").requireEnabled();
        w.textBox("jTextField14").requireEnabled();
    }

    @Test
    void theBillsOwnCountCountsAsStockWhenEditingAndAdding() throws Exception {
        FrameFixture w = openDebt1();
        // A03's remaining stock is all held by this bill (4): 5 is refused down to 4.
        TestDb.exec("UPDATE code SET total=0 WHERE code='A03'");
        w.table("jTable1").selectRows(0);
        w.textBox("jTextField2").deleteText().enterText("5");
        // The refusal message names the limit 4.0, and the count stays 4.00.
        assertThat(ok()).contains("4.0");
        w.table("jTable1").requireCellValue(row(0).column(5), "4.00");
        // 1 in stock and 4 on this bill: 5 may be sold, not 6.
        TestDb.exec("UPDATE code SET total=1 WHERE code='A03'");
        // Entering A03 again raises the A03 count in row 0 from 4 to 5 rather than putting a new
        // row on top.
        w.textBox("jTextField5").click().enterText("A03").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        w.table("jTable1").requireCellValue(row(0).column(5), "5.00");
        w.textBox("jTextField5").click().enterText("A03").pressAndReleaseKeys(KeyEvent.VK_ENTER);
        // One more unit would make 6, over the 5 allowed, so the message names 5.0 and the row
        // stays at 5.00.
        assertThat(ok()).contains("5.0");
        w.table("jTable1").requireCellValue(row(0).column(5), "5.00");
    }
}

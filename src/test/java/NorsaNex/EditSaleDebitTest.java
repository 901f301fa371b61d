package NorsaNex;

import static NorsaNex.SelectEditSaleTest.bills;
import static NorsaNex.SelectEditSaleTest.stock;
import static org.assertj.core.api.Assertions.assertThat;

import java.awt.event.KeyEvent;
import java.time.LocalDate;

import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.jupiter.api.Test;

class EditSaleDebitTest extends GuiTest {

    @Test
    void editedCreditBillChangesTheDebtorsTotalAndDropsItsPayments() throws Exception {
        bills(LocalDate.now());
        SaleDebit.main(new String[0]);
        (frame(SaleDebit.class)).button("jButton7").click();
        FrameFixture list = (frame(SelectEditSale.class));
        list.table("jTable1").selectRows(1);
        list.button("jButton1").click();

        FrameFixture w = (frame(EditSaleDebit.class));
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
        assertThat(TestDb.value("SELECT total FROM codedebit WHERE code='D01'")).isEqualTo("520");
        assertThat(TestDb.value("SELECT txtbecome FROM codedebit WHERE code='D01'")).isEqualTo("YES");
        assertThat(TestDb.value("SELECT COUNT(*) FROM debitpay WHERE randcode='DEBT1'")).isEqualTo("0");
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale WHERE randcode='DEBT1' AND codedebit='D01'"
                + " AND typebuy=? AND total=80 AND dateeng=?", SelectEditSaleTest.CREDIT, LocalDate.now().toString())).isEqualTo("2");
        assertThat(TestDb.value("SELECT count FROM sale WHERE randcode='DEBT1' AND code='A03'")).isEqualTo("2");
        // A03 8+4-2, A02 5-1.
        assertThat(stock("A03")).isEqualTo("10");
        assertThat(stock("A02")).isEqualTo("4");
    }
}

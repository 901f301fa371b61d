/*
 * Follows a cash sale into the payment window. Two Soap lines are paid for, and the typed amount
 * is compared with the total while the change, the print buttons and the customer display are
 * followed as the amount grows. The last steps check that F6 from the sale window reopens payment
 * for the same bill without writing it again. The sale windows are closed after the test.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import java.awt.event.KeyEvent;

import javax.swing.JLabel;

import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PayMoneyTest extends GuiTest {

    @AfterEach
    void close() {
        SaleCashTest.closeSales();
    }

    @Test
    void paymentFromACashSaleShowsChangeAndEnablesPrintingOnlyWhenItCoversTheTotal() throws Exception {
        SaleCashTest.goods();
        // Lot L1 is cut to 2, so the two Soaps empty it once the bill is saved.
        TestDb.exec("UPDATE lotnumber SET total=2 WHERE lotnumber='L1'");
        TestDb.exec("UPDATE customerdisplay SET open='YES'");
        SaleCash.main(new String[0]);
        FrameFixture w = frame(SaleCash.class);
        Object display = frame(CustomDisplay.class).target();
        SaleCashTest.add(w, "A01");
        SaleCashTest.add(w, "A01");
        w.button("jButton1").click();
        ok();
        FrameFixture p = frame(PayMoney.class);
        // Two Soaps at 25 each make 50.00.
        p.textBox("jTextField1").requireText("50.00");

        // 20 is below 50, so the change shows .00, all three print buttons stay disabled and the
        // display shows 20.00 paid with 0.00 change.
        p.textBox("jTextField3").click().enterText("20");
        p.textBox("jTextField2").requireText(".00");
        p.button("jButton2").requireDisabled();
        p.button("jButton3").requireDisabled();
        p.button("jButton4").requireDisabled();
        assertThat(((JLabel) field(display, "jLabel6")).getText()).isEqualTo("20.00");
        assertThat(((JLabel) field(display, "jLabel7")).getText()).isEqualTo("0.00");

        // Appending 0 makes 200: the change is 200 - 50 = 150.00 and the buttons become enabled.
        p.textBox("jTextField3").enterText("0");
        p.textBox("jTextField2").requireText("150.00");
        p.button("jButton2").requireEnabled();
        p.button("jButton3").requireEnabled();
        p.button("jButton4").requireEnabled();
        assertThat(((JLabel) field(display, "jLabel6")).getText()).isEqualTo("200.00");
        assertThat(((JLabel) field(display, "jLabel7")).getText()).isEqualTo("150.00");

        // the saved bill is not written again: F6 goes straight back to paying it, with no check
        // of its lot, which the save has already emptied
        p.button("jButton1").click();
        w.textBox("jTextField5").click().pressAndReleaseKeys(KeyEvent.VK_F6);
        frame(PayMoney.class).textBox("jTextField1").requireText("50.00");
        assertThat(TestDb.value("SELECT COUNT(*) FROM sale")).isEqualTo("1");
        // A Soap stock of 10 - 2 = 8 and a single sale row show the bill was written only once.
        assertThat(TestDb.value("SELECT total FROM code WHERE code='A01'")).isEqualTo("8");
    }
}

/*
 * Opens the low-stock list on its own with a stored count of 2000 and checks that it lists only
 * goods strictly below that count: 1234.5 appears as 1,234.50, while 2000, equal to the count, and
 * 5000 are left out.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import java.awt.Frame;

import org.assertj.swing.fixture.JTableFixture;
import org.junit.jupiter.api.Test;

class StockDetialCuationTest extends GuiTest {

    @Test
    void listsTheGoodsBelowTheStoredCount() throws Exception {
        TestDb.exec("UPDATE stockcuation SET cuation='YES', count=2000");
        TestDb.exec("INSERT INTO code (code, name, unit, total) VALUES ('A01', 'Soap', 'bar', 1234.5),"
                + " ('A02', 'Rice', 'bag', 2000), ('A03', 'Salt', 'pack', 5000)");
        StockDetialCuation.main(new String[0]);
        JTableFixture list = frame(StockDetialCuation.class).table("jTable1");
        list.requireContents(new String[][]{{"Soap (A01)", "bar", "1,234.50"}});
        // once the list is closed no window is left to keep the program running
        frame(StockDetialCuation.class).button("jButton1").click();
        assertThat(Frame.getFrames()).noneMatch(Frame::isDisplayable);
    }
}

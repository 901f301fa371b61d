/*
 * Checks that both links in the cash-drawer problem window open the steps window, whose label
 * mentions COM1, and that the steps window's first button hides it again.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.Test;

class PageProblemCashDrawerTest extends GuiTest {

    @Test
    void eachLinkOpensTheStepsForCom1() {
        PageProblemCashDrawer.main(new String[0]);
        FrameFixture w = frame(PageProblemCashDrawer.class);
        // Each pass ends with the steps window hidden, so the second link is seen opening it
        // afresh.
        for (String link : new String[]{"jXHyperlink1", "jXHyperlink2"}) {
            w.button(link).click();
            FrameFixture steps = frame(ManualSetCashDrawer.class);
            steps.requireVisible();
            assertThat(steps.label("jLabel6").text()).contains("COM1");
            steps.button("jButton1").click();
            steps.requireNotVisible();
        }
    }
}

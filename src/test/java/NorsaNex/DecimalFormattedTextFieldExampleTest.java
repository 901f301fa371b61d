/*
 * Starts the formatted-field example and checks its four fields show grouped two-decimal values.
 * It then types new values, checks the button's message shows them unformatted, and checks the
 * field regroups what was typed.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;

import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JTextComponentFixture;
import org.junit.jupiter.api.Test;

class DecimalFormattedTextFieldExampleTest extends GuiTest {

    @Test
    void theFourFieldsFormatWhatIsTypedAndGetValuesShowsThem() {
        DecimalFormattedTextFieldExample.main(new String[0]);
        // The frame is matched by its title and by being shown, waiting up to 10 seconds for it.
        FrameFixture w = WindowFinder.findFrame(new GenericTypeMatcher<JFrame>(JFrame.class) {
            @Override
            protected boolean isMatching(JFrame f) {
                return "Decimal Formatted TextField".equals(f.getTitle()) && f.isShowing();
            }
        }).withTimeout(10, TimeUnit.SECONDS).using(robot);
        JTextComponentFixture first = w.textBox(textField(0));
        first.requireText("1,234,567.89");
        w.textBox(textField(1)).requireText("9,876,543.21");
        w.textBox(textField(2)).requireText("5,555,555.55");
        JTextComponentFixture fourth = w.textBox(textField(3));
        fourth.requireText("1,111,111.11");
        fourth.setText("").enterText("2500.5");
        first.setText("").enterText("42");
        w.button().click();
        // The message holds plain numbers without grouping, and the untouched fields keep their
        // initial values.
        assertThat(ok()).contains("Field 1: 42").contains("Field 2: 9876543.21")
                .contains("Field 3: 5555555.55").contains("Field 4: 2500.5");
        fourth.requireText("2,500.50");
    }

    private static GenericTypeMatcher<javax.swing.JFormattedTextField> textField(int index) {
        return new GenericTypeMatcher<>(javax.swing.JFormattedTextField.class) {
            @Override
            protected boolean isMatching(javax.swing.JFormattedTextField f) {
                // Index 0 matches the child at z-order 1 and index 3 the one at 7, so only every
                // second child of the parent is counted.
                return f.getParent().getComponentZOrder(f) == index * 2 + 1;
            }
        };
    }
}

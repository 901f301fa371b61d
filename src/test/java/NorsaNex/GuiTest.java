package NorsaNex;

import static org.assertj.swing.finder.JOptionPaneFinder.findOptionPane;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.assertj.swing.core.BasicRobot;
import org.assertj.swing.exception.WaitTimedOutError;
import org.assertj.swing.timing.Condition;
import org.assertj.swing.timing.Pause;
import org.assertj.swing.core.Robot;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.FrameFixture;
import org.assertj.swing.fixture.JButtonFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the window tests: a fresh test database, a robot that drives the real windows, and
 * reads of the windows' own components by their field names.
 */
public abstract class GuiTest {

    protected Robot robot;

    @BeforeEach
    void startRobot() throws Exception {
        TestDb.reset();
        robot = BasicRobot.robotWithNewAwtHierarchy();
        robot.settings().delayBetweenEvents(20);
    }

    @AfterEach
    void stopRobot() {
        robot.cleanUp();
    }

    /**
     * The frame of that class that the program has opened, with each of its components named
     * after the field that holds it, so that fixtures find them by those names.
     */
    protected FrameFixture frame(Class<? extends Frame> type) {
        FrameFixture fixture = WindowFinder.findFrame(type).withTimeout(10, TimeUnit.SECONDS).using(robot);
        named(fixture.target());
        return ready(fixture);
    }

    /** Names each component held in a field of owner after that field. */
    protected static void named(Object owner) {
        GuiActionRunner.execute(() -> {
            for (Class<?> type = owner.getClass(); type.getName().startsWith("NorsaNex."); type = type.getSuperclass()) {
                for (Field f : type.getDeclaredFields()) {
                    if (Component.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        Component c = (Component) f.get(owner);
                        if (c != null && c.getName() == null) {
                            c.setName(f.getName());
                        }
                    }
                }
            }
            return null;
        });
    }

    /** The message dialog now showing; its text is checked by the caller. */
    protected JOptionPaneFixture dialog() {
        return findOptionPane().withTimeout(10, TimeUnit.SECONDS).using(robot);
    }

    /** Answers the message dialog now showing with OK and returns its message. */
    protected String ok() {
        JOptionPaneFixture pane = dialog();
        String text = String.valueOf(pane.target().getMessage());
        answer(pane, JOptionPaneFixture::okButton);
        return text;
    }

    /**
     * The window once it has the focus: on a loaded machine a click sent before that is lost.
     */
    protected static FrameFixture ready(FrameFixture w) {
        try {
            Pause.pause(new Condition("window focused") {
                @Override
                public boolean test() {
                    return w.target().isFocused();
                }
            }, 10000);
        } catch (WaitTimedOutError e) {
            // a window that never gets the focus is driven all the same
        }
        return w;
    }

    /**
     * Answers a dialog with the button given. Without a window manager a dialog can be drawn
     * elsewhere than where Swing places it, so a click may miss: then the button is pressed with
     * the space key. Waiting for the dialog to close also keeps the next dialog() from finding it.
     */
    protected static void answer(JOptionPaneFixture pane, Function<JOptionPaneFixture, JButtonFixture> button) {
        for (int attempt = 1; pane.target().isShowing(); attempt++) {
            if (attempt == 1) {
                button.apply(pane).click();
            } else {
                button.apply(pane).focus().pressAndReleaseKeys(KeyEvent.VK_SPACE);
            }
            try {
                Pause.pause(new Condition("dialog closed") {
                    @Override
                    public boolean test() {
                        return !pane.target().isShowing();
                    }
                }, 5000);
            } catch (WaitTimedOutError e) {
                if (attempt == 3) {
                    throw e;
                }
            }
        }
    }

    /** A component of the window, read from the field the window's code names. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        return GuiActionRunner.execute(() -> {
            Class<?> type = owner.getClass();
            while (type != null) {
                try {
                    Field f = type.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(owner);
                } catch (NoSuchFieldException e) {
                    type = type.getSuperclass();
                }
            }
            throw new IllegalArgumentException(name);
        });
    }
}

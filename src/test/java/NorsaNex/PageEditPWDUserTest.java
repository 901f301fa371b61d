/*
 * Drives the user list EditPWDUserTbl and the rights editor PageEditPWDUser, which shows a user's
 * name, password and fifteen YES/NO rights pwd1..pwd15 as check boxes and saves them to the pwd
 * table. Tests open a user by double click, by Enter, or by calling userPWD directly, then toggle,
 * select all, cancel or save, and compare the stored rights as one string.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import java.awt.event.KeyEvent;
import java.util.Collections;

import javax.swing.JPasswordField;

import org.assertj.swing.data.TableCell;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PageEditPWDUserTest extends GuiTest {

    /** The box of each right, pwd1 .. pwd15, as userPWD and editPWDUser map them. */
    static final String[] BOX = {"jCheckBox2", "jCheckBox4", "jCheckBox5", "jCheckBox7", "jCheckBox17",
        "jCheckBox19", "jCheckBox10", "jCheckBox8", "jCheckBox9", "jCheckBox16", "jCheckBox18", "jCheckBox20",
        "jCheckBox11", "jCheckBox12", "jCheckBox21"};

    /**
     * Joins the fifteen rights of one bid with commas, so a whole set is compared as one string.
     */
    static final String RIGHTS = "SELECT CONCAT_WS(',', pwd1, pwd2, pwd3, pwd4, pwd5, pwd6, pwd7, pwd8, pwd9, pwd10,"
            + " pwd11, pwd12, pwd13, pwd14, pwd15) FROM pwd WHERE bid = ?";

    @BeforeEach
    void users() throws Exception {
        // admin's rights are left unset here and read back as NO in the checks below.
        TestDb.exec("INSERT INTO pwd (bid, name, pwd) VALUES (1, 'admin', 'a1'), (2, 'somchai', '1234')");
        // somchai holds the odd-numbered rights
        TestDb.exec("UPDATE pwd SET pwd1='YES', pwd3='YES', pwd5='YES', pwd7='YES', pwd9='YES', pwd11='YES',"
                + " pwd13='YES', pwd15='YES' WHERE bid = 2");
    }

    private FrameFixture list() {
        EditPWDUserTbl.main(new String[0]);
        return frame(EditPWDUserTbl.class);
    }

    @Test
    void chosenUserShowsRightsAndTogglingThemIsSaved() throws Exception {
        FrameFixture t = list();
        // Row 1 of the list is somchai, bid 2.
        t.table("jTable1").requireRowCount(2).requireCellValue(TableCell.row(1).column(1), "somchai");
        t.table("jTable1").cell(TableCell.row(1).column(1)).doubleClick();
        FrameFixture w = frame(PageEditPWDUser.class);
        w.textBox("jTextField1").requireText("somchai");
        w.textBox("jTextField2").requireText("1234");
        for (int i = 0; i < BOX.length; i++) {
            // BOX index i is right pwd(i+1), so the even indexes are somchai's odd rights and
            // start ticked; each box is then clicked, flipping every right.
            assertThat(w.checkBox(BOX[i]).target().isSelected()).as("pwd" + (i + 1)).isEqualTo(i % 2 == 0);
            w.checkBox(BOX[i]).click();
        }
        w.button("jButton1").click();
        ok();
        w.requireNotVisible();
        // The flipped pattern is saved for bid 2, the name and password stay, and admin's row is
        // untouched.
        assertThat(TestDb.value(RIGHTS, 2)).isEqualTo("NO,YES,NO,YES,NO,YES,NO,YES,NO,YES,NO,YES,NO,YES,NO");
        assertThat(TestDb.value("SELECT CONCAT(name, '/', pwd) FROM pwd WHERE bid = 2")).isEqualTo("somchai/1234");
        assertThat(TestDb.value(RIGHTS, 1)).isEqualTo(String.join(",", Collections.nCopies(15, "NO")));
    }

    @Test
    void enterOpensUserAndSelectAllGivesEveryRight() throws Exception {
        FrameFixture t = list();
        t.table("jTable1").selectRows(0).pressAndReleaseKeys(KeyEvent.VK_ENTER);
        FrameFixture w = frame(PageEditPWDUser.class);
        w.textBox("jTextField1").requireText("admin");
        // jCheckBox1 ticks every right and moves the focus to the save button; a second click
        // clears them.
        w.checkBox("jCheckBox1").click();
        for (String box : BOX) {
            w.checkBox(box).requireSelected();
        }
        w.button("jButton1").requireFocused();
        w.checkBox("jCheckBox1").click();
        w.checkBox(BOX[0]).requireNotSelected();
        w.checkBox("jCheckBox1").click();
        // jCheckBox1 is ticked again before saving, so all fifteen rights are stored as YES.
        w.button("jButton1").click();
        ok();
        assertThat(TestDb.value(RIGHTS, 1)).isEqualTo(String.join(",", Collections.nCopies(15, "YES")));
    }

    @Test
    void cancelClosesWithoutSaving() throws Exception {
        FrameFixture t = list();
        t.table("jTable1").cell(TableCell.row(1).column(0)).doubleClick();
        FrameFixture w = frame(PageEditPWDUser.class);
        w.checkBox("jCheckBox1").click();
        // jButton2 closes the window without writing, so somchai keeps the odd rights.
        w.button("jButton2").click();
        w.requireNotVisible();
        assertThat(TestDb.value(RIGHTS, 2)).isEqualTo("YES,NO,YES,NO,YES,NO,YES,NO,YES,NO,YES,NO,YES,NO,YES");
    }

    @Test
    void passwordIsMaskedOnScreen() {
        FrameFixture t = list();
        t.table("jTable1").cell(TableCell.row(1).column(1)).doubleClick();
        FrameFixture w = frame(PageEditPWDUser.class);
        assertThat(w.textBox("jTextField2").target()).isInstanceOf(JPasswordField.class);
        // The password is held in a JPasswordField with an echo character set, so it is not shown
        // as typed.
        assertThat(((JPasswordField) w.textBox("jTextField2").target()).echoCharIsSet()).isTrue();
    }

    @Test
    void eachWindowSavesTheUserItLoaded() throws Exception {
        PageEditPWDUser[] opened = GuiActionRunner.execute(() -> {
            EditPWDUserTbl t = new EditPWDUserTbl();
            // One list object serves both editors, its bid changed between the two userPWD calls;
            // each editor must still save the user it loaded.
            t.bid = "2";
            PageEditPWDUser somchai = new PageEditPWDUser();
            somchai.userPWD(t);
            t.bid = "1";
            PageEditPWDUser admin = new PageEditPWDUser();
            admin.userPWD(t);
            return new PageEditPWDUser[]{somchai, admin};
        });
        FrameFixture second = new FrameFixture(robot, opened[1]);
        // These frames were not found through frame(), so their components are named here for the
        // fixtures.
        named(opened[1]);
        second.textBox("jTextField1").requireText("admin");
        second.button("jButton2").click();
        FrameFixture first = ready(new FrameFixture(robot, opened[0]));
        named(opened[0]);
        // BOX[1] is pwd2, so saving somchai's window turns pwd2 to YES for bid 2 and leaves
        // admin's name, password and rights as they were.
        first.checkBox(BOX[1]).click();
        first.button("jButton1").click();
        ok();
        assertThat(TestDb.value("SELECT CONCAT(name, '/', pwd) FROM pwd WHERE bid = 1")).isEqualTo("admin/a1");
        assertThat(TestDb.value(RIGHTS, 1)).isEqualTo(String.join(",", Collections.nCopies(15, "NO")));
        assertThat(TestDb.value(RIGHTS, 2)).isEqualTo("YES,YES,YES,NO,YES,NO,YES,NO,YES,NO,YES,NO,YES,NO,YES");
    }
}

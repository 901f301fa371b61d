/*
 * Checks that hovering a product picture in the picture list of each of the four sale windows
 * opens a ShowDetailGoods window with that product's name, unit, price and stock, and that leaving
 * the list closes it. Setup writes two blank JPEGs named after the product codes H6B1 and H6B2 and
 * inserts those goods; teardown deletes them. hover finds the picture's row by file name, moves
 * the mouse onto it and waits for a detail window that did not exist before. showsRiceAndCloses
 * repeats this for the second picture, waits until no detail window shows, then disposes the sale
 * window before the next one opens.
 */
package NorsaNex;

import static org.assertj.core.api.Assertions.assertThat;

import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JTable;

import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.FrameFixture;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.assertj.swing.timing.Condition;
import org.assertj.swing.timing.Pause;
import org.junit.jupiter.api.Test;

class ShowDetailGoodsTest extends GuiTest {

    /** The picture folder as the sale windows name it; relative, so it lies in the project dir here. */
    private static final File FOLDER = new File("d://GoodsPicture");
    /**
     * Each file is named after the code of one product inserted below, and the test expects
     * H6B2.jpg to show the product H6B2.
     */
    private static final File[] PICTURES = {new File(FOLDER, "H6B1.jpg"), new File(FOLDER, "H6B2.jpg")};

    @BeforeEach
    void goodsWithPictures() throws Exception {
        FOLDER.mkdirs();
        for (File f : PICTURES) {
            // A blank 40×40 image is written for each file; the test checks only the product
            // details shown, not the picture.
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", f);
        }
        TestDb.exec("INSERT INTO code (code, name, unit, pricesale, total) VALUES "
                + "('H6B1', 'สบู่', 'ก้อน', 25, 10), ('H6B2', 'Rice', 'bag', 1250, 4)");
    }

    @AfterEach
    void removePictures() {
        for (File f : PICTURES) {
            f.delete();
        }
        // Only when no other pictures are left in them.
        FOLDER.delete();
        // The parent is the "d:" part of the path, and File.delete removes a directory only when
        // it is empty, so folders that still hold other files stay in place.
        FOLDER.getParentFile().delete();
    }

    /** Moves the mouse onto the picture of that file and returns the detail window it opens. */
    private FrameFixture hover(FrameFixture w, String list, String file) {
        JTable pictures = field(w.target(), list);
        // On the event thread, finds the row whose column 1 holds the file name and scrolls its
        // column-0 cell into view; a missing file fails the test.
        Rectangle cell = GuiActionRunner.execute(() -> {
            for (int i = 0; i < pictures.getRowCount(); i++) {
                if (file.equals(pictures.getValueAt(i, 1))) {
                    pictures.scrollRectToVisible(pictures.getCellRect(i, 0, true));
                    return pictures.getCellRect(i, 0, true);
                }
            }
            throw new AssertionError(file + " is not in the picture list");
        });
        // Frames that exist before the hover are recorded so that an older detail window is not
        // taken for the new one.
        List<Frame> before = GuiActionRunner.execute(() -> Arrays.asList(Frame.getFrames()));
        robot.moveMouse(pictures, new Point(cell.x + cell.width / 2, cell.y + cell.height / 2));
        // The window of the picture hovered before may still show for a moment: wait for a new one.
        FrameFixture detail = WindowFinder.findFrame(new GenericTypeMatcher<ShowDetailGoods>(ShowDetailGoods.class, true) {
            @Override
            protected boolean isMatching(ShowDetailGoods f) {
                return !before.contains(f);
            }
        }).withTimeout(10, TimeUnit.SECONDS).using(robot);
        named(detail.target());
        return detail;
    }

    private static long detailsShowing() {
        // Counts only detail windows still on screen, so hidden or disposed ones don't count.
        return GuiActionRunner.execute(() -> Arrays.stream(Frame.getFrames())
                .filter(f -> f instanceof ShowDetailGoods && f.isShowing()).count());
    }

    private static void requireGoods(FrameFixture detail, String name, String unit, String price, String stock) {
        detail.label("jLabel6").requireText(name);
        detail.label("jLabel7").requireText(unit);
        detail.label("jLabel8").requireText(price);
        detail.label("jLabel9").requireText(stock);
    }

    /** Hovers the second picture, checks its product, and leaves the list, which closes the window. */
    private void showsRiceAndCloses(FrameFixture sale, String list) {
        // The price 1250 and the stock 4 are shown with a thousands separator and two decimals.
        requireGoods(hover(sale, list, "H6B2.jpg"), "Rice", "bag", "1,250.00", "4.00");
        assertThat(detailsShowing()).isEqualTo(1);
        // Moving onto the goods field leaves the picture list; the window may close a moment
        // later, so the check polls for up to 10 seconds.
        robot.moveMouse(sale.textBox("jTextField5").target());
        Pause.pause(new Condition("details closed") {
            @Override
            public boolean test() {
                return detailsShowing() == 0;
            }
        }, 10000);
        // Disposes the sale window on the event thread before the caller starts the next window.
        GuiActionRunner.execute(() -> sale.target().dispose());
    }

    @Test
    void hoveringAPictureShowsThatProductInEachSaleWindow() {
        SaleCash.main(new String[0]);
        FrameFixture cash = frame(SaleCash.class);
        // Only the cash window checks the first picture; each window then goes through the second
        // picture and its closing.
        requireGoods(hover(cash, "jTable2", "H6B1.jpg"), "สบู่", "ก้อน", "25.00", "10.00");
        showsRiceAndCloses(cash, "jTable2");
        SaleDebit.main(new String[0]);
        showsRiceAndCloses(frame(SaleDebit.class), "jTable2");
        EditSaleCash.main(new String[0]);
        // The two edit windows keep their picture list in jTable3, the sale windows in jTable2.
        showsRiceAndCloses(frame(EditSaleCash.class), "jTable3");
        EditSaleDebit.main(new String[0]);
        showsRiceAndCloses(frame(EditSaleDebit.class), "jTable3");
    }
}

package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.OraltrainTest.app;
import static com.zalrino.synstudy.english.function.OraltrainTest.loginWithBook;
import static com.zalrino.synstudy.english.function.OraltrainTest.navigate;
import static com.zalrino.synstudy.english.function.OraltrainTest.nextStarted;
import static com.zalrino.synstudy.english.function.OraltrainTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.pointread.PointreadPageViewGroup;
import com.zalrino.synstudy.english.function.pointread.PointreadPageWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import testsupport.Finger;
import testsupport.Screen;
import testsupport.StandIn;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointreadTest {
    /** The e-book module as the main list unpacks it (main/<PageId>/...). */
    private static final String MODULE = new File("stubs/server/data/files/englisha/ebook/80001").getAbsolutePath() + "/";

    @Test
    public void ebookShowsFreePagesThenThePurchasePrompt() {
        loginWithBook("student01");
        // The play button bobs for ever (from the screen's setup on); frames come only when the clock is moved, so
        // the setup's and the waits' idling can end.
        ShadowChoreographer.setPaused(true);
        try {
            Activity book = start(navigate(ARouter.getInstance().build("/pointread/PointreadMainActivity")
                    .withString("module_resource_url", MODULE).withInt("select_start_index", 0)
                    .withInt("select_secondary_index", 0).withInt("freetype", 2).withInt("freenum", 1)
                    .withBoolean("access", false).withString("ModuleID", "101").withString("ModuleName", "课文点读")
                    .withString("ModelID", "12").withBoolean("neadload", false).withString("SelfLearnStarState", "0")));
            PointreadPageWidget pages = book.findViewById(R.id.rvp_reading_page);
            Wait.until("page shown", () -> pages.getCurrentView() != null && pages.getCurrentView().isLaidOut());
            assertEquals(0, pages.getCurrentPosition());
            // The page strip and the contents start hidden: a tap on the page shows the strip, the contents button
            // the contents (a frame lays them out).
            View strip = book.findViewById(R.id.catalogue_img);
            View contents = book.findViewById(R.id.catalogue_list);
            assertFalse(strip.isShown() || contents.isShown());
            tap(pages);
            Finger.tap(book.findViewById(R.id.img_btn));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertTrue(strip.isShown() && contents.isShown());
            // The header, the page strip's and the contents' buttons and the translation switch lie apart.
            Screen.of(book).assertReadable(book.findViewById(R.id.tv_title), book.findViewById(R.id.view_list),
                    book.findViewById(R.id.view_list1), book.findViewById(R.id.tv_close), book.findViewById(R.id.btn_notic),
                    book.findViewById(R.id.mTogBtn));
            assertEquals("收起目录", ((TextView) book.findViewById(R.id.btn_notic)).getText().toString());
            assertEquals("翻译：关", ((TextView) book.findViewById(R.id.mTogBtn)).getText().toString());
            swipeLeft(pages);
            assertNotNull("purchase prompt", nextStarted("purchase"));
            assertEquals(0, pages.getCurrentPosition());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    /** Page and sentence ("p2s1") on show each time a sentence's decrypted recording is handed to a player. */
    private final List<String> played = new ArrayList<>();

    @After
    public void unpaid() {
        StandInServer.setPaid("20001", "80001", false);
        ShadowChoreographer.setPaused(false);
    }

    private Activity openBoughtBook() throws Exception {
        return openBoughtBook(MODULE);
    }

    /** A bought book, opened as the main list opens it; the course screen kept the book's key when it was chosen. */
    private Activity openBoughtBook(String module) throws Exception {
        StandIn.ensureStarted();
        StandInServer.setPaid("20001", "80001", true);
        String key = EnglishBRoutes.ask("GetBookSecretKey", EnglishBRoutes.info("bookId", "80001", "UserID", "20001"))
                .getAsJsonObject().get("secretKey").getAsString();
        EnglishBRoutes.loginWithBook("student01", key);
        ShadowChoreographer.setPaused(true);
        Activity book = start(navigate(ARouter.getInstance().build("/pointread/PointreadMainActivity")
                .withString("module_resource_url", module).withInt("select_start_index", 0)
                .withInt("select_secondary_index", 0).withInt("freetype", 2).withInt("freenum", 1)
                .withBoolean("access", true).withString("ModuleID", "101").withString("ModuleName", "课文点读")
                .withString("ModelID", "12").withBoolean("neadload", false).withString("SelfLearnStarState", "0")));
        PointreadPageWidget pages = book.findViewById(R.id.rvp_reading_page);
        Wait.until("page shown", () -> pages.getCurrentView() != null && pages.getCurrentView().isLaidOut());
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (DataSource.toDataSource("MediaDataSource").equals(source)) {
                played.add("p" + (pages.getCurrentPosition() + 2) + "s" + page(pages).getPlayIndex());
            }
            return new ShadowMediaPlayer.MediaInfo(300, 0);
        });
        return book;
    }

    private static PointreadPageViewGroup page(PointreadPageWidget pages) {
        return pages.getCurrentView().findViewById(R.id.pvg_item_reading_page);
    }

    @Test
    public void tappingASentencePlaysItAndShowsItsTranslation() throws Exception {
        Activity book = openBoughtBook();
        PointreadPageWidget pages = book.findViewById(R.id.rvp_reading_page);
        Finger.tap(book.findViewById(R.id.mTogBtn));
        assertTrue(((ToggleButton) book.findViewById(R.id.mTogBtn)).isChecked());
        Finger.tap(page(pages).getChildAt(1));
        TextView translation = book.findViewById(R.id.tv_diandu_translate);
        assertEquals(View.VISIBLE, translation.getVisibility());
        assertEquals("你好！我是萨拉。", translation.getText().toString());
        Wait.until("sentence played", () -> played.size() == 1);
        // Without a mode the sentence plays once and nothing follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList("p2s1"), played);
    }

    @Test
    public void continuousReadPlaysEverySentenceTurningPagesToTheBooksEnd() throws Exception {
        Activity book = openBoughtBook();
        PointreadPageWidget pages = book.findViewById(R.id.rvp_reading_page);
        View continuous = book.findViewById(R.id.imgview_zc);
        Finger.tap(continuous);
        Wait.until("continuous read chosen", continuous::isSelected);
        View play = book.findViewById(R.id.img_px);
        Finger.tap(play);
        Wait.until("book read to its end", () -> played.size() == 4 && !play.isSelected());
        assertEquals(Arrays.asList("p2s0", "p2s1", "p3s0", "p3s1"), played);
        assertEquals(1, pages.getCurrentPosition());
    }

    @Test
    public void repeatPlaysFromTheStartSentenceToTheEndSentenceOverAndOver() throws Exception {
        Activity book = openBoughtBook();
        PointreadPageWidget pages = book.findViewById(R.id.rvp_reading_page);
        Finger.tap(book.findViewById(R.id.imgview_fd));
        TextView notice = book.findViewById(R.id.tv_notic);
        Wait.until("asks for the start sentence", () -> "请选择开始句".contentEquals(notice.getText()));
        Finger.tap(page(pages).getChildAt(1));
        assertEquals("请选择结束句", notice.getText().toString());
        assertEquals(0, played.size());
        // The start sentence is marked with the start icon (its placeholder: an amber square of 24 px).
        assertTrue(pixels(page(pages), START_ICON) > 24 * 24 / 2);
        swipeLeft(pages);
        Wait.until("next page", () -> pages.getCurrentPosition() == 1);
        Finger.tap(page(pages).getChildAt(0));
        assertTrue(pixels(page(pages), END_ICON) > 24 * 24 / 2);
        assertEquals(0, pixels(page(pages), START_ICON));
        // A is page 2's second sentence, B page 3's first: playing goes back to A, on to B, then back to A.
        Wait.until("A to B, then A again", () -> played.size() >= 3);
        assertEquals(Arrays.asList("p2s1", "p3s0", "p2s1"), played.subList(0, 3));
        // The mode panel opened and closed again: with A and B chosen the tip is hidden with its panel, and the
        // e-book shows no "null" anywhere.
        View modes = book.findViewById(R.id.img_pz);
        Finger.tap(modes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Finger.tap(modes);
        View backdrop = book.findViewById(R.id.view_bg);
        Wait.until("the mode panel closed", () -> backdrop.getVisibility() == View.GONE);
        assertFalse(notice.isShown());
        Screen.of(book).assertReadable(book.findViewById(R.id.tv_title));
        for (TextView shown : EnglishBRoutes.views(book.getWindow().getDecorView(), TextView.class)) {
            assertFalse("null".contentEquals(shown.getText()) && shown.isShown());
        }
    }

    /** A bought page shows its picture: the decrypted page image (its sentences' blue boxes on cream) fills the page. */
    @Test
    public void aBoughtPageShowsItsPicture() throws Exception {
        // The book unpacked afresh: the app keeps each file's source, with the key it was first asked with (none while
        // the book was not bought), for as long as it runs, and the test process runs on.
        Path module = Files.createTempDirectory(app().getFilesDir().toPath(), "ebook");
        try (Stream<Path> files = Files.walk(Paths.get(MODULE))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, module.resolve(Paths.get(MODULE).relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Activity book = openBoughtBook(module + "/");
        PointreadPageWidget pages = book.findViewById(R.id.rvp_reading_page);
        View picture = pages.getCurrentView().findViewById(R.id.sdv_item_reading_page);
        // The page image fades in as it arrives; a third of the image is the blue of its sentences' boxes.
        Wait.until("the page's picture", () -> picture.getHeight() > 0
                && pixels(picture, 0xFF90CAF8) > picture.getWidth() * picture.getHeight() / 5);
    }

    /** The colours of the repeat's start and end icons (pointread_icon_fudu_start_position / _end_position). */
    private static final int START_ICON = 0xFFFFB300;
    private static final int END_ICON = 0xFF8E24AA;

    /** How many of the view's drawn pixels show the given colour (give or take a JPEG's error). */
    private static int pixels(View view, int colour) {
        Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shown));
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        int near = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) == 255 && Math.abs(Color.red(pixel) - Color.red(colour)) < 12
                    && Math.abs(Color.green(pixel) - Color.green(colour)) < 12
                    && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 12) {
                near++;
            }
        }
        return near;
    }

    @Test
    public void walkmanNeedsTheBooksKey() {
        loginWithBook("student01");
        openWalkman();
        Wait.until("refusal", () -> "密钥加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Activity openWalkman() {
        return start(navigate(ARouter.getInstance().build("/walkman/WalkmanMain")
                .withInt("initStairIndex", 0).withInt("initSecondaryIndex", 0).withString("currCourseId", "80001")
                .withString("ModuleID", "102").withString("ModuleName", "随身听").withString("ModelID", "19")
                .withInt("freetype", 1).withInt("freenum", 1).withBoolean("access", false)
                .withBoolean("isFromMain", true).withString("mFirstCatalogID", "8000101")
                .withString("mSecondCatalogID", "").withString("SelfLearnStarState", "0")));
    }

    /** A tap on the page where no sentence lies. */
    private static void tap(PointreadPageWidget view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 2, 2, 0));
    }

    private static void swipeLeft(PointreadPageWidget view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}

/*
 * Robolectric tests that open the primary Chinese and maths modules the way the catalogue screen
 * does and check what the drawn screens show and how they answer taps. Each test first calls
 * studentWithBook, which logs in, reports a connected Wi-Fi network and picks the subject's first
 * book. Then tapModule builds catalogue and module entries from JSON and calls
 * MainlistUtils.goToModule, and start takes the activity intent that was launched and builds that
 * activity. Most checks wait through Wait.until, find views by text or id, tap through Finger, or
 * count pixels in bitmaps drawn from the window. ShadowMediaPlayer providers and create listeners
 * set in a test fix media lengths and expose the players, and the default time zone and the paused
 * Choreographer are set back in finally blocks.
 */
package com.zalrino.synstudy.primary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.king.sysclearning.platform.course.CourseMainActivity;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistUtils;
import com.king.sysclearning.paypkg.oldpay.OldpayMainActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.BookReadMainActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.BookVideoListActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.BookVideoPlayActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.NewWordCardMainActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteMainActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateMainActivity;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.ExerciseMainActivity;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.ExerciseQuestionActivity;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.MicroclassListActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import testsupport.Finger;
import testsupport.Microphone;
import testsupport.Screen;
import testsupport.Session;
import testsupport.Wait;

/**
 * Primary Chinese and maths: each module opened from the catalogue's MainlistUtils.goToModule. The screens
 * are drawn (NATIVE graphics), so what is checked is what a pupil sees, and taps go where a finger can.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrimaryTest {

    /**
     * The Robolectric application of the running test: its shadow keeps the queue of started
     * activity intents and the granted permissions, and it hands out system services such as
     * ConnectivityManager.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the student in and chooses the book of this subject (course classify 1 Chinese, 2 maths) on the course screen. */
    private static void studentWithBook(String classify) {
        // The login comes before anything else, so the course screen and every later module call
        // run as this user.
        Session.loginAs("student01", "123456");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected Wi-Fi network as active. The video tests count on this to keep the
        // mobile-data prompt hidden; tests that want to be offline or on mobile data replace it
        // after this call returns.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Navigation starts from the activity the module service reports as current. It only
        // records an intent in the shadow application, and start then builds the course screen
        // from that intent.
        ARouter.getInstance().build("/course/CourseMainActivity").withString("mClassifyID", classify).navigation(current());
        CourseMainActivity course = start(CourseMainActivity.class);
        RecyclerView books = course.findViewById(com.king.sysclearning.R.id.recyclerView);
        // Both conditions are needed: the first holder exists only once the adapter has bound row
        // 0, and a pending layout would leave the item without its final bounds, so the tap could
        // miss it.
        Wait.until("the books laid out", () -> books.findViewHolderForAdapterPosition(0) != null && !books.isLayoutRequested());
        // Taps the default-item view inside the first book row, which picks that book.
        Finger.tap(books.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.king.sysclearning.R.id.course_main_activity_item_default));
        // The course screen finishing shows the choice was taken; the module calls that follow
        // depend on a chosen book.
        Wait.until("the book chosen", course::isFinishing);
    }

    /** The book's catalogue as the course list holds it (the stand-in server's books.json). */
    private static JsonArray catalogues(String bookId) {
        // The path is relative to the working directory, so the tests have to run from the
        // directory that holds stubs/.
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/data/books.json"), StandardCharsets.UTF_8)) {
            // The top level must be a JSON array of books. Entries that are not objects are
            // skipped instead of failing.
            for (JsonElement book : new JsonParser().parse(in).getAsJsonArray()) {
                if (book.isJsonObject() && bookId.equals(book.getAsJsonObject().get("MarketBookID").getAsString())) {
                    // The first book whose MarketBookID equals the given id wins, and its Catalogs
                    // array is returned as parsed. tapModule turns it back into a string for
                    // goToModule.
                    return book.getAsJsonObject().getAsJsonArray("Catalogs");
                }
            }
        } catch (IOException e) {
            // A read failure becomes an AssertionError, so the test fails on it like any other
            // check instead of declaring IOException.
            throw new AssertionError(e);
        }
        // Reached only when no book in the file has this id, for example a catalogue id whose
        // first five characters name no book.
        throw new AssertionError("no book " + bookId);
    }

    /** Taps the module as the catalogue screen does, and starts the screen the app opens. */
    private static <T extends Activity> T goToModule(String catalogueId, String catalogueName, String moduleId,
            String modelId, Class<T> expected) {
        // The tap only queues an intent, and start then waits for the one aimed at the expected
        // class and builds it. The test fails if the app launches a different screen.
        tapModule(catalogueId, catalogueName, moduleId, modelId);
        return start(expected);
    }

    /** Taps the module as the catalogue screen does. */
    private static void tapModule(String catalogueId, String catalogueName, String moduleId, String modelId) {
        Gson gson = new Gson();
        // The catalogue ids nest by prefix. For "80101011" the parent catalogue is its first seven
        // characters, "8010101", and the book is its first five, "80101". The name is copied into
        // the JSON unescaped.
        MainlistCatalogueMODInfor catalogue = gson.fromJson("{\"MarketBookCatalogID\":\"" + catalogueId
                + "\",\"MarketBookCatalogName\":\"" + catalogueName + "\",\"ParentCatalogID\":\""
                + catalogueId.substring(0, 7) + "\"}", MainlistCatalogueMODInfor.class);
        // The whole catalogue list of the book is passed as a JSON string, as the catalogue screen
        // holds it.
        String catalogueJson = catalogues(catalogueId.substring(0, 5)).toString();
        // Every module built here has FreeType 2 and FreeNum 2. The e-book test's two free pages
        // depend on that FreeNum.
        MainlistModuleMODInfo module = gson.fromJson("{\"ModuleID\":\"" + moduleId + "\",\"ModelID\":\"" + modelId
                + "\",\"FreeType\":2,\"FreeNum\":2}", MainlistModuleMODInfo.class);
        // Empties the queue of started activities, so assertStarted can only match an intent this
        // tap starts and not one left from an earlier screen of the same class.
        shadowOf(app()).clearNextStartedActivities();
        // The two empty strings and the false flag are passed as they stand for every module.
        MainlistUtils.goToModule(catalogueJson, catalogue, "", "", module, false);
    }

    /** Module 33: the unit's animations are listed; a tap plays the video. */
    @Test
    public void bookVideosAreListedAndPlay() {
        studentWithBook("1");
        // Every data source reports a 60 s length with no preparation delay. It is set before the
        // player is created, so the video prepares and starts straight away.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        // Module 201 with model 33 in lesson catalogue 80101011 opens the video list.
        BookVideoListActivity list = goToModule("80101011", "1 天地人", "201", "33", BookVideoListActivity.class);
        RecyclerView videos = list.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookvideoListRecycler);
        // Waits for at least one row to be attached before tapping the first.
        Wait.until("the videos", () -> videos.getChildCount() > 0);
        // Taps the first row, which starts the player screen.
        Finger.tap(videos.getChildAt(0));
        BookVideoPlayActivity player = start(BookVideoPlayActivity.class);
        com.kk.taurus.playerbase.widget.BaseVideoView video =
                player.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookVideoPlayerview);
        // The video has to be playing before pausing can be checked.
        playing(video);
        // on Wi-Fi the mobile-data prompt and its button stay hidden
        assertEquals(View.GONE, player.findViewById(com.zalrino.synstudy.primary.chinese.R.id.videoNetLay).getVisibility());
        // the controller's pause control pauses the video and shows its paused state
        View pause = player.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookvideo_controller_image_view_play_state);
        // The back icon is checked for reach while the controller is showing, just before the
        // pause control is tapped.
        Finger.assertReachable(player.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookvideo_controller_image_view_back_icon));
        Finger.tap(pause);
        Wait.until("the video paused", () -> !video.isPlaying());
        // Read only after playback has stopped, so the selected state belongs to the pause and not
        // to the earlier playing state.
        assertTrue(pause.isSelected());
    }

    /** Module 33: the video dragged on with its seek bar plays on, and a tap on it still hides and shows its controls. */
    @Test
    public void bookVideoControlsAnswerTapsAfterASeek() {
        studentWithBook("1");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        BookVideoListActivity list = goToModule("80101011", "1 天地人", "201", "33", BookVideoListActivity.class);
        RecyclerView videos = list.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookvideoListRecycler);
        Wait.until("the videos", () -> videos.getChildCount() > 0);
        Finger.tap(videos.getChildAt(0));
        BookVideoPlayActivity player = start(BookVideoPlayActivity.class);
        com.kk.taurus.playerbase.widget.BaseVideoView video =
                player.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookVideoPlayerview);
        playing(video);
        android.widget.SeekBar bar = player.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookvideo_controller_seek_bar);
        // A max above zero shows the bar has taken the video's length, and being laid out gives it
        // the width and height the touch coordinates below are taken from.
        Wait.until("the bar set to the video's length", () -> bar.getMax() > 0 && bar.isLaidOut());
        Finger.assertReachable(bar);
        // All three events share one down time, and their event times step 50 ms apart, so they
        // form one short drag.
        long now = android.os.SystemClock.uptimeMillis();
        int y = bar.getHeight() / 2;
        // The drag starts one pixel inside the left padding, at the start of the track and at the
        // bar's vertical centre.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + 1, y, 0));
        // The drag ends at the middle of the view. With a 60 s video the middle of the track is
        // about 30000 ms, and the check below asks only for 20000 or more, which leaves room for
        // the paddings and rounding.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 2, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.getWidth() / 2, y, 0));
        // The position and the playing state are read together, so a seek that left the video
        // paused fails here.
        Wait.until("the video on at the middle", () -> video.getCurrentPosition() >= 20000 && video.isPlaying());
        View controls = player.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookvideo_controller_bottom_container);
        // The controls' state before the tap is kept, because a tap may either show or hide them.
        int before = controls.getVisibility();
        long tap = android.os.SystemClock.uptimeMillis();
        // Down and up 50 ms apart at the centre of the video view make a single tap, sent straight
        // to the view.
        video.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, video.getWidth() / 2, video.getHeight() / 2, 0));
        video.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, video.getWidth() / 2, video.getHeight() / 2, 0));
        // Any change from the earlier visibility passes, from shown to hidden or the other way.
        Wait.until("the tap answered", () -> controls.getVisibility() != before);
    }

    /** Waits for the video view to play. */
    private static void playing(com.kk.taurus.playerbase.widget.BaseVideoView video) {
        // A wrong id fails here as a plain assertion, instead of as a NullPointerException inside
        // the waiting lambda.
        assertNotNull(video);
        Wait.until("the video playing", video::isPlaying);
    }

    /** Modules 34 and 35: the lesson's character cards, then its pinyin cards. */
    @Test
    public void characterCardsAndPinyinAreShown() {
        studentWithBook("1");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        // Module 202 with model 34 in lesson 1 opens the character cards.
        NewWordCardMainActivity cards = goToModule("80101011", "1 天地人", "202", "34", NewWordCardMainActivity.class);
        // Waits for this heading text before the card list is used.
        shown(cards, "我会写");
        // shown returns the view holding the character, and the tap on it opens its detail card.
        Finger.tap(shown(cards, "天"));
        Activity card = start(com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.NewWordCardDetailActivity.class);
        // The stroke label appearing shows the card's data has been bound.
        shown(card, "笔画：");
        // the card's words all on the screen, under its character box
        Screen.of(card).assertReadable(text(card, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_detail_wz_txt),
                text(card, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_detail_bh),
                text(card, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_detail_bushou),
                text(card, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_detail_jiegou),
                text(card, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_detail_zuoci),
                text(card, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_detail_zaoju));
        // The card's control view has to be within reach of a finger.
        Finger.assertReachable(card.findViewById(com.zalrino.synstudy.primary.chinese.R.id.newwordcard_detail_contral));
        // its word opens the word page, which plays the word and shows its sound button playing
        Finger.tap(text(card, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_detail_zuoci));
        Activity word = start(com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.NewWordCardZcActivity.class);
        android.widget.ImageButton sound = word.findViewById(com.zalrino.synstudy.primary.chinese.R.id.newwordcard_detail_voicebtn);
        // The sound button counts as playing only when its drawable is an AnimationDrawable that
        // is running. A static image, or an animation that has stopped, keeps the wait going.
        Wait.until("the word's sound playing", () -> sound.getDrawable() instanceof android.graphics.drawable.AnimationDrawable
                && ((android.graphics.drawable.AnimationDrawable) sound.getDrawable()).isRunning());
        Finger.assertReachable(sound);
        Screen.of(word).assertReadable(text(word, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_zc_zuoci),
                text(word, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_zc_zaoju));

        // A second module, 203 with model 35 in catalogue 80101021 (lesson 3), opens the same card
        // activity for pinyin.
        NewWordCardMainActivity pinyin = goToModule("80101021", "3 ɑ o e", "203", "35", NewWordCardMainActivity.class);
        // The tapped view is the one whose text contains the letter.
        Finger.tap(shown(pinyin, "ɑ"));
        Activity pinyinCard = start(com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.NewWordCardPyActivity.class);
        View tone = shown(pinyinCard, "ǎ"); // its syllables, set out after the loading marks start
        // the letter, its tone line and its syllables on the screen under the scene video
        Screen.of(pinyinCard).assertReadable(text(pinyinCard, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_pinyin_txt),
                text(pinyinCard, com.zalrino.synstudy.primary.chinese.R.id.newwordcard_pinyin_sd), (TextView) tone);
        // The top button, the card's layout and the syllables view each have to be within reach.
        Finger.assertReachable(pinyinCard.findViewById(com.zalrino.synstudy.primary.chinese.R.id.newwordcard_pinyin_topbtn));
        Finger.assertReachable(pinyinCard.findViewById(com.zalrino.synstudy.primary.chinese.R.id.newwordcard_pinyin_lay));
        Finger.assertReachable(tone);
        // its bar names the card, and its back closes it
        Screen.of(pinyinCard).assertShows(text(pinyinCard, com.zalrino.synstudy.primary.chinese.R.id.pcfunc_toolbar_title), "拼音：ɑ");
        Finger.tap(pinyinCard.findViewById(com.zalrino.synstudy.primary.chinese.R.id.pcfunc_toolbar_back));
        // The back button finishing the activity is the proof that it closes.
        Wait.until("the pinyin card closed", pinyinCard::isFinishing);
    }

    /**
     * findViewById's result is cast to TextView at the caller, so an id of another view type fails
     * with a ClassCastException.
     */
    private static TextView text(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Module 36: the lesson's words to dictate, grouped as the server made them. */
    @Test
    public void wordDictationListsTheWords() {
        studentWithBook("1");
        // Module 204 with model 36 in lesson 1 opens the word dictation list.
        WordDictateMainActivity dictate = goToModule("80101011", "1 天地人", "204", "36", WordDictateMainActivity.class);
        shown(dictate, "我会写");
        // Both the group heading and one of its words have to be shown.
        shown(dictate, "天空");
    }

    /** Module 36: a word whose audio can't be set is skipped with a tap, as a word whose plays are over is. */
    @Test
    public void dictatedWordWhoseAudioFailsIsSkippedWithATap() {
        studentWithBook("1");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1500, 0));
        WordDictateMainActivity dictate = goToModule("80101011", "1 天地人", "204", "36", WordDictateMainActivity.class);
        // The heading's parent row holds that group's check box.
        View write = (View) shown(dictate, "我会写").getParent();
        // Checks the group before pressing start, so the list of words to dictate holds its words.
        Finger.tap(write.findViewById(com.zalrino.synstudy.primary.chinese.R.id.worddictate_item_main_check));
        Finger.tap(dictate.findViewById(com.zalrino.synstudy.primary.chinese.R.id.worddictateItemMainBtn));
        // Only the intent is taken here and the screen is not built yet, so the failing audio can
        // be registered before the screen first plays it.
        Intent words = assertStarted(com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateDetailActivity.class);
        // The "datas" extra is the list of words to dictate, and the first word's audio address is
        // the one made to fail.
        String audio = ((java.util.List<com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.entity.WordDictateInfo>)
                words.getSerializableExtra("datas")).get(0).audioOriginUrl;
        // Registers an IOException for that data source, so any player given this address fails
        // when its source is set.
        org.robolectric.shadows.ShadowMediaPlayer.addException(
                org.robolectric.shadows.util.DataSource.toDataSource(audio), new IOException("unreadable"));
        // Built from the intent only after the exception is registered. Building it earlier would
        // let the first word's audio be set normally.
        Activity detail = Robolectric.buildActivity(
                com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateDetailActivity.class, words).setup().get();
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // as a device does on registering
        View play = detail.findViewById(com.zalrino.synstudy.primary.chinese.R.id.worddictateItemDetailPlay);
        // The play button becoming visible marks the first word as ready, even though its audio
        // failed.
        Wait.until("the first word up", () -> play.getVisibility() == View.VISIBLE);
        // A tap on the play button has to skip the failed word.
        Finger.tap(play);
        android.widget.ProgressBar progress = detail.findViewById(com.zalrino.synstudy.primary.chinese.R.id.worddictateDetailPalyPrg);
        // Progress 2 means the screen has moved on to the second word.
        Wait.until("the second word up", () -> progress.getProgress() == 2);
    }

    /** Module 36's waiting circle: its two groups of dots sit opposite each other, so the drawing is centred. */
    @Test
    public void dictationCircleDrawsItsDotGroupsOpposite() {
        studentWithBook("1");
        // Same route into the dictation list as the test before, without any media setup.
        WordDictateMainActivity dictate = goToModule("80101011", "1 天地人", "204", "36", WordDictateMainActivity.class);
        Finger.tap(((View) shown(dictate, "我会写").getParent()).findViewById(com.zalrino.synstudy.primary.chinese.R.id.worddictate_item_main_check));
        Finger.tap(dictate.findViewById(com.zalrino.synstudy.primary.chinese.R.id.worddictateItemMainBtn));
        // The detail screen shows the waiting circle while it prepares.
        Activity detail = start(com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateDetailActivity.class);
        View circle = detail.findViewById(com.zalrino.synstudy.primary.chinese.R.id.worddictateDetailSplashCicle);
        // A width above zero means the circle has been laid out, so a bitmap of its size can be
        // made.
        Wait.until("the circle laid out", () -> circle.getWidth() > 0);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(circle.getWidth(), circle.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        // Draws only the circle into its own bitmap, so the pixels hold nothing from around it.
        circle.draw(new android.graphics.Canvas(picture));
        // An alpha-weighted centroid: each pixel counts at its centre (col + 0.5, row + 0.5) with
        // its alpha as weight. Two equal dots at (10, 50) and (90, 50) in a 100 by 100 view give x
        // = 50 and y = 50, the centre. A single group, or two groups not opposite each other,
        // pulls the centroid away.
        double x = 0, y = 0, weight = 0;
        for (int row = 0; row < picture.getHeight(); row++) {
            for (int col = 0; col < picture.getWidth(); col++) {
                int alpha = android.graphics.Color.alpha(picture.getPixel(col, row));
                x += alpha * (col + 0.5);
                y += alpha * (row + 0.5);
                weight += alpha;
            }
        }
        // Guards the divisions below: a fully transparent drawing would give zero weight.
        assertTrue("dots drawn", weight > 0);
        // The centroid may be at most 1.5 px from the view's centre on each axis.
        assertEquals(circle.getWidth() / 2.0, x / weight, 1.5);
        assertEquals(circle.getHeight() / 2.0, y / weight, 1.5);
    }

    /** Module 36 opened offline: its no-network page, with no loading spinner left over it. */
    @Test
    public void wordDictationOpenedOfflineLeavesNoSpinner() {
        studentWithBook("1");
        // The network is dropped only after the book is chosen, so the course step still ran
        // online.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WordDictateMainActivity dictate = goToModule("80101011", "1 天地人", "204", "36", WordDictateMainActivity.class);
        // The retry prompt of the no-network page has to be shown.
        shown(dictate, "点击重试");
        // The most recent dialog, the loading one, has to be closed by the time the no-network
        // page shows.
        assertTrue("the spinner gone", !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Module 37: an unbought book opens its free pages (the module's two, both of lesson 1); a lesson past them opens
     * at the first, and turning past them leads to pay.
     */
    @Test
    public void eBookOpensFreePagesAndLeadsToPayBeyondThem() {
        studentWithBook("1");
        // Lesson 2 (catalogue 80101012) lies past the free pages. Its title still names lesson 1,
        // because the book opens at the first free page.
        BookReadMainActivity beyond = goToModule("80101012", "2 金木水火土", "205", "37", BookReadMainActivity.class);
        titled(beyond, "1 天地人");
        // Opening lesson 1 itself starts on its first free page.
        BookReadMainActivity read = goToModule("80101011", "1 天地人", "205", "37", BookReadMainActivity.class);
        titled(read, "1 天地人");
        View pages = read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_main_pageWidget);
        // Both swipes go to the same page widget. Each swipe ends by draining the main looper, so
        // the page turn has happened before the next one.
        swipeLeft(pages); // the last free page
        swipeLeft(pages);
        // Turning past the second free page launches the pay screen.
        assertStarted(OldpayMainActivity.class);
    }

    /** Module 37, point-read: a tap on a sentence of the page plays its audio (the page's pieces from GetPrimaryChineseEBook). */
    @Test
    public void eBookSentenceTappedPlaysItsAudio() throws Exception {
        studentWithBook("1");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1500, 0));
        BookReadMainActivity read = goToModule("80101011", "1 天地人", "205", "37", BookReadMainActivity.class);
        titled(read, "1 天地人");
        com.zalrino.synstudy.primary.chinese.pcfunc.bookread.BookReadPageWidget pages =
                read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_main_pageWidget);
        // The widget's current view exists only once the first page has been made.
        Wait.until("the page", () -> pages.getCurrentView() != null);
        ViewGroup points = pages.getCurrentView().findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_main_pagePoints);
        // the start and end markers come first, then one view per sentence of the page
        Wait.until("the page's sentences", () -> points.getChildCount() == 4);
        // The piece control is a singleton, so the page view and this test see the same list of
        // sentences and the same playing state.
        com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookReadPieceControl control =
                com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookReadPieceControl.getInstance();
        // The second piece of the list holds the second sentence as the server sent it.
        assertEquals("第2页第二句。", control.mBookReadInfoList.get(1).original);
        // Child 3 is the second sentence, because children 0 and 1 are the start and end markers.
        Finger.tap(points.getChildAt(3));
        // The player is a private field and is read by reflection on every poll, because it may be
        // made only after the tap.
        java.lang.reflect.Field player = control.getClass().getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        Wait.until("the sentence playing", () -> player.get(control) != null
                && ((com.cylafen.zalrino.media.MediaPlayer) player.get(control)).isPlaying());
        // The index counts sentences only, so the tapped child 3, minus the two markers, is index
        // 1.
        assertEquals(1, control.currPlayIndex);
        assertTrue(control.isPlayling);
    }

    /**
     * Module 37, 复读: the sentences tapped first and last are framed by the start and end markers, and the range plays
     * over and over; leaving the mode clears the markers.
     */
    @Test
    public void eBookRangePickedIsMarkedAndPlaysOverAndOver() throws Exception {
        studentWithBook("1");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1500, 0));
        BookReadMainActivity read = goToModule("80101011", "1 天地人", "205", "37", BookReadMainActivity.class);
        titled(read, "1 天地人");
        com.zalrino.synstudy.primary.chinese.pcfunc.bookread.BookReadPageWidget pages =
                read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_main_pageWidget);
        Wait.until("the page", () -> pages.getCurrentView() != null);
        ViewGroup points = pages.getCurrentView().findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_main_pagePoints);
        Wait.until("the page's sentences", () -> points.getChildCount() == 4);
        // The type button opens the mode menu, and the third child of the menus is the range mode.
        View typeButton = read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_bottommenu_typeBtn);
        View range = ((ViewGroup) read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_bottommenu_menus)).getChildAt(2);
        TextView hint = read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_bottommenu_toast);
        Finger.tap(typeButton);
        // A visible rectangle on the screen shows the mode menu has opened and the range entry can
        // be tapped.
        Wait.until("the modes shown", () -> range.getGlobalVisibleRect(new android.graphics.Rect()));
        Finger.tap(range);
        // The hint has to be shown and ask for the start sentence before a sentence is tapped.
        Wait.until("the start sentence asked for", () -> hint.isShown() && "请选择开始句".equals(hint.getText().toString()));
        // Child 2 is the first sentence, tapped as the range's start. Child 3, tapped next, is its
        // end.
        Finger.tap(points.getChildAt(2));
        Wait.until("the end sentence asked for", () -> "请选择结束句".equals(hint.getText().toString()));
        Finger.tap(points.getChildAt(3));
        // Marker i (0 the start marker, 1 the end marker) has to frame sentence 2 + i: the same
        // left and bottom edges, and a second child of the sentence's exact size. No pending
        // layout is allowed, so the bounds compared are the final ones.
        for (int i = 0; i < 2; i++) {
            ViewGroup marker = (ViewGroup) points.getChildAt(i);
            View sentence = points.getChildAt(2 + i);
            Wait.until("marker " + i + " framing its sentence", () -> marker.isShown() && !marker.isLayoutRequested()
                    && marker.getLeft() == sentence.getLeft() && marker.getBottom() == sentence.getBottom()
                    && marker.getChildAt(1).getWidth() == sentence.getWidth()
                    && marker.getChildAt(1).getHeight() == sentence.getHeight());
        }
        com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookReadPieceControl control =
                com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic.BookReadPieceControl.getInstance();
        java.lang.reflect.Field player = control.getClass().getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        // The range covers sentences 0 and 1. Seeing 0 again after 1 proves the range starts over
        // once its end has played.
        for (int index : new int[] {0, 1, 0}) {
            Wait.until("sentence " + index + " of the range playing", () -> control.currPlayIndex == index
                    && player.get(control) != null && ((com.cylafen.zalrino.media.MediaPlayer) player.get(control)).isPlaying());
        }
        // Opening the menu and tapping the range mode a second time leaves the mode.
        Finger.tap(typeButton);
        Wait.until("the modes shown again", () -> range.getGlobalVisibleRect(new android.graphics.Rect()));
        Finger.tap(range);
        // Leaving the mode has to hide both markers, children 0 and 1.
        Wait.until("the markers gone", () -> !points.getChildAt(0).isShown() && !points.getChildAt(1).isShown());
    }

    /** Module 37 for a book without e-book pages: the screen says so once and closes, and asks for the pages no more. */
    @Test
    public void eBookWithoutPagesSaysSoOnceAndCloses() {
        // A maths book is chosen, and its lesson 1 has no e-book pages.
        studentWithBook("2");
        // Resets the toast record, so the count checked at the end covers this screen only.
        org.robolectric.shadows.ShadowToast.reset();
        BookReadMainActivity read = goToModule("80201011", "1 数一数", "205", "37", BookReadMainActivity.class);
        // The screen finishes on its own when the book has no pages.
        Wait.until("the screen closed", read::isFinishing);
        Wait.until("its notice", () -> "暂无内容".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A further 2 s of clock time has to pass with no second notice. Exactly one toast then
        // shows the pages were asked for and refused only once.
        long closed = android.os.SystemClock.uptimeMillis();
        Wait.until("two seconds on", () -> android.os.SystemClock.uptimeMillis() - closed >= 2000);
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    /** Module 37: the play bar's buttons bob while the screen shows, and keep still once it is closed. */
    @Test
    public void eBookClosedStopsItsButtonsBobbing() {
        studentWithBook("1");
        // Only the tap is made here, without start, because the screen must be built under a
        // paused Choreographer and its controller kept to run it down later.
        tapModule("80101011", "1 天地人", "205", "37");
        // Frames come only when the clock is moved, so the bobbing (which Robolectric plays twice only, 4 s) is still
        // on when the screen closes.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            org.robolectric.android.controller.ActivityController<BookReadMainActivity> screen =
                    Robolectric.buildActivity(BookReadMainActivity.class, assertStarted(BookReadMainActivity.class)).setup();
            View play = screen.get().findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_bottommenu_playBtn);
            // Any change of the vertical offset from its first value counts as the bobbing having
            // begun.
            float shown = play.getTranslationY();
            Wait.until("the play button bobbing", () -> play.getTranslationY() != shown);
            // Runs the screen through pause, stop and destroy, as closing it does.
            screen.pause().stop().destroy();
            float closedAt = play.getTranslationY();
            long closed = android.os.SystemClock.uptimeMillis();
            // A one-element array, because the lambda can only capture effectively final locals
            // but must record a move seen on any poll.
            boolean[] moved = {false};
            // Each poll records whether the button has left the place it held at closing. The wait
            // ends after 1000 ms of clock time.
            Wait.until("a second on", () -> {
                moved[0] |= play.getTranslationY() != closedAt;
                return android.os.SystemClock.uptimeMillis() - closed >= 1000;
            });
            assertTrue("the play button still bobbing", !moved[0]);
        } finally {
            // Unpauses the Choreographer even when a check fails, so later tests get frames again.
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    /** The e-book's title bar names this lesson, on the screen. */
    private static void titled(BookReadMainActivity read, String lesson) {
        TextView title = read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_toolbar_title);
        // Waits for the exact title text first, so the drawn check below does not run while the
        // title is still being set.
        Wait.until("the title " + lesson, () -> lesson.equals(title.getText().toString()));
        Screen.of(read).assertShows(title, lesson);
    }

    private static void swipeLeft(View view) {
        // A 200 px leftward drag at y 100, from x 250 to 50, with events 10 ms apart. The gesture
        // is quick enough to turn a page.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 100, 0));
        // Drains the main looper, so the page turn and anything it starts, such as the pay screen,
        // are done when the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Module 76: the unit's lessons to read aloud and recite; the lesson plays, and a playing error says so. */
    @Test
    public void readReciteListsTheLessons() {
        studentWithBook("1");
        // The reading screens need the audio recording permission, so it is granted before the
        // module opens.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        // The error comes once lesson 1 is seen playing, not at a clock offset: each progress tick redraws the page,
        // and each frame moves the clock on, so an error at 500 ms could move the page to lesson 2 between two looks.
        org.robolectric.shadows.ShadowMediaPlayer[] player = new org.robolectric.shadows.ShadowMediaPlayer[1];
        // Each new player's shadow replaces the one held before, so player[0] is always the most
        // recently created player.
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        org.robolectric.shadows.ShadowToast.reset();
        ReadreciteMainActivity main = goToModule("80101011", "1 天地人", "206", "76", ReadreciteMainActivity.class);
        shown(main, "天地人");
        // Waits for real playback, not just a created player, before raising the error, so the
        // error reaches the lesson that is playing.
        Wait.until("the lesson playing", () -> player[0] != null && player[0].isReallyPlaying());
        // Raises MEDIA_ERROR_UNKNOWN on that player through its error listener.
        player[0].invokeErrorListener(android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // The error has to end up as a toast with this exact text.
        Wait.until("the playing error's toast", () -> "音频播放出错，请稍后重试".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Module 76 in a time zone half an hour off the hour: a one-minute lesson shows 01:00 as its length. */
    @Test
    public void readReciteShowsTheLessonLengthInAnyTimeZone() {
        studentWithBook("1");
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        ReadreciteMainActivity main = goToModule("80101011", "1 天地人", "206", "76", ReadreciteMainActivity.class);
        // The zone is switched after the module opens and is set back in the finally block. Only
        // the formatting of the length is checked under it.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Asia/Kolkata is UTC+5:30. A 60000 ms length formatted as a clock time in that zone would
        // read 31:00 in minutes and seconds, while the check asks for 01:00.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            TextView length = main.findViewById(com.zalrino.synstudy.primary.chinese.R.id.tv_end_time);
            // Waits for any text, because the length is filled in only once the audio is prepared.
            Wait.until("the lesson's length", () -> length.getText().length() > 0);
            assertEquals("01:00", length.getText().toString());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /**
     * Module 76, reading aloud: the lesson is recorded, scored by the speech stand-in from the recording and handed in;
     * the result screen opens with the score. The recording is kept at an address the file store serves, and the
     * class's works play it from there.
     */
    @Test
    public void readAloudIsRecordedScoredAndHandedIn() throws Exception {
        studentWithBook("1");
        // Gives the lesson a ten-minute length and recordings 100 ms, and makes the microphone
        // hear a voice.
        hearingMicrophone();
        ReadreciteMainActivity main = goToModule("80101011", "1 天地人", "206", "76", ReadreciteMainActivity.class);
        shown(main, "天地人");
        // The read entry of the main screen opens the reading screen.
        Finger.tap(main.findViewById(com.zalrino.synstudy.primary.chinese.R.id.prl_read));
        Activity read = start(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.read.ReadreciteReadActivity.class);
        View startRead = read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.prl_start_read);
        Wait.until("the lesson to read", () -> startRead != null && startRead.isShown());
        Finger.tap(startRead);
        // Drains the main looper, so the work posted by the start tap runs before the record
        // button is used.
        shadowOf(Looper.getMainLooper()).idle();
        View record = read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.edv_read);
        // Real time passes, because the microphone plays quiet for 0.3 s before the voice. The
        // 1500 ms between the two record taps covers that and some speech.
        Thread.sleep(600);
        Finger.tap(record);
        Thread.sleep(1500); // the microphone hears the reading
        Finger.tap(record);
        View complete = read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.tv_complete);
        // The complete button shows once the recording has been scored.
        Wait.until("the reading scored", complete::isShown);
        Thread.sleep(600);
        Finger.tap(complete);
        Intent result = assertStarted(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteResultActivity.class);
        // The score comes as a double extra. -1 stands for a missing score and fails the range
        // check.
        double score = result.getDoubleExtra("evalScore", -1);
        assertTrue("scored " + score, score >= 60 && score <= 100);
        // The hand-in gives an id starting with "W", which the result intent carries.
        assertTrue(result.getStringExtra("ID"), result.getStringExtra("ID").startsWith("W"));
        String recording = result.getStringExtra("evalUrl");
        // The recording's address has to be on the local server and hold a WAV file.
        assertServedRecording(recording);

        // Back from the result screen, the reading screen shows its main page again.
        Robolectric.buildActivity(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteResultActivity.class, result)
                .setup().get().onBackPressed();
        int classWorks = com.zalrino.synstudy.primary.chinese.R.id.prl_class_production;
        Wait.until("the reading screen's main page", () -> read.findViewById(classWorks) != null && read.findViewById(classWorks).isShown());
        // The class's works of the lesson now hold the pupil's reading, which plays from its address.
        java.util.List<org.robolectric.shadows.util.DataSource> played = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The new provider records every data source a player is given, in a thread-safe list, and
        // gives each a length of 100 ms.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0);
        });
        Finger.tap(read.findViewById(classWorks));
        Activity works = start(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteClassProductionActivity.class);
        // The row is found by the logged-in user's real name as the app holds it.
        View work = shown(works, com.king.sysclearning.platform.app.logic.AppModuleService.getInstance().iUser().getTrueName());
        // Climbs from the name's text view to the ancestor whose parent is the RecyclerView, which
        // is the whole row.
        while (!(work.getParent() instanceof RecyclerView)) {
            work = (View) work.getParent();
        }
        Finger.tap(work.findViewById(com.zalrino.synstudy.primary.chinese.R.id.edv_play));
        // The row's play button has to have given a player exactly the address the hand-in
        // returned.
        Wait.until("the work played from its address",
                () -> played.contains(org.robolectric.shadows.util.DataSource.toDataSource(recording)));
    }

    /** Module 76's result screen: the reading started with its icon pauses with a tap on its time. */
    @Test
    public void readAloudResultPausesFromItsTime() throws Exception {
        // Logs in without choosing a book, because the result screen is built straight from an
        // intent.
        Session.loginAs("student01", "123456");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        org.robolectric.shadows.ShadowMediaPlayer[] player = new org.robolectric.shadows.ShadowMediaPlayer[1];
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        // The result intent gives type 2, the title and a recording on the local server.
        Activity result = Robolectric.buildActivity(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteResultActivity.class,
                new Intent(app(), com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteResultActivity.class).putExtra("VideoType", 2).putExtra("title", "天地人")
                        .putExtra("evalUrl", "http://127.0.0.1:" + testsupport.StandIn.PORT + "/files/primary/silence.mp3")).setup().get();
        // The 60 s length shows as hours, minutes and seconds.
        shown(result, "00:01:00");
        Finger.tap(result.findViewById(com.zalrino.synstudy.primary.chinese.R.id.edv_playback));
        Wait.until("the reading playing", () -> player[0].isReallyPlaying());
        Thread.sleep(600);
        // The tap goes to the time text, not to the play icon, and it still has to pause the
        // reading.
        Finger.tap(result.findViewById(com.zalrino.synstudy.primary.chinese.R.id.tv_playback));
        Wait.until("the reading paused", () -> !player[0].isReallyPlaying());
    }

    /** Module 76, following: moving to the next sentence stops the passage playing for the one before. */
    @Test
    public void followReadNextSentenceStopsThePassageBefore() {
        studentWithBook("1");
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // 600000 ms is ten minutes, so no passage ends while the test runs.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        // Every player created is kept in order, so earlier players can be checked after later
        // ones start.
        java.util.List<org.robolectric.shadows.ShadowMediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(shadow));
        ReadreciteMainActivity main = goToModule("80101011", "1 天地人", "206", "76", ReadreciteMainActivity.class);
        shown(main, "天地人");
        // The count of players before the follow screen opens. The player at this index is the
        // first one the follow screen creates.
        int before = players.size();
        Finger.tap(main.findViewById(com.zalrino.synstudy.primary.chinese.R.id.prl_follow));
        Activity follow = start(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.read.ReadreciteFollowReadActivity.class);
        shown(follow, "1/2");
        // The first sentence's passage is the first player made after the screen opened.
        Wait.until("the first sentence's passage playing", () -> players.size() > before && players.get(before).isReallyPlaying());
        Finger.tap(follow.findViewById(com.zalrino.synstudy.primary.chinese.R.id.imgRight));
        shown(follow, "2/2");
        // The most recently created player belongs to the second sentence.
        Wait.until("the second sentence's passage playing", () -> players.size() > before + 1 && players.get(players.size() - 1).isReallyPlaying());
        // The first passage's player must no longer be playing once the second has started.
        assertTrue("the first sentence's passage still playing", !players.get(before).isReallyPlaying());
    }

    /** A recording's address is on the stand-in server, which serves it (a WAV file). */
    private static void assertServedRecording(String address) throws IOException {
        // The address has to point at the local server on StandIn.PORT.
        assertTrue(address, address.startsWith("http://127.0.0.1:" + testsupport.StandIn.PORT + "/"));
        java.net.HttpURLConnection get = (java.net.HttpURLConnection) new java.net.URL(address).openConnection();
        // The file has to be served with HTTP 200.
        assertEquals(200, get.getResponseCode());
        try (java.io.InputStream in = get.getInputStream()) {
            byte[] bytes = in.readAllBytes();
            // A WAV file starts with the ASCII "RIFF" chunk id, and its usual header is 44 bytes.
            // More than 44 bytes means audio data follows the header.
            assertTrue(bytes.length > 44 && new String(bytes, 0, 4, StandardCharsets.US_ASCII).equals("RIFF"));
        }
    }

    /**
     * Module 76, reciting and following: the lesson recited without hints is scored and handed in (the class's recited
     * works then hold it); followed sentence by sentence, each is scored and the mean handed in to the result screen,
     * each sentence with the address its recording is served at.
     */
    @Test
    public void reciteAndFollowReadAreScoredAndHandedIn() throws Exception {
        studentWithBook("1");
        hearingMicrophone();
        ReadreciteMainActivity main = goToModule("80101011", "1 天地人", "206", "76", ReadreciteMainActivity.class);
        shown(main, "天地人");
        Finger.tap(main.findViewById(com.zalrino.synstudy.primary.chinese.R.id.prl_recite));
        Activity recite = start(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.recite.ReadreciteReciteActivity.class);
        // The whole lesson text shows on the recite screen.
        shown(recite, "天地人你我他");
        // The start button of reciting. The test after this one starts it from the surrounding
        // area instead.
        Finger.tap(recite.findViewById(com.zalrino.synstudy.primary.chinese.R.id.ib_start_recite));
        // Drains the main looper so the recording can begin.
        shadowOf(Looper.getMainLooper()).idle();
        recordOnce(recite);
        View complete = recite.findViewById(com.zalrino.synstudy.primary.chinese.R.id.tv_complete);
        Wait.until("the recitation scored", complete::isShown);
        Thread.sleep(600);
        Finger.tap(complete);
        // The once-again button shows after the recitation has been handed in.
        Wait.until("the recitation handed in", () -> recite.findViewById(com.zalrino.synstudy.primary.chinese.R.id.btn_once_again) != null
                && recite.findViewById(com.zalrino.synstudy.primary.chinese.R.id.btn_once_again).isShown());
        Finger.tap(recite.findViewById(com.zalrino.synstudy.primary.chinese.R.id.ib_back)); // to the recite screen
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(recite.findViewById(com.zalrino.synstudy.primary.chinese.R.id.ib_class_production));
        // Only the intent is checked first: type 3 is the recited kind of class works.
        Intent recited = assertStarted(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteClassProductionActivity.class);
        assertEquals(3, recited.getIntExtra("type", -1));
        // Built from the same intent to see the pupil's recitation in the list.
        Activity works = Robolectric.buildActivity(
                com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteClassProductionActivity.class, recited).setup().get();
        shown(works, com.king.sysclearning.platform.app.logic.AppModuleService.getInstance().iUser().getTrueName());

        // The main screen is still there, so its follow entry is tapped directly.
        Finger.tap(main.findViewById(com.zalrino.synstudy.primary.chinese.R.id.prl_follow));
        Activity follow = start(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.read.ReadreciteFollowReadActivity.class);
        shown(follow, "1/2");
        shown(follow, "天地人");
        recordOnce(follow);
        // The playback button shows once the first sentence's recording has been scored.
        Wait.until("the first sentence scored", () -> follow.findViewById(com.zalrino.synstudy.primary.chinese.R.id.edv_playback).isShown());
        View done = follow.findViewById(com.zalrino.synstudy.primary.chinese.R.id.tv_complete);
        assertEquals(View.GONE, done.getVisibility()); // one sentence still to follow
        Finger.tap(follow.findViewById(com.zalrino.synstudy.primary.chinese.R.id.imgRight));
        shown(follow, "2/2");
        shown(follow, "你我他");
        recordOnce(follow);
        // The complete button shows only after the second sentence is scored too.
        Wait.until("both sentences scored", done::isShown);
        Thread.sleep(600);
        Finger.tap(done);
        Intent result = assertStarted(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteResultActivity.class);
        // The follow result has type 1, while the result test before gives type 2.
        assertEquals(1, result.getIntExtra("VideoType", -1));
        // The data extra is a JSON array with one object for each followed sentence, two here.
        JsonArray sentences = JsonParser.parseString(result.getStringExtra("data")).getAsJsonArray();
        assertEquals(2, sentences.size());
        for (JsonElement sentence : sentences) {
            // Each sentence's VideoFilePath has to be served by the local server as a WAV file.
            assertServedRecording(sentence.getAsJsonObject().get("VideoFilePath").getAsString());
        }
        double score = result.getDoubleExtra("evalScore", -1);
        assertTrue("scored " + score, score >= 60 && score <= 100);
        assertTrue(result.getStringExtra("ID"), result.getStringExtra("ID").startsWith("W"));
    }

    /** Module 76, reciting: a tap on the start entry's area, beside its small button, starts reciting too. */
    @Test
    public void reciteStartsFromATapOnItsEntryArea() {
        studentWithBook("1");
        hearingMicrophone();
        ReadreciteMainActivity main = goToModule("80101011", "1 天地人", "206", "76", ReadreciteMainActivity.class);
        shown(main, "天地人");
        Finger.tap(main.findViewById(com.zalrino.synstudy.primary.chinese.R.id.prl_recite));
        Activity recite = start(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.recite.ReadreciteReciteActivity.class);
        shown(recite, "天地人你我他");
        // prl_start_recite is the entry's area, not its button, and a tap there has to start
        // reciting too.
        Finger.tap(recite.findViewById(com.zalrino.synstudy.primary.chinese.R.id.prl_start_recite));
        // The record button showing marks reciting as started.
        Wait.until("reciting started", () -> recite.findViewById(com.zalrino.synstudy.primary.chinese.R.id.edv_read) != null
                && recite.findViewById(com.zalrino.synstudy.primary.chinese.R.id.edv_read).isShown());
    }

    /**
     * A recital's report in a zone half an hour off a whole hour (India): the recording's length of 65 s reads 01:05.
     */
    @Test
    public void reciteReportShowsTheRecordingsLengthInAHalfHourZone() {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The zone is set before the route is followed, so the whole screen runs in UTC+5:30. A
        // 65000 ms length read as a clock time there would give 31:05 instead of 01:05.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            studentWithBook("1");
            // Every media source reports 65 s, and that is the length the report shows.
            org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(65000, 0));
            // Opens the recite screen as a report through the router, with the catalogue and the
            // recording's address.
            ARouter.getInstance().build("/recite/ReadreciteRecite").withString("catalogueId", "80101011").withBoolean("isReport", true)
                    .withString("evalUrl", "http://127.0.0.1:" + testsupport.StandIn.PORT + "/files/primary/silence.mp3").navigation(current());
            shown(start(com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.recite.ReadreciteReciteActivity.class), "01:05");
        } finally {
            // Sets back the zone the test found, so later tests run in it.
            java.util.TimeZone.setDefault(zone);
        }
    }

    /**
     * A microphone that hears a voice-like tone after 0.3 s of quiet; recordings play 100 ms, the lesson's audio ten
     * minutes: the main screen plays it at once and moves on to the next lesson when it ends, as in list mode it should.
     */
    private static void hearingMicrophone() {
        // The lesson's audio address on the local server. Data sources are compared by equality.
        org.robolectric.shadows.util.DataSource lesson = org.robolectric.shadows.util.DataSource.toDataSource(
                "http://127.0.0.1:" + testsupport.StandIn.PORT + "/files/primary/silence.mp3");
        // Only the lesson's address gets ten minutes, while every other source, such as a
        // recording, gets 100 ms. This replaces any provider set before.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> {
            return new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(source.equals(lesson) ? 600000 : 100, 0);
        });
        Microphone.hearsAVoice();
    }

    /** Taps the record button, lets the microphone hear the reading, taps it again. */
    private static void recordOnce(Activity screen) throws InterruptedException {
        // Finds the record button of whichever screen is passed, reading or following.
        View record = screen.findViewById(com.zalrino.synstudy.primary.chinese.R.id.edv_read);
        // The timing matches the reading test: 600 ms before the first tap, then 1500 ms of
        // recording, which covers the microphone's 0.3 s of quiet and some voice.
        Thread.sleep(600);
        Finger.tap(record);
        Thread.sleep(1500);
        Finger.tap(record);
    }

    /** Modules 38 and 39: the lesson's micro-class videos; its exercise groups open their questions. */
    @Test
    public void mathsMicroclassAndExercises() {
        studentWithBook("2");
        // Module 207 with model 38 in maths lesson 80201011 opens the micro-class list.
        MicroclassListActivity micro = goToModule("80201011", "1 数一数", "207", "38", MicroclassListActivity.class);
        RecyclerView videos = micro.findViewById(com.zalrino.synstudy.primary.math.R.id.microclass_list_recycler);
        Wait.until("the videos", () -> videos.getChildCount() > 0);
        // The provider is set only before the tap, because only the player screen uses it.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        Finger.tap(videos.getChildAt(0));
        Activity player = start(com.zalrino.synstudy.primary.math.pmfunction.microclass.MicroclassPlayeActivity.class);
        // The player screen's video view has to start playing.
        playing(player.findViewById(com.zalrino.synstudy.primary.math.R.id.math_video_playerview));
        Finger.assertReachable(player.findViewById(com.zalrino.synstudy.primary.math.R.id.microclass_controller_image_view_play_state));
        Finger.assertReachable(player.findViewById(com.zalrino.synstudy.primary.math.R.id.microclass_controller_image_view_back_icon));
        // the list's bar names it, and its back closes it
        Screen.of(micro).assertShows(micro.findViewById(com.zalrino.synstudy.primary.math.R.id.pmfunction_toolbar_title), "知识点微课");
        Finger.tap(micro.findViewById(com.zalrino.synstudy.primary.math.R.id.pmfunction_toolbar_leftbtn));
        Wait.until("the micro-class list closed", micro::isFinishing);
        // Module 208 with model 39 in the same lesson opens the exercise groups.
        ExerciseMainActivity exercise = goToModule("80201011", "1 数一数", "208", "39", ExerciseMainActivity.class);
        ViewGroup groups = exercise.findViewById(com.zalrino.synstudy.primary.math.R.id.exercise_main_viewpager);
        Wait.until("the exercise groups", () -> groups.getChildCount() > 0);
        // the group's card: its picture and words lie on it, and a tap on it opens the group's questions
        View first = groups.getChildAt(0);
        // The start text is found by its contents and has to be readable on the drawn screen.
        Screen.of(exercise).assertReadable((TextView) shown(exercise, "开始练习"));
        Finger.assertReachable(first.findViewById(com.zalrino.synstudy.primary.math.R.id.item_main_typeImg));
        // The item layout of the first group's card opens the group's questions.
        Finger.tap(first.findViewById(com.zalrino.synstudy.primary.math.R.id.item_main_itemlay));
        Activity questions = start(ExerciseQuestionActivity.class);
        shown(questions, "3 + 2 = ?");
        // "1/3" shows the first of three questions.
        shown(questions, "1/3");
    }

    /** Module 38: a video that has no cover picture opens in the player and plays. */
    @Test
    public void mathsMicroclassWithoutCoverPlays() {
        studentWithBook("2");
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        MicroclassListActivity micro = goToModule("80201011", "1 数一数", "207", "38", MicroclassListActivity.class);
        RecyclerView videos = micro.findViewById(com.zalrino.synstudy.primary.math.R.id.microclass_list_recycler);
        Wait.until("the videos", () -> videos.getChildCount() > 0);
        Finger.tap(videos.getChildAt(0));
        // putExtra changes the started intent itself and returns it, so the screen below is built
        // with no cover.
        Intent noCover = assertStarted(com.zalrino.synstudy.primary.math.pmfunction.microclass.MicroclassPlayeActivity.class)
                .putExtra("microclassCover", (String) null);
        Activity player = Robolectric.buildActivity(com.zalrino.synstudy.primary.math.pmfunction.microclass.MicroclassPlayeActivity.class,
                noCover).setup().get();
        playing(player.findViewById(com.zalrino.synstudy.primary.math.R.id.math_video_playerview));
    }

    /** Module 38 on a device with no Wi-Fi, online over mobile data: the player asks first, and plays once asked. */
    @Test
    public void mathsMicroclassOnMobileDataWithoutWifi() {
        studentWithBook("2");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile data is the active network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Removes Wi-Fi, so the app finds no Wi-Fi network at all.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        MicroclassListActivity micro = goToModule("80201011", "1 数一数", "207", "38", MicroclassListActivity.class);
        RecyclerView videos = micro.findViewById(com.zalrino.synstudy.primary.math.R.id.microclass_list_recycler);
        Wait.until("the videos", () -> videos.getChildCount() > 0);
        Finger.tap(videos.getChildAt(0));
        Activity player = start(com.zalrino.synstudy.primary.math.pmfunction.microclass.MicroclassPlayeActivity.class);
        View ask = player.findViewById(com.zalrino.synstudy.primary.math.R.id.videoNetLay);
        // The prompt has to appear before anything plays.
        Wait.until("the mobile-data prompt", ask::isShown);
        // The confirm button inside the prompt has to start playback.
        Finger.tap(player.findViewById(com.zalrino.synstudy.primary.math.R.id.videoNetAgainBtn));
        playing(player.findViewById(com.zalrino.synstudy.primary.math.R.id.math_video_playerview));
    }

    /**
     * Module 39: the three kinds of the lesson's standard exercise answered (a wrong choice, a blank filled on the
     * maths keyboard, a true/false); the result shows two right and one wrong, and the mistake reaches the server's
     * error record, which the mistakes module (40) lists. Then the second group's line-matching question: pairs joined
     * by tapping cells and submitted mark the wrong pairs' cells with their close mark, and not the right pair's.
     */
    @Test
    public void mathsExerciseAnsweredSendsItsMistake() throws Exception {
        studentWithBook("2");
        ExerciseMainActivity exercise = goToModule("80201011", "1 数一数", "208", "39", ExerciseMainActivity.class);
        ViewGroup groups = exercise.findViewById(com.zalrino.synstudy.primary.math.R.id.exercise_main_viewpager);
        Wait.until("the exercise groups", () -> groups.getChildCount() > 0);
        Finger.tap(groups.getChildAt(0).findViewById(com.zalrino.synstudy.primary.math.R.id.item_main_itemlay));
        ExerciseQuestionActivity questions = start(ExerciseQuestionActivity.class);
        shown(questions, "3 + 2 = ?");
        // Every page lookup below goes through this pager, read by reflection.
        android.support.v4.view.ViewPager pager = questionPager(questions);

        // a wrong choice: 4; the answer panel under it shows the right answer, the explanation and the topic as words
        View four = exactText(page(pager, 0), "4");
        // The click listener sits on an ancestor of the text, so the loop climbs until it reaches
        // the view that answers taps.
        while (!four.hasOnClickListeners()) {
            four = (View) four.getParent();
        }
        Finger.tap(four);
        TextView explanation = page(pager, 0).findViewById(com.zalrino.synstudy.primary.math.R.id.answer_aninsly);
        // The panel needs a height above zero as well as being shown, so its text is checked only
        // after it is laid out.
        Wait.until("the answer panel", () -> explanation.isShown() && explanation.getHeight() > 0);
        Screen answered = Screen.of(questions);
        // Checked on one drawn screen: the explanation, the topic line and the panel's title rows.
        answered.assertShows(explanation, "解析：3 加 2 等于 5。");
        answered.assertShows(page(pager, 0).findViewById(com.zalrino.synstudy.primary.math.R.id.answer_contain), "相关知识点：1 数一数");
        answered.assertReadable(page(pager, 0).findViewById(com.zalrino.synstudy.primary.math.R.id.answer_title),
                page(pager, 0).findViewById(com.zalrino.synstudy.primary.math.R.id.answer_title_items));
        // the blank, filled on the maths keyboard: 8, then its submit key
        View next = questions.findViewById(com.zalrino.synstudy.primary.math.R.id.question_page_rightBtn);
        // The next button turns to the blank question. The time of the turn is kept for the tap
        // guard below.
        Finger.tap(next);
        long turned = android.os.SystemClock.uptimeMillis();
        View blank = page(pager, 1).findViewById(com.zalrino.synstudy.primary.math.R.id.exercise_fs_nomalEdt);
        // the page settles, and the button's guard against double taps lets the next tap through
        Wait.until("the blank on the screen", () -> onScreen(blank)
                && android.os.SystemClock.uptimeMillis() - turned >= com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.RxView.CLICK_INTERVAL);
        Finger.assertReachable(blank);
        // Down and up at (1, 1) sent straight to the edit field put it in focus and bring up the
        // maths keyboard.
        blank.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        blank.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        android.inputmethodservice.KeyboardView keys = questions.findViewById(com.zalrino.synstudy.primary.math.R.id.question_keybord_view);
        Wait.until("the maths keyboard", keys::isShown);
        Finger.assertReachable(keys);
        // The keyboard's action listener is reached through a private getter, so keys can be sent
        // without drawing key positions.
        java.lang.reflect.Method listener = android.inputmethodservice.KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        android.inputmethodservice.KeyboardView.OnKeyboardActionListener typing =
                (android.inputmethodservice.KeyboardView.OnKeyboardActionListener) listener.invoke(keys);
        // Key code 56, the character code of "8", then the submit key.
        typing.onKey(56, new int[]{56}); // "8"
        typing.onKey(-1002, new int[]{-1002}); // submit
        // true or false: its statement shown, then true
        Finger.tap(next);
        View yes = page(pager, 2).findViewById(com.zalrino.synstudy.primary.math.R.id.judge_type);
        Wait.until("the statement on the screen", () -> onScreen(yes));
        TextView statement = page(pager, 2).findViewById(com.zalrino.synstudy.primary.math.R.id.question_title_sub);
        Screen.of(questions).assertShows(statement, "5 比 3 大。");
        // 对 and 错 told apart: a green tick, and under it a red cross
        ViewGroup judgements = (ViewGroup) yes.getParent().getParent();
        View wrong = judgements.getChildAt(judgements.indexOfChild((View) yes.getParent()) + 1)
                .findViewById(com.zalrino.synstudy.primary.math.R.id.judge_type);
        Wait.until("both judgements on the screen", () -> onScreen(wrong));
        // The true choice must contain green pixels (0xFF2E7D32) and no red ones (0xFFC62828), and
        // the false choice the other way round. Pixels are matched exactly.
        assertTrue(pixels(questions, yes, 0xFF2E7D32) > 0 && pixels(questions, yes, 0xFFC62828) == 0);
        assertTrue(pixels(questions, wrong, 0xFFC62828) > 0 && pixels(questions, wrong, 0xFF2E7D32) == 0);
        // Tapping the true choice's parent row answers the last question, which brings up the
        // result dialog.
        Finger.tap(((View) yes.getParent()));

        // The result is the latest dialog that holds the text of the three answered questions.
        Wait.until("the result", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "答题3道") != null);
        View result = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The wrong choice is the one mistake. The blank and the true/false make the two right
        // answers.
        assertEquals("2", ((TextView) result.findViewById(com.zalrino.synstudy.primary.math.R.id.dialog_qfinsh_rightTxt)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(com.zalrino.synstudy.primary.math.R.id.dialog_qfinsh_errTxt)).getText().toString());

        // Module 40: the mistake is there to try again.
        Activity mistakes = goToModule("80201011", "1 数一数", "209", "40",
                com.zalrino.synstudy.primary.math.pmfunction.exercise.ExerciseQuestionErrActivity.class);
        View count = mistakes.findViewById(com.zalrino.synstudy.primary.math.R.id.err_has_count_txt);
        Wait.until("the mistakes counted", () -> count.isShown());
        // Only the one wrong answer is counted.
        assertEquals("1", ((TextView) count).getText().toString());
        Finger.tap(mistakes.findViewById(com.zalrino.synstudy.primary.math.R.id.err_has_btn));
        // The retry opens the same question screen and holds only the missed question.
        Activity retry = start(ExerciseQuestionActivity.class);
        shown(retry, "3 + 2 = ?");
        // The text of another question has to be absent from the retry.
        assertEquals(null, find(retry.getWindow().getDecorView(), "4 + 4"));

        // The second group's line-matching question: 1+1 to 2 (right), 2+1 to 4 and 2+2 to 3 (wrong), submitted.
        View second = null;
        // Group cards carry their group number as the layout's tag. The first card's right button
        // is tapped, and the second card, tag 2, is kept for lineQuestion, which waits until that
        // card is on screen.
        for (int i = 0; i < groups.getChildCount(); i++) {
            View lay = groups.getChildAt(i).findViewById(com.zalrino.synstudy.primary.math.R.id.item_main_itemlay);
            if (Integer.valueOf(1).equals(lay.getTag())) {
                Finger.tap(groups.getChildAt(i).findViewById(com.zalrino.synstudy.primary.math.R.id.item_main_rightBtn));
            } else if (Integer.valueOf(2).equals(lay.getTag())) {
                second = lay;
            }
        }
        ExerciseQuestionActivity lines = lineQuestion(second);
        ViewGroup left = page(questionPager(lines), 1).findViewById(com.zalrino.synstudy.primary.math.R.id.line_leftLay);
        ViewGroup right = page(questionPager(lines), 1).findViewById(com.zalrino.synstudy.primary.math.R.id.line_rightLay);
        // Each pair is {left index, right index}. {0, 1} is the right pair, and {1, 2} and {2, 0}
        // are the wrong ones.
        int[][] pairs = {{0, 1}, {1, 2}, {2, 0}};
        for (int[] pair : pairs) {
            Finger.tap(left.getChildAt(pair[0]));
            Finger.tap(right.getChildAt(pair[1]));
        }
        // The fourth child of the right column is the submit button. It is enabled only once pairs
        // are made.
        View submit = right.getChildAt(3);
        Wait.until("submit enabled", submit::isEnabled);
        Finger.tap(submit);
        // Submitting hides the button, which marks the pairs as judged.
        Wait.until("the pairs marked", () -> submit.getVisibility() == View.GONE);
        int close = com.zalrino.synstudy.primary.math.R.id.line_item_closeTag;
        // The right pair's cells, left 0 and right 1, carry no close mark. Every cell of the two
        // wrong pairs shows one.
        assertEquals(View.GONE, left.getChildAt(0).findViewById(close).getVisibility());
        assertEquals(View.GONE, right.getChildAt(1).findViewById(close).getVisibility());
        assertEquals(View.VISIBLE, left.getChildAt(1).findViewById(close).getVisibility());
        assertEquals(View.VISIBLE, right.getChildAt(2).findViewById(close).getVisibility());
        assertEquals(View.VISIBLE, left.getChildAt(2).findViewById(close).getVisibility());
        assertEquals(View.VISIBLE, right.getChildAt(0).findViewById(close).getVisibility());
        // the lines are drawn on the white board: the right pair's in one colour, the wrong pairs' in another
        int rightLine = lines.getResources().getColor(com.zalrino.synstudy.primary.math.R.color.pmfun_bg_lines_right);
        int wrongLine = lines.getResources().getColor(com.zalrino.synstudy.primary.math.R.color.pmfun_bg_lines_error);
        assertTrue("the two line colours differ", rightLine != wrongLine);
        // The board is the columns' parent, and its area of the drawn screen is where the lines
        // are counted.
        View board = (View) left.getParent();
        assertTrue("the right pair's line is drawn", pixels(lines, board, rightLine) > 0);
        assertTrue("the wrong pairs' lines are drawn", pixels(lines, board, wrongLine) > 0);
        for (int line : new int[]{rightLine, wrongLine}) {
            // The channel sum must stay under 600, so neither colour is near white: pure white
            // sums to 765 and fails.
            assertTrue("line colour " + Integer.toHexString(line) + " shows on white",
                    android.graphics.Color.red(line) + android.graphics.Color.green(line) + android.graphics.Color.blue(line) < 3 * 200);
        }
    }

    /** Module 39: a retry while the groups are still loading; once they are shown, no loading dialog is left over them. */
    @Test
    public void mathsExerciseGroupsLoadedTwiceLeaveNoLoadingDialog() {
        studentWithBook("2");
        ExerciseMainActivity exercise = goToModule("80201011", "1 数一数", "208", "39", ExerciseMainActivity.class);
        exercise.onRefresh(); // the retry, before the first load has answered
        ViewGroup groups = exercise.findViewById(com.zalrino.synstudy.primary.math.R.id.exercise_main_viewpager);
        // No dialog may still be showing whose base context is this exercise screen, once the
        // groups are there.
        Wait.until("the groups, and no loading dialog over them", () -> groups.getChildCount() > 0
                && org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == exercise));
    }

    /** Module 39: questions opened offline, then retried online; the blank answered on the maths keyboard is marked. */
    @Test
    public void mathsExerciseOpenedOfflineTakesKeyboardAnswers() throws Exception {
        studentWithBook("2");
        ExerciseMainActivity exercise = goToModule("80201011", "1 数一数", "208", "39", ExerciseMainActivity.class);
        ViewGroup groups = exercise.findViewById(com.zalrino.synstudy.primary.math.R.id.exercise_main_viewpager);
        Wait.until("the exercise groups", () -> groups.getChildCount() > 0);
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the online network info, so it can be put back after the offline open.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Finger.tap(groups.getChildAt(0).findViewById(com.zalrino.synstudy.primary.math.R.id.item_main_itemlay));
        ExerciseQuestionActivity questions = start(ExerciseQuestionActivity.class);
        // The network comes back before the retry tap, so the retry loads the questions.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Finger.tap(questions.findViewById(com.zalrino.synstudy.primary.math.R.id.ll_error_refresh));
        shown(questions, "3 + 2 = ?");
        android.support.v4.view.ViewPager pager = questionPager(questions);
        // Goes straight to the blank page without the paging button.
        pager.setCurrentItem(1);
        View blank = page(pager, 1).findViewById(com.zalrino.synstudy.primary.math.R.id.exercise_fs_nomalEdt);
        Wait.until("the blank on the screen", () -> onScreen(blank));
        blank.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        blank.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        android.inputmethodservice.KeyboardView keys = questions.findViewById(com.zalrino.synstudy.primary.math.R.id.question_keybord_view);
        Wait.until("the maths keyboard", keys::isShown);
        java.lang.reflect.Method listener = android.inputmethodservice.KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        android.inputmethodservice.KeyboardView.OnKeyboardActionListener typing =
                (android.inputmethodservice.KeyboardView.OnKeyboardActionListener) listener.invoke(keys);
        typing.onKey(56, new int[]{56}); // "8"
        typing.onKey(-1002, new int[]{-1002}); // submit
        View explanation = page(pager, 1).findViewById(com.zalrino.synstudy.primary.math.R.id.answer_aninsly);
        // The explanation showing means the typed answer was marked.
        Wait.until("the blank marked, its answer panel shown", explanation::isShown);
    }

    /** Module 39, the line-matching question: a cell tapped and undone, then a cell of the other column, draws no line. */
    @Test
    public void mathsLineCellUndoneIsNotJoined() throws Exception {
        studentWithBook("2");
        ExerciseMainActivity exercise = goToModule("80201011", "1 数一数", "208", "39", ExerciseMainActivity.class);
        android.support.v4.view.ViewPager groups = exercise.findViewById(com.zalrino.synstudy.primary.math.R.id.exercise_main_viewpager);
        // At least two groups have to exist before paging to the second.
        Wait.until("the exercise groups", () -> groups.getChildCount() > 1);
        // Pages to the second group, so its card can come on screen.
        groups.setCurrentItem(1);
        View second = null;
        for (int i = 0; i < groups.getChildCount(); i++) {
            View lay = groups.getChildAt(i).findViewById(com.zalrino.synstudy.primary.math.R.id.item_main_itemlay);
            // Keeps the card whose tag is 2. Any other card leaves the choice as it was.
            second = Integer.valueOf(2).equals(lay.getTag()) ? lay : second;
        }
        ExerciseQuestionActivity lines = lineQuestion(second);
        ViewGroup left = page(questionPager(lines), 1).findViewById(com.zalrino.synstudy.primary.math.R.id.line_leftLay);
        ViewGroup right = page(questionPager(lines), 1).findViewById(com.zalrino.synstudy.primary.math.R.id.line_rightLay);
        View board = (View) left.getParent();
        int line = lines.getResources().getColor(com.zalrino.synstudy.primary.math.R.color.pmfun_bg_lines_right);
        // Joins left 0 and right 1 first, and counts the right-line pixels as the baseline.
        Finger.tap(left.getChildAt(0));
        Finger.tap(right.getChildAt(1));
        int joined = pixels(lines, board, line);
        assertTrue("the first pair's line is drawn", joined > 0);
        // Starts a pair from left 1 that the undo below takes back.
        Finger.tap(left.getChildAt(1));
        long tapped = android.os.SystemClock.uptimeMillis();
        // the undo replays the cell's tap, which the cell's guard against double taps lets through only after a while
        Wait.until("a moment after the tap", () -> android.os.SystemClock.uptimeMillis() - tapped
                >= com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.RxView.CLICK_INTERVAL);
        Finger.tap(left.getChildAt(3)); // undo
        // After the undo, a tap on right 2 must not join anything. The right-line pixel count
        // stays at the baseline.
        Finger.tap(right.getChildAt(2));
        assertEquals("no line to the undone cell", joined, pixels(lines, board, line));
    }

    /**
     * Whether the whole view lies in its window, once the window is drawn as the screen shows a frame (a pager's page
     * scrolls in as it is drawn).
     */
    private static boolean onScreen(View view) {
        // Drawing the root view as a frame would scrolls pager pages into place. The bitmap is at
        // least 1 by 1 because Bitmap.createBitmap rejects a zero size.
        View window = view.getRootView();
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(window.getWidth(), 1),
                Math.max(window.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888)));
        android.graphics.Rect seen = new android.graphics.Rect();
        // The visible rectangle has to equal the view's full size, so a view that is partly
        // clipped or off the window counts as not on screen.
        return view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() == view.getWidth()
                && seen.height() == view.getHeight();
    }

    /** How many pixels of the view's place in the drawn screen have this colour. */
    private static int pixels(Activity screen, View view, int colour) {
        View decor = screen.getWindow().getDecorView();
        // The whole decor is drawn, so the pixels are those of the screen as shown, with views
        // drawn over the target included.
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(picture));
        android.graphics.Rect place = Screen.bounds(view);
        // intersect clips the view's place to the picture and returns false when they do not
        // overlap. That makes an off-screen view fail here instead of giving a count of zero.
        assertTrue(place.intersect(0, 0, picture.getWidth(), picture.getHeight()));
        int count = 0;
        for (int y = place.top; y < place.bottom; y++) {
            for (int x = place.left; x < place.right; x++) {
                // Pixels must match the full ARGB value exactly, so edge pixels blended with the
                // background do not count.
                count += picture.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return count;
    }

    /** The second group's line-matching question, opened from the group's card and swiped on to its line board. */
    private static ExerciseQuestionActivity lineQuestion(View secondCard) throws Exception {
        // The card has to be wholly on screen before it is tapped, so the tap lands on it.
        Wait.until("the second group's card on the screen", () -> onScreen(secondCard));
        Finger.tap(secondCard);
        ExerciseQuestionActivity lines = start(ExerciseQuestionActivity.class);
        // The title of the group's first question shows the question screen has loaded.
        shown(lines, "按从小到大排一排。");
        android.support.v4.view.ViewPager linePager = questionPager(lines);
        linePager.setCurrentItem(1); // swiped on: the sort question, unanswered, shows no paging buttons
        // Drains the main looper, so the page change has happened before page 1 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View left = page(linePager, 1).findViewById(com.zalrino.synstudy.primary.math.R.id.line_leftLay);
        // The left column has to be fully on screen before its cells are tapped.
        Wait.until("the line board on the screen", () -> onScreen(left));
        return lines;
    }

    /** The question screen's pager (a private field of the screen). */
    private static android.support.v4.view.ViewPager questionPager(ExerciseQuestionActivity screen) throws Exception {
        // exerciseQuestionViewPager is private, so it is read by reflection. A renamed field fails
        // with NoSuchFieldException.
        java.lang.reflect.Field pagerField = ExerciseQuestionActivity.class.getDeclaredField("exerciseQuestionViewPager");
        pagerField.setAccessible(true);
        return (android.support.v4.view.ViewPager) pagerField.get(screen);
    }

    /** The page of the pager at this index (its view holds the index as the edit tag's page). */
    private static View page(android.support.v4.view.ViewPager pager, int index) {
        // The pager's children are not in page order and only laid-out pages exist, so each
        // child's mPageIndex is read by reflection and compared with the index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            java.lang.reflect.Field position;
            try {
                // getDeclaredField looks only at the child's own class, so the field has to be
                // declared there and not in a superclass.
                position = child.getClass().getDeclaredField("mPageIndex");
                position.setAccessible(true);
                if (((Integer) position.get(child)) == index) {
                    return child;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // The page asked for is not among the pager's children, for example when it is too far
        // from the current page.
        throw new AssertionError("page " + index + " not laid out");
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text. Unlike find, it
     * does not skip views that are not visible.
     */
    private static View exactText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = exactText(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Module 40 for a lesson with no mistakes: the empty page, and no retry offered. */
    @Test
    public void mistakesOfALessonWithoutAnyShowTheEmptyPage() {
        studentWithBook("2");
        // Lesson 2 of the maths book (catalogue 80201012) has no mistakes on the server.
        Activity mistakes = goToModule("80201012", "2 比多少", "209", "40",
                com.zalrino.synstudy.primary.math.pmfunction.exercise.ExerciseQuestionErrActivity.class);
        shown(mistakes, "没有错题");
        // The layout with the mistake count and retry button stays gone.
        assertEquals(View.GONE, mistakes.findViewById(com.zalrino.synstudy.primary.math.R.id.err_has_lay).getVisibility());
    }

    /** Waits for the app to start this screen and answers its intent. */
    private static Intent assertStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        // Each poll takes the next intent from the shadow application's queue, which removes it.
        // Intents with no component, or for another class, are dropped. The first match is kept,
        // and the wait ends there.
        Wait.until(type.getSimpleName() + " started", () -> {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    // ---- helpers ----

    private static void dump(View v, String ind) {
        // Prints one line for each view with its class, visibility, heights and resource name.
        // Text views add their text, and a RecyclerView adds its adapter, size and layout manager.
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " h=" + v.getHeight() + "/" + v.getMeasuredHeight() + " " + (v.getId() > 0 ? safeName(v) : "") + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v instanceof RecyclerView ? " adapter=" + ((RecyclerView) v).getAdapter() + " h=" + v.getHeight() + " w=" + v.getWidth() + " lm=" + ((RecyclerView) v).getLayoutManager() : ""));
        // Children are printed after their parent, indented two more spaces per level.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static String safeName(View v) {
        // The resource entry name of the id, or "#" and the number when the lookup throws.
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }

    private static Activity current() {
        // The activity the module service reports as current, which ARouter navigates from.
        return MainlistModuleService.getInstance().moduleService().currentActivity();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // Builds the activity from the intent the app started and runs it through setup, so it is
        // created, started, resumed and visible.
        return Robolectric.buildActivity(type, assertStarted(type)).setup().get();
    }

    /** The first shown view whose text is so, once it is there. */
    private static View shown(Activity activity, String text) {
        View[] found = new View[1];
        try {
            // The lambda stores each match in the array, so the view found by the passing poll is
            // the one returned.
            Wait.until("\"" + text + "\" shown", () -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        } catch (AssertionError e) {
            // On failure the window's view tree is printed before the error is rethrown, to show
            // what was on screen.
            dump(activity.getWindow().getDecorView(), "");
            throw e;
        }
        return found[0];
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE is skipped with its whole subtree, so text inside a hidden
        // parent is never found.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches on contains, so "1/3" is found in a longer text and a short search can match a
        // larger label. The first match in depth-first order wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}

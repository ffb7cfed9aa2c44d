package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.EnglishBRoutes.ask;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.info;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.route;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.walkman.logic.WalkmanModuleService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.IntConsumer;

import standin.server.StandInServer;
import testsupport.Finger;
import testsupport.Wait;

/** The walkman: a bought book's encrypted recordings, its free units, the sleep timer and homework listening. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkmanTest {
    /** Recordings the players were given: the walkman hands each decrypted recording to the player as bytes. */
    private final AtomicInteger loaded = new AtomicInteger();
    /** Runs when a recording is handed to a player, with the number of recordings handed over so far. */
    private IntConsumer onLoad = n -> { };

    @Before
    public void setUp() {
        EnglishBRoutes.loginWithBook("student01");
        StandInServer.setPaid("20001", "80001", true);
    }

    @After
    public void tearDown() {
        StandInServer.setPaid("20001", "80001", false);
        ShadowChoreographer.setPaused(false);
    }

    private void recordingsLast(Duration length) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (DataSource.toDataSource("MediaDataSource").equals(source)) {
                onLoad.accept(loaded.incrementAndGet());
            }
            return new ShadowMediaPlayer.MediaInfo((int) length.toMillis(), 0);
        });
    }

    private static Postcard walkman() {
        return ARouter.getInstance().build("/walkman/WalkmanMain")
                .withInt("initStairIndex", 0).withInt("initSecondaryIndex", 0)
                .withString("ModuleID", "102").withString("ModuleName", "随身听").withString("ModelID", "19")
                .withInt("freetype", 1).withInt("freenum", 1).withBoolean("access", false)
                .withBoolean("isFromMain", true).withString("mFirstCatalogID", "8000101")
                .withString("mSecondCatalogID", "80001011").withString("SelfLearnStarState", "0");
    }

    private static Activity open(Postcard postcard) throws Exception {
        Intent intent = route(postcard);
        // The playing row's animation runs for ever (playing can start during the setup): frames come only when the
        // clock is moved. The screen on top has the window focus, as on a device.
        ShadowChoreographer.setPaused(true);
        Activity walkman = OraltrainTest.start(intent);
        ExpandableListView units = walkman.findViewById(R.id.expandablelistview);
        Wait.until("units", () -> units.getExpandableListAdapter() != null
                && units.getExpandableListAdapter().getGroupCount() > 0
                && walkman.findViewById(R.id.imgbtn_play).getHeight() > 0);
        return walkman;
    }

    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void playsTheChosenLessonsRecordingsOneAfterTheOther() throws Exception {
        recordingsLast(Duration.ofSeconds(1));
        // A bought book's walkman: every lesson may be played.
        Activity walkman = open(walkman().withBoolean("access", true));
        ExpandableListView units = walkman.findViewById(R.id.expandablelistview);
        // self-study: the play, timer and mode buttons are there to tap; 提交作业 is for homework only
        for (int control : new int[]{R.id.imgbtn_play, R.id.imgbtn_timing, R.id.imgbtn_model}) {
            Finger.assertReachable(walkman.findViewById(control));
        }
        assertFalse("no homework to hand in", walkman.findViewById(R.id.btn_submitwork).isShown());
        // Unit 1's Part A is ticked as the screen opens; Part B (page 4) is ticked too.
        View partB = Finger.row(units, 0, 1).findViewById(R.id.child_iv_check);
        assertTrue("Part B has a recording", partB.isEnabled());
        Finger.tap(partB);
        View play = walkman.findViewById(R.id.imgbtn_play);
        Finger.tap(play);
        // Part A (pages 2-3) has two recordings: the first plays to its end, then the second is loaded.
        Wait.until("second recording", () -> loaded.get() >= 2);
        assertTrue(play.isSelected());
        // When Part A's last recording ends, Part B's is loaded and its row shows it playing.
        Wait.until("Part B playing", () -> loaded.get() == 3 && units.getExpandableListAdapter()
                .getChildView(0, 1, false, null, units).findViewById(R.id.child_iv_run).getVisibility() == View.VISIBLE);
        assertTrue(play.isSelected());
        assertFalse(latestToast(), "播放错误".equals(latestToast()) || "音频加载下载异常".equals(latestToast()));

        Finger.tap(play);
        assertFalse("paused", play.isSelected());
    }

    @Test
    public void aUnitPastTheFreeCountLeadsToPayInsteadOfPlaying() throws Exception {
        recordingsLast(Duration.ofSeconds(1));
        Activity walkman = open(walkman());
        ExpandableListView units = walkman.findViewById(R.id.expandablelistview);
        // Unit 2's Part A (page 6) is added to the free Part A of Unit 1; one unit is free (freenum 1).
        Finger.tap(Finger.row(units, 1, 0).findViewById(R.id.child_iv_check));
        while (shadowOf(EnglishBRoutes.app()).getNextStartedActivity() != null) {
            // the walkman's own start
        }
        Finger.tap(walkman.findViewById(R.id.imgbtn_play));
        Intent pay = EnglishBRoutes.nextStarted("pay page");
        assertTrue(pay.getComponent().getClassName(), pay.getComponent().getClassName().toLowerCase().contains("pay"));
        assertEquals("102", pay.getStringExtra("ModuleId"));
        // Only the free unit's two recordings were played.
        assertEquals(2, loaded.get());
    }

    @Test
    public void sleepTimerStopsPlaybackWhenTheChosenMinutesAreUp() throws Exception {
        recordingsLast(Duration.ofMinutes(30));
        Activity walkman = open(walkman());
        View play = walkman.findViewById(R.id.imgbtn_play);
        TextView timing = walkman.findViewById(R.id.tv_timing);
        Finger.tap(play);
        Wait.until("playing", () -> loaded.get() == 1 && play.isSelected());

        Finger.tap(walkman.findViewById(R.id.imgbtn_timing));
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue("timer choice shown", choose != null && choose.isShowing());
        View ten = choose.findViewById(R.id.txt_ten_time);
        View choices = ((android.view.ViewGroup) choose.findViewById(android.R.id.content)).getChildAt(0);
        Wait.until("the timer choices slid in", () -> ten.getHeight() > 0 && choices.getTranslationY() == 0f);
        Finger.tap(ten);
        assertFalse(choose.isShowing());
        Wait.until("countdown shown", () -> timing.getText().toString().matches("(10:00|09:\\d\\d)"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertTrue("still playing after nine minutes", play.isSelected());
        assertTrue(timing.getText().toString(), timing.getText().toString().startsWith("00:") || timing.getText().toString().startsWith("01:"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(2));
        assertFalse("stopped when the time is up", play.isSelected());
        assertEquals("定时", timing.getText().toString());
    }

    @Test
    public void homeworkListensTheSetTimesThenSendsItsTime() throws Exception {
        recordingsLast(Duration.ofSeconds(1));
        Activity walkman = open(walkman()
                .withString("SetHomeworkID", "60001").withString("SetHomeworkItemID", "6000101")
                .withInt("DoTimes", 2).withString("CatalogID", "8000101").withString("BookID", "80001")
                .withInt("HomeworkType", 0).withBoolean("isFromMain", false));
        TextView times = walkman.findViewById(R.id.tv_timing);
        View submit = walkman.findViewById(R.id.btn_submitwork);
        assertEquals("听1/2遍", times.getText().toString());
        assertEquals("0", itemScore("6000101"));

        Wait.until("the homework's buttons laid out", () -> submit.getHeight() > 0);
        Finger.tap(submit);
        assertEquals("完成后才可提交作业哦", latestToast());

        Finger.tap(walkman.findViewById(R.id.imgbtn_play));
        Wait.until("second time through", () -> "听2/2遍".contentEquals(times.getText()));
        Wait.until("homework done", submit::isSelected);
        assertEquals(4, loaded.get());

        Finger.tap(submit);
        Wait.until("handed in", () -> "提交成功".equals(latestToast()));
        assertTrue(walkman.isFinishing());
        assertEquals("100", itemScore("6000101"));
    }

    private static String itemScore(String itemId) throws Exception {
        for (JsonElement item : ask("GetMyhomeworkListing", info("UserID", "20001", "SetHomeworkID", "60001"))
                .getAsJsonObject().getAsJsonArray("bookCatalogLists")) {
            if (itemId.equals(item.getAsJsonObject().get("SetHomeworkItemID").getAsString())) {
                return item.getAsJsonObject().get("TotalScore").getAsString();
            }
        }
        throw new AssertionError("no item " + itemId);
    }

    @Test
    public void holidayListeningKeepsItsTimeThenHandsTheLessonIn() throws Exception {
        recordingsLast(Duration.ofSeconds(1));
        // The listening time of the lesson being listened to (group 0, child 0) is kept in a file of its own.
        File history = new File(WalkmanModuleService.getInstance().iStorage().getTempDir(),
                "20001" + "102" + "60002" + "6000201" + "00.txt");
        boolean[] kept = {false};
        onLoad = n -> kept[0] |= n == 2 && history.exists();
        assertEquals(0, holidayDone("60002", "6000201"));
        Activity walkman = open(walkman()
                .withString("SetHomeworkID", "60002").withString("SetHomeworkItemID", "6000201")
                .withInt("DoTimes", 1).withString("CatalogID", "8000101").withString("BookID", "80001")
                .withInt("HomeworkType", 1).withBoolean("isFromMain", false));
        assertEquals(View.GONE, walkman.findViewById(R.id.btn_submitwork).getVisibility());

        Finger.tap(walkman.findViewById(R.id.imgbtn_play));
        Wait.until("lesson handed in", () -> holidayDone("60002", "6000201") == 1);
        assertTrue("listening time kept while listening", kept[0]);
        Wait.until("its kept time dropped once handed in", () -> !history.exists());
    }

    private static int holidayDone(String homeworkId, String itemId) throws Exception {
        return ask("GetHolidayListeningResource", info("UserId", "20001", "SetHomeworkID", homeworkId,
                "SetHomeworkItemID", itemId, "bookId", "80001", "moduleID", "102", "type", "4"))
                .getAsJsonArray().get(0).getAsJsonObject().get("IsDo").getAsInt();
    }

    /** Ticking a unit's last unticked lesson ticks the unit, also when its row is scrolled off the (short) screen. */
    @Test
    @Config(qualifiers = "+h380dp")
    public void aUnitIsTickedWithItsLastLessonWhileItsRowIsScrolledOff() throws Exception {
        recordingsLast(Duration.ofSeconds(1));
        Activity walkman = open(walkman().withBoolean("access", true));
        ExpandableListView units = walkman.findViewById(R.id.expandablelistview);
        // Unit 1's Part A is ticked as the screen opens; scrolled to Part B, Unit 1's row is off the list.
        View partB = Finger.row(units, 0, 1);
        assertNull(units.findViewWithTag(0));
        Finger.tap(partB.findViewById(R.id.child_iv_check));
        assertTrue("Unit 1 ticked", Finger.row(units, 0).findViewById(R.id.group_iv_check).isSelected());
    }
}

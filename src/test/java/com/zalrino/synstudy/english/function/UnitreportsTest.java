/*
 * Robolectric tests that drive the unit-report, message-centre, activity-centre and study-film
 * screens end to end against StandInServer. Each test logs in through
 * EnglishBRoutes.loginWithBook, opens a screen from an ARouter route or a built Intent, and waits
 * for the server's data to fill its lists. It then taps rows with Finger and checks the Intent the
 * tap queued, which nextStarted or shadowOf(app()).getNextStartedActivity() take from the shadow
 * application in the order they were started. The walkman tests change StandInServer's paid flags,
 * the media info provider and the paused Choreographer, and reset the flags and the Choreographer
 * in finally blocks so that the tests after them begin from unpaid and unpaused state. firstLesson
 * and teacherUnitReport hold the row lookup and the teacher's navigation that several tests need.
 */
package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.EnglishBRoutes.app;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.ask;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.info;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.nextStarted;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.route;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.start;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.activitymessage.ActivitymessageH5Activity;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainMasterChooseClassActivity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterClassDataEntity;
import com.zalrino.synstudy.english.function.studyfilm.StudyfilmMainActivity;
import com.zalrino.synstudy.english.function.unitreports.UnitreportsRepeatTypeActivity;
import com.zalrino.synstudy.english.function.unitreports.UnitreportsStudentCatalogActivity;
import com.zalrino.synstudy.english.function.unitreports.UnitreportsStudentReportActivity;
import com.zalrino.synstudy.english.function.unitreports.UnitreportsVideoListActivity;
import com.zalrino.synstudy.english.function.unitreports.teacher.UnitreportsGuideDailog;
import com.zalrino.synstudy.english.function.unitreports.teacher.chooseunit.UnitreportsClassActivity;
import com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.UnitreportsDetailActivity;
import com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.UnitreportsTransCriptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import testsupport.Finger;
import testsupport.Screen;
import testsupport.Wait;

/** Unit reports, the message centre and study films, opened through their routes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnitreportsTest {

    @Test
    public void pupilOpensTheReportOfALessonWithRecords() throws Exception {
        // student01 is the account whose first lesson already has records; the catalogId and the
        // non-empty finish time asserted below depend on that.
        EnglishBRoutes.loginWithBook("student01");
        Activity catalog = start(route(ARouter.getInstance().build("/unitreports/UnitreportsStudentCatalogActivity")));
        ExpandableListView list = catalog.findViewById(R.id.expandablelistview);
        // The catalogue fills its adapter asynchronously, so the test waits for a non-zero group
        // count before firstLesson can find a laid-out row.
        Wait.until("report catalogue", () -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > 0);
        Finger.tap(firstLesson(list));
        // The tap only queues an Intent under Robolectric; nextStarted takes it and checks its
        // target class, and start then actually launches it.
        Intent intent = nextStarted("lesson report", UnitreportsStudentReportActivity.class);
        // This is the same second-level catalogue id that the walkman tests pass as
        // mSecondCatalogID, so both paths name the same lesson.
        assertEquals("80001011", intent.getStringExtra("catalogId"));
        Activity report = start(intent);
        TextView name = report.findViewById(R.id.txt_username);
        // The pupil's name fills in only when the report data has arrived, so waiting on it makes
        // the finish-time check below meaningful.
        Wait.until("report of the pupil", () -> name.getText().length() > 0);
        assertFalse(((TextView) report.findViewById(R.id.txt_finish_time)).getText().toString().isEmpty());
        // The report reads plainly: its title, the pupil, the time, a row of each list and the share button lie apart.
        ListView stars = report.findViewById(R.id.starListView);
        ListView others = report.findViewById(R.id.normalListView);
        // Child counts are checked rather than adapter counts, because assertReadable needs the
        // first row of each list to be an actual laid-out view.
        Wait.until("the report's modules", () -> stars.getChildCount() > 0 && others.getChildCount() > 0);
        Screen.of(report).assertReadable(report.findViewById(R.id.txt_title), name, report.findViewById(R.id.txt_finish_time),
                stars.getChildAt(0).findViewById(R.id.item_txt_title), others.getChildAt(0).findViewById(R.id.item_txt_title),
                report.findViewById(R.id.btn_report_share), report.findViewById(R.id.temptxt), report.findViewById(R.id.temptxt2));
        assertEquals("分享", ((TextView) report.findViewById(R.id.btn_report_share)).getText().toString());
    }

    /**
     * A lesson's report shows what the app recorded: a pupil with no earlier records listens to the lesson on the walkman
     * (the app times it and sends the time when the next screen comes up); the lesson's report has that time.
     */
    @Test
    public void aLessonsReportShowsTheTimeTheWalkmanRecorded() throws Exception {
        EnglishBRoutes.loginWithBook("student02");
        // Book 80001 is marked paid for account 20004 so the walkman plays; the finally block
        // clears the flag again so later tests see the book unpaid.
        StandInServer.setPaid("20004", "80001", true);
        try {
            // Every media source reports a 60000 ms duration, which lets ShadowMediaPlayer prepare
            // and start without real audio.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
            // The playing row's animation runs for ever (playing can start during the setup): frames come only when
            // the clock is moved.
            ShadowChoreographer.setPaused(true);
            // The extras open module 102 (随身听) on group 0, child 0, the lesson 80001011 whose
            // report the test later opens.
            Activity walkman = start(route(ARouter.getInstance().build("/walkman/WalkmanMain")
                    .withInt("initStairIndex", 0).withInt("initSecondaryIndex", 0)
                    .withString("ModuleID", "102").withString("ModuleName", "随身听").withString("ModelID", "19")
                    .withInt("freetype", 1).withInt("freenum", 1).withBoolean("access", false)
                    .withBoolean("isFromMain", true).withString("mFirstCatalogID", "8000101")
                    .withString("mSecondCatalogID", "80001011").withString("SelfLearnStarState", "0")));
            ExpandableListView lessons = walkman.findViewById(R.id.expandablelistview);
            Wait.until("the lessons", () -> lessons.getExpandableListAdapter() != null
                    && lessons.getExpandableListAdapter().getGroupCount() > 0 && lessons.getHeight() > 0);
            View play = walkman.findViewById(R.id.imgbtn_play);
            Finger.tap(play);
            // The play button becomes selected only once playback has started, so the timed period
            // begins before the sleep.
            Wait.until("playing", play::isSelected);
            // The app times a module with the wall clock, in whole seconds.
            Thread.sleep(1100);
            // Leaving the walkman closes the timed period before the catalogue is built below.
            walkman.onBackPressed();
        } finally {
            StandInServer.setPaid("20004", "80001", false);
            ShadowChoreographer.setPaused(false);
        }

        // The catalogue is built with a controller instead of start so that it can later be paused
        // and resumed to make it fetch again.
        ActivityController<UnitreportsStudentCatalogActivity> catalog = Robolectric.buildActivity(
                UnitreportsStudentCatalogActivity.class, route(ARouter.getInstance().build("/unitreports/UnitreportsStudentCatalogActivity")))
                .setup();
        // kept("moduleTimes") is the body the server last received for module times; the wait ends
        // when it holds at least one record.
        Wait.until("the listening time sent", () -> StandInServer.kept("moduleTimes").has("records")
                && StandInServer.kept("moduleTimes").getAsJsonArray("records").size() > 0);
        JsonObject sent = StandInServer.kept("moduleTimes").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("102", sent.get("moduleid").getAsString());
        // The seconds of every period in the first record are summed; with one period of 1 second
        // the total is 1 and the expected text below becomes "0分1秒".
        int seconds = 0;
        for (JsonElement period : sent.getAsJsonArray("timerecords")) {
            seconds += period.getAsJsonObject().get("seconds").getAsInt();
        }
        // At least 1 follows from the 1100 ms sleep and the whole-second timing.
        assertTrue(seconds >= 1);
        // back on the catalogue, it asks again; the lesson now has a report
        catalog.pause().resume();
        ExpandableListView units = catalog.get().findViewById(R.id.expandablelistview);
        // A one-element array lets the lambda below hand back the Intent it found.
        Intent[] report = new Intent[1];
        // The tap is retried inside the wait because the row can exist before the refreshed data
        // marks the lesson as reported, and such a tap starts nothing.
        Wait.until("the lesson's report", () -> {
            Finger.tap(firstLesson(units));
            report[0] = shadowOf(app()).getNextStartedActivity();
            return report[0] != null;
        });
        assertEquals(UnitreportsStudentReportActivity.class.getName(), report[0].getComponent().getClassName());
        assertEquals("80001011", report[0].getStringExtra("catalogId"));
        Activity lesson = start(report[0]);
        TextView total = lesson.findViewById(R.id.txt_finish_time);
        // The text is minutes then seconds; the hard-coded 0 minutes holds only while the total
        // stays under 60 seconds.
        String time = "0分" + seconds + "秒";
        Wait.until("the recorded time", () -> time.contentEquals(total.getText()));
        ListView modules = lesson.findViewById(R.id.normalListView);
        // Exactly one module row is expected: this account's only record is the walkman time just
        // sent.
        assertEquals(1, modules.getAdapter().getCount());
        // The row is built straight from the adapter so that its text can be read without waiting
        // for layout.
        View row = modules.getAdapter().getView(0, null, modules);
        assertEquals("随身听", ((TextView) row.findViewById(R.id.item_txt_title)).getText().toString());
        assertEquals(time, ((TextView) row.findViewById(R.id.item_txt_time)).getText().toString());
    }

    /** The catalogue opened before the pupil listens to Part B shows its new report once it is back and has asked again. */
    @Test
    public void theCatalogueShowsALessonsNewReportWhenItIsBack() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        // Records may already be kept from earlier tests, so their count is taken first and the
        // wait below looks for a larger size rather than any record.
        int sent = StandInServer.kept("moduleTimes").has("records") ? StandInServer.kept("moduleTimes").getAsJsonArray("records").size() : 0;
        ActivityController<UnitreportsStudentCatalogActivity> catalog = Robolectric.buildActivity(
                UnitreportsStudentCatalogActivity.class, route(ARouter.getInstance().build("/unitreports/UnitreportsStudentCatalogActivity")))
                .setup();
        ExpandableListView units = catalog.get().findViewById(R.id.expandablelistview);
        Wait.until("report catalogue", () -> units.getExpandableListAdapter() != null
                && units.getExpandableListAdapter().getGroupCount() > 0);
        // Finger.row(units, 0, 1) is the second child of the first unit; its no-report marker must
        // be visible before the listening.
        assertEquals("Part B has no report yet", View.VISIBLE, Finger.row(units, 0, 1).findViewById(R.id.item_no_report).getVisibility());
        // Pausing now lets the resume after the walkman act as a return to the catalogue.
        catalog.pause();
        StandInServer.setPaid("20001", "80001", true);
        try {
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
            ShadowChoreographer.setPaused(true);
            // Unlike the previous test, access is true here, and the paid flag is set for account
            // 20001.
            Activity walkman = start(route(ARouter.getInstance().build("/walkman/WalkmanMain")
                    .withInt("initStairIndex", 0).withInt("initSecondaryIndex", 0)
                    .withString("ModuleID", "102").withString("ModuleName", "随身听").withString("ModelID", "19")
                    .withInt("freetype", 1).withInt("freenum", 1).withBoolean("access", true)
                    .withBoolean("isFromMain", true).withString("mFirstCatalogID", "8000101")
                    .withString("mSecondCatalogID", "80001011").withString("SelfLearnStarState", "0")));
            ExpandableListView lessons = walkman.findViewById(R.id.expandablelistview);
            Wait.until("the lessons", () -> lessons.getExpandableListAdapter() != null
                    && lessons.getExpandableListAdapter().getGroupCount() > 0 && lessons.getHeight() > 0);
            // A bought book's walkman; Part A is ticked as it opens: Part B alone is listened to.
            Finger.tap(Finger.row(lessons, 0, 0).findViewById(R.id.child_iv_check));
            // With these two taps only the second child stays ticked, so playing covers that
            // lesson alone.
            Finger.tap(Finger.row(lessons, 0, 1).findViewById(R.id.child_iv_check));
            View play = walkman.findViewById(R.id.imgbtn_play);
            Finger.tap(play);
            Wait.until("playing", play::isSelected);
            Thread.sleep(1100);
            walkman.onBackPressed();
        } finally {
            StandInServer.setPaid("20001", "80001", false);
            ShadowChoreographer.setPaused(false);
        }
        // The first resume is what sends the listening time; the test waits for the kept records
        // to grow past the earlier count.
        catalog.resume();
        Wait.until("the listening time sent", () -> StandInServer.kept("moduleTimes").has("records")
                && StandInServer.kept("moduleTimes").getAsJsonArray("records").size() > sent);
        // A second pause and resume makes the catalogue fetch again after the server already holds
        // the new record.
        catalog.pause().resume();
        Wait.until("the lesson shown with its report",
                () -> Finger.row(units, 0, 1).findViewById(R.id.item_no_report).getVisibility() != View.VISIBLE);
    }

    @Test
    public void teacherOpensTheClassReportOfAUnit() throws Exception {
        EnglishBRoutes.loginWithBook("teacher01");
        // The class activity is built directly with a ClassData entity rather than through a
        // route, so no chooser screen is involved.
        Intent intent = new Intent(app(), UnitreportsClassActivity.class);
        intent.putExtra("ClassData", new OraltrainMasterClassDataEntity("20002", "50001", "三年级一班", "80001",
                "英语三年级上册", "11", "英语"));
        // The queue of started activities is drained so that the next getNextStartedActivity sees
        // only what the row taps start.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the teacher's main page, which the login opened
        }
        Activity units = Robolectric.buildActivity(UnitreportsClassActivity.class, intent).setup().get();
        RecyclerView rows = units.findViewById(R.id.unitreports_class_recycler);
        // More than one child is required, so the loop below has several rows to try.
        Wait.until("units of the book", () -> rows.getAdapter() != null && rows.getChildCount() > 1);
        Intent detail = null;
        View lesson = null;
        // Rows are tapped in order until one starts an activity; rows without a report start
        // nothing, and lesson keeps the row that did.
        for (int i = 0; i < rows.getChildCount() && detail == null; i++) {
            lesson = rows.getChildAt(i);
            Finger.tap(lesson);
            detail = shadowOf(app()).getNextStartedActivity();
        }
        assertTrue(detail != null);
        // the lesson with a report reads its name, and no 暂无报告
        Screen.of(units).assertReadable(lesson.findViewById(R.id.unitreports_class_recycle_unititem_name));
        // Every TextView under that row is checked, and none that is shown may read 暂无报告.
        for (TextView words : views(lesson, TextView.class)) {
            assertFalse("the lesson with a report reads 暂无报告", words.isShown() && "暂无报告".contentEquals(words.getText()));
        }
        assertEquals(UnitreportsDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity report = start(detail);
        TextView joined = report.findViewById(R.id.unitreports_into_number);
        // The participation count appears as a fraction, so a slash means the report data has
        // arrived.
        Wait.until("participation", () -> joined.getText().toString().contains("/"));
    }

    @Test
    public void messageListMarksThePageReadAndOpensAMessage() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        // Type "2" opens the message list; the activity centre test below uses type "1" on the
        // same route.
        Activity messages = start(route(ARouter.getInstance().build("/Activitymessage/ActivitymessageMainActivity")
                .withString("type", "2")));
        RecyclerView list = messages.findViewById(R.id.rv_content);
        Wait.until("messages", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // ask calls GetPushList on the server directly; the reply is an array of days, each an
        // array of messages, and every message must have Status 1, so one unread message keeps the
        // wait going.
        Wait.until("page marked read on the server", () -> {
            JsonElement days = ask("GetPushList", info("UserID", "20001", "AppID", "YOUR_APP_ID", "PageIndex", "1", "PageSize", "10"));
            for (JsonElement day : days.getAsJsonArray()) {
                for (JsonElement m : day.getAsJsonArray()) {
                    if (m.getAsJsonObject().get("Status").getAsInt() != 1) {
                        return false;
                    }
                }
            }
            return true;
        });
        boolean opened = false;
        // Rows are scanned for the one titled 绘本上新; rows missing the detail view or the title are
        // skipped.
        for (int i = 0; i < list.getChildCount() && !opened; i++) {
            android.view.View row = list.getChildAt(i).findViewById(R.id.rl_detail_message);
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (row != null && title != null && "绘本上新".contentEquals(title.getText())) {
                Finger.tap(row);
                opened = true;
            }
        }
        assertTrue(opened);
        Intent detail = nextStarted("message page", ActivitymessageH5Activity.class);
        // The url extra is passed as the message so that a failed assertion shows the actual URL.
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").endsWith("/files/html/activity.html"));
        Activity page = start(detail);
        // The page's WebView is found by type under the decor view, and its last loaded URL must
        // be the page the message carried.
        WebView web = views(page.getWindow().getDecorView(), WebView.class).get(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/html/activity.html"));
    }

    @Test
    public void activityCentreListsTheActivities() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        Activity centre = start(route(ARouter.getInstance().build("/Activitymessage/ActivitymessageMainActivity")
                .withString("type", "1")));
        RecyclerView list = centre.findViewById(R.id.rv_content);
        Wait.until("activities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void studyFilmsOpenTheCoursePortalForTheUserAndTellItWhenTheLiveRoomIsLeft() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        ActivityController<StudyfilmMainActivity> controller = Robolectric.buildActivity(StudyfilmMainActivity.class,
                route(ARouter.getInstance().build("/studyfilm/StudyfilmMainActivity"))).setup();
        WebView web = views(controller.get().getWindow().getDecorView(), WebView.class).get(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The portal URL carries student01's user id 20001 as a query parameter.
        assertTrue(url, url.contains("/Index?UserID=20001&AppID="));

        // The portal asks for a course's live room. Its player (Gensee, reached by reflection) is not here: the
        // reflective call gives nothing and the page is told of the room being left when the screen is back.
        String enter = "{\"handlerName\":\"enterStudio\",\"callbackId\":\"cb1\",\"data\":{\"UserID\":\"20001\","
                + "\"CoursePeriodTimeID\":\"301\",\"CourseID\":\"30\",\"StudioUrl\":\"http://live.example/training/site/s/1234\","
                + "\"StudioCommand\":\"666\"}}";
        WebViewClient bridge = shadowOf(web).getWebViewClient();
        // onPageFinished runs first, as it would for a loaded page, before the queued message
        // arrives.
        bridge.onPageFinished(web, url);
        // The bridge's URL form is the scheme and queue path followed by the encoded JSON;
        // returning true means the client took the URL as a bridge message.
        assertTrue(bridge.shouldOverrideUrlLoading(web, "wvjbscheme://__WVJB_QUEUE_MESSAGE__/" + Uri.encode(enter)));
        // The failure toast must not show even though the live player gives nothing.
        assertFalse("进入直播间失败".equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and resuming stands for leaving the live room and returning to the screen.
        controller.pause().resume();
        String told = shadowOf(web).getLastLoadedUrl();
        // On return the WebView is told of the room being left: the last loaded URL names OutRoom
        // and the period id 301.
        assertTrue(told, told.contains("OutRoom") && told.contains("CoursePeriodTimeID") && told.contains("301"));
    }
    @Test
    public void pupilOpensTheSpeakingAndDubbingPartsOfALessonReport() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        Activity catalog = start(route(ARouter.getInstance().build("/unitreports/UnitreportsStudentCatalogActivity")));
        ExpandableListView chapters = catalog.findViewById(R.id.expandablelistview);
        Wait.until("report catalogue", () -> chapters.getExpandableListAdapter() != null
                && chapters.getExpandableListAdapter().getGroupCount() > 0);
        Finger.tap(firstLesson(chapters));
        Activity report = start(nextStarted("lesson report", UnitreportsStudentReportActivity.class));
        ListView stars = report.findViewById(R.id.starListView);
        // Both star modules must be in the adapter and laid out as children, so tapItem can reach
        // each by position.
        Wait.until("star modules", () -> stars.getAdapter() != null && stars.getAdapter().getCount() == 2
                && stars.getChildCount() == 2);

        // 说说看 (model 20): its parts with the pupil's scores
        Finger.tapItem(stars, 0);
        Activity speak = start(nextStarted("speaking parts", UnitreportsRepeatTypeActivity.class));
        ListView parts = speak.findViewById(R.id.listView);
        Wait.until("speaking parts", () -> parts.getAdapter() != null && parts.getAdapter().getCount() == 2);
        // The second part's score shows one decimal followed by 分, so a score of 71 reads "71.0分".
        TextView score = parts.getAdapter().getView(1, null, parts).findViewById(R.id.item_score);
        assertEquals("71.0分", score.getText().toString());

        // 趣配音 (model 13): the pupil's dubbed videos
        Finger.tapItem(stars, 1);
        Activity dubbing = start(nextStarted("dubbed videos", UnitreportsVideoListActivity.class));
        GridView videos = dubbing.findViewById(R.id.gridview);
        // The pupil has exactly one dubbed video for this lesson.
        Wait.until("dubbed videos", () -> videos.getAdapter() != null && videos.getAdapter().getCount() == 1);
    }

    /** The catalogue's first lesson (the first unit's first child), as the list has laid it out. */
    private static View firstLesson(ExpandableListView list) {
        // A one-element array lets the lambda hand back the row it found.
        View[] row = new View[1];
        Wait.until("the first lesson's row", () -> {
            // The packed position of group 0, child 0 becomes a flat position; getChildAt counts
            // only visible rows, so the first visible position is taken away, e.g. flat 1 with
            // first visible 0 gives child 1.
            int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
            row[0] = list.getChildAt(flat - list.getFirstVisiblePosition());
            // Until the group is expanded and laid out getChildAt returns null, so the wait keeps
            // trying.
            return row[0] != null;
        });
        return row[0];
    }

    /** The teacher's report of the first unit with records, opened from the class's unit list. */
    private Activity teacherUnitReport() throws Exception {
        EnglishBRoutes.loginWithBook("teacher01");
        Intent intent = new Intent(app(), UnitreportsClassActivity.class);
        intent.putExtra("ClassData", new OraltrainMasterClassDataEntity("20002", "50001", "三年级一班", "80001",
                "英语三年级上册", "11", "英语"));
        // The page the login opened is drained, so only the row taps' Intents remain in the queue.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the teacher's main page, which the login opened
        }
        Activity units = Robolectric.buildActivity(UnitreportsClassActivity.class, intent).setup().get();
        RecyclerView rows = units.findViewById(R.id.unitreports_class_recycler);
        Wait.until("units of the book", () -> rows.getAdapter() != null && rows.getChildCount() > 1);
        Intent detail = null;
        // Rows are tapped in order until one starts the unit detail; that report is started and
        // returned.
        for (int i = 0; i < rows.getChildCount() && detail == null; i++) {
            Finger.tap(rows.getChildAt(i));
            detail = shadowOf(app()).getNextStartedActivity();
        }
        return start(detail);
    }

    @Test
    public void teacherReadsTheClassTranscriptOfAUnit() throws Exception {
        Activity report = teacherUnitReport();
        RecyclerView modules = report.findViewById(R.id.unitreports_unit_base_recycler);
        Wait.until("module reports", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0);
        // Tapping this layout opens the whole class's transcript for the unit.
        Finger.tap(report.findViewById(R.id.unitreports_look_class_lay));
        Activity transcript = start(nextStarted("class transcript", UnitreportsTransCriptActivity.class));
        RecyclerView pupils = transcript.findViewById(R.id.unitreports_right_recycler);
        Wait.until("a card per pupil", () -> pupils.getAdapter() != null && pupils.getAdapter().getItemCount() > 0);
        // The report cards are fetched from the server with the catalogue id the transcript
        // received, so the test compares the same unit.
        JsonArray cards = ask("GetTchClassReportCardsInfo", info("ClassID", "50001", "MarketBookID", "80001",
                "MarketBookCatalogID", transcript.getIntent().getStringExtra("MarketBookCatalogID"), "AppID", "YOUR_APP_ID"))
                .getAsJsonArray();
        // The list must show at least one row per card the server returns.
        assertTrue(pupils.getAdapter().getItemCount() >= cards.size());
    }

    @Test
    public void teacherOpensTheSpeakingModuleAndAPartsTranscriptAndTheDubbingModule() throws Exception {
        Activity report = teacherUnitReport();
        RecyclerView modules = report.findViewById(R.id.unitreports_unit_base_recycler);
        Wait.until("module reports", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() >= 2);
        Wait.until("the modules' rows", () -> modules.getChildCount() >= 2);
        Intent speakIntent = null;
        Intent dubbingIntent = null;
        // Every module row is tapped, and the started Intents are sorted by target class; rows
        // that start nothing else are ignored.
        for (int i = 0; i < modules.getChildCount(); i++) {
            Finger.tap(modules.getChildAt(i));
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(UnitreportsRepeatTypeActivity.class.getName())) {
                speakIntent = next;
            } else if (next != null && next.getComponent().getClassName().equals(UnitreportsVideoListActivity.class.getName())) {
                dubbingIntent = next;
            }
        }
        assertTrue(speakIntent != null && dubbingIntent != null);

        Activity speak = start(speakIntent);
        ListView parts = speak.findViewById(R.id.listView);
        Wait.until("the class's speaking parts", () -> parts.getAdapter() != null && parts.getAdapter().getCount() == 2
                && parts.getChildCount() == 2);
        // The first part's progress reads as completed over total, with one pupil done.
        TextView done = parts.getAdapter().getView(0, null, parts).findViewById(R.id.item_progress);
        assertTrue(done.getText().toString(), done.getText().toString().startsWith("已完成：1/"));
        Finger.tapItem(parts, 0);
        Intent partIntent = nextStarted("part transcript", UnitreportsTransCriptActivity.class);
        // The first part, at list index 0, is passed as VideoNumber 1.
        assertEquals(1, partIntent.getIntExtra("VideoNumber", 0));
        Activity part = start(partIntent);
        RecyclerView pupils = part.findViewById(R.id.unitreports_right_recycler);
        Wait.until("the part's pupils", () -> pupils.getAdapter() != null && pupils.getAdapter().getItemCount() > 0);

        Activity dubbing = start(dubbingIntent);
        GridView videos = dubbing.findViewById(R.id.gridview);
        // The class has exactly one dubbed video for this unit.
        Wait.until("the class's dubbed videos", () -> videos.getAdapter() != null && videos.getAdapter().getCount() == 1);
    }

    @Test
    public void teacherSeesTheReportGuideAndItIsKept() throws Exception {
        EnglishBRoutes.loginWithBook("teacher01");
        Intent intent = new Intent(app(), OraltrainMasterChooseClassActivity.class);
        // fromType 2 makes the chooser show the report guide dialog when it opens.
        intent.putExtra("fromType", 2);
        OraltrainMasterChooseClassActivity chooser =
                Robolectric.buildActivity(OraltrainMasterChooseClassActivity.class, intent).setup().get();
        // The wait ends once the latest dialog is the guide dialog and it is showing.
        Wait.until("guide images", () -> ShadowDialog.getLatestDialog() instanceof UnitreportsGuideDailog
                && ShadowDialog.getLatestDialog().isShowing());
        // the answer is kept to compare the next answer's version with
        assertTrue(chooser.iStorage().sharePreGet("GetAppGuidePage_data").contains("/files/img/"));
    }
}

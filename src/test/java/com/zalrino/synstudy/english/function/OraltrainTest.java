package com.zalrino.synstudy.english.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.king.sysclearning.platform.app.BuildConfig;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oralassessment.OralAssessmentH5Act;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainMasterChooseClassActivity;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainMasterChooseTestPaperActivity;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainMasterReportActivity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterChooseTestCategoryEntity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterClassDataEntity;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainPracticeActivity;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainTestMainActivity;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainTestShowFinishFragment;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralEnterCacheDailog;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainDetailsActivity;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainDoControl;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainResultActivity;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainUpJobActivity;
import com.zalrino.synstudy.english.function.repeat.RepeatItemActivity;
import com.zalrino.synstudy.english.function.repeat.RepeatMainViewPagerAdapter;
import com.zalrino.synstudy.english.function.repeat.RepeatReportActivity;

import io.reactivex.plugins.RxJavaPlugins;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import io.reactivex.schedulers.TestScheduler;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import testsupport.Finger;
import testsupport.Screen;
import testsupport.Session;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OraltrainTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in and takes the course screen's own step: book 80001 becomes the current one (unbought: no key). */
    static void loginWithBook(String account) {
        Session.loginAs(account, "123456");
        CourseEntity course = new Gson().fromJson("{\"MarketBookID\":\"80001\",\"MarketClassifyId\":\"11\","
                + "\"MarketBookName\":\"英语三年级上册\",\"AppID\":\"YOUR_APP_ID\",\"GradeID\":\"3\",\"VerID\":\"1\","
                + "\"OldModClassifyID\":\"3\"}", CourseEntity.class);
        CourseVersionEntity subject = new Gson().fromJson("{\"MarketClassifyID\":\"11\",\"MarketClassifyName\":"
                + "\"人教PEP版(三年级起点)\",\"AppID\":\"YOUR_APP_ID\",\"OldMODClassifyID\":\"3\"}", CourseVersionEntity.class);
        CourseModuleService.getInstance().updateUserContentInfo(subject, course, null);
    }

    /** Navigates as the main list does (interceptors run on ARouter's threads) and returns the next started screen. */
    static Intent navigate(Postcard postcard) {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // screens started before (the login's main screen)
        }
        postcard.navigation(app());
        return nextStarted(postcard.getPath());
    }

    static Intent nextStarted(String what) {
        Intent[] started = new Intent[1];
        Wait.until(what, () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    static Activity start(Intent started) {
        try {
            org.robolectric.android.controller.ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup();
            // the first frame attaches the window; where a test holds frames back, it comes once the clock moves
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return screen.windowFocusChanged(true).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A microphone that hears 0.3 s of quiet, then a voice-like tone; every media source plays for the given time. */
    static void hostMicrophoneAndPlayer(int playMillis) {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(playMillis, 0));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long samples;

            @Override
            public int readInByteArray(byte[] data, int offset, int length, boolean blocking) {
                for (int i = offset; i + 1 < offset + length; i += 2) {
                    double t = samples++ / 16000.0;
                    short v = (short) (t % 1.6 < 0.3 ? 0 : 9000 * Math.sin(2 * Math.PI * 220 * t));
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                return length;
            }
        });
    }

    /**
     * The paper's steps wait on RxJava timers (TimerUtils, computation scheduler): a test clock stands in for it, so a
     * paper of half a minute runs in a few seconds. Each round moves it on and runs the main looper.
     */
    static void runPaperUntil(TestScheduler clock, String what, Callable<Boolean> done) {
        Wait.until(what, () -> {
            clock.advanceTimeBy(250, TimeUnit.MILLISECONDS);
            return done.call();
        });
    }

    /** What opened the practice list last. */
    static Intent practiceList;

    /** The practice list as the main list opens it: the book's first workbook, then its first paper; returns what opens the paper. */
    static Intent paperFromThePracticeList() {
        return paperFromThePracticeList(0, 0);
    }

    /** The practice list as the main list opens it: the book's workbook, then its paper, at these rows. */
    static Intent paperFromThePracticeList(int workbook, int row) {
        Activity main = start(navigate(ARouter.getInstance().build("/oraltrain/OraltrainMain").withString("ModelID", "69")));
        ListView workbooks = main.findViewById(R.id.listView);
        Wait.until("workbooks", () -> workbooks.getAdapter() != null && workbooks.getChildCount() == 2);
        Finger.tapItem(workbooks, workbook);
        Intent practice = nextStarted("practice");
        assertEquals(OraltrainPracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals(String.valueOf(601 + workbook), practice.getStringExtra("ExerciseID"));
        practiceList = practice;
        Activity papers = start(practice);
        ListView list = papers.findViewById(R.id.oraltrain_practice_listView);
        Wait.until("papers", () -> list.getAdapter() != null && list.getChildCount() > row);
        Finger.tapItem(list, row);
        Intent paper = nextStarted("paper");
        assertEquals(OralTrainDetailsActivity.class.getName(), paper.getComponent().getClassName());
        return paper;
    }

    /** A practice paper: each answer recorded and scored, the paper handed in (SubmitExerciseRecords), its result and details shown. */
    @Test
    public void practicePaperIsRecordedScoredAndHandedIn() throws Exception {
        loginWithBook("student01");
        hostMicrophoneAndPlayer(100);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Intent paper = paperFromThePracticeList();
            Activity details = start(paper);
            android.view.ViewGroup steps = details.findViewById(R.id.oraltrain_step_img_content);
            Wait.until("paper's questions shown", () -> steps.getChildCount() == 2);
            Intent[] handedIn = new Intent[1];
            runPaperUntil(clock, "every answer recorded, scored and handed in",
                    () -> (handedIn[0] = shadowOf(app()).getNextStartedActivity()) != null);
            assertEquals(OralTrainUpJobActivity.class.getName(), handedIn[0].getComponent().getClassName());
            Activity result = start(handedIn[0]);
            assertEquals("本次成绩", ((TextView) result.findViewById(R.id.oraltrain_result_timesign)).getText().toString());
            String score = ((TextView) result.findViewById(R.id.oraltrain_result_intsorce)).getText().toString();
            assertTrue(score, Integer.parseInt(score) > 0);
            Finger.tap(result.findViewById(R.id.oraltrain_result_look));
            Intent look = nextStarted("the paper's details");
            assertEquals(OralTrainResultActivity.class.getName(), look.getComponent().getClassName());
            Activity answers = start(look);
            android.view.ViewGroup blocks = answers.findViewById(R.id.oraltrain_content_lay);
            Wait.until("the answered questions", () -> blocks.getChildCount() == 2);

            // The pupil's readings are kept at the addresses the server serves them at, and the paper's details (which
            // the class's teacher opens from the report too) play them from there.
            JsonObject kept = EnglishBRoutes.ask("GetStuCategory", EnglishBRoutes.info("ModelID", "69", "UserID", "20001",
                    "CategoryID", String.valueOf(paper.getIntExtra("categoryID", 0)))).getAsJsonObject();
            java.util.regex.Matcher readings = java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(
                    BuildConfig.fileSercice + "/") + "[^\"\\\\]+").matcher(kept.get("StuAnswers").getAsString());
            List<String> addresses = new java.util.ArrayList<>();
            while (readings.find()) {
                addresses.add(readings.group());
            }
            assertFalse(kept.toString(), addresses.isEmpty());
            List<DataSource> played = new java.util.concurrent.CopyOnWriteArrayList<>();
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                played.add(source);
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            });
            android.view.View[] myReading = new android.view.View[1];
            Wait.until("my reading", () -> (myReading[0] = answers.findViewById(R.id.oraltrain_sound1_play_self)) != null
                    && myReading[0].getHeight() > 0);
            Finger.tap(myReading[0]);
            Wait.until("my reading played", () -> played.contains(DataSource.toDataSource(addresses.get(0))));
            byte[] heard = FunnydubTest.fetch(addresses.get(0));
            assertEquals("RIFF", new String(heard, 0, 4, java.nio.charset.StandardCharsets.US_ASCII));
            assertTrue("the recorded voice", heard.length > 44);

            // The practice list's "my results" tab now holds the paper, done once, with its score.
            Activity papers = start(practiceList);
            ListView list = papers.findViewById(R.id.oraltrain_practice_listView);
            Wait.until("papers", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            android.widget.RadioGroup tabs = papers.findViewById(R.id.oraltrain_practice_radiogroup);
            assertEquals(R.id.radio_left_practice, tabs.getCheckedRadioButtonId());
            Finger.tap(papers.findViewById(R.id.radio_right_practice));
            // (until the new rows are laid out, the list still holds the practice tab's rows, which have no such line)
            Wait.until("my results", () -> list.getChildCount() > 0
                    && list.getChildAt(0).findViewById(R.id.item_submitTime) != null
                    && ((TextView) list.getChildAt(0).findViewById(R.id.item_submitTime)).getText().toString().equals("训练次数:1"));
            assertEquals(score, ((TextView) list.getChildAt(0).findViewById(R.id.item_score)).getText().toString());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * A dialogue in two parts (type 13): left after the first part, it is taken up again; while the long second part
     * scrolls, back and the state line stay on the screen above and below it. Its full marks are its parts' items'
     * (the pupil's lines, 2 marks each: one in the first part, eight in the second).
     */
    @Test
    public void aDialoguePaperScrollsUnderItsBarsAndCountsEveryPartsMarks() {
        loginWithBook("student01");
        hostMicrophoneAndPlayer(100);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Intent paper = paperFromThePracticeList(1, 1);
            assertEquals("18.0", paper.getStringExtra("Score"));
            ActivityController<OralTrainDetailsActivity> first =
                    Robolectric.buildActivity(OralTrainDetailsActivity.class, paper).setup().windowFocusChanged(true);
            runPaperUntil(clock, "the first part answered", () -> OralTrainDoControl.OralTrainDoControl_parent_point == 1);
            Finger.tap(first.get().findViewById(R.id.oraltrain_imgbtn_back));
            first.pause().stop().destroy();
            Activity details = start(paper);
            Wait.until("the offer to go on", () -> ShadowDialog.getLatestDialog() instanceof OralEnterCacheDailog
                    && ShadowDialog.getLatestDialog().isShowing());
            assertEquals("满分：18.0分", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tempscore)).getText().toString());
            Screen.of(ShadowDialog.getLatestDialog()).assertShows(ShadowDialog.getLatestDialog().findViewById(R.id.tempcenter), "即将继续上次的练习");
            android.widget.ScrollView question = details.findViewById(R.id.oraltrain_content);
            TextView state = details.findViewById(R.id.oraltrain_state_text);
            android.view.ViewGroup lines = details.findViewById(R.id.oraltrain_item13_recycle);
            runPaperUntil(clock, "recording in the long part", () -> lines.getChildCount() == 16
                    && state.getText().toString().startsWith("正在录音") && question.canScrollVertically(1));
            Finger.assertReachable(details.findViewById(R.id.oraltrain_imgbtn_back));
            Finger.assertReachable(state);
            Finger.assertReachable(lines.getChildAt(15));
            Intent[] handedIn = new Intent[1];
            runPaperUntil(clock, "handed in", () -> (handedIn[0] = shadowOf(app()).getNextStartedActivity()) != null);
            assertEquals(OralTrainUpJobActivity.class.getName(), handedIn[0].getComponent().getClassName());
            assertEquals("18.0", handedIn[0].getStringExtra("Score"));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * Timed test: the pupil confirms the details (a name is required), picks the open test, and after the countdown
     * the paper opens in test mode and is handed in.
     */
    @Test
    public void timedTestConfirmsTheDetailsCountsDownAndHandsThePaperIn() throws Exception {
        loginWithBook("student01");
        FragmentActivity test = (FragmentActivity) start(navigate(
                ARouter.getInstance().build("/oraltrain/OraltrainTestMain").withString("ModelID", "71")));
        android.view.View[] enter = new android.view.View[1];
        Wait.until("the test's first step", () -> (enter[0] = test.findViewById(R.id.oraltrain_btn_enter_test)) != null);
        Screen.of(test).assertShows((TextView) enter[0], "进入测试");
        Screen.of(test).assertShows(test.findViewById(R.id.temp2), "确认个人信息后，选择试卷开始测试");
        Finger.tap(enter[0]);
        EditText[] name = new EditText[1];
        Wait.until("the pupil's details", () -> (name[0] = test.findViewById(R.id.etxt_name)) != null
                && "李小明".contentEquals(name[0].getText()));
        assertEquals("北京市北京市", ((EditText) test.findViewById(R.id.etxt_city)).getText().toString());
        // Each detail is named above its field.
        Screen.of(test).assertReadable(test.findViewById(R.id.tempname), name[0], test.findViewById(R.id.tempcity),
                test.findViewById(R.id.etxt_city));
        assertEquals("姓名", ((TextView) test.findViewById(R.id.tempname)).getText().toString());
        name[0].setText("");
        Finger.tap(test.findViewById(R.id.btn_submit_message));
        assertEquals("请填写姓名~", ShadowToast.getTextOfLatestToast());
        name[0].setText("李小明");
        confirmAndStartTheOpenTest(test);
        // the countdown shows the paper's full marks (its two questions, 10 marks each)
        assertEquals("满分：20分", ((android.widget.TextView) test.findViewById(R.id.tempscore)).getText().toString());
        Screen.of(test).assertShows(test.findViewById(R.id.tempcenter), "测试即将开始");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        Intent paper = nextStarted("the paper in test mode");
        assertEquals(OralTrainDetailsActivity.class.getName(), paper.getComponent().getClassName());
        assertTrue(paper.getBooleanExtra("isFromOraltrainTest", false));
        assertEquals("71", paper.getStringExtra("modelId"));
        assertEquals(7101, paper.getIntExtra("categoryID", 0));

        // In test mode a reading that can't be scored (here the microphone is refused) has its recording uploaded
        // instead; the paper is still handed in, with the uploads' addresses and no points.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            ActivityController<OralTrainDetailsActivity> doing =
                    Robolectric.buildActivity(OralTrainDetailsActivity.class, paper).setup().windowFocusChanged(true);
            runPaperUntil(clock, "handed in", () -> doing.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(doing.get()).getResultCode());
        } finally {
            RxJavaPlugins.reset();
        }
        JsonObject kept = EnglishBRoutes.ask("GetStuCategory", EnglishBRoutes.info("ModelID", "71", "CategoryID", "7101",
                "UserID", "20001")).getAsJsonObject();
        assertEquals(0, kept.get("LastScore").getAsDouble(), 0);
        String uploads = "/" + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date()) + "/";
        assertTrue(kept.toString(), kept.get("StuAnswers").getAsString().contains(uploads));
        shadowOf(test).receiveResult(paper, Activity.RESULT_OK, null);
        Wait.until("the test's end", () -> test.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof OraltrainTestShowFinishFragment && f.isVisible()));
    }

    /** Sends the details shown, confirms them and starts the open test: its countdown comes up. */
    static void confirmAndStartTheOpenTest(FragmentActivity test) {
        Finger.tap(test.findViewById(R.id.btn_submit_message));
        android.view.View submit = ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit);
        Wait.until("the details to confirm", () -> submit.getHeight() > 0);
        Finger.tap(submit);
        android.view.View[] startTest = new android.view.View[1];
        Wait.until("the open test", () -> {
            ListView tests = test.findViewById(R.id.listView);
            return tests != null && tests.getChildCount() > 0
                    && (startTest[0] = tests.getChildAt(0).findViewById(R.id.btn_start)).isShown();
        });
        Finger.tap(startTest[0]);
        Wait.until("the countdown", () -> test.findViewById(R.id.tempscore) != null);
    }

    /** Leaving the app during the countdown and coming back: it counts down again, and the paper opens once. */
    @Test
    public void countdownLeftAndComeBackToOpensThePaperOnce() {
        loginWithBook("student01");
        Intent opened = navigate(ARouter.getInstance().build("/oraltrain/OraltrainTestMain").withString("ModelID", "71"));
        ActivityController<OraltrainTestMainActivity> screen =
                Robolectric.buildActivity(OraltrainTestMainActivity.class, opened).setup().windowFocusChanged(true);
        FragmentActivity test = screen.get();
        Wait.until("the test's first step", () -> test.findViewById(R.id.oraltrain_btn_enter_test) != null);
        Finger.tap(test.findViewById(R.id.oraltrain_btn_enter_test));
        Wait.until("the pupil's details", () -> test.findViewById(R.id.etxt_name) != null
                && "李小明".contentEquals(((EditText) test.findViewById(R.id.etxt_name)).getText()));
        confirmAndStartTheOpenTest(test);
        screen.pause().stop();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        screen.restart().resume();
        Intent paper = nextStarted("the paper after coming back");
        assertEquals(OralTrainDetailsActivity.class.getName(), paper.getComponent().getClassName());
        // the paper covers the screen; back from it, nothing opens again
        screen.pause().stop().restart().resume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Someone in no class (a parent) confirms the details: cancel closes the dialog and the details can be sent again. */
    @Test
    public void detailsOfSomeoneInNoClassCanBeCancelled() {
        loginWithBook("parent01");
        FragmentActivity test = (FragmentActivity) start(navigate(
                ARouter.getInstance().build("/oraltrain/OraltrainTestMain").withString("ModelID", "71")));
        android.view.View[] enter = new android.view.View[1];
        Wait.until("the test's first step", () -> (enter[0] = test.findViewById(R.id.oraltrain_btn_enter_test)) != null);
        Finger.tap(enter[0]);
        EditText[] name = new EditText[1];
        Wait.until("the details", () -> (name[0] = test.findViewById(R.id.etxt_name)) != null
                && "李妈妈".contentEquals(name[0].getText()));
        android.view.View send = test.findViewById(R.id.btn_submit_message);
        Finger.tap(send);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        android.view.View cancel = confirm.findViewById(R.id.btn_cancel);
        Wait.until("the details to confirm", () -> cancel.getHeight() > 0);
        Finger.tap(cancel);
        assertFalse(confirm.isShowing());
        assertTrue(send.isEnabled());
    }

    @Test
    public void teacherSeesClassesForTheReport() {
        loginWithBook("teacher01");
        Intent intent = new Intent(app(), OraltrainMasterChooseClassActivity.class).putExtra("fromType", 1);
        Activity classes = start(intent);
        ListView list = classes.findViewById(R.id.listView);
        Wait.until("classes", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    }

    /**
     * Teacher's report: with the book chosen for the class (what the class screen hands on), a workbook, then a paper,
     * then the class's pupils ranked on it, the best score first; the pupils' handed-in papers count.
     */
    @Test
    public void teacherReportRanksTheClassOnAPaper() throws Exception {
        loginWithBook("teacher01");
        // A second pupil joins the class; the pupils hand in the mock test (20 points): the first 9, the second 14.
        assertNotNull(EnglishBRoutes.ask("StudentAddClass", EnglishBRoutes.info("StudentID", "20004", "ClassID", "50001")));
        try {
            for (String[] pupil : new String[][]{{"20001", "9"}, {"20004", "14"}}) {
                JsonObject handedIn = EnglishBRoutes.info("ModelID", "69", "SetHomeworkItemID", "");
                JsonObject category = EnglishBRoutes.info("UserID", pupil[0], "CategoryID", "6012");
                category.addProperty("LastScore", Integer.parseInt(pupil[1]));
                category.add("TitleList", new JsonArray());
                handedIn.add("StuCategory", category);
                handedIn.add("StuAnswers", new JsonArray());
                assertNotNull(EnglishBRoutes.ask("SubmitExerciseRecords", handedIn));
            }
            Activity papers = start(new Intent(app(), OraltrainMasterChooseTestPaperActivity.class).putExtra("ClassData",
                    new OraltrainMasterClassDataEntity("20002", "50001", "三年级(1)班", "80001", "英语三年级上册", "11", "人教PEP版(三年级起点)")));
            ListView list = papers.findViewById(R.id.listView);
            Wait.until("workbooks", () -> list.getAdapter() != null && list.getChildCount() == 2);
            Finger.tapItem(list, 0);
            Wait.until("the workbook's papers", () -> list.getAdapter().getCount() == 2
                    && list.getAdapter().getItem(1) instanceof OraltrainMasterChooseTestCategoryEntity && list.getChildCount() == 2);
            assertEquals(6012, ((OraltrainMasterChooseTestCategoryEntity) list.getAdapter().getItem(1)).CatagoryID);
            Finger.tapItem(list, 1);
            Intent report = nextStarted("the report");
            assertEquals(OraltrainMasterReportActivity.class.getName(), report.getComponent().getClassName());
            Activity ranks = start(report);
            ListView pupils = ranks.findViewById(R.id.listView);
            Wait.until("the class's pupils", () -> pupils.getAdapter() != null && pupils.getAdapter().getCount() == 2);
            assertEquals("2", ((TextView) ranks.findViewById(R.id.txt_classsize)).getText().toString());
            assertEquals("2", ((TextView) ranks.findViewById(R.id.txt_classsubmitsize)).getText().toString());
            // The page's title, each total beside its caption and the pupils' columns read on the phone.
            List<TextView> header = new java.util.ArrayList<>();
            header.add(ranks.findViewById(R.id.report_txt_title));
            for (int id : new int[]{R.id.report_row1, R.id.report_row2, R.id.report_row3, R.id.report_row4, R.id.tempCenterLayout}) {
                header.addAll(EnglishBRoutes.views(ranks.findViewById(id), TextView.class));
            }
            Screen.of(ranks).assertReadable(header.toArray(new TextView[0]));
            StringBuilder read = new StringBuilder();
            header.forEach(text -> read.append(text.getText()).append(' '));
            assertEquals("口语训练报告 总分 23 平均分 11.5 班级人数 2 提交人数 2 班级等级 D 优秀率 0% 良好率 50% 及格率 50% 排名 姓名 最高分 ",
                    read.toString());
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                android.view.View row = pupils.getAdapter().getView(i, null, pupils);
                for (int id : new int[]{R.id.item_Num, R.id.item_Name, R.id.item_Score}) {
                    rows.append(((TextView) row.findViewById(id)).getText()).append(id == R.id.item_Score ? "; " : " ");
                }
            }
            assertEquals("01 赵小刚 14.0; 02 李小明 9.0; ", rows.toString());
        } finally {
            EnglishBRoutes.ask("DeleteStudentList", EnglishBRoutes.info("ClassID", "50001", "IDStr", "20004"));
        }
    }

    /** The H5 oral assessment loads the page for the user; the page's record request is recorded, scored and answered. */
    @Test
    public void h5OralAssessmentScoresWhatThePageAsksFor() {
        loginWithBook("student01");
        hostMicrophoneAndPlayer(100);
        OralAssessmentH5Act page = (OralAssessmentH5Act) start(navigate(ARouter.getInstance().build("/h5learn/OralAssessmentH5Act")));
        android.webkit.WebView web = (android.webkit.WebView) page.getWebView().getView();
        assertEquals(BuildConfig.H5IpAddress + "/oraltest/#/67/" + AppModuleService.getInstance().iUser().getUserID(), shadowOf(web).getLastLoadedUrl());
        // What the page's bridge call "putcontent" hands to the screen: the text to read and the time allowed.
        page.request("{\"content\":\"Good morning.\",\"time\":1500}", null);
        Wait.until("the score handed back to the page",
                () -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:RecordDataCallBack("));
        String answer = shadowOf(web).getLastLoadedUrl();
        // The page (the X5 view; Robolectric lays no page out inside it) takes the screen under its progress bar.
        Finger.assertReachable(page.getWebView());
        assertFalse(answer, answer.contains("\"score\":\"-1\""));
        assertTrue(answer, answer.matches("javascript:RecordDataCallBack\\(\\{\"score\":\"[0-9.]+\",\"playUrl\":\".*\"\\}\\)"));
    }

    /** Read after me: the words part opens, each word is recorded and scored, and the marks are handed in for the report. */
    @Test
    public void readAfterMeScoresEachWordAndHandsInTheMarks() throws Exception {
        loginWithBook("student01");
        hostMicrophoneAndPlayer(100);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            ViewPager parts = readAfterMeParts();
            Finger.tap(((RepeatMainViewPagerAdapter) parts.getAdapter()).getViews().get(0));
            Intent words = nextStarted("the words");
            assertEquals(RepeatItemActivity.class.getName(), words.getComponent().getClassName());
            List<String> wordsHeard = new java.util.concurrent.CopyOnWriteArrayList<>();
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                String played = String.valueOf(source);
                // Sound effects come from the assets (file descriptors); the pupil's own recordings are audio*.mp3.
                if (!played.contains("FileDescriptor") && !played.contains("/audio") && !wordsHeard.contains(played)) {
                    wordsHeard.add(played);
                }
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            });
            Activity item = start(words);
            // The waves move for ever; frames come only when the clock is moved, so waiting can end.
            ShadowChoreographer.setPaused(true);
            android.view.View record = item.findViewById(R.id.item_recording);
            android.view.View next = item.findViewById(R.id.item_next_position);
            ViewPager pager = item.findViewById(R.id.item_viewpager);
            for (int word = 0; word < 2; word++) {
                int current = word;
                // As the pupil does: the word's recording is heard first (a player is handed the fetched word's file).
                runPaperUntil(clock, "ready to record word " + word, () -> pager.getCurrentItem() == current
                        && wordsHeard.size() > current && record.hasOnClickListeners() && record.isEnabled() && !record.isSelected());
                Finger.tap(record);
                runPaperUntil(clock, "word " + word + " scored", () -> next.isShown() && record.hasOnClickListeners());
                assertEquals(word, pager.getCurrentItem());
                Finger.tap(next);
            }
            Intent report = nextStarted("the report");
            assertEquals(RepeatReportActivity.class.getName(), report.getComponent().getClassName());
            assertFalse(report.getStringExtra("userVideoID").isEmpty());
            // The report shows the stars the average score earned (an animated GIF).
            Activity marks = start(report);
            GifImageView stars = marks.findViewById(R.id.report_gif_start);
            Wait.until("the stars", () -> stars.isShown() && stars.getDrawable() instanceof GifDrawable);
            ListView readList = marks.findViewById(R.id.report_listView_outside);
            Wait.until("the words read", () -> readList.getChildCount() == 2);
            Screen.of(marks).assertShows(marks.findViewById(R.id.temptext), "跟读详情");
            // Under the words read, the pupil shares the report or reads again (or goes on to the sentences).
            Finger.assertReachable(marks.findViewById(R.id.report_bottom_btn_share));
            Finger.assertReachable(marks.findViewById(R.id.report_bottom_btn_readagain));
            // The unit's part keeps the mean of the words' scores as its average.
            JsonArray rows = EnglishBRoutes.ask("GetHearResourceInfo", EnglishBRoutes.info("UserID", "20001", "BookID", "80001",
                    "GID", report.getStringExtra("userVideoID"))).getAsJsonArray();
            double total = 0;
            for (com.google.gson.JsonElement row : rows) {
                total += row.getAsJsonObject().get("TotalScore").getAsDouble();
            }
            assertEquals(2, rows.size());
            assertTrue(rows.toString(), total > 0);
            JsonObject unit = EnglishBRoutes.ask("GetListenSpeakAchievement", EnglishBRoutes.info("UserID", "20001",
                    "BookID", "80001", "FirstTitleID", "8000101", "SecondTitleID", "", "FirstModularID", "106")).getAsJsonObject();
            JsonObject wordsPart = unit.getAsJsonArray("SubModules").get(0).getAsJsonObject();
            assertEquals("1001", wordsPart.get("SecondModuleID").getAsString());
            assertEquals(total / 2, wordsPart.get("AverageScore").getAsDouble(), 0.051);
        } finally {
            ShadowChoreographer.setPaused(false);
            RxJavaPlugins.reset();
        }
    }

    /**
     * Read after me, the text: in its report, just read or opened again from the homework, tapping play again starts
     * the recordings over instead of over the one playing.
     */
    @Test
    public void readAfterMeTextReportPlaysOneRecordingAtATime() throws Exception {
        loginWithBook("student01");
        hostMicrophoneAndPlayer(100);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        List<ShadowMediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(shadow));
        try {
            ViewPager parts = readAfterMeParts();
            parts.setCurrentItem(2);
            Finger.tap(((RepeatMainViewPagerAdapter) parts.getAdapter()).getViews().get(2));
            Activity text = start(nextStarted("the text"));
            // The waves move for ever; frames come only when the clock is moved, so waiting can end.
            ShadowChoreographer.setPaused(true);
            // Each sentence is heard, then recorded and scored, one after the other; the pupil then hands the text in.
            android.view.View submit = text.findViewById(R.id.item_submit);
            runPaperUntil(clock, "the text read", submit::isShown);
            Finger.tap(submit);
            Intent report = nextStarted("the report");
            assertEquals(RepeatReportActivity.class.getName(), report.getComponent().getClassName());
            // The pupil's recordings play long enough to tap play again while the first one is heard.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
            assertPlayAgainStopsTheRecordingPlaying(start(report), players);

            // The homework's read-after-me opens the text read above as a report from the server.
            ViewPager homeworkParts = readAfterMeHomeworkParts();
            homeworkParts.setCurrentItem(2);
            android.view.View textPart = ((RepeatMainViewPagerAdapter) homeworkParts.getAdapter()).getViews().get(2);
            Wait.until("the text part shown", textPart::isShown);
            Finger.tap(textPart);
            Intent saved = nextStarted("the saved report");
            assertEquals(RepeatReportActivity.class.getName(), saved.getComponent().getClassName());
            assertNull(saved.getSerializableExtra("itemDetailData"));
            assertPlayAgainStopsTheRecordingPlaying(start(saved), players);
        } finally {
            ShadowChoreographer.setPaused(false);
            RxJavaPlugins.reset();
        }
    }

    /** Read after me from the book's catalogue: its parts, once they are listed. */
    static ViewPager readAfterMeParts() {
        Activity repeat = start(navigate(ARouter.getInstance().build("/repeat/RepeatMain")
                .withString("bookID", "80001").withString("firstTitleID", "8000101").withString("secondTitleID", "")
                .withString("moduleID", "106").withString("moduleName", "说说看")
                .withString("fisrtTitle", "Unit 1 Hello!").withString("SelfLearnStarState", "0")));
        ViewPager parts = repeat.findViewById(R.id.repeat_main_viewpager);
        Wait.until("parts", () -> parts.getAdapter() != null && parts.getAdapter().getCount() > 2);
        return parts;
    }

    /** Read after me as the homework's item list opens it (DohomeworkWorksheetsPresenter, ModelID 20): its parts, once listed. */
    static ViewPager readAfterMeHomeworkParts() {
        Activity repeat = start(navigate(ARouter.getInstance().build("/repeat/RepeatMain")
                .withString("moduleId", "110").withString("ModuleID", "110").withString("ModuleName", "说说看")
                .withString("SetHomeworkID", "60001").withString("SetHomeworkItemID", "6000104").withInt("DoTimes", 1)
                .withString("CatalogID", "8000101").withString("BookID", "80001").withString("CatalogName", "Unit 1 Hello!")
                .withBoolean("isDo", true).withString("ModelID", "20").withInt("HomeworkType", 0)));
        ViewPager parts = repeat.findViewById(R.id.repeat_main_viewpager);
        Wait.until("homework parts", () -> parts.getAdapter() != null && parts.getAdapter().getCount() > 2);
        return parts;
    }

    /** Taps the report's play button, and again while the first recording plays: only the one started last plays on. */
    static void assertPlayAgainStopsTheRecordingPlaying(Activity report, List<ShadowMediaPlayer> players) {
        android.support.v7.widget.RecyclerView groups = report.findViewById(R.id.report_recyclerView);
        Wait.until("the text's sentences", () -> groups.getChildCount() == 1);
        android.view.View play = groups.getChildAt(0).findViewById(R.id.report_iv_recordplay);
        int before = players.size();
        Finger.tap(play);
        Wait.until("the first recording playing", () -> players.size() == before + 1 && players.get(before).isReallyPlaying());
        Finger.tap(play);
        Wait.until("the first recording playing again", () -> players.size() == before + 2 && players.get(before + 1).isReallyPlaying());
        assertFalse("the recording tapped before still playing", players.get(before).isReallyPlaying());
    }

    /** Read after me set as homework: a part the pupil has not read yet opens for reading, not as a report. */
    @Test
    public void readAfterMeAsHomeworkOpensAnUnreadPartForReading() throws Exception {
        // a pupil who has read nothing (student01 reads the words in the test above)
        loginWithBook("student02");
        hostMicrophoneAndPlayer(100);
        ViewPager parts = readAfterMeHomeworkParts();
        Finger.tap(((RepeatMainViewPagerAdapter) parts.getAdapter()).getViews().get(0));
        Intent words = nextStarted("the words");
        assertEquals(RepeatItemActivity.class.getName(), words.getComponent().getClassName());
    }

    /** A paper left after its first answer keeps that progress: opened again, it offers to go on from there. */
    @Test
    public void aPaperLeftHalfwayResumesWhereItWasLeft() {
        loginWithBook("student01");
        hostMicrophoneAndPlayer(100);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Intent paper = paperFromThePracticeList();
            ActivityController<OralTrainDetailsActivity> first =
                    Robolectric.buildActivity(OralTrainDetailsActivity.class, paper).setup().windowFocusChanged(true);
            runPaperUntil(clock, "the first answer scored", () -> OralTrainDoControl.OralTrainDoControl_point_smail == 1);
            Finger.tap(first.get().findViewById(R.id.oraltrain_imgbtn_back));
            first.pause().stop().destroy();
            assertEquals(0, OralTrainDoControl.OralTrainDoControl_point_smail);
            start(paper);
            Wait.until("the offer to go on", () -> ShadowDialog.getLatestDialog() instanceof OralEnterCacheDailog
                    && ShadowDialog.getLatestDialog().isShowing());
            assertEquals(0, OralTrainDoControl.OralTrainDoControl_point);
            assertEquals(1, OralTrainDoControl.OralTrainDoControl_point_smail);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}

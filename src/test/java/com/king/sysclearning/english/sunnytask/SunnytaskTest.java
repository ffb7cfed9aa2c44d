package com.king.sysclearning.english.sunnytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.english.sunnytask.assign53.Assign53MainSelectActivity;
import com.king.sysclearning.english.sunnytask.assignment.AssignmentMainActivity;
import com.king.sysclearning.english.sunnytask.assignment.EndTaskDetailActivity;
import com.sz.syslearning.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import testsupport.Finger;
import testsupport.Microphone;
import testsupport.Screen;
import testsupport.Session;
import testsupport.Wait;

/** Unit / term test papers and 5·3 daily practice, opened through their routes as the main list does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SunnytaskTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        loginWithBook("student01");
    }

    private void loginWithBook(String account) {
        Session.loginAs(account, "123456");
        // The main list opens these modules for the book chosen on the course page.
        CourseModuleService.getInstance().updateUserCourseInfo(new Gson().fromJson("{\"MarketBookID\":\"80001\","
                + "\"MarketClassifyId\":\"11\",\"MarketBookName\":\"英语三年级上册\",\"AppID\":\"YOUR_APP_ID\"}",
                CourseEntity.class), null);
        MainlistModuleService.getInstance().initModuleServiceRelateBook();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Follows the screen of the given type once the app has started it (a screen started before it is passed over). */
    private <T extends Activity> T follow(Class<T> type) {
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor(type.getSimpleName() + " starts", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && type.getName().equals(String.valueOf(next.getComponent()).replaceAll(".*/|}", ""))) {
                started.set(next);
            }
            return started.get() != null;
        });
        return Robolectric.buildActivity(type, started.get()).setup().get();
    }

    @Test
    public void testPapersAreListedAndOpenTheirQuestions() {
        hostMicrophoneAndNetwork();
        // The main list's route for model "25".
        ARouter.getInstance().build("/assignment/AssignmentEnterActivity")
                .withString("ModuleID", "25").withString("ModularID", "105")
                .withString("ModuleName", "单元测试").withString("BookID", "80001")
                .navigation(app);
        follow(com.king.sysclearning.english.sunnytask.assignment.AssignmentEnterActivity.class);
        AssignmentMainActivity main = follow(AssignmentMainActivity.class);
        waitFor("papers listed", () -> find(main.getWindow().getDecorView(), "Unit 1 单元测试卷") != null);

        click(find(main.getWindow().getDecorView(), "Unit 1 单元测试卷"));
        EndTaskDetailActivity paper = follow(EndTaskDetailActivity.class);
        waitFor("first question's options shown", () -> paper.findViewById(R.id.gridView_selects) != null
                && find(paper.findViewById(R.id.gridView_selects), "C") != null);
        // The listening question's sound plays: its button runs its frame animation while it plays.
        android.widget.ImageView voice = paper.viewPager.findViewById(0).findViewById(R.id.imageButton_voice);
        Finger.tap(voice);
        waitFor("the sound plays", () -> voice.getBackground() instanceof AnimationDrawable
                && ((AnimationDrawable) voice.getBackground()).isRunning());

        // One choice answered leaves the paper unfinished: it is not handed in.
        click(find(paper.findViewById(R.id.gridView_selects), "A"));
        Finger.tap(paper.findViewById(R.id.item_homework_public_resultbtn));
        assertEquals("还没有完成哦~", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A paper answered in full is handed in, marked and reported; a later try that doesn't beat the kept best
     * isn't uploaded: the server keeps the best hand-in, the report shows the best score.
     */
    @Test
    public void paperHandedInIsReportedAndOnlyABetterScoreIsUploaded() throws Exception {
        AssignmentMainActivity main = openPapers();
        click(find(main.getWindow().getDecorView(), "期末模拟卷"));
        EndTaskDetailActivity paper = follow(EndTaskDetailActivity.class);
        waitFor("the question's options", () -> find(paper.getWindow().getDecorView(), "I'm Tom.") != null);
        click(find(paper.getWindow().getDecorView(), "I'm fine, thank you."));
        Finger.tap(paper.findViewById(R.id.item_homework_public_resultbtn));
        AssignmentMainActivity report = follow(AssignmentMainActivity.class);
        waitFor("the report's score", () -> String.valueOf(text(report, R.id.totalscore)).startsWith("100"));
        assertEquals("100", handedInScore("P8000102"));

        // Once more, answered wrong: 0 doesn't beat 100, so nothing is uploaded and the report keeps the best.
        Finger.tap(report.findViewById(R.id.ib_do_onemoretime));
        EndTaskDetailActivity again = follow(EndTaskDetailActivity.class);
        waitFor("the question's options", () -> find(again.getWindow().getDecorView(), "I'm Tom.") != null);
        click(find(again.getWindow().getDecorView(), "I'm Tom."));
        Finger.tap(again.findViewById(R.id.item_homework_public_resultbtn));
        AssignmentMainActivity second = follow(AssignmentMainActivity.class);
        waitFor("the report's best score", () -> String.valueOf(text(second, R.id.totalscore)).startsWith("100"));
        assertEquals("100", handedInScore("P8000102"));
    }

    /**
     * The report's coupon pop-up (IsUserTicketByUserIdAndTotalscore): a score below the coupon's 60 invites another
     * try, whose button opens the paper again; a score that earns it offers it, and its button leaves the report as it
     * is; a later report reminds of the coupon held, with its validity.
     */
    @Test
    public void reportOffersTheCouponTheScoreEarns() {
        loginWithBook("student02"); // a student who holds no coupon yet
        AssignmentMainActivity main = openPapers();
        click(find(main.getWindow().getDecorView(), "期末模拟卷"));
        EndTaskDetailActivity paper = follow(EndTaskDetailActivity.class);
        waitFor("the question's options", () -> find(paper.getWindow().getDecorView(), "I'm Tom.") != null);
        click(find(paper.getWindow().getDecorView(), "I'm Tom."));
        Finger.tap(paper.findViewById(R.id.item_homework_public_resultbtn));
        follow(AssignmentMainActivity.class);
        View invite = couponShown();
        assertEquals(null, invite.findViewById(R.id.valid_date));
        Finger.tap(invite.findViewById(R.id.btn_use));

        EndTaskDetailActivity again = follow(EndTaskDetailActivity.class);
        waitFor("the question's options", () -> find(again.getWindow().getDecorView(), "I'm Tom.") != null);
        click(find(again.getWindow().getDecorView(), "I'm fine, thank you."));
        Finger.tap(again.findViewById(R.id.item_homework_public_resultbtn));
        AssignmentMainActivity report = follow(AssignmentMainActivity.class);
        View coupon = couponShown();
        assertEquals(null, coupon.findViewById(R.id.valid_date));
        Finger.tap(coupon.findViewById(R.id.btn_use));
        waitFor("the coupon closed", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        Finger.tap(report.findViewById(R.id.ib_do_onemoretime));
        EndTaskDetailActivity third = follow(EndTaskDetailActivity.class);
        waitFor("the question's options", () -> find(third.getWindow().getDecorView(), "I'm Tom.") != null);
        click(find(third.getWindow().getDecorView(), "I'm Tom."));
        Finger.tap(third.findViewById(R.id.item_homework_public_resultbtn));
        follow(AssignmentMainActivity.class);
        View held = couponShown();
        assertTrue(text(held, R.id.valid_date), text(held, R.id.valid_date).startsWith("有效期："));
    }

    /**
     * The unit paper's read-aloud words (M1): each reading is scored by the speech stand-in, its score shows and the
     * word counts as done; with the choices answered too the paper hands in, and its total adds up the marks of the
     * questions answered right: the first choice and the word read aloud, not the wrong choice nor the word left
     * silent (20 + 30; below the coupon's 60, which student02 mustn't earn before the coupon test).
     */
    @Test
    public void unitPaperReadAloudIsScoredAndHandedIn() throws Exception {
        loginWithBook("student02"); // the unit paper stays unanswered for student01's tests
        hostMicrophoneAndNetwork();
        AssignmentMainActivity main = openPapers();
        click(find(main.getWindow().getDecorView(), "Unit 1 单元测试卷"));
        EndTaskDetailActivity paper = follow(EndTaskDetailActivity.class);
        waitFor("the first question's options", () -> paper.findViewById(R.id.gridView_selects) != null
                && find(paper.findViewById(R.id.gridView_selects), "C") != null);
        click(find(paper.findViewById(R.id.gridView_selects), "A"));
        paper.viewPager.setCurrentItem(1);
        waitFor("the second question's options", () -> find(paper.viewPager, "I'm fine.") != null);
        click(find(paper.viewPager, "I'm fine."));
        for (int page = 2; page <= 3; page++) {
            if (page == 3) {
                microphoneHearsSilence();
            }
            paper.viewPager.setCurrentItem(page);
            View word = paper.viewPager.findViewById(page);
            Finger.tap(word.findViewById(R.id.imageButton_record)); // the word plays, then the reading is recorded
            waitFor("the reading done", () -> app.getString(R.string.finished).equals(text(word, R.id.textView_tips_title3)));
            assertEquals("√", text(word, R.id.textView_record_times));
            if (page == 3) { // silence scores 0: no score, the page says no voice was heard
                assertEquals(app.getString(R.string.no_voice), text(word, R.id.textView_encourage));
                assertTrue(!word.findViewById(R.id.textView_current_score).isShown());
                continue;
            }
            assertTrue(word.findViewById(R.id.textView_current_score).isShown());
            int score = Integer.parseInt(text(word, R.id.textView_current_score));
            assertTrue("scored " + score, score > 60);
        }
        Finger.tap(paper.findViewById(R.id.item_homework_public_resultbtn));
        AssignmentMainActivity report = follow(AssignmentMainActivity.class);
        waitFor("the report's score", () -> text(report, R.id.totalscore) != null && !text(report, R.id.totalscore).isEmpty());
        assertEquals("50.0", text(report, R.id.totalscore));
        // The host kept every answer: the words as they were read, and the same total.
        com.google.gson.JsonObject kept = keptReport("/ExamPaperApi/Question/", "P8000101");
        assertEquals("50", kept.get("TotalScore").getAsString());
        com.google.gson.JsonArray answers = kept.getAsJsonArray("QuestionList");
        assertEquals("Q3-1", answers.get(2).getAsJsonObject().get("QuestionID").getAsString());
        assertEquals("30", answers.get(2).getAsJsonObject().get("Score").getAsString());
        assertEquals("Q3-2", answers.get(3).getAsJsonObject().get("QuestionID").getAsString());
        assertEquals(0, answers.get(3).getAsJsonObject().get("BestIsRight").getAsInt());
        assertEquals("0", answers.get(3).getAsJsonObject().get("Score").getAsString());
        // The device keeps the paper's answers until it is done again; the next test's student mustn't find them.
        com.zalrino.sunnytask.config.DataBaseUtil.deleteTask(app, "P8000101");
    }

    /** From now on the microphone hears nothing. */
    private static void microphoneHearsSilence() {
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int length, boolean blocking) {
                java.util.Arrays.fill(data, offset, offset + length, (byte) 0);
                return length;
            }
        });
    }

    /** The coupon pop-up once it shows, with the coupon's 20 yuan. */
    private static View couponShown() {
        View[] shown = new View[1];
        waitFor("the coupon pop-up", () -> {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            shown[0] = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            return shown[0] != null && shown[0].findViewById(R.id.tv_yh_content) != null;
        });
        assertEquals("20", text(shown[0], R.id.tv_yh_content));
        return shown[0];
    }

    private static String text(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
    }

    /** The daily practice's lesson (a choice, not oral): answered and handed in, the practice host marks it; the report opens. */
    @Test
    public void dailyPracticeLessonIsAnsweredAndHandedIn() throws Exception {
        ARouter.getInstance().build("/assign53/Assign53EnterActivity").navigation(app);
        follow(com.king.sysclearning.english.sunnytask.assign53.Assign53EnterActivity.class);
        Assign53MainSelectActivity select = follow(Assign53MainSelectActivity.class);
        // the books have arrived once the pager has its adapter; the screen then turns to the book chosen last
        waitFor("the books", () -> ((android.support.v4.view.ViewPager) select.findViewById(R.id.viewpager)).getAdapter() != null);
        Finger.tap(select.findViewById(R.id.rb_tt));
        waitFor("the daily units", () -> find(select.getWindow().getDecorView(), "Unit 1 Hello") != null);
        android.widget.ExpandableListView units = null;
        for (View v = find(select.getWindow().getDecorView(), "Unit 1 Hello"); units == null; v = (View) v.getParent()) {
            if (v.getParent() instanceof android.widget.ExpandableListView) {
                units = (android.widget.ExpandableListView) v.getParent();
            }
        }
        if (!units.isGroupExpanded(0)) {
            Finger.tapItem(units, 0); // the unit, folded as it was left
        }
        waitFor("the daily lessons", () -> find(select.getWindow().getDecorView(), "Lesson 1 每日一练") != null);
        View lesson = find(select.getWindow().getDecorView(), "Lesson 1 每日一练");
        while (lesson.getParent() != units) {
            lesson = (View) lesson.getParent();
        }
        int at = units.getPositionForView(lesson);
        Finger.tapItem(units, at);
        com.king.sysclearning.english.sunnytask.assign53.Assign53TaskDetailActivity task =
                follow(com.king.sysclearning.english.sunnytask.assign53.Assign53TaskDetailActivity.class);
        waitFor("the question's options", () -> find(task.getWindow().getDecorView(), "Good night.") != null);
        click(find(task.getWindow().getDecorView(), "Good night."));
        Finger.tap(task.findViewById(R.id.item_homework_public_resultbtn));
        reportOpens();
        com.google.gson.JsonObject report = keptReport("/NewAPI/Question/", "T8000112");
        assertEquals("0", report.get("TotalScore").getAsString()); // the wrong choice
        com.google.gson.JsonObject answer = report.getAsJsonArray("QuestionList").get(0).getAsJsonObject();
        assertEquals("D1", answer.get("QuestionID").getAsString());
        assertEquals(0, answer.get("BestIsRight").getAsInt());
    }

    private AssignmentMainActivity openPapers() {
        ARouter.getInstance().build("/assignment/AssignmentEnterActivity")
                .withString("ModuleID", "25").withString("ModularID", "105")
                .withString("ModuleName", "单元测试").withString("BookID", "80001")
                .navigation(app);
        follow(com.king.sysclearning.english.sunnytask.assignment.AssignmentEnterActivity.class);
        AssignmentMainActivity main = follow(AssignmentMainActivity.class);
        waitFor("papers listed", () -> find(main.getWindow().getDecorView(), "期末模拟卷") != null);
        return main;
    }

    private static String userId() {
        return com.king.sysclearning.platform.app.logic.AppModuleService.getInstance().iUser().getUserID();
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
    }

    /** The total of the last hand-in the unit-test host kept for the student. */
    private static String handedInScore(String catalogId) throws java.io.IOException {
        return keptReport("/ExamPaperApi/Question/", catalogId).get("TotalScore").getAsString();
    }

    /** Handed in, the 5·3 lesson opens its report. */
    private void reportOpens() {
        waitFor("the report opens", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(
                    com.king.sysclearning.english.sunnytask.assign53.Assign53TTReportActivity.class.getName());
        });
    }

    /** The report of the paper or lesson that this host of the stand-in keeps for the student. */
    private static com.google.gson.JsonObject keptReport(String host, String catalogId) throws java.io.IOException {
        String answer = standIn(host, "GetStuCatalog", "{\"UserID\":\"" + userId() + "\",\"CatalogID\":\"" + catalogId + "\"}");
        String data = com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("Data").getAsString();
        return com.google.gson.JsonParser.parseString(data).getAsJsonObject();
    }

    /** Asks a host of the stand-in (the unit-test or the practice host) directly, as a check of what reached it. */
    private static String standIn(String host, String action, String json) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                + testsupport.StandIn.PORT + host + action).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * The oral lessons' unit: the sentence is read aloud, scored by the speech stand-in from the recording, the
     * recording is uploaded (OSS) and the hand-in reaches the practice host with the score and the recording's address;
     * so do the unit's lessons of the other oral models (M30, M31).
     */
    @Test
    public void dailyPracticeOralLessonIsRecordedScoredAndHandedIn() throws Exception {
        hostMicrophoneAndNetwork();
        ARouter.getInstance().build("/assign53/Assign53EnterActivity").navigation(app);
        follow(com.king.sysclearning.english.sunnytask.assign53.Assign53EnterActivity.class);
        Assign53MainSelectActivity select = follow(Assign53MainSelectActivity.class);
        waitFor("units listed", () -> find(select.getWindow().getDecorView(), "Unit 1 Hello") != null);
        Finger.tap(select.findViewById(R.id.rb_ky));
        waitFor("the oral lessons", () -> find(select.getWindow().getDecorView(), "课课练 Lesson 1") != null);
        View lesson = find(select.getWindow().getDecorView(), "课课练 Lesson 1");
        android.widget.ExpandableListView units = null;
        for (View v = lesson; units == null; v = (View) v.getParent()) {
            if (v.getParent() instanceof android.widget.ExpandableListView) {
                units = (android.widget.ExpandableListView) v.getParent();
                lesson = v;
            }
        }
        int at = units.getPositionForView(lesson);
        Finger.tapItem(units, at);
        com.king.sysclearning.english.sunnytask.assign53.Assign53KeKeLianActivity oral =
                follow(com.king.sysclearning.english.sunnytask.assign53.Assign53KeKeLianActivity.class);
        waitFor("the sentence", () -> find(oral.getWindow().getDecorView(), "Hello, I'm Sam.") != null);
        // The sentence plays: the listen button runs its frame animation while it plays.
        android.widget.ImageView listen = oral.findViewById(R.id.listen);
        Finger.tap(listen);
        waitFor("the sentence plays", () -> listen.getDrawable() instanceof AnimationDrawable
                && ((AnimationDrawable) listen.getDrawable()).isRunning());

        Finger.tap(oral.findViewById(R.id.btn_record_m1));
        Thread.sleep(1500); // the microphone hears the reading
        Finger.tap(oral.findViewById(R.id.btn_record_m1));
        waitFor("the reading scored and its recording uploaded", () -> com.zalrino.sunnytask.config.DataBaseUtil
                .findUnSaveQuestionList(oral.getApplicationContext()) != null);
        Finger.tap(oral.findViewById(R.id.item_homework_public_resultbtn));
        // Handed in, the report opens.
        AtomicReference<Intent> opened = new AtomicReference<>();
        waitFor("the report opens", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(
                    com.king.sysclearning.english.sunnytask.assign53.Assign53TTReportActivity.class.getName())) {
                opened.set(next);
            }
            return opened.get() != null;
        });

        com.google.gson.JsonObject report = keptReport("/NewAPI/Question/", "T8000111");
        com.google.gson.JsonObject read = report.getAsJsonArray("QuestionList").get(0).getAsJsonObject();
        assertEquals("K1", read.get("QuestionID").getAsString());
        int score = Integer.parseInt(read.get("Score").getAsString());
        assertTrue("scored " + score, score >= 60);
        assertEquals(String.valueOf(score), report.get("TotalScore").getAsString());
        // The answer is the address the recording is served at: the file store kept the upload there.
        String answer = read.get("BestAnswer").getAsString();
        java.net.HttpURLConnection stored = (java.net.HttpURLConnection) new java.net.URL(answer).openConnection();
        assertEquals(200, stored.getResponseCode());
        assertTrue(answer, answer.endsWith(".mp3") && stored.getContentLength() > 16000);

        // The report shows the reading's row, the star picture (a GIF) for this score and the best score's rating.
        Activity shown = Robolectric.buildActivity(
                com.king.sysclearning.english.sunnytask.assign53.Assign53TTReportActivity.class, opened.get()).setup().get();
        android.widget.ListView rows = shown.findViewById(R.id.my_list2);
        waitFor("the report's rows", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1
                && find(rows, read.get("QuestionTitle").getAsString()) != null);
        assertTrue(((android.widget.ImageView) shown.findViewById(R.id.img_start)).getDrawable()
                instanceof pl.droidsonroids.gif.GifDrawable);
        float best = Float.parseFloat(report.get("BestTotalScore").getAsString());
        assertEquals(best < 60 ? 1 : best < 80 ? 2 : best < 90 ? 3 : 4,
                ((android.widget.RatingBar) shown.findViewById(R.id.tb_hisscore)).getNumStars());

        // 查看 opens the lesson as handed in; its play button plays the pupil's recording from that address.
        Finger.tap(shown.findViewById(R.id.tv_share));
        com.king.sysclearning.english.sunnytask.assign53.Assign53KeKeLianActivity done =
                follow(com.king.sysclearning.english.sunnytask.assign53.Assign53KeKeLianActivity.class);
        View play = done.findViewById(R.id.btn_play_m1);
        waitFor("the lesson handed in", () -> find(done.getWindow().getDecorView(), "Hello, I'm Sam.") != null);
        Finger.tap(play);
        waitFor("the recording plays", () -> com.zalrino.sunnytask.utils.MediaPlayerUtil.getInstance().isPlaying());
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(answer),
                shadowOf(com.zalrino.sunnytask.utils.MediaPlayerUtil.getInstance()).getDataSource());

        // The lessons of the other oral models, answered the same way: M30 (talk about the picture) and M31 (answer the
        // question) show their task and question, and the practice host keeps each recording's score and address.
        String[][] others = {{"T8000113", "K2", "看图说一说", "What's this? Look and say."}, {"T8000114", "K3", "回答问题", "What's your name?"}};
        for (int i = 0; i < others.length; i++) {
            String[] other = others[i];
            View row = Finger.row(units, 0, i + 1);
            assertNotNull(find(row, "课课练 Lesson " + (i + 2)));
            Finger.tapItem(units, units.getPositionForView(row));
            com.king.sysclearning.english.sunnytask.assign53.Assign53KeKeLianActivity speak =
                    follow(com.king.sysclearning.english.sunnytask.assign53.Assign53KeKeLianActivity.class);
            waitFor("the question", () -> find(speak.getWindow().getDecorView(), other[3]) != null);
            Screen.of(speak).assertReadable((TextView) find(speak.getWindow().getDecorView(), other[2]),
                    (TextView) find(speak.getWindow().getDecorView(), other[3]));
            Finger.tap(speak.findViewById(R.id.btn_record_m1));
            Thread.sleep(1500); // the microphone hears the answer
            Finger.tap(speak.findViewById(R.id.btn_record_m1));
            waitFor("the answer scored and its recording uploaded", () -> speak.findViewById(R.id.btn_play_m1).isShown());
            Finger.tap(speak.findViewById(R.id.item_homework_public_resultbtn));
            reportOpens();
            com.google.gson.JsonObject kept = keptReport("/NewAPI/Question/", other[0]);
            com.google.gson.JsonObject line = kept.getAsJsonArray("QuestionList").get(0).getAsJsonObject();
            assertEquals(other[1], line.get("QuestionID").getAsString());
            int mark = Integer.parseInt(line.get("Score").getAsString());
            assertTrue(other[1] + " scored " + mark, mark >= 60);
            assertEquals(String.valueOf(mark), kept.get("TotalScore").getAsString());
            assertTrue(line.get("BestAnswer").getAsString(), line.get("BestAnswer").getAsString().endsWith(".mp3"));
        }
    }

    /** How a pupil answers the page of a question model, rightly. */
    private interface Answer {
        void on(View page) throws Exception;
    }

    /**
     * A paper of each question model (the seed's "题型" papers P80001nn of model Mnn, one question Qnn each), opened
     * from the paper list as the main list opens it: its page shows its question on the screen, the pupil answers
     * it by tapping its options (pictures to number, sentences to order, pictures to join...) and hands it in; the
     * unit-test host keeps the question marked right with its full mark.
     */
    @Test
    public void paperOfEachQuestionModelIsAnsweredAndHandedIn() throws Exception {
        Object[][] models = {
                {5, "20", (Answer) page -> choose(page, R.id.item_homework_type5_listview, R.id.item_homework_type5_listview_gridView_selects, 0, 1)},
                {6, "20", (Answer) page -> tapCells(page, R.id.gridView_selects, 0, 1)},
                {7, "20", (Answer) page -> tapCells(page, R.id.type13_gridView_selects, 0, 0)},
                {8, "30", (Answer) page -> tapCells(page, R.id.m8_gv_image, R.id.m8_l1, 1, 2, 0)},
                {9, "30", (Answer) page -> tapCells(page, R.id.m9_lv, R.id.m9_ll, 1, 2, 0)},
                {13, "20", (Answer) page -> tapCells(page, R.id.type13_gridView_selects, 0, 0)},
                {14, "20", (Answer) page -> tapCells(page, R.id.type13_gridView_selects, 0, 1)},
                {16, "30", (Answer) page -> {
                    for (int picture : new int[] {2, 0, 1}) {
                        thinkHalfAMinute(); // the page takes a picture's tap only half a minute after the last answer
                        tapCells(page, R.id.m16_gv_image, R.id.m16_ll, picture);
                    }
                }},
                {18, "20", (Answer) page -> choose(page, R.id.item_homework_type18_listview, R.id.item_homework_type18_listview_gridView_selects, 1, 2)},
                {26, "20", (Answer) page -> tapCells(page, R.id.gv_question, 0, 0, 3, 2, 1)}, // left, then the right it joins
        };
        AssignmentMainActivity main = openPapers();
        android.widget.ListView papers = main.findViewById(R.id.listview);
        for (int i = 0; i < models.length; i++) {
            int model = (Integer) models[i][0];
            click(find(Finger.row(papers, 2 + i), "题型 M" + model + " "));
            EndTaskDetailActivity paper = follow(EndTaskDetailActivity.class);
            waitFor("the M" + model + " page", () -> {
                System.gc(); // the paper's questions, while their answer waits in the queue, outlive a collection
                return paper.viewPager.findViewById(0) != null;
            });
            View page = paper.viewPager.findViewById(0);
            Screen.of(paper).assertReadable((TextView) page.findViewById(R.id.description_view));
            ((Answer) models[i][2]).on(page);
            Finger.tap(paper.findViewById(R.id.item_homework_public_resultbtn));
            follow(AssignmentMainActivity.class);
            com.google.gson.JsonObject kept = keptAnswer(String.format("P80001%02d", model), "Q" + model);
            assertEquals("M" + model + " marked right", 1, kept.get("BestIsRight").getAsInt());
            assertEquals("M" + model + "'s mark", models[i][1], kept.get("Score").getAsString());
        }
    }

    /**
     * The M26 page's undo (撤销): a picture chosen and then passed over for another on the same side doesn't stay on
     * the undo list, so once each line joined is undone there is nothing left to undo, and the page says so.
     */
    @Test
    public void joinedLineIsUndoneAfterAnotherPictureWasChosen() {
        loginWithBook("student02"); // the M26 paper stays unanswered for student01's test of each model
        // the device keeps a paper's answers until it is done again: student01's mustn't show here
        com.zalrino.sunnytask.config.DataBaseUtil.deleteTask(app, "P8000126");
        AssignmentMainActivity main = openPapers();
        click(find(Finger.row((android.widget.ListView) main.findViewById(R.id.listview), 11), "题型 M26 "));
        EndTaskDetailActivity paper = follow(EndTaskDetailActivity.class);
        waitFor("the M26 page", () -> paper.viewPager.findViewById(0) != null);
        View page = paper.viewPager.findViewById(0);
        try {
            // the first left picture chosen, then the second instead, joined to the first right one
            tapCells(page, R.id.gv_question, 0, 0, 2, 1);
            Finger.tap(page.findViewById(R.id.btn_reset));
            ShadowToast.reset();
            Finger.tap(page.findViewById(R.id.btn_reset));
            assertEquals("没有可撤销的内容了~", String.valueOf(ShadowToast.getTextOfLatestToast()));
            // the same from the right: the first right picture, then the second, joined to the first left one
            tapCells(page, R.id.gv_question, 0, 1, 3, 0);
            Finger.tap(page.findViewById(R.id.btn_reset));
            ShadowToast.reset();
            Finger.tap(page.findViewById(R.id.btn_reset));
            assertEquals("没有可撤销的内容了~", String.valueOf(ShadowToast.getTextOfLatestToast()));
        } finally {
            com.zalrino.sunnytask.config.DataBaseUtil.deleteTask(app, "P8000126");
        }
    }

    /** Taps these cells of the page's list or grid one after another, each once laid out: the view in it that listens (inCell), or else the cell. */
    private static void tapCells(View page, int listId, int inCell, int... cells) {
        android.widget.AdapterView<?> list = page.findViewById(listId);
        for (int at : cells) {
            View cell = Finger.row(list, at);
            if (inCell != 0) {
                Finger.tap(cell.findViewById(inCell));
            } else if (cell.hasOnClickListeners()) {
                Finger.tap(cell);
            } else {
                Finger.tapItem(list, at);
            }
        }
    }

    /** In each row of the page's list of small questions, taps the option given for it in the row's grid of options. */
    private static void choose(View page, int listId, int gridId, int... options) {
        android.widget.AdapterView<?> list = page.findViewById(listId);
        for (int row = 0; row < options.length; row++) {
            tapCells(Finger.row(list, row), gridId, 0, options[row]);
        }
    }

    /** The pupil looks at the page for half a minute: the question pages time each answer from DateDiff's start. */
    private static void thinkHalfAMinute() throws ReflectiveOperationException {
        java.lang.reflect.Field start = com.zalrino.sunnytask.utils.DateDiff.class.getDeclaredField("startTime");
        start.setAccessible(true);
        start.setLong(null, start.getLong(null) - 31000);
    }

    /** The answer to the question that the unit-test host keeps in its report of the paper. */
    private static com.google.gson.JsonObject keptAnswer(String catalogId, String questionId) throws java.io.IOException {
        for (com.google.gson.JsonElement line : keptReport("/ExamPaperApi/Question/", catalogId).getAsJsonArray("QuestionList")) {
            if (questionId.equals(line.getAsJsonObject().get("QuestionID").getAsString())) {
                return line.getAsJsonObject();
            }
        }
        throw new AssertionError(questionId + " is not in the report of " + catalogId);
    }

    /** A microphone that hears a voice-like tone after 0.3 s of quiet, sounds that play 2 s, and a connected network. */
    private void hostMicrophoneAndNetwork() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        Microphone.hearsAVoice();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    @Test
    public void dailyPracticeOpensItsUnits() {
        ARouter.getInstance().build("/assign53/Assign53EnterActivity").navigation(app);
        follow(com.king.sysclearning.english.sunnytask.assign53.Assign53EnterActivity.class);
        Assign53MainSelectActivity select = follow(Assign53MainSelectActivity.class);
        waitFor("units listed", () -> find(select.getWindow().getDecorView(), "Unit 1 Hello") != null);
    }

    /** Runs the main looper, letting its clock move on: the question engine posts its answers with delays. */
    private static void waitFor(String what, java.util.concurrent.Callable<Boolean> condition) {
        Wait.until(what, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return condition.call();
        });
    }

    static void click(View view) {
        assertNotNull(view);
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                Finger.tap(v);
                return;
            }
        }
        Finger.tap(view);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Robolectric tests that open the class preview, the exercise book and the workbook through
 * ARouter routes, always after logging in as student01, and then drive them with taps, server
 * queries and results handed back by hand. The preview tests build the route with openPreview,
 * clear pending starts with steps, and then answer each step screen with OK through finishStep,
 * which makes the preview start the next step; unlocked polls the server between steps. The
 * exercise-book tests tap rows of the expandable list and then start the screen that was asked for
 * themselves. To talk to the web page, they push bridge messages, encoded as wvjbscheme URLs, into
 * its WebViewClient and read the reply from the last javascript: URL it loaded. Some waits idle
 * the main looper against wall-clock time, and the paused Choreographer is always resumed in a
 * finally block.
 */
package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.EnglishBRoutes.ask;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.info;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.route;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.start;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleViewHolder53Entity;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.exercise53.Exercise53DoingH5Activity;
import com.zalrino.synstudy.english.function.exercise53.Exercise53PlayerActivity;
import com.zalrino.synstudy.english.function.preview.PreviewMainActivity;
import com.zalrino.synstudy.english.function.preview.PreviewPlayActivity;
import com.zalrino.synstudy.english.function.preview.PreviewPracticeActivity;
import com.zalrino.synstudy.english.function.preview.PreviewStudyWordActivity;
import com.zalrino.synstudy.english.function.workbook.WorkbookMainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import testsupport.Finger;
import testsupport.Microphone;
import testsupport.Screen;
import testsupport.Wait;

/** Class preview, exercise book and workbook, each opened through the route the main list uses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {

    /**
     * Builds the preview route for catalogue 8000101/80001011. With a null homeworkId, both
     * homework extras are null (a self-study preview); otherwise the item ID is the homework ID
     * plus "01", so "58001" gives "58001-01" written together as "5800101".
     */
    private static Intent openPreview(String homeworkId) {
        return route(ARouter.getInstance().build("/Preview/PreviewMain")
                .withString("ModuleID", "104")
                .withString("ModuleName", "预习")
                .withString("ModuleString", "Unit 1 Hello!")
                .withString("UnitString", "")
                .withBoolean("isOpenDialog", false)
                .withString("FirstCatalogID", "8000101")
                .withString("SecondCatalogID", "80001011")
                .withString("SelfLearnStarState", "0")
                .withString("SetHomeworkID", homeworkId)
                .withString("SetHomeworkItemID", homeworkId == null ? null : homeworkId + "01"));
    }

    /**
     * Empties the queue of started-for-result intents so the next finishStep sees only the step
     * screens that taps start. It then waits for exactly three step icons and gathers them again,
     * so callers get them in the list's view order, with index 0 being the video step.
     */
    private static List<ImageView> steps(Activity preview) {
        while (shadowOf(preview).getNextStartedActivityForResult() != null) {
            // the route's own start of this screen
        }
        Wait.until("preview steps", () -> views(preview.findViewById(R.id.preview_main_listview), ImageView.class).size() == 3);
        return views(preview.findViewById(R.id.preview_main_listview), ImageView.class);
    }

    /** Runs a step the way its screen ends: the step screen is started for a result and answers OK. */
    private static Intent finishStep(Activity preview, Class<? extends Activity> expected) throws Exception {
        // Each call takes one pending start, so calls must follow the order in which the preview
        // starts its steps; if nothing was started, the assertion fails instead of a
        // NullPointerException.
        ShadowActivity.IntentForResult started = shadowOf(preview).getNextStartedActivityForResult();
        assertNotNull("no step started", started);
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        // An OK result with an empty Intent stands for the step screen ending normally; this is
        // what moves the preview on to unlock and start the next step.
        shadowOf(preview).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        // The step's own intent is returned so a test can later start that screen and exercise it
        // directly.
        return started.intent;
    }

    /**
     * Asks the server for lesson 80001011's preview resources in module 104 for user 20001 and
     * reads the named step's Unlock flag. Because it is called inside Wait.until, it polls. If the
     * step object is absent, getAsJsonObject returns null and the call ends in a
     * NullPointerException.
     */
    private static boolean unlocked(String step) throws Exception {
        JsonObject lesson = ask("GetPreviewEnglishResource",
                info("UserID", "20001", "catalogueId", "80001011", "moduleID", "104")).getAsJsonObject();
        return lesson.getAsJsonObject(step).get("Unlock").getAsBoolean();
    }

    /**
     * Walks the three preview steps in turn (video, practice, words), checking that each later
     * step is locked until the one before is done. After the last step, the star record leads to a
     * dialog. Each step screen is then opened on its own to check its behaviour.
     */
    @Test
    public void previewStepsUnlockInTurnAndTheStarIsRecorded() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        Activity preview = start(openPreview(null));
        assertTrue(preview instanceof PreviewMainActivity);
        List<ImageView> steps = steps(preview);
        assertTrue(steps.get(0).isSelected());
        assertFalse(steps.get(1).isSelected());

        // A locked step only shows a toast; the null check below proves that no step screen was
        // started for it.
        Finger.tap(steps.get(1));
        assertEquals("未解锁", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivityForResult());

        // Tapping the unlocked first step starts the video screen; each OK result then makes the
        // preview start the following step.
        Finger.tap(steps.get(0));
        Intent video = finishStep(preview, PreviewPlayActivity.class);
        // The next result is handed over only once the server reports the step as unlocked, so the
        // unlock that the previous result caused is known to have been recorded.
        Wait.until("practice unlocked on the server", () -> unlocked("ExerciseCatalog"));
        Intent practice = finishStep(preview, PreviewPracticeActivity.class);
        Wait.until("words unlocked on the server", () -> unlocked("ReadFollow"));
        Intent words = finishStep(preview, PreviewStudyWordActivity.class);
        // A dialog showing after the third step is the sign that the star record got its answer.
        Wait.until("star record answered, e-book dialog shown",
                () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The video step's screen itself plays the lesson's video.
        Activity player = start(video);
        // The player is still open after setup, so the lesson's video did not make it close at
        // once.
        assertFalse(player.isFinishing());

        // The practice step's screen: the next question's button comes into view only after the right answer.
        Activity practising = start(practice);
        View next = practising.findViewById(R.id.preview_practice_btn_next);
        List<android.widget.Button> choices = views(practising.findViewById(R.id.preview_practice_listview), android.widget.Button.class);
        // The second choice, B, is the wrong answer used below; the first choice is the right one.
        assertEquals("B.Good night!", choices.get(1).getText().toString());
        Wait.until("next slid down", () -> next.getTranslationY() == 500);
        assertFalse("next in view before an answer", inView(next));
        Finger.tap(choices.get(1));
        // Rotation back at 0 means the wrong-answer marking has finished, so the check that
        // follows does not catch the button halfway through a movement.
        Wait.until("the wrong choice marked", () -> choices.get(1).getRotation() == 0);
        assertFalse("next in view after a wrong answer", inView(next));
        Finger.tap(choices.get(0));
        Wait.until("next in view after the right answer", () -> inView(next));
        Finger.tap(next);
        // Pressing next moves from question 1 to question 2 of 2.
        assertEquals("2/2", ((TextView) practising.findViewById(R.id.preview_practice_txt_index)).getText().toString());

        // The words step's screen: 完成 only on the last word, once its leaves are opened. The example's pulse runs for
        // ever (from the screen's setup on): frames come only when the clock is moved, so the idling can end.
        ShadowChoreographer.setPaused(true);
        try {
            Activity learning = start(words);
            android.widget.Button done = learning.findViewById(R.id.preview_btn_next_module);
            View nextWord = learning.findViewById(R.id.preview_studyword_btn_next);
            View leaf = learning.findViewById(R.id.preview_studyword_view_right);
            // A translationX of 0 means the leaves have slid over the word; the tap that follows
            // opens them.
            Wait.until("the leaves over the word", () -> leaf.getTranslationX() == 0);
            Finger.tap(leaf);
            Wait.until("the next word's arrow in view", () -> inView(nextWord) && nextWord.getTranslationY() == 0);
            // The first of two words never shows 完成; only the next-word arrow appears.
            assertFalse("完成 on the first word", done.isShown());
            Finger.tap(nextWord);
            assertEquals("2/2", ((TextView) learning.findViewById(R.id.preview_studyword_txt_index)).getText().toString());
            Wait.until("the leaves over the next word", () -> leaf.getTranslationX() == 0);
            Finger.tap(leaf);
            Wait.until("完成 in view on the last word", () -> inView(done) && done.getTranslationY() == 0);
            Screen.of(learning).assertShows(done, "完成");
            Finger.tap(done);
            // 完成 on the last word closes the words screen.
            assertTrue(learning.isFinishing());
        } finally {
            // Resuming here keeps a failed assertion from leaving the Choreographer paused for the
            // following tests.
            ShadowChoreographer.setPaused(false);
        }
    }

    /** Whether any of the view lies within the window as laid out and moved. */
    private static boolean inView(View view) {
        // getGlobalVisibleRect returns false when no part of the view falls inside the window, so
        // a view that is shown but translated off the bottom, like next at a translationY of 500,
        // counts as out of view. The rect it fills is thrown away.
        return view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /**
     * As homework 58001, finishing the three steps sends the time spent instead of waiting for the
     * star dialog; the success toast and the preview closing confirm this.
     */
    @Test
    public void previewAsHomeworkSendsItsTime() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        Activity preview = start(openPreview("58001"));
        List<ImageView> steps = steps(preview);
        Finger.tap(steps.get(0));
        finishStep(preview, PreviewPlayActivity.class);
        finishStep(preview, PreviewPracticeActivity.class);
        finishStep(preview, PreviewStudyWordActivity.class);
        Wait.until("homework time accepted", () -> "作业提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(preview.isFinishing());
    }

    /** A unit titled only by its number, with a lesson under it: the preview opens and its title shows both. */
    @Test
    public void previewOfAUnitTitledOnlyByItsNumberShowsUnitAndLesson() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        // ModuleString "Module 1" and UnitString "Unit 1" are joined with a slash in the title
        // checked below.
        Activity preview = start(route(ARouter.getInstance().build("/Preview/PreviewMain")
                .withString("ModuleID", "104")
                .withString("ModuleName", "预习")
                .withString("ModuleString", "Module 1")
                .withString("UnitString", "Unit 1")
                .withBoolean("isOpenDialog", false)
                .withString("FirstCatalogID", "8000101")
                .withString("SecondCatalogID", "80001011")
                .withString("SelfLearnStarState", "0")));
        // steps already waits for exactly three icons, so this assertion mainly confirms that the
        // preview loaded at all for this title shape.
        assertEquals(3, steps(preview).size());
        Screen.of(preview).assertShows(preview.findViewById(R.id.preview_main_txt_unit), "Module 1/Unit 1");
    }

    @Test
    public void previewOfALessonWithoutResourcesClosesWithANotice() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        // Catalogue 8000109 with an empty SecondCatalogID is a lesson the server has no preview
        // resources for.
        Activity preview = start(route(ARouter.getInstance().build("/Preview/PreviewMain")
                .withString("ModuleID", "104")
                .withString("ModuleName", "预习")
                .withString("ModuleString", "Unit 9")
                .withString("FirstCatalogID", "8000109")
                .withString("SecondCatalogID", "")
                .withString("SelfLearnStarState", "0")));
        Wait.until("lesson without resources closes", preview::isFinishing);
        assertEquals("敬请期待!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exerciseBookAsHomeworkListsTheSetItemsAndOpensDoneOnesAsReports() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        // isDoWork, together with homework 53001 and item 5300101, opens the exercise book in
        // homework mode, where the list holds only the items that were set.
        Activity main = start(route(ARouter.getInstance().build("/learn/Exercise53Main")
                .withBoolean("isDoWork", true)
                .withString("SetHomeworkID", "53001")
                .withString("SetHomeworkItemID", "5300101")
                .withString("BookID", "80001")
                .withString("ModuleID", "106")
                .withString("ModelID", "23")
                .withString("ModuleName", "53天天练")));
        ExpandableListView list = main.findViewById(R.id.expandablelistview);
        Wait.until("homework items", () -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() == 1);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // One group with two items; the item at index 1 has already been done.
        assertEquals(2, adapter.getChildrenCount(0));
        // Tapping a done item starts the report page instead of the exercise, and passes the item
        // ID along.
        Finger.tap(Finger.row(list, 0, 1));
        Intent report = EnglishBRoutes.nextStarted("report of the done item", Exercise53DoingH5Activity.class);
        assertTrue(report.getBooleanExtra("isReport", false));
        assertEquals("5300101", report.getStringExtra("SetHomeworkItemID"));
    }

    @Test
    public void exerciseBookOpensReportForHandedInItemAndListeningThenScoredDoingForANewOne() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        // The main list's module entries are serialized to JSON by Gson and passed as the
        // Data53Child extra, with one entry for exercise 5301.
        String modules = new Gson().toJson(new MainlistModuleViewHolder53Entity[]{
                new MainlistModuleViewHolder53Entity("53天天练", "106", 5301)});
        Activity main = start(route(ARouter.getInstance().build("/learn/Exercise53Main")
                .withString("ModuleID", "106")
                .withString("ModelID", "23")
                .withString("ModuleName", "53天天练")
                .withString("MarketBookCatalogID", "80001011")
                .withString("SelfLearnStarState", "0")
                .withString("Data53Child", modules)
                .withString("exerciseId", "5301")));
        ExpandableListView list = main.findViewById(R.id.expandablelistview);
        // The catalogue arrives asynchronously, so the test waits until the adapter has at least
        // one group.
        Wait.until("exercise catalogue", () -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > 0);

        // 53010102 was handed in: the server has its answers, so its report opens.
        Finger.tap(Finger.row(list, 0, 1));
        Intent report = EnglishBRoutes.nextStarted("report page", Exercise53DoingH5Activity.class);
        assertTrue(report.getBooleanExtra("isReport", false));
        // The page loads once the microphone (speech scoring) is allowed.
        shadowOf(EnglishBRoutes.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity page = start(report);
        WebView web = views(page.getWindow().getDecorView(), WebView.class).get(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The report URL carries the item's catalogue ID followed by user ID 20001.
        assertTrue(url, url.contains("/activitybook/#/report/53010102/20001"));

        // 53010101 has not been done and has a listening: the player comes first.
        Finger.tap(Finger.row(list, 0, 0));
        Intent player = EnglishBRoutes.nextStarted("listening player", Exercise53PlayerActivity.class);
        assertEquals("53010101", player.getStringExtra("catalogueID"));

        // The audio step, then the exercise page; the page has the pupil's spoken answer scored.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity listening = start(player);
        // The do-work button closes the player and starts the exercise page.
        Finger.tap(listening.findViewById(R.id.exercise53_player_txt_dowork));
        assertTrue(listening.isFinishing());
        Intent doing = EnglishBRoutes.nextStarted("exercise page", Exercise53DoingH5Activity.class);
        // The default of true makes the assertion fail if the isReport extra is missing, not just
        // when it is true.
        assertFalse(doing.getBooleanExtra("isReport", true));
        Activity exercise = start(doing);
        WebView answerPage = views(exercise.getWindow().getDecorView(), WebView.class).get(0);
        String index = shadowOf(answerPage).getLastLoadedUrl();
        assertTrue(index, index.contains("/activitybook/#/index/0/53010101/20001"));
        // A voice is fed to the recorder here; the finally block clears ShadowAudioRecord's source
        // so later tests do not hear it.
        Microphone.hearsAVoice();
        try {
            WebViewClient bridge = shadowOf(answerPage).getWebViewClient();
            // Delivers a startRecord message carrying the sentence to score, as if the page had
            // navigated to the bridge's queue URL; the JSON is URI-encoded after the fixed prefix.
            bridge.shouldOverrideUrlLoading(answerPage, "wvjbscheme://__WVJB_QUEUE_MESSAGE__/"
                    + Uri.encode("{\"handlerName\":\"startRecord\",\"data\":{\"content\":\"Hello Sarah\"}}"));
            // Lets about 1.5 s of real time pass while main-looper tasks keep running, so that
            // some recorded audio exists before stopRecord.
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            bridge.shouldOverrideUrlLoading(answerPage, "wvjbscheme://__WVJB_QUEUE_MESSAGE__/"
                    + Uri.encode("{\"handlerName\":\"stopRecord\",\"data\":{}}"));
            // The score comes back to the page as a javascript:RecordDataCallBack( call, which the
            // shadow records as the last loaded URL.
            Wait.until("score handed to the page",
                    () -> shadowOf(answerPage).getLastLoadedUrl().startsWith("javascript:RecordDataCallBack("));
        } finally {
            ShadowAudioRecord.clearSource();
        }
        String answer = shadowOf(answerPage).getLastLoadedUrl();
        // The greedy regex keeps the last "score":"…" value; for example, …"score":"87.5"} gives
        // "87.5". If there is no match, the whole string is left unchanged and parseDouble throws.
        String score = answer.replaceAll(".*\"score\":\"([^\"]*)\".*", "$1");
        assertTrue(answer, Double.parseDouble(score) > 0);
        assertEquals("评测完成", ShadowToast.getTextOfLatestToast());
    }

    /** Homework exercise page: the time on the page is handed over once, not again after a pause. */
    @Test
    public void homeworkExerciseTimeIsNotCountedTwiceAfterAPause() throws Exception {
        // Opens homework item 5300101 in the exercise book, goes through its listening, and then
        // measures the time the page reports before and after a pause and resume.
        EnglishBRoutes.loginWithBook("student01");
        Activity main = start(route(ARouter.getInstance().build("/learn/Exercise53Main")
                .withBoolean("isDoWork", true)
                .withString("SetHomeworkID", "53001")
                .withString("SetHomeworkItemID", "5300101")
                .withString("BookID", "80001")
                .withString("ModuleID", "106")
                .withString("ModelID", "23")
                .withString("ModuleName", "53天天练")));
        ExpandableListView list = main.findViewById(R.id.expandablelistview);
        Wait.until("homework items", () -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() == 1);
        Finger.tap(Finger.row(list, 0, 0));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity listening = start(EnglishBRoutes.nextStarted("listening player", Exercise53PlayerActivity.class));
        Finger.tap(listening.findViewById(R.id.exercise53_player_txt_dowork));
        Intent doing = EnglishBRoutes.nextStarted("exercise page", Exercise53DoingH5Activity.class);
        assertTrue(doing.getBooleanExtra("isDoWork", false));
        shadowOf(EnglishBRoutes.app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The page is built with a controller, rather than started, so the test can pause and
        // resume it below.
        ActivityController<Exercise53DoingH5Activity> page = Robolectric.buildActivity(Exercise53DoingH5Activity.class, doing).setup();
        WebView web = views(page.get().getWindow().getDecorView(), WebView.class).get(0);
        // the pupil works on the page for four seconds, then the page asks for the homework's details
        long end = System.currentTimeMillis() + 4200;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        int first = taskDuration(web);
        // Pause followed by resume is the lifecycle step that must not add the time already
        // counted a second time.
        page.pause().resume();
        int second = taskDuration(web);
        // Only about a second passes between the two reads. For example, 4 then 5 passes, but 4
        // then 8 (the time counted twice) fails the 2 s allowance.
        assertTrue(first + "s, then " + second + "s", first >= 4 && second - first <= 2);
    }

    /** The Duration the page is handed when it asks for the homework's details (getTaskMsg). */
    private static int taskDuration(WebView web) {
        // Sends getTaskMsg with callbackId cb1, and the page's answer arrives as a
        // javascript:getTaskMsg( URL. The regex takes the quoted Duration, which may be negative,
        // so "Duration":"4" gives 4. If no Duration is found, parseInt throws.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "wvjbscheme://__WVJB_QUEUE_MESSAGE__/"
                + Uri.encode("{\"handlerName\":\"getTaskMsg\",\"callbackId\":\"cb1\",\"data\":{}}"));
        String told = shadowOf(web).getLastLoadedUrl();
        assertTrue(told, told.startsWith("javascript:getTaskMsg("));
        return Integer.parseInt(told.replaceAll(".*\"Duration\":\"(-?\\d+)\".*", "$1"));
    }

    /** The workbook's route over a module folder whose config.json has one page of two items. */
    private static Intent openWorkbook(File folder) throws Exception {
        // The unit and lesson IDs, 1 and 11, are the same as FirstIitleID and SecondIitleID below,
        // and each Sound path is appended to ResPath, giving folder + "/a1.mp3".
        String config = "[{\"Title\":\"Unit 1\",\"ID\":\"1\",\"Secondaries\":[{\"Title\":\"Lesson 1\",\"ID\":\"11\",\"pages\":["
                + "{\"PageRange\":\"1-2\",\"Title\":\"Page 1\",\"Tertiaries\":[{\"Title\":\"Listen 1\",\"Sound\":\"/a1.mp3\"},"
                + "{\"Title\":\"Listen 2\",\"Sound\":\"/a2.mp3\"}]}]}]}]";
        // config.json is written (or overwritten) before the route is built, so the screen finds
        // it when it reads the folder.
        Files.write(new File(folder, "config.json").toPath(), config.getBytes(StandardCharsets.UTF_8));
        return route(ARouter.getInstance().build("/workbook/WorkbookMainActivity")
                .withString("FirstIitleID", "1")
                .withString("SecondIitleID", "11")
                .withString("ResPath", folder.getAbsolutePath())
                .withString("moduleID", "24"));
    }

    @Test
    public void workbookListsTheModuleFoldersAudio() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        // A fresh temporary folder for each run, so config.json and the sound files from other
        // runs do not interfere.
        File folder = Files.createTempDirectory("workbook").toFile();
        Activity workbook = start(openWorkbook(folder));
        assertTrue(workbook instanceof WorkbookMainActivity);
        ListView list = workbook.findViewById(R.id.list);
        Wait.until("workbook pages", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        // Play runs the page's items from the module folder through the core's player, one after the other.
        for (String sound : new String[]{"/a1.mp3", "/a2.mp3"}) {
            // A one-byte file is enough for the file to exist; the duration of 1 s comes from the
            // media info registered for its absolute path.
            Files.write(new File(folder, sound).toPath(), new byte[]{0});
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(folder.getAbsolutePath() + sound),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // Play starts with the page's first item, which is shown by the shared player's data
        // source.
        Finger.tap(workbook.findViewById(R.id.ib_exercise_play));
        assertEquals(DataSource.toDataSource(folder.getAbsolutePath() + "/a1.mp3"),
                shadowOf(MediaPlayerUtil.getInstance()).getDataSource());
        // The playing row is drawn with its loudspeaker moving.
        ListView rows = list.getChildAt(0).findViewById(R.id.content);
        // The row's loudspeaker turns into an AnimationDrawable while its item plays; the wait
        // covers the list redrawing the row.
        Wait.until("the first row playing", () -> rows.getChildAt(0) != null
                && ((ImageView) rows.getChildAt(0).findViewById(R.id.sound)).getDrawable() instanceof AnimationDrawable);
        Screen.of(workbook).assertShows(rows.getChildAt(0).findViewById(R.id.tv_son_content), "Listen 1");
        Finger.assertReachable(rows.getChildAt(0).findViewById(R.id.sound));
        // Next moves the shared player on to the page's second item.
        Finger.tap(workbook.findViewById(R.id.ib_exercise_next));
        assertEquals(DataSource.toDataSource(folder.getAbsolutePath() + "/a2.mp3"),
                shadowOf(MediaPlayerUtil.getInstance()).getDataSource());
        // Pressing next at the last item plays nothing and only shows a toast.
        Finger.tap(workbook.findViewById(R.id.ib_exercise_next));
        assertEquals("已经是最后一个音频了~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedWorkbookLeavesNoPageRowsOnTheEventBus() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        ActivityController<WorkbookMainActivity> workbook = Robolectric.buildActivity(WorkbookMainActivity.class,
                openWorkbook(Files.createTempDirectory("workbook").toFile())).setup();
        ListView list = workbook.get().findViewById(R.id.list);
        Wait.until("the page row", () -> list.getChildCount() == 1);
        // The row adapter of the inner list in the first page row is the object that registers
        // itself on the EventBus.
        Object rows = ((ListView) list.getChildAt(0).findViewById(R.id.content)).getAdapter();
        assertTrue(EventBus.getDefault().isRegistered(rows));
        // Going through the whole lifecycle down to destroy is what must unregister the row
        // adapter.
        workbook.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(rows));
    }
}

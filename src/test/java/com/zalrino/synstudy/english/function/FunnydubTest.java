/*
 * Runs the unit's dubbing feature end to end under Robolectric by tapping views and reading back
 * what the server answering EnglishBRoutes.ask kept. The private helpers chain together:
 * dubbingMain logs in and sets up the microphone, openDubbingMain follows the entry route to the
 * main screen, videoPage opens the first video's page, and dubbingScreen starts dubbing from it.
 * dubBothSentences and assertMergedDub are also used by the contest test, which passes in its own
 * recording-picture id. publishDub seeds another pupil's dub through InsertVideoInfo so the
 * rankings and likes have something to show. Each test starts a screen only from the intent that
 * the previous tap or route started.
 */
package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.OraltrainTest.hostMicrophoneAndPlayer;
import static com.zalrino.synstudy.english.function.OraltrainTest.loginWithBook;
import static com.zalrino.synstudy.english.function.OraltrainTest.navigate;
import static com.zalrino.synstudy.english.function.OraltrainTest.nextStarted;
import static com.zalrino.synstudy.english.function.OraltrainTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.FunnydubMainActivity;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubVideoInfoActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubOwnDubActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubResultActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubVideoDetailActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.process.FunnydubFunnydubDubProcessActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testsupport.Finger;
import testsupport.Screen;
import testsupport.Wait;

/** Native graphics: the dubbing screens are drawn, so that what a pupil taps is seen on the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FunnydubTest {

    /**
     * Only checks that the entry route leads to the main screen and that its video pager fills.
     */
    @Test
    public void unitsDubbingVideosAreListed() {
        loginWithBook("student01");
        Intent enter = navigate(ARouter.getInstance().build("/funnydub/FunnydubEnterActivity")
                .withString("firstTitleID", "8000101").withString("secondTitleID", "0")
                .withString("firstModuleID", "103").withString("firstModuleName", "趣配音")
                .withString("resourceUrl", "").withString("SelfLearnStarState", "0"));
        // The entry screen opens the main screen itself, so its intent is taken with nextStarted
        // and not built here.
        start(enter);
        Intent main = nextStarted("dubbing main");
        assertEquals(FunnydubMainActivity.class.getName(), main.getComponent().getClassName());
        Activity videos = start(main);
        ViewPager list = videos.findViewById(R.id.vp_videolist);
        Wait.until("videos", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    }

    /** A pupil's published dub of the unit's first video, as the app's upload sends it (InsertVideoInfo). */
    static String publishDub(String userId, double score) throws Exception {
        // info() stores every value as a string, so the numeric fields TotalScore and State are
        // added separately as JSON numbers.
        JsonObject dub = EnglishBRoutes.info("UserId", userId, "BookID", "80001", "VideoID", "1301", "VideoNumber", "1",
                "VideoFileId", "/files/englisha/funnydub/video.mp4", "VideoImageAddress", "/files/englisha/funnydub/cover.jpg",
                "FirstTitleID", "8000101", "FirstModularID", "103");
        dub.addProperty("TotalScore", score);
        dub.addProperty("State", 1);
        // ask returns null when the server refuses, so a non-null answer means the dub was
        // accepted.
        assertTrue(EnglishBRoutes.ask("InsertVideoInfo", dub) != null);
        JsonElement mine = EnglishBRoutes.ask("GetVideoList", EnglishBRoutes.info("UserID", userId, "BookID", "80001"));
        // The first entry of GetVideoList is taken as the dub just inserted; this holds when the
        // user had no earlier dubs in book 80001.
        return mine.getAsJsonArray().get(0).getAsJsonObject().get("ID").getAsString();
    }

    /** The video's page: its rankings (newest, excellent) with another pupil's dub, its detail and a like that reaches the server. */
    @Test
    public void videoPageRanksDubsAndADubIsLiked() throws Exception {
        loginWithBook("student01");
        // Pupil 20004's dub scoring 92 is seeded before the video page opens, so both rankings
        // already hold it when they load.
        String dubId = publishDub("20004", 92);
        start(navigate(ARouter.getInstance().build("/funnydub/FunnydubEnterActivity")
                .withString("firstTitleID", "8000101").withString("secondTitleID", "0")
                .withString("firstModuleID", "103").withString("firstModuleName", "趣配音")
                .withString("resourceUrl", "").withString("SelfLearnStarState", "0")));
        Activity videos = start(nextStarted("dubbing main"));
        ViewPager list = videos.findViewById(R.id.vp_videolist);
        Wait.until("videos", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // findViewById returns the first sdv_bg in the pager's view tree, which here is the first
        // video's picture.
        Finger.tap(list.findViewById(R.id.sdv_bg));
        Intent page = nextStarted("video page");
        assertEquals(FunnydubVideoInfoActivity.class.getName(), page.getComponent().getClassName());
        Activity info = start(page);
        assertEquals("A cute cat", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        TabLayout rankings = info.findViewById(R.id.tl_rank_title);
        // Exactly two ranking tabs, newest at index 0 and excellent at index 1.
        assertEquals(2, rankings.getTabCount());
        assertEquals("优秀作品", rankings.getTabAt(1).getText().toString());
        // The newest dubs, and the excellent ones (92 points) under the pupil's own row.
        RecyclerView[] rows = new RecyclerView[2];
        // Both rankings use the id rv_list and differ only in row count: a list with 1 row is the
        // newest one (slot 0), a list with 2 rows is the excellent one (slot 1), because shown - 1
        // maps 1 to 0 and 2 to 1; a list with no adapter counts 0 and is skipped.
        Wait.until("both rankings", () -> {
            for (RecyclerView ranking : EnglishBRoutes.views(info.getWindow().getDecorView(), RecyclerView.class)) {
                int shown = ranking.getAdapter() == null ? 0 : ranking.getChildCount();
                if (ranking.getId() == R.id.rv_list && shown >= 1 && shown <= 2) {
                    rows[shown - 1] = ranking;
                }
            }
            return rows[0] != null && rows[1] != null;
        });
        // the excellent dubs are ranked: the other pupil's, the first, shows its place
        assertTrue(rows[1].getChildAt(1).findViewById(R.id.iv_rank).isShown());
        Finger.tap(rows[0].getChildAt(0));
        Intent detail = nextStarted("the dub's detail");
        assertEquals(FunnydubVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the seeded dub's server ID, linking the tapped row to
        // publishDub's record.
        assertEquals(dubId, detail.getStringExtra("VideoId"));
        Activity dub = start(detail);
        TextView likes = dub.findViewById(R.id.tv_dianzan);
        // The owner's name arrives with the detail, so likes are read only after it is shown.
        Wait.until("the dub's owner", () -> "赵小刚".contentEquals(((TextView) dub.findViewById(R.id.tv_name)).getText()));
        assertEquals("0", likes.getText().toString());
        Finger.tap(dub.findViewById(R.id.iv_dianzan));
        // The screen's count changes right after the tap; the server's count may lag, so it is
        // waited for instead of asserted at once.
        assertEquals("1", likes.getText().toString());
        Wait.until("the like kept by the server", () -> EnglishBRoutes.ask("VideoAchievementInfo",
                EnglishBRoutes.info("ID", dubId)).getAsJsonObject().get("NumberOfOraise").getAsInt() == 1);
    }

    /** A pupil in no class finds the excellent dubs behind a prompt to join one, whose button opens the join-class screen. */
    @Test
    public void aPupilInNoClassIsSentToJoinOneFromTheRanking() {
        // student02 is the account used for a pupil in no class.
        loginWithBook("student02");
        Activity info = videoPage(openDubbingMain());
        TabLayout rankings = info.findViewById(R.id.tl_rank_title);
        // A TabLayout's first child is its tab strip, and the strip's child 1 is the second tab,
        // the excellent ranking.
        Finger.tap(((ViewGroup) rankings.getChildAt(0)).getChildAt(1));
        View[] join = new View[1];
        Wait.until("the prompt to join a class", () -> {
            // Every btn_join in the window is looked at, and only one that is shown counts, so a
            // copy on a hidden page is ignored.
            for (View button : EnglishBRoutes.views(info.getWindow().getDecorView(), View.class)) {
                if (button.getId() == R.id.btn_join && button.isShown()) {
                    join[0] = button;
                }
            }
            return join[0] != null;
        });
        Finger.tap(join[0]);
        // The join-class screen is matched by its class name as a string.
        assertEquals("com.king.sysclearning.platform.person.ui.grade.PersonGradeStudentJoinClassActivity",
                nextStarted("the join-class screen").getComponent().getClassName());
    }

    /**
     * Dubbing from the video page: each sentence is recorded and scored (the record button shows its GIF meanwhile),
     * the recordings are merged with the background into the video, and the dub is published: uploaded, saved
     * (InsertVideoInfo) and listed among the pupil's works, where it is deleted again.
     */
    @Test
    public void aDubIsScoredMergedAndPublished() throws Exception {
        Activity videos = dubbingMain();
        FunnydubFunnydubDubProcessActivity dubbing = dubbingScreen(videos);
        // The dubbing screen reached from the video page names its recording picture
        // egiv_record_gif, unlike the contest screen's id.
        TextView preview = dubBothSentences(dubbing, R.id.egiv_record_gif);
        // under the sentences, on the screen: how many are left, and 预览
        Screen.of(dubbing).assertReadable(dubbing.findViewById(R.id.tv_remain), dubbing.findViewById(R.id.tv_remain_title), preview);
        Finger.tap(preview);
        Intent merged = nextStarted("the merged dub");
        assertEquals(FunnydubResultActivity.class.getName(), merged.getComponent().getClassName());
        // The result screen gets the video info as a Serializable extra named Bean, whose merged
        // path is checked before the screen starts.
        String video = ((FunnydubVideoInfo) merged.getSerializableExtra("Bean")).getComposeVideo();
        assertMergedDub(video);

        Activity result = start(merged);
        // 发布 and 保存 (its word on it) are on the screen; 提交作业 is for homework only
        Finger.assertReachable(result.findViewById(R.id.ib_save));
        Screen.of(result).assertReadable(result.findViewById(R.id.btn_publish), result.findViewById(R.id.tv_save));
        assertEquals("保存", ((TextView) result.findViewById(R.id.tv_save)).getText().toString());
        // The word 保存 has to lie inside the save button's bounds so a finger aimed at the word
        // hits the button.
        assertTrue(Screen.bounds(result.findViewById(R.id.ib_save)).contains(Screen.bounds(result.findViewById(R.id.tv_save))));
        assertFalse(result.findViewById(R.id.btn_homework_push).isShown());
        Finger.tap(result.findViewById(R.id.btn_publish));
        assertEquals(FunnydubVideoInfoActivity.class.getName(),
                nextStarted("the published dub's video page").getComponent().getClassName());
        // The pupil's first listed work must be the dub of video 1301, and the file at its release
        // address must match the merged file byte for byte.
        JsonObject mine = EnglishBRoutes.ask("GetVideoList", EnglishBRoutes.info("UserID", "20001", "BookID", "80001"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1301", mine.get("VideoID").getAsString());
        assertArrayEquals(Files.readAllBytes(new File(video).toPath()), fetch(mine.get("VideoReleaseAddress").getAsString()));

        // My works: the published dub is listed (GetVideoList) and deleting it unpublishes it on the server (UpdateVedioInfo).
        Finger.tap(videos.findViewById(R.id.tv_my_record));
        Intent own = nextStarted("my works");
        assertEquals(FunnydubOwnDubActivity.class.getName(), own.getComponent().getClassName());
        Activity works = start(own);
        RecyclerView[] published = new RecyclerView[1];
        Wait.until("the published dub", () -> {
            for (RecyclerView tab : EnglishBRoutes.views(works.getWindow().getDecorView(), RecyclerView.class)) {
                // The works screen may hold several rv_content lists; the one with exactly one row
                // is the published tab.
                if (tab.getId() == R.id.rv_content && tab.getAdapter() != null && tab.getChildCount() == 1) {
                    published[0] = tab;
                }
            }
            return published[0] != null;
        });
        Finger.tap(works.findViewById(R.id.tv_edit));
        // The check box of each row shows only in selection mode, which the edit tap turns on.
        Wait.until("selection mode", () -> published[0].getChildAt(0).findViewById(R.id.ib_check).isShown());
        Finger.tap(published[0].getChildAt(0));
        // 1/1 reads as one work selected out of one listed.
        assertEquals("1/1", ((TextView) works.findViewById(R.id.tv_delete_num)).getText().toString());
        Finger.tap(works.findViewById(R.id.prl_delete));
        Wait.until("deleted", () -> published[0].getAdapter().getItemCount() == 0);
        // After deletion the server's list for this pupil and book must be empty, not just the
        // screen's list.
        assertEquals(0, EnglishBRoutes.ask("GetVideoList", EnglishBRoutes.info("UserID", "20001", "BookID", "80001"))
                .getAsJsonArray().size());
    }

    /** The merge's mp4: the clip's video track and the mix, one AAC track of the background's length (4 s). */
    public static void assertMergedDub(String path) throws Exception {
        // The file is parsed with mp4parser; track 0 must be video (handler vide) and track 1
        // sound (handler soun).
        Movie movie = MovieCreator.build(path);
        assertEquals(2, movie.getTracks().size());
        assertEquals("vide", movie.getTracks().get(0).getHandler());
        Track audio = movie.getTracks().get(1);
        assertEquals("soun", audio.getHandler());
        // Duration over timescale gives seconds, for example 176400 / 44100 = 4.0; the result must
        // lie within 0.5 s of 4.
        assertEquals(4.0, audio.getDuration() / (double) audio.getTrackMetaData().getTimescale(), 0.5);
    }

    /**
     * Reads the whole body at the URL into memory, so the caller can compare it byte for byte with
     * a local file.
     */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** A merge that fails (the background audio is gone from the download cache): the pupil is told and stays. */
    @Test
    public void aFailedMergeIsReportedOnTheDubbingScreen() {
        FunnydubFunnydubDubProcessActivity dubbing = dubbingScreen(dubbingMain());
        TextView preview = dubBothSentences(dubbing, R.id.egiv_record_gif);
        // The background audio is deleted only after both sentences are recorded, so the failure
        // comes from the merge itself; the assertion also proves the file existed.
        assertTrue(new File(FunnydubModuleService.getInstance().iResource()
                .getResourceUri(dubbing.getData().getBackgroundAudio()).getPath()).delete());
        Finger.tap(preview);
        // The failure shows up only as a toast, so the wait is on the latest toast's text.
        Wait.until("the merge's failure", () -> "合成失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Staying on the screen means the activity is not finishing after the failed merge.
        assertFalse(dubbing.isFinishing());
    }

    /** The unit's dubbing main screen, opened as the main list opens it, for a pupil whose microphone hears a voice. */
    private static Activity dubbingMain() {
        loginWithBook("student01");
        // The microphone and player are set up before the main screen opens, since the dubbing
        // screens reached from it record.
        hostMicrophoneAndPlayer(100);
        return openDubbingMain();
    }

    /** The unit's dubbing main screen, opened as the main list opens it. */
    private static Activity openDubbingMain() {
        // The route's extras select the unit 8000101 and module 103; the entry screen opens the
        // main screen, whose intent is taken next.
        start(navigate(ARouter.getInstance().build("/funnydub/FunnydubEnterActivity")
                .withString("firstTitleID", "8000101").withString("secondTitleID", "0")
                .withString("firstModuleID", "103").withString("firstModuleName", "趣配音")
                .withString("resourceUrl", "").withString("SelfLearnStarState", "0")));
        return start(nextStarted("dubbing main"));
    }

    /** The first video's page, then its dubbing screen. */
    private static FunnydubFunnydubDubProcessActivity dubbingScreen(Activity videos) {
        Activity info = videoPage(videos);
        // btn_start on the video page starts dubbing that video.
        Finger.tap(info.findViewById(R.id.btn_start));
        Intent process = nextStarted("dubbing screen");
        assertEquals(FunnydubFunnydubDubProcessActivity.class.getName(), process.getComponent().getClassName());
        return (FunnydubFunnydubDubProcessActivity) start(process);
    }

    /** The first video's page. */
    private static Activity videoPage(Activity videos) {
        ViewPager list = videos.findViewById(R.id.vp_videolist);
        Wait.until("videos", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Tapping the first sdv_bg in the pager opens the first video's page.
        Finger.tap(list.findViewById(R.id.sdv_bg));
        return start(nextStarted("video page"));
    }

    /** Dubs the screen's two sentences, each shown recording (its GIF) and scored; returns the preview (merge) button. */
    public static TextView dubBothSentences(Activity dubbing, int recordingGif) {
        android.view.View record = dubbing.findViewById(R.id.ib_record);
        TextView remain = dubbing.findViewById(R.id.tv_remain);
        ViewPager sentences = dubbing.findViewById(R.id.vp_dialog);
        // The pager must hold exactly two sentences and the record button must be shown before the
        // loop starts, because the loop dubs sentence 0 and sentence 1.
        Wait.until("the sentences", () -> sentences.getAdapter() != null && sentences.getAdapter().getCount() == 2
                && record.isShown());
        // the recording's picture shows only while recording
        assertFalse(dubbing.findViewById(recordingGif).isShown());
        for (int sentence = 0; sentence < 2; sentence++) {
            // Paging without smooth scrolling makes the sentence current at once, before the
            // record tap.
            sentences.setCurrentItem(sentence, false);
            Finger.tap(record);
            assertTrue(dubbing.findViewById(recordingGif).isShown());
            // The remaining count drops by one per scored sentence: after sentence 0 it reads 1,
            // after sentence 1 it reads 0.
            String left = String.valueOf(1 - sentence);
            // Waiting for the record button to show again as well as for the count means scoring
            // has finished before the next sentence is paged to.
            Wait.until("sentence " + sentence + " scored", () -> record.isShown() && left.contentEquals(remain.getText()));
        }
        TextView preview = dubbing.findViewById(R.id.tv_preview);
        // The preview button, which starts the merge, is shown only once both sentences are
        // scored.
        assertTrue(preview.isShown());
        return preview;
    }
}

package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.OraltrainTest.hostMicrophoneAndPlayer;
import static com.zalrino.synstudy.english.function.OraltrainTest.loginWithBook;
import static com.zalrino.synstudy.english.function.OraltrainTest.navigate;
import static com.zalrino.synstudy.english.function.OraltrainTest.nextStarted;
import static com.zalrino.synstudy.english.function.OraltrainTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.FunnydubMainActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubVideoInfoActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubOwnDubActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubVideoDetailActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.process.FunnydubFunnydubDubProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class FunnydubTest {

    @Test
    public void unitsDubbingVideosAreListed() {
        loginWithBook("student01");
        Intent enter = navigate(ARouter.getInstance().build("/funnydub/FunnydubEnterActivity")
                .withString("firstTitleID", "8000101").withString("secondTitleID", "0")
                .withString("firstModuleID", "103").withString("firstModuleName", "趣配音")
                .withString("resourceUrl", "").withString("SelfLearnStarState", "0"));
        start(enter);
        Intent main = nextStarted("dubbing main");
        assertEquals(FunnydubMainActivity.class.getName(), main.getComponent().getClassName());
        Activity videos = start(main);
        ViewPager list = videos.findViewById(R.id.vp_videolist);
        Wait.until("videos", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    }

    /** A pupil's published dub of the unit's first video, as the app's upload sends it (InsertVideoInfo). */
    static String publishDub(String userId, double score) throws Exception {
        JsonObject dub = EnglishBRoutes.info("UserId", userId, "BookID", "80001", "VideoID", "1301", "VideoNumber", "1",
                "VideoFileId", "/files/englisha/funnydub/video.mp4", "VideoImageAddress", "/files/englisha/funnydub/cover.jpg",
                "FirstTitleID", "8000101", "FirstModularID", "103");
        dub.addProperty("TotalScore", score);
        dub.addProperty("State", 1);
        assertTrue(EnglishBRoutes.ask("InsertVideoInfo", dub) != null);
        JsonElement mine = EnglishBRoutes.ask("GetVideoList", EnglishBRoutes.info("UserID", userId, "BookID", "80001"));
        return mine.getAsJsonArray().get(0).getAsJsonObject().get("ID").getAsString();
    }

    /** The video's page: its rankings (newest, excellent) with another pupil's dub, its detail and a like that reaches the server. */
    @Test
    public void videoPageRanksDubsAndADubIsLiked() throws Exception {
        loginWithBook("student01");
        String dubId = publishDub("20004", 92);
        start(navigate(ARouter.getInstance().build("/funnydub/FunnydubEnterActivity")
                .withString("firstTitleID", "8000101").withString("secondTitleID", "0")
                .withString("firstModuleID", "103").withString("firstModuleName", "趣配音")
                .withString("resourceUrl", "").withString("SelfLearnStarState", "0")));
        Activity videos = start(nextStarted("dubbing main"));
        ViewPager list = videos.findViewById(R.id.vp_videolist);
        Wait.until("videos", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.findViewById(R.id.sdv_bg).performClick();
        Intent page = nextStarted("video page");
        assertEquals(FunnydubVideoInfoActivity.class.getName(), page.getComponent().getClassName());
        Activity info = start(page);
        assertEquals("A cute cat", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        TabLayout rankings = info.findViewById(R.id.tl_rank_title);
        assertEquals(2, rankings.getTabCount());
        assertEquals("优秀作品", rankings.getTabAt(1).getText().toString());
        // The newest dubs, and the excellent ones (92 points) under the pupil's own row.
        RecyclerView[] rows = new RecyclerView[2];
        Wait.until("both rankings", () -> {
            for (RecyclerView ranking : EnglishBRoutes.views(info.getWindow().getDecorView(), RecyclerView.class)) {
                int shown = ranking.getAdapter() == null ? 0 : ranking.getChildCount();
                if (ranking.getId() == R.id.rv_list && shown >= 1 && shown <= 2) {
                    rows[shown - 1] = ranking;
                }
            }
            return rows[0] != null && rows[1] != null;
        });
        rows[0].getChildAt(0).performClick();
        Intent detail = nextStarted("the dub's detail");
        assertEquals(FunnydubVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(dubId, detail.getStringExtra("VideoId"));
        Activity dub = start(detail);
        TextView likes = dub.findViewById(R.id.tv_dianzan);
        Wait.until("the dub's owner", () -> "赵小刚".contentEquals(((TextView) dub.findViewById(R.id.tv_name)).getText()));
        assertEquals("0", likes.getText().toString());
        dub.findViewById(R.id.iv_dianzan).performClick();
        assertEquals("1", likes.getText().toString());
        Wait.until("the like kept by the server", () -> EnglishBRoutes.ask("VideoAchievementInfo",
                EnglishBRoutes.info("ID", dubId)).getAsJsonObject().get("NumberOfOraise").getAsInt() == 1);
    }

    /** My works: the published dub is listed (GetVideoList) and deleting it unpublishes it on the server (UpdateVedioInfo). */
    @Test
    public void myWorksListsThePublishedDubAndDeletesIt() throws Exception {
        loginWithBook("student01");
        publishDub("20001", 85);
        start(navigate(ARouter.getInstance().build("/funnydub/FunnydubEnterActivity")
                .withString("firstTitleID", "8000101").withString("secondTitleID", "0")
                .withString("firstModuleID", "103").withString("firstModuleName", "趣配音")
                .withString("resourceUrl", "").withString("SelfLearnStarState", "0")));
        Activity videos = start(nextStarted("dubbing main"));
        videos.findViewById(R.id.tv_my_record).performClick();
        Intent own = nextStarted("my works");
        assertEquals(FunnydubOwnDubActivity.class.getName(), own.getComponent().getClassName());
        Activity works = start(own);
        RecyclerView[] published = new RecyclerView[1];
        Wait.until("the published dub", () -> {
            for (RecyclerView tab : EnglishBRoutes.views(works.getWindow().getDecorView(), RecyclerView.class)) {
                if (tab.getId() == R.id.rv_content && tab.getAdapter() != null && tab.getChildCount() == 1) {
                    published[0] = tab;
                }
            }
            return published[0] != null;
        });
        works.findViewById(R.id.tv_edit).performClick();
        Wait.until("selection mode", () -> published[0].getChildAt(0).findViewById(R.id.ib_check).isShown());
        published[0].getChildAt(0).performClick();
        assertEquals("1/1", ((TextView) works.findViewById(R.id.tv_delete_num)).getText().toString());
        works.findViewById(R.id.prl_delete).performClick();
        Wait.until("deleted", () -> published[0].getAdapter().getItemCount() == 0);
        assertEquals(0, EnglishBRoutes.ask("GetVideoList", EnglishBRoutes.info("UserID", "20001", "BookID", "80001"))
                .getAsJsonArray().size());
    }

    /**
     * Dubbing from the video page: each sentence is recorded and scored (the record button shows its GIF meanwhile),
     * then the merge runs, which fails on this host (FFmpeg not supported): the pupil is told and stays on the screen.
     */
    @Test
    public void dubbingScoresEachSentenceAndAFailedMergeIsReported() {
        loginWithBook("student01");
        hostMicrophoneAndPlayer(100);
        start(navigate(ARouter.getInstance().build("/funnydub/FunnydubEnterActivity")
                .withString("firstTitleID", "8000101").withString("secondTitleID", "0")
                .withString("firstModuleID", "103").withString("firstModuleName", "趣配音")
                .withString("resourceUrl", "").withString("SelfLearnStarState", "0")));
        Activity videos = start(nextStarted("dubbing main"));
        ViewPager list = videos.findViewById(R.id.vp_videolist);
        Wait.until("videos", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.findViewById(R.id.sdv_bg).performClick();
        Activity info = start(nextStarted("video page"));
        info.findViewById(R.id.btn_start).performClick();
        Intent process = nextStarted("dubbing screen");
        assertEquals(FunnydubFunnydubDubProcessActivity.class.getName(), process.getComponent().getClassName());
        dubBothSentencesThenFailTheMerge(start(process), R.id.egiv_record_gif);
    }

    /** Dubs the screen's two sentences, each shown recording (its GIF) and scored, then the merge fails and says so. */
    static void dubBothSentencesThenFailTheMerge(Activity dubbing, int recordingGif) {
        android.view.View record = dubbing.findViewById(R.id.ib_record);
        TextView remain = dubbing.findViewById(R.id.tv_remain);
        ViewPager sentences = dubbing.findViewById(R.id.vp_dialog);
        Wait.until("the sentences", () -> sentences.getAdapter() != null && sentences.getAdapter().getCount() == 2
                && record.isShown());
        for (int sentence = 0; sentence < 2; sentence++) {
            sentences.setCurrentItem(sentence, false);
            record.performClick();
            assertTrue(dubbing.findViewById(recordingGif).isShown());
            String left = String.valueOf(1 - sentence);
            Wait.until("sentence " + sentence + " scored", () -> record.isShown() && left.contentEquals(remain.getText()));
        }
        TextView preview = dubbing.findViewById(R.id.tv_preview);
        assertTrue(preview.isShown());
        preview.performClick();
        Wait.until("the merge's failure", () -> "合成失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dubbing.isFinishing());
    }
}

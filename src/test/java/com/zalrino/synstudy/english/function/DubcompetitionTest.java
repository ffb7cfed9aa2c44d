/*
 * Drives one pupil through a dubbing contest by tapping drawn views, then checks both what the
 * screens show and what the server answering EnglishBRoutes.ask kept. Each step taps a view, takes
 * the intent that tap started, asserts its target class and only then starts that activity, so the
 * screens open in the app's own order. Sign-up, the first dub and its hand-in, the share page, a
 * vote and a re-dub run in that order and build on one another. The merged file's path is later
 * compared byte for byte with the uploaded video. The contest's video JSON read back from
 * GetDubbingGameResource opens both the vote screen and the re-dub screen. The channel ids and
 * names checked on the share page are checked again in the re-dub's share dialog.
 */
package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.OraltrainTest.hostMicrophoneAndPlayer;
import static com.zalrino.synstudy.english.function.OraltrainTest.loginWithBook;
import static com.zalrino.synstudy.english.function.OraltrainTest.navigate;
import static com.zalrino.synstudy.english.function.OraltrainTest.nextStarted;
import static com.zalrino.synstudy.english.function.OraltrainTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView;
import com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionMatchActivity;
import com.zalrino.synstudy.english.function.dubcompetition.dub.DubcompetitionDubProcessActivity;
import com.zalrino.synstudy.english.function.dubcompetition.dub.DubcompetitionShareActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Finger;
import testsupport.Screen;
import testsupport.Wait;

/** Native graphics: the contest's screens are drawn, so that what a pupil taps is seen on the screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DubcompetitionTest {

    /**
     * The poster's sign-up: the pupil's details arrive, the confirm dialog registers, and the contest opens with its
     * videos; one is dubbed sentence by sentence with scoring, merged and handed in; the dub in the contest is voted for.
     */
    @Test
    public void signUpOpensTheContestsVideosOneIsDubbedAndADubIsVotedFor() throws Exception {
        // The server queries further down ask as UserID 20001 with gameID 7501 and resourceId
        // 75011, the ids this pupil's contest dub is expected to be kept under.
        loginWithBook("student01");
        // The microphone and player are set up before any screen opens, because both dubbing
        // passes below record and score sentences.
        hostMicrophoneAndPlayer(100);
        FragmentActivity contest = (FragmentActivity) start(navigate(
                ARouter.getInstance().build("/dubcompetition/DubcompetitionMain")));
        // A one-element array lets the lambda hand the found view out, since a lambda can only
        // capture an effectively final local; the holder is reassigned on every evaluation of the
        // condition.
        TextView[] confirm = new TextView[1];
        // The view alone is not enough: the wait also needs the label 立即报名, so the tap lands on
        // the sign-up state and not on a button still loading.
        Wait.until("sign-up open", () -> (confirm[0] = contest.findViewById(R.id.tv_confirm)) != null
                && "立即报名".contentEquals(confirm[0].getText()));
        Finger.tap(confirm[0]);
        // The school row is filled only once the pupil's details arrive, so an empty text means
        // the form is not ready yet.
        DubcompetitionApplyItemView[] school = new DubcompetitionApplyItemView[1];
        Wait.until("the pupil's details", () -> (school[0] = contest.findViewById(R.id.aiv_school)) != null
                && !TextUtils.isEmpty(school[0].getText()));
        // the city row: the province and city of the school's area
        assertEquals("北京市北京市", ((DubcompetitionApplyItemView) contest.findViewById(R.id.aiv_city)).getText());
        // The screen and its confirm dialog both use the id btn_confirm, so the dialog's button is
        // looked up only after this tap has opened the dialog.
        Finger.tap(contest.findViewById(R.id.btn_confirm));
        View register = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        // A height of zero means the dialog's button is not laid out yet, and a tap on it then
        // would not register.
        Wait.until("the confirm dialog shown", () -> register.getHeight() > 0);
        Finger.tap(register);
        // The same tv_confirm view switches its label to 参与活动 after registration; isShown rules
        // out a copy of the view that is still hidden.
        Wait.until("signed up: the contest is on", () -> {
            TextView shown = contest.findViewById(R.id.tv_confirm);
            return shown != null && shown.isShown() && "参与活动".contentEquals(shown.getText());
        });
        Finger.tap(contest.findViewById(R.id.tv_confirm));
        Intent match = nextStarted("contest page");
        // The match screen's class is checked on the intent before it is started, so a wrong route
        // fails here instead of on a missing view.
        assertEquals(DubcompetitionMatchActivity.class.getName(), match.getComponent().getClassName());
        Activity videos = start(match);
        RecyclerView list = videos.findViewById(R.id.rv_content);
        // The list must have an adapter with at least one item before its nested rows are
        // searched.
        Wait.until("contest videos", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // The pupil dubs the contest's first video sentence by sentence; the merged dub is handed in (uploaded, then
        // SubmitDubbingRecord) and the share page opens.
        RecyclerView[] unit = new RecyclerView[1];
        // views() includes the root itself, so inner != list drops the outer list; any nested list
        // that has rows is taken, the last one found winning, and once set the holder stays set
        // across evaluations.
        Wait.until("the unit's videos", () -> {
            for (RecyclerView inner : EnglishBRoutes.views(list, RecyclerView.class)) {
                if (inner != list && inner.getChildCount() > 0) {
                    unit[0] = inner;
                }
            }
            return unit[0] != null;
        });
        Finger.tap(unit[0].getChildAt(0));
        Intent process = nextStarted("dub screen");
        assertEquals(DubcompetitionDubProcessActivity.class.getName(), process.getComponent().getClassName());
        // The first dub is opened with type 0; the vote screen below is opened with type 2 and the
        // re-dub with type 1, the same screen in other roles.
        assertEquals(0, process.getIntExtra("type", -1));
        DubcompetitionDubProcessActivity dubbing = (DubcompetitionDubProcessActivity) start(process);
        // The contest screen's recording picture has the id edv_record_gif; the returned button is
        // tapped here to start the merge.
        Finger.tap(FunnydubTest.dubBothSentences(dubbing, R.id.edv_record_gif));
        Wait.until("the merged dub", () -> dubbing.findViewById(R.id.tv_submit) != null && dubbing.findViewById(R.id.tv_submit).isShown());
        // The path of the merged mp4 is kept so it can be compared later with the bytes the server
        // received for the handed-in dub.
        String merged = dubbing.getVideosBean().getComposeVideo();
        FunnydubTest.assertMergedDub(merged);
        Screen.of(dubbing).assertShows(dubbing.findViewById(R.id.tv_submit), "提交");
        Finger.tap(dubbing.findViewById(R.id.tv_submit));
        Intent sharePage = nextStarted("the share page");
        assertEquals(DubcompetitionShareActivity.class.getName(), sharePage.getComponent().getClassName());
        // its four channels are buttons with a picture and their name that can be seen and tapped
        Activity share = start(sharePage);
        // channels and names are parallel arrays matched by index, for example index 2 pairs
        // prl_qq with QQ; the dialog check further down reuses them.
        int[] channels = {R.id.prl_wechat, R.id.prl_friend, R.id.prl_qq, R.id.prl_space};
        String[] names = {"微信", "朋友圈", "QQ", "QQ空间"};
        for (int i = 0; i < channels.length; i++) {
            ViewGroup channel = share.findViewById(channels[i]);
            assertTrue(channel.isShown() && channel.getHeight() > 0);
            // Child 1 of each channel is the name's TextView, and child 0 is its picture.
            Screen.of(share).assertShows((TextView) channel.getChildAt(1), names[i]);
        }
        // WeChat is handed the share picture as a file that exists (a copy of the app's asset).
        java.util.List<java.util.Map<String, Object>> shared = EnglishBRoutes.wechatShares();
        Finger.tap(share.findViewById(R.id.prl_wechat));
        Wait.until("the share", () -> !shared.isEmpty());
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/platform/person/share.png").toPath()),
                Files.readAllBytes(new File((String) shared.get(0).get("imagePath")).toPath()));
        // ask returns null when the server refuses, so a refused lookup fails this chain with an
        // exception instead of an assertion.
        JsonObject handedIn = EnglishBRoutes.ask("GetStuVideoDetail", EnglishBRoutes.info("UserID", "20001", "gameID", "7501",
                "resourceId", "75011")).getAsJsonObject().getAsJsonObject("record");
        // The handed-in record's UserVideoUrl must serve exactly the merged file's bytes, which
        // proves the upload sent the merged dub unchanged.
        assertArrayEquals(Files.readAllBytes(new File(merged).toPath()), FunnydubTest.fetch(handedIn.get("UserVideoUrl").getAsString()));

        // The handed-in dub, opened from the rank list page (its "clickDubItem" call) and voted for: the vote reaches the server.
        JsonObject contestOfThePupil = EnglishBRoutes.ask("GetDubbingGameResource", EnglishBRoutes.info("UserID", "20001", "GameID", "7501"))
                .getAsJsonObject();
        // progress 1/1 reads as one video dubbed out of the contest's one.
        assertEquals("1/1", contestOfThePupil.get("progress").getAsString());
        // userVideos is an array of arrays; [0][0] is the first entry of the first group, the dub
        // just handed in.
        JsonObject video = contestOfThePupil.getAsJsonArray("userVideos").get(0).getAsJsonArray().get(0).getAsJsonObject();
        // The vote screen is opened straight from its route with that video's JSON; showVote 1 is
        // what the praise button below is tapped on.
        FragmentActivity dub = (FragmentActivity) start(navigate(ARouter.getInstance().build("/dubcompetition/dub/DubcompetitionDubProcess")
                .withString("videosBeanStr", video.toString()).withInt("type", 2).withInt("state", 5)
                .withString("userId", "20001").withInt("resourceId", 75011).withInt("matchId", 7501)
                .withInt("showVote", 1).withInt("dubTimes", 3).withString("matchTitle", "三年级英语配音大赛")));
        TextView[] votes = new TextView[1];
        // The count must start at 0 so that the 1 awaited after the tap comes from this vote
        // alone.
        Wait.until("the dub's votes", () -> (votes[0] = dub.findViewById(R.id.tv_praise_num)) != null
                && "0".contentEquals(votes[0].getText()));
        Finger.tap(dub.findViewById(R.id.prl_praise));
        Wait.until("voted", () -> "1".contentEquals(votes[0].getText()));
        // The screen's count alone is not proof; VoteNum in the server's record must also read 1.
        assertEquals(1, EnglishBRoutes.ask("GetStuVideoDetail", EnglishBRoutes.info("UserID", "20001", "gameID", "7501",
                "resourceId", "75011")).getAsJsonObject().getAsJsonObject("record").get("VoteNum").getAsInt());

        // The handed-in dub opened again from the contest (type 1), dubbed again and handed in: the share dialog names
        // its four channels, each word inside the channel a finger taps, and WeChat is handed the share.
        DubcompetitionDubProcessActivity again = (DubcompetitionDubProcessActivity) start(navigate(ARouter.getInstance()
                .build("/dubcompetition/dub/DubcompetitionDubProcess").withString("videosBeanStr", video.toString())
                .withInt("type", 1).withInt("state", 5).withInt("resourceId", 75011).withInt("matchId", 7501)
                .withInt("showVote", 1).withInt("dubTimes", 3).withString("matchTitle", "三年级英语配音大赛")));
        Wait.until("the handed-in dub", () -> again.findViewById(R.id.tv_dub) != null && again.findViewById(R.id.tv_dub).isShown());
        Screen.of(again).assertShows(again.findViewById(R.id.tv_dub), "重新配音");
        Finger.tap(again.findViewById(R.id.tv_dub));
        // Tapping 重新配音 opens a confirm dialog before recording starts; its btn_confirm is looked
        // up only after that tap.
        View redub = ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm);
        Wait.until("the dubs left", () -> redub.getHeight() > 0);
        Finger.tap(redub);
        // The sentence pager vp_dialog appears only once re-dubbing has begun.
        Wait.until("dubbing again", () -> again.findViewById(R.id.vp_dialog) != null);
        Finger.tap(FunnydubTest.dubBothSentences(again, R.id.edv_record_gif));
        Wait.until("the merged re-dub", () -> again.findViewById(R.id.tv_submit) != null && again.findViewById(R.id.tv_submit).isShown());
        Screen.of(again).assertShows(again.findViewById(R.id.tv_submit), "提交");
        Finger.tap(again.findViewById(R.id.tv_submit));
        // After a re-dub the share channels come up in a dialog rather than the share page, so the
        // wait needs the dialog to be showing and to hold prl_wechat.
        Wait.until("the share dialog", () -> ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.prl_wechat) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int i = 0; i < channels.length; i++) {
            ViewGroup channel = dialog.findViewById(channels[i]);
            TextView word = (TextView) channel.getChildAt(1);
            Screen.of(dialog).assertShows(word, names[i]);
            // Checking the bounds makes sure each name is drawn inside its channel, so a finger
            // tapping the word hits the channel.
            assertTrue(names[i] + " lies in its channel", Screen.bounds(channel).contains(Screen.bounds(word)));
        }
        // A second call installs a fresh recording platform with its own list, so only the
        // re-dub's share lands in redubShared.
        java.util.List<java.util.Map<String, Object>> redubShared = EnglishBRoutes.wechatShares();
        Finger.tap(dialog.findViewById(R.id.prl_wechat));
        Wait.until("the re-dub's share", () -> !redubShared.isEmpty());
        // The share link has to carry the contest, the pupil and the resource in its query string.
        assertTrue(String.valueOf(redubShared.get(0).get("url")).contains("DubbingGameID=7501&UserID=20001&resourceId=75011"));
    }
}

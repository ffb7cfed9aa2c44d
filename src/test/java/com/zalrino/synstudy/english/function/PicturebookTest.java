/*
 * Drives the picture-book and word-game screens under Robolectric, starting each through an
 * ARouter route with the extras the main list or the homework passes, then tapping views and
 * waiting on what StandInServer answers. Most tests begin with bookList, which logs in, opens the
 * main route, passes the intro page if it is shown and waits for the three-book list; tap then
 * clicks a row and runs the main looper past the row's delay. Purchases that a test marks on
 * StandInServer are cleared by unpaid() after each test. The GameEngine shadow's call log is
 * shared static state; only the word-game test clears it before use.
 */
package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.EnglishBRoutes.ask;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.info;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.nextStarted;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.route;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.start;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.views;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.king.sysclearning.paypkg.PayTest;
import com.king.sysclearning.paypkg.oldpay.OldpayMainActivity;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.picturebook.PicturebookChangeActivity;
import com.zalrino.synstudy.english.function.picturebook.PicturebookIntroduceActivity;
import com.zalrino.synstudy.english.function.picturebook.PicturebookListActivity;
import com.zalrino.synstudy.english.function.picturebook.PicturebookReaderActivity;
import com.zalrino.synstudy.english.function.picturebook.ui.PicturebookBookView;
import com.zalrino.synstudy.english.function.picturebook.ui.PicturebookVideoPlay;
import com.zalrino.synstudy.english.function.picturebook.ui.PicturebookVideoView;
import com.zalrino.synstudy.english.function.prereader.PreReaderActivity;
import com.zalrino.synstudy.english.function.prereader.PreReaderShareH5Activity;
import com.zalrino.synstudy.pre.jniutil.LocalMethonUtill;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import testsupport.Finger;
import testsupport.Screen;
import testsupport.Wait;

/** Picture books and the word game, opened through the routes the main list and the homework use. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PicturebookTest.GameEngine.class)
public class PicturebookTest {

    /**
     * The word game's engine is a Cocos2d-x native library that is not part of this build; its entry points
     * (LocalMethonUtill's native methods) keep here what the game screen hands them.
     */
    @Implements(LocalMethonUtill.class)
    public static class GameEngine {
        /**
         * Static, so entries pile up across every test run in the same JVM until cleared; each
         * entry starts with a kind word ("words ", "levels ", "exit", "share ", "path ") that the
         * assertions and levels() match on.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void transData(String words) {
            // The word-game test looks for an entry with this prefix that contains "apple", the
            // word list the server's GetWordList returns.
            calls.add("words " + words);
        }

        @Implementation
        protected static void paySuc(String levels) {
            // Uses the same prefix as setHasBuyData, so levels() reads the latest purchase state
            // whether it came at start-up or after a payment.
            calls.add("levels " + levels);
        }

        @Implementation
        protected static void exitPre() {
            calls.add("exit");
        }

        @Implementation
        protected static void setIsHaveAct(boolean flag) {
            // Logged as "share true" or "share false"; the word-game test requires "share true".
            calls.add("share " + flag);
        }

        @Implementation
        protected static void setHasBuyData(String levels) {
            // Same "levels " prefix as paySuc, so the first state the game screen hands over and
            // any later update are read by one scan.
            calls.add("levels " + levels);
        }

        @Implementation
        protected static void setBasePath(String path) {
            calls.add("path " + path);
        }

        /**
         * The body is empty, so calls to this entry point leave the log unchanged.
         */
        @Implementation
        protected static void setSystemVersion(String version, String model) {
        }
    }

    /**
     * Two tests mark module 107 or package 502 as bought for user 20001; without this reset, the
     * next test would find book 1 open or level 109 already unlocked.
     */
    @After
    public void unpaid() {
        StandInServer.setPaid("20001", "107", false);
        StandInServer.setPaid("20001", "502", false);
    }

    private static Activity bookList() throws Exception {
        // The server-side checks below look up UserID 20001 for this login.
        EnglishBRoutes.loginWithBook("student01");
        // With mFreeUnit 1 only the first book is free, so row 0 shows no lock and row 1 is locked
        // unless module 107 is marked paid.
        Activity main = start(route(ARouter.getInstance().build("/model/PicturebookMainActivity")
                .withString("mFirstCatalogID", "8000101")
                .withString("mSecondCatalogID", "80001011")
                .withString("mModuleID", "107")
                .withString("mModuleName", "绘本")
                .withString("ModelID", "51")
                .withBoolean("access", false)
                .withString("SelfLearnStarState", "0")
                .withInt("mFreeUnit", 1)));
        // First visit: the intro page waits for its button; later visits go on by themselves.
        if (!main.isFinishing()) {
            Finger.tap(main.findViewById(R.id.picturebook_into));
        }
        // nextStarted takes the next started intent and checks that it targets the list activity
        // before start launches it.
        Activity list = start(nextStarted("book list", PicturebookListActivity.class));
        RecyclerView books = list.findViewById(R.id.picturebook_list_recyclerview);
        // Both counts are needed: the adapter can hold three items before any rows are attached,
        // and callers use getChildAt, which sees only attached rows.
        Wait.until("picture books", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == 3
                && books.getChildCount() == 3);
        return list;
    }

    private static void tap(Activity list, int position) {
        RecyclerView books = list.findViewById(R.id.picturebook_list_recyclerview);
        // getChildAt indexes attached rows, which matches the adapter position here because all
        // three rows are laid out.
        Finger.tap(books.getChildAt(position));
        // Advances the main looper by 1.1 s so that anything the click posts with a delay up to
        // that long has run before the caller looks for the next started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void bookPastTheFreeCountIsLockedAndLeadsToPay() throws Exception {
        Activity list = bookList();
        RecyclerView books = list.findViewById(R.id.picturebook_list_recyclerview);
        // Each book shows its cover; the one past the free count its lock.
        for (int i = 0; i < 3; i++) {
            Finger.assertReachable(books.getChildAt(i).findViewById(R.id.picturebook_list_item_img));
        }
        // Row 0 is within the free count of 1, so its lock stays GONE.
        assertEquals(View.GONE, books.getChildAt(0).findViewById(R.id.picturebook_list_img_lock).getVisibility());
        Finger.assertReachable(books.getChildAt(1).findViewById(R.id.picturebook_list_img_lock));

        // The application's queue of started intents is emptied, so the next intent taken is the
        // one the row tap causes.
        while (shadowOf(EnglishBRoutes.app()).getNextStartedActivity() != null) {
            // the list screen's own start
        }
        tap(list, 1);
        // Module 107 and book 80001 are the IDs that bookList's route and login set up.
        Intent pay = nextStarted("pay page");
        assertTrue(pay.getComponent().getClassName(), pay.getComponent().getClassName().toLowerCase().contains("pay"));
        assertEquals("107", pay.getStringExtra("ModuleId"));
        assertEquals("80001", pay.getStringExtra("BookId"));
        // The server keeps the book closed as well.
        assertEquals(null, ask("GetBookReaderInfo", info("UserID", "20001", "BookID", "80001", "ReaderId", "5102", "IsFree", "0")));
    }

    @Test
    public void changingTheTextbookListsThatBooksPictureBooks() throws Exception {
        Activity list = bookList();
        // Activities started for a result are queued on the list activity itself, apart from the
        // application's queue that the first test empties.
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
            // the list screen's own start
        }
        // The textbook header starts the change screen for a result, which is read from the list
        // activity's queue below.
        Finger.tap(list.findViewById(R.id.picturebook_list_gp_lay));
        ShadowActivity.IntentForResult change = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(PicturebookChangeActivity.class.getName(), change.intent.getComponent().getClassName());
        Activity books = start(change.intent);
        RecyclerView grid = books.findViewById(R.id.picturebook_change_recyclerview);
        // The subject has two textbooks; both rows must be attached before the cells are read.
        Wait.until("textbooks of the subject", () -> grid.getAdapter() != null && grid.getChildCount() == 2);
        // Each textbook is named with its volume (ReelID 2 is the second, 下).
        Screen shown = Screen.of(books);
        shown.assertShows(grid.getChildAt(0).findViewById(R.id.picturebook_change_item_unit), "上");
        shown.assertShows(grid.getChildAt(1).findViewById(R.id.picturebook_change_item_name), "英语三年级");
        shown.assertShows(grid.getChildAt(1).findViewById(R.id.picturebook_change_item_unit), "下");
        // Picking a textbook finishes the change screen at once with the chosen book's ID in the
        // result intent.
        Finger.tap(grid.getChildAt(1));
        assertTrue(books.isFinishing());
        Intent chosen = shadowOf(books).getResultIntent();
        assertEquals("80002", chosen.getStringExtra("bookId"));

        // The result goes back with code 100; the list then loads book 80002, which has a single
        // picture book, and its header takes the chosen volume.
        shadowOf(list).receiveResult(change.intent, 100, chosen);
        RecyclerView readers = list.findViewById(R.id.picturebook_list_recyclerview);
        Wait.until("the other book's picture books", () -> readers.getAdapter().getItemCount() == 1);
        // The list's header reuses the change screen's unit view ID, so the same ID is looked up
        // in the list activity.
        Screen.of(list).assertShows(list.findViewById(R.id.picturebook_change_item_unit), "下");
    }

    @Test
    public void boughtBookOpensAndItsSignedVideoUsesTheTimeServer() throws Exception {
        // With module 107 bought, row 1 opens the book's intro page instead of the pay page.
        StandInServer.setPaid("20001", "107", true);
        Activity list = bookList();
        tap(list, 1);
        Activity intro = start(nextStarted("book intro", PicturebookIntroduceActivity.class));
        TextView count = intro.findViewById(R.id.picturebook_introduce_study_number);
        // The study counter's text changes to this prefix only after the book info has arrived, so
        // the title is read after this wait.
        Wait.until("book info", () -> count.getText().toString().startsWith("本篇已读完"));
        assertEquals("My Colours", ((TextView) intro.findViewById(R.id.picturebook_introduce_img_title)).getText().toString());
        // Shared to WeChat from the book's page: the share is handed the picture as a file that exists.
        List<java.util.Map<String, Object>> shared = EnglishBRoutes.wechatShares();
        Finger.tap(intro.findViewById(R.id.picturebook_introduce_share));
        // The dialog is taken only once it shows and holds the WeChat button, so a dialog left
        // over from earlier is not tapped.
        Wait.until("the share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.picturebook_share_wx) != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        Finger.tap(dialog.findViewById(R.id.picturebook_share_wx));
        Wait.until("the share", () -> !shared.isEmpty());
        // The shared image must be byte for byte the bundled share asset, read here from the
        // source tree.
        assertArrayEquals(Files.readAllBytes(new File("src/main/assets/function/picturebook/share.png").toPath()),
                Files.readAllBytes(new File((String) shared.get(0).get("imagePath")).toPath()));
        // For the other three channels only the taps themselves are checked; no share record is
        // asserted for them.
        for (int channel : new int[] {R.id.picturebook_share_pyq, R.id.picturebook_share_qq, R.id.picturebook_share_qzome}) {
            Finger.tap(dialog.findViewById(channel));
        }
        Finger.tap(dialog.findViewById(R.id.picturebook_shareimg_close));

        Finger.tap(intro.findViewById(R.id.picturebook_introduce_study_begin));
        Activity reader = start(nextStarted("reader", PicturebookReaderActivity.class));
        // currVideoUrl is private, so it is read by reflection on each video page.
        Field url = PicturebookVideoView.class.getDeclaredField("currVideoUrl");
        url.setAccessible(true);
        // Any video page may be the first to receive its signed address, so every page is checked
        // until one holds a value other than empty or the fixed error string.
        Wait.until("signed video address", () -> {
            for (PicturebookVideoView page : views(reader.getWindow().getDecorView(), PicturebookVideoView.class)) {
                Object value = url.get(page);
                // the page's address starts empty
                if (value != null && !"".equals(value) && !"错误的地址".equals(value)) {
                    return true;
                }
            }
            return false;
        });
        PicturebookVideoView page = views(reader.getWindow().getDecorView(), PicturebookVideoView.class).get(0);
        String signed = (String) url.get(page);
        // Signed with the user, the book's code and the time the time server answered.
        assertTrue(signed, signed.contains("reader-1.mp4?codea=20001&codeb=9102&codec="));
        // coded must be "20" followed by twelve digits and come right before the final codee=1, so
        // the time-server answer is placed just ahead of the last parameter.
        assertTrue(signed, signed.matches(".*&coded=20\\d{12}&codee=1"));
    }

    @Test
    public void aVideoPageKeepsItsPlayerWhenSetAsAVideoPageAgain() throws Exception {
        StandInServer.setPaid("20001", "107", true);
        tap(bookList(), 1);
        Activity intro = start(nextStarted("book intro", PicturebookIntroduceActivity.class));
        TextView count = intro.findViewById(R.id.picturebook_introduce_study_number);
        Wait.until("book info", () -> count.getText().toString().startsWith("本篇已读完"));
        Finger.tap(intro.findViewById(R.id.picturebook_introduce_study_begin));
        Activity reader = start(nextStarted("reader", PicturebookReaderActivity.class));
        // The first video page in the reader's view tree is the one set up again below.
        PicturebookVideoView page = views(reader.getWindow().getDecorView(), PicturebookVideoView.class).get(0);
        // as a page turn does before it reloads the page
        page.setEndView(false);
        // Exactly one player inside the card view shows that setting the page up again kept the
        // existing player and added no second one.
        assertEquals(1, views(page.findViewById(R.id.readers_learn_cardView), PicturebookVideoPlay.class).size());
    }

    @Test
    public void holidayHomeworkIsHandedInWhenTheBookIsRead() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        // The homework IDs given here are the ones the server check at the end looks up.
        Activity holiday = start(route(ARouter.getInstance().build("/Picturebook/Holiday")
                .withString("ModuleID", "107")
                .withString("ModuleName", "绘本")
                .withString("SetHomeworkID", "51001")
                .withString("SetHomeworkItemID", "5100101")
                .withString("BookID", "80001")
                .withString("ModelID", "51")
                .withInt("DoTimes", 1)
                .withInt("HomeworkType", 1)));
        RecyclerView books = holiday.findViewById(R.id.rv_content);
        // The holiday list has two books, and both rows must be attached before row 1 is tapped.
        Wait.until("holiday books", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2
                && books.getChildCount() == 2);
        Finger.tap(books.getChildAt(1));
        // The reader is started for a result, so its intent is queued on the holiday activity and
        // not on the application.
        Intent read = shadowOf(holiday).getNextStartedActivityForResult().intent;
        Activity reader = start(read);
        PicturebookBookView pages = views(reader.getWindow().getDecorView(), PicturebookBookView.class).get(0);
        // Moving the book view to page index 1 is enough for the reader to hand the homework in,
        // as the wait below shows.
        pages.setCurrentPosition(1, false, false);
        Wait.until("holiday book handed in", () -> {
            // Polls the server until entry 1, the book tapped above, has IsDo 1 for this homework
            // item.
            JsonArray list = ask("GetHolidayReaderList", info("UserID", "20001", "BookID", "80001",
                    "SetHomeworkID", "51001", "SetHomeworkItemID", "5100101")).getAsJsonArray();
            return list.get(1).getAsJsonObject().get("IsDo").getAsInt() == 1;
        });
    }

    /** HasBuy of each level (ModuleID) in what the game screen last handed the engine. */
    private static String levels() {
        // Only the last "levels " entry counts, so a later payment update replaces the start-up
        // state.
        String last = null;
        for (String call : GameEngine.calls) {
            if (call.startsWith("levels ")) {
                last = call.substring("levels ".length());
            }
        }
        StringBuilder bought = new StringBuilder();
        // Each array element is an object with ModuleID and HasBuy; the two levels the word-game
        // test passes in yield "108=0 109=0".
        for (JsonElement level : JsonParser.parseString(last).getAsJsonArray()) {
            bought.append(level.getAsJsonObject().get("ModuleID").getAsString()).append('=')
                    .append(level.getAsJsonObject().get("HasBuy").getAsInt()).append(' ');
        }
        // Drops the space left after the last pair.
        return bought.toString().trim();
    }

    @Test
    public void wordGameUnlocksALevelWhenPaidAndOpensItsSharePage() throws Exception {
        // The log is shared by every test run in the same JVM, so it is emptied before the game
        // screen fills it.
        GameEngine.calls.clear();
        EnglishBRoutes.loginWithBook("student01");
        // The game's unpacked resources, as the main list leaves them (it checks this marker file too).
        File res = Files.createTempDirectory("prereader").toFile();
        File marker = new File(res, "pre_res/mainpager/mainpager_fish_mouth.png");
        assertTrue(marker.getParentFile().mkdirs());
        // A single byte is enough for the marker to exist as a file.
        Files.write(marker.toPath(), new byte[]{0});
        // The resource path ends in a slash; level data lists 108 and 109, both charged and
        // unbought, under model 59.
        Activity enter = start(route(ARouter.getInstance().build("/english/function/prereader/PreReaderEnterBeforeActivity")
                .withString("module_resource_url", res.getAbsolutePath() + "/")
                .withString("id", "108")
                .withString("levelDataS", "[{\"ModuleID\":\"108\",\"ModelID\":\"59\",\"HasBuy\":0,\"IsCharge\":1},"
                        + "{\"ModuleID\":\"109\",\"ModelID\":\"59\",\"HasBuy\":0,\"IsCharge\":1}]")
                .withString("CatalogueId", "80001011")));
        // The enter screen starts the game and finishes itself, passing the login's user ID along.
        Intent started = nextStarted("game screen", PreReaderActivity.class);
        assertTrue(enter.isFinishing());
        assertEquals("20001", started.getStringExtra("userId"));
        Activity game = start(started);
        assertFalse(game.isFinishing());
        // The word list (GetWordList) goes to the game.
        assertTrue(GameEngine.calls.toString(), GameEngine.calls.stream().anyMatch(c -> c.startsWith("words ") && c.contains("apple")));
        // The game must have been told that a share activity is available.
        assertTrue(GameEngine.calls.toString(), GameEngine.calls.contains("share true"));
        // Before any payment both levels report HasBuy 0, just as levelDataS set them.
        assertEquals("108=0 109=0", levels());

        // A closed level asks for the pay page, the level's module first.
        LocalMethonUtill.openPay(59, 109);
        Intent pay = nextStarted("pay page");
        assertEquals(OldpayMainActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("109", pay.getStringExtra("ModuleId"));
        assertEquals("108", pay.getCharSequenceArrayExtra("OtherModuleIds")[0].toString());
        // Paid there through WeChat; once the server holds the purchase (only a test marks it bought), the pay page
        // tells the game of the package's modules and the bought level opens.
        PayTest.installWeChat();
        Activity page = start(pay);
        // the only package with the level, the year's
        PayTest.waitFor("the package", () -> PayTest.textShown(page, "¥118.0"));
        // Marked bought before the pay button is tapped, so the server already holds the purchase
        // when the pay flow checks it after WeChat answers.
        StandInServer.setPaid("20001", "502", true);
        Finger.tap(page.findViewById(com.cylafen.temppay.R.id.tv_to_account));
        PayTest.waitFor("payment methods", () -> PayTest.dialogText("微信支付") != null);
        PayTest.clickText(PayTest.dialogText("微信支付"));
        // The request counts as sent once the next started intent targets the WeChat package.
        PayTest.waitFor("WeChat asked to pay", () -> {
            Intent next = shadowOf(EnglishBRoutes.app()).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && "com.tencent.mm".equals(next.getComponent().getPackageName());
        });
        PayTest.answerFromWeChat(0);
        PayTest.waitFor("payment confirmed", () -> PayTest.dialogText("恭喜你已完成支付！") != null);
        PayTest.clickText(PayTest.dialogText("=确认"));
        // The pay page has handed the game the new purchase state, so level 109 reports HasBuy 1
        // while 108 stays 0.
        PayTest.waitFor("the bought level open", () -> "108=0 109=1".equals(levels()));

        // The game's share button opens the share activity's page for the pupil.
        LocalMethonUtill.showActOrShare();
        Activity share = start(nextStarted("share page", PreReaderShareH5Activity.class));
        WebView web = views(share.getWindow().getDecorView(), WebView.class).get(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/files/html/activity.html?activityID=9003&AppID=") && url.contains("&shareUserID=20001&"));

        // The game's close button leaves the game screen.
        LocalMethonUtill.close();
        // Closing from the game side finishes the game screen itself.
        assertTrue(game.isFinishing());
    }
}

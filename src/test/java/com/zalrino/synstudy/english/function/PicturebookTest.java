package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.EnglishBRoutes.ask;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.info;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.nextStarted;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.route;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.start;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.picturebook.PicturebookChangeActivity;
import com.zalrino.synstudy.english.function.picturebook.PicturebookIntroduceActivity;
import com.zalrino.synstudy.english.function.picturebook.PicturebookListActivity;
import com.zalrino.synstudy.english.function.picturebook.PicturebookReaderActivity;
import com.zalrino.synstudy.english.function.picturebook.ui.PicturebookBookView;
import com.zalrino.synstudy.english.function.picturebook.ui.PicturebookVideoView;
import com.zalrino.synstudy.english.function.prereader.PreReaderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.server.StandInServer;
import testsupport.Wait;

/** Picture books and the word game (issue 15), opened through the routes the main list and the homework use. */
@RunWith(RobolectricTestRunner.class)
public class PicturebookTest {

    @After
    public void unpaid() {
        StandInServer.setPaid("20001", "107", false);
    }

    private static Activity bookList() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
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
            main.findViewById(R.id.picturebook_into).performClick();
        }
        Activity list = start(nextStarted("book list", PicturebookListActivity.class));
        RecyclerView books = list.findViewById(R.id.picturebook_list_recyclerview);
        Wait.until("picture books", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == 3
                && books.getChildCount() == 3);
        return list;
    }

    private static void tap(Activity list, int position) {
        RecyclerView books = list.findViewById(R.id.picturebook_list_recyclerview);
        books.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void bookPastTheFreeCountIsLockedAndLeadsToPay() throws Exception {
        Activity list = bookList();
        RecyclerView books = list.findViewById(R.id.picturebook_list_recyclerview);
        assertEquals(View.GONE, books.getChildAt(0).findViewById(R.id.picturebook_list_img_lock).getVisibility());
        assertEquals(View.VISIBLE, books.getChildAt(1).findViewById(R.id.picturebook_list_img_lock).getVisibility());

        while (shadowOf(EnglishBRoutes.app()).getNextStartedActivity() != null) {
            // the list screen's own start
        }
        tap(list, 1);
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
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
            // the list screen's own start
        }
        list.findViewById(R.id.picturebook_list_gp_lay).performClick();
        ShadowActivity.IntentForResult change = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(PicturebookChangeActivity.class.getName(), change.intent.getComponent().getClassName());
        Activity books = start(change.intent);
        RecyclerView grid = books.findViewById(R.id.picturebook_change_recyclerview);
        Wait.until("textbooks of the subject", () -> grid.getAdapter() != null && grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        assertTrue(books.isFinishing());
        Intent chosen = shadowOf(books).getResultIntent();
        assertEquals("80002", chosen.getStringExtra("bookId"));

        shadowOf(list).receiveResult(change.intent, 100, chosen);
        RecyclerView readers = list.findViewById(R.id.picturebook_list_recyclerview);
        Wait.until("the other book's picture books", () -> readers.getAdapter().getItemCount() == 1);
    }

    @Test
    public void boughtBookOpensAndItsSignedVideoUsesTheTimeServer() throws Exception {
        StandInServer.setPaid("20001", "107", true);
        Activity list = bookList();
        tap(list, 1);
        Activity intro = start(nextStarted("book intro", PicturebookIntroduceActivity.class));
        TextView count = intro.findViewById(R.id.picturebook_introduce_study_number);
        Wait.until("book info", () -> count.getText().toString().startsWith("本篇已读完"));
        assertEquals("My Colours", ((TextView) intro.findViewById(R.id.picturebook_introduce_img_title)).getText().toString());

        intro.findViewById(R.id.picturebook_introduce_study_begin).performClick();
        Activity reader = start(nextStarted("reader", PicturebookReaderActivity.class));
        Field url = PicturebookVideoView.class.getDeclaredField("currVideoUrl");
        url.setAccessible(true);
        Wait.until("signed video address", () -> {
            for (PicturebookVideoView page : views(reader.getWindow().getDecorView(), PicturebookVideoView.class)) {
                Object value = url.get(page);
                if (value != null && !"错误的地址".equals(value)) {
                    return true;
                }
            }
            return false;
        });
        PicturebookVideoView page = views(reader.getWindow().getDecorView(), PicturebookVideoView.class).get(0);
        String signed = (String) url.get(page);
        // Signed with the user, the book's code and the time the time server answered.
        assertTrue(signed, signed.contains("reader-1.mp4?codea=20001&codeb=9102&codec="));
        assertTrue(signed, signed.matches(".*&coded=20\\d{12}&codee=1"));
    }

    @Test
    public void holidayHomeworkIsHandedInWhenTheBookIsRead() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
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
        Wait.until("holiday books", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2
                && books.getChildCount() == 2);
        books.getChildAt(1).performClick();
        Intent read = shadowOf(holiday).getNextStartedActivityForResult().intent;
        Activity reader = start(read);
        PicturebookBookView pages = views(reader.getWindow().getDecorView(), PicturebookBookView.class).get(0);
        pages.setCurrentPosition(1, false, false);
        Wait.until("holiday book handed in", () -> {
            JsonArray list = ask("GetHolidayReaderList", info("UserID", "20001", "BookID", "80001",
                    "SetHomeworkID", "51001", "SetHomeworkItemID", "5100101")).getAsJsonArray();
            return list.get(1).getAsJsonObject().get("IsDo").getAsInt() == 1;
        });
    }

    @Test
    public void wordGameFetchesItsWordsAndHandsThemToTheGame() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        Activity enter = start(route(ARouter.getInstance().build("/english/function/prereader/PreReaderEnterBeforeActivity")
                .withString("module_resource_url", "/tmp/pre_res")
                .withString("id", "108")
                .withString("levelDataS", "[{\"HasBuy\":0,\"IsCharge\":1}]")
                .withString("CatalogueId", "80001011")));
        Intent game = nextStarted("game screen", PreReaderActivity.class);
        assertTrue(game.getStringExtra("data"), game.getStringExtra("data").contains("apple"));
        assertEquals("20001", game.getStringExtra("userId"));
        assertTrue(enter.isFinishing());
        // The game screen itself runs the game's native library, which does not exist here: the test stops at its start.
    }
}

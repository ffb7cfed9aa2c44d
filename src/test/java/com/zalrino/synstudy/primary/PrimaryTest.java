package com.zalrino.synstudy.primary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.king.sysclearning.platform.course.CourseMainActivity;
import com.king.sysclearning.platform.mainlist.entity.MainlistCatalogueMODInfor;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistUtils;
import com.king.sysclearning.paypkg.oldpay.OldpayMainActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookread.BookReadMainActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.BookVideoListActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.BookVideoPlayActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.NewWordCardMainActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteMainActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateMainActivity;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.ExerciseMainActivity;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.ExerciseQuestionActivity;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.MicroclassListActivity;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import testsupport.Session;
import testsupport.Wait;

/** Primary Chinese and maths (issue 17): each module opened from the catalogue's MainlistUtils.goToModule. */
@RunWith(RobolectricTestRunner.class)
public class PrimaryTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs the student in and chooses the book of this subject (course classify 1 Chinese, 2 maths) on the course screen. */
    private static void studentWithBook(String classify) {
        Session.loginAs("student01", "123456");
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ARouter.getInstance().build("/course/CourseMainActivity").withString("mClassifyID", classify).navigation(current());
        CourseMainActivity course = start(CourseMainActivity.class);
        RecyclerView books = course.findViewById(com.king.sysclearning.R.id.recyclerView);
        Wait.until("the books", () -> books.findViewHolderForAdapterPosition(0) != null);
        books.findViewHolderForAdapterPosition(0).itemView
                .findViewById(com.king.sysclearning.R.id.course_main_activity_item_default).performClick();
        Wait.until("the book chosen", course::isFinishing);
    }

    /** The book's catalogue as the course list holds it (the stand-in server's books.json). */
    private static JsonArray catalogues(String bookId) {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/data/books.json"), StandardCharsets.UTF_8)) {
            for (JsonElement book : new JsonParser().parse(in).getAsJsonArray()) {
                if (book.isJsonObject() && bookId.equals(book.getAsJsonObject().get("MarketBookID").getAsString())) {
                    return book.getAsJsonObject().getAsJsonArray("Catalogs");
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no book " + bookId);
    }

    /** Taps the module as the catalogue screen does, and starts the screen the app opens. */
    private static <T extends Activity> T goToModule(String catalogueId, String catalogueName, String moduleId,
            String modelId, Class<T> expected) {
        Gson gson = new Gson();
        MainlistCatalogueMODInfor catalogue = gson.fromJson("{\"MarketBookCatalogID\":\"" + catalogueId
                + "\",\"MarketBookCatalogName\":\"" + catalogueName + "\",\"ParentCatalogID\":\""
                + catalogueId.substring(0, 7) + "\"}", MainlistCatalogueMODInfor.class);
        String catalogueJson = catalogues(catalogueId.substring(0, 5)).toString();
        MainlistModuleMODInfo module = gson.fromJson("{\"ModuleID\":\"" + moduleId + "\",\"ModelID\":\"" + modelId
                + "\",\"FreeType\":2,\"FreeNum\":2}", MainlistModuleMODInfo.class);
        shadowOf(app()).clearNextStartedActivities();
        MainlistUtils.goToModule(catalogueJson, catalogue, "", "", module, false);
        return start(expected);
    }

    /** Module 33: the unit's animations are listed; a tap plays the video. */
    @Test
    public void bookVideosAreListedAndPlay() {
        studentWithBook("1");
        BookVideoListActivity list = goToModule("80101011", "1 天地人", "201", "33", BookVideoListActivity.class);
        RecyclerView videos = list.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookvideoListRecycler);
        Wait.until("the videos", () -> videos.getChildCount() > 0);
        videos.getChildAt(0).performClick();
        assertStarted(BookVideoPlayActivity.class);
    }

    /** Module 36: the lesson's words to dictate, grouped as the server made them. */
    @Test
    public void wordDictationListsTheWords() {
        studentWithBook("1");
        WordDictateMainActivity dictate = goToModule("80101011", "1 天地人", "204", "36", WordDictateMainActivity.class);
        shown(dictate, "我会写");
        shown(dictate, "天空");
    }

    /** Module 37: an unbought book opens its free lessons; turning past the free pages leads to pay. */
    @Test
    public void eBookOpensFreePagesAndLeadsToPayBeyondThem() {
        studentWithBook("1");
        // a lesson past the two free ones opens at the first
        BookReadMainActivity beyond = goToModule("80101021", "3 ɑ o e", "205", "37", BookReadMainActivity.class);
        shown(beyond, "1 天地人");
        BookReadMainActivity read = goToModule("80101012", "2 金木水火土", "205", "37", BookReadMainActivity.class);
        shown(read, "2 金木水火土");
        View pages = read.findViewById(com.zalrino.synstudy.primary.chinese.R.id.bookread_main_pageWidget);
        swipeLeft(pages); // the last free page
        swipeLeft(pages);
        assertStarted(OldpayMainActivity.class);
    }

    private static void swipeLeft(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 150, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Module 76: the unit's lessons to read aloud and recite. */
    @Test
    public void readReciteListsTheLessons() {
        studentWithBook("1");
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ReadreciteMainActivity main = goToModule("80101011", "1 天地人", "206", "76", ReadreciteMainActivity.class);
        shown(main, "天地人");
    }

    /** Modules 38 and 39: the lesson's micro-class videos; its exercise groups open their questions. */
    @Test
    public void mathsMicroclassAndExercises() {
        studentWithBook("2");
        MicroclassListActivity micro = goToModule("80201011", "1 数一数", "207", "38", MicroclassListActivity.class);
        RecyclerView videos = micro.findViewById(com.zalrino.synstudy.primary.math.R.id.microclass_list_recycler);
        Wait.until("the videos", () -> videos.getChildCount() > 0);
        ExerciseMainActivity exercise = goToModule("80201011", "1 数一数", "208", "39", ExerciseMainActivity.class);
        ViewGroup groups = exercise.findViewById(com.zalrino.synstudy.primary.math.R.id.exercise_main_viewpager);
        Wait.until("the exercise groups", () -> groups.getChildCount() > 0);
        groups.getChildAt(0).findViewById(com.zalrino.synstudy.primary.math.R.id.item_main_itemlay).performClick();
        Activity questions = start(ExerciseQuestionActivity.class);
        shown(questions, "3 + 2 = ?");
        shown(questions, "1/3");
    }

    /** Waits for the app to start this screen and answers its intent. */
    private static Intent assertStarted(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        Wait.until(type.getSimpleName() + " started", () -> {
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    // ---- helpers ----

    private static void dump(View v, String ind) {
        System.out.println("DUMP" + ind + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + (v.getId() > 0 ? safeName(v) : "") + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v instanceof RecyclerView ? " adapter=" + ((RecyclerView) v).getAdapter() + " h=" + v.getHeight() + " w=" + v.getWidth() + " lm=" + ((RecyclerView) v).getLayoutManager() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    private static String safeName(View v) {
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); }
    }

    private static Activity current() {
        return MainlistModuleService.getInstance().moduleService().currentActivity();
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, assertStarted(type)).setup().get();
    }

    /** The first shown view whose text is so, once it is there. */
    private static View shown(Activity activity, String text) {
        View[] found = new View[1];
        try {
            Wait.until("\"" + text + "\" shown", () -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        } catch (AssertionError e) {
            dump(activity.getWindow().getDecorView(), "");
            throw e;
        }
        return found[0];
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}

package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.OraltrainTest.app;
import static com.zalrino.synstudy.english.function.OraltrainTest.loginWithBook;
import static com.zalrino.synstudy.english.function.OraltrainTest.navigate;
import static com.zalrino.synstudy.english.function.OraltrainTest.nextStarted;
import static com.zalrino.synstudy.english.function.OraltrainTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.pointread.PointreadPageWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import java.io.File;

import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class PointreadTest {
    /** The e-book module as the main list unpacks it (main/<PageId>/...). */
    private static final String MODULE = new File("stubs/server/data/files/englisha/ebook/80001").getAbsolutePath() + "/";

    @Test
    public void ebookShowsFreePagesThenThePurchasePrompt() {
        loginWithBook("student01");
        Activity book = start(navigate(ARouter.getInstance().build("/pointread/PointreadMainActivity")
                .withString("module_resource_url", MODULE).withInt("select_start_index", 0)
                .withInt("select_secondary_index", 0).withInt("freetype", 2).withInt("freenum", 1)
                .withBoolean("access", false).withString("ModuleID", "101").withString("ModuleName", "课文点读")
                .withString("ModelID", "12").withBoolean("neadload", false).withString("SelfLearnStarState", "0")));
        // The play button bobs for ever; frames come only when the clock is moved, so waiting can end.
        ShadowChoreographer.setPaused(true);
        try {
            PointreadPageWidget pages = book.findViewById(R.id.rvp_reading_page);
            Wait.until("page shown", () -> pages.getCurrentView() != null);
            assertEquals(0, pages.getCurrentPosition());
            swipeLeft(pages);
            assertNotNull("purchase prompt", nextStarted("purchase"));
            assertEquals(0, pages.getCurrentPosition());
        } finally {
            ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void walkmanNeedsTheBooksKey() {
        loginWithBook("student01");
        openWalkman();
        Wait.until("refusal", () -> "密钥加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void walkmanListsABoughtBooksUnits() {
        loginWithBook("student01");
        StandInServer.setPaid("20001", "80001", true);
        try {
            Activity walkman = openWalkman();
            ExpandableListView units = walkman.findViewById(R.id.expandablelistview);
            Wait.until("units", () -> units.getExpandableListAdapter() != null
                    && units.getExpandableListAdapter().getGroupCount() > 0);
        } finally {
            StandInServer.setPaid("20001", "80001", false);
        }
    }

    private static Activity openWalkman() {
        return start(navigate(ARouter.getInstance().build("/walkman/WalkmanMain")
                .withInt("initStairIndex", 0).withInt("initSecondaryIndex", 0).withString("currCourseId", "80001")
                .withString("ModuleID", "102").withString("ModuleName", "随身听").withString("ModelID", "19")
                .withInt("freetype", 1).withInt("freenum", 1).withBoolean("access", false)
                .withBoolean("isFromMain", true).withString("mFirstCatalogID", "8000101")
                .withString("mSecondCatalogID", "").withString("SelfLearnStarState", "0")));
    }

    private static void swipeLeft(PointreadPageWidget view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 300, 0));
    }
}

package com.king.sysclearning.english.sunnytask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import testsupport.Session;
import testsupport.Wait;

/** Unit / term test papers and 5·3 daily practice (issue 10), opened through their routes as the main list does. */
@RunWith(RobolectricTestRunner.class)
public class SunnytaskTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void login() {
        Session.loginAs("student01", "123456");
        // The main list opens these modules for the book chosen on the course page.
        CourseModuleService.getInstance().updateUserCourseInfo(new Gson().fromJson("{\"MarketBookID\":\"80001\","
                + "\"MarketClassifyId\":\"11\",\"MarketBookName\":\"英语三年级上册\",\"AppID\":\"YOUR_APP_ID\"}",
                CourseEntity.class), "bk80001k");
        MainlistModuleService.getInstance().initModuleServiceRelateBook();
        shadowOf(app).clearNextStartedActivities();
    }

    /** Follows the next screen the app started, of the given type. */
    private <T extends Activity> T follow(Class<T> type) {
        AtomicReference<Intent> started = new AtomicReference<>();
        waitFor("a screen starts", () -> {
            started.set(shadowOf(app).getNextStartedActivity());
            return started.get() != null;
        });
        Intent next = started.get();
        assertEquals(type.getName(), String.valueOf(next.getComponent()).replaceAll(".*/|}", ""));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void testPapersAreListedAndOpenTheirQuestions() {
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

        // One choice answered leaves the paper unfinished: it is not handed in.
        click(find(paper.findViewById(R.id.gridView_selects), "A"));
        paper.findViewById(R.id.item_homework_public_resultbtn).performClick();
        assertEquals("还没有完成哦~", String.valueOf(ShadowToast.getTextOfLatestToast()));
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
                v.performClick();
                return;
            }
        }
        view.performClick();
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

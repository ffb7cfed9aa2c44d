package com.zalrino.synstudy.english.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainPracticeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Session;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class OraltrainTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void studentWithBook() {
        Session.loginAs("student01", "123456");
        chooseBook80001();
    }

    /** The course screen's own step: the chosen book becomes the current one (unbought: no key). */
    static void chooseBook80001() {
        CourseEntity course = new Gson().fromJson("{\"MarketBookID\":\"80001\",\"MarketClassifyId\":\"11\","
                + "\"MarketBookName\":\"英语三年级上册\",\"AppID\":\"YOUR_APP_ID\",\"GradeID\":\"3\",\"VerID\":\"1\","
                + "\"OldModClassifyID\":\"3\"}", CourseEntity.class);
        CourseModuleService.getInstance().updateUserCourseInfo(course, null);
    }

    /** Opens a route the way ARouter does and returns the started screen. */
    Activity route(String path) {
        ARouter.getInstance().build(path).withString("ModelID", "69").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(path, started);
        try {
            return (Activity) Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity start(Intent started) {
        try {
            return (Activity) Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void practiceListsWorkbooksThenPapers() {
        Activity main = route("/oraltrain/OraltrainMain");
        ListView workbooks = main.findViewById(R.id.listView);
        Wait.until("workbooks", () -> workbooks.getAdapter() != null && workbooks.getAdapter().getCount() == 2);
        workbooks.performItemClick(null, 0, 0);
        Intent practice = shadowOf(app).getNextStartedActivity();
        assertEquals(OraltrainPracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("601", practice.getStringExtra("ExerciseID"));
        Activity papers = start(practice);
        ListView list = papers.findViewById(R.id.oraltrain_practice_listView);
        Wait.until("papers", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    }
}

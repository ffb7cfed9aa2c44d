package com.zalrino.synstudy.english.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainMasterChooseClassActivity;
import com.zalrino.synstudy.english.function.oraltrain.OraltrainPracticeActivity;
import com.zalrino.synstudy.english.function.oraltrain.ui.train.OralTrainDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Session;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class OraltrainTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs in and takes the course screen's own step: book 80001 becomes the current one (unbought: no key). */
    static void loginWithBook(String account) {
        Session.loginAs(account, "123456");
        CourseEntity course = new Gson().fromJson("{\"MarketBookID\":\"80001\",\"MarketClassifyId\":\"11\","
                + "\"MarketBookName\":\"英语三年级上册\",\"AppID\":\"YOUR_APP_ID\",\"GradeID\":\"3\",\"VerID\":\"1\","
                + "\"OldModClassifyID\":\"3\"}", CourseEntity.class);
        CourseVersionEntity subject = new Gson().fromJson("{\"MarketClassifyID\":\"11\",\"MarketClassifyName\":"
                + "\"人教PEP版(三年级起点)\",\"AppID\":\"YOUR_APP_ID\",\"OldMODClassifyID\":\"3\"}", CourseVersionEntity.class);
        CourseModuleService.getInstance().updateUserContentInfo(subject, course, null);
    }

    /** Navigates as the main list does (interceptors run on ARouter's threads) and returns the next started screen. */
    static Intent navigate(Postcard postcard) {
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // screens started before (the login's main screen)
        }
        postcard.navigation(app());
        return nextStarted(postcard.getPath());
    }

    static Intent nextStarted(String what) {
        Intent[] started = new Intent[1];
        Wait.until(what, () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return started[0];
    }

    static Activity start(Intent started) {
        try {
            return (Activity) Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup().windowFocusChanged(true).get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void practiceListsWorkbooksPapersAndOpensAPaper() {
        loginWithBook("student01");
        Activity main = start(navigate(ARouter.getInstance().build("/oraltrain/OraltrainMain").withString("ModelID", "69")));
        ListView workbooks = main.findViewById(R.id.listView);
        Wait.until("workbooks", () -> workbooks.getAdapter() != null && workbooks.getAdapter().getCount() == 2);
        workbooks.performItemClick(null, 0, 0);
        Intent practice = nextStarted("practice");
        assertEquals(OraltrainPracticeActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("601", practice.getStringExtra("ExerciseID"));
        Activity papers = start(practice);
        ListView list = papers.findViewById(R.id.oraltrain_practice_listView);
        Wait.until("papers", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        Intent paper = nextStarted("paper");
        assertEquals(OralTrainDetailsActivity.class.getName(), paper.getComponent().getClassName());
        Activity details = start(paper);
        android.view.ViewGroup steps = details.findViewById(R.id.oraltrain_step_img_content);
        Wait.until("paper's questions shown", () -> steps.getChildCount() > 0);
    }

    @Test
    public void timedTestShowsItsFirstStep() {
        loginWithBook("student01");
        FragmentActivity test = (FragmentActivity) start(navigate(
                ARouter.getInstance().build("/oraltrain/OraltrainTestMain").withString("ModelID", "71")));
        Wait.until("a test step", () -> !test.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void teacherSeesClassesForTheReport() {
        loginWithBook("teacher01");
        Intent intent = new Intent(app(), OraltrainMasterChooseClassActivity.class).putExtra("fromType", 1);
        Activity classes = start(intent);
        ListView list = classes.findViewById(R.id.listView);
        Wait.until("classes", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    }

    @Test
    public void repeatShowsTheUnitsParts() {
        loginWithBook("student01");
        Activity repeat = start(navigate(ARouter.getInstance().build("/repeat/RepeatMain")
                .withString("bookID", "80001").withString("firstTitleID", "8000101").withString("secondTitleID", "")
                .withString("moduleID", "106").withString("moduleName", "说说看")
                .withString("fisrtTitle", "Unit 1 Hello!").withString("SelfLearnStarState", "0")));
        ViewPager parts = repeat.findViewById(R.id.repeat_main_viewpager);
        Wait.until("parts", () -> parts.getAdapter() != null && parts.getAdapter().getCount() > 0);
        assertTrue(parts.getAdapter().getCount() >= 1);
    }
}

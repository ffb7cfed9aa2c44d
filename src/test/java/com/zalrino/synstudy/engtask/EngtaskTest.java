package com.zalrino.synstudy.engtask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.king.sysclearning.platform.app.ui.main.AppMainActivity;
import com.zalrino.synstudy.engtask.task.dohomework.DohomeworkMainActivity;
import com.zalrino.synstudy.engtask.task.dohomework.DohomeworkWorksheetsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Session;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
public class EngtaskTest {

    /** Starts the activity the app asked for last and returns it. */
    private static Activity next(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static Intent nextIntent() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    @Test
    public void studentOpensHomeworkFromHomeAndATaskOpensItsModule() {
        Session.loginAs("student01", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Activity home = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        home.findViewById(com.king.sysclearning.platform.app.R.id.rtl_work).performClick();
        Activity list = next(DohomeworkMainActivity.class);
        ViewGroup rows = list.findViewById(R.id.dohomework_main_listview);
        Wait.until("homework list", () -> rows.getChildCount() > 0);
        Button first = rows.getChildAt(0).findViewById(R.id.item_btn_link);
        assertEquals("做任务", first.getText().toString());
        first.performClick();
        Activity sheet = next(DohomeworkWorksheetsActivity.class);
        ViewGroup items = sheet.findViewById(R.id.dohomework_worksheets_worklinearlistview);
        Wait.until("homework items", () -> items.getChildCount() >= 3);
        items.getChildAt(0).performClick();
        Intent module = nextIntent();
        assertEquals("com.zalrino.synstudy.english.function.walkman.WalkmanMainActivity", module.getComponent().getClassName());
    }
}

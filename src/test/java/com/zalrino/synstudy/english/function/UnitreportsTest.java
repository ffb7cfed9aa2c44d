package com.zalrino.synstudy.english.function;

import static com.zalrino.synstudy.english.function.EnglishBRoutes.app;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.ask;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.info;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.nextStarted;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.route;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.start;
import static com.zalrino.synstudy.english.function.EnglishBRoutes.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.activitymessage.ActivitymessageH5Activity;
import com.zalrino.synstudy.english.function.oraltrain.entity.OraltrainMasterClassDataEntity;
import com.zalrino.synstudy.english.function.unitreports.UnitreportsStudentReportActivity;
import com.zalrino.synstudy.english.function.unitreports.teacher.chooseunit.UnitreportsClassActivity;
import com.zalrino.synstudy.english.function.unitreports.teacher.unitdetail.UnitreportsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Wait;

/** Unit reports, the message centre and study films (issue 15), opened through their routes. */
@RunWith(RobolectricTestRunner.class)
public class UnitreportsTest {

    @Test
    public void pupilOpensTheReportOfALessonWithRecords() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        Activity catalog = start(route(ARouter.getInstance().build("/unitreports/UnitreportsStudentCatalogActivity")));
        ExpandableListView list = catalog.findViewById(R.id.expandablelistview);
        Wait.until("report catalogue", () -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        adapter.getChildView(0, 0, false, null, list).performClick();
        Intent intent = nextStarted("lesson report", UnitreportsStudentReportActivity.class);
        assertEquals("80001011", intent.getStringExtra("catalogId"));
        Activity report = start(intent);
        TextView name = report.findViewById(R.id.txt_username);
        Wait.until("report of the pupil", () -> name.getText().length() > 0);
        assertFalse(((TextView) report.findViewById(R.id.txt_finish_time)).getText().toString().isEmpty());
    }

    @Test
    public void teacherOpensTheClassReportOfAUnit() throws Exception {
        EnglishBRoutes.loginWithBook("teacher01");
        Intent intent = new Intent(app(), UnitreportsClassActivity.class);
        intent.putExtra("ClassData", new OraltrainMasterClassDataEntity("20002", "50001", "三年级一班", "80001",
                "英语三年级上册", "11", "英语"));
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the teacher's main page, which the login opened
        }
        Activity units = Robolectric.buildActivity(UnitreportsClassActivity.class, intent).setup().get();
        RecyclerView rows = units.findViewById(R.id.unitreports_class_recycler);
        Wait.until("units of the book", () -> rows.getAdapter() != null && rows.getChildCount() > 1);
        Intent detail = null;
        for (int i = 0; i < rows.getChildCount() && detail == null; i++) {
            rows.getChildAt(i).performClick();
            detail = shadowOf(app()).getNextStartedActivity();
        }
        assertTrue(detail != null);
        assertEquals(UnitreportsDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity report = start(detail);
        TextView joined = report.findViewById(R.id.unitreports_into_number);
        Wait.until("participation", () -> joined.getText().toString().contains("/"));
    }

    @Test
    public void messageListMarksThePageReadAndOpensAMessage() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        Activity messages = start(route(ARouter.getInstance().build("/Activitymessage/ActivitymessageMainActivity")
                .withString("type", "2")));
        RecyclerView list = messages.findViewById(R.id.rv_content);
        Wait.until("messages", () -> list.getAdapter() != null && list.getChildCount() > 0);
        Wait.until("page marked read on the server", () -> {
            JsonElement days = ask("GetPushList", info("UserID", "20001", "AppID", "YOUR_APP_ID", "PageIndex", "1", "PageSize", "10"));
            for (JsonElement day : days.getAsJsonArray()) {
                for (JsonElement m : day.getAsJsonArray()) {
                    if (m.getAsJsonObject().get("Status").getAsInt() != 1) {
                        return false;
                    }
                }
            }
            return true;
        });
        boolean opened = false;
        for (int i = 0; i < list.getChildCount() && !opened; i++) {
            android.view.View row = list.getChildAt(i).findViewById(R.id.rl_detail_message);
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (row != null && title != null && "绘本上新".contentEquals(title.getText())) {
                row.performClick();
                opened = true;
            }
        }
        assertTrue(opened);
        Intent detail = nextStarted("message page", ActivitymessageH5Activity.class);
        assertTrue(detail.getStringExtra("url"), detail.getStringExtra("url").endsWith("/files/html/activity.html"));
        Activity page = start(detail);
        WebView web = views(page.getWindow().getDecorView(), WebView.class).get(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/html/activity.html"));
    }

    @Test
    public void activityCentreListsTheActivities() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        Activity centre = start(route(ARouter.getInstance().build("/Activitymessage/ActivitymessageMainActivity")
                .withString("type", "1")));
        RecyclerView list = centre.findViewById(R.id.rv_content);
        Wait.until("activities", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void studyFilmsOpenTheCoursePortalForTheUser() throws Exception {
        EnglishBRoutes.loginWithBook("student01");
        Activity films = start(route(ARouter.getInstance().build("/studyfilm/StudyfilmMainActivity")));
        WebView web = views(films.getWindow().getDecorView(), WebView.class).get(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/Index?UserID=20001&AppID="));
    }
}

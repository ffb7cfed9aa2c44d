package com.king.sysclearning.platform.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Type;
import java.util.ArrayList;

import testsupport.Finger;
import testsupport.Screen;
import testsupport.Session;
import testsupport.Wait;

/**
 * Choosing and changing the textbook: CourseMainActivity and CourseSubjectSelectActivity. Native graphics:
 * the book's cover, which takes the tap, is looked at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseTest {

    /** English (OldMODClassifyID 3) has one version, PEP, whose two books the screen lists at once. */
    @Test
    public void choosingABookKeepsItForTheUserWithoutTheUnpaidBooksKey() {
        Session.loginAs("student01", "123456");
        CourseMainActivity screen = englishBooks();
        RecyclerView books = screen.findViewById(R.id.recyclerView);
        Wait.until("the rows laid out", () -> books.findViewHolderForAdapterPosition(0) != null);
        TextView first = books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_main_activity_item_name);
        Screen.of(screen).assertShows(first, "英语三年级上册");
        Finger.tap(books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_main_activity_item_default));

        Wait.until("the book kept and the page closed", screen::isFinishing);
        CylafenCoreDigitalBook kept = CourseModuleService.getInstance().moduleService().iAppointDigitalBooks("3");
        assertEquals("80001", kept.getDigitalBookID());
        assertEquals("80001", CourseModuleService.getInstance().moduleService().iDigitalBooks().getDigitalBookID());
        // the server refuses the key of a book the user has not bought
        assertNull(kept.getDigitalBookSecretKey());
    }

    /** The subject list opens the book choice for the tapped subject and shows the book chosen there. */
    @Test
    public void changingTheBookShowsTheNewBookOnTheSubjectList() {
        Session.loginAs("student01", "123456");
        downloadService();
        ARouter.getInstance().build("/course/CourseSubjectSelectActivity")
                .navigation(CourseModuleService.getInstance().moduleService().currentActivity());
        CourseSubjectSelectActivity subjects = start(CourseSubjectSelectActivity.class);
        RecyclerView rows = subjects.findViewById(R.id.rv_content);
        Wait.until("the subjects", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        Wait.until("the rows laid out", () -> rows.findViewHolderForAdapterPosition(0) != null);
        Finger.tap(rows.findViewHolderForAdapterPosition(0).itemView);

        CourseMainActivity choose = start(CourseMainActivity.class);
        assertEquals("3", choose.mClassifyID);
        RecyclerView books = choose.findViewById(R.id.recyclerView);
        Wait.until("the version's books", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2);
        books.scrollToPosition(1);
        Wait.until("the second row laid out", () -> books.findViewHolderForAdapterPosition(1) != null);
        Finger.tap(books.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.course_main_activity_item_default));
        Wait.until("the book kept", choose::isFinishing);

        Wait.until("the subject row rebound", () -> rows.findViewHolderForAdapterPosition(0) != null);
        TextView bookName = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_bookname);
        assertTrue(bookName.getText().toString(), bookName.getText().toString().endsWith("英语三年级下册"));
    }

    /**
     * A version answered without a child list is a leaf like one with an empty list: the version menu chooses it and
     * keeps listing the versions, and a subject with only that version shows its books at once.
     */
    @Test
    public void aVersionWithoutAChildListIsALeaf() {
        Session.loginAs("student01", "123456");
        CourseMainActivity screen = englishBooks();
        Type type = new TypeToken<ArrayList<CourseVersionEntity>>() {}.getType();
        String pep = "{\"MarketClassifyID\":\"11\",\"MarketClassifyName\":\"人教PEP版(三年级起点)\"}";
        String leaves = "[" + pep + ",{\"MarketClassifyID\":\"12\",\"MarketClassifyName\":\"外研版\"}]";
        assertTrue(screen.isrequestLoadVersionDataOne(new Gson().fromJson("[" + pep + "]", type)));

        screen.popupWindow.renderData(new Gson().fromJson(leaves, type));
        screen.popupWindow.openPopupViewDirect();
        RecyclerView versions = screen.findViewById(R.id.versionRecyclerView);
        Wait.until("the versions laid out", () -> versions.findViewHolderForAdapterPosition(0) != null);
        Finger.tap(versions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.versionName));
        Wait.until("the version chosen", () -> versions.getAdapter().getItemCount() == 2
                && screen.popupWindow.currCategoryDatas.get(0).select);
        assertTrue(!screen.popupWindow.currCategoryDatas.get(1).select);
    }

    /** A version whose one child is a leaf chooses that child each time it is tapped in the version menu. */
    @Test
    public void aVersionWithOneChildChoosesItEveryTime() {
        Session.loginAs("student01", "123456");
        CourseMainActivity screen = englishBooks();
        Type type = new TypeToken<ArrayList<CourseVersionEntity>>() {}.getType();
        screen.popupWindow.renderData(new Gson().fromJson("[{\"MarketClassifyID\":\"10\",\"MarketClassifyName\":\"人教版\","
                + "\"ChildClassifies\":[{\"MarketClassifyID\":\"11\",\"MarketClassifyName\":\"人教PEP版(三年级起点)\"}]},"
                + "{\"MarketClassifyID\":\"12\",\"MarketClassifyName\":\"外研版\"}]", type));
        screen.popupWindow.openPopupViewDirect();
        RecyclerView versions = screen.findViewById(R.id.versionRecyclerView);
        for (int tap = 0; tap < 2; tap++) {
            Wait.until("the versions open", () -> screen.popupWindow.isOpen() && versions.getAdapter().getItemCount() == 2
                    && versions.findViewHolderForAdapterPosition(0) != null);
            Finger.tap(versions.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.versionName));
            assertEquals("11", screen.popupWindow.curCategory.getMarketClassifyID());
            Wait.until("the menu closed", () -> !screen.popupWindow.isOpen());
            assertTrue(screen.popupWindow.toggleMenu());
        }
    }

    /** FileDownloader's service runs in its own process on a device; here its binder is handed to the binding. */
    static void downloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Service downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
    }

    /** The English course screen, opened as the app opens it, once it lists its one version's two books. */
    private static CourseMainActivity englishBooks() {
        downloadService();
        ARouter.getInstance().build("/course/CourseMainActivity")
                .withString("mClassifyID", "3").withString("mClassifyName", "英语")
                .navigation(CourseModuleService.getInstance().moduleService().currentActivity());
        CourseMainActivity screen = start(CourseMainActivity.class);
        RecyclerView books = screen.findViewById(R.id.recyclerView);
        Wait.until("the version's books", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2);
        return screen;
    }

    /** Starts the screen the app asked for last (ARouter runs its interceptors off the main thread first). */
    private static <T extends Activity> T start(Class<T> type) {
        Intent[] found = new Intent[1];
        Wait.until(type.getSimpleName() + " started", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }
}

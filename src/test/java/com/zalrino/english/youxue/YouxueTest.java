package com.zalrino.english.youxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.os.Environment;
import org.robolectric.shadows.ShadowEnvironment;
import android.os.IBinder;
import com.liulishuo.filedownloader.services.FileDownloadService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.zalrino.english.R;
import com.zalrino.english.youxue.xymainlist.XymainlistMainActivity;
import com.zalrino.english.youxue.xymainlist.XymainlistModuleViewHolder;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;
import android.support.v7.widget.RecyclerView;
import java.io.File;
import com.zalrino.english.youxue.xyworkbook.XyworkbookEnterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Session;
import testsupport.Wait;

/** The course package (优学): course home, module grid, reader, listen, workbook and textbook drama. */
@RunWith(RobolectricTestRunner.class)
public class YouxueTest {

    private Application app;

    @Before
    public void loggedInWithBook() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        Session.loginAs("student01", "123456");
        // Android binds FileDownloader's download service, which runs in this process here
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), downloads);
        CourseEntity book = new CourseEntity();
        book.setMarketBookID("80001");
        book.setMarketBookName("英语三年级上册");
        book.setMarketClassifyId("11");
        book.setAppID("YOUR_APP_ID");
        CourseModuleService.getInstance().updateUserCourseInfo(book, null);
    }

    /** The next screen the app started (routes pass their interceptors on a background thread). */
    private Intent started(String what) {
        Intent[] next = new Intent[1];
        Wait.until(what, () -> {
            Intent i = shadowOf(app).getNextStartedActivity();
            while (i != null && i.getComponent() == null) {
                i = shadowOf(app).getNextStartedActivity();
            }
            next[0] = i;
            return i != null;
        });
        return next[0];
    }

    /** Opens the course home with the extras the main list's module holder sends for ModelID 45; waits for the refusal. */
    private XymainlistMainActivity refusedCourseHome() {
        ARouter.getInstance().build("/xymainlist/XymainlistMainActivity")
                .withString("ModuleID", "4501").withString("ModuleName", "优学课本").withString("ModelID", "45")
                .withBoolean("Access", false).withBoolean("isPay", false).withBoolean("isSdk", true)
                .navigation(app);
        Intent intent = started("/xymainlist/XymainlistMainActivity");
        assertEquals(XymainlistMainActivity.class.getName(), intent.getComponent().getClassName());
        XymainlistMainActivity home = Robolectric.buildActivity(XymainlistMainActivity.class, intent).setup().get();
        View error = home.findViewById(com.cylafen.zalrino.ui.core.R.id.ll_error_refresh);
        Wait.until("the activation refusal", () -> error.getVisibility() == View.VISIBLE);
        return home;
    }

    @Test
    public void courseHomeShowsTheActivationRefusalAndKeepsItsContentShut() {
        XymainlistMainActivity home = refusedCourseHome();
        assertNull(home.getDownloadKeyInfo());
        // the module tab asks again instead of switching; the stand-in refuses again
        home.findViewById(R.id.other).performClick();
        View error = home.findViewById(com.cylafen.zalrino.ui.core.R.id.ll_error_refresh);
        assertEquals(View.GONE, error.getVisibility());
        Wait.until("the second refusal", () -> error.getVisibility() == View.VISIBLE);
        assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void moduleGridDownloadsUnpacksAndOpensTheWorkbook() {
        XymainlistMainActivity home = refusedCourseHome();
        // the grid is content of the course home that the refusal keeps hidden: opened here by the screen's own switch
        home.switchToConfig(true);
        Wait.until("the module grid", () -> {
            RecyclerView shown = home.findViewById(R.id.rv_content);
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0;
        });
        RecyclerView grid = home.findViewById(R.id.rv_content);
        System.out.println("GRID " + grid.getAdapter().getItemCount());
        XymainlistModuleViewHolder workbook = holder(grid, "63");
        XymainlistModuleInfo data = workbook.getData();
        workbook.itemView.findViewById(R.id.sdv_item_grid_module).performClick();
        Wait.until("download and unzip", () -> { System.out.println("STATE " + data.getDownloadingState() + " " + data.getModuleAddress() + " " + data.getZipPath()); return data.getDownloadingState() == 8; });
        assertTrue(new File(data.getUnzipFileName(), "hdsc_config.json").exists());
        workbook.itemView.findViewById(R.id.sdv_item_grid_module).performClick();
        Intent opened = started("the workbook");
        assertEquals(XyworkbookEnterActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(data.getUnzipFileName(), opened.getStringExtra("ResPath"));
    }

    private XymainlistModuleViewHolder holder(RecyclerView grid, String moduleId) {
        for (int p = 0; p < grid.getAdapter().getItemCount(); p++) {
            grid.scrollToPosition(p);
            grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 1080, 1920);
            XymainlistModuleViewHolder h = (XymainlistModuleViewHolder) grid.findViewHolderForAdapterPosition(p);
            if (h != null && moduleId.equals(h.getData().getModuleID())) {
                return h;
            }
        }
        throw new AssertionError("no module " + moduleId + " in the grid");
    }
}

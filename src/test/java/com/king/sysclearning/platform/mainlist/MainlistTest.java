package com.king.sysclearning.platform.mainlist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.course.CourseMainActivity;
import com.king.sysclearning.platform.mainlist.entity.MainlistModuleMODInfo;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistUtils;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;
import com.king.sysclearning.platform.mainlist.ui.MainlistCatalogueActivity;
import com.king.sysclearning.platform.mainlist.ui.MainlistCatalogueListFragment;
import com.king.sysclearning.platform.mainlist.ui.MainlistEnglishStudentMainActivity;
import com.king.sysclearning.platform.mainlist.ui.MainlistEnglishTeacherMainActivity;
import com.king.sysclearning.platform.mainlist.ui.MainlistHomeworkManagerActivity;
import com.king.sysclearning.platform.mainlist.ui.MainlistModuleViewHolder;
import com.king.sysclearning.platform.mainlist.ui.MainlistStarRuleH5Activity;
import com.king.sysclearning.platform.mainlist.ui.MainlistTestingWorkActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import testsupport.Finger;
import testsupport.Screen;
import testsupport.Session;
import testsupport.Wait;

/**
 * The student's course list and its modules behind the paywall. Native graphics: only then is a screen's
 * window shown, so that a module's image view loads its pressed image, after which a tap opens the module.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainlistTest {

    /** The unit's modules are listed; the e-book's zip is fetched and unpacked through the core, then opens on trial. */
    @Test
    public void courseListUnpacksTheEBookAndOpensItOnTrial() throws Exception {
        String user = studentWithBook();
        RecyclerView modules = openCourseList();
        assertEquals("课文点读", name(modules, 1));
        // The header's earned stars and diamonds are the animations the header starts when one is newly earned.
        View header = modules.findViewHolderForAdapterPosition(0).itemView;
        for (String mark : new String[]{"starShow1", "starShow2", "starShow3", "starDiamondShow1", "starDiamondShow4",
                "fourDiamondExist1", "fourDiamondExist4"}) {
            int id = header.getResources().getIdentifier(mark, "id", header.getContext().getPackageName());
            assertTrue(mark, ((ImageView) header.findViewById(id)).getDrawable() instanceof AnimationDrawable);
        }

        tap(modules, "12");
        Wait.until("the e-book unpacked", () -> later() && downloadState(modules, "12") == 8);
        File unpacked = new File(MainlistModuleService.getInstance().iStorage().sharePreGet("8000112NEWup"));
        assertTrue(unpacked.getPath(), unpacked.isDirectory() && unpacked.list().length > 0);

        tap(modules, "12");
        Intent pointread = started("/pointread/PointreadMainActivity");
        assertFalse("unbought: opens on trial", pointread.getBooleanExtra("access", true));
        assertEquals(user, MainlistModuleService.getInstance().iUser().getUserID());
    }

    /** A module whose fetched zip is gone by the time it is unpacked: the unzip reports its error instead of waiting. */
    @Test
    public void unzipOfAMissingZipReportsItsError() {
        // mounted storage with free space, so the unzip goes on past its space check
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        MainlistModuleMODInfo module = new MainlistModuleMODInfo();
        module.setModelID("12");
        module.setBookID("80001");
        module.setZipPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.zip").getPath());
        AtomicReference<String> error = new AtomicReference<>();
        new MainlistUnZip(module).setCallback(new MainlistUnZip.MainlistUnZipCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onNoSpace() {
            }

            @Override
            public void onError(String msg) {
                error.set(msg);
            }

            @Override
            public void onMd5MatchFail() {
            }
        }).start();
        Wait.until("the unzip's error", () -> error.get() != null);
        assertEquals("解压出错", error.get());
    }

    /** A charged module outside its free range leads to pay; a free one and one the user bought open. */
    @Test
    public void modulesOpenBehindThePaywall() throws Exception {
        String user = studentWithBook();
        // Part B of unit 1 lies outside the one free lesson of the charged modules
        MainlistUtils.saveCatalogueIndex("80001", 0, 1);
        RecyclerView modules = openCourseList();
        tap(modules, "20");
        started("/oldpay/OldpayMainActivity");

        tap(modules, "13");
        started("/funnydub/FunnydubEnterActivity");

        StandInServer.setPaid(user, "110", true);
        try {
            modules = openCourseList();
            tap(modules, "20");
            started("/repeat/RepeatMain");
        } finally {
            StandInServer.setPaid(user, "110", false);
        }
    }

    /** The English teacher's home: its pushes (dialog and banner), the homework manager and its testing-work page. */
    @Test
    public void teacherHomeShowsThePushesAndOpensTheHomeworkManager() {
        Session.loginAs("teacher01", "123456");
        ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain").navigation(current());
        MainlistEnglishTeacherMainActivity home = start(MainlistEnglishTeacherMainActivity.class);
        // The title bar (messages with the unread dot) and the three tabs are on the screen.
        Wait.until("the unread dot", () -> home.findViewById(R.id.iv_point).getVisibility() == View.VISIBLE);
        for (int id : new int[]{R.id.rl_message, R.id.iv_point, R.id.rl_homePage, R.id.rl_moduleList, R.id.rl_person}) {
            Finger.assertReachable(home.findViewById(id));
        }
        Screen.of(home).assertShows(home.findViewById(R.id.tv_title), "首页");
        Wait.until("the home dialog's push", () -> home.getAppMainActivEntity() != null);
        assertEquals("7001", home.getAppMainActivEntity().getPushSet().getInnerPushSetID());
        Wait.until("the banner's pushes", () -> home.findViewById(R.id.banner_slideshow).getVisibility() == View.VISIBLE);
        // the teacher's classes come with the user info; without one every entry refuses
        Wait.until("the teacher's classes", () -> "2".equals(MainlistModuleService.getInstance().iUser().getClassListNum()));

        Finger.tap(home.findViewById(R.id.prl_homework));
        MainlistHomeworkManagerActivity manager = start(MainlistHomeworkManagerActivity.class);

        // "check tasks" opens the testing-work page on the H5 host's /homework, which learns the user through the bridge
        Finger.tap(manager.findViewById(R.id.mhmiv_check));
        Intent check = started("/mainlist/MainlistTestingWork");
        assertEquals("/homework", check.getStringExtra("url"));
        MainlistTestingWorkActivity work = Robolectric.buildActivity(MainlistTestingWorkActivity.class, check).setup().get();
        android.webkit.WebView page = (android.webkit.WebView) work.getWebView().getView();
        String loaded = shadowOf(page).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("http://127.0.0.1:" + System.getProperty("standin.port", "18080") + "/homework?time="));
        assertTrue(hasText(work.getWindow().getDecorView(), "检查任务"));
        WVJBWebViewClient bridge = work.jsBridge();
        bridge.onPageFinished(work.getWebView(), loaded);
        String script = shadowOf(page).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:anzhuotest({\"userid\":\"20002\""));
    }

    /** The teacher's other two tabs: the "me" tab's change-textbook shortcut, then the module tab and its star rules. */
    @Test
    public void teacherChangesTheBookFromTheMeTabThenOpensTheStarRulesOnTheModuleTab() {
        Session.loginAs("teacher01", "123456");
        Application app = RuntimeEnvironment.getApplication();
        Service downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
        ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain").navigation(current());
        MainlistEnglishTeacherMainActivity home = start(MainlistEnglishTeacherMainActivity.class);

        Finger.tap(home.findViewById(R.id.rl_person));
        Wait.until("the person shortcuts", () -> {
            RecyclerView rows = home.findViewById(R.id.lv_personal_center_content);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 2;
        });
        // the teacher's invite code, to hand to pupils
        TextView invite = home.findViewById(R.id.tv_personal_invite_num);
        Wait.until("the invite code", () -> invite.getText().toString().startsWith("邀请码：T20002"));
        // the list is set again when the user's classes come back (a new adapter, scrolled to the top): look up anew
        View changeBook = null;
        for (int i = 0; changeBook == null; i++) {
            int position = i;
            RecyclerView shortcuts = home.findViewById(R.id.lv_personal_center_content);
            assertTrue("no change-textbook shortcut", i < shortcuts.getAdapter().getItemCount());
            Wait.until("shortcut " + i, () -> {
                RecyclerView rows = home.findViewById(R.id.lv_personal_center_content);
                rows.scrollToPosition(position);
                return rows.findViewHolderForAdapterPosition(position) != null;
            });
            View row = ((RecyclerView) home.findViewById(R.id.lv_personal_center_content)).findViewHolderForAdapterPosition(i).itemView;
            changeBook = hasText(row, "切换教材") ? row : null;
        }
        Finger.tap(changeBook);
        CourseMainActivity course = start(CourseMainActivity.class);
        assertEquals("3", course.mClassifyID);
        RecyclerView books = course.findViewById(R.id.recyclerView);
        Wait.until("the books", () -> books.findViewHolderForAdapterPosition(0) != null);
        Finger.tap(books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_main_activity_item_default));
        Wait.until("the book chosen", course::isFinishing);

        // with a book the module tab shows at once, with the star-rule icon
        View rule = home.findViewById(R.id.mainlist_main_teacher_rule);
        assertEquals(View.GONE, rule.getVisibility());
        Finger.tap(home.findViewById(R.id.rl_moduleList));
        assertEquals(View.VISIBLE, rule.getVisibility());
        Wait.until("the star rules laid out", () -> rule.getWidth() > 0);
        Finger.tap(rule);
        MainlistStarRuleH5Activity rules = start(MainlistStarRuleH5Activity.class);
        String loaded = shadowOf((android.webkit.WebView) rules.getWebView().getView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith(":" + System.getProperty("standin.port", "18080") + "/starrule/index.html"));
    }

    /** The unit picker (from the header's unit) keeps the chosen lesson, and the list shows it when it comes back. */
    @Test
    public void choosingAnotherUnitOnTheCatalogueShowsItOnTheCourseList() {
        studentWithBook();
        MainlistUtils.saveCatalogueIndex("80001", 0, 0);
        ARouter.getInstance().build("/mainlist/MainlistEnglishStudentMain").navigation(current());
        ActivityController<MainlistEnglishStudentMainActivity> list = controller(MainlistEnglishStudentMainActivity.class);
        RecyclerView modules = list.get().findViewById(R.id.module_list_rv_content);
        Wait.until("the unit's modules", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 1
                && modules.findViewHolderForAdapterPosition(0) != null);
        TextView unit = modules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unit);
        String before = unit.getText().toString();
        assertTrue(before, before.endsWith("Part A"));

        Finger.tap(unit);
        MainlistCatalogueActivity catalogue = start(MainlistCatalogueActivity.class);
        ExpandableListView units = catalogue.findViewById(R.id.pelv_content);
        // two units of two lessons each, all expanded: the second unit's Part B is the sixth row
        Wait.until("the units", () -> units.getExpandableListAdapter() != null && units.getCount() == 6);
        Finger.tapItem(units, 5);
        Wait.until("the lesson kept", catalogue::isFinishing);
        assertArrayEquals(new int[]{1, 1}, MainlistUtils.getCatalogueIndex("80001"));

        list.pause().resume();
        Wait.until("the list on the new lesson", () -> {
            RecyclerView.ViewHolder header = modules.findViewHolderForAdapterPosition(0);
            String shown = header == null ? "" : ((TextView) header.itemView.findViewById(R.id.tv_unit)).getText().toString();
            return !shown.equals(before) && shown.endsWith("Part B");
        });
    }

    /** The main screen's catalogue list shows: it makes its adapter before giving it to the list. */
    @Test
    public void catalogueListFragmentShowsItsList() {
        studentWithBook();
        MainlistMainActivity host = Robolectric.buildActivity(MainlistMainActivity.class).setup().get();
        Wait.until("the module list", () -> !host.getSupportFragmentManager().getFragments().isEmpty());
        MainlistCatalogueListFragment catalogue = new MainlistCatalogueListFragment(host);
        host.switchFragment(catalogue);
        Wait.until("the catalogue's list", () -> catalogue.getView() != null
                && ((ExpandableListView) catalogue.getView().findViewById(R.id.pelv_content)).getExpandableListAdapter() != null);
    }

    // ---- the way there ----

    /** Logs in and chooses book 80001 on the app's own book screen, as the home screen sends a new user there. */
    static String studentWithBook() {
        String user = Session.loginAs("student01", "123456").getUserID();
        Application app = RuntimeEnvironment.getApplication();
        Service downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloads.onBind(new Intent()));
        // the device has free space and is on wifi (module zips download only there)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        ARouter.getInstance().build("/course/CourseMainActivity").withString("mClassifyID", "3")
                .withString("mClassifyName", "英语").navigation(current());
        CourseMainActivity course = start(CourseMainActivity.class);
        RecyclerView books = course.findViewById(R.id.recyclerView);
        Wait.until("the books", () -> books.findViewHolderForAdapterPosition(0) != null);
        Finger.tap(books.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.course_main_activity_item_default));
        Wait.until("the book chosen", course::isFinishing);
        return user;
    }

    static RecyclerView openCourseList() {
        ARouter.getInstance().build("/mainlist/MainlistEnglishStudentMain").navigation(current());
        Activity list = start(MainlistEnglishStudentMainActivity.class);
        RecyclerView modules = list.findViewById(R.id.module_list_rv_content);
        // the header wraps the unit's banner: the first modules show under it, on the screen
        Wait.until("the unit's modules", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 1
                && modules.findViewHolderForAdapterPosition(1) != null);
        Finger.assertReachable(modules.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_module_lay));
        return modules;
    }

    /** Taps the module of this ModelID (the fast-click guard ignores taps within a second). */
    static void tap(RecyclerView modules, String modelId) throws InterruptedException {
        Thread.sleep(1100);
        for (int i = 1; i < modules.getAdapter().getItemCount(); i++) {
            modules.scrollToPosition(i);
            int position = i;
            Wait.until("module row " + i, () -> modules.findViewHolderForAdapterPosition(position) != null);
            RecyclerView.ViewHolder row = modules.findViewHolderForAdapterPosition(i);
            if (modelId.equals(((MainlistModuleViewHolder) row).data.getModelID())) {
                Finger.tap(row.itemView.findViewById(R.id.item_module_lay));
                return;
            }
        }
        throw new AssertionError("no module " + modelId);
    }

    static int downloadState(RecyclerView modules, String modelId) {
        for (int i = 1; i < modules.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = modules.findViewHolderForAdapterPosition(i);
            if (row != null && modelId.equals(((MainlistModuleViewHolder) row).data.getModelID())) {
                return ((MainlistModuleViewHolder) row).data.getDownloadingState();
            }
        }
        return -1;
    }

    static String name(RecyclerView modules, int position) {
        return ((TextView) modules.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.tv_item_grid_module)).getText().toString();
    }

    /** Lets the app's delayed steps run (download messages, the tap's pressed image, the trial toast's pause). */
    static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    static Activity current() {
        return MainlistModuleService.getInstance().moduleService().currentActivity();
    }

    /** Waits for the app to start the screen of this route and answers its intent. */
    static Intent started(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        String type = postcard.getDestination().getName();
        Intent[] found = new Intent[1];
        Wait.until(path + " started", () -> {
            later();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static <T extends Activity> T start(Class<T> type) {
        return controller(type).get();
    }

    static <T extends Activity> ActivityController<T> controller(Class<T> type) {
        Intent[] found = new Intent[1];
        Wait.until(type.getSimpleName() + " started", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

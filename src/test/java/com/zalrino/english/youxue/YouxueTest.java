package com.zalrino.english.youxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.king.sysclearning.paypkg.oldpay.OldpayMainActivity;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zalrino.english.R;
import com.zalrino.english.youxue.xyfunnydub.XyFunnydubEnterActivity;
import com.zalrino.english.youxue.xyfunnydub.XyFunnydubMainActivity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubOwnDubActivity;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubPublishedAdapter;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubResultActivity;
import com.zalrino.english.youxue.xyfunnydub.ui.XyXyFunnydubVideoInfoActivity;
import com.zalrino.english.youxue.xyfunnydub.ui.process.XyFunnydubDubProcessActivity;
import com.zalrino.english.youxue.xylisten.XylistenMainActivity;
import com.zalrino.english.youxue.xylisten.ui.XyListenEverService;
import com.zalrino.english.youxue.xylisten.ui.local.XylistenLocalActivity;
import com.zalrino.english.youxue.xymainlist.XymainlistMainActivity;
import com.zalrino.english.youxue.xymainlist.entity.XymainlistModuleInfo;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleInfoProcessor;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistUnZip;
import com.zalrino.english.youxue.xyworkbook.XyworkbookEnterActivity;
import com.zalrino.english.youxue.xyworkbook.XyworkbookMainActivity;
import com.zalrino.synstudy.english.function.FunnydubTest;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import net.lingala.zip4j.core.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import testsupport.Finger;
import testsupport.Microphone;
import testsupport.Screen;
import testsupport.Session;
import testsupport.StandIn;
import testsupport.Wait;

/**
 * The course package (优学): the course home's activation refusal, and the modules its grid opens (listen, workbook
 * and textbook drama) from their routes. Native graphics for the class: only then is a screen's window shown, so that
 * image views load their images; one graphics mode per class, as the app's database loads once per test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YouxueTest {

    private Application app;

    @Before
    public void loggedInWithBook() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        Session.loginAs("student01", "123456");
        // Android binds FileDownloader's download service, which runs in this process here
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), downloads);
        // The service's handler made here takes FileDownloader's one message flow, which on a device is the service
        // process's own; the app set the flow to its tasks' gate once, at its first download (maybe an earlier test):
        // hand it back, or the service's answers only go round between the two and no download ever finishes
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        CourseEntity book = new CourseEntity();
        book.setMarketBookID("80001");
        book.setMarketBookName("英语三年级上册");
        book.setMarketClassifyId("11");
        book.setAppID("YOUR_APP_ID");
        CourseModuleService.getInstance().updateUserCourseInfo(book, null);
    }

    @After
    public void releaseDownloads() {
        // FileDownloader keeps its service connection in a static: a pending connection completes, then is let go,
        // so the next test binds its own service again
        shadowOf(Looper.getMainLooper()).idle();
        FileDownloader.getImpl().unBindService();
    }

    /** Lets the main looper's clock run on, for work the app posts with a delay (download progress, timers). */
    private static boolean later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** The next screen the app started (routes pass their interceptors on a background thread). */
    private Intent started(String what) {
        Intent[] next = new Intent[1];
        Wait.until(what, () -> {
            later();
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
        // the refusal's panel says so, and is there to tap to try again
        Screen.of(home).assertShows(home.findViewById(com.cylafen.zalrino.ui.core.R.id.img_err_desc), "加载失败，点击重试");
        Finger.assertReachable(home.findViewById(com.cylafen.zalrino.ui.core.R.id.ll_error_refresh));
        // the module tab asks again instead of switching; the stand-in refuses again
        Finger.tap(home.findViewById(R.id.other));
        View error = home.findViewById(com.cylafen.zalrino.ui.core.R.id.ll_error_refresh);
        assertEquals(View.GONE, error.getVisibility());
        Wait.until("the second refusal", () -> error.getVisibility() == View.VISIBLE);
        assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void workbookListsItsPackagesSectionsOpensTheFreeOneAndOffersThePurchaseForTheRest() throws Exception {
        // the module grid is content of the course home that the activation refusal keeps hidden: the workbook opens
        // from its route as the grid's router sends it, for the first lesson, its package where the grid's download puts it
        XymainlistModuleService.getInstance().iStorage().sharePreSave("CurrStairID", "8000101");
        XymainlistModuleService.getInstance().iStorage().sharePreSave("CurrSecondaryID", "80001011");
        XymainlistModuleInfo module = unpacked("63", "活动手册");
        XymainlistModuleInfoProcessor.moudleCase(app, module, "");
        Intent opened = started("the workbook");
        assertEquals(XyworkbookEnterActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(new File(opened.getStringExtra("ResPath"), "hdsc_config.json").exists());

        // workbook: its catalogue comes from the package's hdsc_config.json
        Robolectric.buildActivity(XyworkbookEnterActivity.class, opened).setup();
        XyworkbookMainActivity catalogue = Robolectric.buildActivity(XyworkbookMainActivity.class, started("the workbook catalogue")).setup().get();
        ExpandableListView units = catalogue.findViewById(R.id.ex_listview);
        assertEquals(2, units.getExpandableListAdapter().getGroupCount());
        // the first section is free and opens its exercises
        Finger.tap(Finger.row(units, 0, 0).findViewById(R.id.layout_son));
        Intent exercises = started("the free section");
        assertEquals(2, exercises.getIntExtra("index", 0));
        // its pages, each headed by its title and page range
        XyworkbookMainActivity section = Robolectric.buildActivity(XyworkbookMainActivity.class, exercises).setup().get();
        android.widget.ListView pages = section.findViewById(R.id.list);
        Wait.until("the section's pages", () -> pages.getAdapter() != null && pages.getChildCount() == 2);
        assertEquals("Part A | page P2", ((android.widget.TextView) pages.getChildAt(0).findViewById(R.id.tv_parent)).getText().toString());
        // an exercise's recording plays: its row shows the playing loudspeaker, an animation
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ViewGroup exercisesOfPage = pages.getChildAt(0).findViewById(R.id.content);
        Finger.tap(exercisesOfPage.getChildAt(0));
        Wait.until("the playing row's animation", () -> later() && exercisesOfPage.getChildAt(0) != null
                && ((android.widget.ImageView) exercisesOfPage.getChildAt(0).findViewById(R.id.sound)).getDrawable() instanceof AnimationDrawable
                && ((AnimationDrawable) ((android.widget.ImageView) exercisesOfPage.getChildAt(0).findViewById(R.id.sound)).getDrawable()).isRunning());
        // any other section needs the course: the activation server refuses (asked again at most every 5 minutes) and
        // the purchase is offered
        Finger.tap(Finger.row(units, 1, 0).findViewById(R.id.layout_son));
        assertEquals(OldpayMainActivity.class.getName(), started("the purchase").getComponent().getClassName());
    }

    @Test
    public void listenPlaysTheFreeSectionFromTheServersResourcesAndCountsDownItsSleepTimer() {
        Intent bind = new Intent(app, XyListenEverService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(XyListenEverService.class, bind).create().get().onBind(bind));
        XymainlistModuleInfo module = new XymainlistModuleInfo();
        module.setModuleID("58");
        module.setBookID("80001");
        XymainlistModuleInfoProcessor.moudleCase(app, module, "");
        XylistenMainActivity listen = Robolectric.buildActivity(XylistenMainActivity.class, started("the listen screen")).setup().get();
        ExpandableListView units = listen.findViewById(R.id.pelv_content);
        Wait.until("the units", () -> units.getExpandableListAdapter() != null && units.getExpandableListAdapter().getGroupCount() > 0);

        // the lesson the course home is at (none chosen yet: the first lesson of the first unit, pages 2-3) comes ticked
        assertTrue(Finger.row(units, 0, 0).findViewById(R.id.iv_ck_secondary_checkbox).isSelected());
        // the player streams the lesson's sounds from the folder the server names; this host has no decoder, so the
        // served files are made known to the player (any other address fails to load)
        String folder = "http://127.0.0.1:" + StandIn.PORT + "/files/youxue/listen/80001/";
        for (String sound : new String[] {"2/1.mp3", "2/2.mp3", "3/1.mp3", "3/2.mp3"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(folder + sound), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        View play = listen.findViewById(R.id.ib_listen_play);
        Finger.tap(play);
        assertTrue(play.isSelected());
        assertFalse("请选择需要播放的段落".equals(ShadowToast.getTextOfLatestToast()));
        // the play button shows its playing picture (red)
        assertEquals(0xFFE53935, ((GradientDrawable) ((ImageButton) play).getDrawable().getCurrent()).getColor().getDefaultColor());
        ShadowMediaPlayer player = shadowOf(MediaPlayerUtil.getInstance());
        Wait.until("page 2's first sound playing", () -> later() && player.getState() == ShadowMediaPlayer.State.STARTED
                && DataSource.toDataSource(folder + "2/1.mp3").equals(player.getDataSource()));
        assertTrue(play.isSelected());

        Finger.tap(listen.findViewById(R.id.ib_listen_timing));
        ListView choices = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        Wait.until("the timer choices", () -> later() && choices.getChildAt(1) != null);
        Finger.tap(choices.getChildAt(1));
        TextView left = listen.findViewById(R.id.tv_timing);
        Wait.until("the sleep timer", () -> later() && left.getText().toString().matches("0\\d:\\d\\d"));
    }

    @Test
    public void listenLocalPlaysTheTickedLessonFromTheModuleAgainInLoopModeAndStopsInSingleMode() throws Exception {
        Intent bind = new Intent(app, XyListenEverService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(),
                Robolectric.buildService(XyListenEverService.class, bind).create().get().onBind(bind));
        // the local listen module's package as the grid unpacks it, opened by module id 66
        XymainlistModuleInfoProcessor.moudleCase(app, unpacked("66", "同步听"), "");
        XylistenLocalActivity listen = Robolectric.buildActivity(XylistenLocalActivity.class, started("the local listen screen")).setup().get();
        later();
        // the units come from the package's config.json
        ExpandableListView units = listen.findViewById(R.id.pelv_content);
        assertEquals(2, units.getExpandableListAdapter().getGroupCount());
        // the lesson the course home is at (none chosen yet: the first lesson) comes ticked
        assertTrue(Finger.row(units, 0, 0).findViewById(R.id.iv_ck_secondary_checkbox).isSelected());
        View play = listen.findViewById(R.id.ib_listen_play);
        Finger.tap(play);
        assertTrue(play.isSelected());

        // loop mode (the default): the playlist's last lesson ends and it starts again
        shadowOf(MediaPlayerUtil.getInstance()).invokeCompletionListener();
        later();
        assertTrue(play.isSelected());
        // single mode: the playlist ends after its last lesson and the play button is let go
        Finger.tap(listen.findViewById(R.id.ib_listen_model));
        assertEquals(listen.getString(R.string.xylisten_str_listenever_mode_single),
                ((TextView) listen.findViewById(R.id.tv_listen_model)).getText().toString());
        shadowOf(MediaPlayerUtil.getInstance()).invokeCompletionListener();
        Wait.until("the playlist's end", () -> !play.isSelected());
    }

    @Test
    public void textbookDramaListsTheLessonsClipWhichIsDubbedMergedAndPublished() throws Exception {
        // the drama module's package as the grid unpacks it, opened by module id 52 for the first lesson (Part A)
        File modules = new File(app.getFilesDir(), "modules");
        new ZipFile("stubs/server/data/files/youxue/modules/52.zip").extractAll(modules.getPath());
        XymainlistModuleService.getInstance().iStorage().sharePreSave("CurrStairID", "8000101");
        XymainlistModuleService.getInstance().iStorage().sharePreSave("CurrSecondaryID", "80001011");
        XymainlistModuleInfo module = new XymainlistModuleInfo();
        module.setModuleID("52");
        module.setBookID("80001");
        module.setUnzipFileName(new File(modules, "52").getPath() + File.separator);
        XymainlistModuleInfoProcessor.moudleCase(app, module, "");
        Robolectric.buildActivity(XyFunnydubEnterActivity.class, started("the drama entry")).setup();
        XyFunnydubMainActivity clips = Robolectric.buildActivity(XyFunnydubMainActivity.class, started("the clips")).setup().get();
        ViewPager gallery = clips.findViewById(R.id.vp_videolist);
        Wait.until("the lesson's clip", () -> later() && gallery.getAdapter() != null && gallery.getAdapter().getCount() == 1);

        Finger.tap(gallery.getChildAt(0).findViewById(R.id.sdv_video_img));
        XyXyFunnydubVideoInfoActivity clip = Robolectric.buildActivity(XyXyFunnydubVideoInfoActivity.class, started("the clip")).setup().get();
        Wait.until("the clip's page", () -> later() && clip.findViewById(R.id.btn_start) != null);
        // turned sideways the clip plays full screen; back only turns it upright again
        Configuration sideways = new Configuration(clip.getResources().getConfiguration());
        sideways.orientation = Configuration.ORIENTATION_LANDSCAPE;
        clip.onConfigurationChanged(sideways);
        clip.onBackPressed();
        assertFalse(clip.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, clip.getRequestedOrientation());
        clip.onConfigurationChanged(new Configuration(clip.getResources().getConfiguration()));
        Finger.tap(clip.findViewById(R.id.btn_start));
        Intent dubbing = started("the dubbing");
        assertEquals(XyFunnydubDubProcessActivity.class.getName(), dubbing.getComponent().getClassName());
        assertEquals("5201", ((XyFunnydubVideoInfo) dubbing.getSerializableExtra("Bean")).getID());

        // both sentences are dubbed; the merge gives the clip's video with the mix, which is published (uploaded, then
        // the drama's InsertVideoInfo) and listed among the pupil's drama works
        Microphone.hearsAVoice();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        XyFunnydubDubProcessActivity dubScreen = Robolectric.buildActivity(XyFunnydubDubProcessActivity.class, dubbing).setup().get();
        TextView preview = FunnydubTest.dubBothSentences(dubScreen, R.id.egiv_record_gif);
        // the drama's 预览 and 剩余 have their words
        Screen.of(dubScreen).assertShows(preview, "预览");
        Screen.of(dubScreen).assertShows(dubScreen.findViewById(R.id.tv_remain_title), "剩余");
        Finger.tap(preview);
        Intent merged = started("the merged dub");
        assertEquals(XyFunnydubResultActivity.class.getName(), merged.getComponent().getClassName());
        FunnydubTest.assertMergedDub(((XyFunnydubVideoInfo) merged.getSerializableExtra("Bean")).getComposeVideo());
        ActivityController<XyFunnydubResultActivity> resultPage = Robolectric.buildActivity(XyFunnydubResultActivity.class, merged).setup();
        XyFunnydubResultActivity result = resultPage.get();
        Wait.until("the result page laid out", () -> later() && result.findViewById(R.id.btn_publish).getHeight() > 0);
        // the dub too plays full screen sideways, and back only turns it upright again
        result.onConfigurationChanged(sideways);
        result.onBackPressed();
        assertFalse(result.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, result.getRequestedOrientation());
        result.onConfigurationChanged(new Configuration(result.getResources().getConfiguration()));
        // 发布 and 保存 show their words, 保存's on its button
        Screen.of(result).assertReadable(result.findViewById(R.id.btn_publish), result.findViewById(R.id.tv_save));
        assertEquals("保存", ((TextView) result.findViewById(R.id.tv_save)).getText().toString());
        assertTrue(Screen.bounds(result.findViewById(R.id.ib_save)).contains(Screen.bounds(result.findViewById(R.id.tv_save))));
        Finger.tap(result.findViewById(R.id.btn_publish));
        assertEquals(XyXyFunnydubVideoInfoActivity.class.getName(), started("the published dub's clip").getComponent().getClassName());
        // once gone, the result page no longer answers the share dialog's dismiss broadcast
        resultPage.pause().stop().destroy();
        app.sendBroadcast(new Intent("com.zalrino.dismiss"));
        later();
        assertNull(shadowOf(app).getNextStartedActivity());
        Finger.tap(clips.findViewById(R.id.tv_my_record));
        XyFunnydubOwnDubActivity works = Robolectric.buildActivity(XyFunnydubOwnDubActivity.class, started("my works")).setup().get();
        RecyclerView published = works.findViewById(R.id.rv_content);
        Wait.until("the published dub", () -> later() && published.getAdapter() instanceof XyFunnydubPublishedAdapter
                && published.getChildCount() == 1);
        assertEquals("Hello!", ((TextView) published.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    /** A fetched module package that is corrupt, or gone by the time it is unpacked: the unzip reports its error. */
    @Test
    public void unzipOfACorruptOrMissingPackageReportsItsError() throws Exception {
        XymainlistModuleInfo module = new XymainlistModuleInfo();
        module.setModuleID("63");
        module.setModuleName("活动手册");
        module.setBookID("80001");
        XymainlistModuleInfoProcessor.processModuleDatas(module);
        File zip = new File(app.getCacheDir(), "63.zip");
        java.nio.file.Files.write(zip.toPath(), "not a zip".getBytes("UTF-8"));
        module.setZipPath(zip.getPath());
        for (String state : new String[] {"corrupt", "missing"}) {
            AtomicReference<String> error = new AtomicReference<>();
            new XymainlistUnZip(module).setCallback(new XymainlistUnZip.MainlistUnZipCallback() {
                @Override public void onError(String msg) {
                    error.set(msg);
                }

                @Override public void onNoSpace() {
                }

                @Override public void onMd5MatchFail() {
                }

                @Override public void onSuccess() {
                }
            }).start();
            Wait.until("the " + state + " package's error", () -> error.get() != null);
            assertEquals("解压出错", error.get());
            // the failed package is deleted, so the next one is missing
            assertFalse(zip.exists());
        }
    }

    /**
     * A course-bound module of book 80001 as the grid lists it, its served package unpacked where the grid's download
     * unpacks it (XymainlistUnZip: the module's storage, book, module id) and named by its top folder as the grid names it.
     */
    private static XymainlistModuleInfo unpacked(String moduleId, String name) throws Exception {
        XymainlistModuleInfo module = new XymainlistModuleInfo();
        module.setModuleID(moduleId);
        module.setModuleName(name);
        module.setBookID("80001");
        XymainlistModuleInfoProcessor.processModuleDatas(module);
        File folder = new File(XymainlistModuleService.getInstance().getModuleStorageById(module).getResourceDir(),
                "80001" + File.separator + moduleId);
        new ZipFile("stubs/server/data/files/youxue/modules/" + moduleId + ".zip").extractAll(folder.getPath());
        module.setUnzipFileName(new File(folder, moduleId).getPath() + File.separator);
        return module;
    }
}

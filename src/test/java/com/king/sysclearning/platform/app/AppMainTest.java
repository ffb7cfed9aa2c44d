package com.king.sysclearning.platform.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.cylafen.kinsun.net.core.AccessPermissionEntity;
import com.cylafen.kinsun.net.core.ModuleUseInfoEntity;
import com.cylafen.kinsun.net.core.ProtectEyeInfoEntity;
import com.cylafen.kinsun.ui.core.CylafenCoreProtectEyeService;
import com.cylafen.kinsun.ui.core.widget.CylafenCoreProtectEyeView;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleManager;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.google.gson.JsonElement;
import com.king.librarys.thirdlib.pushlib.PushGeTuiIntentService;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.logic.AppProtectEyeIProviderService;
import com.king.sysclearning.platform.app.logic.interceptor.SpeakEnterInterceptor;
import com.king.sysclearning.platform.app.ui.AppLoginPhoneActivity;
import com.king.sysclearning.platform.app.ui.main.AppMainActivity;
import com.king.sysclearning.platform.app.ui.main.AppMainDialogFragment;
import com.king.sysclearning.platform.course.CourseMainActivity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.course.logic.CourseModuleUtils;
import com.king.sysclearning.platform.person.PersonMainActivity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.ui.info.PersonInfoActivity;
import com.zalrino.synstudy.english.function.activitymessage.ActivitymessageH5Activity;
import com.zalrino.synstudy.english.function.activitymessage.ActivitymessageMainActivity;
import com.zalrino.synstudy.engtask.task.dohomework.DohomeworkMainActivity;
import com.zalrino.synstudy.english.function.pointread.PointreadEnterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import standin.server.StandInServer;
import testsupport.Finger;
import testsupport.Screen;
import testsupport.Session;
import testsupport.Wait;

/**
 * The home screen (AppMainActivity, /app/AppMainActivity), the route guards and the app's background services.
 * The app's module services keep the storage folders of the first start in the JVM, and the home popup shows only an
 * image downloaded to external storage: storage is mounted before that start, and the popup test runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the subject tiles are looked at
public class AppMainTest {

    @BeforeClass
    public static void mountedStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Before
    public void freshStart() {
        AppLoginTest.forgetLastClick();
        forget(CourseModuleUtils.class, "lastClickTime");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // What the app keeps in memory outlives a test; a new process starts with no book.
        CylafenCoreModuleManager.getModuleManager().regeditDigitalBook(null);
        CylafenCoreModuleManager.getModuleManager().regeditDigitalSubject(null);
        CylafenCoreModuleManager.getModuleManager().clearAppointBooks();
        for (String owner : new String[]{"", "20003_", "20004_"}) {
            for (String key : new String[]{"guide_book_service_info", "user_book_service_info",
                    "guide_subject_service_info", "guide_subject_book_service_info"}) {
                CourseModuleService.getInstance().iStorage().sharePreRemo(owner + key);
            }
        }
        // The subject tiles play Lottie animations for ever; frames come only when the clock is moved.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void resumeFrames() {
        ShadowChoreographer.setPaused(false);
    }

    /** Logs in through the login screen, whose frames (its layout, before the tap) come while the clock stands. */
    private static void loginAs(String account) {
        ShadowChoreographer.setPaused(false);
        Session.loginAs(account, "123456");
        ShadowChoreographer.setPaused(true);
    }

    /**
     * The launcher opens home for a pupil: the three subjects as animated tiles, the push id the push SDK handed over
     * goes to the server, and the unread activity shows as a badge and a popup whose tap opens the activity's page.
     */
    @Test
    public void appHomeShowsTheSubjectsAndTheActivityPopup() {
        Application app = RuntimeEnvironment.getApplication();
        loginAs("student01");
        AppModuleService.getInstance().iStorage().shareGlobalPreSave("Module_private_status", "TRUE");
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(AppLaunchActivity.class).setup();
        Intent next = AppStartTest.nextScreen(app);
        assertEquals(AppMainActivity.class.getName(), next.getComponent().getClassName());
        // The push SDK hands the device's client id to the app's intent service.
        Robolectric.buildService(PushGeTuiIntentService.class,
                new Intent().putExtra(PushGeTuiIntentService.EXTRA_CLIENT_ID, "cid-student01")).create().startCommand(0, 1);
        Wait.until("the push id", () -> "cid-student01".equals(((AppPlatformApplication) app).pushCid));

        AppMainActivity home = Robolectric.buildActivity(AppMainActivity.class, next).setup().get();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("英语", "语文", "数学"), subjectNames(list));
        // Each tile, scrolled into view, is drawn with its name under a tile of its own colour.
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int position : new int[]{1, 3, 5}) {
            View shown = tile(list, position);
            android.graphics.Bitmap picture = picture(home);
            TextView name = shown.findViewById(R.id.subject_name);
            assertTrue(name.getText() + " not drawn", darkPixels(picture, name) > 50);
            android.graphics.Rect square = new android.graphics.Rect();
            assertTrue(shown.findViewById(R.id.animation_view).getGlobalVisibleRect(square));
            colours.add(picture.getPixel(square.centerX(), square.centerY()));
        }
        assertEquals(3, colours.size());
        View english = tile(list, 1);
        assertEquals(View.VISIBLE, english.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.GONE, english.findViewById(R.id.subject).getVisibility());
        Wait.until("the push id at the server", () -> "cid-student01".equals(kept("appCids", "20001")));

        TextView badge = home.findViewById(R.id.tv_act_message);
        Wait.until("the activity badge", () -> "1".equals(badge.getText().toString()));
        // The top bar: the person-centre head, after-school, homework and activities (with its count), on screen.
        for (int id : new int[]{R.id.app_activity_main_head, R.id.rtl_after_achool, R.id.rtl_work, R.id.rtl_act}) {
            Finger.assertReachable(home.findViewById(id));
        }
        Screen.of(home).assertShows(badge, "1");
        Wait.until("the activity popup", () -> {
            Fragment popup = home.getSupportFragmentManager().findFragmentByTag("dialogFragment");
            return popup != null && popup.getView() != null;
        });
        Wait.until("the popup's exposure at the server", () -> StandInServer.kept("pushSeen").has("20001|7001"));
        View image = home.getSupportFragmentManager().findFragmentByTag("dialogFragment").getView().findViewById(R.id.iv);
        assertEquals(View.VISIBLE, image.getVisibility());
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(image);
        Intent page = started(ActivitymessageH5Activity.class);
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/files/html/activity.html"));
        Wait.until("the click at the server", () -> StandInServer.kept("pushRead").has("20001|7001"));

        // The badges open their lists and clear.
        Finger.tap(home.findViewById(R.id.rtl_act));
        assertEquals("1", started(ActivitymessageMainActivity.class).getStringExtra("type"));
        assertEquals(View.INVISIBLE, badge.getVisibility());
        TextView homework = home.findViewById(R.id.tv_work_message);
        Finger.tap(home.findViewById(R.id.rtl_work));
        started(DohomeworkMainActivity.class);
        assertEquals(View.INVISIBLE, homework.getVisibility());
        // The head opens the person centre.
        Finger.tap(home.findViewById(R.id.app_activity_main_head));
        started(PersonMainActivity.class);

        // Seen, the push no longer comes with the activities: a popup added then just closes.
        AppMainActivity again = openHome();
        Wait.until("the activities", () -> again.getAppMainActivEntity() != null);
        assertEquals(null, again.getAppMainActivEntity().getPushSet());
        again.getSupportFragmentManager().beginTransaction().add(AppMainDialogFragment.newInstance(), "dialogFragment").commitNow();
        Wait.until("the popup closed", () -> again.getSupportFragmentManager().findFragmentByTag("dialogFragment") == null);
    }

    /** A subject without a book opens the book choice for it; once a book is chosen the subject's main list opens. */
    @Test
    public void choosingASubjectAsksForItsBookThenOpensItsMainList() {
        Application app = RuntimeEnvironment.getApplication();
        loginAs("student02");
        AppMainActivity home = openHome();
        // student02 is in no class: no homework to do.
        Wait.until("the homework count", () -> home.findViewById(R.id.tv_work_message).getVisibility() == View.INVISIBLE);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        subjectNames(list);
        View english = tile(list, 1);
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(english.findViewById(R.id.animation_view));

        Intent choice = started(CourseMainActivity.class);
        assertEquals("3", choice.getStringExtra("mClassifyID"));
        chooseBook(Robolectric.buildActivity(CourseMainActivity.class, choice).setup().get(), 0);

        Postcard studentMain = ARouter.getInstance().build("/mainlist/MainlistEnglishStudentMain");
        LogisticsCenter.completion(studentMain);
        started(studentMain.getDestination());
        assertEquals("80001", CourseModuleService.getInstance().moduleService().iDigitalBooks().getDigitalBookID());
    }

    /**
     * A guest chooses a book on home, is asked to log in for the activities and logs in by phone code: the guest's
     * book becomes the user's, and is there again on the next start.
     */
    @Test
    public void guestsBookIsKeptWhenTheGuestLogsIn() {
        Application app = RuntimeEnvironment.getApplication();
        Session.startApp();
        PersonModuleService.getInstance().clearPersonInfo();
        AppMainActivity home = openHome();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        subjectNames(list);
        View english = tile(list, 1);
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(english.findViewById(R.id.animation_view));
        chooseBook(Robolectric.buildActivity(CourseMainActivity.class, started(CourseMainActivity.class)).setup().get(), 1);
        Wait.until("the guest's book", () -> CourseModuleService.getInstance().moduleService().iDigitalBooks() != null);

        shadowOf(app).clearNextStartedActivities();
        ShadowToast.reset();
        Finger.tap(home.findViewById(R.id.rtl_act));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Activity login = Robolectric.buildActivity(AppLoginPhoneActivity.class, started(AppLoginPhoneActivity.class)).setup().get();
        String code = AppLoginTest.textedCode(login, "13800000004");
        ((EditText) login.findViewById(R.id.et_verifyCode)).setText(code);
        AppLoginTest.forgetLastClick();
        Finger.tap(login.findViewById(R.id.btn_login));
        Wait.until("the login", login::isFinishing);
        assertEquals("20004", AppModuleService.getInstance().iUser().getUserID());

        // The next start reads the user's book from what was kept.
        CylafenCoreModuleManager.getModuleManager().regeditDigitalBook(null);
        CourseModuleService.getInstance().initModuleService();
        assertEquals("80002", CourseModuleService.getInstance().moduleService().iDigitalBooks().getDigitalBookID());
    }

    /**
     * Module entries are guarded: a guest is sent to log in, a user without a book to the book choice, and a user
     * without a role (a parent account) to the role choice before an assignment.
     */
    @Test
    public void moduleEntriesAskForLoginThenABookThenARole() {
        Application app = RuntimeEnvironment.getApplication();
        Session.startApp();
        PersonModuleService.getInstance().clearPersonInfo();
        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build("/bookread/BookReadMainActivity").navigation(app);
        started(AppLoginPhoneActivity.class);

        loginAs("parent01");
        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build("/bookread/BookReadMainActivity").navigation(app);
        started(CourseMainActivity.class);

        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build("/assignment/AssignmentEnterActivity").navigation(app);
        assertEquals(10081, started(PersonInfoActivity.class).getIntExtra("intType", 0));
    }

    /** With 背景音乐 switched on in the settings (PersonTest taps it), home plays the app's music asset. */
    @Test
    public void homePlaysTheBackgroundMusicWhenItIsOn() throws Exception {
        loginAs("student02");
        byte[] music = java.nio.file.Files.readAllBytes(new java.io.File("src/main/assets/app/soundEffect/bg.mp3").toPath());
        // A player handed an asset's descriptor: name its source by the bytes it reads.
        DataSource.setFileDescriptorTransform((fd, offset) -> {
            byte[] read = new byte[music.length];
            try {
                new java.io.FileInputStream(fd).getChannel().read(java.nio.ByteBuffer.wrap(read), offset);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return Arrays.equals(read, music) ? "bg.mp3" : fd + "@" + offset;
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        PersonModuleService.getInstance().iStorage().sharePreSave("isBgMusic", "true");
        try {
            AppMainActivity home = openHome();
            Field field = AppMainActivity.class.getDeclaredField("player");
            field.setAccessible(true);
            ShadowMediaPlayer player = shadowOf((android.media.MediaPlayer) field.get(home));
            Wait.until("the music playing", () -> player.getState() == ShadowMediaPlayer.State.STARTED);
            assertEquals(DataSource.toDataSource("bg.mp3"), player.getDataSource());
        } finally {
            PersonModuleService.getInstance().iStorage().sharePreSave("isBgMusic", "false");
            DataSource.reset();
        }
    }

    /** Time spent in a module is kept on the device until the server has taken it; behaviour records and error logs are sent at once. */
    @Test
    public void usageStatisticsAndLogsReachTheServer() {
        loginAs("student02");
        Activity current = AppModuleService.getInstance().moduleService().currentActivity();
        OwnStatistics.startOnceModuleStatistics(current, 1);
        OwnStatistics.onResume(current);
        // The service times with the wall clock and keeps whole seconds only.
        sleep(1100);
        OwnStatistics.onPause(current, "0", "71001", "101", "0");
        assertEquals(1, DatabaseUtil.getDataBase(current).boxFor(ModuleUseInfoEntity.class).count());
        // Still studying: the open session stays on the device.
        OwnStatistics.onResume(current);
        assertEquals(1, DatabaseUtil.getDataBase(current).boxFor(ModuleUseInfoEntity.class).count());

        OwnStatistics.resetStatisticsState();
        OwnStatistics.onResume(current);
        Wait.until("the upload", () -> DatabaseUtil.getDataBase(current).boxFor(ModuleUseInfoEntity.class).count() == 0);
        JsonElement record = StandInServer.kept("moduleTimes").getAsJsonArray("records").get(0);
        assertEquals("101", record.getAsJsonObject().get("moduleid").getAsString());
        assertEquals(1, record.getAsJsonObject().getAsJsonArray("timerecords").get(0).getAsJsonObject().get("seconds").getAsInt());

        OwnStatistics.moduleFunctionOperation(current, 3, 1);
        OwnStatistics.addLog(current, 2, "合成失败");
        Wait.until("the behaviour record", () -> StandInServer.kept("behaviors").has("records"));
        Wait.until("the log", () -> StandInServer.kept("logs").has("records"));
        assertEquals("20004", StandInServer.kept("logs").getAsJsonArray("records").get(0).getAsJsonObject().get("UserID").getAsString());
    }

    /**
     * The eye-protection service as the app binds it at start: the screen is tinted and a reminder comes after the
     * kept interval (else the first choice, 15 minutes), not before; the tint is taken off through the routed provider
     * /core/protect/eye when a screen is told the mask is off.
     */
    @Test
    public void eyeProtectionTintsTheScreenAndRemindsAfterTheInterval() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Application app = RuntimeEnvironment.getApplication();
            loginAs("student01");
            assertTrue(ARouter.getInstance().build("/core/protect/eye").navigation() instanceof AppProtectEyeIProviderService);
            ShadowSettings.setCanDrawOverlays(true);
            CylafenCoreProtectEyeService service = Robolectric.buildService(CylafenCoreProtectEyeService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, CylafenCoreProtectEyeService.class), service.onBind(new Intent()));
            // the service's timer subscribes on an io thread: subscribe at once here, so the clock starts now
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
            AppPlatformApplication.getInstance().bindProtectEyeService();
            AppMainActivity home = openHome();
            shadowOf(Looper.getMainLooper()).idle();
            RxJavaPlugins.setIoSchedulerHandler(null);
            assertEquals(1, eyeViews(app));

            // the interval the app reads at start: the kept one, else the first choice
            ProtectEyeInfoEntity kept = DatabaseUtil.getDataBase(app).boxFor(ProtectEyeInfoEntity.class).query().build().findFirst();
            int minutes = kept == null ? ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[0] : kept.getIntervalMinutes();
            Dialog before = ShadowDialog.getLatestDialog();
            clock.advanceTimeBy(minutes - 1, TimeUnit.MINUTES);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(ShadowDialog.getLatestDialog() == before);
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Dialog tips = ShadowDialog.getLatestDialog();
            assertTrue(tips != before && tips.isShowing());
            // the minutes stand in a sentence, each part of it drawn
            TextView number = tips.findViewById(R.id.tv_minutes);
            android.view.ViewGroup sentence = (android.view.ViewGroup) number.getParent();
            assertEquals("你已经连续学习" + minutes + "分钟了，休息一下眼睛吧！", ((TextView) sentence.getChildAt(0)).getText()
                    + number.getText().toString() + ((TextView) sentence.getChildAt(2)).getText());
            Wait.until("the reminder laid out", () -> number.getWidth() > 0);
            Screen.of(tips).assertReadable((TextView) sentence.getChildAt(0), number, (TextView) sentence.getChildAt(2));
            tips.dismiss();

            home.sendBroadcast(new Intent("com.cylafen.kinsun.ui.core.protect.eye.mask").putExtra("state", false));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(0, eyeViews(app));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * A guest who asks for a module's permission is sent to log in first; once the login returns to the screen, the
     * check runs for the logged-in user and answers per module (2: charged and not bought).
     */
    @Test
    public void guestPermissionCheckAsksForLoginThenChecks() {
        Application app = RuntimeEnvironment.getApplication();
        Session.startApp();
        PersonModuleService.getInstance().clearPersonInfo();
        openHome();
        String[] result = new String[1];
        AppModuleService.getInstance().iAppAction().checkModulePermission(null, answer -> result[0] = answer, "101");
        Activity login = Robolectric.buildActivity(AppLoginPhoneActivity.class, started(AppLoginPhoneActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_verifyCode)).setText(AppLoginTest.textedCode(login, "13800000001"));
        AppLoginTest.forgetLastClick();
        Finger.tap(login.findViewById(R.id.btn_login));
        Wait.until("the check after the login", () -> result[0] != null);
        assertEquals("20001", AppModuleService.getInstance().iUser().getUserID());
        assertEquals("[2]", result[0]);
    }

    /**
     * A grant kept for a book and module that has ended does not let the user in, nor does a module with no grant kept.
     * (No answer of the server is kept as a grant by the app; a running grant can't be had, so none is written here.)
     */
    @Test
    public void keptGrantThatEndedOrNoneKeepsTheUserOut() {
        loginAs("student02");
        AccessPermissionEntity ended = new AccessPermissionEntity("80001", "8");
        ended.EndDate = "2001-01-01 00:00:00";
        String[] saved = new String[1];
        AppModuleService.getInstance().iAppAction().saveUserPermissions("app", new ArrayList<>(Arrays.asList(ended)),
                new com.cylafen.kinsun.core.CylafenCoreOnAction() {
            @Override
            public void onResult(String result) {
                saved[0] = result;
            }

            @Override
            public void onFailed(String errorMsg) {
                saved[0] = errorMsg;
            }
        });
        assertEquals("{}", saved[0]);
        assertFalse(AppModuleService.getInstance().iAppAction().hasPermissionsAccess(new AccessPermissionEntity("80001", "8")));
        assertFalse(AppModuleService.getInstance().iAppAction().hasPermissionsAccess(new AccessPermissionEntity("80001", "9")));
    }

    /**
     * The point-reading entry needs no login, book or purchase: a guest reaches it. The Speak guard names no route, so
     * it lets every route through, even for a guest.
     */
    @Test
    public void pointReadingOpensForAGuestAndTheSpeakGuardLetsRoutesThrough() {
        Application app = RuntimeEnvironment.getApplication();
        Session.startApp();
        PersonModuleService.getInstance().clearPersonInfo();
        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build("/pointread/PointreadEnterActivity").navigation(app);
        started(PointreadEnterActivity.class);

        SpeakEnterInterceptor speak = new SpeakEnterInterceptor();
        speak.init(app);
        Postcard[] passed = new Postcard[1];
        Postcard entry = ARouter.getInstance().build("/bookread/BookReadMainActivity");
        speak.process(entry, new InterceptorCallback() {
            @Override
            public void onContinue(Postcard postcard) {
                passed[0] = postcard;
            }

            @Override
            public void onInterrupt(Throwable exception) {
            }
        });
        assertTrue(passed[0] == entry);
    }

    // ---- helpers ----

    /** The tint views on the screen's window. */
    private static int eyeViews(Application app) {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        int count = 0;
        for (View view : windows.getViews()) {
            if (view instanceof CylafenCoreProtectEyeView) {
                count++;
            }
        }
        return count;
    }


    /** Opens home by its route from the screen the app shows now. */
    private static AppMainActivity openHome() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build("/app/AppMainActivity").navigation(app);
        return Robolectric.buildActivity(AppMainActivity.class, started(AppMainActivity.class)).setup().get();
    }

    /** The names on the subject tiles (view type 1), once GetMarketClassifies has answered. */
    private static List<String> subjectNames(RecyclerView list) {
        Wait.until("the subjects", () -> list.getAdapter().getItemCount() > 1);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 1) {
                names.add(((TextView) tile(list, i).findViewById(R.id.subject_name)).getText().toString());
            }
        }
        return names;
    }

    /** The screen as drawn (native graphics). */
    private static android.graphics.Bitmap picture(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(picture));
        return picture;
    }

    /** How many pixels of the picture, where the view shows on screen, are dark. */
    private static int darkPixels(android.graphics.Bitmap picture, View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(seen) || !seen.intersect(0, 0, picture.getWidth(), picture.getHeight())) {
            return 0;
        }
        int dark = 0;
        for (int y = seen.top; y < seen.bottom; y++) {
            for (int x = seen.left; x < seen.right; x++) {
                int c = picture.getPixel(x, y);
                if (0.299 * android.graphics.Color.red(c) + 0.587 * android.graphics.Color.green(c)
                        + 0.114 * android.graphics.Color.blue(c) < 110) {
                    dark++;
                }
            }
        }
        return dark;
    }

    /** The tile at the position, scrolled into view. */
    private static View tile(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Wait.until("tile " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Picks the book in the given row of the book choice and waits for the page to close. */
    private static void chooseBook(CourseMainActivity choice, int row) {
        RecyclerView books = choice.findViewById(R.id.recyclerView);
        Wait.until("the version's books", () -> books.getAdapter() != null && books.getAdapter().getItemCount() == 2);
        books.scrollToPosition(row);
        Wait.until("the row laid out", () -> books.findViewHolderForAdapterPosition(row) != null);
        Finger.tap(books.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.course_main_activity_item_default));
        Wait.until("the book kept and the page closed", choice::isFinishing);
    }

    /** Waits for the app to start the given screen (routes run their interceptors off the main thread first). */
    private static Intent started(Class<?> type) {
        Intent[] found = new Intent[1];
        Wait.until(type.getSimpleName() + " started", () -> {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    private static String kept(String store, String key) {
        JsonElement value = StandInServer.kept(store).get(key);
        return value == null ? null : value.getAsString();
    }

    private static void forget(Class<?> owner, String field) {
        try {
            Field last = owner.getDeclaredField(field);
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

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
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.ui.AppAgreementActivity;
import com.king.sysclearning.platform.app.ui.AppLoginPhoneActivity;
import com.king.sysclearning.platform.app.ui.main.AppMainActivity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.ui.info.PersonInfoActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import testsupport.Finger;
import testsupport.Session;
import testsupport.StandIn;
import testsupport.Wait;

/** The app starts as Android starts it: its Application from the manifest, then the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the consent dialog is looked at
public class AppStartTest {

    @BeforeClass
    public static void server() {
        StandIn.ensureStarted();
    }

    @Before
    public void storagePermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppLoginTest.forgetLastClick();
    }

    @Test
    public void applicationStartsAndLauncherShowsItsScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppPlatformApplication);
        // ARouter found the generated route tables at init.
        Postcard postcard = ARouter.getInstance().build("/app/AppLaunchActivity");
        LogisticsCenter.completion(postcard);
        assertEquals(AppLaunchActivity.class, postcard.getDestination());

        ActivityController<AppLaunchActivity> controller = Robolectric.buildActivity(AppLaunchActivity.class).setup();
        Activity activity = controller.get();
        assertNotNull(activity.findViewById(android.R.id.content));
        assertTrue(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    /** First start: privacy consent in two steps, then the update check and engine config, then a guest goes to phone login. */
    @Test
    public void firstLaunchAsksConsentThenLoadsEngineConfigAndOpensPhoneLogin() {
        Application app = RuntimeEnvironment.getApplication();
        asFirstStartAsGuest();
        Robolectric.buildActivity(AppLaunchActivity.class).setup();
        consent();

        Intent next = nextScreen(app);
        assertEquals(AppLoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TRUE", AppModuleService.getInstance().iStorage().shareGlobalPreGet("Module_private_status"));
        // GetPCEgine's answer reached the speech engine choice: module 67 scores with engine 2.
        Wait.until("the engine config", () -> EvalControl.getInstance().getModelEvalConfig(67) != null);
        assertEquals(2, EvalControl.getInstance().getModelEvalConfig(67).getEngineType());
    }

    /** The consent dialog's agreement link opens the user agreement and leaves the dialog open for the answer. */
    @Test
    public void consentDialogOpensTheUserAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        asFirstStartAsGuest();
        Robolectric.buildActivity(AppLaunchActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(consent.findViewById(R.id.tvAgreeMent));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AppAgreementActivity.class.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(AppAgreementActivity.class, intent).setup().get();
        assertEquals("https://h5.example/vip/index.html#/germu-agreement", ((WebView) page.findViewById(R.id.wv_content)).getUrl());
        assertTrue(consent.isShowing());
    }

    /**
     * The consent dialog shows one step at a time on a light ground: first the consent words, its links and 不同意 /
     * 同意 (no 我知道了), then, after 同意, the second step with only 我知道了.
     */
    @Test
    public void consentDialogShowsOneStepAtATimeReadably() {
        asFirstStartAsGuest();
        Robolectric.buildActivity(AppLaunchActivity.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.tvCancle, R.id.tvSure, R.id.tvAgreeMent, R.id.tvPrivate}) {
            assertTrue(consent.getContext().getResources().getResourceEntryName(id), shown(consent, id));
        }
        assertFalse(shown(consent, R.id.tvPrivateSure));
        TextView words = (TextView) ((android.view.ViewGroup) consent.findViewById(R.id.privateLayout)).getChildAt(0);
        assertTrue(words.getText().toString(), words.getText().toString().contains("《用户协议》和《隐私政策》"));
        readable(consent, words);

        Finger.tap(consent.findViewById(R.id.tvSure));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(consent.isShowing());
        assertTrue(shown(consent, R.id.tvPrivateSure));
        assertFalse(shown(consent, R.id.tvSure));
        assertFalse(shown(consent, R.id.tvCancle));
        readable(consent, (TextView) ((android.view.ViewGroup) consent.findViewById(R.id.privateInfoLayout)).getChildAt(0));
    }

    private static boolean shown(Dialog dialog, int id) {
        android.view.View view = dialog.findViewById(id);
        return view != null && view.isShown();
    }

    /** The dialog drawn: a light ground, and the words drawn dark on it. */
    private static void readable(Dialog dialog, TextView words) {
        android.view.View decor = dialog.getWindow().getDecorView();
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(picture));
        int[] at = new int[2];
        words.getLocationInWindow(at);
        assertTrue("ground not light", luminance(picture.getPixel(decor.getWidth() / 2, 2)) > 200);
        int dark = 0;
        for (int y = at[1]; y < at[1] + words.getHeight(); y++) {
            for (int x = at[0]; x < at[0] + words.getWidth(); x++) {
                if (luminance(picture.getPixel(x, y)) < 110) {
                    dark++;
                }
            }
        }
        assertTrue("words not drawn dark: " + dark, dark > 500);
    }

    private static double luminance(int color) {
        return 0.299 * android.graphics.Color.red(color) + 0.587 * android.graphics.Color.green(color)
                + 0.114 * android.graphics.Color.blue(color);
    }

    /** An older install is offered the new version; updating downloads the installer, checks its MD5 and asks to install it. */
    @Test
    public void anOlderInstallDownloadsTheOfferedUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        asFirstStartAsGuest();
        AppModuleService.getInstance().iStorage().shareGlobalPreSave("Module_private_status", "TRUE");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.0";
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Session.startApp();
        Wait.until("the update offer", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_now) != null;
        });
        Dialog offer = ShadowDialog.getLatestDialog();
        String detail = ((TextView) offer.findViewById(R.id.tv_update_detail)).getText().toString();
        assertTrue(detail, detail.startsWith("最新版本：1.0.1"));
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(offer.findViewById(R.id.btn_update_now));
        Wait.until("the request to install", () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(next.getAction());
        });
    }

    /** A later start routes by role: a pupil to the home screen, a user without a role to role choice, an English teacher to the teacher's main list. */
    @Test
    public void launchRoutesALoggedInUserByRole() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(AppMainActivity.class.getName(), relaunchAs("student01", app).getComponent().getClassName());

        Intent unknownRole = relaunchAs("parent01", app);
        assertEquals(PersonInfoActivity.class.getName(), unknownRole.getComponent().getClassName());
        assertEquals(10081, unknownRole.getIntExtra("intType", 0));

        Postcard teacherMain = ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain");
        LogisticsCenter.completion(teacherMain);
        assertEquals(teacherMain.getDestination().getName(), relaunchAs("teacher01", app).getComponent().getClassName());
    }

    /** Agrees to the launcher's consent dialog in its two steps, as a user taps them. */
    static void consent() {
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvSure));
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPrivateSure));
    }

    /** No consent given yet and nobody logged in (what the app keeps in memory outlives a test). */
    static void asFirstStartAsGuest() {
        StandIn.ensureStarted();
        AppModuleService.getInstance().iStorage().shareGlobalPreSave("Module_private_status", "");
        PersonModuleService.getInstance().clearPersonInfo();
    }

    private static Intent relaunchAs(String account, Application app) {
        AppLoginTest.forgetLastClick();
        Session.loginAs(account, "123456");
        AppModuleService.getInstance().iStorage().shareGlobalPreSave("Module_private_status", "TRUE");
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(AppLaunchActivity.class).setup();
        return nextScreen(app);
    }

    /** Runs the looper, moving the clock on (the launcher stays at least two seconds), until a screen is started. */
    static Intent nextScreen(Application app) {
        Wait.until("the launcher's next screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        return shadowOf(app).getNextStartedActivity();
    }
}

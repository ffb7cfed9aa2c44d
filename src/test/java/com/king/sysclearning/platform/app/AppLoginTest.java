/*
 * Robolectric tests drive the app's login screens against the StandInServer: account and password
 * login, phone-code login from the launcher, WeChat and QQ sign-in, binding a third-party account
 * to a phone, and the login page's agreement links. Each test builds real activities, types into
 * their fields, taps through Finger and polls with Wait until a toast, a started activity or the
 * server's kept code shows the outcome. The login state lives in app singletons such as
 * AppModuleService and PersonModuleService, so tests clear or set it themselves. The login
 * button's last-tap time is a static field, so it is reset before every test. textedCode is also
 * called from AppMainTest to fetch an SMS code for a phone.
 */
package com.king.sysclearning.platform.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.app.entity.AppThirdPartyEntity;
import com.king.sysclearning.platform.app.logic.AppLoginAutoService;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.app.ui.AppAgreementActivity;
import com.king.sysclearning.platform.app.ui.AppLoginPhoneActivity;
import com.king.sysclearning.platform.app.ui.AppLoginUserNameActivity;
import com.king.sysclearning.platform.app.ui.main.AppBindingActivity;
import com.king.sysclearning.platform.app.ui.main.AppMainActivity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.server.StandInServer;
import testsupport.Finger;
import testsupport.Screen;
import testsupport.Session;
import testsupport.Wait;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLoginTest {

    /** The login button ignores a second tap within a second; the clock starts anew in each test, the app's memory of the last tap does not. */
    static void forgetLastClick() {
        try {
            // The field is static, so it is read and written with a null target; if AppModuleUtils
            // renames it, getDeclaredField throws and the test fails with IllegalStateException.
            Field last = AppModuleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // Half of Long.MIN_VALUE keeps a difference such as now minus lastClickTime from
            // overflowing. With a clock near 1.7e12 ms the gap is about 4.6e18, still under
            // Long.MAX_VALUE, so the last tap looks long past. Long.MIN_VALUE itself would wrap
            // the gap to a negative number.
            last.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs before every test, so a tap left over from an earlier test cannot swallow this test's
     * first tap on the login button.
     */
    @Before
    public void freshTap() {
        forgetLastClick();
    }

    @Test
    public void accountLoginKeepsTheSeededUser() throws Exception {
        // The screens' page statistics look their service up once, at the first screen: let this run's screens do it.
        Field statistics = com.cylafen.kinsun.ui.core.support.CylafenCoreStatisticsSupportImpl.class.getDeclaredField("statisticsSupport");
        statistics.setAccessible(true);
        // Clearing the cached service makes the first screen of this run look it up again through
        // ARouter, which the toast assertion below then checks.
        statistics.set(null, null);
        PersonUserEntity user = Session.loginAs("student01", "123456");
        assertEquals("26", user.getUserType());
        // ARouter (in debug mode) finds the statistics service: no "no route" toast
        assertTrue(!ShadowToast.showedToast("There's no route matched!\n Path = [/core/statistics]\n Group = [core]"));
    }

    @Test
    public void wrongPasswordShowsTheServersRefusal() {
        Session.startApp();
        // Clearing the person info starts the test as a guest, so no login from an earlier test
        // decides the outcome.
        PersonModuleService.getInstance().clearPersonInfo();
        Activity login = Robolectric.buildActivity(AppLoginUserNameActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("student01");
        ((EditText) login.findViewById(R.id.et_psw)).setText("654321");
        Finger.tap(login.findViewById(R.id.btn_login));
        // The toast text is the server's refusal for the wrong password; polling is needed because
        // the answer arrives after the tap returns.
        Wait.until("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An empty user id shows that the refused login stored no user.
        assertTrue(TextUtils.isEmpty(AppModuleService.getInstance().iUser().getUserID()));
    }

    @Test
    public void phoneLoginWithTheTextedCodeOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        // The page is reached the way a guest reaches it at first start, so the intent's extras
        // are those the launcher sets.
        Activity login = phoneLoginFromLauncher(app);
        // The page's fields say what goes in them and its buttons what they do, one under the other.
        assertEquals("请输入手机号", ((EditText) login.findViewById(R.id.et_username)).getHint().toString());
        assertEquals("请输入验证码", ((EditText) login.findViewById(R.id.et_verifyCode)).getHint().toString());
        assertEquals("请输入密码", ((EditText) login.findViewById(R.id.etPWD)).getHint().toString());
        // The code comes from 获取验证码: no 验证码 button nor empty field that the page never uses stands in between.
        assertTrue(!login.findViewById(R.id.btn_code).isShown() && !login.findViewById(R.id.et_psw).isShown());
        // Every field, the code button, the login button and the two links below must be readable
        // on the drawn screen.
        Screen.of(login).assertReadable(login.findViewById(R.id.et_username), login.findViewById(R.id.et_verifyCode), login.findViewById(R.id.tv_timer),
                login.findViewById(R.id.etPWD), login.findViewById(R.id.btn_login),
                login.findViewById(R.id.tv_getBack_psw), login.findViewById(R.id.jumpToMain));
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.tv_timer)).getText().toString());
        assertEquals("登录", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        // Typing the phone and tapping 获取验证码 makes the server text a fresh code, which is then
        // typed in as is.
        String code = textedCode(login, "13800000001");
        ((EditText) login.findViewById(R.id.et_verifyCode)).setText(code);
        // Emptying the started-activity queue means the peek at the wait only sees what the login
        // tap starts.
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(login.findViewById(R.id.btn_login));

        Wait.until("the home screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(AppMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The phone 13800000001 logs in as user 20001, and the phone number becomes the account.
        assertEquals("20001", AppModuleService.getInstance().iUser().getUserID());
        assertEquals("13800000001", AppModuleService.getInstance().iUser().getAccount());
    }

    /** A code that is not the one texted is refused by the server; nobody is logged in. */
    @Test
    public void phoneLoginWithAWrongCodeShowsTheRefusal() {
        Application app = RuntimeEnvironment.getApplication();
        Activity login = phoneLoginFromLauncher(app);
        String code = textedCode(login, "13800000001");
        ((EditText) login.findViewById(R.id.et_verifyCode)).setText(code.equals("000000") ? "111111" : "000000");
        // The code request just made may have set the shared last-tap time, so it is reset to let
        // the login tap through.
        forgetLastClick();
        Finger.tap(login.findViewById(R.id.btn_login));
        Wait.until("the refusal", () -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TextUtils.isEmpty(AppModuleService.getInstance().iUser().getUserID()));
        // A refused login keeps the page open for another try.
        assertTrue(!login.isFinishing());
    }

    /** WeChat and QQ sign-in need their client apps, which are not here: the SDK reports an error and the page says so. */
    @Test
    public void weChatAndQqSignInWithoutTheirAppsShowTheFailure() {
        Session.startApp();
        PersonModuleService.getInstance().clearPersonInfo();
        Activity login = Robolectric.buildActivity(AppLoginPhoneActivity.class).setup().get();
        Finger.tap(login.findViewById(R.id.prl_wechat));
        Wait.until("WeChat's failure", () -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        // Both sign-ins show the same 授权失败 text, so the toast record is cleared; otherwise the QQ
        // wait would pass on WeChat's toast.
        ShadowToast.reset();
        Finger.tap(login.findViewById(R.id.prl_qq));
        Wait.until("QQ's failure", () -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TextUtils.isEmpty(AppModuleService.getInstance().iUser().getUserID()));
    }

    /** A WeChat account the server does not know is bound to a phone on the binding page; afterwards it logs in by itself. */
    @Test
    public void bindingAWeChatAccountToAPhoneLetsItLogIn() {
        Application app = RuntimeEnvironment.getApplication();
        Session.startApp();
        AppThirdPartyEntity third = new AppThirdPartyEntity();
        // The open id and type "4" must match those passed to initThirdPartyLoginParameters below
        // for the bound account to be found.
        third.setOpenId("wx-open-20001");
        third.setQqWechat("4");
        third.setNickname("小明");
        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build("/main/AppBindingActivity")
                .withString("appThirdPartyJson", new Gson().toJson(third)).navigation(app);
        // Routing may start the page after navigation returns, so the test polls for the started
        // intent.
        Wait.until("the binding page", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The page is built from the captured intent, so it receives the third-party JSON extra.
        Activity binding = Robolectric.buildActivity(AppBindingActivity.class, intent).setup().get();
        String code = textedCode(binding, "13800000001");
        ((EditText) binding.findViewById(R.id.et_psw)).setText(code);
        Finger.tap(binding.findViewById(R.id.btn_login));
        // The binding page closes itself once the server has bound the account and logged the user
        // in as 20001.
        Wait.until("the binding", binding::isFinishing);
        assertEquals("20001", AppModuleService.getInstance().iUser().getUserID());

        // What the SDK's sign-in callback does with the account: CheckQQWeChatHasLogin now knows it.
        Activity login = Robolectric.buildActivity(AppLoginPhoneActivity.class).setup().get();
        // A one-element array lets the anonymous listener hand its result back, since the inner
        // class can only capture effectively final locals.
        String[] result = new String[1];
        new AppLoginAutoService(login).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String tag, String message) {
                result[0] = "ok";
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String tag, String message) {
                // The failure message is stored instead of "ok", so a refusal shows up in the
                // assertEquals below.
                result[0] = message;
            }
        }).initThirdPartyLoginParameters("4", "wx-open-20001", "", "小明", null);
        Wait.until("the WeChat login", () -> result[0] != null);
        assertEquals("ok", result[0]);
        // After the third-party login the account is student01, the account seeded for user 20001.
        assertEquals("student01", AppModuleService.getInstance().iUser().getAccount());
    }

    /** The login page's agreement line and its links, and the WeChat, QQ and account buttons with their words, are there to see and tap. */
    @Test
    public void loginPageOpensThePrivacyPolicy() {
        Application app = RuntimeEnvironment.getApplication();
        Session.startApp();
        Activity login = Robolectric.buildActivity(AppLoginPhoneActivity.class).setup().get();
        // Idling the main looper runs posted work so the texts and layout are in place before they
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("登录即表示同意", ((TextView) login.findViewById(R.id.tv_use_agreement)).getText().toString());
        assertEquals("《用户协议》", ((TextView) login.findViewById(R.id.tvAgreeMent)).getText().toString());
        assertEquals("《隐私政策》", ((TextView) login.findViewById(R.id.tvPrivate)).getText().toString());
        for (int id : new int[]{R.id.tv_use_agreement, R.id.tvAgreeMent, R.id.tvPrivate, R.id.prl_wechat, R.id.prl_qq, R.id.prl_account}) {
            android.view.View view = login.findViewById(id);
            // A view counts as seen only when it is shown and part of it lies inside the window;
            // the failure names it by its resource entry name.
            assertTrue(login.getResources().getResourceEntryName(id) + " out of sight",
                    view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        for (int id : new int[]{R.id.iv_wechat, R.id.iv_qq, R.id.iv_account}) {
            android.widget.ImageView image = login.findViewById(id);
            // Each icon must have a picture and a measured, non-zero size.
            assertTrue(login.getResources().getResourceEntryName(id) + " has no picture",
                    image.getDrawable() != null && image.getWidth() > 0 && image.getHeight() > 0);
        }
        Screen.of(login).assertReadable(login.findViewById(R.id.tv_wechat), login.findViewById(R.id.tv_qq),
                login.findViewById(R.id.tv_account));
        assertEquals("微信", ((TextView) login.findViewById(R.id.tv_wechat)).getText().toString());
        assertEquals("QQ", ((TextView) login.findViewById(R.id.tv_qq)).getText().toString());
        assertEquals("账号", ((TextView) login.findViewById(R.id.tv_account)).getText().toString());
        shadowOf(app).clearNextStartedActivities();
        Finger.tap(login.findViewById(R.id.tvPrivate));
        // Tapping 《隐私政策》 starts the agreement page, whose WebView must load the privacy policy
        // address.
        Intent intent = shadowOf(login).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(AppAgreementActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.wv_content);
        assertEquals("https://h5.example/vip/index.html#/germu-privacy", web.getUrl());
    }

    /** A guest's start: consent given, the launcher opens phone login and closes. */
    private static Activity phoneLoginFromLauncher(Application app) {
        // With storage already granted, the launcher needs no permission step before consent.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The sequence is first start as a guest, launch, consent, then the next screen; each step
        // depends on the one before.
        AppStartTest.asFirstStartAsGuest();
        Robolectric.buildActivity(AppLaunchActivity.class).setup();
        AppStartTest.consent();
        Intent next = AppStartTest.nextScreen(app);
        assertEquals(AppLoginPhoneActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AppLoginPhoneActivity.class, next).setup().get();
    }

    /** Types the phone, asks for a code and reads the code the stand-in server texted. */
    static String textedCode(Activity page, String phone) {
        // The code held before the request is remembered so the wait below ends only when a new
        // code has been texted, not on one left from an earlier request.
        String before = StandInServer.smsCode(phone);
        ((EditText) page.findViewById(R.id.et_username)).setText(phone);
        // The code button is tapped only after it has been laid out with a height.
        Wait.until("the page laid out", () -> page.findViewById(R.id.tv_timer).getHeight() > 0);
        Finger.tap(page.findViewById(R.id.tv_timer));
        Wait.until("the texted code", () -> StandInServer.smsCode(phone) != null && !StandInServer.smsCode(phone).equals(before));
        return StandInServer.smsCode(phone);
    }
}

package com.king.sysclearning.paypkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;
import com.king.sysclearning.paypkg.oldpay.H5ActFragement;
import com.king.sysclearning.paypkg.oldpay.H5ActWebActivity;
import com.king.sysclearning.paypkg.oldpay.OldpayMainActivity;
import com.king.sysclearning.paypkg.oldpay.juniorUI.OldpayJuniorPayActivity;
import com.king.sysclearning.platform.course.entity.CourseEntity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonActionService;
import com.king.sysclearning.platform.person.ui.info.PersonInfoActivity;
import com.zalrino.english.tempay.pay.PayNoticeActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rj.syslearning.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import testsupport.Finger;
import testsupport.Session;
import testsupport.Wait;

/**
 * Pay and activation: a locked module opens the pay page from the main list's pay route; the purchase
 * stays unpaid against the stand-ins unless the test itself marks the package bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private PersonUserEntity user;
    private final AtomicReference<String> result = new AtomicReference<>();

    @Before
    public void loginAndChooseBook() {
        user = Session.loginAs("student01", "123456");
        CourseEntity book = new Gson().fromJson("{\"MarketBookID\":\"80001\",\"MarketClassifyId\":\"11\","
                + "\"MarketClassifyName\":\"人教PEP版\",\"MarketBookName\":\"英语三年级上册\",\"AppID\":\"YOUR_APP_ID\"}",
                CourseEntity.class);
        CourseModuleService.getInstance().updateUserCourseInfo(book, null);
        MainlistModuleService.getInstance().initModuleServiceRelateBook();
    }

    /**
     * Each test's pay screens stay registered on the app's EventBus (the sandbox keeps it between tests), where
     * they would take the next test's WeChat answers: a fresh bus for each test.
     */
    @After
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The main list's pay route for the locked dubbing module ("103", model 13) opens the pay page. */
    private OldpayMainActivity openPayPage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        MainlistModuleService.getInstance().aRoutePay(result::set, "103", "趣配音", "13");
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor("the pay route starts a screen", () -> {
            next.set(shadowOf(app).getNextStartedActivity());
            return next.get() != null;
        });
        Intent started = next.get();
        assertEquals(OldpayMainActivity.class.getName(), String.valueOf(started.getComponent()).replaceAll(".*/|}", ""));
        OldpayMainActivity pay = Robolectric.buildActivity(OldpayMainActivity.class, started).setup().get();
        waitFor("packages listed", () -> textShown(pay, "三年级全年同步学"));
        return pay;
    }

    @Test
    public void weChatPaymentStaysUnpaidUntilTheTestMarksThePackageBought() throws Exception {
        installWeChat();
        OldpayMainActivity pay = openPayPage();
        // The free package (price 0) is not offered; the dearest is chosen first; the cheaper one covers module 103.
        assertTrue(!textShown(pay, "免费体验"));
        clickText(pay, "三年级上册同步学");
        tap(pay.findViewById(com.cylafen.temppay.R.id.tv_to_account));
        waitFor("payment methods", () -> dialogText("微信支付") != null);
        clickText(dialogText("微信支付"));
        waitFor("WeChat asked to pay the new order", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && "com.tencent.mm".equals(next.getComponent().getPackageName());
        });

        // WeChat answers "paid" through the app's WXPayEntryActivity; the server still says unpaid.
        answerFromWeChat(0);
        waitFor("confirmation failed", () -> dialogText("确认支付结果失败，保证网络通畅后重试") != null);
        assertEquals(null, result.get());

        // Only now does the purchase count: the next confirmation succeeds and the page reports the module open.
        StandInServer.setPaid(user.getUserID(), "501", true);
        try {
            clickText(dialogText("=确认"));
            waitFor("payment confirmed", () -> dialogText("恭喜你已完成支付！") != null);
            clickText(dialogText("=确认"));
            waitFor("result handed back", () -> result.get() != null);
            assertEquals("true", result.get());
        } finally {
            StandInServer.setPaid(user.getUserID(), "501", false);
        }
        // The person centre's orders page names the new order by its package.
        Activity orders = Robolectric.buildActivity(PersonInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PersonInfoActivity.class).putExtra("intType", PersonInfoActivity.PERSONAL_ORDER)).setup().get();
        waitFor("the order named by its package", () -> textShown(orders, "=三年级上册同步学"));
    }

    @Test
    public void alipayComesBackCancelled() {
        OldpayMainActivity pay = openPayPage();
        tap(pay.findViewById(com.cylafen.temppay.R.id.tv_to_account));
        waitFor("payment methods", () -> dialogText("支付宝支付") != null);
        clickText(dialogText("支付宝支付"));
        waitFor("cancel reported", () -> dialogText("用户取消购买") != null);
    }

    @Test
    public void activationCodeIsRefusedAndTheRefusalShown() {
        OldpayMainActivity pay = openPayPage();
        View pack = find(pay.getWindow().getDecorView(), "三年级全年同步学");
        View row = pack;
        while (row.findViewById(com.cylafen.temppay.R.id.prl_yxcontent) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(com.cylafen.temppay.R.id.prl_yxcontent));
        waitFor("activation dialog", () -> activationField() != null);
        android.widget.EditText code = activationField();
        for (char typed : "ABC123XYZ".toCharArray()) {
            code.append(String.valueOf(typed));
        }
        assertEquals("ABC-123-XYZ", code.getText().toString());
        tap(code.getRootView().findViewById(com.cylafen.temppay.R.id.btn_sure));
        waitFor("refusal shown", () -> dialogText("激活码无效") != null);
    }

    /** The open book is not in the course list (another edition): a package's activation link does nothing. */
    @Test
    public void activationWithTheOpenBookOutsideTheCourseListDoesNothing() {
        CourseEntity book = new Gson().fromJson("{\"MarketBookID\":\"80002\",\"MarketClassifyId\":\"19\","
                + "\"MarketClassifyName\":\"外研版\",\"MarketBookName\":\"英语三年级下册\",\"AppID\":\"YOUR_APP_ID\"}",
                CourseEntity.class);
        CourseModuleService.getInstance().updateUserCourseInfo(book, null);
        MainlistModuleService.getInstance().initModuleServiceRelateBook();
        OldpayMainActivity pay = openPayPage();
        View row = find(pay.getWindow().getDecorView(), "三年级全年同步学");
        while (row.findViewById(com.cylafen.temppay.R.id.prl_yxcontent) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(com.cylafen.temppay.R.id.prl_yxcontent));
        assertNull(activationField());
        assertFalse(pay.isFinishing());
    }

    /** A package that is activated after payment stays locked when activation refuses, though it is paid. */
    @Test
    public void aPaidPackageThatMustBeActivatedIsNotReportedOpenWhenActivationRefuses() throws Exception {
        installWeChat();
        OldpayMainActivity pay = openPayPage();
        // the dearest package, chosen first, is the whole year's: it is activated on the book after payment
        StandInServer.setPaid(user.getUserID(), "502", true);
        try {
            tap(pay.findViewById(com.cylafen.temppay.R.id.tv_to_account));
            waitFor("payment methods", () -> dialogText("微信支付") != null);
            clickText(dialogText("微信支付"));
            waitFor("WeChat asked to pay the new order", () -> {
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next != null && next.getComponent() != null
                        && "com.tencent.mm".equals(next.getComponent().getPackageName());
            });
            answerFromWeChat(0);
            waitFor("payment confirmed", () -> dialogText("恭喜你已完成支付！") != null);
            clickText(dialogText("=确认"));
            waitFor("activation refused", () -> dialogText("激活失败") != null);
            assertNull(result.get());
        } finally {
            StandInServer.setPaid(user.getUserID(), "502", false);
        }
    }

    /** The pay page's purchase-notes row opens the notes page on the H5 host. */
    @Test
    public void purchaseNotesOpenFromThePayPage() {
        OldpayMainActivity pay = openPayPage();
        tap(pay.findViewById(com.cylafen.temppay.R.id.prl_pay_notice));
        PayNoticeActivity notes = startedScreen(PayNoticeActivity.class);
        String loaded = shadowOf((android.webkit.WebView) notes.getWebView().getView()).getLastLoadedUrl();
        assertEquals(h5() + "/xc/purchasenotes.html", loaded);
    }

    /** The junior membership page (its route) lists the module's priced packages; the one a finger chooses is paid for. */
    @Test
    public void juniorMembershipPageListsThePackagesAndOpensThePaymentDialog() {
        ARouter.getInstance().build("/oldpay/OldpayJuniorPayActivity").withString("moduleID", "103")
                .withString("modelID", "13").navigation(MainlistModuleService.getInstance().moduleService().currentActivity());
        OldpayJuniorPayActivity junior = startedScreen(OldpayJuniorPayActivity.class);
        android.support.v7.widget.RecyclerView goods = junior.findViewById(com.king.sysclearning.paypkg.R.id.rcv_goodlist);
        waitFor("the packages", () -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 2);
        TextView total = junior.findViewById(com.king.sysclearning.paypkg.R.id.tv_total_money);
        assertEquals("¥ 68.0", total.getText().toString());
        waitFor("the packages' rows", () -> goods.findViewHolderForAdapterPosition(1) != null);
        tap(goods.findViewHolderForAdapterPosition(1).itemView.findViewById(com.king.sysclearning.paypkg.R.id.rl_item_goodlist));
        assertEquals("¥ 118.0", total.getText().toString());

        // the agreement unticked blocks settling; its notes open on the H5 host
        View settle = junior.findViewById(com.king.sysclearning.paypkg.R.id.tv_settle_account);
        tap(junior.findViewById(com.king.sysclearning.paypkg.R.id.iv_agreetment));
        assertFalse(settle.isEnabled());
        tap(junior.findViewById(com.king.sysclearning.paypkg.R.id.iv_agreetment));
        assertTrue(settle.isEnabled());
        tap(junior.findViewById(com.king.sysclearning.paypkg.R.id.tv_agreement));
        PayNoticeActivity notes = startedScreen(PayNoticeActivity.class);
        assertEquals(h5() + "/pay789/purchasenotes.html",
                shadowOf((android.webkit.WebView) notes.getWebView().getView()).getLastLoadedUrl());

        tap(settle);
        waitFor("the payment dialog", () -> dialogText("三年级全年同步学") != null && dialogText("¥118.0") != null
                && dialogText("支付宝支付") != null);
    }

    /**
     * The VIP page (the person centre's route) is the H5 host's page, whose membership package's button asks to buy
     * through the bridge's buyMeal: the payment dialog opens for that package; cancelling asks whether to pay after
     * all, and paying opens it again.
     */
    @Test
    public void vipPageBuyMealOpensThePaymentDialogAndCancelAsksAgain() throws Exception {
        PersonActionService.gotoPersonExtraUserWx("4");
        H5ActWebActivity vip = startedScreen(H5ActWebActivity.class);
        H5ActFragement page = null;
        for (Fragment fragment : vip.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof H5ActFragement) {
                page = (H5ActFragement) fragment;
            }
        }
        assertNotNull(page);
        String loaded = shadowOf((android.webkit.WebView) page.webView.getView()).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(h5() + "/vip/index.html#/myvip/" + user.getUserID() + "/"));

        // The page as the H5 host serves it. Its buyMeal button calls the bridge as the page's script (page.js) does:
        // the bridge script the app adds to the page sends the handler's name and the button's data as a wvjbscheme:
        // address, which the app's bridge takes in shouldOverrideUrlLoading.
        String html;
        try (java.io.InputStream in = new java.net.URL(loaded.substring(0, loaded.indexOf('#'))).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("<title>会员</title>"));
        java.util.regex.Matcher button = java.util.regex.Pattern.compile("data-handler=\"buyMeal\" data-data='([^']*)'").matcher(html);
        assertTrue(html, button.find());
        com.google.gson.JsonObject call = new com.google.gson.JsonObject();
        call.addProperty("handlerName", "buyMeal");
        call.addProperty("data", button.group(1).replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&"));
        call.addProperty("callbackId", "js_cb_1");
        WVJBWebViewClient bridge = page.jsBridge();
        assertTrue(bridge.shouldOverrideUrlLoading(page.webView, "wvjbscheme://__WVJB_QUEUE_MESSAGE__/" + android.net.Uri.encode(call.toString())));
        waitFor("the payment dialog", () -> dialogText("年度会员") != null && dialogText("¥30.0") != null
                && dialogText("微信支付") != null);

        tap(dialogView(com.king.sysclearning.paypkg.R.id.cancel));
        waitFor("pay or give up", () -> dialogView(com.cylafen.temppay.R.id.continuepay) != null);
        waitFor("the payment dialog closed", () -> dialogText("年度会员") == null);
        tap(dialogView(com.cylafen.temppay.R.id.continuepay));
        waitFor("the payment dialog again", () -> dialogText("年度会员") != null && dialogText("支付宝支付") != null);
    }

    /** The H5 host as the app's settings name it (the stand-in server). */
    private static String h5() {
        return "http://127.0.0.1:" + System.getProperty("standin.port", "18080");
    }

    /** Waits for the app to start a screen of this type and sets it up. */
    private static <T extends Activity> T startedScreen(Class<T> type) {
        AtomicReference<Intent> found = new AtomicReference<>();
        waitFor(type.getSimpleName() + " started", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                found.set(next);
            }
            return found.get() != null;
        });
        return Robolectric.buildActivity(type, found.get()).setup().get();
    }

    /** The view of this id in a dialog that is showing, else null. */
    private static View dialogView(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View view = dialog.getWindow().getDecorView().findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    private static android.widget.EditText activationField() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View field = dialog.getWindow().getDecorView().findViewById(com.cylafen.temppay.R.id.et_content);
                if (field != null) {
                    return (android.widget.EditText) field;
                }
            }
        }
        return null;
    }

    // ---- helpers ----

    /** Waits like Wait.until, and on failure names what the screen and its dialogs show. */
    public static void waitFor(String what, java.util.concurrent.Callable<Boolean> condition) {
        try {
            // The pay screens post their next steps with delays (0.8 s before paying, 1 s between checks).
            Wait.until(what, () -> {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
                return condition.call();
            });
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder(what).append("; toast: ").append(ShadowToast.getTextOfLatestToast());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    shown.append("; dialog:");
                    texts(dialog.getWindow().getDecorView(), shown);
                }
            }
            throw new AssertionError(shown.toString(), e);
        }
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** WeChat hands its answer to the app's WXPayEntryActivity, which posts it on the EventBus. */
    public static void answerFromWeChat(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    /** A WeChat installed on the device (its package with WeChat's public certificate and open-SDK level). */
    public static void installWeChat() throws Exception {
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature((String) cert.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 0x27000D41);
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.PayEntry");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static boolean textShown(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        clickUp(view);
    }

    public static void clickText(View view) {
        assertNotNull(view);
        clickUp(view);
    }

    private static void clickUp(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                tap(v);
                return;
            }
        }
        tap(view);
    }

    /** Taps the view with a finger, once its window has laid it out (a dialog lays itself out on the next frame). */
    private static void tap(View view) {
        assertNotNull(view);
        waitFor("the view laid out", view::isLaidOut);
        Finger.tap(view);
    }

    /** The view showing text in any dialog that is showing, else null. */
    public static View dialogText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View found = find(dialog.getWindow().getDecorView(), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        String shown = view instanceof TextView ? String.valueOf(((TextView) view).getText()) : null;
        if (shown != null && (text.startsWith("=") ? shown.equals(text.substring(1)) : shown.contains(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

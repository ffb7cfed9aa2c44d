/*
 * Robolectric checks of the core screen framework, each run through an app screen or helper that
 * uses it: base screen states, request client, response cache, the web JS bridge, eye-protection
 * overlay, sharing, routing with a result, the linear list and the loading dialog. Asynchronous
 * outcomes are polled with Wait.until, and callback results are written into holder arrays or
 * lists. Screens are built with Robolectric's activity controller, and the main looper is idled
 * wherever a bound service or a posted task must run before the check.
 */
package com.cylafen.kinsun;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cylafen.kinsun.core.loading.FragmeDialogLoading;
import com.cylafen.kinsun.core.network.internal.ResponseCacheDesc;
import com.cylafen.kinsun.core.network.internal.ResponseDiskCache;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.TestNetEntity;
import com.cylafen.kinsun.net.core.wrap.TestNetRecevier;
import com.cylafen.kinsun.ui.core.CylafenCoreApplication;
import com.cylafen.kinsun.ui.core.CylafenCoreProtectEyeService;
import com.cylafen.kinsun.ui.core.util.ProtectEye;
import com.cylafen.kinsun.ui.core.widget.CylafenCoreLinearListView;
import com.cylafen.kinsun.ui.core.widget.CylafenCoreProtectEyeView;
import com.google.gson.JsonObject;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.king.sysclearning.platform.app.ui.AppAgreementActivity;
import com.king.sysclearning.platform.mainlist.ui.MainlistTestingWorkActivity;
import com.king.sysclearning.platform.person.ui.PersonExtraActionActivity;
import com.king.sysclearning.platform.course.CourseSubjectSelectActivity;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import testsupport.Finger;
import testsupport.Session;
import testsupport.Wait;

/**
 * The core framework's screen jobs, each through an app screen that uses it: base screen with data binding and view
 * injection, the request client, the web screen's JS bridge, eye protection over AIDL, own statistics, share and
 * navigation with a result.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreFrameworkTest {

    /**
     * The Robolectric application, used for files, the window service and started-activity
     * tracking.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void baseScreenInflatesRootAndUserLayoutsInjectsViewsAndSwitchesStates() {
        Session.startApp();
        // setup runs create, start and resume, so the screen has its layouts and starts loading
        // its data.
        CourseSubjectSelectActivity screen = Robolectric.buildActivity(CourseSubjectSelectActivity.class).setup().get();
        assertFalse(screen.isFinishing());
        // The user layout sits in the root layout's container, with the toolbar title above it.
        View content = screen.getUserBinding().getRoot();
        assertSame(screen.findViewById(com.cylafen.zalrino.ui.core.R.id.container), content.getParent());
        assertTrue(hasText(screen.getWindow().getDecorView(), "更换课本"));
        // The answer fills the list field HelperUtil injected from the binding (without it the screen shows its error).
        RecyclerView list = findFirst(content, RecyclerView.class);
        // Waits until the loaded subjects have filled the injected list and the content is shown.
        Wait.until("subjects shown", () -> content.getVisibility() == View.VISIBLE
                && list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        View progress = screen.findViewById(com.cylafen.zalrino.ui.core.R.id.ll_progress_bar);
        View error = screen.findViewById(com.cylafen.zalrino.ui.core.R.id.ll_error_refresh);
        assertEquals(View.VISIBLE, content.getVisibility());
        // Each of the three state calls shows its own view and hides the view that was shown
        // before; the steps check that in turn.
        screen.showLoading();
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        screen.showError();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, error.getVisibility());
        screen.showContentView();
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
    }

    @Test
    public void requestReachesTheServerAndItsAnswerOrErrorReachesTheListener() {
        Session.startApp();
        // The subject-list request is sent to the module's default address with the app id and a
        // parent id of "0".
        String address = new AppActionDo().getDefaultModuleAddress() + "/dc/active";
        JsonObject data = new JsonObject();
        data.addProperty("appId", AppModuleService.getInstance().moduleService().getAppId());
        data.addProperty("parentID", "0");
        String[] success = send(new TestNetEntity("科目", address, "GetMarketClassifies", "post").setData(data));
        assertEquals("success", success[0]);
        // A successful answer is a JSON array of classifies, checked by its opening bracket and
        // one field name.
        assertTrue(success[1], success[1].startsWith("[") && success[1].contains("MarketClassifyID"));

        // An unknown function name must reach onFailed with the server's message as its data.
        String[] failure = send(new TestNetEntity("未知", address, "NoSuchFunction", "post").setData(new JsonObject()));
        assertEquals("failed", failure[0]);
        assertEquals("未知接口 NoSuchFunction", failure[1]);
    }

    /**
     * Sends one request with no progress dialog and blocks until a listener callback arrives; it
     * returns {"success" or "failed", data}.
     */
    private String[] send(TestNetEntity entity) {
        final String[] result = new String[2];
        new TestNetRecevier(app, entity).setShowDialog(false).setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String url, String data) {
                result[0] = "success";
                result[1] = data;
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String url, String data) {
                result[0] = "failed";
                result[1] = data;
            }
        }).run();
        Wait.until("answer to " + entity.functionName, () -> result[0] != null);
        return result;
    }

    @Test
    public void responseCacheKeepsAnswersPutAfterItWasCleared() {
        Session.startApp();
        ResponseCacheDesc desc = new ResponseCacheDesc();
        // expiredTime 42 marks the entry, so the read after the second put can be matched to it.
        desc.expiredTime = 42;
        ResponseDiskCache.ResponseHttpCache.getDiskCache().put("answer", desc);
        ResponseDiskCache.ResponseHttpCache.getDiskCache().clear();
        // clear must remove the entry that was put before it.
        assertNull(ResponseDiskCache.ResponseHttpCache.getDiskCache().get("answer"));
        ResponseDiskCache.ResponseHttpCache.getDiskCache().put("answer", desc);
        // A put after clear must still be readable, so the cache has to keep working once it has
        // been cleared.
        assertEquals(42, ResponseDiskCache.ResponseHttpCache.getDiskCache().get("answer").expiredTime);
    }

    @Test
    public void webScreenLoadsItsPageAndAnswersThePageThroughTheJsBridge() {
        Session.startApp();
        Intent intent = new Intent(app, MainlistTestingWorkActivity.class)
                .putExtra("url", "/files/html/activity.html").putExtra("title", "测评");
        // The url extra is a path only; the screen loads it on the server with a time query
        // appended.
        MainlistTestingWorkActivity screen = Robolectric.buildActivity(MainlistTestingWorkActivity.class, intent).setup().get();
        android.webkit.WebView page = (android.webkit.WebView) screen.getWebView().getView();
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/files/html/activity.html?time="));

        WVJBWebViewClient bridge = screen.jsBridge();
        assertNotNull(bridge);
        // Calls the bridge's page-finished step with the loaded URL before any messages are sent.
        bridge.onPageFinished(screen.getWebView(), shadowOf(page).getLastLoadedUrl());
        // The page asks the app's "getuserid" handler; the answer goes back to the page's callback.
        String call = "{\"handlerName\":\"getuserid\",\"callbackId\":\"js_cb_7\"}";
        // A message queued through the bridge's scheme is caught here, so shouldOverrideUrlLoading
        // must return true.
        assertTrue(bridge.shouldOverrideUrlLoading(screen.getWebView(), "wvjbscheme://__WVJB_QUEUE_MESSAGE__/" + Uri.encode(call)));
        // The bridge answers by loading a javascript: URL, so the last loaded URL is the answer;
        // it must carry the page's callback id and the app id.
        String answer = shadowOf(page).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:WebViewJavascriptBridge._handleMessageFromJava("));
        assertTrue(answer, answer.contains("js_cb_7") && answer.contains("appid"));
        // The page sets the title through "puttitle".
        String title = "{\"handlerName\":\"puttitle\",\"data\":\"{\\\"title\\\":\\\"单元测评\\\"}\"}";
        // The title is JSON encoded as a string inside the message's data field.
        bridge.shouldOverrideUrlLoading(screen.getWebView(), "wvjbscheme://__WVJB_QUEUE_MESSAGE__/" + Uri.encode(title));
        assertTrue(hasText(screen.getWindow().getDecorView(), "单元测评"));
    }

    @Test
    public void eyeProtectionReachesTheServiceThroughItsAidlBinding() {
        Session.startApp();
        // Grants overlay permission, which the service needs before it adds a window view.
        ShadowSettings.setCanDrawOverlays(true);
        CylafenCoreProtectEyeService service = Robolectric.buildService(CylafenCoreProtectEyeService.class).create().get();
        // Registers the service's binder so bindProtectEyeService connects to it in this JVM.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CylafenCoreProtectEyeService.class), service.onBind(new Intent()));
        CylafenCoreApplication.getInstance().bindProtectEyeService();
        // Runs the posted connection callback, which stores the AIDL interface on the application.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(CylafenCoreApplication.getInstance().cylafenCoreProtectEyeAidlInterface);
        // The stored settings (protection on by default) put the tinted overlay on the window.
        assertEquals(1, eyeViews());
        // ProtectEye goes through the /core/protect/eye provider and the application to the service.
        ProtectEye.removeProtectEyeView();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, eyeViews());
        // Turns protection back on at strength 0.3; one overlay view must be back on the window.
        ProtectEye.addProtectEyeView(true, 0.3f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, eyeViews());
    }

    @Test
    public void eyeProtectionColourIsSetWhileTheOverlayIsOff() {
        Session.startApp();
        ShadowSettings.setCanDrawOverlays(true);
        CylafenCoreProtectEyeService service = Robolectric.buildService(CylafenCoreProtectEyeService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CylafenCoreProtectEyeService.class), service.onBind(new Intent()));
        CylafenCoreApplication.getInstance().bindProtectEyeService();
        shadowOf(Looper.getMainLooper()).idle();
        ProtectEye.removeProtectEyeView();
        shadowOf(Looper.getMainLooper()).idle();
        // Changing the colour while the overlay is off leaves it off.
        ProtectEye.setColorTemperature(true, 0.2f);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, eyeViews());
    }

    /**
     * Counts eye-protection views currently added through the window manager; the checks expect 0
     * or 1.
     */
    private int eyeViews() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        int count = 0;
        for (View view : windows.getViews()) {
            if (view instanceof CylafenCoreProtectEyeView) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void shareOpensTheDefaultDialogAndThePickedPlatformReportsToTheListener() throws Exception {
        Session.startApp();
        PersonExtraActionActivity screen = Robolectric.buildActivity(PersonExtraActionActivity.class).setup().get();
        java.io.File image = new java.io.File(app.getFilesDir(), "share.png");
        // A small file given as the share image, so the copy step has bytes to compare.
        java.nio.file.Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The listener records each platform's name and parameters; errors and cancels are
        // recorded as strings, so a wrong outcome shows in the failure message.
        final List<Map<String, Object>> shared = new ArrayList<>();
        final List<String> platforms = new ArrayList<>();
        screen.aShare("标题", "内容", "http://share.example/page", "file://" + image.getPath(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> params) {
                platforms.add(platform.getName());
                shared.add(params);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                platforms.add("error " + throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                platforms.add("cancel");
            }
        });
        final ViewGroup[] found = new ViewGroup[1];
        // Polls the shown dialogs for one whose window contains a RecyclerView, the list of share
        // channels.
        Wait.until("share dialog", () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && findRecycler(shown.getWindow().getDecorView()) != null) {
                    found[0] = (ViewGroup) findRecycler(shown.getWindow().getDecorView());
                }
            }
            return found[0] != null;
        });
        ViewGroup list = found[0];
        // Waits until all four channel items are attached before tapping.
        Wait.until("the channels laid out", () -> list.getChildCount() == 4);
        // Taps the image of the first channel.
        Finger.tap(findFirst(list.getChildAt(0), ImageView.class));
        Wait.until("share result", () -> !platforms.isEmpty());
        // The first channel's platform name is the first entry reported to the listener.
        assertEquals("Wechat", platforms.get(0));
        assertEquals("标题", shared.get(0).get("title"));
        assertEquals("http://share.example/page", shared.get(0).get("url"));
        // The image went through the resource fetch: a stored copy of the file is shared.
        assertArrayEquals(java.nio.file.Files.readAllBytes(image.toPath()),
                java.nio.file.Files.readAllBytes(new java.io.File((String) shared.get(0).get("imagePath")).toPath()));
    }

    @Test
    public void routedScreenHandsItsResultBackToTheCaller() {
        Session.startApp();
        PersonExtraActionActivity screen = Robolectric.buildActivity(PersonExtraActionActivity.class).setup().get();
        final String[] result = {null};
        // aRouter takes a supplier of the route and a callback that receives the target screen's
        // result.
        screen.aRouter(() -> ARouter.getInstance().build("/app/AppAgreementActivity"), new CylafenCoreOnResult() {
            @Override
            public void onResult(String value) {
                result[0] = value;
            }
        });
        // ARouter runs its interceptors off the main thread before it starts the screen.
        final Intent[] started = new Intent[1];
        Wait.until("agreement screen started", () -> {
            // getNextStartedActivity removes each intent it returns, so the loop keeps the
            // agreement intent once it sees it.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && AppAgreementActivity.class.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        // Builds the target screen from the started intent, which carries what it needs to send
        // the result back.
        AppAgreementActivity target = Robolectric.buildActivity(AppAgreementActivity.class, started[0]).setup().get();
        target.aRouterResultOk("app-2");
        assertEquals("app-2", result[0]);
        // The result is handed over once only.
        result[0] = null;
        target.aRouterResultOk("again");
        assertNull(result[0]);
    }

    @Test
    public void linearListShowsRowsSetOrAddedAfterItWasLaidOut() {
        // Uses a plain Activity, because the list needs no app session.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CylafenCoreLinearListView list = new CylafenCoreLinearListView(screen);
        screen.setContentView(list);
        // The list must be laid out before the adapter is set, so this checks rows added after
        // layout.
        Wait.until("the empty list laid out", () -> list.getWidth() > 0);
        final List<String> rows = new ArrayList<>();
        rows.add("一");
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Returns any recycled view as it is, so rows are laid out from the fixed 40 px
                // height.
                if (convertView != null) {
                    return convertView;
                }
                TextView row = new TextView(parent.getContext());
                row.setText(rows.get(position));
                row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                return row;
            }
        };
        list.setAdapter(adapter);
        Wait.until("the row laid out", () -> list.getChildAt(0).getHeight() == 40);
        rows.add("二");
        // reFreshView must add a view for the added row and lay it out.
        list.reFreshView();
        Wait.until("the added row laid out", () -> list.getChildAt(1).getHeight() == 40);
    }

    @Test
    public void loadingDialogHiddenRightAfterItWasShownGoes() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmeDialogLoading loading = new FragmeDialogLoading();
        // Hiding straight after showing must still remove the dialog fragment, found by its tag.
        loading.showDialog(screen, "请稍候...");
        loading.hideDialog();
        // The latest dialog may be null if the dialog was never shown, so either case passes.
        Wait.until("no loading dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("FragmeDialog") == null
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void loadingDialogHiddenWhileTheScreenIsAwayStaysGoneWhenItComesBack() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity screen = controller.get();
        FragmeDialogLoading loading = new FragmeDialogLoading();
        loading.showDialog(screen, "请稍候...");
        Wait.until("the loading dialog shown", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The user leaves the screen, and the request it waited for answers after the screen's state was saved.
        controller.pause().saveInstanceState(new Bundle()).stop();
        loading.hideDialog();
        controller.restart().resume();
        // The dialog must stay gone after restart and resume.
        Wait.until("no loading dialog", () -> screen.getSupportFragmentManager().findFragmentByTag("FragmeDialog") == null
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the string exactly.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View findRecycler(View view) {
        return findFirst(view, android.support.v7.widget.RecyclerView.class);
    }

    /**
     * Searches depth first in pre-order and returns the view itself if it matches; it returns null
     * if no view of the type is found.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Hosts a web page for the dub competition: onViewCreated reads its launch extras, picks one of
 * three H5 paths by type, and loads it under the address from DubcompetitionModuleService. The
 * page calls back through three bridge handlers registered before loading: a dub item tap opens
 * the dub process screen with the tapped entry, a back request runs the normal back path, and a
 * share request only shows a toast. When the dub process screen returns a result the web view
 * reloads, and leaving by back reports an OK result to the caller.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionWebShareInfo;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionModuleService;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionUtils;
import com.zalrino.synstudy.english.function.support.FunctionBaseWebActivity;
import com.tencent.smtt.sdk.WebView;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;
import com.cylafen.kinsun.ui.core.web.WVJBWebViewClient;

@Route(path = "/dubcompetition/DubcompetitionReport")
public class DubcompetitionReportActivity extends FunctionBaseWebActivity {
    //type =0 表示活动规则，type=1 表示比赛页面，type=2表示排行榜
    @Autowired
    public int type;
    @Autowired
    public String ruleImgs;
    @Autowired
    public int gameId;
    @Autowired
    public int showVote;
    @Autowired
    public int dubbingTimes;
    @Autowired
    public String title;
    @Autowired
    public int state;

    /**
     * Set from getWebView() in onViewCreated; the result callback in goReportPage reloads it.
     */
    private WebView webview;
    @Override
    public String getModuleName() {
        return "dubcompetition";
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("dubcompetition_color_bg_theme");
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("dubcompetition_color_bg_theme");
    }

    @Override
    public boolean isNeedWebJsBridge() {
        return true;
    }

    /**
     * Runs super first, then reports an OK result through aRouterResultOk; the page's
     * navigationBack handler goes through this same path.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        aRouterResultOk();
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Reads the extras again with 0 defaults, replacing any value the fields held before; with
        // no intent they stay as they were.
        if(intent != null){
            type = intent.getIntExtra("type",0);
            ruleImgs = intent.getStringExtra("ruleImgs");
            gameId = intent.getIntExtra("gameId",0);
            showVote = intent.getIntExtra("showVote",0);
            dubbingTimes = intent.getIntExtra("dubbingTimes",0);
            title = intent.getStringExtra("title");
            state = intent.getIntExtra("state",0);
        }
        findViewById(R.id.tool_bar).setVisibility(View.GONE);
        this.webview = getWebView();
        // Registered before loadUrl, so the handlers are in place before the page begins loading.
        registerHandlers();
        // Stays empty for a type other than 0, 1 or 2, and then only the bare H5 address is
        // loaded.
        String endUrl = "";
        if(type == 0){
            // Each path appends the current time in milliseconds, so every load has a distinct
            // URL; ruleImgs is inserted as is, without URL encoding.
            endUrl = "/dubmatch/ActRule?GameDetailImg=" + ruleImgs +
                    "&time=" + System.currentTimeMillis();
        }else if(type == 1){
            endUrl = "/dubmatch/ActFirstPager?UserID=" + iUser().getUserID()+
                    "&APPVersionNumber="+AppUtils.getVersion(rootActivity.getApplicationContext())+
                    "&time=" + System.currentTimeMillis();
        }else if(type == 2){
            endUrl = "/dubmatch/PersonRankList?DubbingGameID=" + gameId+
                    "&UserID=" + iUser().getUserID()+
                    "&APPVersionNumber="+AppUtils.getVersion(rootActivity.getApplicationContext())+
                    "&time=" + System.currentTimeMillis();
        }
        webview.loadUrl(DubcompetitionModuleService.getInstance().getH5IpAddress() + endUrl);
    }

    private void registerHandlers() {
        // When jsBridge() returns null no handlers are registered, and the page's calls get no
        // answer.
        WVJBWebViewClient client = jsBridge();
        if(client != null) {
            client.registerHandler("clickDubItem", (data, function) -> {
                Log.d("clickDubItem", data.toString());
                Gson gson = new Gson();
                DubcompetitionWebShareInfo webShareInfo = gson.fromJson(data.toString(), DubcompetitionWebShareInfo.class);
                // The tap is ignored when the JSON parses to null, carries no data, or its score
                // as read by DubcompetitionUtils.getScoreValue is not above 0.
                if(webShareInfo == null || webShareInfo.getData() == null ||
                        !(DubcompetitionUtils.getScoreValue(webShareInfo.getData().getScore()) > 0) )return;

                // For fromType 1 the vote flag, dubbing count, title and state from this
                // activity's extras replace those in the page's payload; any other fromType keeps
                // the page's own values.
                if(webShareInfo.getFromType() == 1){
                    webShareInfo.setShowVote(showVote);
                    webShareInfo.setDubbingTimes(dubbingTimes);
                    webShareInfo.setTitle(title);
                    webShareInfo.setState(state);
                }
                goReportPage(webShareInfo);
            });

            client.registerHandler("navigationBack", (data, function) -> {
                onBackPressed();
            });

            client.registerHandler("sharePostImg", (data, function) -> {
                Log.d("sharePostImg", data.toString());
                ToastUtil.ToastString(this,"哎哟，分享功能暂时用不了啦~");
            });
        }
    }
    /**
     * Routes to the dub process screen with type 2, the tapped entry's data serialized back to
     * JSON and the payload's ids and settings, and reloads the web view when that screen reports a
     * result.
     */
    private void goReportPage(DubcompetitionWebShareInfo webShareInfo) {
        aRouter(()->{
                    return ARouter.getInstance().build("/dubcompetition/dub/DubcompetitionDubProcess")
                            .withString("videosBeanStr", new Gson().toJson(webShareInfo.getData()))
                            .withInt("type", 2)
                            .withInt("state", webShareInfo.getState())
                            .withString("userId", webShareInfo.getUserID())
                            .withInt("resourceId", webShareInfo.getData().getResourceID())
                            .withInt("matchId", webShareInfo.getDubbingGameID())
                            .withInt("showVote", webShareInfo.getShowVote())
                            .withInt("dubTimes", webShareInfo.getDubbingTimes())
                            .withString("matchTitle", webShareInfo.getTitle());
                }
                ,new CylafenCoreOnResult() {
                    @Override
                    public void onResult(String value) {
                        webview.reload();
                    }
                });

    }

}

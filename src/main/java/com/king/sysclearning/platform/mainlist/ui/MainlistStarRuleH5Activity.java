/*
 * Web screen that sets its title, turns off overscroll and loads the star rule page, whose address
 * is the module's H5 base address with STAR_RULE_HTML appended.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.os.Bundle;
import android.view.View;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.tencent.smtt.sdk.WebView;
import com.zalrino.synstudy.english.function.support.FunctionBaseWebActivity;

/**
 * 星级规则说明页，加载H5地址下的规则页面
 */
public class MainlistStarRuleH5Activity extends FunctionBaseWebActivity {

    /**
     * 星级规则页面相对H5地址的路径
     */
    public static final String STAR_RULE_HTML = "/starrule/index.html";

    @Override
    protected int getBackIconId() {
        return R.drawable.mainlist_icon_back;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("星级规则");
        WebView webview = getWebView();
        // OVER_SCROLL_NEVER removes the glow and stretch at the page's edges.
        webview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // STAR_RULE_HTML already starts with a slash, so the base address is joined as it is, with
        // nothing put between them.
        webview.loadUrl(MainlistModuleService.getInstance().getH5IpAddress() + STAR_RULE_HTML);
    }

    @Override
    public String getModuleName() {
        return "mainlist";
    }
}

/*
 * Share page shown after publishing. Each of the four tiles calls DubcompetitionUtils.shareMethod
 * with the routed title, content and link; the tiles differ only in the channel index, 0 to 3.
 * Pressing back reports an OK result to the router caller before the page closes.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionUtils;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.holder.Onclick;

@Route(path = "/dubcompetition/DubcompetitionShare")
public class DubcompetitionShareActivity extends FunctionBaseBarActivity implements View.OnClickListener {

    @Onclick
    private PercentRelativeLayout prl_wechat;
    @Onclick
    private PercentRelativeLayout prl_friend;
    @Onclick
    private PercentRelativeLayout prl_qq;
    @Onclick
    private PercentRelativeLayout prl_space;
    /**
     * These three values are marked for ARouter to fill from the route's parameters and are passed
     * to shareMethod as given.
     */
    @Autowired
    String title;
    @Autowired
    String content;
    @Autowired
    String url;

    @Override
    public int getUserLayoutId() {
        return R.layout.dubcompetition_publishsuccess_fragment;
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("dubcompetition_color_bg_theme");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("dubcompetition_icon_back");
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("dubcompetition_color_bg_theme");
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        setTitle("发布");
    }

    /**
     * Back always reports OK, so the caller gets the same result whether or not anything was
     * shared.
     */
    @Override
    public void onBackPressed() {
        aRouterResultOk();
        finish();
    }

    @Override
    public void onClick(View v) {
        // The channel index follows tile order: wechat 0, friend 1, qq 2, space 3; shareMethod
        // decides what each index means.
        if (v == prl_wechat) {
            DubcompetitionUtils.shareMethod(rootActivity, 0, title, content, url);
        } else if (v == prl_friend) {
            DubcompetitionUtils.shareMethod(rootActivity, 1, title, content, url);
        } else if (v == prl_qq) {
            DubcompetitionUtils.shareMethod(rootActivity, 2, title, content, url);
        } else if (v == prl_space) {
            DubcompetitionUtils.shareMethod(rootActivity, 3, title, content, url);
        }
    }

    @Override
    public String getModuleName() {
        return "dubcompetition";
    }
}

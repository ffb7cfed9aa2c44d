/*
 * Hosts DubcompetitionJoinClassFragment under a bar titled "join class", using the module's theme
 * color for the bar and the page background. DubcompetitionMainActivity opens it when a student
 * has no class code.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarFragmentActivity;

/**
 * 加入班级提示页
 */
public class DubcompetitionJoinClassActivity extends FunctionBaseBarFragmentActivity {
    @Override public String getModuleName() {
        return "dubcompetition";
    }
    @Override public int getColorThemeId() {
        return iResource().getColorId("dubcompetition_color_bg_theme");
    }
    @Override protected int getBackIconId() {
        return iResource().getDrawableId("dubcompetition_icon_back");
    }
    @Override public int getPageBgColor() {
        return iResource().getColorId("dubcompetition_color_bg_theme");
    }
    /**
     * Shows content immediately, since nothing is loaded from the network here.
     */
    @Override public void initFragment() {
        showContentView();
        setTitle("加入班级");
        switchFragment(DubcompetitionJoinClassFragment.newInstance());
    }
    /**
     * The container that switchFragment places the fragment into.
     */
    @Override public int getFragmentContentId() {
        return R.id.rl_content;
    }
    @Override public int getUserLayoutId() {
        return R.layout.dubcompetition_joinclass_activity;
    }
}

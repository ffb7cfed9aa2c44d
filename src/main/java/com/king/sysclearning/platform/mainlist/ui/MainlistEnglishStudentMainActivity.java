/*
 * Student home screen reached through the route "/mainlist/MainlistEnglishStudentMain".
 * initFragment shows the content, sets the title, tints the status bar with the theme colour and
 * places a new module list fragment in prl_content. The theme colour depends on the current
 * subject's classify name. onResume resets the statistics state each time the screen returns.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoFragmentActivity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

@Route(path = "/mainlist/MainlistEnglishStudentMain")
public class MainlistEnglishStudentMainActivity extends FunctionBaseBarNoFragmentActivity implements View.OnClickListener {

    /**
     * Set by the generated injector from the "subjectID" intent extra.
     */
    @Autowired
    String subjectID;

    @Override
    public String getModuleName() {
        return "mainlist";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.mainlist_main_activity;
    }

    public String bookName;
    public String bookId;
    PercentRelativeLayout prl_content;
    MainlistToolbarImpl mMainlistToolbar;

    @Override
    public void initFragment() {
        showContentView();
        setTitle("同步学");
        // The status bar colour comes from getColorThemeId, so it follows the current subject.
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        switchFragment(MainlistModuleListFragment.newInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        OwnStatistics.resetStatisticsState();
    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public int getColorThemeId() {
        // Purple is kept when the classify name is empty or equals "英语". Any other name, for
        // example a maths subject, switches to the colour resource looked up by the name
        // "mainlist_bg_color_blue".
        String str = iDigitalSubject().getDigitalClassifyName();
        int color = R.color.mainlist_main_newpurple;
        if (!TextUtils.isEmpty(str)) {
            if ("英语".equals(str)) {
                color = R.color.mainlist_main_newpurple;
            } else {
                color = iResource().getColorId("mainlist_bg_color_blue");
            }
        }
        return color;
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("mainlist_main_white");
    }

    @Override
    public int getFragmentContentId() {
        // Fragments passed to switchFragment are placed into this container.
        return R.id.prl_content;
    }
}

/*
 * Hosts the web detail fragment under a custom toolbar and is reached through the ARouter path on
 * the class. The routing injector fills type, url and activityId from the intent. initFragment
 * then sets the status bar, picks the title and the toolbar button state from type, creates the
 * web fragment once from url and activityId, and switches to it. The toolbar's right button calls
 * onShare, which forwards to the fragment's clickShare, and onDestroy tears down the module
 * service.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.activitymessage.logic.ActivitymessageModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarFragmentActivity;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

@Route(path = "/Activitymessage/ActivitymessageH5Activity")
public class ActivitymessageH5Activity extends FunctionBaseBarFragmentActivity implements View.OnClickListener {


    @Autowired
    String type; //1为活动中心，其他为消息列表
    @Autowired
    String url;
    @Autowired
    String activityId;

    /**
     * Created in geteUiToolbarSupport and used by setTitle and initFragment, so those depend on
     * the base class having asked for the toolbar first.
     */
    ActivitymessageH5ToolbarImpl activitymessageH5Toolbar;
    ActivitymessageDetailWebFragment fragment;

    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner activityDefiner) {
        activitymessageH5Toolbar = new ActivitymessageH5ToolbarImpl(activityDefiner);
        return activitymessageH5Toolbar;
    }


    @Override
    public int getColorThemeId() {
        return iResource().getColorId("activitymessage_color_bg_theme");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("activitymessage_ui_back");
    }

    @Override
    public void setTitle(CharSequence title) {
        activitymessageH5Toolbar.setTitle(title);
    }


    @Override
    public int getUserLayoutId() {
        return R.layout.activitymessage_main_activity;
    }

    @Override
    public void initFragment() {
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        showContentView();

        // type must be non-null here, because an intent without the type extra leaves it null and
        // equals would throw; "1" selects the activity-center title.
        if (type.equals("1")) {
            setTitle("活动中心");
            // controlToolRightHidden(true) makes the right button visible, and false makes it
            // invisible.
            activitymessageH5Toolbar.controlToolRightHidden(true);
        } else {
            setTitle("消息列表");
            activitymessageH5Toolbar.controlToolRightHidden(false);
        }
        // Created only once, so a later initFragment call reuses the same fragment.
        if (fragment == null) {
            fragment = ActivitymessageDetailWebFragment.newInstance(activityId, url);
        }
        switchFragment(fragment);
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_content;
    }

    @Override
    public ActivitymessageModuleService getSourceService() {
        return ActivitymessageModuleService.getInstance();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public String getModuleName() {
        return "activitymessage";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The shared module service singleton is torn down when this activity goes away.
        ActivitymessageModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    public void onShare() {
        // Share clicks before the fragment exists do nothing.
        if (fragment != null) {
            fragment.clickShare();
        }
    }
}

/*
 * Hosts the activity-message area. It reads a type from the launching route, picks one of two list
 * fragments and a title for it, and later opens an H5 detail screen for a tapped message. The same
 * type value is passed on to the detail route.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.activitymessage.logic.ActivitymessageModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarFragmentActivity;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;

/**
 * 活动新闻专区入口 查看新闻列表
 */

@Route(path = "/Activitymessage/ActivitymessageMainActivity")
public class ActivitymessageMainActivity extends FunctionBaseBarFragmentActivity implements View.OnClickListener {

    @Override
    protected int getBackIconId() {
        return R.drawable.activitymessage_activity_icon_back;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.activitymessage_main_activity;
    }

    @Override
    public ActivitymessageModuleService getSourceService() {
        return ActivitymessageModuleService.getInstance();
    }

    @Autowired
    String type;

    public ActivitymessageMainActivity() {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Tears down the shared module service before the base teardown runs.
        getSourceService().destroyModuleService();
        super.onDestroy();
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_content;
    }

    @Override
    public void initFragment() {

        this.showContentView();

        // Only the exact string "1" selects the activity-center fragment; null or any other value
        // falls through to the message list.
        if ("1".equals(type)) {
            setTitle("活动中心");
            switchFragment(new ActivitymessageActivityFragment());
        } else {
            setTitle("消息列表");
            switchFragment(new ActivitymessageMainFragment());
        }

    }

    /**
     * Called by the message fragment with a push's action as the url; the detail screen receives
     * both that url and this screen's type.
     */
    public void goToDetailView(final String url) {


        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                return ARouter.getInstance()
                        .build("/Activitymessage/ActivitymessageH5Activity")
                        .withString("type", type)
                        .withString("url", url);
            }
        });

    }

    @Override
    public String getModuleName() {
        return "activitymessage";
    }
}

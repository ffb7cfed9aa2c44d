/*
 * Bar activity for the module: it sets the title "关于Xypointread" and hands
 * XypointreadModuleService's singleton to its base class as the source service. It returns 0 as
 * its layout id and its click handler is empty. On destroy it tears down the module service before
 * the base class's own onDestroy runs.
 */
package com.zalrino.english.youxue.xypointread;

import android.os.Bundle;
import android.view.View;

import com.zalrino.english.youxue.support.YouxueBaseBarActivity;
import com.zalrino.english.youxue.xypointread.logic.XypointreadModuleService;

public class XypointreadMainActivity extends YouxueBaseBarActivity implements View.OnClickListener {

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        setTitle("关于Xypointread");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public XypointreadModuleService getSourceService() {
        return XypointreadModuleService.getInstance();
    }

    @Override
    public void onDestroy() {
        XypointreadModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    @Override
    public String getModuleName() {
        return "xypointread";
    }

}

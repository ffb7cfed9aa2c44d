/*
 * A placeholder fragment for the mainlist module: it gives layout id 0, its view and click
 * callbacks do nothing, and it hands the shared MainlistModuleService singleton to its base as the
 * source service.
 */
package com.king.sysclearning.platform.mainlist;

import android.view.View;

import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.support.PlatformBaseFragment;

public class MainlistMainFragment extends PlatformBaseFragment implements View.OnClickListener {

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public String getModuleName() {
        return "mainlist";
    }

    @Override
    public MainlistModuleService getSourceService() {
        return MainlistModuleService.getInstance();
    }
}

/*
 * Fragment counterpart of the module's main activity: it supplies no layout, shows its content as
 * soon as the view exists, and uses the UnitreportsModuleService singleton without destroying it.
 */
package com.zalrino.synstudy.english.function.unitreports;

import android.view.View;

import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.zalrino.synstudy.english.function.unitreports.logic.UnitreportsModuleService;

public class UnitreportsMainFragment extends FunctionBaseFragment implements View.OnClickListener {

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(View contentView) {
        showContentView();
    }

    @Override
    public UnitreportsModuleService getSourceService() {
        return UnitreportsModuleService.getInstance();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public String getModuleName() {
        return "unitreports";
    }

}

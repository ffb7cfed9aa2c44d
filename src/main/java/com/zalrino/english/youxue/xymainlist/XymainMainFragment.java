/*
 * Supplies the base fragment with its layout resource, the xymainlist module service singleton and
 * the module name "xymainlist", while its view-created and click callbacks do nothing.
 */
package com.zalrino.english.youxue.xymainlist;

import android.view.View;

import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;

public class XymainMainFragment extends YouxueBaseFragment implements View.OnClickListener {
    public static XymainMainFragment newInstance() {
        return new XymainMainFragment();
    }
    @Override
    public int getUserLayoutId() {
        return R.layout.xymainlist_main_fragment_enter;
    }

    @Override
    public XymainlistModuleService getSourceService() {
        return XymainlistModuleService.getInstance();
    }

    @Override
    public void onViewCreated(View contentView) {

    }
    @Override
    public String getModuleName() {
        return "xymainlist";
    }
    @Override
    public void onClick(View v) {

    }

}

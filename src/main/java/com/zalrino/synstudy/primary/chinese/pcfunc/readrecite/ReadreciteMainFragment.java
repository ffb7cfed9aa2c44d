/*
 * Fragment shell for the readrecite module. It reports "readrecite" as its module name, hands data
 * requests to the shared ReadreciteModuleService instance, and returns 0 as its layout id while
 * its click and view-creation callbacks do nothing.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.view.View;

import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseFragment;

public class ReadreciteMainFragment extends PcfuncBaseFragment implements View.OnClickListener {
    @Override
    public void onClick(View v) {

    }

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }


    @Override
    public void onViewCreated(View contextView) {

    }

    @Override
    public ReadreciteModuleService getSourceService() {
        return ReadreciteModuleService.getInstance();
    }

}

/*
 * A fragment that supplies only its layout, the shared module service and the module name; it adds
 * nothing once its view exists and ignores every click.
 */
package com.zalrino.synstudy.engtask.task.dohomework;

import android.view.View;

import com.zalrino.synstudy.engtask.R;
import com.zalrino.synstudy.engtask.task.dohomework.logic.DohomeworkModuleService;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;

public class DohomeworkMainFragment extends TaskBaseFragment implements View.OnClickListener {

    @Override
    public int getUserLayoutId() {
        return R.layout.dohomework_main_fragment;
    }

    @Override
    public DohomeworkModuleService getSourceService()
    {
        return DohomeworkModuleService.getInstance();
    }

    /**
     * Empty, so all setup comes from the base class and the overrides above.
     */
    @Override
    public void onViewCreated(View view)
    {

    }

    @Override
    public String getModuleName() {
        return "dohomework";
    }

    @Override
    public void onClick(View v) {

    }
}

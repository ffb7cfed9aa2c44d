/*
 * Fragment with no view setup, layout id 0 and an empty click handler; its only behaviour is
 * returning the ArrangeModuleService singleton and the module name "arrange".
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.view.View;

import com.zalrino.synstudy.engtask.task.arrange.logic.ArrangeModuleService;
import com.zalrino.synstudy.engtask.task.support.TaskBaseFragment;

public class ArrangeMainFragment extends TaskBaseFragment implements View.OnClickListener {


    @Override
    public void onViewCreated(View view) {
    }


    @Override
    public ArrangeModuleService getSourceService() {
        return ArrangeModuleService.getInstance();
    }

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }

}

/*
 * Activity titled "关于Arrange" whose layout id is 0 and whose click handler does nothing. It gets
 * its service from the ArrangeModuleService singleton and tears that service down in onDestroy
 * before the base class runs its own cleanup.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.os.Bundle;
import android.view.View;

import com.zalrino.synstudy.engtask.task.arrange.logic.ArrangeModuleService;
import com.zalrino.synstudy.engtask.task.support.TaskBaseBarActivity;

public class ArrangeMainActivity extends TaskBaseBarActivity implements View.OnClickListener {

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setTitle("关于Arrange");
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
    public void onDestroy() {
        ArrangeModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }

    @Override
    public String getModuleName() {
        return "arrange";
    }
}

/*
 * A fragment that only reports the module name "workbook" and the WorkbookModuleService singleton
 * to FunctionBaseFragment; it returns layout id 0 and leaves its view and click handlers empty.
 */
package com.zalrino.synstudy.english.function.workbook;

import android.view.View;

import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.zalrino.synstudy.english.function.workbook.logic.WorkbookModuleService;

public class WorkbookMainFragment extends FunctionBaseFragment implements View.OnClickListener {

    @Override
    public WorkbookModuleService getSourceService() {
        return WorkbookModuleService.getInstance();
    }

    @Override
    public String getModuleName() {
        return "workbook";
    }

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
}

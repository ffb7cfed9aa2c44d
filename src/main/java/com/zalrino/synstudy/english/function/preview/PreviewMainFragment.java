/*
 * Supplies the preview fragment hooks with no view setup or click handling, and points at the same
 * PreviewModuleService singleton and "preview" module name as PreviewMainActivity.
 */
package com.zalrino.synstudy.english.function.preview;

import android.view.View;

import com.zalrino.synstudy.english.function.preview.logic.PreviewModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

/**
 * 自学平台旧页面
 */
public class PreviewMainFragment extends FunctionBaseFragment implements View.OnClickListener {

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public PreviewModuleService getSourceService() {
        // Shares the activity's singleton, so catalog and module values set by PreviewMainActivity
        // are the ones this fragment sees.
        return PreviewModuleService.getInstance();
    }

    @Override
    public String getModuleName() {
        return "preview";
    }
}

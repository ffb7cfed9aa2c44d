/*
 * Placeholder fragment for the oraltrain module that reports layout id 0 and has empty
 * view-created and click handlers. Its only real behaviour is naming the oraltrain module and
 * returning the shared OraltrainModuleService.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.view.View;

import com.zalrino.synstudy.english.function.oraltrain.logic.OraltrainModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

public class OraltrainMainFragment extends FunctionBaseFragment implements View.OnClickListener {
    @Override
    public int getUserLayoutId() {
        // Zero is returned as the layout id.
        return 0;
    }

    @Override
    public OraltrainModuleService getSourceService() {
        return OraltrainModuleService.getInstance();
    }

    @Override
    public void onViewCreated(View fragmentView) {

    }

    /**
     * @return 更改对应的module
     * @Descroption 请写入你的module模块
     * @Note需要在子类覆盖
     */
    @Override
    public String getModuleName() {
        return "oraltrain";
    }

    @Override
    public void onClick(View v) {

    }
}

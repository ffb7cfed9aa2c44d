/*
 * Ties a FunctionBaseFragment to the picture-book module name and the shared
 * PicturebookModuleService singleton; it supplies layout id 0 and sets up no views or clicks of
 * its own.
 */
package com.zalrino.synstudy.english.function.picturebook;

import android.view.View;

import com.zalrino.synstudy.english.function.picturebook.logic.PicturebookModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

/***
 * 绘本
 */
public class PicturebookMainFragment extends FunctionBaseFragment implements View.OnClickListener{

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(View v) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public PicturebookModuleService getSourceService() {
        return PicturebookModuleService.getInstance();
    }

    @Override
    public String getModuleName() {
        return "picturebook";
    }

}

/*
 * Point-read fragment that names its module "pointread" and uses the PointreadModuleService
 * singleton as its source service; its click handler and view setup are empty.
 */
package com.zalrino.synstudy.english.function.pointread;

import android.view.View;

import com.zalrino.synstudy.english.function.pointread.logic.PointreadModuleService;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

public class PointreadMainFragment extends FunctionBaseFragment implements View.OnClickListener {
    @Override
    public String getModuleName() {
        return "pointread";
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    /**
     * 获得布局Id之后的初始化视图的方法。
     *
     * @param fragmentView
     */
    @Override
    public void onViewCreated(View fragmentView) {

    }

    @Override
    public PointreadModuleService getSourceService() {
        // Returns the same singleton as PointreadMainActivity; this fragment does not destroy it,
        // while the activity does in onDestroy.
        return PointreadModuleService.getInstance();
    }
}

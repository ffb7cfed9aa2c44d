/*
 * Plugs the xylisten module into YouxueBaseFragment by returning its module name and the
 * XyListenModuleService singleton. It supplies layout id 0, and its view-created and click
 * callbacks do nothing.
 */
package com.zalrino.english.youxue.xylisten;

import android.view.View;

import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xylisten.logic.XyListenModuleService;

public class XylistenMainFragment extends YouxueBaseFragment implements View.OnClickListener {



    @Override
    public XyListenModuleService getSourceService(){
        return XyListenModuleService.getInstance();
    }

    @Override
    public String getModuleName() {
        return "xylisten";
    }

    @Override
    public void onViewCreated(View v) {
    }

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {
    }


}

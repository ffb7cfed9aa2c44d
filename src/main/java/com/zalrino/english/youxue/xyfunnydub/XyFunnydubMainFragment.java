/*
 * A fragment shell for the dubbing module. It reports layout id 0 and the module name
 * "xyfunnydub", and its view-created and click handlers do nothing.
 */
package com.zalrino.english.youxue.xyfunnydub;

import android.view.View;

import com.zalrino.english.youxue.support.YouxueBaseFragment;

public class XyFunnydubMainFragment extends YouxueBaseFragment implements View.OnClickListener{
    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public String getModuleName() {
        String moduleName = "xyfunnydub";
        return moduleName;
    }

    @Override
    public void onClick(View view) {

    }
}

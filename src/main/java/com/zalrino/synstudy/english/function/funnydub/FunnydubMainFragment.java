/*
 * A fragment for the funnydub module: it reports layout ID 0 and module name "funnydub", and its
 * view-creation and click callbacks do nothing.
 */
package com.zalrino.synstudy.english.function.funnydub;

import android.view.View;

import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;

public class FunnydubMainFragment extends FunctionBaseFragment implements View.OnClickListener {
    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(View savedInstanceState) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public String getModuleName() {
        return "funnydub";
    }
}

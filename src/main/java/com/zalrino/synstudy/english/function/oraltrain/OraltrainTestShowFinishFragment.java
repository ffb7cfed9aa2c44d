/*
 * Shows the result screen after a test has been handed in. Its close button sends the user back to
 * the information screen through activity, which the hosting activity sets before switching here.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.view.View;
import android.widget.Button;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;

public class OraltrainTestShowFinishFragment extends FunctionBaseFragment implements View.OnClickListener {
    @Onclick
    private Button btn_close;

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_test_show_finish_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
    }

    public OraltrainTestMainActivity activity;

    @Override
    public void onClick(View v) {
        activity.openInformation();
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}

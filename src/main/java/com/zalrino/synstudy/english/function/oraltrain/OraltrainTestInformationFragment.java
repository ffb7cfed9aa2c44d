/*
 * Shows the test information page. Its enter button, bound through @Onclick, asks the host test
 * activity to open the user information confirmation step, so activity must be set before the
 * button is clicked.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.view.View;
import android.widget.Button;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;

public class OraltrainTestInformationFragment extends FunctionBaseFragment implements View.OnClickListener {
    @Onclick
    Button oraltrain_btn_enter_test;
    OraltrainTestMainActivity activity;

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_test_information_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
    }

    @Override
    public void onClick(View v) {
        activity.openConfirmUserInfo();
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}

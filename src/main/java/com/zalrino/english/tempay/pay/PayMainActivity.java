/*
 * Abstract payment screen that copies its intent extras into the inherited common fields, then
 * shows the PayMainFragment a subclass supplies. The back button reports "true" or "false" through
 * aRouterResultOk, based on commonIsPayed, before finishing. onDestroy clears
 * PaySelectClassFragment's static course cache and selection, so the next payment screen fetches
 * courses again.
 */
package com.zalrino.english.tempay.pay;

import android.view.View;
import android.widget.ImageButton;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.temppay.R;

import java.util.ArrayList;

public abstract class PayMainActivity extends PayCommonActivity implements View.OnClickListener{
    @Onclick   public ImageButton ib_feedback_back;
    public SimpleDraweeView selected_class_image;

    @Override
    public int getUserLayoutId() {
        return R.layout.pay_info_main_activity;
    }

    @Override
    public void initFragment() {
        showContentView();
        // The extra keys here ("ModuleId", "PayModuleName") differ in spelling from those used by
        // PayH5WebActivity.
        commonModuleId = getIntent().getStringExtra("ModuleId");
        commonOtherModuleIds = getIntent().getStringArrayExtra("OtherModuleIds");
        commonPayModuleName = getIntent().getStringExtra("PayModuleName");
        commonModelID = getIntent().getStringExtra("ModelID");

        ib_feedback_back = (ImageButton) findViewById(R.id.ib_feedback_back);
        ib_feedback_back.setOnClickListener(this);

        switchFragment(getPayMainFragment());
    }
    protected abstract PayMainFragment  getPayMainFragment();

    @Override
    public void onDestroy() {
        // These static fields outlive the dialog. Resetting them makes the next opening refetch
        // the list and start with nothing selected (-1).
        PaySelectClassFragment.courseInfors = new ArrayList<>();
        PaySelectClassFragment.selectPosition = -1;
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if(view == ib_feedback_back){
            // The payment state reported is whatever commonIsPayed holds at the moment of the
            // click.
            if (commonIsPayed)
                aRouterResultOk("true");
            else
                aRouterResultOk("false");
            finish();
        }
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("pay_white");
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_account_manager_fragment;
    }


    @Override
    public String getModuleName() {
        return "pay";
    }
}

/*
 * Activity-record screen. It shows the content view, sets the title and fills the empty-state
 * label, and loads no records.
 */
package com.king.sysclearning.platform.person.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.net.PersonConstant;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.core.holder.HelperUtil;

/**
 * 活动记录
 */
public class PersonExtraActionActivity extends PlatformBaseBarActivity {

    TextView empty_layout_text;

    @Override
    public int getUserLayoutId() {
        return R.layout.person_main_fragment;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The content view is shown before the title and text are set.
        showContentView();
        setTitle("活动记录");
        HelperUtil.initSetText(empty_layout_text, "这里空空如野");
    }

    /**
     * Icon for the base bar's back button.
     */
    @Override
    protected int getBackIconId() {
        return R.drawable.person_icon_back;
    }

    @Override
    public String getModuleName() {
        return PersonConstant.MODULE_NAME;
    }
}

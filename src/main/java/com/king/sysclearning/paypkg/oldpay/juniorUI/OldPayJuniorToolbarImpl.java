/*
 * Supplies the toolbar layout for the purchase screen, fills its view fields from the inflated
 * bar, and sets the title text and a white background.
 */
package com.king.sysclearning.paypkg.oldpay.juniorUI;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.sysclearning.paypkg.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoActivity;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class OldPayJuniorToolbarImpl implements CylafenCoreUiToolbarSupport{
    OldpayJuniorPayActivity payActivity;
    Toolbar tool_bar;
    TextView toolTitle;


    public OldPayJuniorToolbarImpl(CylafenCoreBarNoActivity activity) {
        // Any activity other than the purchase screen makes this cast throw ClassCastException.
        this.payActivity = (OldpayJuniorPayActivity) activity;

    }



    @Override
    public int getLayoutResource() {
        return R.layout.oldpay_junior_dictation_toolbar;
    }

    @Override
    public void init(ViewGroup toolBar) {
        payActivity.iThirdParty().injectView(this,toolBar, R.id.class);

    }

    @Override
    public void setTitle(CharSequence title) {


        // tool_bar and toolTitle are assigned only through the injectView call in init, so init
        // must run before this method.
        HelperUtil.initSetText(toolTitle, title);
        tool_bar.setBackgroundColor(payActivity.getResources().getColor(R.color.oldpay_junior_title_white));

    }
}

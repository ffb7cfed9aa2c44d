/*
 * Implements the mainlist toolbar. The constructor keeps the hosting activity, and init binds the
 * views of the inflated toolbar layout through that activity's view injector. setTitle and
 * controlToolMenuHidden then act on those bound views, so init must run before either, or their
 * fields are still null.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.sysclearning.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarFragmentActivity;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class MainlistToolbarImpl implements CylafenCoreUiToolbarSupport , View.OnClickListener {

    FunctionBaseBarFragmentActivity coreDefiner;

    @Onclick
    SimpleDraweeView toolMenu;
    TextView toolTitle;

    public MainlistToolbarImpl(CylafenCoreActivityDefiner coreDefiner) {
        // Throws ClassCastException unless the definer's activity is a
        // FunctionBaseBarFragmentActivity.
        this.coreDefiner = (FunctionBaseBarFragmentActivity)coreDefiner.getCylafenCoreActivity();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.mainlist_main_toolbar;
    }

    @Override
    public void init(ViewGroup root) {
        coreDefiner.iThirdParty().injectView(this, root, R.id.class);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Concatenating with an empty string turns a null title into the text "null".
        HelperUtil.initSetText(toolTitle,""+title);
    }

    @Override
    public void onClick(View v) {

    }

    public void controlToolMenuHidden() {
        // INVISIBLE keeps the menu's space in the layout, unlike GONE.
        toolMenu.setVisibility(View.INVISIBLE);
    }
}

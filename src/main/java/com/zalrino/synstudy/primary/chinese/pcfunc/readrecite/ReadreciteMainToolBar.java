/*
 * Supplies the layout for the read-and-recite main toolbar and writes titles into its title view.
 * init passes this object, the parent view group and the R.id class to the activity's injectView.
 * The toolTitle and ib_share fields are never assigned in this class, so setTitle depends on init
 * having run first.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class ReadreciteMainToolBar implements CylafenCoreUiToolbarSupport, View.OnClickListener {

    @Onclick
    ImageButton ib_share;

    TextView toolTitle;

    private ReadreciteMainActivity activity;

    public ReadreciteMainToolBar(ReadreciteMainActivity activity1) {
        activity = activity1;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.readrecite_main_toolbar;
    }

    @Override
    public void init(ViewGroup parent) {
        activity.iThirdParty().injectView(this, parent, R.id.class);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The string concatenation turns the CharSequence into a String, so a null title is shown
        // as the text null.
        HelperUtil.initSetText(toolTitle, "" + title);
    }

    @Override
    public void onClick(View v) {
        // The share button has no action.
    }
}

/*
 * Supplies the toolbar for a CylafenCoreBarActivity by naming the layout to inflate, binding that
 * layout's views into this object's fields, and writing titles into the bound title view.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrino.synstudy.engtask.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.CylafenCoreBarActivity;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class ArrangeCommonToolbarImpl implements CylafenCoreUiToolbarSupport {
    CylafenCoreBarActivity activity;
    // Bound in init() by injectView, matched against the R.id entries
    TextView toolTitle;

    public ArrangeCommonToolbarImpl(CylafenCoreBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.arrange_dictation_toolbar;
    }

    @Override
    public void init(ViewGroup contentView) {
        // Call this before setTitle, because toolTitle is only filled in by this injection.
        this.activity.iThirdParty().injectView(this, contentView, R.id.class);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Appending an empty string turns the CharSequence into a String, so a null title is shown
        // as the text "null".
        HelperUtil.initSetText(toolTitle, title + "");
    }
}

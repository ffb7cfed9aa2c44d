/*
 * Supplies the custom toolbar for the grade list screen. It names the layout to inflate, has the
 * activity's injector fill the view fields from that layout, and sends right-button clicks to the
 * activity itself.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class PersonGradeListToolbarImpl implements CylafenCoreUiToolbarSupport {

    private Toolbar tool_bar;
    private TextView toolTitle;
    private Button toolBtnRight;
    private PersonGradeListActivity activity;

    public PersonGradeListToolbarImpl(PersonGradeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.person_activity_gradelist_toolbar;
    }

    @Override
    public void init(ViewGroup layout) {
        // toolBtnRight is only set once this injection runs, so the listener must be attached
        // after it.
        activity.iThirdParty().injectView(this, layout, R.id.class);
        toolBtnRight.setOnClickListener(activity);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Appending "" turns a null title into the text "null" instead of passing null on.
        HelperUtil.initSetText(toolTitle, title + "");
    }
}

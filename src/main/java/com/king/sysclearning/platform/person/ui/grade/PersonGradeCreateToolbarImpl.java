/*
 * Provides the toolbar layout for the class-creation screen. It fills its view fields from the
 * root and sends right-button clicks to the activity's click handler.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class PersonGradeCreateToolbarImpl implements CylafenCoreUiToolbarSupport {

    private PersonGradeCreateActivity activity;
    private Button toolBtnRight;
    private Toolbar tool_bar;
    private TextView toolTitle;

    public PersonGradeCreateToolbarImpl(PersonGradeCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.person_activity_gradecreate_toolbar;
    }

    @Override
    public void init(ViewGroup root) {
        // injectView fills the fields from the root by id. It must run before toolBtnRight is used
        // on the next line.
        activity.iThirdParty().injectView(this, root, R.id.class);
        toolBtnRight.setOnClickListener(activity);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The "" prefix converts the title to a String, so a null title appears as "null".
        HelperUtil.initSetText(toolTitle, "" + title);
    }

}

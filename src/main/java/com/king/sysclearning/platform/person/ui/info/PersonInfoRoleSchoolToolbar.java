/*
 * Toolbar for the school-picker screen. It supplies the toolbar layout, lets the activity's
 * third-party helper inject the views, sets the title text and sends taps on the right icon to the
 * activity's help request.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class PersonInfoRoleSchoolToolbar implements CylafenCoreUiToolbarSupport, View.OnClickListener {
    PersonInfoRoleSchoolActivity coreDefiner;
    TextView toolTitle;
    @Onclick
    ImageButton icon_right;

    public PersonInfoRoleSchoolToolbar(CylafenCoreActivityDefiner coreDefiner) {
        // The constructor casts the core activity to PersonInfoRoleSchoolActivity, so any other
        // activity type throws ClassCastException here.
        this.coreDefiner = (PersonInfoRoleSchoolActivity) coreDefiner.getCylafenCoreActivity();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.person_main_activity_info_school_toolbar;
    }

    @Override
    public void init(ViewGroup root) {
        // The fields toolTitle and icon_right are filled only by this injection. setTitle and
        // onClick rely on init having run first.
        coreDefiner.iThirdParty().injectView(this, root, R.id.class);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Appending "" turns a null title into the text "null".
        HelperUtil.initSetText(toolTitle, title + "");
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by identity, and only the right icon leads to an action.
        if (v == icon_right) {
            coreDefiner.requetHelp();
        }
    }
}

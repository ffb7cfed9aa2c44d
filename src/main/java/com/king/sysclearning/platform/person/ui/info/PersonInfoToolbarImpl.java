/*
 * Supplies the toolbar layout for the person-info screens, binds its views through the host
 * activity's injector, and writes titles into the title TextView.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.support.PlatformBaseBarFragmentActivity;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class PersonInfoToolbarImpl implements CylafenCoreUiToolbarSupport {

    private Toolbar tool_bar;
    private TextView toolTitle;

    private PlatformBaseBarFragmentActivity activity;

    public PersonInfoToolbarImpl(PlatformBaseBarFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.person_info_activity_toolbar;
    }

    @Override
    public void init(ViewGroup gRoot) {
        // The injector receives this object, the inflated root and the generated id class.
        activity.iThirdParty().injectView(this,gRoot,R.id.class);
    }

    @Override
    public void setTitle(CharSequence titleStr) {
        // Concatenating with an empty string turns any CharSequence into a String.
        HelperUtil.initSetText(toolTitle,""+titleStr);
    }
}

/*
 * Toolbar for the H5 activity. It supplies the activitymessage_h5_toolbar layout, has the
 * activity's third-party helper inject the toolbar views into its fields by R.id, sets the title
 * text and sends right-button clicks to the activity's onShare. The constructor casts the defining
 * activity, so this toolbar works only inside ActivitymessageH5Activity.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class ActivitymessageH5ToolbarImpl implements CylafenCoreUiToolbarSupport, View.OnClickListener {
    ActivitymessageH5Activity coreDefiner;
    @Onclick
    ImageView toolBtnRight;
    TextView toolTitle;

    public ActivitymessageH5ToolbarImpl(CylafenCoreActivityDefiner activityDefiner) {
        coreDefiner = (ActivitymessageH5Activity) activityDefiner.getCylafenCoreActivity();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activitymessage_h5_toolbar;
    }

    @Override
    public void init(ViewGroup container) {
        // The view fields are not set anywhere else, so setTitle and controlToolRightHidden depend
        // on this having run.
        coreDefiner.iThirdParty().injectView(this, container, R.id.class);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Appending an empty string turns a null title into the text "null".
        HelperUtil.initSetText(toolTitle, title + "");
    }


    @Override
    public void onClick(View v) {
        // Only the right button is handled; clicks on other views are ignored.
        if (v == toolBtnRight) {
            coreDefiner.onShare();
        }
    }

    /**
     * 本类特殊的控制
     *
     * @param hidden
     */
    public void controlToolRightHidden(boolean hidden) {
        // true sets the button VISIBLE, and false sets it INVISIBLE, which keeps its space in the
        // layout; the activity passes true when type is "1".
        if (hidden) {
            toolBtnRight.setVisibility(View.VISIBLE);
        } else {
            toolBtnRight.setVisibility(View.INVISIBLE);
        }
    }

}

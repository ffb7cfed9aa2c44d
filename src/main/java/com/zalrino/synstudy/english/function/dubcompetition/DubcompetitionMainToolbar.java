/*
 * Supplies the toolbar for the main competition screen: it names its layout, has the activity's
 * view injector fill this object's view fields from the inflated group, and handles clicks on the
 * annotated buttons. The view fields are not assigned anywhere else in this class, so init must
 * run before setTitle or setRightVisiable touches them.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class DubcompetitionMainToolbar implements CylafenCoreUiToolbarSupport, View.OnClickListener {

    DubcompetitionMainActivity activity;

    public DubcompetitionMainToolbar(DubcompetitionMainActivity activity) {
        this.activity = activity;
    }

    TextView toolTitle;

    @Onclick
    Button btn_right;

    @Onclick
    ImageButton ib_rule;

    @Onclick
    ImageButton ib_share;

    RelativeLayout rl_right;

    @Override
    public int getLayoutResource() {
        return R.layout.dubcompetition_main_toolbar;
    }

    @Override
    public void init(ViewGroup viewGroup) {
        activity.iThirdParty().injectView(this, viewGroup, R.id.class);
    }

    /**
     * The title is joined with an empty string before display, so a null title is shown as the
     * text "null".
     */
    @Override
    public void setTitle(CharSequence charSequence) {
        HelperUtil.initSetText(toolTitle, charSequence + "");
    }

    public void setRightVisiable(int visiable) {
        rl_right.setVisibility(visiable);
    }

    @Override
    public void onClick(View v) {
        // The right button and the rule icon both open the same rule display through the activity.
        if (v == btn_right) {
            activity.showRule();
        } else if (v == ib_rule) {
            activity.showRule();
        } else if (v == ib_share) {

        }
    }
}

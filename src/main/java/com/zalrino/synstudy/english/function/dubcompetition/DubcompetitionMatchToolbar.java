/*
 * Supplies the toolbar for the match screen: its layout, view injection, the theme background, the
 * title, and a right button that opens the rank page through activity.goRankPage. The activity
 * decides whether the button should show, but this class overrides that choice for users who are
 * not students.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionModuleService;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class DubcompetitionMatchToolbar implements CylafenCoreUiToolbarSupport, View.OnClickListener {

    DubcompetitionMatchActivity activity;

    public DubcompetitionMatchToolbar(DubcompetitionMatchActivity activity) {
        this.activity = activity;
    }

    TextView toolTitle;

    @Onclick
    Button btn_right;

    @Override
    public int getLayoutResource() {
        return R.layout.dubcompetition_match_toolbar;
    }

    @Override
    public void init(ViewGroup viewGroup) {
        activity.iThirdParty().injectView(this, viewGroup, R.id.class);
        // The theme colour is applied to the whole toolbar group after injection, replacing
        // whatever background the layout set.
        viewGroup.setBackgroundColor(activity.getResources().getColor(R.color.dubcompetition_color_bg_theme));
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        HelperUtil.initSetText(toolTitle, charSequence + "");
    }

    /**
     * The requested visibility is only applied for students. Anyone else always gets GONE, so a
     * non-student with showRank 1 still sees no button.
     */
    public void setRightVisiable(int visiable) {
        if (DubcompetitionModuleService.getInstance().isStudent()) {
            btn_right.setVisibility(visiable);
        } else {
            btn_right.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btn_right) {
            activity.goRankPage();
        }
    }
}

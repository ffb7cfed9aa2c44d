package com.cylafen.kinsun.ui.core.support;

import android.view.ViewGroup;
import android.widget.TextView;

import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.util.CommonUtils;
import com.cylafen.zalrino.ui.core.R;

/**
 * Default toolbar: R.layout.core_base_ui_toobar in the screen's theme colour; its toolTitle shows
 * the title.
 */
public class CylafenCoreUiToolbarSupportImpl implements CylafenCoreUiToolbarSupport {

    private final CylafenCoreActivityDefiner activityDefiner;
    private TextView toolTitle;

    public CylafenCoreUiToolbarSupportImpl(CylafenCoreActivityDefiner activityDefiner) {
        this.activityDefiner = activityDefiner;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.core_base_ui_toobar;
    }

    @Override
    public void init(ViewGroup toolbar) {
        // The toolbar takes the screen's theme colour, as the status bar does.
        toolbar.setBackgroundColor(CommonUtils.getColor(activityDefiner.getColorThemeId()));
        toolTitle = (TextView) toolbar.findViewById(R.id.toolTitle);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (toolTitle != null) {
            toolTitle.setText(title);
        }
    }
}

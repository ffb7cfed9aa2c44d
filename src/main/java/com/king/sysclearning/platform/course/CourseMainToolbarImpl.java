/*
 * Supplies the main page's toolbar. Its layout is inflated from getLayoutResource, then init
 * injects the title and menu views, after which setTitle and controlToolMenuHidden can update
 * them. A tap on the menu icon asks CourseMainActivity to toggle its menu.
 */
package com.king.sysclearning.platform.course;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.sysclearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

/**
 * 描述：这是主页的title设置，以及弹出层的展示图表设置
 */
public class CourseMainToolbarImpl implements CylafenCoreUiToolbarSupport, View.OnClickListener {

    CourseMainActivity coreDefiner;

    @Onclick
    SimpleDraweeView toolMenu;
    TextView toolTitle;
    private Toolbar tool_bar;

    public CourseMainToolbarImpl(CylafenCoreActivityDefiner definer) {
        // The cast requires the definer's activity to be a CourseMainActivity; any other activity
        // throws ClassCastException here.
        coreDefiner = (CourseMainActivity) definer.getCylafenCoreActivity();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.course_main_activity_toolbar;
    }

    @Override
    public void init(ViewGroup toolbar) {
        // Must run before setTitle or controlToolMenuHidden, since both use the views injected
        // from the toolbar.
        coreDefiner.iThirdParty().injectView(this, toolbar, R.id.class);
    }

    @Override
    public void setTitle(CharSequence title) {
        // String concatenation turns a null title into the text "null" instead of passing null on.
        HelperUtil.initSetText(toolTitle, "" + title);
    }

    public void controlToolMenuHidden(boolean status)
    {
        // true shows the icon; false makes it invisible while keeping its space.
        if(status)
            toolMenu.setVisibility(View.VISIBLE);
        else
            toolMenu.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if(v == toolMenu)
            coreDefiner.toggleMenu();
    }
}

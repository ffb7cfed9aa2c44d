package com.zalrino.english.youxue.xymainlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.english.R;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistMethodService;
import com.zalrino.english.youxue.xymainlist.logic.XymainlistModuleService;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class XymainlistMainToolbarImpl implements CylafenCoreUiToolbarSupport, View.OnClickListener {
    /**
     * Set by casting the definer's activity, so hosts other than XymainlistMainActivity throw
     * ClassCastException in the constructor.
     */
    XymainlistMainActivity coreDefiner;
    /**
     * These fields are null until init runs injectView, and onClick matches the clicked view
     * against them by identity.
     */
    @Onclick
    TextView title;
    @Onclick
    TextView other;
    @Onclick
    SimpleDraweeView iv_main_head;
    @Onclick
    TextView tv_main_copyright;
    TextView toolTitle;

    /**
     * Starts true. setCanSwitch(false) turns segment clicks into refreshes.
     */
    boolean canSwitch = true;
    boolean isSdk;

    public XymainlistMainToolbarImpl(CylafenCoreActivityDefiner coreDefiner, boolean isSdk) {
        this.coreDefiner = (XymainlistMainActivity) coreDefiner.getCylafenCoreActivity();
        this.isSdk = isSdk;
    }

    @Override
    public int getLayoutResource() {
        if (isSdk) {//sdk
            return R.layout.xymainlist_main_activity_enter_toolbar_sdk;
        } else {
            return R.layout.xymainlist_main_activity_enter_toolbar;
        }
    }

    @Override
    public void init(ViewGroup toolbar) {
        // Must run before setTitle, setUserImage or any click, since all of them use the injected
        // fields.
        coreDefiner.iThirdParty().injectView(this, toolbar, R.id.class);
    }

    @Override
    public void setTitle(CharSequence title) {
        HelperUtil.initSetText(this.title, title);
    }

    public void setUserImage() {
        XymainlistMethodService.setUserImage(coreDefiner, iv_main_head);
    }

    @Override
    public void onClick(View v) {
        if (v == iv_main_head) {
            goToPerson();
        }
        if (v == tv_main_copyright) {
            XymainlistMethodService.createCopyDialog(coreDefiner);
        }
        if (canSwitch) {

            // The chosen segment gets white text and the "selcet" drawable. The other segment gets
            // the theme colour and the "_un" drawable.
            if (v == title) {
                coreDefiner.switchToRead(false);
                title.setTextColor(XymainlistModuleService.getInstance().iResource().getColor("xymainlist_theme_white"));
                title.setBackground(XymainlistModuleService.getInstance().iResource().getDrawable("xymainlist_main_activity_toolbar_left_selcet"));

                other.setTextColor(XymainlistModuleService.getInstance().iResource().getColor("xymainlist_colorTheme"));
                other.setBackground(XymainlistModuleService.getInstance().iResource().getDrawable("xymainlist_main_activity_toolbar_right_selcet_un"));
            }
            if (v == other) {
                coreDefiner.switchToConfig(false);
                title.setTextColor(XymainlistModuleService.getInstance().iResource().getColor("xymainlist_colorTheme"));
                title.setBackground(XymainlistModuleService.getInstance().iResource().getDrawable("xymainlist_main_activity_toolbar_left_selcet_un"));

                other.setTextColor(XymainlistModuleService.getInstance().iResource().getColor("xymainlist_theme_white"));
                other.setBackground(XymainlistModuleService.getInstance().iResource().getDrawable("xymainlist_main_activity_toolbar_right_selcet"));
            }

        } else if (v == title || v == other) {
            coreDefiner.onRefresh();
        }

    }

    private void goToPerson() {
        // Opens the person page route with the module's own left-in and left-out transition.
        coreDefiner.aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                return ARouter.getInstance().build("/person/PersonMainActivity")
                        .withTransition(R.anim.xymain_main_activity_left_in, R.anim.xymain_main_activity_left_out);
            }
        });

    }

    public void setCanSwitch(boolean canSwitch) {
        this.canSwitch = canSwitch;
    }
}

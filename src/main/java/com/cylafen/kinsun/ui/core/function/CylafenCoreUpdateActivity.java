/*
 * Hosts the update screen. initFragment reads the download URL and expected MD5 from the launching
 * Intent and copies them into a new CylafenCoreUpdateFragment's arguments under the same keys. It
 * then shows that fragment in the updateContent container. The back key is swallowed, so the
 * screen stays until the install step finishes it.
 */
package com.cylafen.kinsun.ui.core.function;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cylafen.zalrino.ui.core.R;
import com.cylafen.kinsun.ui.core.CylafenCoreBarNoFragmentActivity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

public class CylafenCoreUpdateActivity extends CylafenCoreBarNoFragmentActivity {

    @Override
    public void setContentViewCreated(ViewDataBinding... binding) {
        iThirdParty().injectView(this, R.id.class, binding);
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.core_function_update_activity;
    }

    @Override
    public void initFragment() {
        // Tints the status bar in light mode with the same white theme colour that getColorThemeId
        // returns, before any content is shown.
        CylafenCoreStatusBarColor.StatusBarLightMode(rootActivity, iResource().getColorById(getColorThemeId()));
        Intent intent = getIntent();
        String updateUrl = intent.getStringExtra(CylafenCoreUpdateFragment.VISUALINGCOREUPDATEFRAGMENT_UPDATEURL);
        String updateMd5 = intent.getStringExtra(CylafenCoreUpdateFragment.VISUALINGCOREUPDATEFRAGMENT_UPDATEMD5);
        // The fragment is placed into the container id returned by getFragmentContentId.
        switchFragment(getUpdateFragment(updateUrl, updateMd5));
        showContentView();
    }

    /**
     * Missing extras pass through as null values. The fragment then starts with a null URL or MD5
     * rather than with null arguments.
     */
    public Fragment getUpdateFragment(String url, String md5) {
        CylafenCoreUpdateFragment updateFragment = new CylafenCoreUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CylafenCoreUpdateFragment.VISUALINGCOREUPDATEFRAGMENT_UPDATEURL, url);
        bundle.putString(CylafenCoreUpdateFragment.VISUALINGCOREUPDATEFRAGMENT_UPDATEMD5, md5);
        updateFragment.setArguments(bundle);
        return updateFragment;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.updateContent;
    }

    /**
     * Not calling super means the inherited back handling never runs, so the back key cannot leave
     * the screen.
     */
    @Override
    public void onBackPressed() {
        //UI升级强制更新
    }

    @Override
    public int getPageBgColor() {
        return R.color.core_function_update_colorWhite;
    }

    @Override
    public int getColorThemeId() {
        return R.color.core_function_update_colorWhite;
    }

    @Override
    public String getModuleName() {
        return "ModuleCore";
    }
}

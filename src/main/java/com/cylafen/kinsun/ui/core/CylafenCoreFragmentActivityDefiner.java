package com.cylafen.kinsun.ui.core;

import android.support.v4.app.Fragment;

/**
 * An activity that hosts switchable fragments in one container.
 */
public interface CylafenCoreFragmentActivityDefiner {

    void initFragment();

    int getFragmentContentId();

    void switchFragment(Fragment fragment);

    void replaceFragment(Fragment fragment);
}

package com.cylafen.kinsun.ui.core;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

/**
 * An activity whose user layout sits inside a root layout.
 */
public interface CylafenCoreBarNoActivityDefiner extends CylafenCoreActivityDefiner {

    void onViewCreated(Bundle savedInstanceState);

    int getRootLayoutId();

    int getPageBgColor();

    ViewDataBinding getRootBinding();
}

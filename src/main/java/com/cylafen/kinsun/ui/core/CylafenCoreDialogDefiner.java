package com.cylafen.kinsun.ui.core;

import android.view.View;

/**
 * A dialog whose user layout sits inside the core dialog frame.
 */
public interface CylafenCoreDialogDefiner extends CylafenCoreActivityDefiner {

    int getStyleId();

    void onViewCreated(View view);
}

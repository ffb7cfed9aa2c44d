package com.cylafen.kinsun.ui.core;

import android.view.View;

/**
 * A fragment whose user layout sits inside the core fragment frame.
 */
public interface CylafenCoreFragmentDefiner extends CylafenCoreActivityDefiner {

    void onViewCreated(View view);
}

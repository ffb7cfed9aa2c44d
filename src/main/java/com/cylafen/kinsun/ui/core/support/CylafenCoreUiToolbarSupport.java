package com.cylafen.kinsun.ui.core.support;

import android.view.ViewGroup;

/**
 * Supplies a screen's toolbar: its layout is inflated into the toolbar stub, then init() gets the
 * inflated view.
 */
public interface CylafenCoreUiToolbarSupport {

    int getLayoutResource();

    void init(ViewGroup toolbar);

    void setTitle(CharSequence title);
}

package com.cylafen.kinsun.ui.core.support;

/**
 * Switches a screen between its loading, content and error views. The layout from
 * getLayoutResource() is inflated into the screen's loading stub before init() runs.
 */
public interface CylafenCoreUiLoadingSupport {

    int getLayoutResource();

    void init();

    void showLoading();

    void showContentView();

    void showError();
}

package com.cylafen.kinsun.ui.core;

/**
 * Loading, content and error states of a screen; onRefresh is called from the error view.
 */
public interface CylafenCoreLoadingDefiner {

    void showLoading();

    void showContentView();

    void showError();

    void onRefresh();
}

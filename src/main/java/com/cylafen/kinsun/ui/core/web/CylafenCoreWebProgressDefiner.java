package com.cylafen.kinsun.ui.core.web;

/**
 * The page-load progress bar of a web screen, on a 0..1000 scale.
 */
public interface CylafenCoreWebProgressDefiner {

    /**
     * Layout of the progress bar.
     */
    int getLaodingProgress();

    void startProgress();

    void hindProgressBar();

    int getCurrentProgress();

    void setProgressFinish(boolean finish);

    /**
     * newProgress is the web view's 0..100 progress.
     */
    void progressChanged(int newProgress);
}

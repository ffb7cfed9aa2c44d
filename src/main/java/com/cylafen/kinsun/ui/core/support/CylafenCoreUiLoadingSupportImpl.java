/*
 * Drives the loading, content and error states of a screen whose status layout has already been
 * inflated. init() finds the progress, spinner and error views from the container's root view,
 * hooks the error view's tap to the definer's onRefresh and hides both; the show* methods then
 * toggle those views and the caller's content view. Every view access passes a null check, so a
 * view that isn't found turns its part into a no-op rather than a crash.
 */
package com.cylafen.kinsun.ui.core.support;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cylafen.kinsun.ui.core.CylafenCoreLoadingDefiner;
import com.cylafen.zalrino.ui.core.R;

/**
 * Default loading support over R.layout.core_base_ui_status: ll_progress_bar while loading (with
 * img_progress turning), ll_error_refresh on error (a tap calls the definer's onRefresh), and the
 * user content otherwise.
 */
public class CylafenCoreUiLoadingSupportImpl implements CylafenCoreUiLoadingSupport {

    private final CylafenCoreLoadingDefiner loadingDefiner;
    private final View contentView;
    private final ViewGroup container;
    private View progressView;
    private View progressImage;
    private View errorView;

    public CylafenCoreUiLoadingSupportImpl(CylafenCoreLoadingDefiner loadingDefiner, View contentView, ViewGroup container) {
        this.loadingDefiner = loadingDefiner;
        this.contentView = contentView;
        this.container = container;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.core_base_ui_status;
    }

    @Override
    public void init() {
        // Searching from the root finds the ids anywhere in the window; called before the status
        // layout is inflated, all three come back null.
        View root = container.getRootView();
        progressView = root.findViewById(R.id.ll_progress_bar);
        progressImage = root.findViewById(R.id.img_progress);
        errorView = root.findViewById(R.id.ll_error_refresh);
        // A tap on the error view asks the definer to reload, which usually leads back to
        // showLoading.
        if (errorView != null) {
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingDefiner.onRefresh();
                }
            });
        }
        setVisible(progressView, false);
        setVisible(errorView, false);
    }

    @Override
    public void showLoading() {
        setVisible(errorView, false);
        setVisible(contentView, false);
        setVisible(progressView, true);
        if (progressImage != null) {
            // The spin animation is loaded again and restarted on every call.
            Animation animation = AnimationUtils.loadAnimation(progressImage.getContext(), R.anim.cylafen_core_refresh);
            progressImage.startAnimation(animation);
        }
    }

    @Override
    public void showContentView() {
        stopProgress();
        setVisible(errorView, false);
        setVisible(contentView, true);
    }

    @Override
    public void showError() {
        stopProgress();
        setVisible(contentView, false);
        setVisible(errorView, true);
    }

    private void stopProgress() {
        if (progressImage != null) {
            // The animation is cleared before hiding so the spin is stopped, not just hidden.
            progressImage.clearAnimation();
        }
        setVisible(progressView, false);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}

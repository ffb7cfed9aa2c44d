// Stand-in for PlayerBase 3.x (com.kk.taurus.playerbase), which no registry serves.
// A receiver with a view laid over the video. Covers are stacked by level: a higher getCoverLevel() lies on top.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.view.View;

public abstract class BaseCover extends BaseReceiver implements View.OnAttachStateChangeListener {

    public static final int COVER_LEVEL_LOW = 0;
    public static final int COVER_LEVEL_MEDIUM = 1 << 5;
    public static final int COVER_LEVEL_HIGH = 1 << 6;

    private final View coverView;

    public BaseCover(Context context) {
        super(context);
        coverView = onCreateCoverView(context);
        coverView.addOnAttachStateChangeListener(this);
    }

    protected abstract View onCreateCoverView(Context context);

    public final View getView() {
        return coverView;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) coverView.findViewById(id);
    }

    public final void setCoverVisibility(int visibility) {
        coverView.setVisibility(visibility);
    }

    public int getCoverLevel() {
        return levelLow(0);
    }

    protected final int levelLow(int priority) {
        return COVER_LEVEL_LOW + Math.max(0, Math.min(priority, 31));
    }

    protected final int levelMedium(int priority) {
        return COVER_LEVEL_MEDIUM + Math.max(0, Math.min(priority, 31));
    }

    protected final int levelHigh(int priority) {
        return COVER_LEVEL_HIGH + Math.max(0, Math.min(priority, 31));
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        onCoverAttachedToWindow();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        onCoverDetachedToWindow();
    }

    protected void onCoverAttachedToWindow() {
    }

    protected void onCoverDetachedToWindow() {
    }
}

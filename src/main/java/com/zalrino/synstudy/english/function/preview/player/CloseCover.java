/*
 * A playerbase cover that draws a single close icon and follows orientation through the receiver
 * group's shared values. Binding registers a listener on "isLandscape" and unbinding removes it;
 * each update hides or shows the whole cover. A tap only notifies the other receivers with event
 * code -101, and the cover itself closes nothing. Player, error and receiver events are ignored.
 */
package com.zalrino.synstudy.english.function.preview.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;

/**
 * Close button over the video's top left corner in portrait; a tap sends -101, on which the screen closes.
 * In landscape the controller's back button takes its place, so it hides.
 */
public class CloseCover extends BaseCover {

    /**
     * Kept in a field so that unbind removes the same listener object that bind registered.
     */
    private final IReceiverGroup.OnGroupValueUpdateListener landscapeListener =
            new IReceiverGroup.OnGroupValueUpdateListener() {
                @Override
                public String[] filterKeys() {
                    return new String[]{"isLandscape"};
                }

                @Override
                public void onValueUpdate(String key, Object value) {
                    // The value is cast to Boolean and unboxed, so "isLandscape" has to be a
                    // non-null Boolean here. True hides the cover and false shows it.
                    setCoverVisibility((Boolean) value ? View.GONE : View.VISIBLE);
                }
            };

    public CloseCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);
        ImageView close = new ImageView(context);
        // 36 dp turned into pixels. At density 2.0 the icon is 72 × 72 px.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        close.setContentDescription("关闭");
        close.setOnClickListener(v -> notifyReceiverEvent(-101, null));
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START));
        return root;
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        getGroupValue().registerOnGroupValueUpdateListener(landscapeListener);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        getGroupValue().unregisterOnGroupValueUpdateListener(landscapeListener);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        // levelHigh(10) places it in a higher level than CompleteCover (levelMedium(5)) and
        // ControllerCover (levelLow(1)).
        return levelHigh(10);
    }
}

/*
 * A player cover with its own controller layout that turns a few player event codes and single
 * taps into calls on a ReadersControllerListener, so the hosting view can react without handling
 * raw player events. Player events arrive through onPlayerEvent from the player library, and each
 * recognised code is forwarded as a numeric state. Every listener call is skipped when no listener
 * was given.
 */
package com.zalrino.synstudy.english.function.picturebook.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.zalrino.synstudy.english.R;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

public class PicturebookControllerCover extends BaseCover implements OnTouchGestureListener {

    private ReadersControllerListener mControllerBack;

    public PicturebookControllerCover(Context context, ReadersControllerListener controllerBack) {
        super(context);
        this.mControllerBack = controllerBack;
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.picturebook_video_layout_controller, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Codes -99016 and -99014 both fall through to state 1, and any other code is ignored. In
        // PicturebookVideoPlay, state 0 hides the loading view and state 1 is treated as playback
        // finished.
        switch (eventCode) {
            case -99015:
                if (mControllerBack != null) {
                    mControllerBack.callBack(0);
                }
                break;
            case -99016:
            case -99014:
                if (mControllerBack != null) {
                    mControllerBack.callBack(1);
                }
                break;

        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onScroll(MotionEvent downEvent, MotionEvent currentMotion, float deltaX, float deltaY) {
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    /**
     * This is the only gesture handled; PicturebookVideoPlay uses it to toggle the play button's
     * visibility.
     */
    @Override
    public void onSingleTapUp(MotionEvent event) {
        if (mControllerBack != null) {
            mControllerBack.onItemClick();
        }
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onEndGesture() {

    }

    @Override
    public Bundle onPrivateEvent(int eventCode, Bundle bundle) {
        return null;
    }

    public interface ReadersControllerListener {
        void callBack(int state);
        void onItemClick();
    }
}

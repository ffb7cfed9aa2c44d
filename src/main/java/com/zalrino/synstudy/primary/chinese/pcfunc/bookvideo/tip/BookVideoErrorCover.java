/*
 * Shows or hides an error overlay on a video player in response to playback errors, network states
 * pushed in as producer data, and a network check made on attach or on one player event. mStatus
 * records why the overlay is up. The retry image reads it to choose between a retry request and a
 * resume request, and both carry mCurrPosition. Every show or hide also goes through
 * setErrorState, which copies the visibility into the shared group value under "error_show".
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalrino.synstudy.primary.chinese.R;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.utils.NetworkUtils;

/**
 * Custom error cover
 * setCoverVisibility(View.GONE) or setCoverVisibility(View.VISIBLE)
 * should be showed cover
 */

public class BookVideoErrorCover extends BaseCover {
    /**
     * mStatus holds one of these four values. STATUS_UNDEFINE means the overlay has no reason to
     * be up, so a retry tap in that state does nothing.
     */
    final int STATUS_ERROR = -1;
    final int STATUS_UNDEFINE = 0;
    final int STATUS_MOBILE = 1;
    final int STATUS_NETWORK_ERROR = 2;

    int mStatus = STATUS_UNDEFINE;

    private int mCurrPosition;
    private boolean mErrorShow;
    /**
     * Static, so once the mobile prompt is dismissed with the retry image, every instance skips
     * that prompt for the rest of the process.
     */
    private static boolean ignoreMobile;

    public BookVideoErrorCover(Context context) {
        super(context);
    }

    ///////////////////////// Override ///////////////////////////

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.bookvideo_layout_videoerror, null);
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // The network is checked as soon as the cover is attached, so the overlay matches the
        // current network without waiting for a change event.
        int netType = NetworkUtils.getNetworkState(getContext());
        handleStatusUI(netType);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // The layout must contain this image. Its click goes through handleStatus, which acts on
        // whatever mStatus holds at the moment of the tap.
        ImageView retry = getView().findViewById(R.id.bookvideo_iv_retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleStatus();
            }
        });
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // Keeps the latest position from int_arg1 so that a later retry or resume request
            // carries it.
            case -99019:
                mCurrPosition = bundle.getInt("int_arg1");
                break;
            // The position goes back to 0 and the network is checked again.
            case -99001:
                mCurrPosition = 0;
                int networkState = NetworkUtils.getNetworkState(getContext());
                handleStatusUI(networkState);
                break;
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    /**
     * should showed this error cover.
     *
     * @param eventCode
     * @param bundle
     */
    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // The status becomes STATUS_ERROR even when the overlay is already up, so a later tap
        // issues a retry rather than a resume.
        mStatus = STATUS_ERROR;
        if (!mErrorShow) {
            setErrorState(true);
        }
    }

    @Override
    public int getCoverLevel() {
        return levelHigh(0);
    }

    @Override
    public void onProducerData(String key, Object data) {
        super.onProducerData(key, data);
        // data must be an Integer for this unboxing cast. With state 1 and the overlay up,
        // playback is retried at the saved position, and handleStatusUI then hides the overlay.
        // Any other state goes straight to handleStatusUI.
        if ("network_state".equals(key)) {
            int state = (int) data;
            if (state == 1) {
                if (mErrorShow) {
                    Bundle bundle = BundlePool.obtain();
                    bundle.putInt("int_data", mCurrPosition);
                    requestRetry(bundle);
                }
            }
            handleStatusUI(state);
        }
    }

    ///////////////////////// Custom Method ///////////////////////////

    private void handleStatus() {
        Bundle bundle = BundlePool.obtain();
        bundle.putInt("int_data", mCurrPosition);
        // STATUS_MOBILE sets the static ignoreMobile flag and asks to resume, while both error
        // states ask to retry. Each case hides the overlay first, which also resets mStatus.
        switch (mStatus) {
            case STATUS_ERROR:
                setErrorState(false);
                requestRetry(bundle);
                break;
            case STATUS_MOBILE:
                ignoreMobile = true;
                setErrorState(false);
                requestResume(bundle);
                break;
            case STATUS_NETWORK_ERROR:
                setErrorState(false);
                requestRetry(bundle);
                break;
        }
    }

    /**
     * handle UI
     *
     * @param networkState
     */
    private void handleStatusUI(int networkState) {
        // Does nothing unless the group value flag network_resource is true. For example, state -1
        // shows the network-error overlay, state 1 hides any overlay that is up, and state 2 shows
        // the mobile overlay unless ignoreMobile is set.
        if (!getGroupValue().getBoolean("network_resource")) {
            return;
        }
        if (networkState < 0) {
            mStatus = STATUS_NETWORK_ERROR;
            setErrorState(true);
        } else if (networkState == 1) {
            if (mErrorShow) {
                setErrorState(false);
            }
        } else if (!ignoreMobile) {
            mStatus = STATUS_MOBILE;
            setErrorState(true);
        }
    }

    private void setErrorState(boolean isError) {
        mErrorShow = isError;
        setCoverVisibility(isError ? View.VISIBLE : View.GONE);
        // Hiding clears mStatus. Showing notifies the other receivers with event -111 and no
        // bundle.
        if (!isError){
            mStatus = STATUS_UNDEFINE;
        }else {
            notifyReceiverEvent(-111,null);
        }
        getGroupValue().putBoolean("error_show", isError);
    }
}

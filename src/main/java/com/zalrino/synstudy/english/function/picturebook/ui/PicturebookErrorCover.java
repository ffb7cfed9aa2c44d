/*
 * Shows or hides a retry cover based on network state and player errors, and asks the player to
 * retry or resume when the user taps the retry image. Network state reaches it in two ways: it is
 * read directly when the cover attaches or on event -99001, and it is pushed through
 * onProducerData under "network_state". handleStatusUI and onErrorEvent set mStatus, setErrorState
 * applies it and reports (shown, status) to the listener, and handleStatus later acts on that same
 * mStatus. The last position from event -99019 is put in each retry or resume bundle as int_data.
 */
package com.zalrino.synstudy.english.function.picturebook.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalrino.synstudy.english.R;
import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.utils.NetworkUtils;

public class PicturebookErrorCover extends BaseCover {

  final int STATUS_ERROR = -1;
  final int STATUS_UNDEFINE = 0;
  final int STATUS_MOBILE = 1;
  final int STATUS_NETWORK_ERROR = 2;

  private int mCurrPosition;
  private boolean mErrorShow;
  /**
   * Set once the user taps through the mobile-network prompt; after that, network states other
   * than 1 no longer show the cover.
   */
  private boolean ignoreMobile;

  int mStatus = STATUS_UNDEFINE;

  private ErrorControllerListener errorControllerListener = null;

  public PicturebookErrorCover(Context context, ErrorControllerListener errorControllerListener) {
    super(context);
    this.errorControllerListener  = errorControllerListener;
  }
  private ImageView otherErrorImg = null;

  @Override
  public void onReceiverBind() {
    super.onReceiverBind();
    // Requires the inflated layout to contain readers_iv_retry; a tap acts on whatever mStatus
    // holds at that moment.
    otherErrorImg  = getView().findViewById(R.id.readers_iv_retry);
    otherErrorImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        handleStatus();
      }
    });
  }

  @Override
  protected void onCoverAttachedToWindow() {
    super.onCoverAttachedToWindow();
    handleStatusUI(NetworkUtils.getNetworkState(getContext()));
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
    switch (eventCode) {
      case -99019:
        mCurrPosition = bundle.getInt("int_arg1");
        break;
      case -99001:
        mCurrPosition = 0;
        handleStatusUI(NetworkUtils.getNetworkState(getContext()));
        break;
    }
  }

  @Override
  public void onErrorEvent(int eventCode, Bundle bundle) {
    mStatus = STATUS_ERROR;
    if (!mErrorShow) {
      setErrorState(true);
    }
  }

  private void handleStatus() {
    Bundle bundle = BundlePool.obtain();
    bundle.putInt("int_data", mCurrPosition);
    // With STATUS_UNDEFINE no case matches and nothing is requested.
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

  @Override
  public void onProducerData(String key, Object data) {
    super.onProducerData(key, data);
    if ("network_state".equals(key)) {
      int status = (Integer) data;
      // When the network returns to state 1 while the error is showing, a retry is requested
      // before handleStatusUI hides the cover.
      if (status == 1) {
        if (mErrorShow) {
          Bundle bundle = BundlePool.obtain();
          bundle.putInt("int_data", mCurrPosition);
          requestRetry(bundle);
        }
      }
      handleStatusUI(status);
    }
  }

  private void handleStatusUI(int networkState) {
    // When the group value network_resource is false, network changes leave the cover and mStatus
    // untouched.
    boolean netCanConnect = getGroupValue().getBoolean("network_resource");
    if (!netCanConnect) {
      // 该视频源无网络链接
    } else {
      if (networkState < 0) {
        mStatus = STATUS_NETWORK_ERROR;
        setErrorState(true);
      } else if (networkState != 1) {
        // Any non-negative state other than 1 counts as mobile; for example, state 0 sets
        // STATUS_MOBILE unless ignoreMobile is already true.
        if (!ignoreMobile) {
          mStatus = STATUS_MOBILE;
          setErrorState(true);
        }
      } else {
        if (mErrorShow)
          setErrorState(false);
      }
    }
  }

  @Override
  public View onCreateCoverView(Context context) {
    return View.inflate(context, R.layout.picturebook_video_layout_videoerror, null);
  }

  private void setErrorState(boolean mShow) {
    mErrorShow = mShow;
    if (mErrorShow) {
      // A network error is recorded and reported, but this cover stays hidden;
      // PicturebookVideoPlay shows its own error layout for status 2 instead.
      if (mStatus != STATUS_NETWORK_ERROR) {
        setCoverVisibility(View.VISIBLE);
      }
    } else {
      setCoverVisibility(View.GONE);
    }
    // Hiding resets mStatus before the callback, so the listener always receives STATUS_UNDEFINE
    // together with mShow false.
    if (!mErrorShow) {
      mStatus = STATUS_UNDEFINE;
    } else {
      notifyReceiverEvent(-111, null);
    }
    getGroupValue().putBoolean("error_show", mErrorShow);
    if(errorControllerListener != null){
      errorControllerListener.callBack(mErrorShow,mStatus);
    }
  }

  @Override
  public int getCoverLevel() {
    return levelHigh(0);
  }
  public interface ErrorControllerListener {
    void callBack(boolean mShow,int mStatus);
  }
}

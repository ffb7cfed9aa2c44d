/*
 * Overlay with replay, test and close buttons. It is shown when the player sends event -99016 and
 * hidden on -99015 or -99001. Its visibility is kept in step with the shared group value
 * "complete_show", which lets a reattached cover show itself again and which ControllerCover also
 * watches. Each button hides the overlay, clears the flag and reports index 0, 1 or 2 to the
 * listener; replay first asks the player to replay.
 */
package com.zalrino.synstudy.primary.math.pmfunction.microclass.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalrino.synstudy.primary.math.R;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 播放器播放完成界面
 */

public class CompleteCover extends BaseCover {
    private MicroclassPlayerListener mCompleteBack;

    private Button mAginBtn = null;
    private Button mTestBtn = null;
    private Button mCloseBtn = null;

    /**
     * The listener receives 0 for replay, 1 for test and 2 for close.
     */
    public CompleteCover(Context context, MicroclassPlayerListener Back) {
        super(context);
        mCompleteBack = Back;

    }

    @Override
    protected View onCreateCoverView(Context context) {

        return View.inflate(context, R.layout.microclass_dialog_next, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        initView();
        initClick();
    }

    private void initView() {
        mAginBtn = (Button) findViewById(R.id.microclass_dialog_aginbtn);
        mTestBtn = (Button) findViewById(R.id.microclass_dialog_testbtn);
        mCloseBtn = (Button) findViewById(R.id.microclass_dialog_closeBtn);

    }

    private void initClick() {
        mAginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The replay is requested before the overlay is hidden, and only then is the
                // listener told.
                requestReplay(null);
                setPlayCompleteState(false);
                if (mCompleteBack != null) {
                    mCompleteBack.onItemClick(0);
                }
            }
        });
        mTestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setPlayCompleteState(false);
                mCompleteBack.onItemClick(1);
            }
        });
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setPlayCompleteState(false);
                mCompleteBack.onItemClick(2);
            }
        });
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Restores the overlay after a reattach when the shared flag was still true at detach
        // time.
        boolean isComplete = getGroupValue().getBoolean("complete_show");
        if (isComplete) {
            setPlayCompleteState(true);
        }
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Detaching hides the view but leaves "complete_show" untouched, which lets
        // onCoverAttachedToWindow bring it back.
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // Codes not listed here leave the overlay as it is.
        switch (eventCode) {
            case -99016:
                setPlayCompleteState(true);
                break;
            case -99015:
            case -99001:
                setPlayCompleteState(false);
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    /**
     * Visibility and the shared flag always change together, so other covers that watch
     * "complete_show" see the same state.
     */
    private void setPlayCompleteState(boolean complete) {
        setCoverVisibility(complete ? View.VISIBLE : View.GONE);
        getGroupValue().putBoolean("complete_show", complete);
    }

    public interface MicroclassPlayerListener {
        public void onItemClick(int pos);
    }
}

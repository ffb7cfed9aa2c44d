/*
 * Shows a panel over the player when playback ends, with replay and back buttons whose choice goes
 * to a BookVideoPlayerListener. Whether the panel is visible follows player events and is copied
 * into the shared "complete_show" group value. That value lets the panel come back after the cover
 * is attached again. It also lets BookVideoControllerCover hide its bars while the panel is
 * showing.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.tip;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.zalrino.synstudy.primary.chinese.R;
import com.kk.taurus.playerbase.receiver.BaseCover;

/**
 * 视频播放完毕覆盖层.
 */

public class BookVideoCompleteCover extends BaseCover {
    private Button mAginBtn=null,mCloseBtn=null;
    private BookVideoPlayerListener mCompleteBack;

    public BookVideoCompleteCover(Context context,BookVideoPlayerListener mCompleteBack) {
        super(context);
        this.mCompleteBack=mCompleteBack;
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.bookvideo_dialog_next, null);
    }

    /**
     * The buttons are looked up and wired on bind, after onCreateCoverView has created the cover
     * view.
     */
    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        initView();
        initClick();
    }

    private void initView(){
        mAginBtn=(Button)findViewById(R.id.bookvideo_dialog_aginbtn);
        mCloseBtn=(Button)findViewById(R.id.bookvideo_dialog_backbtn);
    }
    private void initClick(){

        mAginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay is requested first. The panel then hides and clears "complete_show",
                // which lets BookVideoControllerCover accept taps again, before the listener is
                // told 0.
                requestReplay(null);
                setPlayCompleteState(false);
                if(mCompleteBack!=null){
                    mCompleteBack.onItemClick(0);
                }
            }
        });
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the panel and clears the shared flag before reporting 2.
                setPlayCompleteState(false);
                mCompleteBack.onItemClick(2);
            }
        });}

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Brings the panel back if "complete_show" is still true in the group, for example when
        // the cover was detached and attached again while the flag stayed set.
        if(getGroupValue().getBoolean("complete_show")){
            setPlayCompleteState(true);
        }
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Only the view is hidden; the group flag is left as it is, so attaching again can bring
        // the panel back.
        setCoverVisibility(View.GONE);
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        // -99016 shows the panel, -99001 and -99015 hide it and clear the flag, and other events
        // change nothing.
        switch (eventCode) {
            case -99016:
                setPlayCompleteState(true);
                break;
            case -99001:
            case -99015:
                setPlayCompleteState(false);
                break;
        }
    }

    private void setPlayCompleteState(boolean complete){
        setCoverVisibility(complete ? View.VISIBLE : View.GONE);
        // Writing "complete_show" also reaches BookVideoControllerCover, which hides its bars and
        // ignores taps while the value is true.
        getGroupValue().putBoolean("complete_show", complete);
    }

    /**
     * 播放完毕按钮点击回调：0 重播，2 返回.
     */
    public interface BookVideoPlayerListener {
        public void  onItemClick(int type);
    }
}

/*
 * Holds either a PicturebookVideoPlay inside a card or a finish view, switched by setEndView, and
 * relays the player's completion and error signals to a LearnVideoFinishListener. The embedded
 * player is created lazily, discarded when the view turns into an end view, and replaced by
 * resetData. Calls such as play and pause are ignored while no player exists. preapPlay wires the
 * relay and loads the url in one step, so it only has an effect once a player has been created.
 */
package com.zalrino.synstudy.english.function.picturebook.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;

public class PicturebookVideoView extends FrameLayout {

    PicturebookVideoPlay mPicturebookVideoPlay;
    View parentView;
    TextView mPageTxt;
    FrameLayout mCardView;
    View finishView;


    int mPostion;
    boolean isAutoPlay = false;

    public boolean isEndView = false;
    public String currVideoUrl = "";
    LearnVideoFinishListener videoFinishListener;

    public PicturebookVideoView(@NonNull Context context, boolean isEndView) {
        this(context, null, isEndView);
    }

    public PicturebookVideoView(@NonNull Context context, @Nullable AttributeSet attrs, boolean isEndView) {
        this(context, attrs, -1, isEndView);
    }

    public PicturebookVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, boolean isEndView) {
        super(context, attrs, defStyleAttr);
        this.isEndView = isEndView;
        // With attachToRoot true, inflate returns this view itself, so parentView lookups search
        // the inflated children.
        parentView = LayoutInflater.from(context).inflate(R.layout.picturebook_item_learn_video, this, true);
        mCardView = parentView.findViewById(R.id.readers_learn_cardView);
        finishView = parentView.findViewById(R.id.readers_learn_finishview);
        setEndView(isEndView);
    }

    public void setEndView(boolean isEndView) {
        this.isEndView = isEndView;
        // INVISIBLE keeps the card's space in the layout while the finish view is shown.
        mCardView.setVisibility(isEndView ? INVISIBLE : VISIBLE);
        if (isEndView) {
            if (mPicturebookVideoPlay != null) {
                mPicturebookVideoPlay.onDestroy();
                mCardView.removeAllViews();
                mPicturebookVideoPlay = null;
            }
            finishView.setVisibility(VISIBLE);
            initFinishView(finishView);
        } else {
            initVideoView();
            finishView.setVisibility(GONE);
        }
    }

    private void initVideoView() {
        // A player is created only when none exists, so repeated calls keep the current player and
        // its playback.
        if (mPicturebookVideoPlay == null) {
            mCardView.removeAllViews();
            mPicturebookVideoPlay = new PicturebookVideoPlay(getContext());
            mCardView.addView(mPicturebookVideoPlay);
            mPicturebookVideoPlay.showProgress();
        }
        // mPageTxt is only looked up here, so setPageT needs a prior non-end setEndView or a call
        // to resetData.
        mPageTxt = parentView.findViewById(R.id.readers_learn_pageT);
    }

    private View initFinishView(View finishView) {
        TextView beginTxt = finishView.findViewById(R.id.picturebook_reader_study_begin);
        // Each switch to the end view replaces this click listener, which requests a replay of
        // everything through the finish listener.
        beginTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finishView.getVisibility() != View.VISIBLE) {
                    return;
                }
                if (videoFinishListener != null) {
                    videoFinishListener.rePlayAll();
                }
            }
        });
        finishView.setVisibility(View.VISIBLE);
        return finishView;
    }

    public void setPageT(int currPostion, int size) {
        // Positions are zero based and the last of size items is not counted. For example,
        // currPostion 2 with size 6 shows "3 / 5", while currPostion 5 leaves the text as it was.
        int currNoW = currPostion + 1;
        if (currNoW != size) {
            mPageTxt.setText(currNoW + " / " + (size - 1));
        }
    }

    /**
     * 显示暂停状态
     */
    public void showPlayBtn(Boolean ishow) {
        if (mPicturebookVideoPlay != null) {
            mPicturebookVideoPlay.showControl(ishow);
        }
    }

    /**
     * 重置之前的数据
     */
    public void resetData() {
        // Unlike setEndView(false), this always replaces the player, so the new one starts with
        // its loading view showing.
        if (mPicturebookVideoPlay != null) {
            mPicturebookVideoPlay.onDestroy();
            mCardView.removeAllViews();
            mPicturebookVideoPlay = null;
        }
        initVideoView();
    }

    public void preapPlay(String url, int postion) {
        currVideoUrl = url;
        mPostion = postion;
        this.isAutoPlay = isAutoPlay;
        if (mPicturebookVideoPlay != null) {
            // The listener is replaced on each call and reads mPostion when the video completes,
            // so it reports the latest position given here.
            mPicturebookVideoPlay.setCompletion(new PicturebookVideoPlay.OnVideoPlayStateListener() {
                @Override
                public void onCompletion() {
                    if (videoFinishListener != null) {
                        videoFinishListener.finishPlay(mPostion);
                    }
                }

                @Override
                public void netError(boolean isE) {
                    if (videoFinishListener != null) {
                        videoFinishListener.netError(isE);
                    }
                }
            });
            mPicturebookVideoPlay.prepVideoSny(url, postion);
        }
    }

    /**
     * 开始播放
     */
    public void play() {
        if (mPicturebookVideoPlay != null) {
            mPicturebookVideoPlay.play();
        }
    }

    public void pause() {
        if (mPicturebookVideoPlay != null) {
            mPicturebookVideoPlay.pause();
        }
    }

    public void onDestroy() {
        // The player object is kept, so a later play() takes PicturebookVideoPlay's rebuild path
        // and reloads its last url.
        if (mPicturebookVideoPlay != null) {
            mPicturebookVideoPlay.onDestroy();
        }
    }

    public void onResume() {

        if (mPicturebookVideoPlay != null) {
            mPicturebookVideoPlay.onResume();
        }
    }


    public void setVideoFinishListener(LearnVideoFinishListener videoFinishListener) {
        this.videoFinishListener = videoFinishListener;
    }

    /**
     * 视频播放完成后回调的接口
     */
    public interface LearnVideoFinishListener {
        void finishPlay(int position);

        void rePlayAll();

        void netError(boolean isE);
    }
}

/*
 * Wraps a BaseVideoView in a frame with a play/pause button, a loading animation and a
 * network-error layout, and drives them from two player covers. The controller cover reports
 * playback states and taps, and the error cover reports whether its error is shown and with which
 * status. Both update playState, which prepVideoSny and showProgress consult before loading.
 * Callers load a url with prepVideoSny, then control it with play, pause, onResume and stop;
 * onDestroy releases the player, and a later play rebuilds it and reloads the last url. Completion
 * and error visibility are reported to an optional OnVideoPlayStateListener.
 */
package com.zalrino.synstudy.english.function.picturebook.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.databinding.PicturebookVideoPlayerBinding;
import com.zalrino.synstudy.english.function.picturebook.logic.PicturebookModuleService;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.utils.NetworkUtils;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cylafen.zalrino.media.internal.PlayerBaseUtill;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * 封装自定义的播放器控件
 */

public class PicturebookVideoPlay extends FrameLayout {

    OnVideoPlayStateListener onVideoPlayStateListener;
    Context mContext;
    ImageView playStateImg;
    int playState = 0;//0 正常、1 播放完毕、2 网络错误
    int page;

    BaseVideoView readersPlayerview;
    PercentRelativeLayout mloadingLay;           // 加载布局
    ImageView mLodingView; // 加载动画
    private PicturebookViewHelp picturebookViewHelp = null;  // 帧动画工具类

    private PercentRelativeLayout video_play_neterror_lay = null;


    PicturebookVideoPlayerBinding playerBinding;

    public PicturebookVideoPlay(@NonNull Context context) {
        this(context, null);
    }

    public PicturebookVideoPlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PicturebookVideoPlay(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        picturebookViewHelp = new PicturebookViewHelp(mContext);
        // Inflated without a parent and attached below with addView, so the binding's root becomes
        // a child of this frame.
        playerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.picturebook_video_player, null, false);
        mLodingView = playerBinding.readersLearnPlayerPrgGif;
        mloadingLay = playerBinding.readersLearnLoadinglay;
        playStateImg = playerBinding.readersLearnPlayerBtn;
        readersPlayerview = playerBinding.readersPlayerview;
        video_play_neterror_lay = playerBinding.videoPlayNeterrorLay;
        initPlayerView();
        addView(playerBinding.getRoot());

        playStateImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readersPlayerview != null) {
                    // Toggles by the player's own state; once playback finished (playState 1)
                    // the last url is loaded again.
                    if (readersPlayerview.isPlaying()) {
                        pause();
                    } else if (playState == 1) {
                        playState = 0;
                        isStop = false;
                        prepVideoSny(currUrl, page);
                        playStateImg.setImageResource(R.drawable.picturebook_btn_pause);
                    } else {
                        onResume();
                    }
                }
            }
        });
        video_play_neterror_lay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets playState first, because prepVideoSny refuses to load while it is 2.
                playState = 0;
                prepVideoSny(currUrl, page);
            }
        });
        // This runs before any listener can be set, so only the layout is shown here and no
        // netError callback is made.
        int stats = NetworkUtils.getNetworkState(getContext());
        if (stats < 0) {
            video_play_neterror_lay.setVisibility(View.VISIBLE);
        }
    }

    private void initPlayerView() {
        // Receivers are built fresh on each call, including when play() rebuilds a destroyed
        // player.
        ReceiverGroup receiverGroup = new ReceiverGroup();
        receiverGroup.addReceiver("controller_cover", new PicturebookControllerCover(mContext.getApplicationContext(),
                new PicturebookControllerCover.ReadersControllerListener() {
                    @Override
                    public void onItemClick() {
                        if (playStateImg.getVisibility() == GONE) {
                            playStateImg.setVisibility(VISIBLE);
                        } else {
                            playStateImg.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void callBack(int state) {
                        // playState mirrors the controller state, so a previous 2 is cleared once
                        // the player reports state 0 or 1.
                        playState = state;
                        if (playState == 0) {
                            hideLoadingView();
                        } else if (playState == 1) {//播放完毕
                            stop();
                        }
                    }
                }));
        receiverGroup.addReceiver("error_cover", new PicturebookErrorCover(mContext.getApplicationContext()
                , new PicturebookErrorCover.ErrorControllerListener() {
            @Override
            public void callBack(boolean mShow, int mStatus) {
                if (mShow) {
                    hideLoadingView();
                    // Status 2 makes later prepVideoSny and showProgress calls show the error
                    // layout until playState changes; the layout itself is only shown here when
                    // nothing is playing.
                    if (mStatus == 2) {
                        playState = 2;
                        if(!readersPlayerview.isPlaying()){
                            showNetError();
                            hideLoadingView();
                        }
                    } else {
                        hideNetError();
                    }
                } else {
                    hideNetError();
                }
            }
        }));
        readersPlayerview.setEventHandler(new OnVideoViewEventHandler());
        readersPlayerview.setReceiverGroup(receiverGroup);
    }

    public void showControl(Boolean isControl) {
        playStateImg.setVisibility(View.VISIBLE);
    }

    /**
     * Last url passed to prepVideoSny, reused by the error layout, the replay path of the play
     * button, and play().
     */
    String currUrl = "";
    boolean isStop = false;

    public void prepVideoSny(String url, int page) {
        this.page = page;
        currUrl = url;
        try {
            // The url and page are stored before this check so a later retry reuses them. For
            // example, an empty url, a relative path, or any url while playState is 2 all end in
            // the toast and error layout, while https urls pass the prefix test.
            if (StringUtils.isEmpty(url)
                    || playState == 2
                    || !url.startsWith("http")) {
                ToastUtil.toastShow("播放错误");
                this.showNetError();
                this.hideLoadingView();
            } else {
                hideNetError();
                showProgress();
                // The player is given a proxy url built from the module's resource directory and
                // the original url, not the original url itself.
                String BASE_DIR = PicturebookModuleService.getInstance()
                        .iStorage().getResourceDir().getPath();
                String proxyUrl = PlayerBaseUtill.getInstance().getProxy(BASE_DIR, url).getProxyUrl(url);
                DataSource dataSource = new DataSource(proxyUrl);
                readersPlayerview.setDataSource(dataSource);
                readersPlayerview.start();
            }
        } catch (Exception e) {
            // Any exception while resolving or starting is shown as a network error.
            e.printStackTrace();
            this.showNetError();
            this.hideLoadingView();
        }
    }

    public void onResume() {
        // A finished video is not resumed here; the play button's click handler reloads it
        // instead.
        if (readersPlayerview != null && playState != 1) {
            readersPlayerview.resume();
        }
        if (playStateImg != null) {
            playStateImg.setImageResource(R.drawable.picturebook_btn_pause);
        }
    }

    public void play() {
        isStop = false;
        // After onDestroy the player field is null, so the player is re-read from the binding, its
        // receivers are rebuilt and the last url is loaded again.
        if (readersPlayerview == null) {
            readersPlayerview = playerBinding.readersPlayerview;
            initPlayerView();
            prepVideoSny(currUrl, page);
        } else {
            playStateImg.setImageResource(R.drawable.picturebook_btn_pause);
            readersPlayerview.start();
        }
    }

    public void pause() {

        if (readersPlayerview != null) {
            readersPlayerview.pause();
            playStateImg.setImageResource(R.drawable.picturebook_btn_play);
        }
    }

    public void stop() {
        if (readersPlayerview != null) {
            // The listener hears onCompletion before the player is stopped; this runs when the
            // controller cover reports state 1.
            isStop = true;
            if (onVideoPlayStateListener != null) {
                onVideoPlayStateListener.onCompletion();
            }
            readersPlayerview.stop();
        }
    }

    public void onDestroy() {
        if (readersPlayerview != null) {
            // Nulling the field is what makes play() take its rebuild path.
            readersPlayerview.stop();
            readersPlayerview.stopPlayback();
            readersPlayerview = null;
        }
    }

    public void showProgress() {
        // While playState is 2, the error layout replaces the loading view.
        if (playState == 2) {
            showNetError();
            hideLoadingView();
        } else {
            hideNetError();
            if (picturebookViewHelp != null) {
                // Passes false to the frame animation helper, where hideLoadingView passes true.
                picturebookViewHelp.setStateFrameAnim(mLodingView, false);
            }
            mloadingLay.setVisibility(VISIBLE);
        }
    }

    private void hideLoadingView() {
        if (picturebookViewHelp != null) {
            picturebookViewHelp.setStateFrameAnim(mLodingView, true);
        }
        if (mloadingLay != null) {
            mloadingLay.setVisibility(GONE);
        }
    }

    private void showNetError() {
        video_play_neterror_lay.setVisibility(VISIBLE);
        // PicturebookVideoView forwards these netError calls to its own listener.
        if (onVideoPlayStateListener != null) {
            onVideoPlayStateListener.netError(true);
        }
    }

    private void hideNetError() {
        video_play_neterror_lay.setVisibility(GONE);
        if (onVideoPlayStateListener != null) {
            onVideoPlayStateListener.netError(false);
        }
    }

    public void setCompletion(final OnVideoPlayStateListener onVideoPlayStateListener) {
        this.onVideoPlayStateListener = onVideoPlayStateListener;
    }


    public interface OnVideoPlayStateListener {

        /**
         * 当播放器播放完的时候回调
         */
        void onCompletion();

        /*
        * 当播放出错的时候触发
        * */
        void netError(boolean isE);
    }
}

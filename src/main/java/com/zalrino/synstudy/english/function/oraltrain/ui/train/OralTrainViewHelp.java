/*
 * Supplies view and audio helpers for the oral-training screens. getStateFrameAnim builds a
 * looping frame animation for each of six states when it is first asked for, and caches it in a
 * field of its own. setStateFrameAnim either puts a cached animation on the shared state ImageView
 * or uses an animation-list drawable on a given view, and then starts or stops it. startPlay
 * checks the network, releases any earlier player and prepares a new one asynchronously, reporting
 * each stage through the optional OralTrainPlayStartCallBack. setDraweeController loads an image
 * URL into a Fresco view with tap-to-retry.
 */
package com.zalrino.synstudy.english.function.oraltrain.ui.train;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.english.R;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.MediaVoice;
import com.cylafen.kinsun.ui.core.CylafenCoreActivity;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class OralTrainViewHelp {
    private String TAG = OralTrainViewHelp.class.getSimpleName();
    /**
     * Application context, used for resources, the connectivity check and creating the media
     * object.
     */
    private Context mContext = null;

    /**
     * Target of setStateFrameAnim(int, boolean). It is set by the three-argument constructor or
     * setImg, and must be set before that method runs.
     */
    private ImageView oraltrainStateImg = null;
    /**
     * One cache per state: once built, the same instance is returned on every later call, so a
     * stop acts on the animation that was started earlier.
     */
    private AnimationDrawable state1FrameAnim = null;
    private AnimationDrawable state2FrameAnim = null;
    private AnimationDrawable state3FrameAnim = null;
    private AnimationDrawable state4FrameAnim = null;
    private AnimationDrawable state5FrameAnim = null;
    private AnimationDrawable state6FrameAnim = null;

    /**
     * The current player and the object that produced it. startPlay replaces them, and stopPlayer
     * releases the player and clears both.
     */
    private MediaPlayer mediaPlayer = null;
    private MediaVoice mediaVoice = null;
    /**
     * May be null; every call through it checks first.
     */
    private OralTrainPlayStartCallBack oralTrainPlayStartCallBack = null;

    /**
     * Leaves the state image and the callback null; supply them later with setImg and
     * setPlayStateBack.
     */
    public OralTrainViewHelp(Activity acv){
        mContext = acv.getApplicationContext();
    }
    public OralTrainViewHelp(CylafenCoreActivity acv, ImageView oraltrainStateImg, OralTrainPlayStartCallBack oralTrainPlayStartCallBack){
        mContext = acv.getApplicationContext();
        this.oraltrainStateImg = oraltrainStateImg;
        this.oralTrainPlayStartCallBack = oralTrainPlayStartCallBack;
    }

    public void setImg(ImageView oraltrainStateImg) {
        this.oraltrainStateImg = oraltrainStateImg;
    }

    public void setPlayStateBack(OralTrainPlayStartCallBack oralTrainPlayStartCallBack) {
        this.oralTrainPlayStartCallBack = oralTrainPlayStartCallBack;
    }

    /**
     * 按状态 1-6 创建并缓存帧动画，其他状态返回 null
     */
    public AnimationDrawable getStateFrameAnim(int state) {
        switch (state) {
            // Six frames at 100 ms each make one loop of 600 ms.
            case 1:
                if (state1FrameAnim == null) {
                    state1FrameAnim = new AnimationDrawable();
                    state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_cd_1), 100);
                    state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_cd_2), 100);
                    state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_cd_3), 100);
                    state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_cd_4), 100);
                    state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_cd_5), 100);
                    state1FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_cd_6), 100);
                    // Not one-shot, so it repeats until stopped.
                    state1FrameAnim.setOneShot(false);
                }
                return state1FrameAnim;
            // Twelve frames at 100 ms each make one loop of 1.2 s.
            case 2:
                if (state2FrameAnim == null) {
                    state2FrameAnim = new AnimationDrawable();
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_1), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_2), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_3), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_4), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_5), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_6), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_7), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_8), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_9), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_10), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_11), 100);
                    state2FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_sz_12), 100);
                    state2FrameAnim.setOneShot(false);
                }
                return state2FrameAnim;
            // Three frames at 150 ms each make one loop of 450 ms.
            case 3:
                if (state3FrameAnim == null) {
                    state3FrameAnim = new AnimationDrawable();
                    state3FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_lb_1), 150);
                    state3FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_lb_2), 150);
                    state3FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_lb_3), 150);
                    state3FrameAnim.setOneShot(false);
                }
                return state3FrameAnim;
            // Thirteen frames at 100 ms each make 1.3 s. The list ends with its first frame, so at
            // the wrap-around that drawable stays on screen for 200 ms.
            case 4:
                if (state4FrameAnim == null) {
                    state4FrameAnim = new AnimationDrawable();
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_1), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_2), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_3), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_4), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_5), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_6), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_7), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_8), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_9), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_10), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_11), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_12), 100);
                    state4FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_ly_1), 100);
                    state4FrameAnim.setOneShot(false);
                }
                return state4FrameAnim;
            // Four frames at 200 ms each make one loop of 800 ms.
            case 5:
                if (state5FrameAnim == null) {
                    state5FrameAnim = new AnimationDrawable();
                    state5FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_play_ly1), 200);
                    state5FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_play_ly2), 200);
                    state5FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_play_ly3), 200);
                    state5FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_play_ly4), 200);
                    state5FrameAnim.setOneShot(false);
                }
                return state5FrameAnim;
            // Three frames at 200 ms each make one loop of 600 ms.
            case 6:
                if (state6FrameAnim == null) {
                    state6FrameAnim = new AnimationDrawable();
                    state6FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_play_yy1), 200);
                    state6FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_play_yy2), 200);
                    state6FrameAnim.addFrame(mContext.getResources().getDrawable(R.drawable.oraltrain_play_yy3), 200);
                    state6FrameAnim.setOneShot(false);
                }
                return state6FrameAnim;
        }
        return null;
    }

    /**
     * 设置图像变化与否
     *
     * @param state 动画类型
     * @param sign  true 停止动画，false 播放动画
     */
    public void setStateFrameAnim(int state, boolean sign) {
        // The result is used without a null check, so state must be 1 to 6.
        AnimationDrawable anim = getStateFrameAnim(state);
        // The animation goes in as the background, so any image source set on the ImageView is
        // drawn over it.
        oraltrainStateImg.setBackgroundDrawable(anim);
        if (!sign) {
            anim.start();
        } else {
            anim.stop();
        }
    }

    /**
     * As in the other overload, sign true stops and false starts. audioType 1 or 2 picks an
     * animation-list resource; any other value keeps the view's current background, which must
     * already be an AnimationDrawable for the cast to succeed.
     */
    public void setStateFrameAnim(boolean sign, View view, int audioType) {
        if (audioType == 1) {
            view.setBackgroundResource(R.drawable.oraltrain_play_ly_list);
        } else if (audioType == 2) {
            view.setBackgroundResource(R.drawable.oraltrain_play_yy_list);
        }
        AnimationDrawable anim = (AnimationDrawable) view.getBackground();
        if (sign) {
            anim.stop();
        } else {
            anim.start();
        }
    }

    /**
     * With no network it shows a toast, reports fail and returns without touching the current
     * player. Otherwise startMedia is reported before any setup, so the caller hears of the
     * attempt even if setup then fails.
     */
    public void startPlay(final String url, final int index, final String playId) {
        if(!CheckNetwork.isNetworkConnected(mContext)){
            ToastUtil.toastShow("请检查网络是否保持连接");
            if(oralTrainPlayStartCallBack!=null){
                oralTrainPlayStartCallBack.fail(url, index, playId);
            }
            return;
        }

        if(oralTrainPlayStartCallBack!=null){
            oralTrainPlayStartCallBack.startMedia();
        }

        try {
            Uri uri = Uri.parse(url);
            // Releases the earlier player, so this helper drives at most one player at a time.
            stopPlayer();
            mediaVoice = new MediaVoice(mContext);
            mediaPlayer = mediaVoice.setStable(false).setUri(uri);
            mediaPlayer.setDataSource(uri);
            // Preparation returns at once; playback starts only in the prepared listener, which
            // then reports startSuc with the index and playId that were passed in.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.start();
                if(oralTrainPlayStartCallBack!=null){
                    oralTrainPlayStartCallBack.startSuc(index,playId);
                }
            });
            // On a player error it stops, reports fail with the original arguments, releases
            // through stopPlayer, and returns false.
            mediaPlayer.setOnErrorListener((mediaPlayer1, i, i1) -> {
                mediaPlayer1.stop();
                Log.e(TAG, "加载音频失败");
                if(oralTrainPlayStartCallBack!=null){
                    oralTrainPlayStartCallBack.fail(url, index, playId);
                }
                stopPlayer();
                return false;
            });
        } catch (Exception e) {
            if(oralTrainPlayStartCallBack!=null){
                oralTrainPlayStartCallBack.fail(url, index, playId);
            }
        }
    }

    /**
     * Acts only while mediaVoice is set. Both references are cleared, so a second call does
     * nothing.
     */
    public void stopPlayer(){
        if(mediaVoice!=null){
            mediaVoice = null;
            if(mediaPlayer!=null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer=null;
            }
        }
    }

    public void setDraweeController(String imgUrl, SimpleDraweeView imgSizeEnglishEvaData) {
        // The URI is set directly first, and then the controller is replaced with one for the same
        // URI that has tap-to-retry. Passing the old controller lets Fresco reuse it. The view is
        // made visible in every case.
        imgSizeEnglishEvaData.setImageURI(imgUrl);
        AbstractDraweeController mAbstractDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(imgUrl)
                .setTapToRetryEnabled(true)
                .setOldController(imgSizeEnglishEvaData.getController()).build();
        imgSizeEnglishEvaData.setVisibility(View.VISIBLE);
        imgSizeEnglishEvaData.setController(mAbstractDraweeController);
    }

    /**
     * startMedia fires before setup, startSuc once playback starts, and fail when there is no
     * network, setup throws or the player reports an error, always with the url, index and playId
     * given to startPlay.
     */
    public interface OralTrainPlayStartCallBack{
        void startMedia();
        void startSuc(int index, String playId);
        void fail(String url, int index, String playId);
    }
}

/*
 * Shows one word card from a list passed in the intent: the character, a picture with an optional
 * scene video over it, a second optional video over the character text, the meaning and tone rows,
 * and one tappable view per syllable, each of which plays audio. Only one source plays at a time.
 * Starting either video stops the audio and resets the other video, and starting audio resets both
 * videos. Visibility changes after a video starts are posted through the Handler with a short
 * delay, and each reset sets a cancel flag so a pending change does nothing. The Next button moves
 * the index forward, skipping a String entry, resets all media and rebuilds the page through
 * initPinyin. Losing the network resets all media.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.ImgUtil;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.RxView;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity.NewWordInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity.Syllable;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncPingYinTextView;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.DensityUtil;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;

import butterknife.Bind;

/**
 * 生字卡模块 详情拼音页面
 */
public class NewWordCardPyActivity extends PcfuncBaseBarNoActivity implements RxView.Action1 {

    @Bind(R.id.newwordcard_pinyin_txtprg)
    ImageView newwordcardPinyinTxtprg;
    @Bind(R.id.newwordcard_pinyin_video)
    VideoView newwordcardPinyinVideo;
    @Bind(R.id.newwordcard_pinyin_play)
    ImageView newwordcardPinyinPlay;
    @Bind(R.id.newwordcard_pinyin_txt)
    TextView newwordcardPinyinTxt;
    @Bind(R.id.newwordcard_pinyin_lay)
    FrameLayout newwordcardPinyinLay;
    @Bind(R.id.newwordcard_pinyin_kjrow)
    TableRow newwordcardPinyinKjrow;
    @Bind(R.id.newwordcard_pinyin_pjrow)
    ImageView newwordcardPinyinPjrow;
    @Bind(R.id.newwordcard_pinyin_imgvideo)
    FrameLayout newwordcardPinyinImgvideo;
    @Bind(R.id.newwordcard_pinyin_topprg)
    ImageView newwordcardPinyinTopprg;
    @Bind(R.id.newwordcard_pinyin_topvideo)
    VideoView newwordcardPinyinTopvideo;
    @Bind(R.id.newwordcard_pinyin_topbtn)
    ImageButton newwordcardPinyinTopbtn;
    @Bind(R.id.newwordcard_pinyin_kj)
    TextView newwordcardPinyinKj;
    @Bind(R.id.newwordcard_pinyin_sdrow)
    TableRow newwordcardPinyinSdrow;
    @Bind(R.id.newwordcard_pinyin_sd)
    TextView newwordcardPinyinSd;
    @Bind(R.id.newwordcard_pinyin_pjlay)
    LinearLayout newwordcardPinyinPjlay;
    @Bind(R.id.newwordcard_pinyin_nextbtn)
    Button newwordcardPinyinNextbtn;
    @Bind(R.id.newwordcard_pinyin_scroll)
    ScrollView newwordcardPinyinScroll;
    @Bind(R.id.newwordcard_pinyin_topvideoimg)
    SimpleDraweeView newwordcardPinyinTopvideoimg;


    /**
     * Entry of mDatas at mPostion; replaced by each initPinyin run and read by click handlers for
     * their audio URLs.
     */
    NewWordInfo currWordInfo;

    /**
     * Audio player now in use, or null. playAudio's prepared callback compares against it to tell
     * if its player is still current.
     */
    MediaPlayer mediaVoice;
    /**
     * List taken from the intent; holds NewWordInfo entries and may hold String entries, which
     * showNext steps over.
     */
    ArrayList mDatas;
    int mPostion;
    Handler handler = new Handler();
    /**
     * Set once the scene video reports its first info event after preparing. It picks the 300 ms
     * or 500 ms delay in changeTopVideo and is cleared on showNext.
     */
    boolean topIsPerer = false;
    boolean isHasTopVideo = false;
    /**
     * Last runnable posted for the scene video; onDestroy removes only the instance held here.
     */
    Runnable topRunnable;
    Runnable pinyinRunnable;

    /**
     * Same readiness flag as topIsPerer, for the video over the character text.
     */
    boolean pinyVidoIsOk = false;
    boolean isHasPingyVideo = false;
    /**
     * Set by resetPiny so a runnable already posted by changePinyVideo returns without touching
     * views; cleared again when changePinyVideo runs.
     */
    boolean pingyNeedCancale = false;
    boolean topNeedcancale = false;

    @Override
    public int getUserLayoutId() {
        return R.layout.newwordcard_activity_pinyin;
    }

    @Override
    public void onViewCreated(Bundle saveInstanceState) {
        super.onViewCreated(saveInstanceState);
        needNetChange=true;
        showContentView();
        // Needs intent extras carrying the serializable "datas" list; without extras getExtras()
        // returns null and this line fails.
        mDatas = (ArrayList) getIntent().getExtras().getSerializable("datas");
        // Defaults to the first entry when no position is passed.
        mPostion = getIntent().getIntExtra("position", 0);
        initPinyin();
        initRxViewClick();
    }


    @SuppressWarnings("deprecation")
    private void initPinyin() {

        if (mPostion == mDatas.size() - 1) {//最后一个
            newwordcardPinyinNextbtn.setVisibility(View.GONE);
        }

        // The entry at mPostion must be a NewWordInfo; a String entry here would fail the cast.
        currWordInfo = ((NewWordInfo) mDatas.get(mPostion));

        setMtitle("拼音：" + currWordInfo.character);
        newwordcardPinyinTxt.setText(currWordInfo.character);

        // Clears the picture when there is no URL, so after showNext the previous word's image
        // does not stay on screen.
        if (!StringUtils.isEmpty(currWordInfo.picOriginUrl)) {
              ImgUtil.loadImg(Uri.parse(currWordInfo.picOriginUrl),newwordcardPinyinTopvideoimg);
        } else {
            newwordcardPinyinTopvideoimg.setImageURI((Uri) null);
        }
        initTopVideo();

        initPinYinVideo();

        // Both progress ImageViews must hold AnimationDrawable resources for these casts to work.
        AnimationDrawable animationDrawable1 = (AnimationDrawable) newwordcardPinyinTxtprg.getDrawable();
        AnimationDrawable animationDrawable2 = (AnimationDrawable) newwordcardPinyinTopprg.getDrawable();
        animationDrawable1.start();
        animationDrawable2.start();
        // Hides every optional row first, so rows shown for the previous word do not carry over
        // when only some fields are set.
        newwordcardPinyinKjrow.setVisibility(View.GONE);
        newwordcardPinyinSdrow.setVisibility(View.GONE);
        newwordcardPinyinPjrow.setVisibility(View.GONE);
        newwordcardPinyinPjlay.setVisibility(View.GONE);

        //词义
        if (!StringUtils.isEmpty(currWordInfo.meaning)) {
            newwordcardPinyinKjrow.setVisibility(View.VISIBLE);
            newwordcardPinyinKj.setText(currWordInfo.meaning);
        }

        //声调
        if (!StringUtils.isEmpty(currWordInfo.toneText)) {
            newwordcardPinyinSdrow.setVisibility(View.VISIBLE);
            newwordcardPinyinSd.setText(currWordInfo.toneText);
        }


        //拼音音节
        if (currWordInfo.syllables != null && !currWordInfo.syllables.isEmpty()) {
            // Drops the previous word's syllable views; without this, showNext would append new
            // syllables below the old ones.
            newwordcardPinyinPjlay.removeAllViews();
            newwordcardPinyinPjrow.setVisibility(View.VISIBLE);
            newwordcardPinyinPjlay.setVisibility(View.VISIBLE);
            for (Syllable syllable : currWordInfo.syllables) {

                // Each view carries its Syllable as a tag. The click handler reads the tag back,
                // so one lambda serves every syllable.
                PcfuncPingYinTextView tv = new PcfuncPingYinTextView(this, null, R.style.NewWord_text_style_nomal);
                tv.setText(syllable.syllable);
                tv.setTag(syllable);
                tv.setClickable(true);
                RxView.setOnClickListeners(v -> {
                                               Syllable temp = (Syllable) (v.getTag());
                                               playAudio(temp.syllableAudioOriginUrl);
                                           }
                        , tv);

                LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 6 dp of vertical padding, converted to pixels for the current screen density.
                int padding = DensityUtil.dip2px(6);
                tv.setPadding(0, padding, 0, padding);

                tv.setLayoutParams(mParam);
                newwordcardPinyinPjlay.addView(tv);
            }
        }


    }

    private void initTopVideo(){

        String topvideo = currWordInfo.sceneVideoOriginUrl;
        // An empty URL or the literal text "null" both mean no scene video. The button is hidden
        // and onClick then ignores taps on this area.
        if (StringUtils.isEmpty(topvideo)||"null".equals(topvideo)) {
            isHasTopVideo=false;
            newwordcardPinyinTopbtn.setVisibility(View.GONE);
            return;
        } else {
            isHasTopVideo=true;
            newwordcardPinyinTopbtn.setVisibility(View.VISIBLE);
            newwordcardPinyinTopvideo.setVideoURI(Uri.parse(topvideo));
            // When playback ends, the cover picture and play button come back over the video.
            newwordcardPinyinTopvideo.setOnCompletionListener(mp -> {
                newwordcardPinyinTopvideoimg.setVisibility(View.VISIBLE);
                newwordcardPinyinTopbtn.setVisibility(View.VISIBLE);
            });
            // Reacts to the first info event of any kind after preparing. It marks the video ready
            // and hides the cover, button and spinner 500 ms later. Returning false leaves the
            // event unconsumed.
            newwordcardPinyinTopvideo.setOnPreparedListener(mp -> mp.setOnInfoListener((mp1, what, extra) -> {
                topIsPerer = true;
                topRunnable = () -> {
                    newwordcardPinyinTopvideoimg.setVisibility(View.GONE);
                    newwordcardPinyinTopbtn.setVisibility(View.GONE);
                    newwordcardPinyinTopprg.setVisibility(View.GONE);
                };
                handler.postDelayed(topRunnable, 500);
                return false;
            }));
            // Returning false leaves the error unhandled, so VideoView goes on with its own error
            // handling after the toast.
            newwordcardPinyinTopvideo.setOnErrorListener((mp, what, extra) -> {
                ToastUtil.toastShow("视频加载异常！");
                return false;
            });
            return ;
        }

    }


    private void initPinYinVideo(){

        String pinyvideo = currWordInfo.strokeOrderVideoOriginUrl;
        // Same empty or "null" rule as the scene video. Without a video, taps on the character
        // area play pronunciation audio instead.
        if (StringUtils.isEmpty(pinyvideo)||"null".equals(pinyvideo)) {
            newwordcardPinyinPlay.setVisibility(View.GONE);
            isHasPingyVideo = false;
        } else {
            isHasPingyVideo = true;
            newwordcardPinyinPlay.setVisibility(View.VISIBLE);
            newwordcardPinyinVideo.setVideoURI(Uri.parse(pinyvideo));

            // When playback ends, the character text is shown again over the video.
            newwordcardPinyinVideo.setOnCompletionListener(mp -> {
                newwordcardPinyinTxt.setVisibility(View.VISIBLE);
            });

            // On the first info event, the character text and spinner are hidden after 500 ms.
            // Unlike the runnable in changePinyVideo, this one does not check pingyNeedCancale.
            newwordcardPinyinVideo.setOnPreparedListener(mp -> mp.setOnInfoListener((mp1, what, extra) -> {
                pinyVidoIsOk = true;
                pinyinRunnable = () -> {
                    newwordcardPinyinTxt.setVisibility(View.GONE);
                    newwordcardPinyinTxtprg.setVisibility(View.GONE);
                };
                handler.postDelayed(pinyinRunnable, 500);
                return false;
            }));

            newwordcardPinyinVideo.setOnErrorListener((mp, what, extra) -> {
                ToastUtil.toastShow("视频加载异常！");
                return false;
            });

        }

    }


    private void changeTopVideo() {
        // Cleared first so the runnable posted below is allowed to run.
        topNeedcancale = false;
        if (newwordcardPinyinTopvideo.isPlaying()) {
            newwordcardPinyinTopvideo.pause();
            newwordcardPinyinTopbtn.setVisibility(View.VISIBLE);
        } else {
            if (!CheckNetwork.isNetworkConnected(this)) {
                ToastUtil.toastShow("请检查网络是否保持连接");
                return;
            }
            // Before starting, the audio is stopped and the other video is rewound, so only one
            // source plays.
            resetAudio();
            if (newwordcardPinyinVideo.isPlaying()) {
                resetPiny();
            }
            newwordcardPinyinTopvideo.start();
            newwordcardPinyinTopprg.setVisibility(View.VISIBLE);
            // Example: on a first tap, before any info event, topIsPerer is false, so after 500 ms
            // the spinner stays on. The prepared listener's own runnable hides the overlays once
            // the video reports in. On later taps the flag is true and the overlays go after 300
            // ms.
            topRunnable = () -> {
                if (topNeedcancale) {
                    return;
                }
                if (topIsPerer) {
                    newwordcardPinyinTopvideoimg.setVisibility(View.GONE);
                    newwordcardPinyinTopbtn.setVisibility(View.GONE);
                    newwordcardPinyinTopprg.setVisibility(View.GONE);
                } else {
                    newwordcardPinyinTopprg.setVisibility(View.VISIBLE);
                }
            };
            handler.postDelayed(topRunnable, topIsPerer ? 300 : 500);

        }
    }

    private void resetPinyinTop() {
        // The flag makes any runnable already posted by changeTopVideo return early. Pausing and
        // seeking to 0 keeps the video URI, so the next start replays from the beginning.
        topNeedcancale = true;
        newwordcardPinyinTopvideo.pause();
        newwordcardPinyinTopvideo.seekTo(0);
        newwordcardPinyinTopprg.setVisibility(View.GONE);
        newwordcardPinyinTopvideoimg.setVisibility(View.VISIBLE);
        newwordcardPinyinTopbtn.setVisibility(View.VISIBLE);
    }

    private void resetPiny() {
        // Same as resetPinyinTop, for the video over the character: cancel the pending runnable,
        // rewind and show the text again.
        pingyNeedCancale = true;
        newwordcardPinyinVideo.pause();
        newwordcardPinyinVideo.seekTo(0);
        newwordcardPinyinTxtprg.setVisibility(View.GONE);
        newwordcardPinyinTxt.setVisibility(View.VISIBLE);

    }

    /**
     * Stops and drops the current audio player; exceptions from stop are ignored. With the field
     * null or replaced, a pending prepared callback from playAudio won't start its player.
     */
    private void resetAudio() {
        try {
            if (mediaVoice != null) {
                if (mediaVoice.isPlaying()) {
                    mediaVoice.stop();
                }
                mediaVoice.release();
                mediaVoice = null;
            }
        } catch (Exception e) {

        }

    }

    private void changePinyVideo() {
        pingyNeedCancale = false;
        if (newwordcardPinyinVideo.isPlaying()) {
            newwordcardPinyinVideo.pause();
        } else {
            if (!CheckNetwork.isNetworkConnected(this)) {
                ToastUtil.toastShow("请检查网络是否保持连接");
                return;
            }
            resetAudio();
            if (newwordcardPinyinTopvideo.isPlaying()) {
                resetPinyinTop();
            }
            newwordcardPinyinVideo.start();
            pinyinRunnable = () -> {
                if (pingyNeedCancale) {
                    return;
                }
                if (pinyVidoIsOk) {
                    newwordcardPinyinTxt.setVisibility(View.GONE);
                    newwordcardPinyinTxtprg.setVisibility(View.GONE);
                } else {
                    newwordcardPinyinTxtprg.setVisibility(View.VISIBLE);
                }
            };
            handler.postDelayed(pinyinRunnable, pinyVidoIsOk ? 300 : 500);

        }
    }


    /**
     * 播放音频
     *
     * @param url
     */
    private void playAudio(String url) {
        // An empty URL only shows a toast; the videos keep playing in that case.
        if (StringUtils.isEmpty(url)) {
            ToastUtil.toastShow("没有对应音频");
            return;
        }
        // Videos are reset before the network check, so a tap stops them even when the audio then
        // cannot be fetched offline.
        if (newwordcardPinyinVideo.isPlaying()) {
            resetPiny();
        }
        if (newwordcardPinyinTopvideo.isPlaying()) {
            resetPinyinTop();
        }

        if (!CheckNetwork.isNetworkConnected(this)) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            return;
        }

        resetAudio();
        try {
            mediaVoice = MediaUtil.create(this, false, Uri.parse(url));

            // MediaUtil.create may return null, which is treated like a missing audio file.
            if (mediaVoice == null) {
                ToastUtil.toastShow("没有对应音频");
                return;
            }
            // The local copy lets the callback check that no newer playAudio or resetAudio
            // replaced this player while it prepared. If a video was started meanwhile, the audio
            // is not started.
            MediaPlayer player = mediaVoice;
            mediaVoice.setOnPreparedListener(mp -> {
                if (player == mediaVoice && !newwordcardPinyinTopvideo.isPlaying() && !newwordcardPinyinVideo.isPlaying()) {
                    player.start();
                }
            });
            mediaVoice.setOnErrorListener((mp, what, extra) -> {
                return false;
            });
        } catch (Exception e) {

        }

    }

    @Override
    public void onRefresh() {
        // Rebuilds the page for the current position.
        super.onRefresh();
        initPinyin();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to the statistics helper, with the module id read from the global
        // storage parameter "newwordcardModuleId".
        OwnStatistics.onPause(rootActivity, (String) iStorage().getGlobalParam("newwordcardModuleId"));
    }

    @Override
    public void netChange(boolean mobileConnected, boolean wifiConnected) {
        super.netChange(mobileConnected, wifiConnected);
        // The first flag is true for any connection, Wi-Fi too, so this resets everything only
        // when the network is lost.
        if(!mobileConnected){
            resetAudio();
            resetPinyinTop();
            resetPiny();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // All teardown sits in one try, so an exception partway skips the remaining steps.
        try {
            if (mediaVoice != null) {
                if (mediaVoice.isPlaying()) {
                    mediaVoice.stop();
                }
                mediaVoice.release();
                mediaVoice = null;
            }

            newwordcardPinyinTopvideo.stopPlayback();
            newwordcardPinyinVideo.stopPlayback();
            // removeCallbacks only drops the runnable instances held in the two fields at this
            // moment.
            handler.removeCallbacks(topRunnable);
            handler.removeCallbacks(pinyinRunnable);
            newwordcardPinyinTopvideo = null;
            newwordcardPinyinVideo = null;
        } catch (Exception e) {

        }


    }

    /////////////////////  绑定RxView的点击监听
    private void initRxViewClick() {
        //绑定按钮监听
        RxView.setOnClickListeners(this, newwordcardPinyinImgvideo, newwordcardPinyinTopbtn,
                newwordcardPinyinLay,newwordcardPinyinPlay,newwordcardPinyinKjrow,newwordcardPinyinSdrow,
                newwordcardPinyinNextbtn);
    }

    @Override
    public void onClick(View v) {
        // The picture area and the top button both toggle the scene video, and only when one
        // exists. The character area toggles its video or falls back to pronunciation audio. The
        // play icon only toggles that video.
        if (v == newwordcardPinyinImgvideo) {
            if (isHasTopVideo)
                changeTopVideo();
        } else if (v == newwordcardPinyinTopbtn) {
            if (isHasTopVideo)
                changeTopVideo();
        } else if (v == newwordcardPinyinLay) {
            if (isHasPingyVideo) {
                changePinyVideo();
            } else {
                playAudio(currWordInfo.pronunciationAudioOriginUrl);
            }
        } else if (v == newwordcardPinyinPlay) {
            if (isHasPingyVideo)
                changePinyVideo();
        }else if(v==newwordcardPinyinKjrow){//播放释义语音
            playAudio(currWordInfo.meaningAudioOriginUrl);
        }else if(v==newwordcardPinyinSdrow){//播放声调语音
            playAudio(currWordInfo.toneAudioOriginUrl);
        }else if(v==newwordcardPinyinNextbtn){
            showNext();
        }
    }

    private void showNext() {
        // The network check comes before any state change, so an offline tap leaves the current
        // word as it is.
        if (!CheckNetwork.isNetworkConnected(this)) {
            ToastUtil.toastShow("请检查网络是否保持连接!");
            return;
        }
        newwordcardPinyinScroll.fullScroll(ScrollView.FOCUS_UP);

        mPostion = mPostion + 1;
        // Readiness flags are cleared so the new word's videos use the 500 ms path until they
        // report an info event.
        topIsPerer = false;
        pinyVidoIsOk = false;
        resetAudio();
        resetPiny();
        resetPinyinTop();
        // stopPlayback drops the old word's players before initPinyin sets the new video URIs.
        newwordcardPinyinTopvideo.stopPlayback();
        newwordcardPinyinVideo.stopPlayback();

        // Only one String entry is stepped over. Example: with [word, "header", word] at index 0,
        // the index goes to 1, which is a String, then to 2.
        if (mDatas.get(mPostion) instanceof String) {
            mPostion = mPostion + 1;
        }
        initPinyin();

        // Example: with three entries, reaching index 2 hides the Next button.
        if (mPostion == mDatas.size() - 1) {//最后一个
            newwordcardPinyinNextbtn.setVisibility(View.GONE);
        }
    }

    @Override
    public String getModuleName() {
        return "newwordcard";
    }
}

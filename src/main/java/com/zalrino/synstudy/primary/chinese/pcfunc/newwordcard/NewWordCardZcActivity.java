/*
 * Shows one compound word and its example sentence for a character passed in the intent. Each
 * occurrence of the character is highlighted, and two audio clips play in order: the word clip,
 * then the sentence clip. uris holds both clips, and uriIndex picks the one playVoice loads. The
 * completion callback flips the index, so clip 0 leads into clip 1 and clip 1 ends the sequence.
 * The voice button animates while audio plays, and tapping it restarts from the word clip.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.ImgUtil;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.RxView;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity.NewWordRelation;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoActivity;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import butterknife.Bind;

/**
 * 生字卡模块 详情造词页面
 */
public class NewWordCardZcActivity extends PcfuncBaseBarNoActivity implements RxView.Action1 {
    @Bind(R.id.newwordcard_detail_content_img)
    SimpleDraweeView newwordcardDetailContentImg;
    @Bind(R.id.newwordcard_detail_voicebtn)
    ImageButton newwordcardDetailVoicebtn;
    @Bind(R.id.newwordcard_zc_zuoci)
    TextView newwordcardZcZuoci;
    @Bind(R.id.newwordcard_zc_zaoju)
    TextView newwordcardZcZaoju;


    boolean isPlaying = false;
    MediaPlayer mediaVoice;
    /**
     * Frame animation taken from the button's progress drawable; kept so changeBtnAnima(false) can
     * stop it.
     */
    AnimationDrawable mAnimationDrawable;

    NewWordRelation newWordRelation;

    /**
     * Index 0 holds the word audio and index 1 the sentence audio; both are set in initView.
     */
    Uri[] uris = new Uri[2];
    int uriIndex = 0;

    @Override
    public int getUserLayoutId() {
        return R.layout.newwordcard_activity_video;
    }

    @Override
    public void onViewCreated(Bundle saveInstanceState) {
        super.onViewCreated(saveInstanceState);
        initView();
        RxView.setOnClickListeners(this, newwordcardDetailVoicebtn);
    }


    private void initView() {
        showContentView();

        // The relation comes from the "data" extra, and the highlighted character comes from
        // "title".
        newWordRelation = (NewWordRelation) getIntent().getSerializableExtra("data");
        String currName = getIntent().getStringExtra("title");

        setMtitle("生字：" + currName);

        uris[0] = Uri.parse(newWordRelation.audioOriginUrl);
        uris[1] = Uri.parse(newWordRelation.sentenceAudioOriginUrl);

        // Every occurrence of the character is wrapped in a red font tag, which Html.fromHtml
        // renders. Example: word 大家 with character 大 becomes <font color='#e42146'>大</font>家.
        String zuoci = newWordRelation.word.replace(currName, "<font color='#e42146'>" + currName + "</font>");
        String zaoju = newWordRelation.sentence.replace(currName, "<font color='#e42146'>" + currName + "</font>");
        newwordcardZcZuoci.setText(Html.fromHtml("组词：" + zuoci));
        newwordcardZcZaoju.setText(Html.fromHtml("造句：" + zaoju));

        // Offline, the texts are still shown, but image loading and autoplay are skipped.
        if (!CheckNetwork.isNetworkConnected(this)) {
            ToastUtil.ToastStringLong(this, "请检查网络是否保持连接");
            return;
        }
        // Image loading and autoplay share one try, so a failure in either is dropped without a
        // message.
        try{

            ImgUtil.loadImg(Uri.parse(newWordRelation.picOriginUrl),newwordcardDetailContentImg);
            playVoice();
        }catch (Exception e){

        }


    }

    private void playVoice() {
        try{
            // Any earlier player is stopped and released first, so a tap during playback does not
            // overlap two clips.
            if (mediaVoice != null) {
                mediaVoice.stop();
                mediaVoice.release();
                mediaVoice = null;
            }
            mediaVoice = MediaUtil.create(this, false, uris[uriIndex]);
            // The button animation starts only once the clip has prepared, together with playback.
            mediaVoice.setOnPreparedListener(mediaPlayer -> {

                changeBtnAnima(true);
                mediaVoice.start();
            });


            // 组词音频播完后接着播放造句音频
            mediaVoice.setOnCompletionListener(mediaPlayer -> {
                changeBtnAnima(false);
                // Example: clip 0 finishes, the index becomes 1, and the sentence clip is loaded.
                // Clip 1 then finishes, the index returns to 0, and the sequence stops with the
                // button at rest.
                uriIndex = uriIndex == 0 ? 1 : 0;
                if (uriIndex == 1) {
                    // Returns if the field was already cleared, for example by onDestroy.
                    if(mediaVoice==null){
                        return;
                    }
                    mediaVoice.stop();
                    mediaVoice.release();
                    mediaVoice = null;
                    playVoice();
                } else {
                    changeBtnAnima(false);
                }
            });

            // Any playback error stops the button animation. A toast is shown only when the
            // network is down.
            mediaVoice.setOnErrorListener((mp, what, extra) -> {
                changeBtnAnima(false);
                if (!CheckNetwork.isNetworkConnected(this)) {
                    ToastUtil.toastShow("请检查网络是否保持连接");
                    return false;
                }
                return false;
            });

        }catch (Exception e){

        }

    }

    @Override
    public void onClick(View v) {
        if (!CheckNetwork.isNetworkConnected(this)) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            return;
        }
        // Restarts from the word clip. The animation is set at once, without waiting for the
        // prepared callback.
        uriIndex = 0;
        playVoice();
        changeBtnAnima(true);
    }


    private void changeBtnAnima(boolean playing) {

        if (playing) {
            // The progress drawable must be an AnimationDrawable for this cast. The instance is
            // kept so the stop branch can halt it.
            newwordcardDetailVoicebtn.setImageResource(R.drawable.newwordcard_play_progress);
            mAnimationDrawable = (AnimationDrawable) newwordcardDetailVoicebtn.getDrawable();
            mAnimationDrawable.start();
        } else {
            if (mAnimationDrawable != null)
                mAnimationDrawable.stop();
            newwordcardDetailVoicebtn.setImageResource(R.drawable.newwordcard_play_3);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same statistics report as the pinyin page, with the same module id parameter.
        OwnStatistics.onPause(rootActivity, (String) iStorage().getGlobalParam("newwordcardModuleId"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // The player is released when the page is destroyed; exceptions from stop or release
            // are ignored.
            if (mediaVoice != null) {
                mediaVoice.stop();
                mediaVoice.release();
                mediaVoice = null;
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads the texts and image and autoplays the clip at the current uriIndex.
        initView();
    }

    @Override
    public String getModuleName() {
        return "newwordcard";
    }
}

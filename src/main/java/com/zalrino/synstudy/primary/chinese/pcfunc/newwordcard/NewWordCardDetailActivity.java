/*
 * Shows one card from a list of new characters at a time. Each card has the character with its
 * stroke-order video, a pinyin line that plays the pronunciation audio, the stroke count, radical
 * and structure, and the first word and sentence with the character highlighted in colour. The
 * list and the start index come from the intent. initView fills every view from mDatas at
 * mPostion, and the next button advances the index and rebuilds the card. The video, the audio
 * player, a Handler and the isInfoStar and needCancleVideo flags together decide when the large
 * character and the loading spinner are hidden.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.BookVideoPlayActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.RxView;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity.NewWordInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity.NewWordRelation;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoActivity;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncPingYinTextView;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.CommonUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;

import butterknife.Bind;

public class NewWordCardDetailActivity extends PcfuncBaseBarNoActivity implements RxView.Action1 {
    @Override
    public int getUserLayoutId() {
        return R.layout.newwordcard_activity_detail;
    }

    @Override
    public String getModuleName() {
        return "newwordcard";
    }

    @Bind(R.id.newwordcard_detail_wzplay)
    ImageView newwordcardDetailWzPlay;
    @Bind(R.id.newwordcard_detail_wz)
    VideoView newwordcardDetailWz;
    @Bind(R.id.newwordcard_detail_pylay)
    LinearLayout newwordcardDetailPylay;
    @Bind(R.id.newwordcard_detail_bh)
    TextView newwordcardDetailBh;
    @Bind(R.id.newwordcard_detail_bushou)
    TextView newwordcardDetailBushou;
    @Bind(R.id.newwordcard_detail_jiegou)
    TextView newwordcardDetailJiegou;
    @Bind(R.id.newwordcard_detail_zuoci)
    TextView newwordcardDetailZuoci;
    @Bind(R.id.newwordcard_detail_zaoju)
    TextView newwordcardDetailZaoju;
    @Bind(R.id.newwordcard_detail_scroll)
    ScrollView newwordcardDetailScroll;
    @Bind(R.id.newwordcard_detail_nextbtn)
    Button newwordcardDetailNextBtn;
    @Bind(R.id.newwordcard_detail_progress)
    ImageView newwordcardDetailProgress;
    @Bind(R.id.newwordcard_detail_wz_txt)
    TextView newwordcardDetailWzTxt;
    @Bind(R.id.newwordcard_detail_contral)
    FrameLayout newwordcardDetailContral;


    private static final String TAG_WHX = "whx_tag";
    private static final String TAG_WHR = "whr_tag";

    DefaultDialogLoading defaultDialogLoading =new DefaultDialogLoading();
    int mPostion;
    int maxSize = 0;
    /**
     * A raw list read from the intent. Entries are cast to NewWordInfo, but String entries may sit
     * between them, and the next button skips those.
     */
    ArrayList mDatas;

    NewWordInfo currWordInfo;
    NewWordRelation currWordRelation;
    android.media.MediaPlayer tzgMp;
    /**
     * True once the video reports that rendering has started for the current word. It is cleared
     * when moving to the next word.
     */
    boolean isInfoStar = false;

    /**
     * Only the most recently posted runnable is kept here, so onDestroy can remove only that one.
     */
    Runnable timeRunnable;
    private Handler handler = new Handler();


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);
        defaultDialogLoading.showDialog(this,"请稍候...");
        needNetChange = true;
        showContentView();

        // The intent must carry extras with a serializable "datas" list. "position" defaults to 0.
        mDatas = (ArrayList) getIntent().getExtras().getSerializable("datas");
        mPostion = getIntent().getIntExtra("position", 0);

        initView();
        // The activity itself is registered as the click listener for these five views, and
        // onClick tells them apart by identity.
        RxView.setOnClickListeners(this, newwordcardDetailWzPlay, newwordcardDetailZuoci, newwordcardDetailBushou, newwordcardDetailNextBtn,newwordcardDetailContral);
        defaultDialogLoading.dismissDialog();
    }

    private void initView() {
        // The spinner drawable must be an AnimationDrawable, or this cast fails. The animation
        // restarts on every rebuild.
        AnimationDrawable animationDrawable = (AnimationDrawable) newwordcardDetailProgress.getDrawable();
        animationDrawable.start();

        // mPostion must point at a NewWordInfo here. maxSize is the full list length, with String
        // entries included.
        currWordInfo = (NewWordInfo) mDatas.get(mPostion);
        maxSize = mDatas.size();
        setMtitle("生字：" + currWordInfo.character);

        newwordcardDetailWzTxt.setVisibility(View.VISIBLE);
        //设置生字
        newwordcardDetailWzTxt.setText(currWordInfo.character);
        //设置拼音
        initPinYinLay(currWordInfo.pinyin);

        //汉字笔顺动画
        String videoPath = currWordInfo.strokeOrderVideoOriginUrl;
        newwordcardDetailWz.setVideoURI(Uri.parse(videoPath));

        // The prepared player is kept. Only the rendering-start info event sets isInfoStar and
        // hides the character and spinner 800 ms later. Returning true marks every info event as
        // handled.
        newwordcardDetailWz.setOnPreparedListener((tzgMp) -> {
            this.tzgMp = tzgMp;
            //新的实例创建好了，进行下一步的刷新初始化
            tzgMp.setOnInfoListener((mp, what, extra) -> {
                if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                    isInfoStar = true;
                    timeRunnable = ()->{
                        newwordcardDetailWzTxt.setVisibility(View.INVISIBLE);
                        newwordcardDetailProgress.setVisibility(View.INVISIBLE);
                    };
                    handler.postDelayed(timeRunnable,800);
                }
                return true;
            });
        });

        //设置video监听
        newwordcardDetailWz.setOnCompletionListener(p -> {
            // When the stroke video ends, the large character is shown again.
            newwordcardDetailWzTxt.setVisibility(View.VISIBLE);
        });

        // Returning false lets VideoView fall back to its own error handling.
        newwordcardDetailWz.setOnErrorListener((mp, what, extra) -> {
            return false;
        });

       //笔画
        newwordcardDetailBh.setText("笔画：" + currWordInfo.strokesNum);
       //部首
        newwordcardDetailBushou.setText(currWordInfo.radicals);
        // A play icon at the right end marks a radical that has a video. Otherwise the icon is
        // cleared, because the view is reused from one word to the next.
        if (!TextUtils.isEmpty(currWordInfo.radicalVideoOriginUrl)) {
            newwordcardDetailBushou.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.newwordcard_ic_play,0);
        }else {
            newwordcardDetailBushou.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }

        //结构
        newwordcardDetailJiegou.setText("结构：" + currWordInfo.structure);
        //组词造句
        currWordRelation = currWordInfo.m_words.get(0);
        // m_words must have at least one entry. Every occurrence of the character is wrapped in a
        // font tag, so with character X the word AXB becomes A<font color='#e42146'>X</font>B, and
        // Html.fromHtml renders that part in the colour.
        String word = currWordInfo.character;
        String zc = currWordRelation.word.replace(word,"<font color='#e42146'>"+word+"</font>");
        String zj = currWordRelation.sentence.replace(word,"<font color='#e42146'>"+word+"</font>");
        newwordcardDetailZuoci.setText(Html.fromHtml("组词：" + zc));
        newwordcardDetailZaoju.setText(Html.fromHtml("造句：" + zj));
        // At the last index the next button is hidden.
        if (mPostion == maxSize-1){
            newwordcardDetailNextBtn.setVisibility(View.GONE);
        }
    }

    private void initPinYinLay(String pinyin) {
        newwordcardDetailPylay.removeAllViews();
        // The pinyin box is 34.8% of the screen width, split into 8 units. On a 1080-pixel screen
        // this gives a width of 375, a unit of 46 and a starting size of 36.8 sp. The loop then
        // reads the size in pixels and lowers it by 1 until the text measures at most 356.
        int screenWidth = (int) (CommonUtils.getScreenWidthPixels(this) * 0.348);
        int screenItem = screenWidth / 8;
        PcfuncPingYinTextView pinyinview = new PcfuncPingYinTextView(this);
        pinyinview.setText(pinyin);
        pinyinview.setTextSize((float) (screenItem * 0.8));
        while (pinyinview.getPaint().measureText(pinyinview.getText().toString()) > (int) (screenWidth * 0.95)) {
            pinyinview.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (pinyinview.getTextSize() - 1));
        }
        pinyinview.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        pinyinview.setLayoutParams(lp);
        // lp is the same object the view now holds, so this margin still applies at the next
        // layout. A unit of 46 gives 13 px.
        lp.bottomMargin = (int) (screenItem * 0.3);
        pinyinview.setTextColor(0xffac7413);
        newwordcardDetailPylay.addView(pinyinview);

        // Tapping the pinyin needs a network connection and an audio URL. It stops and rewinds the
        // video, releases any earlier audio player and creates a new one through MediaUtil.
        RxView.setOnClickListeners((v) -> {
            //检查网络
            if (!CheckNetwork.isNetworkConnected(NewWordCardDetailActivity.this)) {
                ToastUtil.toastShow("请检查网络是否保持连接");
                return;
            }
            if (StringUtils.isEmpty(currWordInfo.pronunciationAudioOriginUrl)) return;
            resetVideo();
            resetAudio();
            mediaPlayer = MediaUtil.create(NewWordCardDetailActivity.this, false, Uri.parse(currWordInfo.pronunciationAudioOriginUrl));
            if (mediaPlayer == null) {
                ToastUtil.toastShow("没有对应音频");
                return;
            }

            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                return false;
            });
            mediaPlayer.setOnPreparedListener((mp) -> {
                // The audio starts only if the stroke video is not playing when preparation
                // finishes.
                if (mediaPlayer != null && !newwordcardDetailWz.isPlaying()) {
                    mediaPlayer.start();
                }
            });
        }, newwordcardDetailPylay);

    }

    /**
     * The pronunciation player. It is null until audio is created and again after each release.
     */
    MediaPlayer mediaPlayer;
    @Override
    public void onClick(View view) {

        // Moves to the next word. It scrolls to the top, clears isInfoStar and stops both players
        // before rebuilding the card.
        if (view == newwordcardDetailNextBtn) {
            //检查网络
            if (!CheckNetwork.isNetworkConnected(NewWordCardDetailActivity.this)) {
                ToastUtil.toastShow("请检查网络是否保持连接!");
                return;
            }
            defaultDialogLoading.showDialog(this,"请稍候...");
            newwordcardDetailScroll.fullScroll(ScrollView.FOCUS_UP);
            mPostion++;
            isInfoStar = false;
            stopMedia();
            // A String entry right after the current word is skipped. With [word, "x", word],
            // leaving index 0 lands on 2. Only one String in a row is skipped.
            if (mDatas.get(mPostion) instanceof String) {
                mPostion++;
            }
            initView();
            if (mPostion == maxSize-1){
                newwordcardDetailNextBtn.setVisibility(View.GONE);
            }
            defaultDialogLoading.dismissDialog();
        } else if (view == newwordcardDetailBushou) {
            // Without a radical video the tap does nothing. Otherwise the player activity receives
            // a title, the video URL, the cover image URL and the fromWord flag.
            if (TextUtils.isEmpty(currWordInfo.radicalVideoOriginUrl)){
                //部首视频为空...
                return;
            }
            Intent intent = new Intent(this, BookVideoPlayActivity.class);
            intent.putExtra("bookVideoTitle", "部首视频：" + currWordInfo.radicals);
            intent.putExtra("bookVideoPath", currWordInfo.radicalVideoOriginUrl);
            intent.putExtra("bookVideoCover", currWordInfo.picOriginUrl);
            intent.putExtra("fromWord",true);
            startActivity(intent);
        }  else if(view ==newwordcardDetailContral){
            //检查网络
            if (!CheckNetwork.isNetworkConnected(NewWordCardDetailActivity.this)) {
                ToastUtil.toastShow("请检查网络是否保持连接");
                return;
            }
            // A visible spinner means the video is still loading, so the tap is refused.
            if(newwordcardDetailProgress.getVisibility()==View.VISIBLE){
                ToastUtil.toastShow("视频正在加载");
                return;
            }
            changePlayState();
        }else if (view == newwordcardDetailZuoci) {
            // Opens the word page with the current word relation, using the character as the
            // title.
            Intent intent = new Intent(this, NewWordCardZcActivity.class);
            intent.putExtra("data",currWordRelation);
            intent.putExtra("title", currWordInfo.character);
            startActivity(intent);
        } else if (view == newwordcardDetailWzPlay) {
            // Same as the control area except for the network check, which changePlayState still
            // makes.
            if(newwordcardDetailProgress.getVisibility()==View.VISIBLE){
                ToastUtil.toastShow("视频正在加载");
                return;
            }
            changePlayState();
        }
    }

    /**
     * Clearing needCancleVideo lets the delayed runnable posted below take effect. If the video is
     * playing it pauses. Otherwise the audio is released, the video starts, the spinner shows, and
     * the check runs after 300 ms if rendering already started for this word, or after 800 ms if
     * not.
     */
    private void changePlayState() {
        needCancleVideo =false;
        //检查网络
        if (!CheckNetwork.isNetworkConnected(NewWordCardDetailActivity.this)) {
            ToastUtil.toastShow("请检查网络是否保持连接");
            return;
        }

        if(newwordcardDetailWz.isPlaying()){
            newwordcardDetailWz.pause();
        }else {
            resetAudio();
            newwordcardDetailWz.start();
            newwordcardDetailProgress.setVisibility(View.VISIBLE);
            timeRunnable = ()->{
                if(needCancleVideo){
                    return;
                }
                // If rendering has not started by then, both views stay visible until the info
                // listener's own runnable hides them.
                newwordcardDetailWzTxt.setVisibility(isInfoStar ? View.INVISIBLE : View.VISIBLE);
                newwordcardDetailProgress.setVisibility(isInfoStar ? View.INVISIBLE : View.VISIBLE);
            };
            handler.postDelayed(timeRunnable,isInfoStar ? 300 : 800);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        newwordcardDetailWzTxt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause with the module id stored globally under newwordcardModuleId, then
        // pauses both players.
        OwnStatistics.onPause(rootActivity, (String) iStorage().getGlobalParam("newwordcardModuleId"));
        newwordcardDetailWz.pause();
        if(mediaPlayer!=null){
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // stopPlayback releases the video player. The audio is only stopped here and is released
        // later by resetAudio, stopMedia or onDestroy.
        newwordcardDetailWz.stopPlayback();
        if(mediaPlayer!=null){
            mediaPlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        newwordcardDetailWz.stopPlayback();
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        // Removes only the most recently posted runnable.
        handler.removeCallbacks(timeRunnable);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Rebuilds the current card from the unchanged mPostion.
        initView();
    }

    /**
     * resetVideo and stopMedia set this so that a pending changePlayState runnable returns early.
     * changePlayState clears it.
     */
    boolean needCancleVideo =false;
    private void resetVideo(){
        // Pauses and rewinds instead of stopping, so the prepared video can start again from the
        // beginning. The spinner hides and the large character returns.
        needCancleVideo = true;
        newwordcardDetailWz.pause();
        newwordcardDetailWz.seekTo(0);
        newwordcardDetailProgress.setVisibility(View.GONE);
        newwordcardDetailWzTxt.setVisibility(View.VISIBLE);
        newwordcardDetailWzTxt.setText( currWordInfo.character);
    }

    private void resetAudio(){
        // Stops the player before release only if it is playing. mediaPlayer is null afterwards,
        // so a second call does nothing.
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer =null;
        }
    }

    private void stopMedia(){
        // Unlike resetVideo, this ends the video player with stopPlayback, and the next initView
        // then sets a new URI.
        needCancleVideo = true;
        if(mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer= null;
        }
        newwordcardDetailWz.stopPlayback();
        newwordcardDetailProgress.setVisibility(View.GONE);
        newwordcardDetailWzTxt.setVisibility(View.VISIBLE);
    }
}

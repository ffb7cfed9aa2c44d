/*
 * Shows the result of a reading exercise: a trophy picked from the score, playback of the
 * recording, a replay button and sharing. When VideoType is 1 the recordings in the data JSON play
 * back to back, one new player per clip, with finished durations added so the time label runs
 * across the whole list; otherwise the single recording at evalUrl plays. An Rx interval polls the
 * current player to update the label, and completion either chains the next clip or rebuilds an
 * unstarted player. Sharing starts from an EventBus event, and leaving stops the timer and player
 * before an ARouter result is returned.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.third.method.ShareMethodService;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteUtils;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarActivity;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.core.util.KingSoftParasJson;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/readrecite/ReadreciteResult")
public class ReadreciteResultActivity extends PcfuncBaseBarActivity implements View.OnClickListener {

    /**
     * 标题
     */
    @Autowired
    String title;
    /**
     * 主ID
     */
    @Autowired
    String ID;
    /**
     * 测评分数
     */
    @Autowired
    double evalScore;
    /**
     * 朗读录音地址
     */
    @Autowired
    String evalUrl;
    /**
     * 是否已读
     */
    @Autowired
    boolean isRead;
    /**
     * 播放次数
     */
    @Autowired
    int playTimes;
    /**
     * 模块类型，1 为跟读
     */
    @Autowired
    int VideoType;
    /**
     * 跟读结果列表 JSON
     */
    @Autowired
    String data;

    /*控件*/
    @Onclick
    private TextView tv_playback;
    @Onclick
    private ExtDraweeView edv_playback;
    @Onclick
    private Button btn_once_again;
    @Onclick
    private Button btn_share;
    private ExtDraweeView edv_rank;

    /**
     * Sum of the clips' getVideoTime values from the data list; it is scaled by 1000 for the label
     * but sent unscaled as the share time.
     */
    private float AllUserTime = 0;
    private MediaPlayer mediaPlayer;
    /**
     * Created on the first loadingDialog call and kept, so the prepared and error callbacks can
     * dismiss it.
     */
    private DefaultDialogLoading loading;
    /**
     * Milliseconds of clips already finished in follow-read mode, added to the current clip's
     * position by the progress timer and reset to 0 after the last clip.
     */
    private int allCurrentPalyTime = 0;
    /**
     * The running progress timer, if any; disposeTimer clears it so at most one interval is
     * active.
     */
    private Disposable disposable;
    /*跟读录音列表*/
    private ArrayList<EvalvoiceResultShowItem> evalvoiceResultList;
    /**
     * Position in evalvoiceResultList of the clip the current player was built for.
     */
    private int index = 0;
    /**
     * Duration of the single recording, set when its player is prepared and read by the share
     * handler.
     */
    private long readTime = 0;

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_result_activity;
    }

    @Override
    protected int getBackIconId() {
        // Drawables and colors are looked up by resource name through iResource rather than by R
        // ids.
        return iResource().getDrawableId("readrecite_back_icon");
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("readrecite_color_white");
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("readrecite_color_white");
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // The theme color is white, so the status bar switches to light mode and the toolbar title
        // is drawn black to stay readable.
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));

        TextView toolTitle=(TextView) findViewById(R.id.toolTitle);
        toolTitle.setTextColor(Color.BLACK);

        // A missing title becomes empty so the replace here and in the share text never runs on
        // null; the [古诗] marker is stripped from the displayed name.
        if (title == null) title = "";
        setTitle(title.replace("[古诗]", ""));
        // Already-read results hide the replay button.
        int visibilityAgain = isRead == true ? View.GONE : View.VISIBLE;
        btn_once_again.setVisibility(visibilityAgain);

        showContentView();

        if (VideoType == 1) {
            if (data != null) {
                // The JSON list is only parsed in follow-read mode; an empty list leaves
                // AllUserTime at 0, and a null or empty list later stops initPlayer from building
                // a player.
                evalvoiceResultList = KingSoftParasJson.getListByJson(data, EvalvoiceResultShowItem.class);

                // 累计跟读录音总时长
                if (evalvoiceResultList != null && evalvoiceResultList.size() > 0) {
                    for (EvalvoiceResultShowItem evalvoiceResult : evalvoiceResultList) {
                        AllUserTime += evalvoiceResult.getVideoTime();
                    }
                }

                // Scaled by 1000 to match the unit of the player durations passed to getFormatTime
                // elsewhere; clips of 2.5 and 3.5 give 6.0, formatted as 6000.
                tv_playback.setText(ReadreciteUtils.getFormatTime((int) (AllUserTime * 1000)));
                tv_playback.setVisibility(View.VISIBLE);
                edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
            }
        }

        // Shows the loading dialog while the first player prepares; when no player is built
        // mediaPlayer stays null, which startPlayer and stopPlayer check for.
        initPlayer(true);
        //展示分数奖杯
        showRankEffect();

        // Registration comes last, after title was made non-null, and is paired with unregister in
        // onDestroy.
        EventBusUtils.register(this);
    }


    @Override
    public void onBackPressed() {
        // The timer and player are stopped before the result is set, so no tick or completion runs
        // while the screen closes.
        disposeTimer();
        stopPlayer();
        aRouterResultOk();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        disposeTimer();
        stopPlayer();
    }

    /***
     * 显示奖杯特效
     */
    private void showRankEffect() {
        // Bands are checked from the top: 85 gets the second trophy, 60 the third and 59.9 the
        // fourth.
        if (evalScore >= 90) {
            edv_rank.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_result_rank_first_effect), false);
        } else if (evalScore >= 80) {
            edv_rank.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_result_rank_second_effect), false);
        } else if (evalScore >= 60) {
            edv_rank.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_result_rank_third_effect), false);
        } else {
            edv_rank.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_result_rank_fourth_effect), false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == edv_playback || view == tv_playback) {
            // Taps that ReadreciteUtils.isFastClick flags are dropped before any player call.
            if (ReadreciteUtils.isFastClick()) return;

            if (!view.isSelected()) {
                startPlayer();
            } else {
                pausePlayer();
            }
            // The views' selected state means "playing". It is toggled on both views only after
            // the player call, and completion and end-of-progress clear it again.
            boolean selected = !view.isSelected();
            tv_playback.setSelected(selected);
            edv_playback.setSelected(selected);

        } else if (view == btn_share) {
        } else if (view == btn_once_again) {
            // Replay either just closes an already-read result or stops playback and finishes with
            // the again result instead of the plain one used by back.
            if (isRead) finish();
            else {
                stopPlayer();
                disposeTimer();
                aRouterResultOk("again");
                this.finish();
            }
        }
    }

    /**
     * 初始化播放器
     */
    private void initPlayer(boolean isDialog) {
        if (VideoType == 1) {
            // An empty or missing clip list builds no player and shows no dialog.
            if (evalvoiceResultList == null || evalvoiceResultList.size() <= 0) return;

            if (isDialog) loadingDialog();
            // Each clip gets a new player for the clip at index; index starts at 0 and is advanced
            // by the completion handler.
            mediaPlayer = MediaUtil.create(rootActivity, true, Uri.parse(evalvoiceResultList.get(index).getVideoFilePath()));
        } else {
            if (isDialog) loadingDialog();
            mediaPlayer = MediaUtil.create(rootActivity, true, Uri.parse(evalUrl));
        }


        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // onViewCreated's call with isDialog true creates loading, and every later build
                // comes from a completion of that first player, so it exists here.
                loading.dismissDialog();
                long totalTime = mp.getDuration();
                if (VideoType == 1) {
                    // Only chained clips (index above 0) start on their own; the first clip waits
                    // for a tap, both at open and after the list wraps. For three clips, finishing
                    // clip 0 builds clip 1, which starts here and restarts the progress timer.
                    if (index > 0) {
                        mp.start();
                        tv_playback.setSelected(true);
                        edv_playback.setSelected(true);
                        tv_playback.setVisibility(View.VISIBLE);
                        edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_effect), true);
                        refreshProgress();
                    }
                } else {
                    // Until playback starts, the single recording's label shows its full length.
                    readTime = totalTime;
                    tv_playback.setText(ReadreciteUtils.getFormatTime(totalTime));
                    tv_playback.setVisibility(View.VISIBLE);
                    edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The player wrappers report every error as unhandled, so completion would follow
                // and advance or rebuild from the failed player; it is detached first.
                mp.setOnCompletionListener(null);
                mp.stop();
                loading.dismissDialog();
                return true;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The timer stops before the player is replaced, so no tick reads the finished
                // player.
                disposeTimer();

                if (VideoType == 1) {
                    // Last clip reached: playing state is cleared, the counters reset and a new
                    // player for clip 0 is built without starting it.
                    if (index >= evalvoiceResultList.size() - 1) {
                        edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
                        tv_playback.setSelected(false);
                        edv_playback.setSelected(false);
                        index = 0;
                        allCurrentPalyTime = 0;
                        mp.stop();
                        initPlayer(false);
                    } else {
                        // The finished clip's duration is banked before index moves on, e.g. 4000
                        // ms so far plus a 3000 ms clip gives 7000 as the next clip's label
                        // offset.
                        allCurrentPalyTime += (int) mp.getDuration();//全局计时
                        index++;
                        initPlayer(false);
                    }
                } else {
                    edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
                    tv_playback.setSelected(false);
                    edv_playback.setSelected(false);
                    // Single-recording mode stops and rebuilds the same recording, so the next tap
                    // plays a freshly prepared player.
                    mp.stop();
                    initPlayer(false);
                }
            }
        });
    }

    private void startPlayer() {
        if (mediaPlayer != null) {
            // Starts or resumes the current player and restarts progress polling; the views'
            // selected state is set by onClick.
            mediaPlayer.start();
            tv_playback.setVisibility(View.VISIBLE);
            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_effect), true);
            refreshProgress();
        }
    }

    private void pausePlayer() {
        // Does nothing unless the player is playing; pausing also stops the timer so the label
        // holds the paused time.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            disposeTimer();
            tv_playback.setVisibility(View.VISIBLE);
            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
        }
    }

    private void stopPlayer() {
        if (mediaPlayer != null) {
            // The completion listener is removed first so stopping cannot chain a clip or rebuild
            // a player while the screen closes.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
        }
    }

    protected void loadingDialog() {
        if (loading == null) loading = new DefaultDialogLoading();
        loading.showDialog(rootActivity, "加载中...");
    }

    /**
     * 进度条
     */
    protected void refreshProgress() {
        disposeTimer();
        // Ticks every 5 ms; the interval is scheduled on the io scheduler but each tick runs on
        // the main thread, where the views and player are read.
        disposable = Observable.interval(5, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long currentPosition = mediaPlayer.getCurrentPosition();
                        long duration = mediaPlayer.getDuration();
                        // Before the end, follow-read mode shows banked time plus position, e.g.
                        // 4000 plus 1500 shows 5500; the single recording shows position alone.
                        if (currentPosition < duration) {
                            if (VideoType == 1) {
                                tv_playback.setText(ReadreciteUtils.getFormatTime((allCurrentPalyTime + currentPosition)));
                            } else {
                                tv_playback.setText(ReadreciteUtils.getFormatTime(currentPosition));
                            }
                        } else {
                            // At or past the end the playing state is cleared and the timer stops
                            // itself; in follow-read mode the label is then overwritten with the
                            // running total.
                            tv_playback.setText(ReadreciteUtils.getFormatTime(duration));
                            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
                            tv_playback.setSelected(false);
                            edv_playback.setSelected(false);

                            if (VideoType == 1) {
                                tv_playback.setText(ReadreciteUtils.getFormatTime((allCurrentPalyTime + currentPosition)));
                            } else {
                                tv_playback.setText(ReadreciteUtils.getFormatTime(currentPosition));
                            }

                            disposeTimer();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error in a tick also ends polling.
                        disposeTimer();
                    }
                });
    }

    /**
     * 取消上次计时器
     */
    protected void disposeTimer() {
        // Disposes only a live timer and drops the reference, so repeated calls do nothing more.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        if (event == null) return;
        // 分享事件
        if (event.getCode() == 1031) {
            // Follow-read uses the summed clip times as they are; single mode divides readTime by
            // 1000, so 12500 becomes 12.5.
            double time = AllUserTime;
            if (VideoType != 1) time = readTime / 1000.0F;

            // The share link carries the record ID, the mode and that time as query parameters
            // after the H5 address.
            String sUrl = ReadreciteModuleService.getInstance().getH5IpAddress() + "/readrecite/#/Share02?id=" + ID + "&VideoType=" + VideoType + "&time=" + time;
            Log.e("HH", "URL = " + sUrl);

            String shareTitle = "";
            String shareDesc = "";
            if (VideoType == 1) {
                shareTitle = "同步课文在线跟读，轻松学习新课文";
                shareDesc = "我在课文《" + title.replace("[古诗]", "") + "》的跟读中获得" + ReadreciteUtils.getScoreText(evalScore) + "分，你也来一起学习吧";
            } else {
                shareTitle = "同步课文在线朗诵，轻松诵读新课文";
                shareDesc = "我已朗诵《" + title.replace("[古诗]", "") + "》课文" + playTimes + "遍，你也一起来学习吧";
            }

            // The event's data is passed on as the share id, followed by the description and then
            // the URL.
            shareMethod(event.getData().toString(), shareDesc, sUrl, shareTitle);
        }
    }

    public void shareMethod(String id, String s1, String sl, String title) {
        // Records the share under the module given by VideoType.
        OwnStatistics.moduleFunctionOperation(rootActivity, VideoType, 1);

        String iconIcon = "asset://platform/person/share.png";
        // The icon is resolved asynchronously and the share panel opens in the callback, receiving
        // the URL before the description, unlike this method's parameter order.
        iResource().getResourceUri(iconIcon, imageMap -> {
            File imgPath  = new File(imageMap.get(iconIcon).getPath());
            ShareMethodService.showShare(ReadreciteResultActivity.this, id, sl, s1, title, imgPath,null);
        });
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }
}

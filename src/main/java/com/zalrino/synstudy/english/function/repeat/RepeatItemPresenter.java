/*
 * Runs one repeat-after-me page: a pager of sentences where the learner records each line, gets an
 * evaluation score, hears the recording played back and finally submits every score. init,
 * initParams and the three view setters must run before initPageData, which resets each sentence's
 * attempt fields, installs the pager adapter and registers the evaluation callback. A recording
 * cycle runs recordingStart, the tip sound's completion, recordingProgress, the evaluation
 * callback, the audio upload and refreshViewsWithResult. doubleClickLock and the record button's
 * click listener allow one cycle at a time, and subimtResult posts the results or opens the
 * report.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemDetailDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemSendDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleConfigEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleItemDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatParamEntity;
import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;
import com.zalrino.synstudy.english.function.repeat.net.RepeatActionDo;
import com.zalrino.synstudy.english.function.repeat.net.RepeatConstant;
import com.zalrino.synstudy.english.function.repeat.util.ItemPagerChangeListener;
import com.zalrino.synstudy.english.function.repeat.util.RepeatItemUtil;
import com.zalrino.synstudy.english.function.repeat.util.TimerCompleteObserver;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.zalrino.media.eval.EvalDisposeBean;
import com.cylafen.zalrino.media.eval.EvalResultCallBack;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.network.wrap.OssResultEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 单元的业务呈现
 */
public class RepeatItemPresenter implements View.OnClickListener {
    /**
     * Blocks a second recordingStart while a cycle runs. It is set when a cycle begins and cleared
     * on evaluation error, when the countdown ends, and in stop.
     */
    private boolean doubleClickLock = false;

    private RepeatItemActivity activity;
    private Context context;
    private RepeatItemNoScrollViewPager itemViewpager;
    /**
     * Each entry carries its last score, result words, recording path and uploaded audio ID. The
     * field is volatile, so a write from one thread is visible to the evaluation and network
     * callbacks.
     */
    volatile RepeatItemDetailDataEntity itemDataEntity;

    private RepeatItemViewPagerAdapter adapter;
    private RepeatItemAnimControl control;

    /**
     * Index 0 is the recording button; its click listener is removed while a cycle runs and
     * restored afterwards. Indices 1 to 3 are the playback, next-or-submit and previous buttons
     * that refreshViewsStateAndShowStaticImage shows or hides.
     */
    private ImageView[] itemImageViews;
    private ImageView[] waveViews;
    private ExtDraweeView[] gifImageViews;

    private SemicircleProgress semicircleProgress;
    /**
     * Holds a millisecond timestamp taken in initPageData; subimtResult divides the elapsed
     * difference by 1000 to report whole seconds.
     */
    private long doHomeWorkSecond;

    /**
     * Stays true until the first showTimeDialog call, which also starts the wave animation and
     * schedules the page audio even without a success.
     */
    boolean isFirstOpen = true;
    /**
     * Count of completions still needed; showTimeDialog decrements it on each success.
     */
    int needCompletedTimes = 2;
    String itemType;

    //当前模块点读配置参数
    RepeatModuleConfigEntity moduleConfig;
    //模块练习次数参数
    RepeatParamEntity moduleParams;
    //模块数据
    RepeatItemDetailDataEntity moduleItemDataEntity;
    //模块阻止目录
    List<RepeatModuleItemDataEntity> subModules;

    //播放录音音频
    MediaPlayer recordPlayer;
    /**
     * Tag built from the creation time and passed to both start and stopTimer, so each call
     * addresses this presenter's countdown.
     */
    String ProgressTAG = System.currentTimeMillis() + "";

    /**
     * Must run first, since later methods dereference activity, itemViewpager and itemDataEntity
     * directly. The sound effect in recordingStart uses the application context rather than the
     * activity.
     */
    void init(RepeatItemActivity activity, RepeatItemDetailDataEntity itemDataEntity, RepeatItemNoScrollViewPager recoredVoicesVp) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
        this.itemViewpager = recoredVoicesVp;
        this.itemDataEntity = itemDataEntity;
        this.control = new RepeatItemAnimControl(activity);
    }
    /**初始化参数***/
    void initParams(RepeatItemDetailDataEntity moduleItemDataEntity
            , RepeatModuleConfigEntity moduleConfig
            , RepeatParamEntity moduleParams
            , int needCompletedTimes
            , String itemType
            , List<RepeatModuleItemDataEntity> subModules) {
        // moduleParams.displayGenre later selects the dialog flow, the button layout and the
        // submit type. This must run before showTimeDialog, onClick or any page change that
        // reaches refreshViewsStateAndShowStaticImage.
        this.moduleItemDataEntity = moduleItemDataEntity;
        this.moduleConfig = moduleConfig;
        this.moduleParams = moduleParams;
        this.needCompletedTimes = needCompletedTimes;
        this.itemType = itemType;
        this.subModules = subModules;
    }
    /**控件初始化****/
    void initSeaViews(ImageView... seaWaveImageView) {
        // Used only by the wave animation started on the first showTimeDialog call.
        waveViews = seaWaveImageView;
    }
    void initGifViews(ExtDraweeView... evaluationIcons) {
        // The three icons are always passed to the animation control in the same order.
        // clearCacheSetViewpagerAdapterAndListener clears index 1, so this must run before
        // initPageData.
        gifImageViews = evaluationIcons;
    }
    void initRecordViews(SemicircleProgress semicircleProgress, ImageView... itemImageViews) {
        this.semicircleProgress = semicircleProgress;
        this.itemImageViews = itemImageViews;
        // Every button gets this presenter as listener, then the recording button's listener is
        // removed. Recording therefore can't start until delayPlayAudioAndStaticAnim or a result
        // callback restores it.
        for (ImageView imageView : this.itemImageViews) {
            imageView.setOnClickListener(this);
        }
        this.itemImageViews[0].setOnClickListener(null);
    }

    void initPageData() {
        // Per-sentence state and the adapter are rebuilt before the evaluation callback is
        // registered, because that callback uses the adapter.
        clearCacheSetViewpagerAdapterAndListener();
        doHomeWorkSecond = System.currentTimeMillis();

        // EvalControl is a shared instance from getInstance, so this callback replaces any earlier
        // one and serves every recording started from this page.
        EvalControl.getInstance().setEvalCallBack(new EvalResultCallBack() {
            @Override
            public void onError(String errorId, int grade, Object object) {
                // On error the countdown stops, the lock is released and the record button is
                // re-armed at once. No score is stored, so the page returns to its state before
                // recording.
                if (semicircleProgress != null) {
                    semicircleProgress.stopTimer(ProgressTAG);
                    semicircleProgress.setVisibility(View.INVISIBLE);
                }
                doubleClickLock = false;
                adapter.recordingFinish();
                if (itemImageViews != null && itemImageViews[0] != null) {
                    itemImageViews[0].setEnabled(true);
                    itemImageViews[0].setSelected(false);
                    itemImageViews[0].setOnClickListener(RepeatItemPresenter.this);
                    refreshViewsStateAndShowStaticImage(false);
                }
            }

            @Override
            public void onSuccess(int evalType, double score, String word, Object object,EvalvoiceResultShowBean resultBean) {
                if (activity == null) {
                    return;
                }
                // The result goes to the sentence now shown. recordingStart turned off both scroll
                // directions, so the page stays fixed during the cycle.
                int current = itemViewpager.getCurrentItem();
                RepeatItemDetailDataEntity.ListBean listBean = itemDataEntity.List.get(current);
                listBean.lastLineResultWords = resultBean.getEvalvoiceResultShowItemList();
                // A zero score is stored as 1 so that lastScore > 0 still marks the sentence as
                // attempted. For example, a score of 0 becomes 1.0 and unlocks playback and
                // forward scroll, while 73.5 stays 73.5.
                float lastScore = score == 0 ? 1f : (float) score;
                listBean.lastScore = lastScore;
                adapter.refreshRecordData();
                control.playAnimationsWithScore(lastScore, gifImageViews[0], gifImageViews[1], gifImageViews[2]);
                // This path was assigned in clearCacheSetViewpagerAdapterAndListener and handed to
                // EvalControl.start as the save location.
                String audioPath = listBean.lastRecordAudioAddress;
                File file = new File(audioPath);
                // Both upload outcomes refresh the views and arm autoplay. Only success stores the
                // returned URL as uploadAudioFileID, which subimtResult later sends as
                // AudioFileID.
                if (file.exists()) {
                    RepeatActionDo actionDo = new RepeatActionDo();
                    actionDo.setListener(new NetSuccessFailedListener() {
                        @Override
                        public void onSuccess(AbstractNetRecevier recevier, String code, String value) {
                            String url = ((OssResultEntity) (recevier.fromType(value))).resultUrl;
                            listBean.uploadAudioFileID = url;
                            refreshViewsWithResult();
                            autoPlayback();
                        }

                        @Override
                        public void onFailed(AbstractNetRecevier recevier, String code, String msg) {
                            refreshViewsWithResult();
                            autoPlayback();
                        }
                    });
                    actionDo.doUploadAudioFile(activity, file);
                } else {
                    // With the file missing, the views are still refreshed, but no autoplay is
                    // armed and uploadAudioFileID stays null.
                    activity.showToast("录音文件丢失，请重试~");
                    refreshViewsWithResult();
                }
            }
        });

    }

    private void autoPlayback() {
        // Arms a one-shot completion listener on the shared MediaPlayerUtil instance. When that
        // player next reports completion, the listener removes itself and clicks the playback
        // button, which plays the learner's recording.
        MediaPlayerUtil.getInstance().setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                itemImageViews[1].performClick();
            }
        });
    }

    private void refreshViewsWithResult() {
        // Waits one second, then on the main thread ends recording in the adapter and re-arms the
        // record button. The activity check skips this if the page closed in the meantime.
        Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new TimerCompleteObserver<Long>() {
            @Override
            public void onComplete() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                adapter.recordingFinish();
                if (itemImageViews != null) {
                    itemImageViews[0].setEnabled(true);
                    itemImageViews[0].setSelected(false);
                    itemImageViews[0].setOnClickListener(RepeatItemPresenter.this);
                    refreshViewsStateAndShowStaticImage(false);
                }
            }
        });
    }

    /**
     * On success, the finished count rises, the remaining count falls and the record button stays
     * detached until delayPlayAudioAndStaticAnim re-arms it. The method is synchronized, so these
     * counters and isFirstOpen change together.
     */
    synchronized void showTimeDialog(boolean isSuccess) {
        if (isSuccess) {
            moduleItemDataEntity.FinishedTimes++;
            needCompletedTimes--;
            itemImageViews[0].setOnClickListener(null);
        }
        if (isFirstOpen) {
            itemViewpager.postDelayed(() -> control.initializeWaveAnimation(waveViews), 300);
        }
        // A call that is neither a success nor the first open changes nothing further.
        if (isSuccess || isFirstOpen) {
            isFirstOpen = false;
            // With displayGenre 0, the times dialog appears at 300 ms showing finish + 1 of
            // RequiredTimes; for example, 1 done of 3 shows 2. Page audio follows at 1500 ms, and
            // its own 500 ms delay puts it near 2000 ms. Other genres go straight to
            // delayPlayAudioAndStaticAnim.
            if (moduleParams.displayGenre == 0) {
                if (itemViewpager != null) {
                    itemViewpager.postDelayed(() -> {
                        int total = moduleItemDataEntity.RequiredTimes;
                        int finish = moduleItemDataEntity.FinishedTimes;
                        // The dialog is skipped unless the activity is alive and holds window
                        // focus.
                        if (activity != null && !activity.isFinishing() && activity.hasWindowFocus()) {
                            RepeatItemShowTimesDialog.createShowTimeDialog(activity, total, finish + 1);
                        }
                    }, 300);
                    itemViewpager.postDelayed(this::delayPlayAudioAndStaticAnim, 300 + 1200);
                }
            } else {
                delayPlayAudioAndStaticAnim();
            }
        }
    }

    void clearCacheSetViewpagerAdapterAndListener() {
        // Each sentence gets a fresh recording path in the temp directory, named audio plus the 32
        // hex characters of a dash-free UUID plus .mp3. Its score, result words and upload ID are
        // cleared, so earlier attempts never carry into this run.
        for (int i = 0; i < itemDataEntity.List.size(); i++) {
            String tag = UUID.randomUUID().toString().replace("-", "");
            String audioPath = activity.iStorage().getTempDir() + "/audio" + tag + ".mp3";
            RepeatItemDetailDataEntity.ListBean bean = itemDataEntity.List.get(i);
            bean.lastRecordAudioAddress = audioPath;
            bean.lastScore = 0;
            bean.lastLineResultWords = null;
            bean.uploadAudioFileID = null;
        }

        adapter = new RepeatItemViewPagerAdapter(this, activity, itemViewpager);

        itemViewpager.setAdapter(adapter);
        itemViewpager.addOnPageChangeListener(new ItemPagerChangeListener() {
            @Override
            public void onPageSelected(int i) {
                MediaPlayerUtil.stop();
                adapter.preLoadPlayAudio();
                adapter.refreshRecordData();
                refreshViewsStateAndShowStaticImage(true);
            }
        });
        gifImageViews[1].setImageDrawable(null);
    }

    /**
     * Schedules the page audio and idle icons 500 ms later. Separately, it re-arms the record
     * button after one second; both steps are skipped when the pager is null.
     */
    private void delayPlayAudioAndStaticAnim() {
        if (itemViewpager != null) {
            itemViewpager.postDelayed(() -> {
                if (activity != null && !activity.isFinishing()) {
                    adapter.preLoadPlayAudio();
                    refreshViewsStateAndShowStaticImage(false);
                    control.initStaticStateNormal(false, gifImageViews[0], gifImageViews[1], gifImageViews[2]);
                }
            }, 500);
            if (itemImageViews != null && itemImageViews[0] != null) {
                Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).subscribe(new TimerCompleteObserver<Long>() {
                    @Override
                    public void onComplete() {
                        if (itemImageViews != null && itemImageViews[0] != null) {
                            itemImageViews[0].setEnabled(true);
                            itemImageViews[0].setSelected(false);
                            itemImageViews[0].setOnClickListener(RepeatItemPresenter.this);
                        }
                    }
                });
            }
        }
    }

    /**
     * Playback and next appear, and forward scroll unlocks, only once the current sentence has a
     * score. Back appears past the first page, and the last page shows the submit image instead of
     * next. For example, page 2 of 3 with score 1.0 shows playback, next and back, with both
     * scrolls on.
     */
    private void refreshViewsStateAndShowStaticImage(boolean isStatic) {
        if (itemViewpager == null) {
            return;
        }
        int current = itemViewpager.getCurrentItem();
        float score = itemDataEntity.List.get(current).lastScore;
        int total = itemDataEntity.List.size();
        boolean isRecordPlay = moduleParams.displayGenre == 2;
        boolean hasNext = current + 1 < total;
        boolean hasLast = current > 0;
        boolean hasScore = score > 0;

        int playRecordVisibility = hasScore ? View.VISIBLE : View.INVISIBLE;
        int resID = hasNext ? R.drawable.repeat_item_next : R.drawable.repeat_item_finish_submit;
        int lastPositionVisibility = current > 0 ? View.VISIBLE : View.INVISIBLE;
        itemImageViews[1].setVisibility(playRecordVisibility);
        itemImageViews[2].setVisibility(playRecordVisibility);
        itemImageViews[2].setImageResource(resID);
        itemImageViews[3].setVisibility(lastPositionVisibility);
        itemViewpager.setRightScroll(hasScore);
        itemViewpager.setLeftScroll(hasLast);
        // With displayGenre 2, next keeps its image, is removed on the last page, and forward
        // scroll depends only on whether a later page exists.
        if (isRecordPlay) {
            itemImageViews[2].setImageResource(R.drawable.repeat_item_next);
            itemImageViews[2].setVisibility(hasNext ? View.VISIBLE : View.GONE);
            itemViewpager.setRightScroll(hasNext);
        }
        // The icons are redrawn only when isStatic is true; otherwise only the buttons and scroll
        // flags change.
        if (hasScore) {
            if (isStatic) {
                control.showStaticExistResult(score, gifImageViews[0], gifImageViews[1], gifImageViews[2]);
            }
        } else {
            if (isStatic) {
                control.initStaticStateNormal(true, gifImageViews[0], gifImageViews[1], gifImageViews[2]);
            }
        }
    }

    private void stopPlaybackRecord() {
        // The shared player's completion listener is cleared as well, so a pending autoPlayback
        // cannot fire after the learner moves on.
        MediaPlayerUtil.getInstance().setOnCompletionListener(null);
        if (recordPlayer != null) {
            recordPlayer.stop();
            recordPlayer.setOnCompletionListener(null);
        }
        stopPlaybackRecordAnimation();
    }

    private void stopPlaybackRecordAnimation() {
        // Resets the playback animation to its first frame. Any exception, such as a
        // ClassCastException when the drawable is not an AnimationDrawable, is printed and
        // ignored.
        try {
            AnimationDrawable playDrawable = (AnimationDrawable) itemImageViews[1].getDrawable();
            if (playDrawable != null) {
                playDrawable.selectDrawable(0);
                playDrawable.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        RepeatItemUtil.clickObjectAnim(v);
        int current = itemViewpager.getCurrentItem();
        // Recording starts only when activity.isHasPermission is set; otherwise the click only
        // stops playback.
        if (resId == R.id.item_recording) {
            stopPlaybackRecord();
            if (activity.isHasPermission) {
                recordingStart();
            }
        } else if (resId == R.id.item_record_play) {
            RepeatItemDetailDataEntity.ListBean bean = itemDataEntity.List.get(current);
            File file = new File(bean.lastRecordAudioAddress);
            // Nothing happens when the recording file does not exist.
            if (file.exists()) {
                // The animation loops while the recording plays. On completion or error it
                // restarts as one-shot, running through once more and then stopping.
                AnimationDrawable playDrawable = (AnimationDrawable) itemImageViews[1].getDrawable();
                playDrawable.stop();
                playDrawable.setOneShot(false);
                playDrawable.start();
                MediaPlayerUtil.stop();
                // The previous recording player is released before a new one is created, so only
                // one is held at a time.
                if (recordPlayer != null) {
                    recordPlayer.release();
                }
                recordPlayer = MediaUtil.createAndStart(activity.getApplicationContext(), Uri.fromFile(file));
                recordPlayer.setOnCompletionListener(mp -> {
                    if (playDrawable != null && playDrawable.isRunning()) {
                        playDrawable.stop();
                        playDrawable.setOneShot(true);
                        playDrawable.start();
                    }
                });
                recordPlayer.setOnErrorListener((mp, what, extra) -> {
                    if (playDrawable != null && playDrawable.isRunning()) {
                        playDrawable.stop();
                        playDrawable.setOneShot(true);
                        playDrawable.start();
                    }
                    return false;
                });
            }
        } else if (resId == R.id.item_next_position) {
            // For example, with 3 sentences, current 1 moves to 2, and current 2 calls
            // subimtResult.
            int totalItems = itemDataEntity.List.size();
            if (current < totalItems - 1) {
                stopPlaybackRecord();
                itemViewpager.setCurrentItem(current + 1);
            } else if ((current + 1) == totalItems) {
                subimtResult();
            }
        } else if (resId == R.id.item_last_position) {
            if (current > 0) {
                stopPlaybackRecord();
                itemViewpager.setCurrentItem(current - 1);
            }
        }
    }

    private void recordingStart() {
        // Each step runs on the main thread: lock the cycle, detach the record button, block both
        // scroll directions and hide the other buttons. Evaluation begins only when the tip
        // sound's completion listener fires.
        if (doubleClickLock) {
            return;
        }
        doubleClickLock = true;
        itemImageViews[0].setSelected(true);
        itemImageViews[0].setOnClickListener(null);
        adapter.openRecording();
        itemViewpager.setLeftScroll(false);
        itemViewpager.setRightScroll(false);
        itemImageViews[1].setVisibility(View.INVISIBLE);
        itemImageViews[2].setVisibility(View.INVISIBLE);
        itemImageViews[3].setVisibility(View.INVISIBLE);
        int current = itemViewpager.getCurrentItem();
        RepeatItemDetailDataEntity.ListBean bean = itemDataEntity.List.get(current);
        // The icons reset, told whether this sentence already has a score.
        control.initStaticStateNormal(bean.lastScore > 0, gifImageViews[0], gifImageViews[1], gifImageViews[2]);
        MediaPlayerUtil.play(context, "function/repeat/soundEffect/fuction_speak_action_sea_tips.mp3");
        MediaPlayerUtil.getInstance().setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                recordingProgress();
            }
        });
    }

    private void recordingProgress() {
        int current = itemViewpager.getCurrentItem();
        RepeatItemDetailDataEntity.ListBean bean = itemDataEntity.List.get(current);
        long duration = bean.AudioDuration;
        String content = bean.Content;
        String audioSavePath = bean.lastRecordAudioAddress;
        // Literal backslash-n pairs, real newlines and remaining backslashes are removed, so a
        // line split into two rows is joined with no space.
        String word = content.replace("\\n", "").replace("\n", "").replace("\\", "");
        EvalControl.getInstance().start(word, audioSavePath);
        semicircleProgress.setVisibility(View.VISIBLE);
        // The countdown is 1.5 times the sentence audio in whole seconds, with a minimum of 2. For
        // example, 3000 ms gives 4.5, truncated to 4, and 1000 ms gives 1, which is raised to 2.
        int totalTime = (int) (duration * 1.5f / 1000);
        if (totalTime < 2) {
            totalTime = 2;
        }
        // When the countdown ends, evaluation stops and the lock is released. The record button
        // stays disabled until onError or refreshViewsWithResult re-enables it.
        semicircleProgress.start(ProgressTAG, totalTime, () -> {
            semicircleProgress.setVisibility(View.INVISIBLE);
            EvalControl.getInstance().stop();
            doubleClickLock = false;
            itemImageViews[0].setEnabled(false);
        });
    }

    private void subimtResult() {
        // Finish times are refreshed first. A report page that has a homework ID then opens the
        // report with an empty ID and the elapsed seconds, and nothing is sent.
        RepeatModuleService.refreshFinishTimes(subModules, itemType);
        boolean isReportPage = moduleParams.displayGenre == 1;
        boolean hasHomeWork = !TextUtils.isEmpty(moduleParams.SetHomeworkID);
        if (isReportPage && hasHomeWork) {
            long homeworkSeconds = (System.currentTimeMillis() - doHomeWorkSecond) / 1000;
            activity.startReportActivity("", homeworkSeconds);
            return;
        }
        String userID = activity.iUser().getUserID();
        String bookID = moduleParams.bookID;
        String firstTitleID = moduleParams.firstTitleID;
        String secondTitleID = moduleParams.secondTitleID;
        String SelfLearnStarState = moduleParams.SelfLearnStarState;
        String moduleID = moduleParams.moduleID;
        int gen = moduleParams.displayGenre;
        int arrEndTime = needCompletedTimes;
        // A SelfLearnStarState of "1" becomes "2". Otherwise the state is "1" when
        // isAllSubComplete holds for every sub-module, and "0" if not.
        String SelfLearnState = "1".equals(SelfLearnStarState) ? "2" : (RepeatModuleService.isAllSubComplete(subModules) ? "1" : "0");
        RepeatItemSendDataEntity sendDataEntity = new RepeatItemSendDataEntity();
        sendDataEntity.AppID = activity.iDigitalBooks().getDigitalBookAppId();
        sendDataEntity.UserID = userID;
        sendDataEntity.BookID = bookID;
        sendDataEntity.FirstTitleID = firstTitleID;
        sendDataEntity.SecondTitleID = secondTitleID;
        sendDataEntity.IsEnableOss = 1;
        sendDataEntity.MarketBookID = bookID;
        sendDataEntity.SelfLearnStarState = SelfLearnState;
        sendDataEntity.MarketBookCatalogID = secondTitleID;
        sendDataEntity.ModuleID = moduleID;
        EvalDisposeBean resultBean = EvalControl.getInstance().getModelEvalConfig(20);
        // The engine type comes from evaluation config 20 and falls back to 1 when none exists.
        sendDataEntity.PcType = resultBean != null ? resultBean.getEngineType() : 1;
        // Builds one achievement item per sentence, including unscored ones with score 0 and a
        // null audio ID.
        for (RepeatItemDetailDataEntity.ListBean b : itemDataEntity.List) {
            RepeatItemSendDataEntity.Item item = new RepeatItemSendDataEntity.Item();
            item.SerialNumber = b.SerialNumber;
            item.TextSerialNumber = b.TextSerialNumber;
            item.Score = b.lastScore;
            item.AudioFileID = b.uploadAudioFileID;
            item.MarketbookCatalogID = b.MarketbookCatalogID;
            sendDataEntity.Achievement.add(item);
        }
        // HomeworkType 1 forces Type "2"; otherwise Type is displayGenre as text, so genre 0 sends
        // "0".
        if (moduleParams.HomeworkType == 1) {
            sendDataEntity.Type = "2";
        } else {
            sendDataEntity.Type = gen + "";
        }
        sendDataEntity.Seconds = "0";
        RepeatActionDo actionDo = new RepeatActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String code, String value) {
                // The report opens only when the response JSON has a non-empty ID. A parse failure
                // is printed and leaves id empty.
                String id = "";
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    id = jsonObject.get("ID").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(id) && activity != null) {
                    activity.startReportActivity(id, 0);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String code, String msg) {
                if (activity != null) {
                    activity.showToast(msg);
                }
            }
        });
        actionDo.doSummitOralMarks(activity, sendDataEntity);
        // The refresh flag is set as soon as the request is dispatched, whatever its outcome.
        RepeatConstant.isNeedRefreshMain = true;
    }

    public void stop() {
        // Halts playback, evaluation, the countdown and the adapter's player, then returns the
        // record button to idle. Unlike destory, it leaves the presenter ready for another
        // recording.
        stopPlaybackRecord();
        doubleClickLock = false;
        EvalControl.getInstance().cancel();
        if (semicircleProgress != null) {
            semicircleProgress.stopTimer(ProgressTAG);
        }
        MediaPlayerUtil.stop();
        if (adapter != null) {
            if (adapter.mediaPlayer != null) {
                adapter.mediaPlayer.stop();
            }
        }
        semicircleProgress.setVisibility(View.INVISIBLE);
        adapter.recordingFinish();
        itemImageViews[0].setEnabled(true);
        itemImageViews[0].setSelected(false);
        itemImageViews[0].setOnClickListener(RepeatItemPresenter.this);
    }

    /**
     * This stops the timer, cancels evaluation and releases the recording player. Views are left
     * as they are.
     */
    public void destory() {
        // Setting recordPlayer to null makes any later stopPlaybackRecord or playback click skip
        // the released player.
        if (semicircleProgress != null) {
            semicircleProgress.stopTimer(ProgressTAG);
        }
        if (recordPlayer != null) {
            recordPlayer.release();
            recordPlayer = null;
        }
        EvalControl.getInstance().cancel();
    }
}

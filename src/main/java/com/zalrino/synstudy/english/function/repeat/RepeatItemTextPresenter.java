/*
 * Runs a read-aloud practice screen for lesson text. Sentences from the launching intent are split
 * into groups by catalog ID, and one group at a time is shown as rows. For each sentence it plays
 * the source audio, then a prompt sound, then records and scores the learner with a countdown. The
 * evaluation callback stores the score and word colouring, uploads the recording and moves
 * currentPosition to the next sentence; after the last sentence of a group it averages the scores,
 * marks the group done and shows the fish result. Submitting merges every group back into one
 * entity and sends each sentence's score and upload ID.
 */
package com.zalrino.synstudy.english.function.repeat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemDetailDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatItemSendDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleConfigEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatModuleItemDataEntity;
import com.zalrino.synstudy.english.function.repeat.entity.RepeatParamEntity;
import com.zalrino.synstudy.english.function.repeat.logic.RepeatModuleService;
import com.zalrino.synstudy.english.function.repeat.net.RepeatActionDo;
import com.zalrino.synstudy.english.function.repeat.net.RepeatConstant;
import com.zalrino.synstudy.english.function.repeat.util.RepeatItemUtil;
import com.zalrino.synstudy.english.function.repeat.util.TimerCompleteObserver;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.zalrino.media.eval.EvalDisposeBean;
import com.cylafen.zalrino.media.eval.EvalResultCallBack;
import com.cylafen.zalrino.media.evalvoice_xs.ViewTextHelp;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.network.wrap.OssResultEntity;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 类功能描述 ： 跟读模块的课文模式Presenter
 */

public class RepeatItemTextPresenter implements View.OnClickListener {
    /**
     * Host screen; it supplies views, the intent, storage, resources, user data and report
     * navigation.
     */
    private RepeatItemTextActivity activity;
    private ImageView imageViewSubmit;
    private ScrollView scrollview;
    /**
     * Rows are looked up with getChildAt(index) using the sentence index, so child order must
     * match data order.
     */
    private RepeatItemTextLinearListView itemTxtListview;
    /**
     * Drives the state and result animations of the three gif views.
     */
    private RepeatItemAnimControl control;
    /**
     * Score-level image; it is hidden while a round runs and shown again by showResultForScore.
     */
    private ImageView imageFishNum;
    private ImageView imageViewCenter;
    private SemicircleProgress semicircleProgress;
    /**
     * Created only when the prefetch callback has not delivered playable audio by the time the
     * request returns; the callback dismisses it.
     */
    private DefaultDialogLoading loading;
    /**
     * The group now on screen. groupData sets it to group 0, doSthOnChangePage swaps it, and
     * mergeData replaces it with a combined entity before submitting.
     */
    RepeatItemDetailDataEntity itemDetailDataEntity;
    /**
     * Player for the current sentence's source audio, kept so stopPlayAudio can stop it and detach
     * its completion listener.
     */
    MediaPlayer mediaPlayer;
    /**
     * Gates the record-after-playback step and the centre-button restart in onClick.
     */
    private boolean isHasPermission = true;
    /**
     * show当前分组的信息
     */
    int curentGroupIndex = 0;
    /**
     * One entity per distinct MarketbookCatalogID, in order of first appearance; it stays null
     * when the intent data has no list.
     */
    List<RepeatItemDetailDataEntity> itemDetailDataEntities;
    /***
     * 声波动画控件
     */
    ImageView[] waveViews;
    /**
     * Exactly three views, used by index 0, 1 and 2; index 1 is cleared whenever a new round
     * starts.
     */
    ExtDraweeView[] gifImageViews;
    /**
     * While true, showTimeDialog starts the wave animation and playback even when isCanDoNow is
     * false; the first such call clears it.
     */
    private boolean isFirstOpen = true;
    /**
     * 当前播放的音频，界面上ListView上显示的下标
     */
    private AtomicInteger currentPosition = new AtomicInteger(0);
    /**
     * 最后一次选择的Item ，即curentIndex对应的item
     */
    private View lastSelectBackgroundBlueView;
    /**
     * Trimmed Audio strings of the current group, at the same indexes as the rows; the whole list
     * goes to prefetching and is read by currentPosition.
     */
    private ArrayList<String> preLoadAudios;
    /**
     * Its drawable is cast to AnimationDrawable by the playback methods.
     */
    private ImageView imageRecordPlay;
    /**
     * Read from the intent (default 2), decremented once per finished round in showTimeDialog,
     * then copied to a local in subimtResult.
     */
    private int needCompletedTimes = 2;
    RepeatModuleConfigEntity moduleConfigEntity;
    /**
     * Its displayGenre picks the flow: 0 shows the times dialog before playback, 1 records a start
     * time for the report, and 2 hides submit and allows paging before recording. init finishes
     * the screen when it is null.
     */
    RepeatParamEntity moduleParams;
    /**
     * 上一页，下一页按钮
     */
    private ImageView itemNextPosition;
    private ImageView itemLastPosition;
    /**
     * Shows the 1-based group position against the group count.
     */
    private TextView tvLessonIndex;
    /**
     * 开始做作业的时间戳，单位毫秒
     */
    private long doHomeWorkSecond;
    /**
     * 子模块
     */
    List<RepeatModuleItemDataEntity> subModules;
    /**
     * Passed to RepeatModuleService.refreshFinishTimes when submitting.
     */
    String itemType;

    /**
     * Reads all launch extras and builds the groups. The record, wave and gif views must still be
     * supplied by the other init methods before initPageData or showTimeDialog run.
     */
    void init(RepeatItemTextActivity repeatItemTextActivity, ScrollView scrollView, RepeatItemTextLinearListView lv, ImageView imageViewFish, TextView tvLessonIndex) {
        this.activity = repeatItemTextActivity;
        this.itemTxtListview = lv;
        this.imageFishNum = imageViewFish;
        this.scrollview = scrollView;
        this.tvLessonIndex = tvLessonIndex;
        control = new RepeatItemAnimControl(repeatItemTextActivity);

        CylafenCoreStatusBarColor.StatusBarLightMode(activity, activity.iResource().getColorById(activity.getColorThemeId()));
        TextView titleTextView = (TextView) activity.findViewById(R.id.toolTitle);
        titleTextView.setTextColor(Color.BLACK);

        Intent intent = activity.getIntent();
        if (intent != null) {
            // groupData replaces this full entity with its first group straight away.
            itemDetailDataEntity = (RepeatItemDetailDataEntity) intent.getSerializableExtra("itemDetailData");
            // Must run before setLessonIndex, which reads the group count.
            groupData();
            moduleConfigEntity = intent.getParcelableExtra("moduleConfig");
            moduleParams = intent.getParcelableExtra("moduleParams");
            String subModuleStr = intent.getStringExtra("subModuleStr");
            if (!TextUtils.isEmpty(subModuleStr)) {
                try {
                    Gson gson = new Gson();
                    // A TypeToken keeps the generic list type for Gson; if parsing throws,
                    // subModules stays null.
                    subModules = gson.fromJson(subModuleStr, new TypeToken<ArrayList<RepeatModuleItemDataEntity>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            this.itemType = intent.getStringExtra("itemType");
            // Falls back to 2 when the extra is missing.
            needCompletedTimes = intent.getIntExtra("needCompletedTimes", 2);

            titleTextView.setText("跟读课文");

            setLessonIndex();
            activity.showContentView();
            // finish() does not stop this method, so the displayGenre check below tests for null
            // again.
            if (moduleParams == null) {
                activity.finish();
            }
        }
        // Only mode 1 keeps a start time; subimtResult turns it into elapsed seconds for the
        // report.
        if (moduleParams != null && moduleParams.displayGenre == 1) {
            doHomeWorkSecond = System.currentTimeMillis();
        }
    }

    void setLessonIndex() {
        tvLessonIndex.setVisibility(View.VISIBLE);
        // Example: the second of three groups shows "2/3".
        tvLessonIndex.setText((curentGroupIndex + 1) + "/" + itemDetailDataEntities.size());
    }

    /**
     * Buckets sentences by MarketbookCatalogID with a LinkedHashMap, so groups keep
     * first-appearance order and sentences keep their original order. For example, IDs A, A, B, A
     * give group A with three sentences and group B with one.
     */
    void groupData() {
        curentGroupIndex = 0;
        // Without data the method returns early, leaving itemDetailDataEntities untouched.
        if (itemDetailDataEntity == null || itemDetailDataEntity.List == null) {
            return;
        }
        Map<String, List<RepeatItemDetailDataEntity.ListBean>> map = new LinkedHashMap<>();
        for (RepeatItemDetailDataEntity.ListBean listBean : itemDetailDataEntity.List) {
            if (map.containsKey(listBean.MarketbookCatalogID)) {
                List<RepeatItemDetailDataEntity.ListBean> list = map.get(listBean.MarketbookCatalogID);
                list.add(listBean);
            } else {
                List<RepeatItemDetailDataEntity.ListBean> list = new LinkedList<>();
                list.add(listBean);
                map.put(listBean.MarketbookCatalogID, list);
            }
        }
        Set<String> strings = map.keySet();
        itemDetailDataEntities = new ArrayList<>();
        for (String string : strings) {
            RepeatItemDetailDataEntity entity = new RepeatItemDetailDataEntity();
            // Every group copies the source's required and finished counts, so mergeData can later
            // read them from any group.
            entity.RequiredTimes = itemDetailDataEntity.RequiredTimes;
            entity.FinishedTimes = itemDetailDataEntity.FinishedTimes;
            entity.List = map.get(string);
            itemDetailDataEntities.add(entity);
        }
        // From here on the current entity is group 0, not the full list.
        itemDetailDataEntity = itemDetailDataEntities.get(curentGroupIndex);
    }

    void initSeaViews(ImageView... views) {
        waveViews = views;
    }

    void initGifViews(ExtDraweeView... views) {
        gifImageViews = views;
    }

    /**
     * All five buttons route to onClick, which tells them apart by identity. Submit starts hidden
     * until a group completes.
     */
    void initRecordViews(SemicircleProgress progress, ImageView imageViewCenter, ImageView imageViewSubmit, ImageView imageRecordPlay, ImageView imageViewNext, ImageView imageViewLast) {
        semicircleProgress = progress;
        this.imageViewCenter = imageViewCenter;
        this.imageViewSubmit = imageViewSubmit;
        this.imageRecordPlay = imageRecordPlay;
        this.itemNextPosition = imageViewNext;
        this.itemLastPosition = imageViewLast;
        imageRecordPlay.setOnClickListener(this);
        imageViewCenter.setOnClickListener(this);
        imageViewSubmit.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewLast.setOnClickListener(this);
        imageViewSubmit.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化控件状态，播放第一条数据和以及每次点击重试时必须调用此方法
     */
    void initPageData() {
        // An unfinished group gets a fresh temp path per sentence ("audio" plus a 32-hex-digit
        // UUID with the dashes removed, then ".mp3"), and its score and word results are reset. A
        // done group keeps its recordings, so playback and colouring still work.
        if (!itemDetailDataEntity.isDone) {
            for (int i = 0; i < itemDetailDataEntity.List.size(); i++) {
                String uuid = UUID.randomUUID().toString().replace("-", "");
                String filePath = activity.iStorage().getTempDir() + "/audio" + uuid + ".mp3";
                RepeatItemDetailDataEntity.ListBean data = itemDetailDataEntity.List.get(i);
                data.lastRecordAudioAddress = filePath;
                data.lastScore = 0;
                data.lastLineResultWords = null;
            }
        }
        imageViewSubmit.setVisibility(View.INVISIBLE);

        Context applicationContext = activity.getApplicationContext();
        // Replaces the single shared evaluation callback each time a page is built. The callback
        // reads the current group and currentPosition when it fires, not when it is registered.
        EvalControl.getInstance().setEvalCallBack(new EvalResultCallBack() {
            @Override
            public void onSuccess(int i, double score, String s, Object o, EvalvoiceResultShowBean evalvoiceResultShowBean) {
                if (activity == null) {
                    return;
                }
                // The result belongs to whichever sentence currentPosition names now.
                int index = currentPosition.get();
                RepeatItemDetailDataEntity.ListBean data = itemDetailDataEntity.List.get(index);
                data.lastLineResultWords = evalvoiceResultShowBean.getEvalvoiceResultShowItemList();
                // A score of 0 is stored as 1. For example, scores 0 and 80 later average to 40.5,
                // not 40.
                data.lastScore = (float) (score == 0 ? 1 : score);
                //设置文字颜色
                if (data.lastLineResultWords != null) {
                    // Colours the row's words from the per-word result list.
                    View itemView = itemTxtListview.getChildAt(index);
                    TextView content = itemView.findViewById(R.id.item_txt_content);
                    ViewTextHelp.setViewTextColor(content, data.lastLineResultWords);
                }
                imageFishNum.setVisibility(View.INVISIBLE);
                RepeatItemUtil.clickObjectAnim(imageFishNum);
                String recordAudioAddress = data.lastRecordAudioAddress;
                File recordFile = new File(recordAudioAddress);
                // Moving to the next sentence happens only inside the upload callbacks, so it
                // needs the recording file to exist.
                if (recordFile.exists()) {
                    RepeatActionDo rad = new RepeatActionDo();
                    rad.setListener(new NetSuccessFailedListener() {
                        @Override
                        public void onSuccess(AbstractNetRecevier recevier, String tag, String resultJson) {
                            // The uploaded file's URL becomes the AudioFileID sent on submit.
                            OssResultEntity entity = ((OssResultEntity) recevier.fromType(resultJson));
                            data.uploadAudioFileID = entity.resultUrl;
                            showResultAnimWithAvgScore();
                        }

                        @Override
                        public void onFailed(AbstractNetRecevier recevier, String tag, String msg) {
                            // A failed upload still advances; that sentence keeps whatever
                            // uploadAudioFileID it already had.
                            showResultAnimWithAvgScore();
                        }

                        private void showResultAnimWithAvgScore() {
                            if (activity.isFinishing()) return;
                            // Example: in a group of 3, finishing index 1 gives nextIndex 2, which
                            // is less than 3, so sentence 2 plays; finishing index 2 gives 3,
                            // which ends the group.
                            int nextIndex = currentPosition.get() + 1;
                            if (nextIndex < itemDetailDataEntity.List.size()) {
                                currentPosition.set(nextIndex);
                                imageViewCenter.setEnabled(true);
                                imageViewCenter.setSelected(false);
                                preLoadAudiosPlayAudioRecordLine();
                                return;
                            }
                            //所有句子都评测完成
                            float totalScore = 0;
                            List<RepeatItemDetailDataEntity.ListBean> data = itemDetailDataEntity.List;
                            for (RepeatItemDetailDataEntity.ListBean item : data) {
                                totalScore += item.lastScore;
                            }
                            // Mean over every sentence of the group. For example, 60, 90 and a
                            // stored 1 give 151/3 ≈ 50.33.
                            float avgScore = totalScore / data.size();
                            itemDetailDataEntity.score = avgScore;
                            itemDetailDataEntity.isDone = true;
                            showResultForScore(true);
                            if (lastSelectBackgroundBlueView != null) {
                                lastSelectBackgroundBlueView.setBackground(null);
                            }
                            // Re-enables the centre button so it acts as retry; onClick restarts
                            // from sentence 0 because currentPosition is still on the last index.
                            registerCenterClick();
                            setSubmitState();
                            imageRecordPlay.setVisibility(View.VISIBLE);
                            //播放整个录音，点击播放按钮来执行
                            MediaPlayerUtil.getInstance().setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(android.media.MediaPlayer mp) {
                                    MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                                    imageRecordPlay.performClick();
                                }
                            });
                        }
                    });
                    rad.doUploadAudioFile(activity, recordFile);
                }
            }

            // After an evaluation error, the next centre-button tap restarts the group from its
            // first sentence.
            @Override
            public void onError(String localizedMessage, int code, Object o) {
                activity.showToast("评测异常!");
                currentPosition.set(0);
                registerCenterClick();
            }
        });
        List<RepeatItemDetailDataEntity.ListBean> data = itemDetailDataEntity.List;
        // Each row shows an optional "AdditionInfo:" title and the sentence; rows of a done group
        // are recoloured from their stored word results.
        BaseDataViewAdapter adapter = new BaseDataViewAdapter<RepeatItemDetailDataEntity.ListBean>(data, applicationContext) {
            @Override
            protected View setItemView(int i, View view) {
                View itemView = loadContentView(view, R.layout.repeat_item_text_activity_lv_item);
                TextView title = BaseViewHolder.get(itemView, R.id.item_txt_title);
                TextView content = BaseViewHolder.get(itemView, R.id.item_txt_content);
                RepeatItemDetailDataEntity.ListBean data = adapterlist.get(i);
                String additionInfo = data.AdditionInfo;
                if (!TextUtils.isEmpty(additionInfo)) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(String.format("%s:", additionInfo));
                } else {
                    title.setVisibility(View.GONE);
                }
                content.setText(data.Content);
                if (itemDetailDataEntity.isDone) {
                    ViewTextHelp.setViewTextColor(content, data.lastLineResultWords);
                }
                return itemView;
            }
        };
        // Rebuilt per page; each Audio value must be non-null because it is trimmed.
        preLoadAudios = new ArrayList<>(data.size());
        for (RepeatItemDetailDataEntity.ListBean audioData : data) {
            String audio = audioData.Audio;
            audio = audio.trim();
            preLoadAudios.add(audio);
        }
        // Starts again at the first sentence. The centre button loses its listener until
        // registerCenterClick or the evaluation flow deals with it.
        currentPosition.set(0);
        imageFishNum.setVisibility(View.INVISIBLE);
        imageViewCenter.setImageResource(R.drawable.repeat_item_text_btn_recording_bg);
        imageViewCenter.setEnabled(true);
        imageViewCenter.setSelected(false);
        imageViewCenter.setOnClickListener(null);

        // Sets the adapter 300 ms later on the main thread, and only if the screen is still alive;
        // the row count is read right after setAdapter.
        Observable.timer(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimerCompleteObserver<Long>() {
                    @Override
                    public void onComplete() {
                        if (activity != null && !activity.isFinishing()) {
                            itemTxtListview.setAdapter(adapter);
                            int itemCount = itemTxtListview.getChildCount();
                            //加载动画
                            RepeatItemUtil.objectAnimTranslationShow(itemTxtListview);
                            if (!itemDetailDataEntity.isDone) {
                                // Unfinished groups reset the gif views to their normal state
                                // after another 300 ms.
                                itemTxtListview.postDelayed(() -> control.initStaticStateNormal(false, gifImageViews[0], gifImageViews[1], gifImageViews[2]), 300);
                            }
                            int index = currentPosition.get();
                            if (lastSelectBackgroundBlueView != null) {
                                lastSelectBackgroundBlueView.setBackground(null);
                            }
                            // Highlights the row at currentPosition (0 here) if it already exists
                            // as a child.
                            if (index < itemCount) {
                                View itemView = itemTxtListview.getChildAt(index);
                                if (itemView != null) {
                                    itemView.setBackground(activity.iResource().getDrawable("repeat_item_text_lv_item_background"));
                                    lastSelectBackgroundBlueView = itemView;
                                }
                            }
                        }
                    }
                });
        // Shows the new page from the top.
        if (scrollview != null) {
            scrollview.smoothScrollTo(0, 0);
        }
    }

    private void setSubmitState() {
        // Only the last group changes submit visibility; on earlier groups it stays as it was.
        if (curentGroupIndex >= itemDetailDataEntities.size() - 1) {//最后一组
            // Mode 2 never shows submit; other modes show it only once every group is done.
            if (moduleParams.displayGenre == 2) {//单个的，不显示提交按钮

                imageViewSubmit.setVisibility(View.GONE);
            } else {//全部完成之后才显示提交按钮
                if (isAllGroupComplete()) {
                    imageViewSubmit.setVisibility(View.VISIBLE);
                } else {
                    imageViewSubmit.setVisibility(View.GONE);
                }
            }
        }
    }

    private boolean isAllGroupComplete() {
        if (itemDetailDataEntities == null) return false;
        int doneCount = 0;
        for (RepeatItemDetailDataEntity entity : itemDetailDataEntities) {
            if (entity.isDone) {
                doneCount++;
            }
        }
        // Needs at least one group. For example, 3 groups with 2 done gives false.
        return doneCount == itemDetailDataEntities.size() && doneCount > 0;
    }

    /**
     * 界面显示跟读完成总数学习成果
     *
     * @param isPlayAnim 是否需要播放动画
     */
    private void showResultForScore(boolean isPlayAnim) {
        // Sets the paging buttons for a finished group before showing its score.
        setNextLastButtonState();
        // Maps the score to fish levels 1 to 5; -1 falls back to level 1, and any other value
        // keeps the previous image.
        int scoreFishLevel = RepeatItemUtil.getFishStyleFromScore(itemDetailDataEntity.score, false);
        imageFishNum.setVisibility(View.VISIBLE);
        if (scoreFishLevel != -1) {
            switch (scoreFishLevel) {
                case 1:
                    imageFishNum.setImageResource(R.drawable.repeat_item_fishnum1);
                    break;
                case 2:
                    imageFishNum.setImageResource(R.drawable.repeat_item_fishnum2);
                    break;
                case 3:
                    imageFishNum.setImageResource(R.drawable.repeat_item_fishnum3);
                    break;
                case 4:
                    imageFishNum.setImageResource(R.drawable.repeat_item_fishnum4);
                    break;
                case 5:
                    imageFishNum.setImageResource(R.drawable.repeat_item_fishnum5);
                    break;
                default:
                    break;
            }
        } else {
            imageFishNum.setImageResource(R.drawable.repeat_item_fishnum1);
        }
        // Animated reveal after a new result; static display when paging back to a finished group.
        if (!isPlayAnim) {
            control.showStaticExistResult(itemDetailDataEntity.score, gifImageViews[0], gifImageViews[1], gifImageViews[2]);
        } else {
            control.playAnimationsWithScore(itemDetailDataEntity.score, gifImageViews[0], gifImageViews[1], gifImageViews[2]);
        }
    }

    /**
     * After a result, previous shows unless this is the first group and next shows unless this is
     * the last. With a single group both are hidden.
     */
    private void setNextLastButtonState() {
        if (curentGroupIndex > 0) {//不是第一个就显示上一个
            itemLastPosition.setVisibility(View.VISIBLE);
        } else {
            itemLastPosition.setVisibility(View.INVISIBLE);
        }
        if (curentGroupIndex < itemDetailDataEntities.size() - 1) {
            itemNextPosition.setVisibility(View.VISIBLE);

        } else {
            itemNextPosition.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Before recording, only mode 2 with more than one group can page. For example, 3 groups at
     * index 1 shows both buttons, index 0 shows only next, and index 2 shows only previous.
     */
    private void setNextLastButtonStateBeforeRecord() {
        if (moduleParams.displayGenre != 2 || itemDetailDataEntities.size() <= 1) {
            hideNextLastButton();
            return;
        }
        if (curentGroupIndex == 0) {
            itemLastPosition.setVisibility(View.INVISIBLE);
            itemNextPosition.setVisibility(View.VISIBLE);
            return;
        }
        if (curentGroupIndex == itemDetailDataEntities.size() - 1) {
            itemLastPosition.setVisibility(View.VISIBLE);
            itemNextPosition.setVisibility(View.INVISIBLE);
            return;
        }
        itemLastPosition.setVisibility(View.VISIBLE);
        itemNextPosition.setVisibility(View.VISIBLE);
    }


    private void hideNextLastButton() {
        itemLastPosition.setVisibility(View.INVISIBLE);
        itemNextPosition.setVisibility(View.INVISIBLE);
    }

    /**
     * 恢复中心按钮状态并添加点击回调
     */
    private void registerCenterClick() {
        // Uses a different drawable from the recording-state one set in initPageData and
        // showTimeDialog.
        imageViewCenter.setImageResource(R.drawable.repeat_item_btn_recording_bg);
        imageViewCenter.setEnabled(true);
        imageViewCenter.setSelected(false);
        imageViewCenter.setOnClickListener(this);
    }

    /**
     * 用于清空于重试操作来源的cache数据
     * 1、清除界面的跟读结果
     */
    void clearCacheFromReTry() {
        // Resets every sentence like initPageData does, but always, even for a done group. It sets
        // a new adapter at once, with no delay, no title colon and no word colouring, and keeps
        // the evaluation callback registered earlier.
        imageRecordPlay.setVisibility(View.INVISIBLE);
        for (int i = 0; i < itemDetailDataEntity.List.size(); i++) {
            String uuid = UUID.randomUUID().toString().replace("-", "");
            String path = activity.iStorage().getTempDir() + "/audio" + uuid + ".mp3";
            RepeatItemDetailDataEntity.ListBean data = itemDetailDataEntity.List.get(i);
            data.lastRecordAudioAddress = path;
            data.lastScore = 0;
            data.lastLineResultWords = null;
        }
        currentPosition.set(0);
        imageViewSubmit.setVisibility(View.INVISIBLE);
        List<RepeatItemDetailDataEntity.ListBean> data = itemDetailDataEntity.List;
        BaseDataViewAdapter adapter = new BaseDataViewAdapter<RepeatItemDetailDataEntity.ListBean>(data, activity) {
            @Override
            protected View setItemView(int i, View view) {
                View itemView = loadContentView(view, R.layout.repeat_item_text_activity_lv_item);
                TextView title = BaseViewHolder.get(itemView, R.id.item_txt_title);
                TextView content = BaseViewHolder.get(itemView, R.id.item_txt_content);
                RepeatItemDetailDataEntity.ListBean data = adapterlist.get(i);
                String additionInfo = data.AdditionInfo;
                if (!TextUtils.isEmpty(additionInfo)) {
                    title.setVisibility(View.VISIBLE);
                    title.setText(additionInfo);
                } else {
                    title.setVisibility(View.GONE);
                }
                content.setText(data.Content);
                return itemView;
            }
        };
        itemTxtListview.setAdapter(adapter);
        control.initStaticStateNormal(false, gifImageViews[0], gifImageViews[1], gifImageViews[2]);
    }

    /**
     * 显示跟读剩余次数并开始跟读
     *
     * @param isCanDoNow    是否立即开始跟读
     * @param isPlayedAudio 是否完成一次跟读
     */
    synchronized void showTimeDialog(boolean isCanDoNow, boolean isPlayedAudio) {
        // Paging buttons are set before anything else so they show while the source audio plays.
        setNextLastButtonStateBeforeRecord();
        // A finished round adds one to the entity's FinishedTimes and takes one from
        // needCompletedTimes.
        if (isPlayedAudio) {
            //跟读完成一轮
            itemDetailDataEntity.FinishedTimes++;
            this.needCompletedTimes--;
            imageFishNum.setVisibility(View.INVISIBLE);
            gifImageViews[1].setImageDrawable(null);
        }
        /**
         * 第一次进入界面需要显示波形动画
         */
        if (isFirstOpen) {
            // The wave animation starts only on the first call, 300 ms later.
            imageViewCenter.postDelayed(() -> control.initializeWaveAnimation(waveViews), 300);
        }
        if (isCanDoNow || isFirstOpen) {
            isFirstOpen = false;
            // Mode 0 shows the round-count dialog at 300 ms and starts playback at 1500 ms; other
            // modes play at once.
            if (moduleParams.displayGenre == 0) {
                imageViewCenter.postDelayed(() -> {
                    int needTotalTimes = itemDetailDataEntity.RequiredTimes;
                    int finishedTimes = itemDetailDataEntity.FinishedTimes;
                    if (activity.hasWindowFocus() && !activity.isFinishing()) {
                        // Shows the round about to start. For example, 3 required and 1 finished
                        // gives round 2 of 3. It is skipped unless the window has focus.
                        RepeatItemShowTimesDialog.createShowTimeDialog(activity, needTotalTimes, finishedTimes + 1);
                    }
                }, 300);
                imageViewCenter.postDelayed(() -> {
                    preLoadAudiosPlayAudioRecordLine();
                }, 1500);
            } else {
                preLoadAudiosPlayAudioRecordLine();
            }
            // The centre button takes no taps while the sentence plays and is recorded.
            imageViewCenter.setImageResource(R.drawable.repeat_item_text_btn_recording_bg);
            imageViewCenter.setOnClickListener(null);
        }
    }


    /**
     * 预加载音频，并播放当前item 对应音频文件
     */
    private void preLoadAudiosPlayAudioRecordLine() {
        // Plays the current sentence and chains it into recording; afterwards the evaluation
        // callback moves currentPosition forward.
        if (activity == null || activity.isFinishing()) return;
        final int position = currentPosition.get();
        // -1 stops the chain.
        if (position == -1) {
            return;
        }
        String item = preLoadAudios.get(position);
        // Tells the code after the request whether the callback has already run and started
        // playback.
        AtomicBoolean doDownLoad = new AtomicBoolean(false);
        // Prefetches the whole group and asks for the current sentence. When the mapped URI's path
        // equals the raw string, the callback returns without playing or dismissing the loading
        // dialog.
        activity.iResource().getPrefetchingUri(preLoadAudios, item, uriMap -> {
            if (activity == null || activity.isFinishing()) return;
            Uri uri = uriMap.get(item);
            String uriPath = uri.getPath();
            if (uriPath != null && uriPath.equals(item)) {
                return;
            }
            // If this runs before the request returns, no dialog is created below; otherwise the
            // dialog shown below is dismissed here.
            doDownLoad.set(true);
            if (loading != null) {
                loading.dismissDialog();
            }
            Context applicationContext = activity.getApplicationContext();
            mediaPlayer = MediaUtil.createAndStart(applicationContext, uri);
            //监听该数据的音频时长
            mediaPlayer.setOnPreparedListener(mp-> {
                itemDetailDataEntity.List.get(position).AudioDuration = mp.getDuration();
                mp.start();
            });
            // After the source audio ends: mark the centre button, block taps and paging, play the
            // prompt sound, then record.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (isHasPermission) {
                    if (activity == null || activity.isFinishing()) return;
                    RepeatItemUtil.clickObjectAnim(imageViewCenter);
                    imageViewCenter.setSelected(true);
                    imageViewCenter.setOnClickListener(null);
                    imageViewSubmit.setVisibility(View.INVISIBLE);
                    if (activity.isFinishing()) return;
                    hideNextLastButton();
                    MediaPlayerUtil.play(applicationContext, "function/repeat/soundEffect/fuction_speak_action_sea_tips.mp3");
                    MediaPlayerUtil.getInstance().setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(android.media.MediaPlayer mp) {
                            MediaPlayerUtil.getInstance().setOnCompletionListener(null);
                            // Reads currentPosition again rather than the captured position, so
                            // recording targets whatever sentence is current then.
                            int index = currentPosition.get();
                            RepeatItemDetailDataEntity.ListBean data = itemDetailDataEntity.List.get(index);
                            long audioDuration = data.AudioDuration;
                            String result = data.Content;
                            String audioFilePath = data.lastRecordAudioAddress;
                            // Scores the recording against the sentence text and writes it to the
                            // sentence's temp path.
                            EvalControl.getInstance().start(result, audioFilePath);
                            semicircleProgress.setVisibility(View.VISIBLE);
                            // Countdown is 1.5 times the source length in whole seconds, at least
                            // 2. For example, 3200 ms gives 4.8, cut to 4 s, and 1000 ms gives 1,
                            // raised to 2.
                            int duration = (int) (audioDuration * 1.5f / 1000);
                            if (duration < 2) {
                                duration = 2;
                            }
                            // When time runs out, it hides the progress, stops evaluation and
                            // disables the centre button until the result flow re-enables it.
                            semicircleProgress.start(activity.TAG, duration, () -> {
                                semicircleProgress.setVisibility(View.INVISIBLE);
                                EvalControl.getInstance().stop();
                                imageViewCenter.setEnabled(false);
                            });
                        }
                    });
                }
            });
        });
        // The row is highlighted straight away, whatever state the prefetch is in.
        setItemShowOnAudioPlay(this.currentPosition.get());
        if (!doDownLoad.get()) {
            loading = new DefaultDialogLoading();
            loading.showDialog(activity, "下载音频中");
        }
    }

    /**
     * 跟读操作或录音 播放时设置选中ItemItem的背景
     *
     * @param index 即设置索引位置背景
     */
    private void setItemShowOnAudioPlay(int index) {
        // Clears the previous highlight, scrolls the scroll view if the row is outside the visible
        // range, then highlights the row.
        if (activity == null || activity.isFinishing()) return;
        int childCount = itemTxtListview.getChildCount();
        if (lastSelectBackgroundBlueView != null) {
            lastSelectBackgroundBlueView.setBackground(null);
        }
        if (index < childCount) {
            View itemView = itemTxtListview.getChildAt(index);
            if (itemView != null) {
                if (scrollview != null) { //滑动 自定义的listview
                    int top = itemView.getTop();
                    int bottom = itemView.getBottom();
                    int scollHeight = scrollview.getHeight();
                    int scollTop = scrollview.getScrollY();
                    boolean flag = false;//判断是否出界
                    // Compares the row's bottom with the viewport height, not with scroll position
                    // plus height. For example, with an 800 px viewport, a row at top 600 and
                    // bottom 900 scrolls to y 600.
                    if (bottom > scollHeight || scollTop > top) { // 底部超出可视高度或顶部在滚动位置之上
                        flag = true;
                    }

                    if (top < scrollview.getScrollY()) {
                        flag = true;
                    }

                    if (flag) {
                        int dp = itemView.getTop();
                        scrollview.smoothScrollTo(0, dp);
                    }
                }
                itemView.setBackgroundResource(R.drawable.repeat_item_text_lv_item_background);
                lastSelectBackgroundBlueView = itemView;
            }
        }
    }

    /**
     * 跟读、提交、回放及翻页按钮的点击处理
     */
    @Override
    public void onClick(View view) {
        // Every button gets the tap animation first.
        RepeatItemUtil.clickObjectAnim(view);
        if (view == imageViewCenter) {
            stopPlaybackRecord();
            if (isHasPermission) {
                // At the last sentence the group restarts from 0. For example, with 4 sentences,
                // position 3 becomes 0; other positions resume where they are.
                if (currentPosition.get() + 1 == itemDetailDataEntity.List.size()) {
                    currentPosition.set(0);
                }
                stopOldMedia();
                gifImageViews[1].setImageDrawable(null);
                imageViewSubmit.setVisibility(View.INVISIBLE);
                imageRecordPlay.setVisibility(View.INVISIBLE);
                imageFishNum.setVisibility(View.INVISIBLE);
                setNextLastButtonStateBeforeRecord();
                imageViewCenter.setImageResource(R.drawable.repeat_item_text_btn_recording_bg);
                imageViewCenter.setOnClickListener(null);
                // The done flag picks the reset style of the gif views.
                control.initStaticStateNormal(itemDetailDataEntity.isDone, gifImageViews[0], gifImageViews[1], gifImageViews[2]);
                preLoadAudiosPlayAudioRecordLine();
            }
        } else if (view == imageViewSubmit) {
            subimtResult();
        } else if (view == imageRecordPlay) {
            // Playback always starts from the first sentence's recording.
            recordPlayPosition = 0;
            recordPlay();
        } else if (view == itemNextPosition) {
            // Next moves only when a later group exists and then rechecks submit; previous does
            // not recheck submit.
            currentPosition.set(0);
            if (curentGroupIndex < itemDetailDataEntities.size() - 1) {
                curentGroupIndex++;
                doSthOnChangePage();
                setSubmitState();
            }
        } else if (view == itemLastPosition) {
            currentPosition.set(0);
            if (curentGroupIndex > 0) {
                curentGroupIndex--;
                doSthOnChangePage();
            }
        }
    }

    /**
     * Stops every player before swapping groups so no old callback acts on the new page. A done
     * group shows its saved result and playback; an unfinished one starts recording at once.
     */
    private void doSthOnChangePage() {
        RepeatItemUtil.objectAnimTranslationHide(gifImageViews[1]);
        stopPlayAudio();
        stopOldMedia();
        stopPlaybackRecord();
        imageRecordPlay.setVisibility(View.INVISIBLE);
        itemDetailDataEntity = itemDetailDataEntities.get(curentGroupIndex);
        setLessonIndex();
        initPageData();
        if (itemDetailDataEntity.isDone) {
            showResultForScore(false);
            registerCenterClick();
            imageRecordPlay.setVisibility(View.VISIBLE);
        } else {
            showTimeDialog(true, false);
        }
    }

    /**
     * Player for recording playback, kept so stopPlaybackRecord can stop it.
     */
    MediaPlayer player;

    /**
     * 录音回放时当前播放的下标
     */
    private int recordPlayPosition = 0;

    /**
     * Plays recordings in sequence: each completion increments recordPlayPosition and calls again
     * while the window has focus. For example, with 3 sentences it plays 0, 1 and 2, and the call
     * with 3 ends the chain.
     */
    private void recordPlay() {
        if (recordPlayPosition >= 0 && recordPlayPosition < itemDetailDataEntity.List.size()) {
            String audioFilePath = itemDetailDataEntity.List.get(recordPlayPosition).lastRecordAudioAddress;
            // The drawable restarts looping for as long as playback runs.
            AnimationDrawable drawable = (AnimationDrawable) imageRecordPlay.getDrawable();
            if (drawable != null) {
                drawable.stop();
                drawable.setOneShot(false);
                drawable.start();
            }
            Context applicationContext = activity.getApplicationContext();
            File file = new File(audioFilePath);
            if (file.exists()) {
                player = MediaUtil.createAndStart(applicationContext, Uri.fromFile(file));
                // Losing window focus or finishing the screen ends the chain without resetting the
                // animation.
                player.setOnCompletionListener(mp -> {
                    if (activity.hasWindowFocus() && !activity.isFinishing()) {
                        recordPlayPosition++;
                        recordPlay();
                    }
                });
                setItemShowOnAudioPlay(recordPlayPosition);
            } else {
                if (drawable != null) {
                    drawable.selectDrawable(0);
                    drawable.stop();
                }
                // A missing recording resets the animation to frame 0 and ends the chain.
                ToastUtil.ToastString(activity, "播放出错");
            }
        } else {
            // One-shot mode lets the looping animation run one last pass and stop.
            AnimationDrawable drawable = (AnimationDrawable) imageRecordPlay.getDrawable();
            if (drawable != null) {
                drawable.stop();
                drawable.setOneShot(true);
                drawable.start();
            }
        }
    }

    /**
     * 停止回放动画
     */
    private void stopPlaybackRecordAnimation() {
        AnimationDrawable drawable = (AnimationDrawable) imageRecordPlay.getDrawable();
        if (drawable != null) {
            drawable.selectDrawable(0);
            drawable.stop();
        }
    }

    /**
     * 停止录音回放
     */
    private void stopPlaybackRecord() {
        if (player != null) {
            player.stop();
            // The listener is removed so a stopped player cannot continue the playback chain.
            player.setOnCompletionListener(null);
        }
        stopPlaybackRecordAnimation();
    }

    /**
     * 停止单句原音播放
     */
    private void stopPlayAudio() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Detaching the listener keeps a stopped sentence from going on to the prompt and
            // recording.
            mediaPlayer.setOnCompletionListener(null);
        }
    }

    /**
     * 停止mediaplaye 播放
     */
    private void stopOldMedia() {
        // Also clears any listener waiting on the shared player, such as the one that starts
        // playback automatically.
        MediaPlayerUtil.stop();
        MediaPlayerUtil.getInstance().setOnCompletionListener(null);
    }

    /**
     * 合并成一个数据，以便提交
     */
    private void mergeData() {
        // Joins every group's sentences in group order into one new entity. It adds the same
        // sentence objects, so the scores and upload IDs are kept. Required and finished counts
        // come from the current group.
        if (itemDetailDataEntities == null) {
            return;
        }
        RepeatItemDetailDataEntity entity = new RepeatItemDetailDataEntity();
        entity.FinishedTimes = itemDetailDataEntity.FinishedTimes;
        entity.RequiredTimes = itemDetailDataEntity.RequiredTimes;
        entity.List = new ArrayList<>();
        for (RepeatItemDetailDataEntity itemDetailDataEntity : itemDetailDataEntities) {
            entity.List.addAll(itemDetailDataEntity.List);
        }
        itemDetailDataEntity = entity;
    }

    /**
     * 提交分数
     */
    private void subimtResult() {
        mergeData();
        // Runs before any branch, so it also applies in the self-learn report path.
        RepeatModuleService.refreshFinishTimes(subModules, itemType);
        int displayGenre = this.moduleParams.displayGenre;
        boolean isSelfLearn = displayGenre == 1;
        boolean hasAssignTaskID = !TextUtils.isEmpty(moduleParams.SetHomeworkID);
        // For example, 3 required and 2 finished gives 1, which is at most 1, so true.
        boolean isLastTimeToNextModule = itemDetailDataEntity.RequiredTimes - itemDetailDataEntity.FinishedTimes <= 1;
        // Self-learn with a homework ID goes straight to the report with elapsed seconds and no
        // upload. For example, starting 95,000 ms earlier gives 95.
        if (isSelfLearn && hasAssignTaskID) {
            long secondsSum = (System.currentTimeMillis() - doHomeWorkSecond) / 1000;
            activity.startReportActivity("", isLastTimeToNextModule, secondsSum);
            return;
        }

        String UserID = activity.iUser().getUserID();
        String BookID = moduleParams.bookID;
        String FirstTitleID = moduleParams.firstTitleID;
        String SecondTitleID = moduleParams.secondTitleID;
        String starState = moduleParams.SelfLearnStarState;
        String moduleID = moduleParams.moduleID;
        int genre = moduleParams.displayGenre;
        int needCompletedTimes = this.needCompletedTimes;
        //提交结果
        String state;
        // Star state "1" sends "2"; otherwise "1" if every sub-module is complete, else "0".
        if ("1".equals(starState)) {
            state = "2";
        } else {
            if(RepeatModuleService.isAllSubComplete(subModules)){
                state = "1";
            }else{
                state = "0";
            }
        }
        RepeatItemSendDataEntity data = new RepeatItemSendDataEntity();
        data.AppID = activity.iDigitalBooks().getDigitalBookAppId();
        data.UserID = UserID;
        data.BookID = BookID;
        data.FirstTitleID = FirstTitleID;
        data.SecondTitleID = SecondTitleID;
        data.IsEnableOss = 1;
        data.MarketBookID = BookID;
        data.SelfLearnStarState = state;
        data.MarketBookCatalogID = SecondTitleID;
        data.ModuleID = moduleID;


        // The engine type is read from the config returned for 20; when there is no config it
        // falls back to 1.
        EvalDisposeBean modelEvalConfig = EvalControl.getInstance().getModelEvalConfig(20);
        int pcType = modelEvalConfig != null ? modelEvalConfig.getEngineType() : 1;
        data.PcType = pcType;

        // One achievement per sentence across all merged groups, carrying its last score and
        // uploaded audio ID.
        for (RepeatItemDetailDataEntity.ListBean listBean : itemDetailDataEntity.List) {
            RepeatItemSendDataEntity.Item item = new RepeatItemSendDataEntity.Item();
            item.SerialNumber = listBean.SerialNumber;
            item.TextSerialNumber = listBean.TextSerialNumber;
            item.Score = listBean.lastScore;
            item.AudioFileID = listBean.uploadAudioFileID;
            item.MarketbookCatalogID = listBean.MarketbookCatalogID;
            data.Achievement.add(item);
        }
        // HomeworkType 1 forces Type "2"; otherwise Type is displayGenre as text.
        if (this.moduleParams.HomeworkType == 1) {
            data.Type = "2";
        } else {
            data.Type = genre + "";
        }
        data.Seconds = "0";
        RepeatActionDo rad = new RepeatActionDo();
        rad.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String tag, String resultJson) {
                // The report gets an empty ID if the response has no readable "ID".
                String ID = "";
                try {
                    JSONObject obj = new JSONObject(resultJson);
                    ID = obj.get("ID").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.startReportActivity(ID, isLastTimeToNextModule, 0);
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String tag, String msg) {
                activity.showToast(msg);
            }
        });
        rad.doSummitOralMarks(activity, data);
        // Set as soon as the request is sent, not when it succeeds.
        RepeatConstant.isNeedRefreshMain = true;
    }

    /**
     * Cancels any running evaluation, then stops recording playback, the sentence audio and the
     * shared player, clearing their completion listeners.
     */
    public void releaseSource() {
        EvalControl.getInstance().cancel();
        stopPlaybackRecord();
        stopPlayAudio();
        stopOldMedia();
    }
}

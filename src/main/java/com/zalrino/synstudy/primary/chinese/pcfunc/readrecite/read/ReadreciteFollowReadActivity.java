/*
 * Runs a follow-read exercise on one passage: dataStr is parsed into a passage bean, the fragments
 * flagged for following go into allRecordList, and index picks the one on screen. For the current
 * fragment, player plays the passage audio from the fragment's start time, and a 5 ms polling
 * timer pauses it at the fragment's end time. Tapping read starts speech evaluation. On success
 * the score, recording URL and wave time are stored on the fragment, and a result item goes into
 * evalvoiceResultList. mediaPlayer is then rebuilt to replay the user's recording. changeRecordNum
 * redraws the counter, score icon and totals, and shows the complete button once every fragment is
 * recorded. That button submits the results and opens a result page, whose answer either restarts
 * the round or closes the activity.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.read;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteCircleBarView;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteResourceInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteUtils;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteActionDo;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoActivity;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.zalrino.media.eval.EvalResultCallBack;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowBean;
import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;
import com.cylafen.zalrino.media.support.MediaUtil;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@Route(path = "/read/ReadreciteFollowReadActivity")
public class ReadreciteFollowReadActivity extends PcfuncBaseBarNoActivity implements View.OnClickListener {

    @Onclick
    private ExtDraweeView edv_playback,edv_read;
    @Onclick
    private ImageButton ib_back;
    private TextView tvContent,tv_readNum,tv_title;
    @Onclick
    private TextView tv_playback;
    private ImageView imgScore;
    @Onclick
    private ImageView imgLeft,imgRight;
    private ReadreciteCircleBarView cbv_read;
    @Onclick
    private TextView tv_complete;

    /**
     * Position in allRecordList of the fragment on screen; the arrow handlers keep it within
     * 0..size-1, and a retry resets it to 0.
     */
    private int index = 0;
    /**
     * Parsed passage; if it stays null, initPlayerSound returns without creating the passage
     * player.
     */
    protected ReadreciteResourceInfo.DataBean.ReadBookChineseListBean chineseListBean;

    /**
     * player plays the whole passage audio (getAudioUrl) for the current fragment, and mediaPlayer
     * replays the user's own recording of that fragment.
     */
    private MediaPlayer player,mediaPlayer;
    /**
     * Filled from the intent extras of the same names by the ARouter injector class.
     */
    @Autowired
    String dataStr,catalogueId;
    /**
     * AllUserTime is the sum of wave times of the recorded fragments, and ALLScore is their mean
     * score; both are recomputed in changeRecordNum, and ALLScore is set only when every fragment
     * is recorded.
     */
    private int AllUserTime = 0;
    private double ALLScore = 0;


    /**
     * Only fragments whose isFollow is 1, in their original order, are added here by initData.
     */
    private List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean> allRecordList = new ArrayList<>();


    /**
     * disposable drives the replay progress text, and soundDisposable pauses the passage audio at
     * the current fragment's end.
     */
    private Disposable disposable,soundDisposable;

    /**
     * evalvoiceResultShowItemList holds the items of the latest evaluation, while
     * evalvoiceResultList keeps at most one item per fragment, sorted by index, and is serialized
     * both for submission and for the result page.
     */
    protected ArrayList<EvalvoiceResultShowItem> evalvoiceResultShowItemList, evalvoiceResultList;
    protected double evalScore;
    protected String evalUrl;
    private String evalContent;
    String title = "";

    @Override
    public void onDestroy() {
        // Timers are stopped before the players are released, because their callbacks read player
        // positions.
        disposeTimer();
        disposeSoundTimer();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After the base handling, both timers are stopped and any playback is halted.
        super.onBackPressed();
        disposeTimer();
        disposeSoundTimer();
        stopPlayer();
        stopSound();
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("readrecite_color_white");
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("readrecite_color_white");
    }


    /**
     * Sets the left arrow from index, re-enables read, parses the passage, fills allRecordList,
     * then shows the first fragment and starts its audio.
     */
    private void initData() {
        if (index == 0) {
            imgLeft.setBackgroundResource(R.drawable.readrecite_record_left_no_focus);
        }else {
            imgLeft.setBackgroundResource(R.drawable.readrecite_record_left);
        }

        edv_read.setEnabled(true);
        edv_read.setAlpha(1.0f);

        //获取数据列表，多item
        try {
            evalvoiceResultList = new ArrayList<>();
            Gson gson = new Gson();
            chineseListBean = gson.fromJson(dataStr, ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.class);
            if (chineseListBean!=null) {
                title = chineseListBean.getTitle();
                // The bracketed marker is stripped from the title before display; the stripped
                // title is also the one sent to the result page.
                if (title.contains("[古诗]")){
                    title = title.replace("[古诗]","");
                }
                tv_title.setText(""+title);
                List<ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean> fragmentList = chineseListBean.getFragmentList();
                if (fragmentList!=null&&fragmentList.size()>0){

                    //筛选跟读数据
                    for (ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean bean:fragmentList) {
                        // Null fragments and those not flagged with isFollow == 1 are skipped, so
                        // allRecordList can be shorter than fragmentList.
                        if (bean!=null&&bean.getIsFollow()==1){
                            allRecordList.add(bean);
                        }
                    }
                }
            }

            // Any exception thrown above is caught and printed below, leaving the remaining steps
            // undone.
            changeRecordNum();
            initPlayerSound();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_follow_read_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        //修改状态栏颜色和显示模式（黑/白色）以适应当前界面
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        EvalControl.getInstance().setXsType(rootActivity, 1.1f);
        showContentView();
        // initData runs last, after the evaluator type is set and the content view is shown.
        initData();
    }

    /** 点击监听事件 */
    @Override
    public void onClick(View view) {
        // Dispatches on the tapped view: back, complete, previous, next, replay toggle, or read
        // toggle.
        if (view == ib_back){
            onBackPressed();
        }else if (view == tv_complete){
                //完成
                if(ReadreciteUtils.isFastClick()){
                    return;
                }
                // Submits catalogueId, the average score, the passage id and the serialized
                // results; success opens the result page, and failure shows msg1 as a toast.
                new ReadreciteActionDo().setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier recevier, String msg, String msg1) {
                        aRouter(new CylafenCoreOnRouter() {
                            @Override
                            public Postcard onRouter() {
                                // orderid is taken from the "ID" field of msg1 parsed as JSON, and
                                // stays empty when msg1 is null, empty or fails to parse.
                                String orderid = "";
                                if (msg1!=null&&!msg1.equals("")){
                                    try {
                                        JSONObject jsonObject = new JSONObject(msg1);
                                        orderid = jsonObject.getString("ID");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                return ARouter.getInstance().build("/readrecite/ReadreciteResult")
                                        .withDouble("evalScore", ALLScore)
                                        .withString("data", new Gson().toJson(evalvoiceResultList))
                                        .withInt("VideoType",1)
                                        .withString("ID",orderid)
                                        .withString("title",title);
                            }
                        }, new CylafenCoreOnResult() {
                            @Override
                            public void onResult(String s) {
                                // "again" restarts the round: results are cleared, index goes back
                                // to 0, every fragment is marked unrecorded, and the first
                                // fragment is redrawn and replayed. The right arrow is active only
                                // if a second fragment exists; any other result closes the
                                // activity.
                                if ("again".equals(s)) {
                                    //重新测评
                                    evalvoiceResultList.clear();
                                    index = 0;
                                    for (ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean bean:allRecordList) {
                                        bean.setRecord(false);
                                    }
                                    changeRecordNum();
                                    initPlayerSound();
                                    imgLeft.setBackgroundResource(R.drawable.readrecite_record_left_no_focus);
                                    if (allRecordList.size()>1){
                                        imgRight.setBackgroundResource(R.drawable.readrecite_record_right);
                                    }else {
                                        imgRight.setBackgroundResource(R.drawable.readrecite_record_right_no_focus);
                                    }
                                } else {
                                    finish();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String msg, String msg1) {
                        ToastUtil.ToastString(rootActivity,msg1);
                    }
                }).SubmitChineseReadUserData(catalogueId, 0f, "",ALLScore , chineseListBean.getChineseReadId(), 1, new Gson().toJson(evalvoiceResultList), chineseListBean.getTitle(), true);
        }else if (view == imgLeft){
            //上一个
            edv_read.setEnabled(true);
            edv_read.setAlpha(1.0f);

            // Already at the first fragment: index is clamped to 0 and nothing else changes.
            if (index<=0){
                index = 0;
                return;
            }
            index --;
            if (index == 0) {
                imgLeft.setBackgroundResource(R.drawable.readrecite_record_left_no_focus);
            }else {
                imgLeft.setBackgroundResource(R.drawable.readrecite_record_left);
            }
            // After moving left there is always a next fragment, so the right arrow is shown
            // active.
            imgRight.setBackgroundResource(R.drawable.readrecite_record_right);

            changeRecordNum();
            initPlayerSound();
            // If the fragment now shown was already recorded, its replay player is prepared.
            if (allRecordList.get(index).isRecord()){
                initPlayer(true);
            }


        }else if (view == imgRight){
            //下一个
            edv_read.setEnabled(true);
            edv_read.setAlpha(1.0f);

            // Moving right needs a non-empty list and a current fragment that is not the last.
            if (allRecordList==null||allRecordList.size()<=0){
                return;
            }
            if (index>=allRecordList.size()-1){
                return;
            }
            index ++;
            // For example, with 3 fragments, moving from index 1 to 2 reaches the last fragment,
            // so the right arrow is dimmed.
            if (index ==allRecordList.size()-1) {
                imgRight.setBackgroundResource(R.drawable.readrecite_record_right_no_focus);
            }else {
                imgRight.setBackgroundResource(R.drawable.readrecite_record_right);
            }
            imgLeft.setBackgroundResource(R.drawable.readrecite_record_left);

            changeRecordNum();
            initPlayerSound();
            if (allRecordList.get(index).isRecord()){
                initPlayer(true);
            }


        }else if (view == edv_playback || view == tv_playback ){
            //重听
                if (ReadreciteUtils.isFastClick()){
                    return;
                }
                // The selected state of the tapped view marks whether replay is running. While it
                // plays, read is disabled and faded, so recording cannot start on top of playback.
                if (!view.isSelected()){
                    //重听未开始
                    startPlayer();
                    edv_playback.setSelected(true);
                    tv_playback.setSelected(true);
                    edv_read.setEnabled(false);
                    edv_read.setAlpha(0.3f);
                }else {
                    //重听已开始
                    pausePlayer();
                    edv_playback.setSelected(false);
                    tv_playback.setSelected(false);
                    edv_read.setEnabled(true);
                    edv_read.setAlpha(1.0f);
                }
        }else if (view == edv_read){
            //跟读
            if(ReadreciteUtils.isFastClick()){
                return;
            }
            // Not yet recording: both players are paused, the arrows are locked and the replay
            // controls are hidden for the whole evaluation.
            if (!edv_read.isSelected()){
                //跟读未开始
                pausePlayer();
                pauseSound();
                imgLeft.setEnabled(false);
                imgRight.setEnabled(false);

                edv_playback.setVisibility(View.GONE);
                tv_playback.setVisibility(View.GONE);

                edv_read.setSelected(true);
                cbv_read.setVisibility(View.VISIBLE);
                EvalControl.getInstance().setEvalCallBack(new EvalResultCallBack() {
                    @Override
                    public void onError(String s, int i, Object o) {
                        ToastUtil.ToastString(rootActivity,s);
                        EvalControl.getInstance().cancel();
                        resetEvalState();
                        imgLeft.setEnabled(true);
                        imgRight.setEnabled(true);

                    }

                    @Override
                    public void onSuccess(int i, double v, String s, Object o, EvalvoiceResultShowBean evalvoiceResultShowBean) {
                        OwnStatistics.moduleFunctionOperation(rootActivity, 1, 2);
                        evalScore = v;
                        evalUrl = s;
                        evalvoiceResultShowItemList = evalvoiceResultShowBean.getEvalvoiceResultShowItemList();
                        // Only the first item of the result is used; it is tagged with the current
                        // fragment's id and index before being stored.
                        if (evalvoiceResultShowItemList != null && evalvoiceResultShowItemList.size() > 0) {
                            EvalvoiceResultShowItem item = evalvoiceResultShowItemList.get(0);
                            if (item != null) {
                                item.setFragmentId(allRecordList.get(index).getFragmentId());
                                item.setIndex(index);
                            }
                            // An existing entry for the same fragment is replaced, otherwise the
                            // item is appended once the loop reaches the last element. For
                            // example, with [A,B], re-recording A gives [B,A], and dataSort
                            // restores [A,B].
                            if (evalvoiceResultList.size()!=0){
                                for (int i1 = 0 ;i1 <evalvoiceResultList.size();i1++){
                                    if (evalvoiceResultList.get(i1).getFragmentId()==item.getFragmentId()){
                                        evalvoiceResultList.remove(i1);
                                        evalvoiceResultList.add(item);
                                        break;
                                    }else {
                                        if (i1 == evalvoiceResultList.size()-1){
                                            evalvoiceResultList.add(item);
                                        }
                                    }
                                }

                            }else {
                                evalvoiceResultList.add(item);
                            }
                            dataSort();
                        }
                        // Marking the fragment recorded lets changeRecordNum count it toward
                        // completion and show its score icon and replay controls.
                        allRecordList.get(index).setRecord(true);
                        allRecordList.get(index).setScore(v);
                        allRecordList.get(index).setRecordUrl(s);
                        allRecordList.get(index).setWavetime(evalvoiceResultShowBean.getWavetime());

                        imgLeft.setEnabled(true);
                        imgRight.setEnabled(true);
                        changeRecordNum();
                        initPlayer(true);
                    }
                });

                EvalControl.getInstance().setMode("cn.pred.score");
                evalContent = allRecordList.get(index).getContent();
                // a is the fragment length in ms, and the progress ring is given a*3/2; for
                // example, 00:00:02.0 to 00:00:06.0 gives 4000 and then 6000.
                long a = getTimeFromFormat(allRecordList.get(index).getEndTime())-getTimeFromFormat(allRecordList.get(index).getStartTime());
                EvalControl.getInstance().start(evalContent, null);
                cbv_read.setProgressNum(100f, a*3/2);

                edv_read.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_record_effect),true);

                cbv_read.setOnAnimationListener(new ReadreciteCircleBarView.OnAnimationListener() {
                    @Override
                    public void howTiChangeProgressColor(Paint paint, float cX, float cY, float radius) {

                    }

                    @Override
                    public void onEnd() {
                        EvalControl.getInstance().stop();
                        resetEvalState();
                    }
                });

            }else {
                //跟读已开始
                EvalControl.getInstance().stop();
                resetEvalState();
            }
        }
    }


    /**changeRecordNum(重重置测评序列)***/
    private void changeRecordNum(){
        // Does nothing when allRecordList is empty, which also keeps get(index) from being called.
        if (allRecordList!=null&&allRecordList.size()>0){
            // Counter is one-based, e.g. "2/5" when index is 1 of 5.
            tv_readNum.setText(""+(index+1)+"/"+allRecordList.size());
            tvContent.setText(allRecordList.get(index).getContent());

            changeScoreView();

            // Totals are rebuilt from scratch on every call, so they reflect only the fragments
            // currently marked recorded.
            AllUserTime = 0;
            double allScore = 0;
            int size = 0;
            for (ReadreciteResourceInfo.DataBean.ReadBookChineseListBean.FragmentListBean bean:allRecordList) {
                if (bean.isRecord()){
                    size++;
                    allScore = allScore+bean.getScore();
                    AllUserTime = AllUserTime+bean.getWavetime();
                }
            }
            // Completion needs every fragment recorded; the average is then, for example,
            // (70+80+90)/3 = 80.
            if (size==allRecordList.size()){
                tv_complete.setVisibility(View.VISIBLE);
                ALLScore = allScore/size;
            }else {
                tv_complete.setVisibility(View.GONE);
            }
        }

    }

    /** 重置测评状态 */
    private void resetEvalState() {
        // Restores the static read icon, stops and hides the ring, and deselects read so that the
        // next tap starts a new evaluation.
        edv_read.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_record_icon));
        cbv_read.cancelAnima();
        cbv_read.setVisibility(View.GONE);
        edv_read.setSelected(false);
    }

    //初始化重听
    private void initPlayer(boolean autoStart){
        // The previous replay player is released before a new one is created for the current
        // fragment's recording URL.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = MediaUtil.create(rootActivity,true, Uri.parse(allRecordList.get(index).getRecordUrl()));
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Once prepared, the recording length is shown and the replay controls appear.
                long duration = mediaPlayer.getDuration();
                tv_playback.setText(ReadreciteUtils.getFormatTime(duration));
                edv_playback.setVisibility(View.VISIBLE);
                tv_playback.setVisibility(View.VISIBLE);
                edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                // On error, read is re-enabled and a fresh, unstarted replay player is built.
                mediaPlayer.stop();
                edv_read.setEnabled(true);
                edv_read.setAlpha(1.0f);
                initPlayer(false);
                return false;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // At the end of playback the progress timer and selected state are cleared, and
                // the player is rebuilt so the next tap replays from a new instance.
                disposable.dispose();
                edv_playback.setSelected(false);
                tv_playback.setSelected(false);
                mediaPlayer.stop();
                edv_read.setEnabled(true);
                edv_read.setAlpha(1.0f);
                initPlayer(false);
            }
        });
    }

    /** 开始播放 */
    private void startPlayer() {
        // Does nothing until initPlayer has created a replay player; otherwise it starts playback
        // and the progress timer.
        if (mediaPlayer != null) {
            mediaPlayer.start();
            tv_playback.setVisibility(View.VISIBLE);

            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_effect),true);

            refreshProgress();
        }
    }

    /** 暂停播放 */
    private void pausePlayer() {
        // Only acts while playing, so calling it when nothing plays leaves the timer and icons
        // alone.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            disposeTimer();

            tv_playback.setVisibility(View.VISIBLE);

            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
        }
    }

    /** 停止播放 */
    protected void stopPlayer() {
        if (mediaPlayer != null) {
            // The completion handler is detached first, so stopping does not run the
            // reset-and-rebuild in initPlayer's handler.
            mediaPlayer.setOnCompletionListener(null);
            mediaPlayer.stop();
        }
    }

    //初始化跟读
    private void initPlayerSound(){
        if (chineseListBean==null){
            return;
        }
        // Replay is paused and the old fragment-end timer dropped before the passage player is
        // replaced.
        pausePlayer();
        disposeSoundTimer();
        if (player != null) {
            player.release();
        }
        player = MediaUtil.create(rootActivity,true, Uri.parse(chineseListBean.getAudioUrl()));
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback starts only when not recording. It seeks to the fragment's start time,
                // starts, and arms the timer that pauses at the fragment's end.
                if (!edv_read.isSelected()){
                    if (allRecordList!=null&&allRecordList.size()>0&&index<allRecordList.size()) {
                        mediaPlayer.seekTo(getTimeFromFormat(allRecordList.get(index).getStartTime()));
                        mediaPlayer.start();
                        disposeSoundTimer();
                        refreshSoundProgress();
                    }
                }
            }
        });

        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                mediaPlayer.stop();
                return false;
            }
        });

        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // If the passage ends on its own, the fragment-end timer is stopped.
                disposeSoundTimer();
            }
        });
    }

    /** 跟读 暂停播放 */
    private void pauseSound() {
        // Only a playing passage is paused and has its timer dropped.
        if (player != null && player.isPlaying()) {
            player.pause();
            disposeSoundTimer();
        }
    }

    /** 跟读 停止播放 */
    protected void stopSound() {
        // The completion handler is detached before stopping, but only when the passage is
        // actually playing.
        if (player != null && player.isPlaying()) {
            player.setOnCompletionListener(null);
            player.stop();
        }
    }

    /** 刷新重听进度 */
    protected void refreshProgress() {
        // Polls every 5 ms, with results delivered on the main thread because views are updated.
        // Once the position reaches the duration, the final time is shown, the controls are reset
        // and the timer disposes itself.
        disposable = Observable.interval(5, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long curPos = mediaPlayer.getCurrentPosition();
                        long duration = mediaPlayer.getDuration();
                        if (curPos < duration) {
                            tv_playback.setText(ReadreciteUtils.getFormatTime(curPos));
                        } else {
                            tv_playback.setText(ReadreciteUtils.getFormatTime(duration));
                            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
                            tv_playback.setSelected(false);
                            edv_playback.setSelected(false);
                            disposable.dispose();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        disposable.dispose();
                    }
                });
    }

    /** 销毁计时器 */
    protected void disposeTimer() {
        // The field is nulled after disposal, so repeated calls are no-ops.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /** 跟读 到达片段结束时间后暂停原音 */
    protected void refreshSoundProgress() {
        // Pauses the passage once its position reaches the current fragment's end time; the timer
        // keeps polling after that until disposeSoundTimer runs or an error ends it.
        soundDisposable = Observable.interval(5, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        long curPos = player.getCurrentPosition();
                        if (curPos >= getTimeFromFormat(allRecordList.get(index).getEndTime())) {
                            player.pause();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        soundDisposable.dispose();
                    }
                });
    }

    /** 销毁计时器 */
    protected void disposeSoundTimer() {
        if (soundDisposable != null && !soundDisposable.isDisposed()) {
            soundDisposable.dispose();
            soundDisposable = null;
        }
    }

    /**
     * Parses "H:M:S" with fractional seconds into ms; for example, "00:01:05.5" gives
     * (0+60+5.5)*1000 = 65500. Null or malformed input is printed and yields 0.
     */
    protected long getTimeFromFormat(String time){
        long a = 0;
        try {
            String[] split = time.split(":");
            int one = Integer.parseInt(split[0]);
            int two = Integer.parseInt(split[1]);
            float three = Float.parseFloat(split[2]);
            a = (long) ((one*60*60+two*60+three)*1000);
        }catch (Exception e){
            e.printStackTrace();
        }
        return a;
    }

    /**
     * Picks the score icon by threshold: 90 or more is five, 80 is four, 60 is three, 40 is two,
     * and anything lower is one, so 75 gives three. Icon and replay controls show only for a
     * recorded fragment.
     */
    private void changeScoreView() {
        double score = allRecordList.get(index).getScore();
        int scoreIcon = R.drawable.readrecite_yu_one;
        if (score >= 90) {
            scoreIcon = R.drawable.readrecite_yu_five;
        } else if (score >= 80) {
            scoreIcon = R.drawable.readrecite_yu_four;
        } else if (score >= 60) {
            scoreIcon = R.drawable.readrecite_yu_three;
        } else if (score >= 40) {
            scoreIcon = R.drawable.readrecite_yu_two;
        }
        if (allRecordList.get(index).isRecord()){
            imgScore.setBackgroundResource(scoreIcon);
            imgScore.setVisibility(View.VISIBLE);

            // Before the replay player is prepared, the replay time comes from the fragment's
            // stored wave time.
            tv_playback.setText(ReadreciteUtils.getFormatTime(allRecordList.get(index).getWavetime()));
            edv_playback.setVisibility(View.VISIBLE);
            tv_playback.setVisibility(View.VISIBLE);
            edv_playback.setImageRes(Uri.parse("res:///" + R.drawable.readrecite_read_playback_normal));
        }else {
            edv_playback.setVisibility(View.GONE);
            tv_playback.setVisibility(View.GONE);
            imgScore.setVisibility(View.GONE);
        }
    }


    /**
     * Sorts results ascending by fragment index; lists with fewer than two items are left as they
     * are.
     */
    private void dataSort(){
        Comparator<EvalvoiceResultShowItem> comparator = new Comparator<EvalvoiceResultShowItem>() {
            @Override
            public int compare(EvalvoiceResultShowItem o1, EvalvoiceResultShowItem o2) {
                return o1.getIndex()-o2.getIndex();
            }
        };
        if (evalvoiceResultList!=null&&evalvoiceResultList.size()>1) {
            Collections.sort(evalvoiceResultList,comparator);
        }
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }

}

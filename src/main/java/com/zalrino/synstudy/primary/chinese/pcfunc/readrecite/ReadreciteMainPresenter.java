/*
 * Drives a read-and-recite audio screen. It fetches a two-level catalogue tree and then the lesson
 * resources of one catalogue entry, plays the current lesson's audio, and reports duration,
 * progress and play state back to the activity. Three cursors identify the current lesson:
 * firstIndex into catalogueInfos, secondIndex into that entry's child list, and lessonIndex into
 * the fetched resource list. lastLesson and nextLesson move these cursors, skipping entries
 * without resources. They then either redraw from the already loaded resources or fetch a new
 * entry, which calls activity.initView again. One loading dialog and one player instance are
 * reused across all of these steps.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteCatalogueInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteResourceInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic.ReadreciteModuleService;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteActionDo;
import com.cylafen.zalrino.media.MediaPlayer;
import com.cylafen.zalrino.media.internal.ExoMediaPlayer;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class ReadreciteMainPresenter {

    /**
     * Screen that receives every result. It is called for initView, showError, times, progress,
     * play button state and catalogue list refresh.
     */
    private ReadreciteMainActivity activity;
    private DefaultDialogLoading loading;
    /**
     * Resources of the catalogue entry loaded most recently. It is replaced on each successful
     * getLessonResourceInfo, and lessonIndex indexes its lesson list.
     */
    private ReadreciteResourceInfo resourceInfo;
    private List<ReadreciteCatalogueInfo> catalogueInfos;
    private ExoMediaPlayer exoMediaPlayer;
    /**
     * Subscription of the progress timer. It is non-null only while refreshProgress ticks are
     * active, and disposeTimer clears it.
     */
    private Disposable disposable;

    /**
     * Values for cycleMode. MODE_LIST lets completion advance to the next lesson, and MODE_SINGLE
     * replays the current one.
     */
    protected static final int MODE_LIST = 0;
    protected static final int MODE_SINGLE = 1;
    private String catalogueId;
    // 标记一级目录
    private int firstIndex = 0;
    // 标记二级目录
    private int secondIndex = 0;
    // 标记单个课文
    private int lessonIndex = 0;

    private int cycleMode = MODE_LIST;
    /**
     * Set when the player reported an error or was released. startPlayer then rebuilds the player
     * through initPlayer(true) instead of resuming.
     */
    private boolean isOnError = false;

    public ReadreciteMainPresenter(ReadreciteMainActivity activity) {
        this.activity = activity;
    }

    // ==========================================================
    // 加载课本列表
    protected void getLessonListData(final String catalogueId,final boolean isDialog) {
        // The loading dialog is shown unconditionally here, so loading is non-null before any
        // later callback dismisses it.
        this.catalogueId = catalogueId;
        loadingDialog();
        new ReadreciteActionDo()
                .setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier recevier, String tag, String message) {
                        try {
                            catalogueInfos = recevier.fromType(message);
                            // The resource request for the requested id is issued first, and the
                            // cursors are then pointed at that id within the tree just received.
                            getLessonResourceInfo(catalogueId,isDialog);
                            setCatalogueIndexsWithId(catalogueId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.ToastString(activity, e.getMessage());
                            loading.dismissDialog();
                            activity.showError();
                        }
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String tag, String message) {
                        ToastUtil.ToastString(activity, message);
                        loading.dismissDialog();
                        activity.showError();
                    }
                }).GetBookCatalogResources(false);
    }

    // 获取课本资源
    protected void getLessonResourceInfo(String catalogueId,final boolean isDialog) {
        // With isDialog false no new dialog is shown; callers that already show one, such as
        // getLessonListData, pass false to avoid a second show.
        if(isDialog){
            loadingDialog();
        }
        new ReadreciteActionDo()
                .setListener(new NetSuccessFailedListener() {
                    @Override
                    public void onSuccess(AbstractNetRecevier recevier, String tag, String message) {
                        try {
                            resourceInfo = recevier.fromType(message);
                            // The success path does not close the dialog. Within this class it is
                            // closed by the player's onPrepared or onError callback, or by
                            // dismissDialog.
                            activity.initView();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.ToastString(activity, e.getMessage());
                            loading.dismissDialog();
                            activity.showError();
                        }
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevier, String tag, String message) {
                        ToastUtil.ToastString(activity, message);
                        loading.dismissDialog();
                        activity.showError();
                    }
                }).GetChineseReadBook(catalogueId,false);
    }

    // ==========================================================
    // 播放器实例化
    protected void initPlayer(final boolean autoStart) {
        // Clearing the error flag here means a successful rebuild lets startPlayer resume normally
        // again.
        isOnError = false;
        if (exoMediaPlayer == null) {
            // The player is created only once and reused for every lesson. stopPlayer is the only
            // place that releases it and sets it to null.
            exoMediaPlayer = new ExoMediaPlayer(activity);

        }

        // reset returns the reused player to an idle state so a new data source can be set for the
        // next lesson.
        exoMediaPlayer.reset();
        exoMediaPlayer.setDataSource(Uri.parse(getCurrBean().getAudioUrl()));

        // 缓冲音频
        exoMediaPlayer.prepareAsync();

        // 音频缓冲完成
        exoMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                loading.dismissDialog();
                // The duration is read only once preparation has finished, so the activity
                // receives the real length of the new audio.
                long duration = mediaPlayer.getDuration();
                activity.setTimes(duration);
                if (autoStart) {
                    activity.setPlayBtnState(true);
                    mediaPlayer.start();
                    refreshProgress();
                }
                // This runs whether or not playback auto-starts, so the list highlight follows the
                // lesson just prepared.
                activity.refreshCatalogueListState();
            }
        });

        // 错误异常
        exoMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                mediaPlayer.stop();
                loading.dismissDialog();
                // The flag makes the next startPlayer call reinitialise the player rather than
                // call start on a failed one.
                isOnError = true;
                resetPlayState();

                ToastUtil.ToastString(activity,
                        ReadreciteModuleService.getInstance().iResource().getString("readrecite_player_error"));
                // Returning false reports the error as not handled to the media player.
                return false;
            }
        });

        // 播放完成
        exoMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                resetPlayState();

                // In single mode the same lesson is prepared again with autoStart true, so it
                // loops until cycleMode changes.
                if(cycleMode == MODE_SINGLE){
                    mediaPlayer.pause();
                    mediaPlayer.seekTo(0);
                    initPlayer(true);

                }else{
                    // At the last lesson with content, the player is rewound and paused instead of
                    // stopped, so a later start plays it again from the beginning.
                    if(!checkNextLessonExits()){
                        mediaPlayer.pause();
                        mediaPlayer.seekTo(0);
                        return;
                    }
                    mediaPlayer.stop();
                    // nextLesson either redraws from the loaded resources or fetches the next
                    // entry. The next initPlayer call then installs fresh listeners.
                    nextLesson();
                }
            }
        });
    }

    /**
     * Puts the UI back to its idle look: progress at zero of the current duration, play button
     * off, and progress timer stopped.
     */
    private void resetPlayState(){
        activity.setPlayProgress(0,exoMediaPlayer.getDuration());
        activity.setPlayBtnState(false);
        disposeTimer();
    }

    // 刷新音频播放进度
    protected void refreshProgress() {
        // Ticks every 5 ms on an IO scheduler, and each tick is handled on the main thread because
        // it touches the activity. For example, at position 30,000 of 60,000 ms the bar is set to
        // 30,000/60,000; once the position reaches the duration, the state is reset and the timer
        // disposed.
        disposable = Observable.interval(5, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                Log.d("accept","accept");
                                long current = exoMediaPlayer.getCurrentPosition();
                                long duration = exoMediaPlayer.getDuration();
                                if(current < duration){
                                    activity.setPlayProgress(current,duration);

                                }else{
                                    resetPlayState();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On a stream error the subscription is ended, so progress stops
                                // updating until refreshProgress is called again.
                                disposable.dispose();
                            }
                        });

    }

    protected void disposeTimer(){
        // Clearing the field after dispose lets the null check double as a "timer running" test.
        if(disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
            disposable = null;
        }
    }

    // ==========================================================
    // 播放
    protected void startPlayer() {
        // After an error or a stopPlayer call the player may be gone or unusable, so it is rebuilt
        // and auto-started instead of resumed.
        if (!isOnError) {
            if (exoMediaPlayer != null) {
                exoMediaPlayer.start();
                refreshProgress();
            }
        } else {
            initPlayer(true);
        }
    }

    // 暂停
    protected void pausePlayer() {
        // Pausing also stops the timer; startPlayer restarts both.
        if (exoMediaPlayer != null && exoMediaPlayer.isPlaying()) {
            exoMediaPlayer.pause();
            disposeTimer();
        }
    }

    // 停止
    protected void stopPlayer() {
        disposeTimer();
        if (exoMediaPlayer != null) {
            // The completion listener is removed before stopping, so the list or single-mode logic
            // cannot run on this player after it is released.
            exoMediaPlayer.setOnCompletionListener(null);
            exoMediaPlayer.stop();
            exoMediaPlayer.release();
            exoMediaPlayer = null;
            // The next startPlayer rebuilds the player through initPlayer.
            isOnError = true;
        }
    }

    // 切题播放状态复原
    protected void interruptPlayer() {
        // Used when switching lessons. The current audio is stopped and the UI reset, and the
        // player is kept for the next initPlayer call. The completion listener is cleared until
        // initPlayer installs a new one.
        if (exoMediaPlayer != null) {
            resetPlayState();
            exoMediaPlayer.setOnCompletionListener(null);
            exoMediaPlayer.stop();
        }
    }

    // 跳进播放进度
    protected void seekTo(long position) {
        if (exoMediaPlayer != null) {
            exoMediaPlayer.seekTo(position);
        }
    }

    // ==========================================================
    // 获取播放器当前音频时长
    protected long getAudioDuration() {
        // Returns 0 while no player exists, for example after stopPlayer.
        if (exoMediaPlayer != null) {
            return exoMediaPlayer.getDuration();
        }
        return 0;
    }

    protected void dismissDialog(){
        loading.dismissDialog();
    }

    // 资源加载
    protected void loadingDialog() {
        // The dialog object is created lazily once and reused for every later load.
        if (loading == null) {
            loading = new DefaultDialogLoading();
        }
        loading.showDialog(activity, "加载中...");
    }

    // =============================================================
    protected String getFormatTime(long time){
        // With the GMT zone the millisecond value formats as elapsed time rather than local clock
        // time. For example, 65,500 gives "01:05". Only minutes and seconds are printed, so
        // 3,725,000 ms (1:02:05) prints "02:05".
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = new Date(time);
        return formatter.format(date);
    }


    protected long getTimeFromFormat(String item)
    {
        try {
            long ms;
            // Expects three colon-separated parts, hours:minutes:seconds, where the seconds may
            // have a fraction. For example, "00:01:05.5" gives (0*3600 + 1*60 + 5.5) * 1000 =
            // 65,500 ms.
            String[] split = item.split(":");
            ms = (long) ((Integer.parseInt(split[0]) * 60 * 60 + Integer.parseInt(split[1]) * 60 + Float.parseFloat(split[2])) * 1000.0F);
            return ms;
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return 0;
    }

    // ==========================================================
    protected ReadreciteResourceInfo getResourceInfo(){
        return resourceInfo;
    }

    protected ReadreciteResourceInfo.DataBean.ReadBookChineseListBean getCurrBean(){
        // Returns null when no resources are loaded, when data is missing, or when lessonIndex is
        // past the end of the lesson list.
        if(resourceInfo!=null && resourceInfo.getData()!=null &&
                resourceInfo.getData().getReadBookChineseList().size()>lessonIndex) {
            return resourceInfo.getData().getReadBookChineseList().get(lessonIndex);
        }
        return null;
    }

    protected List<ReadreciteCatalogueInfo> getCatalogueInfos(){
        return catalogueInfos;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public void setFirstIndex(int firstIndex) {
        this.firstIndex = firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    public void setSecondIndex(int secondIndex) {
        this.secondIndex = secondIndex;
    }

    public int getLessonIndex() {
        return lessonIndex;
    }

    public void setLessonIndex(int lessonIndex) {
        this.lessonIndex = lessonIndex;
    }

    public void setCycleMode(int cycleMode) {
        this.cycleMode = cycleMode;
    }

    protected String getCurrentTitle(){
        // Returns an empty string when there is no current lesson or its title is empty. Otherwise
        // the "[古诗]" tag is stripped from the title.
        return getCurrBean()!= null && !TextUtils.isEmpty(getCurrBean().getTitle())?getCurrBean().getTitle().replace("[古诗]",""):"";
    }

    protected ReadreciteCatalogueInfo getCurrentCatalogue(){
        // When the current first-level entry has a child at secondIndex, that child is returned.
        // Otherwise the first-level entry itself is returned; for example, an entry with no
        // children always falls back to itself, because 0 > 0 is false.
        if(catalogueInfos!=null && catalogueInfos.size()>firstIndex){
            if(catalogueInfos.get(firstIndex).getChildList().size()>secondIndex){
                return catalogueInfos.get(firstIndex).getChildList().get(secondIndex);
            }
            return catalogueInfos.get(firstIndex);
        }
        return null;
    }

    /**
     * Locates catalogueId in the tree by comparing it with each entry's id as a string. A
     * first-level match sets secondIndex to 0, and a child match sets both cursors. lessonIndex is
     * left as it is, and when nothing matches, no cursor changes.
     */
    private void setCatalogueIndexsWithId(String catalogueId){
        if(catalogueInfos == null){
            return;
        }
        for (ReadreciteCatalogueInfo info1 : catalogueInfos) {
            // 是否是一级目录
            if(catalogueId.equals(""+info1.getCatalogID())){
                // 是
                firstIndex = catalogueInfos.indexOf(info1);
                secondIndex = 0;
                return;
            }

            if(info1.getChildList()!=null){
                for (ReadreciteCatalogueInfo info2 : info1.getChildList()) {
                    if (catalogueId.equals("" + info2.getCatalogID())) {
                        // 二级目录
                        firstIndex = catalogueInfos.indexOf(info1);
                        secondIndex = info1.getChildList().indexOf(info2);
                        return;
                    }
                }
            }
        }
    }

    // =========================================================
    // 切题
    protected void lastLesson(){
        // Steps back one lesson, preferring in order: an earlier lesson in the loaded resources,
        // then the last lesson of the nearest earlier sibling with resources, then the last lesson
        // of the previous first-level entry or its last child. Entries without resources are
        // skipped by recursion.
        if(catalogueInfos==null)return;

        // The very first position ends the backward walk with a toast. The recursive calls below
        // reach this check once the walk has run out of earlier entries.
        if(firstIndex==0 && secondIndex==0 && lessonIndex==0){
            ToastUtil.ToastString(activity, "前面没有内容了");
            return;
        }

        // 当前目录有多个小课时
        if(lessonIndex>0) {
            // Moving within the loaded resources needs no fetch; initView redraws from the same
            // resourceInfo.
            lessonIndex = lessonIndex -1;
            interruptPlayer();
            activity.initView();
            return;
        }

        // 从有内容的二级目录开始
        if(secondIndex>0){
            // Example: with secondIndex 2, child 1 without resources and child 0 holding three
            // lessons, the first pass moves to 1 and recurses, and the second pass moves to 0 and
            // sets lessonIndex to 2 before fetching.
            secondIndex--;
            // 二级目录有内容
            if(catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getIsExistResources()==1) {
                // 二级目录有多个小课时
                if (catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getLessonList().size() > 0) {
                    // Lands on the last lesson of the earlier entry, because the walk is moving
                    // backwards.
                    lessonIndex = catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getLessonList().size() - 1;
                    interruptPlayer();
                    getLessonResourceInfo("" + catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getCatalogID(), true);

                // 单课时目录
                } else {
                    lessonIndex = 0;
                    interruptPlayer();
                    getLessonResourceInfo("" + catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getCatalogID(), true);
                }

            // 二级目录无内容就继续找上一个
            }else{
                lessonIndex = 0;
                // The recursive call starts from this lower secondIndex, with lessonIndex 0 so the
                // in-entry branch above is skipped.
                lastLesson();
            }

            return;
        }

        // 从有内容的一级目录开始
        if(firstIndex>0){
            firstIndex--;

            // 一级目录含有多个二级目录
            if (catalogueInfos.get(firstIndex).getChildList().size() > 0) {
                // 获取最后一个二级目录
                secondIndex = catalogueInfos.get(firstIndex).getChildList().size() - 1;

                if(catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getIsExistResources()==1) {
                    // 二级目录有多个小课时
                    if (catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getLessonList().size() > 0) {
                        lessonIndex = catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getLessonList().size() - 1;
                        interruptPlayer();
                        getLessonResourceInfo("" + catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getCatalogID(), true);

                        // 单课时目录
                    } else {
                        lessonIndex = 0;
                        interruptPlayer();
                        getLessonResourceInfo("" + catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getCatalogID(), true);
                    }

                // 二级目录无内容就继续找上一个
                }else{
                    lessonIndex = 0;
                    lastLesson();
                }

            // 当前一级目录是单课时
            } else {
                secondIndex = 0;
                if(catalogueInfos.get(firstIndex).getIsExistResources()==1){
                    // 一级目录有多个小课时
                    if (catalogueInfos.get(firstIndex).getLessonList().size() > 0) {
                        lessonIndex = catalogueInfos.get(firstIndex).getLessonList().size() - 1;
                        interruptPlayer();
                        getLessonResourceInfo("" + catalogueInfos.get(firstIndex).getCatalogID(), true);

                        // 单课时目录
                    } else {
                        lessonIndex = 0;
                        interruptPlayer();
                        getLessonResourceInfo("" + catalogueInfos.get(firstIndex).getCatalogID(), true);
                    }
                }else{
                    lessonIndex = 0;
                    lastLesson();
                }

            }
        }else{
            // With firstIndex already 0, both inner cursors are reset so the recursive call
            // reaches the first-position check and shows the toast.
            secondIndex = 0;
            lessonIndex = 0;
            lastLesson();
        }
    }

    /**
     * Steps forward one lesson: first within the current entry's lesson list, then to the next
     * sibling child, then to the next first-level entry. Entries without resources are skipped by
     * recursion, and the end of the tree shows a toast.
     */
    protected void nextLesson(){
        if(catalogueInfos==null)return;

        // The end-of-content checks apply only on the last first-level entry. There the walk ends
        // when the current last child, or the childless entry itself, has no further lessons.
        if(catalogueInfos.size()>0 && firstIndex>=catalogueInfos.size()-1){
            if(catalogueInfos.get(firstIndex).getChildList().size()>0){
                if(secondIndex>=catalogueInfos.get(firstIndex).getChildList().size()-1){
                    if(catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getLessonList().size()<=0){
                        ToastUtil.ToastString(activity, "后面没有内容了");
                        return;
                    }
                    if(lessonIndex>=catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getLessonList().size()-1){
                        ToastUtil.ToastString(activity, "后面没有内容了");
                        return;
                    }
                }
            }else{
                if(catalogueInfos.get(firstIndex).getLessonList().size()<=0){
                    ToastUtil.ToastString(activity, "后面没有内容了");
                    return;
                }
                if(lessonIndex>=catalogueInfos.get(firstIndex).getLessonList().size()-1){
                    ToastUtil.ToastString(activity, "后面没有内容了");
                    return;
                }
            }
        }

        // 当前目录有多个小课时
        if(catalogueInfos.size()>0 && catalogueInfos.get(firstIndex).getChildList().size()>0) {
            // Lessons inside one catalogue are stepped through here for second-level entries, and
            // below for a first-level entry without children.
            if (catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getLessonList().size() > 0) {
                if (lessonIndex < catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getLessonList().size() - 1) {
                    lessonIndex++;
                    interruptPlayer();
                    activity.initView();
                    return;
                }
            }
        } else if (catalogueInfos.size()>0 && lessonIndex < catalogueInfos.get(firstIndex).getLessonList().size() - 1) {
            lessonIndex++;
            interruptPlayer();
            activity.initView();
            return;
        }

        // 二级目录
        if(catalogueInfos.get(firstIndex).getChildList()!=null) {
            if (secondIndex < catalogueInfos.get(firstIndex).getChildList().size() - 1) {
                secondIndex++;
                // 判断当前目录是否有内容
                if (catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getIsExistResources() == 1) {
                    lessonIndex = 0;
                    interruptPlayer();
                    getLessonResourceInfo("" + catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getCatalogID(), true);
                    return;
                } else {
                    lessonIndex = 0;
                    nextLesson();
                }
                return;
            }
        }

        // Moving to the next first-level entry starts at its first child, or at the entry itself
        // when it has no children.
        if(firstIndex< catalogueInfos.size()-1){
            firstIndex++;
            // 一级目录含有多个二级目录
            if(catalogueInfos.get(firstIndex).getChildList()!=null && catalogueInfos.get(firstIndex).getChildList().size()>0){
                secondIndex = 0;
                if(catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getIsExistResources()==1){
                    lessonIndex = 0;
                    interruptPlayer();
                    getLessonResourceInfo(""+catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getCatalogID(), true);
                }else{
                    lessonIndex = 0;
                    nextLesson();
                }
            // 一级目录单个小编目
            }else{
                secondIndex = 0;
                if(catalogueInfos.get(firstIndex).getIsExistResources()==1){
                    lessonIndex = 0;
                    interruptPlayer();
                    getLessonResourceInfo(""+catalogueInfos.get(firstIndex).getCatalogID(), true);
                }else{
                    lessonIndex = 0;
                    nextLesson();
                }

            }

        }else{
            // On the last first-level entry the inner cursors are reset and the method calls
            // itself again, so the end-of-content checks above run against the reset position.
            secondIndex = 0;
            lessonIndex = 0;
            nextLesson();
        }

    }

    /**
     * Reports whether lastLesson has an earlier target. It looks at an earlier lesson in the
     * current entry, any earlier sibling child with resources, and any earlier first-level entry
     * or its children with resources. Lesson list sizes of earlier entries are not inspected.
     */
    protected boolean checkLastLessonExits(){
        if(catalogueInfos==null)return false;
        if(catalogueInfos.size()>firstIndex){
            // 单个小课时有内容
            if(lessonIndex>0) {
               return true;
            }

            // 判断当前一级目录下的二级目录是否有内容
            if(secondIndex>0 && catalogueInfos.get(firstIndex).getChildList().size()>secondIndex){
                for(int i=secondIndex-1; i>=0; i--){
                    if(catalogueInfos.get(firstIndex).getChildList().get(i).getIsExistResources()==1){
                        return true;
                    }
                }
            }

            // 材料存在多个一级目录
            if(firstIndex>0){
                for(int i=firstIndex-1; i>=0; i--){
                    // 当前目录的二级目录
                    if(catalogueInfos.get(i).getChildList().size()>0){
                        for(ReadreciteCatalogueInfo info : catalogueInfos.get(i).getChildList()){
                            if(info.getIsExistResources()==1){
                                return true;
                            }
                        }
                    }else if(catalogueInfos.get(i).getIsExistResources()==1){
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Forward counterpart of checkLastLessonExits. Remaining lessons are counted inside a
     * second-level entry, or inside a first-level entry without children.
     */
    protected boolean checkNextLessonExits(){
        // Reports whether nextLesson has a later target. It returns true on the first later
        // first-level entry or child with resources, then on a later sibling child with resources,
        // then on remaining lessons in the current child, or in the current first-level entry when
        // secondIndex is past its children. The completion listener uses it to decide between
        // advancing and rewinding.
        if(catalogueInfos==null)return false;
        // 后续一级目录是否有内容
        if(catalogueInfos.size()-1>firstIndex){
            for(int i=firstIndex+1; i<catalogueInfos.size(); i++){
                if(catalogueInfos.get(i).getChildList().size()>0){
                    for(ReadreciteCatalogueInfo info : catalogueInfos.get(i).getChildList()){
                        if(info.getIsExistResources()==1){
                            return true;
                        }
                    }
                }else if(catalogueInfos.get(i).getIsExistResources()==1){
                    return true;
                }
            }
        }

        if(catalogueInfos.size()>firstIndex) {
            if (catalogueInfos.get(firstIndex).getChildList().size() - 1 > secondIndex) {
                for (int i = secondIndex + 1; i < catalogueInfos.get(firstIndex).getChildList().size(); i++) {
                    if (catalogueInfos.get(firstIndex).getChildList().get(i).getIsExistResources() == 1) {
                        return true;
                    }
                }
            }

            if (catalogueInfos.get(firstIndex).getChildList().size() > secondIndex) {
                // Example: with a lesson list of size 3 and lessonIndex 1, the test 3 - 1 > 1 is
                // true, so one more lesson remains in this entry.
                if (catalogueInfos.get(firstIndex).getChildList().get(secondIndex).getLessonList().size() - 1 > lessonIndex) {
                    return true;
                }
            } else if (catalogueInfos.get(firstIndex).getLessonList().size() - 1 > lessonIndex) {
                return true;
            }
        }

        return false;
    }

    /**
     * Scans the tree in order and selects the first child, or childless first-level entry, that
     * has resources. The cursors are set to its first lesson and its resources are fetched. If
     * nothing has resources, no state changes. The player is not interrupted here.
     */
    protected void backToFirstLesson(){
        if(catalogueInfos != null && catalogueInfos.size()>0){
            for(ReadreciteCatalogueInfo info : catalogueInfos){
                if(info.getChildList().size()>0){
                    for(ReadreciteCatalogueInfo info1 : info.getChildList()){
                        if(info1.getIsExistResources()==1){
                            firstIndex = catalogueInfos.indexOf(info);
                            secondIndex = info.getChildList().indexOf(info1);
                            lessonIndex = 0;
                            getLessonResourceInfo(""+info1.getCatalogID(), true);
                            return;
                        }
                    }
                }else{
                    if(info.getIsExistResources()==1){
                        firstIndex = catalogueInfos.indexOf(info);
                        secondIndex = 0;
                        lessonIndex = 0;
                        getLessonResourceInfo(""+info.getCatalogID(), true);
                        return;
                    }
                }
            }
        }
    }

}

/*
 * Runs the dubbing step, where each dialogue line of a video is a page in a view pager. Selecting
 * a page limits the host activity's video to that line's time range. The record button goes
 * through a microphone permission task, plays a ding, then asks the presenter to record into a
 * temp file. The presenter reports back through recording, recordError and stopRecord, which
 * update the page adapter through DubbingCallback and the remaining-line counter. The fields
 * position, data and adapter are shared by all of these paths, and resetDialogPager must run first
 * to create the presenter and adapter.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.process;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoDialogInfo;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubCheckPermissionUtils;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubFunnydubDubbingPresenterImpl;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubViewPager;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

import pl.droidsonroids.gif.MultiCallback;

import xl.kings.gif.ExtGifDrawable;
import xl.kings.gif.ExtGifImageView;
import xl.kings.gif.GifLoader;

//配音界面
public class FunnydubFunnydubDubbingFragment extends FunctionBaseFragment implements FunnydubDubbingView, View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Shown in place of ib_record while a line is being recorded, and swapped back on success or
     * error.
     */
    private ExtGifImageView egiv_record_gif;
    @Onclick()
    private ImageButton ib_record;
    @Onclick()
    private TextView tv_remain_title;
    @Onclick()
    private TextView tv_remain;
    @Onclick()
    private TextView tv_preview_title;
    @Onclick()
    private TextView tv_preview;
    private FunnydubViewPager vp_dialog;

    private FunnydubFunnydubDubbingPresenterImpl funnydubDubbingPresenter;
    private PercentRelativeLayout prl_dialog;
    /**
     * Set when a recording is requested and used only to log elapsed milliseconds at each
     * recording stage.
     */
    private long startTimeMills = 0L;
    private FunnydubDubProcessView funnydubDubProcessView;
    private boolean recordPermission = false;
    /**
     * The FunnydubDialogPageAdapter built in resetDialogPager, held as the callback type so record
     * states can be pushed to the matching page.
     */
    private DubbingCallback adapter;
    private FunnydubVideoInfo data;
    /**
     * Index of the current dialogue line. resetDialogPager sets it from dialogIndex and
     * onPageSelected updates it, and every record callback reads it, so it must not change while a
     * recording runs.
     */
    private int position;
    /**
     * Plays the ding cue before recording and is released on completion, on error, or when the
     * view is destroyed.
     */
    private MediaPlayer assetMediaPlayer;
    private String resourcePath;
    /**
     * Page to open first, read from the arguments and kept at 0 when none are given.
     */
    private int dialogIndex = 0;

    /**
     * Stores the starting page under "DialogIndex", the key that onViewCreated reads back.
     */
    public static FunnydubFunnydubDubbingFragment newInstance(int dialogIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("DialogIndex", dialogIndex);
        FunnydubFunnydubDubbingFragment funnydubDubbingFragment = new FunnydubFunnydubDubbingFragment();
        funnydubDubbingFragment.setArguments(bundle);
        return funnydubDubbingFragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.funnydub_fragment_dubbing;
    }

    @Override
    public void onViewCreated(View rootView) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            dialogIndex = bundle.getInt("DialogIndex", 0);
        }
        // The cast requires the host to be FunnydubFunnydubDubProcessActivity; any other activity
        // throws ClassCastException here.
        funnydubDubProcessView = (FunnydubFunnydubDubProcessActivity) getActivity();
        resourcePath = funnydubDubProcessView.getResourcePath();
        showContentView();
        setRecordGifView();
        vp_dialog.addOnPageChangeListener(this);
        recordPermission = FunnydubCheckPermissionUtils.getinstance().isHasAudioRecordingPermission(getActivity());
        // Forwards touches on the surrounding layout to the pager, so swipes outside the pager's
        // own bounds still turn pages.
        prl_dialog.setOnTouchListener(
                (View v, MotionEvent event) -> vp_dialog.dispatchTouchEvent(event));
        funnydubDubProcessView.setFullScreenBtnVisiable(false);
        // Runs last because it needs the host view and the bound widgets set above.
        resetDialogPager();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_preview) {
            //合成戏配
            MediaPlayerUtil.stop();
            funnydubDubbingPresenter.startCompose(data, resourcePath);
        } else if (v == ib_record) {//录音
            microphonePermissonTask();
        } else if (v == tv_remain) {//剩余未配
            // Jumps with animation to the index that the data reports as the first line not yet
            // done.
            vp_dialog.setCurrentItem(data.getFirstUnDoChiidren(), true);
        }
    }

    /**
     * Continues the microphone permission task started by the record button. It locks paging and
     * the remain button first, so position cannot change before the recording callbacks use it.
     */
    @Override
    public void doAfterRequestMicrophonePerm() {
        super.doAfterRequestMicrophonePerm();
        startTimeMills = System.currentTimeMillis();
        vp_dialog.setNoScroll(true);
        tv_remain.setEnabled(false);
        //视频暂停
        funnydubDubProcessView.setVideoPause();
        Log.d("recordTag", "1--->" + (System.currentTimeMillis() - startTimeMills));
        startRecord();
    }

    /**
     * 页面展示
     */
    @Override
    public void onPageSelected(int position) {
        // Stored before the range call so later record callbacks use this page; here the range is
        // played with false, whereas the record paths pass true.
        this.position = position;
        //1.改变动画播放时间范围为当前这句范围
        funnydubDubProcessView.controllVideoRange(data.getChildren().get(position).getStartTimeMills(), data.getChildren().get(position).getEndTimeMills(), false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A state of 2 is ViewPager.SCROLL_STATE_SETTLING, so any playback stops once a swipe
        // starts settling on a page.
        if (state == 2) {
            MediaPlayerUtil.stop();
        }
    }

    /**
     * 开始录音
     */
    @Override
    public void startRecord() {
        // With no lines loaded there is nothing to record; the UI locked by
        // doAfterRequestMicrophonePerm stays locked in that case.
        if (data == null || data.getChildren() == null || data.getChildren().size() == 0) return;
        FunnydubVideoDialogInfo dialogInfo = data.getChildren().get(position);
        // Length in milliseconds; for example start 1.2 and end 3.7 give (3.7 - 1.2) * 1000 =
        // 2500, and the int cast truncates any fraction.
        adapter.start(position, (int) ((dialogInfo.getEndTime() - dialogInfo.getStartTime()) * 1000));
        egiv_record_gif.setVisibility(View.VISIBLE);
        ib_record.setVisibility(View.INVISIBLE);
        MediaPlayerUtil.stop();
        int num = data.getChildren().get(position).getDialogueNumber();
        // One file per dialogue number, for example <tempDir>/funnydub/5.mp3, so re-recording a
        // line overwrites its earlier take.
        String localpath = iStorage().getTempDir().getPath() + "/" + getModuleName() + "/" + num + ".mp3";
        Log.d("recordTag", "2--->" + (System.currentTimeMillis() - startTimeMills));
        assetMediaPlayer = new MediaPlayer();
        MediaPlayerUtil.playAssetSound(rootActivity, assetMediaPlayer, "function/funnydub/soundEffect/ding.mp3");
        // Recording starts only after the ding finishes, so the cue is not captured; the line's
        // video range is then played with true and the cue player is freed.
        assetMediaPlayer.setOnCompletionListener(mp -> {
            Log.d("recordTag", "4--->" + (System.currentTimeMillis() - startTimeMills));
            funnydubDubbingPresenter.startRecord(dialogInfo, localpath);
            //3.播放当前这句音频
            funnydubDubProcessView.controllVideoRange(dialogInfo.getStartTimeMills(), dialogInfo.getEndTimeMills(), true);
            if (assetMediaPlayer != null) {
                assetMediaPlayer.release();
                assetMediaPlayer = null;
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener and recording never starts.
        assetMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            releaseAssetPlayer();
            recordError();
            return true;
        });
    }

    /**
     * The null check makes this safe to call more than once, and it is shared by the error
     * listener and onDestroyView.
     */
    private void releaseAssetPlayer() {
        if (assetMediaPlayer != null) {
            assetMediaPlayer.release();
            assetMediaPlayer = null;
        }
    }

    @Override
    public void onDestroyView() {
        releaseAssetPlayer();
        super.onDestroyView();
    }

    /**
     * Hops to the UI thread before touching the adapter, and drops the volume update if the
     * fragment is no longer attached.
     */
    @Override
    public void recording(int vol) {
        FragmentActivity fragActicity = getActivity();
        if (fragActicity != null) {
            fragActicity.runOnUiThread(() -> {
                adapter.recording(position, vol);
            });
        }
    }

    @Override
    public void recordError() {
        FragmentActivity fragActicity = getActivity();
        if (fragActicity != null) {
            fragActicity.runOnUiThread(() -> {
                ToastUtil.ToastString(rootActivity, "评测失败，请重试");
                ib_record.setVisibility(View.VISIBLE);
                egiv_record_gif.setVisibility(View.GONE);
                adapter.error(position);
                //开启滑动
                vp_dialog.setNoScroll(false);
                tv_remain.setEnabled(true);
                //设置视频音频大小
                funnydubDubProcessView.setVideoVolume(1.0F);
            });
        }
    }

    @Override
    public void stopRecord() {
        FunnydubVideoDialogInfo dialogInfo = data.getChildren().get(position);
        dialogInfo.setRecord(true);
        int remainNum = getRecordNum(data.getChildren());
        MediaPlayerUtil.playFromSdCard(rootActivity, dialogInfo.getLocalRecordPath());
        //3.播放当前这句音频
        funnydubDubProcessView.controllVideoRange(dialogInfo.getStartTimeMills(), dialogInfo.getEndTimeMills(), true);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                ib_record.setVisibility(View.VISIBLE);
                egiv_record_gif.setVisibility(View.GONE);
                adapter.success(position);
                tv_remain.setText(String.format("%d", remainNum));
                if (remainNum == 0) {
                    tv_preview_title.setVisibility(View.VISIBLE);
                    tv_preview.setVisibility(View.VISIBLE);
                }
                //开启滑动
                vp_dialog.setNoScroll(false);
                tv_remain.setEnabled(true);
            });
        }
    }

    @Override
    public void switchToDubResult(String resultUrl) {
        funnydubDubProcessView.switchToDubResult(resultUrl, vp_dialog.getCurrentItem());
    }

    @Override
    public void controllVideoRangeSilence() {
        FunnydubVideoDialogInfo dialogInfo = data.getChildren().get(position);
        funnydubDubProcessView.controllVideoRange(dialogInfo.getStartTimeMills(), dialogInfo.getEndTimeMills(), true);
    }

    @Override
    public String getModuleName() {
        return "funnydub";
    }

    /**
     * 取消正在进行的评测
     */
    public void cancelEvaluate() {
        if (funnydubDubbingPresenter != null) {
            funnydubDubbingPresenter.cancelEvaluate();
        }
    }

    /**
     * Implemented by the page adapter. Positions are pager indices, and the length passed to start
     * is in milliseconds.
     */
    public interface DubbingCallback {
        void start(int position, int length);

        void recording(int position, int voice);

        void success(int position);

        void error(int position);
    }

    /**
     * Attaches the GIF that GifLoader supplies for this resource; the view is registered with the
     * MultiCallback before that callback is set on the drawable, so frames invalidate this view.
     */
    private void setRecordGifView() {
        MultiCallback multiCallback = GifLoader.getInstance(getContext()).getCallback(R.drawable.funnydub_dub_record);
        ExtGifDrawable extGifDrawable = GifLoader.getInstance(getContext()).getGif(R.drawable.funnydub_dub_record);
        egiv_record_gif.setImageDrawable(extGifDrawable);
        multiCallback.addView(egiv_record_gif);
        extGifDrawable.setCallback(multiCallback);
    }

    /**
     * 重新初始化dialogViewPaper
     */
    public void resetDialogPager() {
        position = dialogIndex;
        data = funnydubDubProcessView.getData();
        tv_preview.setVisibility(View.INVISIBLE);
        tv_preview_title.setVisibility(View.INVISIBLE);
        if (data == null || data.getChildren() == null || data.getChildren().size() == 0) return;
        int remainNum = getRecordNum(data.getChildren());
        tv_remain.setText(String.format("%d", remainNum));
        if (remainNum == 0) {
            tv_preview.setVisibility(View.VISIBLE);
            tv_preview_title.setVisibility(View.VISIBLE);
        }
        //初始化presenter
        if (funnydubDubbingPresenter == null) {
            funnydubDubbingPresenter = new FunnydubFunnydubDubbingPresenterImpl(this);
        }
        if (adapter == null) {
            adapter = new FunnydubDialogPageAdapter(rootActivity, this, data.getChildren());
            // Keeps three pages on each side of the current one alive while swiping.
            vp_dialog.setOffscreenPageLimit(3);
            //这个是两页之间的距离，而不是边距
            vp_dialog.setPageMargin(50);
            vp_dialog.setAdapter((FunnydubDialogPageAdapter) adapter);
        } else {
            ((FunnydubDialogPageAdapter) adapter).setDatas(data.getChildren());
        }
        vp_dialog.setCurrentItem(position, false);
    }

    /**
     * 重置语句打的标志
     *
     * @param list 对话列表
     */
    private void resetRecordFlag(List<FunnydubVideoDialogInfo> list) {
        for (FunnydubVideoDialogInfo dialogInfo : list) {
            dialogInfo.setRecord(false);
        }
    }

    /**
     * 获取没有录音的数量
     */
    private int getRecordNum(List<FunnydubVideoDialogInfo> list) {
        int remainNum = 0;
        for (FunnydubVideoDialogInfo dialogInfo : list) {
            remainNum = dialogInfo.isRecord() ? remainNum : remainNum + 1;
        }
        return remainNum;
    }
}

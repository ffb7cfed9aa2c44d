/*
 * Runs the dubbing step, where the user swipes through dialogue lines, records a voice take for
 * each line, and composes the result once none are left. onViewCreated reads the start index, gets
 * the data and resource path from the hosting activity, and builds the pager in resetDialogPager.
 * Tapping record passes a microphone permission check. startRecord then plays a cue sound and,
 * when the cue ends, gives the line to the presenter. The presenter reports back through
 * recording, stopRecord and recordError, which update the adapter and labels on the UI thread.
 * Each callback reads the shared position and data fields, so they must point at the current line.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.process;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoDialogInfo;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubCheckPermissionUtils;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubDubbingPresenter;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubDubbingPresenterImpl;
import com.zalrino.english.youxue.xyfunnydub.ui.XyFunnydubViewPager;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.List;

import pl.droidsonroids.gif.MultiCallback;

import xl.kings.gif.ExtGifDrawable;
import xl.kings.gif.ExtGifImageView;
import xl.kings.gif.GifLoader;

public class XyFunnydubDubbingFragment extends YouxueBaseFragment implements XyFunnydubDubbingView, View.OnClickListener, ViewPager.OnPageChangeListener {

    //开始录制时间
    private long startTimeMills=0;

    //对话内容
    private PercentRelativeLayout prl_dialog;
    private XyFunnydubViewPager vp_dialog;
    private ExtGifImageView egiv_record_gif;
    /**
     * The starting page, read from the arguments with a default of 0; resetDialogPager copies it
     * into position.
     */
    private int dialogIndex = 0;
    private XyFunnydubDubbingPresenter xyFunnydubDubbingPresenter;
    private String resourcePath;
    /**
     * Held as DubbingCallback but always built as XyFunnydubDialogPageAdapter, because
     * resetDialogPager casts it back to that type.
     */
    private DubbingCallback adapter;
    private XyFunnydubVideoInfo data;
    /**
     * The index into data.getChildren() of the line being shown; every record and playback
     * callback reads it.
     */
    private int position;

    @Onclick
    private ImageButton ib_record;

    @Onclick
    private TextView tv_preview;
    private TextView tv_preview_title;
    private TextView tv_remain;
    private TextView tv_remain_title;

    private XyFunnydubDubProcessView xyFunnydubDubProcessView;

    private boolean recordPermission = false;


    /**
     * Stores the index under "DialogIndex", the key onViewCreated reads back.
     */
    public static XyFunnydubDubbingFragment newInstance(int dialogIndex) {
        Bundle args = new Bundle();
        args.putInt("DialogIndex", dialogIndex);
        XyFunnydubDubbingFragment fragment = new XyFunnydubDubbingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_fragment_dubbing;
    }


    @Override
    public void onViewCreated(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            dialogIndex = arguments.getInt("DialogIndex", 0);
        }
        // The host activity is cast to the concrete activity class, so this fragment fails with a
        // ClassCastException under any other activity.
        xyFunnydubDubProcessView = (XyFunnydubDubProcessActivity) getActivity();
        resourcePath = xyFunnydubDubProcessView.getResourcePath();
        showContentView();
        setRecordGifView();
        vp_dialog.addOnPageChangeListener(this);
        recordPermission = FunnydubCheckPermissionUtils.getinstance().isHasAudioRecordingPermission(getActivity());


        //vp_dialog添加手势监听
        prl_dialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Sends touches on the surrounding layout to the pager, so swipes there also turn
                // pages.
                return vp_dialog.dispatchTouchEvent(event);
            }
        });
        //隐藏全屏按钮
        xyFunnydubDubProcessView.setFullScreenBtnVisiable(false);
        // Runs last because it uses views and the process view set up above.
        resetDialogPager();
    }


    @Override
    public void onClick(View view) {
        if (view == tv_preview) {
            // Stops any playing take before composing so playback and composing do not overlap.
            MediaPlayerUtil.stop();
            xyFunnydubDubbingPresenter.startCompose(data, resourcePath);
        } else{
            if (view == ib_record) {
                // Recording does not start here; it starts in doAfterRequestMicrophonePerm once
                // the permission check passes.
                microphonePermissonTask();
            }
        }
    }

    @Override
    public void doAfterRequestMicrophonePerm() {
        super.doAfterRequestMicrophonePerm();
        startTimeMills = System.currentTimeMillis();
        // Locks paging while recording so position stays on the recorded line; stopRecord and
        // recordError unlock it.
        vp_dialog.setNoScroll(true);
        xyFunnydubDubProcessView.setVideoPause();
        Log.d("recordTag","1--->"+(System.currentTimeMillis()-startTimeMills));
        startRecord();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position =position;
        // Cues the video to the new line's time range; the last argument is false here and true
        // once recording starts.
        xyFunnydubDubProcessView.controllVideoRange(data.getChildren().get(position).getStartTimeMills(),data.getChildren().get(position).getEndTimeMills(),false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 2 is ViewPager.SCROLL_STATE_SETTLING, so any take still playing stops as soon as a
        // swipe settles.
        if (state==2) {
            MediaPlayerUtil.stop();
        }
    }



    private MediaPlayer assetMediaPlayer;
    @Override
    public void startRecord() {
        XyFunnydubVideoDialogInfo dialogBean = data.getChildren().get(position);
        // The line's end minus start times 1000, truncated to int; for example, start 2.0 and end
        // 4.5 give 2500.
        int maxTime= (int) ((dialogBean.getEndTime() - dialogBean.getStartTime())*1000);
        adapter.start(position,maxTime);

        egiv_record_gif.setVisibility(View.VISIBLE);
        ib_record.setVisibility(View.INVISIBLE);
        MediaPlayerUtil.stop();
        // No separator is added between resourcePath and the video number, so resourcePath must
        // already end with one.
        String recordPath = resourcePath + data.getVideoNumber() + File.separator + data.getChildren().get(position).getDialogueNumber() + ".mp3";
        Log.d("recordTag","2--->"+(System.currentTimeMillis()-startTimeMills));
        // The cue plays before recording, and the recording waits for its completion listener so
        // the cue is not captured.
        assetMediaPlayer = new MediaPlayer();
        MediaPlayerUtil.playAssetSound(rootActivity, assetMediaPlayer, "youxue/xyfunnydub/soundEffect/ding.mp3");
        assetMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                Log.d("recordTag","4--->"+(System.currentTimeMillis()-startTimeMills));
                // Uses the line and path captured when this take began, even if position changes
                // later.
                xyFunnydubDubbingPresenter.startRecord(dialogBean, recordPath);
                xyFunnydubDubProcessView.controllVideoRange(dialogBean.getStartTimeMills(),dialogBean.getEndTimeMills(),true);
                // Frees the cue player after normal completion; releaseAssetPlayer covers the
                // error path and view teardown.
                if (assetMediaPlayer != null) {
                    assetMediaPlayer.release();
                    assetMediaPlayer = null;
                }
            }
        });
        assetMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and start a recording.
                releaseAssetPlayer();
                recordError();
                return true;
            }
        });

    }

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

    @Override
    public void recording(final int progress) {
        // Presenter callbacks can arrive off the main thread; once the fragment is detached,
        // getActivity is null and the update is dropped.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.recording(position,progress);
            }
        });
    }

    @Override
    public void recordError() {

        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Restores the idle record button, tells the adapter the take failed, unlocks
                // paging and sets video volume back to 1.
                ToastUtil.ToastString(rootActivity, "评测失败，请重试");
                ib_record.setVisibility(View.VISIBLE);
                egiv_record_gif.setVisibility(View.GONE);
                adapter.error(position);
                vp_dialog.setNoScroll(false);
                xyFunnydubDubProcessView.setVideoVolume(1);
            }
        });

    }

    @Override
    public void stopRecord() {
        XyFunnydubVideoDialogInfo childrenBean = data.getChildren().get(position);
        // Marks the line as recorded before counting, so the count already leaves it out.
        childrenBean.setRecord(true);
        int remainNum = getRecordNum(data.getChildren());
        // Plays the new take back while the video replays the same range.
        MediaPlayerUtil.playFromSdCard(rootActivity, childrenBean.getLocalRecordPath());
        xyFunnydubDubProcessView.controllVideoRange(childrenBean.getStartTimeMills(),childrenBean.getEndTimeMills(),true);
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ib_record.setVisibility(View.VISIBLE);
                egiv_record_gif.setVisibility(View.GONE);
                adapter.success(position);
                tv_remain.setText(remainNum + "");
                // Preview shows only when every line has a take.
                if (remainNum == 0) {
                    tv_preview_title.setVisibility(View.VISIBLE);
                    tv_preview.setVisibility(View.VISIBLE);
                }
                vp_dialog.setNoScroll(false);
            }
        });
    }

    @Override
    public void switchToDubResult(String path) {
        // Passes the pager's current item along with the composed file path.
        xyFunnydubDubProcessView.switchToDubResult(path, vp_dialog.getCurrentItem());
    }

    @Override
    public void controllVideoRangeSilence() {
        XyFunnydubVideoDialogInfo childrenBean = data.getChildren().get(position);
        xyFunnydubDubProcessView.controllVideoRange(childrenBean.getStartTimeMills(),childrenBean.getEndTimeMills(),true);
    }

    /**
     * 开始录制播放gif
     */
    private void setRecordGifView() {
        // Registers the image view with the shared GIF callback so the drawable's frames redraw in
        // this view.
        MultiCallback callback = GifLoader.getInstance(getContext()).getCallback(R.drawable.xyfunnydub_dub_record);
        ExtGifDrawable gif = GifLoader.getInstance(getContext()).getGif(R.drawable.xyfunnydub_dub_record);
        egiv_record_gif.setImageDrawable(gif);
        callback.addView(egiv_record_gif);
        gif.setCallback(callback);
    }

    /**
     * 重置dialog页面
     */
    public void resetDialogPager() {
        //获取当前位置
        position = dialogIndex;
        // Re-reads the data from the activity on every reset so the pager follows the current
        // video.
        data = xyFunnydubDubProcessView.getData();
        tv_preview.setVisibility(View.INVISIBLE);
        tv_preview_title.setVisibility(View.INVISIBLE);
        //初始化剩余录制数量
        int remainNum = getRecordNum(data.getChildren());
        tv_remain.setText(remainNum + "");
        if (remainNum == 0) {
            tv_preview.setVisibility(View.VISIBLE);
            tv_preview_title.setVisibility(View.VISIBLE);
        }
        // Presenter and adapter are built once; later resets only swap the adapter's list.
        if (xyFunnydubDubbingPresenter == null) {
            xyFunnydubDubbingPresenter = new XyFunnydubDubbingPresenterImpl(this);
        }
        if (adapter == null) {
            adapter = new XyFunnydubDialogPageAdapter(rootActivity, this, data.getChildren());
            // Keeps three pages on each side of the current one alive.
            vp_dialog.setOffscreenPageLimit(3);
            vp_dialog.setPageMargin(50);
            vp_dialog.setAdapter((XyFunnydubDialogPageAdapter) adapter);
        } else {
            ((XyFunnydubDialogPageAdapter) adapter).setDatas(data.getChildren());
        }
        vp_dialog.setCurrentItem(position, false);
        // After one second, cues the video to the line at position as position stands when the
        // task runs.
        vp_dialog.postDelayed(new Runnable() {
            @Override
            public void run() {
                xyFunnydubDubProcessView.controllVideoRange(data.getChildren().get(position).getStartTimeMills(),data.getChildren().get(position).getEndTimeMills(),false);
            }
        },1000);

    }
    /**
     * Clears the recorded flag on every line, after which getRecordNum returns the full list size.
     */
    private void resetRecordFlag(List<XyFunnydubVideoDialogInfo> children) {
        for (XyFunnydubVideoDialogInfo xyFunnydubDialogInfo : children
                ) {
            xyFunnydubDialogInfo.setRecord(false);
        }
    }

    /**
     * 获取剩余录制数量
     */
    private int getRecordNum(List<XyFunnydubVideoDialogInfo> children) {
        // Counts lines whose isRecord is false; an empty list gives 0, which also shows the
        // preview.
        int remainNum = 0;
        for (XyFunnydubVideoDialogInfo xyFunnydubDialogInfo : children
                ) {
            if (!xyFunnydubDialogInfo.isRecord()) {
                remainNum++;
            }
        }
        return remainNum;
    }



    @Override
    public String getModuleName() {
        // Returns the module key "xyfunnydub".
        return "xyfunnydub";
    }

    //dialog页面逻辑接口回调
    public interface DubbingCallback {
        /**
         * Each index is a pager position; progress is forwarded as received from the presenter.
         */
        void recording(int index, int progress);

        void success(int index);

        /**
         * maxTime is the line length in milliseconds, computed in startRecord.
         */
        void start(int index, int maxTime);

        void error(int index);
    }
}

/*
 * Runs the dubbing step of a competition: a ViewPager shows the dialogue lines of the activity's
 * user video, and the user records each line in turn. Selecting a page plays that line's video
 * range. Tapping record asks for microphone permission, plays a short cue sound, and when the cue
 * finishes asks the presenter to record into a temp mp3 while the line's range plays again. The
 * presenter reports back through recording, stopRecord and recordError, which update the page
 * adapter and unlock paging. The position field is the shared index into the children list, and
 * once no line is left unrecorded the preview button starts composing.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionResourceInfo;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.zalrino.media.support.MediaPlayerUtil;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class DubcompetitionDubFragment extends FunctionBaseFragment implements ViewPager.OnPageChangeListener, DubcompetitionDubView, View.OnClickListener {

    public static DubcompetitionDubFragment newInstance() {
        return new DubcompetitionDubFragment();
    }
    @Onclick private ImageButton ib_record;
    private DubcompetitionViewPager vp_dialog;
    @Onclick  private TextView tv_preview;
    @Onclick private TextView tv_preview_title;
    private PercentRelativeLayout prl_dialog;
    @Onclick
    private TextView tv_remain;
    @Onclick private TextView tv_remain_title;
    private DubbingCallback adapter;
    private DubcompetitionDubProcessActivity activity;
    private DubcompetitionResourceInfo.UserVideosBean videosBean;
    private DubcompetionDubPresenter presenter;
    private int position; //当前pager里的位置
    private ExtDraweeView edv_record_gif;
    /**
     * Holds the cue player only from startRecord until that cue completes or fails, and is null
     * otherwise.
     */
    private MediaPlayer assetMediaPlayer;

    @Override
    public int getUserLayoutId() {
        return R.layout.dubcompetition_dub_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
        // The host must be a DubcompetitionDubProcessActivity, or this cast throws
        // ClassCastException.
        activity= (DubcompetitionDubProcessActivity) rootActivity;
        initView();
        // Opens on the first line.
        resetDialogPager(0);//等配音
    }

    private void initView() {
        // The bean is read once here, and every later method uses this same reference.
        videosBean = activity.getVideosBean();
        edv_record_gif.setImageRes(Uri.parse("res:///"+R.drawable.dubcompetition_dub_record),true);
        vp_dialog.addOnPageChangeListener(this);
        // Touches on the surrounding layout are forwarded to the pager, so swipes outside the
        // pager's own bounds still turn pages.
        prl_dialog.setOnTouchListener((v, event) -> vp_dialog.dispatchTouchEvent(event));
        activity.setFullScreenBtnVisiable(false);
    }
    /**
     * @param position  重置pageviewer 上一次位置
     */
    public void resetDialogPager(int position) {
        this.position=position;
        // Preview is hidden before the data check, so it stays hidden when there are no lines.
        tv_preview.setVisibility(View.INVISIBLE);
        tv_preview_title.setVisibility(View.INVISIBLE);
        if (videosBean ==null||videosBean.getChildren()==null||videosBean.getChildren().size()==0){
           return;
        }
        // With 5 lines of which 3 are recorded, this shows 2, and preview appears only at 0.
        int remain = getRecordNum(videosBean.getChildren());
        tv_remain.setText(String.format("%d",remain));
        if (remain==0){//如果没有未录制的
            tv_preview.setVisibility(View.VISIBLE);
            tv_preview_title.setVisibility(View.VISIBLE);
        }
        // The presenter is created lazily, so it stays null while the bean has no lines;
        // cancelEvaluate checks for that.
        if (presenter==null) {
            presenter = new DubcompetionDubPresenter(this);
        }
        // The adapter is built once, so the offscreen limit and margin are set only the first
        // time; later calls just swap its data.
        if (adapter==null) {
            adapter = new DubcompetitionDialogPageAdapter(rootActivity,this,videosBean.getChildren());
            vp_dialog.setOffscreenPageLimit(3);
            vp_dialog.setPageMargin(50);
            vp_dialog.setAdapter((DubcompetitionDialogPageAdapter)adapter);
        }else {
            ((DubcompetitionDialogPageAdapter) adapter).setDatas(videosBean.getChildren());
        }
        vp_dialog.setCurrentItem(this.position,false);
    }

    /**
     * @param list 获取未配音的nums
     */
    private int getRecordNum(List<DubcompetitionResourceInfo.UserVideosBean.ChildrenBean> list) {
        // An empty list gives 0.
        int num=0;
        for (DubcompetitionResourceInfo.UserVideosBean.ChildrenBean bean:list){
            if (!bean.isRecord()){
                num+=1;
            }
        }
        return num;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    /**
     * 当前pager 选择的时间点
     * @param position  当前选中的位置
     */
    @Override
    public void onPageSelected(int position) {
        // The index is stored before the range is played, so later record callbacks act on this
        // line.
        this.position = position;
        activity.controllVideoRange(videosBean.getChildren().get(position).getStartTimeMills(),videosBean.getChildren().get(position).getEndTimeMills(),false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // SETTLING fires after the finger lifts and the pager moves on, so the old line's audio
        // stops as the page changes.
        if (state== ViewPager.SCROLL_STATE_SETTLING){
            MediaPlayerUtil.stop();
        }//防止意外发生 切换pageView是停止播放音频
    }

    @Override
    public void doAfterRequestMicrophonePerm() {
        super.doAfterRequestMicrophonePerm();
        // Paging and the remain jump are locked so position cannot change mid-recording;
        // stopRecord and recordError unlock them.
        vp_dialog.setNoScroll(true);
        tv_remain.setEnabled(false);
        activity.setVideoPause();
        startRecord();
    }

    @Override
    public void startRecord() {
        if (videosBean==null||videosBean.getChildren()==null||videosBean.getChildren().size()==0){
           return;
        }
        DubcompetitionResourceInfo.UserVideosBean.ChildrenBean bean =videosBean.getChildren().get(position);
        // The time difference is scaled by 1000 for the adapter, e.g. start 2.5 and end 6.0 give
        // 3.5 and 3500.
        float videoTime = (bean.getEndTime()-bean.getStartTime());
        adapter.start(position, (int)(videoTime*1000));
        edv_record_gif.setVisibility(View.VISIBLE);
        ib_record.setVisibility(View.INVISIBLE);
        MediaPlayerUtil.stop();//播放录音之前先停止播放之前的一些资源，开始播放录音进度条 ，关闭上一条语句播放
        int dialogueNumber = videosBean.getChildren().get(position).getDialogueNumber();
        // For dialogue number 7 this is <tempDir>/dubcompetition/7.mp3.
        String outputFile = iStorage().getTempDir().getPath() + "/" + getModuleName() +"/"+dialogueNumber+".mp3";
        assetMediaPlayer= new MediaPlayer();
        // Recording does not start here; it waits for the cue's completion listener below.
        MediaPlayerUtil.playAssetSound(rootActivity,assetMediaPlayer,"function/funnydub/soundEffect/ding.mp3");
        // bean and outputFile were captured when record was tapped, so the recording targets that
        // line even if position changes.
        assetMediaPlayer.setOnCompletionListener(mp -> {
            presenter.startRecord(bean, outputFile);
            activity.controllVideoRange(bean.getStartTimeMills(),bean.getEndTimeMills(),true);
            if (assetMediaPlayer!=null) {
                assetMediaPlayer.release();
                assetMediaPlayer=null;
            }
        });
        // Returning true marks the error handled, so MediaPlayer does not also call the completion
        // listener and no recording starts.
        assetMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            releaseAssetPlayer();
            recordError();
            return true;
        });
    }

    private void releaseAssetPlayer() {
        if (assetMediaPlayer!=null) {
            assetMediaPlayer.release();
            assetMediaPlayer=null;
        }
    }

    @Override
    public void onDestroyView() {
        // The cue player is released before the view goes away, so it does not outlive the
        // fragment's view.
        releaseAssetPlayer();
        super.onDestroyView();
    }
    @Override
    public void recording(final int power) {
        if (activity!=null) {
            // runOnUiThread makes the adapter update happen on the UI thread, whatever thread
            // reports the level.
            activity.runOnUiThread(() -> adapter.recording(position, power));
        }
    }

    @Override
    public void recordError() {
        if (activity!=null) {
            // Restores the same controls that doAfterRequestMicrophonePerm and startRecord
            // changed, and sets the video volume back to 1.0.
            activity.runOnUiThread(() -> {
                ToastUtil.ToastString(rootActivity, "评测失败，请重试");
                ib_record.setVisibility(View.VISIBLE);
                edv_record_gif.setVisibility(View.GONE);
                adapter.error(position);
                vp_dialog.setNoScroll(false);
                tv_remain.setEnabled(true);
                activity.setVideoVolume(1.0f);
            });
        }
    }

    @Override
    public void stopRecord() {
        DubcompetitionResourceInfo.UserVideosBean.ChildrenBean bean =videosBean.getChildren().get(position);
        // The line is marked recorded before the recount, so the count already excludes it, e.g. 1
        // remaining becomes 0 and preview appears.
        bean.setRecord(true);
        int  remain= getRecordNum(videosBean.getChildren());
        // Plays the new recording back together with the line's video range.
        MediaPlayerUtil.playFromSdCard(rootActivity,bean.getLocalRecordPath());
        activity.controllVideoRange(bean.getStartTimeMills(),bean.getEndTimeMills(),true);
        if (getActivity()!=null) {
            getActivity().runOnUiThread(() -> {
                ib_record.setVisibility(View.VISIBLE);
                edv_record_gif.setVisibility(View.GONE);
                adapter.success(position);
                tv_remain.setText(String.format("%d",remain));
                if (remain==0){
                    tv_preview_title.setVisibility(View.VISIBLE);
                    tv_preview.setVisibility(View.VISIBLE);
                }
                vp_dialog.setNoScroll(false);
                tv_remain.setEnabled(true);
            });
        }
    }

    @Override
    public void switchToDubResult(String finalAudioUrl) {
        // Passes the pager's current item with the composed audio URL.
        activity.switchToDubResult(finalAudioUrl,vp_dialog.getCurrentItem());
    }

    @Override
    public void controllVideoRangeSilence() {
        // Plays the current line's range again with the flag set to true.
        DubcompetitionResourceInfo.UserVideosBean.ChildrenBean bean = videosBean.getChildren().get(position);
        activity.controllVideoRange(bean.getStartTimeMills(),bean.getEndTimeMills(),true);
    }

    public void cancelEvaluate() {
        if (presenter!=null) {
            presenter.cancelEvaluate();
        }
    }

    @Override
    public void onClick(View v) {
        if (v==ib_record){
            // Recording goes on in doAfterRequestMicrophonePerm once the permission task calls it.
            microphonePermissonTask();
        }else if(v==tv_preview){
            presenter.startCompose(videosBean);
        }else if(v==tv_remain){
            // Jumps, with animation, to the index that getFirstUnDoChiidren returns.
            vp_dialog.setCurrentItem(videosBean.getFirstUnDoChiidren(),true);
        }
    }

    @Override
    public String getModuleName() {
        return "dubcompetition";
    }

    /**
     * Implemented by the page adapter; each call targets the page at the given position, and
     * start's duration is in milliseconds.
     */
    public interface DubbingCallback {
        void recording(int position,int volume);
        void start(int position,int duration);
        void success(int position);
        void error(int position);
    }
}

/*
 * Dubbing screen that plays a video in the top area and hosts the dubbing fragment below it;
 * fragments reach the player through the XyFunnydubDubProcessView methods. initFragment fixes the
 * call order: initData reads the intent extras, playVedio creates the video manager, and only then
 * is the dubbing fragment shown. The methods that control the video use that manager without a
 * null check, so they rely on this order. Leaving in portrait removes the video from the
 * not-published list, saves it as a draft, and then goes to the screen named by the YxComeInPath
 * extra. In landscape, leaving only rotates the screen back to portrait.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.process;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseBarNoFragmentActivity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubResolutionUtil;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubVideoViewManager;
import com.zalrino.english.youxue.xyfunnydub.ui.XyXyFunnydubVideoInfoActivity;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubOwnDubActivity;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubResultActivity;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 趣配音
 *  配音页
 *
 */

public class XyFunnydubDubProcessActivity extends YouxueBaseBarNoFragmentActivity
    implements XyFunnydubDubProcessView, View.OnClickListener {

    @Onclick
    private ImageButton ib_back;

    /**
     * Video container; onConfigurationChanged resizes it to the whole screen in landscape and to a
     * 16:9 strip in portrait.
     */
    private PercentRelativeLayout prl_video;
    private XyFunnydubVideoViewManager videoViewManager;

    public static final String ARGUMENT = "argument";

    /**
     * Simple class name of the screen that opened this one; the back button uses it to choose
     * where to go next.
     */
    private String comeInPath;

    /**
     * True while in landscape; set only in onConfigurationChanged and read by the back handling.
     */
    private Boolean mIsFullScreen = false;
    private XyFunnydubVideoInfo data;
    private String resourcePath;

    private XyFunnydubDubbingFragment funnydubDubbingFragment;

    /**
     * Dialogue index the dubbing fragment opens at; it comes from the "DialogIndex" extra and
     * defaults to 0.
     */
    private int dialogIndex = 0;

    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_fragment_dub_process;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_fragment;
    }


    @Override
    public void initFragment() {
        showContentView();

        initData();
        // Video path formed as resourcePath + videoNumber + separator + completeVideo, so
        // resourcePath is expected to end with a separator.
        playVedio(resourcePath + data.getVideoNumber() + File.separator + data.getCompleteVideo());
        switchToDubbing();
    }

    private void initData() {
        Intent intent = getIntent();
        // Every later use of data dereferences it, so the "Bean" extra must be present.
        data = (XyFunnydubVideoInfo) intent.getSerializableExtra("Bean");
        resourcePath = intent.getStringExtra("SourcePath");
        comeInPath = intent.getStringExtra("YxComeInPath");
        dialogIndex = intent.getIntExtra("DialogIndex", 0);

    }

    @Override
    public void onBackPressed() {
        // Outside fullscreen, default back handling runs first; the back button handler then
        // clears the unpublished entry, saves the draft and navigates.
        if (!mIsFullScreen) {
            super.onBackPressed();
        }
        this.ib_back.performClick();
    }

    @Override
    public String getModuleName() {
        return "xyfunnydub";
    }

    @Override
    public XyFunnydubVideoInfo getData() {
        return data;
    }

    @Override
    public String getResourcePath() {
        return resourcePath;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            mIsFullScreen = true;
            // 隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //进入全屏,此时为隐藏状态
            videoViewManager.setControllersVisiable(View.GONE);

            // In landscape the video fills the whole parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            prl_video.setLayoutParams(layoutParams);

        } else {
            mIsFullScreen = false;
            // 显示状态栏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //退出全屏,此时为显示状态
            videoViewManager.setControllersVisiable(View.VISIBLE);

            XyFunnydubResolutionUtil resolutionUtil = new XyFunnydubResolutionUtil(rootActivity);
            DisplayMetrics dm = resolutionUtil.getDm();

            // Height is width × 0.5625 (9/16), truncated toward zero, e.g. a 1080 px wide screen
            // gives 607 px.
            int height = (int) ((float) dm.widthPixels * 0.5625f);
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            prl_video.setLayoutParams(layoutParams);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {

        if (view == this.ib_back) {//返回
            if (mIsFullScreen) {
                // In landscape the back button only asks for portrait orientation and returns;
                // nothing is saved and the activity stays open.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }

            // The not-published entry is removed before the draft is written, so the same ID ends
            // up only in the draft list.
            clearNotPublish();

            saveVideoInfo();//保存到草稿箱

            // With no YxComeInPath the activity just finishes. Any other value that matches none
            // of the class names below still saves the draft, but the activity neither navigates
            // nor finishes.
            if(TextUtils.isEmpty(comeInPath)){
                finish();
            }else if(XyFunnydubOwnDubActivity.class.getSimpleName().equals(comeInPath)){
                Intent intent = new Intent(rootActivity, XyFunnydubOwnDubActivity.class);
                intent.putExtra("SourcePath", resourcePath);
                // Reopens the own-dub screen on page 2, passing the resource path back.
                intent.putExtra("CurrentPage", 2);
                startActivity(intent);
                finish();
            }else if(XyXyFunnydubVideoInfoActivity.class.getSimpleName().equals(comeInPath)
                    || XyFunnydubResultActivity.class.getSimpleName().equals(comeInPath)){
                // Returning from either the video-info or the result screen opens the video-info
                // screen with the same Bean and SourcePath.
                Intent intent = new Intent(rootActivity, XyXyFunnydubVideoInfoActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean", data);
                bundle.putString("SourcePath", resourcePath);
                intent.putExtras(bundle);

                startActivity(intent);
                finish();
            }



        }
    }

    @Override
    public void switchToDubbing() {
        if (funnydubDubbingFragment == null) {
            // The fragment is created once, at the starting dialogue index; later calls reuse it
            // and only reset its dialogue pager.
            funnydubDubbingFragment = XyFunnydubDubbingFragment.newInstance(dialogIndex);
        }else{
            funnydubDubbingFragment.resetDialogPager();
        }
        // The video is rewound to the start before the dubbing fragment is shown.
        videoViewManager.seekTo(0L);
        this.switchFragment(funnydubDubbingFragment);
    }

    @Override
    public void switchToDubResult(String videoPath, int index) {
        // Hands the same Bean and SourcePath, plus the given dialogue index, to the result screen
        // and finishes this one.
        Intent intent = new Intent(rootActivity, XyFunnydubResultActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("Bean", data);
        bundle.putSerializable("SourcePath", resourcePath);
        bundle.putInt("DialogIndex", index);
        intent.putExtras(bundle);

        startActivity(intent);
        finish();
    }

    @Override
    public void playVedio(String videoPath) {
        if (videoViewManager == null) {
            // The manager is created only on the first call with that first path; later calls
            // reuse it and just play the new path.
            videoViewManager = new XyFunnydubVideoViewManager(rootActivity, prl_video, videoPath, null);
        }
        videoViewManager.playVideo(videoPath);
    }

    @Override
    public void controllVideoRange(long startTime, long endTime, boolean isMute) {
        // isMute picks the silent range playback instead of the normal range playback.
        if(isMute){
            videoViewManager.controllVideoRangeSilence(startTime, endTime);
        }else{
            videoViewManager.controllVideoRange(startTime, endTime);
        }
    }

    @Override
    public void setVideoPause() {
        // Volume is set to 0 before pausing; setVideoPlay restores it to 1 before starting.
        videoViewManager.setVolume(0f);
        videoViewManager.pause();
    }

    @Override
    public void setVideoPlay() {
        videoViewManager.setVolume(1f);
        videoViewManager.start();
    }

    @Override
    public void setVideoVolume(float volume) {
        videoViewManager.setVolume(volume);
    }

    @Override
    public void setFullScreenBtnVisiable(boolean isVisiable) {
        // Unlike the other player methods, this one does nothing if the manager does not exist
        // yet.
        if(videoViewManager != null){
            videoViewManager.setFullScreenBtnVisiable(isVisiable);
        }
    }

    /*************************************************数据**************************************************/

    private void saveVideoInfo() {
        // The creation time, day and month are set only on the first save, when time is 0 or less.
        // Later saves keep them. The month is stored one-based because Calendar.MONTH counts from
        // 0.
        Calendar calendar = Calendar.getInstance();
        if(data.getTime() <= 0){
            data.setTime(System.currentTimeMillis());
            data.setDay(calendar.get(Calendar.DAY_OF_MONTH) + "");
            data.setMonth((calendar.get(Calendar.MONTH) + 1) + "");
        }

        data.setResourcePath(resourcePath);

        CylafenCoreStorageSpace storageSpace = XyFunnydubModuleService.getInstance().iStorage();
        try {
            String filePath = storageSpace.getTempDir() + File.separator +
                    XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId()
                            + "yx_file_not_compose_video_info.txt";
            String json = storageSpace.getStringFromPath(filePath);

            // Gson returns null for null or empty JSON, which the branch below turns into a new
            // empty list.
            List<XyFunnydubVideoInfo> infos = new Gson().fromJson(json, new TypeToken<List<XyFunnydubVideoInfo>>() {
            }.getType());

            if (infos == null) {
                infos = new ArrayList<>();
            } else {
                // The loop runs back to front so that removing an entry does not shift the indices
                // still to be checked; this drops every entry with the same ID.
                for (int i = infos.size() - 1; i >= 0; i--) {
                    if (infos.get(i).getID().equals(data.getID())) {
                        infos.remove(i);
                    }
                }
            }

            // The current video goes to the head of the draft list, so the most recently saved
            // draft comes first.
            infos.add(0, data);
            storageSpace.saveStringtoPath(new Gson().toJson(infos),
                    File.separator + XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId()
                            + "yx_file_not_compose_video_info.txt");
            ToastUtil.ToastString(rootActivity, "已存至草稿箱");
        } catch (Exception e) {
            // On any exception the error is only printed; no toast is shown and the back
            // navigation goes on.
            e.printStackTrace();
        }

    }

    private void clearNotPublish() {
        CylafenCoreStorageSpace storageSpace = XyFunnydubModuleService.getInstance().iStorage();
        try {
            String filePath = storageSpace.getTempDir() + File.separator +
                    XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId()
                            + "yx_file_not_publish_video_info.txt";
            String json = storageSpace.getStringFromPath(filePath);

            List<XyFunnydubVideoInfo> infos = new Gson().fromJson(json, new TypeToken<List<XyFunnydubVideoInfo>>() {
            }.getType());

            if (infos != null && infos.size() > 0) {
                for (int i = infos.size() - 1; i >= 0; i--) {
                    if (infos.get(i).getID().equals(data.getID())) {
                        infos.remove(i);
                    }
                }
            }

            // The list is written back only when the file parsed to a list; a missing or empty
            // file leaves storage untouched.
            if(infos != null){
                storageSpace.saveStringtoPath(new Gson().toJson(infos),
                        File.separator + XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId()
                                + "yx_file_not_publish_video_info.txt");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

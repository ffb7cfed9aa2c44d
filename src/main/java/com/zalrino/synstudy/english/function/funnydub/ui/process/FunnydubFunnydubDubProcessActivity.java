/*
 * Runs the dubbing screen for one video. initFragment reads the segment index, resolves the full
 * video's URI, starts playback and shows the dubbing fragment, and plays the selected segment's
 * time range once the player is first prepared. The fragment then drives the player through the
 * view callbacks for range, pause, play and volume, and hands off to the result screen through
 * switchToDubResult. A back press goes through onClick: it first leaves landscape full screen, or
 * else asks for confirmation when homework is active. After that, doDifferentType drops the video
 * from the not-publish list, saves a draft when there is no homework, and routes back according to
 * comeInPath. Orientation changes switch the video container between full screen and a 16:9
 * window.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.process;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubResolutionUtil;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubUtils;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubVideoViewManager;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubVideoInfoActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubOwnDubActivity;
import com.zalrino.synstudy.english.function.funnydub.ui.box.FunnydubResultActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoFragmentActivity;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.dialog.CylafenCoreDialogBuilder;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 配音过程界面
 */
@Route(path = "/funnydub/FunnydubFunnydubDubProcessActivity")
public class FunnydubFunnydubDubProcessActivity extends FunctionBaseBarNoFragmentActivity implements FunnydubDubProcessView, View.OnClickListener {


    @Onclick
    private ImageButton ib_back;                               //返回按钮
    private PercentRelativeLayout prl_video;                   //视频控件
    public static final String ARGUMENT = "argument";

    @Autowired(name = "SourcePath")
    public String resourcePath;
    @Autowired(name = "Bean")
    public FunnydubVideoInfo data;

    private FunnydubVideoViewManager videoViewManager; //视频管理类对象

    /**
     * Set only in onConfigurationChanged. onClick reads it to decide whether back should just
     * return to portrait.
     */
    private Boolean mIsFullScreen = false;                      //是否全屏

    /**
     * Created on the first call to switchToDubbing and reused after that. doDifferentType checks
     * it for null before cancelling evaluation.
     */
    private FunnydubFunnydubDubbingFragment funnydubDubbingFragment; //配音fragment

    private CylafenCoreDialogBuilder exitdialog;                    //退出对话框

    /**
     * Compared with simple class names in doDifferentType. Empty or null means the screen was
     * opened from the home path.
     */
    @Autowired(name = "ComeInPath")
    public String comeInPath;    //从哪个activity传入的对象

    @Override
    public int getUserLayoutId() {
        return R.layout.funnydub_fragment_dub_process;
    }

    @Override
    public String getModuleName() {
        return "funnydub";
    }


    @Override
    public void initFragment() {
        showContentView();
        // Must run before the resource lookup, because dialogIndex is read by switchToDubbing and
        // by the prepared listener. data must already be injected, since getCompleteVideo is
        // called on it without a check.
        initData();
        String videoPath = data.getCompleteVideo();
        // The callback gets a map keyed by the requested path. playVedio creates videoViewManager,
        // so it has to come before switchToDubbing, which calls seekTo, and before the listener is
        // attached.
        iResource().getResourceUri(videoPath, pathMap -> {
            String videoUri = pathMap.get(videoPath).toString();
            playVedio(videoUri);
            switchToDubbing();
            videoViewManager.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //在准备完成后开始播放对应的视频
                    if (data != null && data.getChildren() != null && data.getChildren().size() > dialogIndex) {
                        controllVideoRange(data.getChildren().get(dialogIndex).getStartTimeMills(), data.getChildren().get(dialogIndex).getEndTimeMills(), false);
                    }
                    // The listener removes itself, so the segment range is applied only on the
                    // first preparation.
                    videoViewManager.setOnPreparedListener(null);
                }
            });
        });
    }

    @Autowired(name = "Beans")
    public ArrayList<FunnydubVideoInfo> mVideoInfos;        //分集列表对象信息
    private int dialogIndex = 0;                  //对应的配音片段 index


    private void initData() {
        Intent intent = getIntent();
        // Replaces the list set by injection with the parcelable extra. It becomes null when the
        // extra is absent.
        mVideoInfos = intent.getParcelableArrayListExtra("Beans");
        // Defaults to the first segment.
        dialogIndex = intent.getIntExtra("DialogIndex", 0);
    }

    @Override
    public void onBackPressed() {
        // Sends the hardware back key through the same click handling as the on-screen button.
        ib_back.performClick();
    }

    @Override
    public FunnydubVideoInfo getData() {
        return data;
    }

    @Override
    public String getResourcePath() {
        return resourcePath;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检查屏幕方向
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsFullScreen = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoViewManager.setControllersVisiable(View.GONE);
            //设置RelativeLayout的全屏模式
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            prl_video.setLayoutParams(params);
        } else {
            mIsFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoViewManager.setControllersVisiable(View.VISIBLE);
            //设置RelativeLayout的窗口模式
            int height = (int) (new FunnydubResolutionUtil(rootActivity).getDm().widthPixels * 0.5625f); //根据屏幕的宽度得到高度，比例16:9
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            prl_video.setLayoutParams(params);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the module's own statistics whenever the screen leaves the foreground.
        FunnydubModuleService.getInstance().setOwnStatisticsPause();
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {//返回按钮
            //判断是否是横屏状态，如果是横屏则改成竖屏
            if (mIsFullScreen) {
                // In full screen, back only requests portrait. The exit path runs on a later
                // press, after onConfigurationChanged has cleared mIsFullScreen.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                if (FunnydubUtils.isHomeWork()) {//被布置了作业的
                    // With homework, exiting needs confirmation. "取消" only dismisses the dialog,
                    // and "确定" runs the same exit as the non-homework path.
                    exitdialog = MaterialDialog.showTwoButtonDialog(rootActivity, "提示", "退出后需要重新开始完成哦", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitdialog.dismiss();
                        }
                    }, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doDifferentType();
                        }
                    }, false);
                } else {
                    doDifferentType();
                }
            }
        }
    }

    /**
     * 若由我要配音，需要保存信息
     */
    private void doDifferentType() {
        // Order of steps: stop any running evaluation, remove the video from the not-publish list,
        // then save the draft.
        if (funnydubDubbingFragment != null) {
            funnydubDubbingFragment.cancelEvaluate();//终止评测
        }
        clearNotPublish();
        // Homework attempts are never saved to the draft list.
        if (!FunnydubUtils.isHomeWork()) {
            saveVideoInfo();//保存草稿箱
        }
        // Each matched branch navigates and then finishes. A non-empty comeInPath that matches
        // none of the three class names does the cleanup but leaves this screen open.
        if (TextUtils.isEmpty(comeInPath)) {//首页进入-首页-视频介绍-配音者-close
            aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance().build("/funnydub/FunnydubVideoInfoActivity")
                            .withString("SourcePath", resourcePath).withSerializable("Bean", data).withParcelableArrayList("Beans", mVideoInfos);
                }
            });
            finish();
        } else if (FunnydubOwnDubActivity.class.getSimpleName().equals(comeInPath)) {//由我要配音直接进入-由我要配音-视频介绍-配音者-close
            Intent intent = new Intent(rootActivity, FunnydubOwnDubActivity.class);
            intent.putExtra("SourcePath", resourcePath);
            intent.putExtra("CurrentPage", 2);
            startActivity(intent);
            finish();
        } else if (FunnydubVideoInfoActivity.class.getSimpleName().equals(comeInPath)
                || FunnydubResultActivity.class.getSimpleName().equals(comeInPath)) {
            //来自-首页-视频介绍-配音者-配音结果-重新配音-视频介绍-配音者-close
            //来自-首页-视频介绍-配音者-配音结果-保存草稿-视频介绍-配音者-close
            aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance().build("/funnydub/FunnydubVideoInfoActivity")
                            .withString("SourcePath", resourcePath).withSerializable("Bean", data).withParcelableArrayList("Beans", mVideoInfos);
                }
            });
            finish();
        }
    }

    @Override
    public void switchToDubbing() {
        // The first call builds the fragment at dialogIndex. Later calls reset its dialog pager
        // instead. Either way the video is rewound to 0 before the fragment is shown.
        if (funnydubDubbingFragment == null) {
            funnydubDubbingFragment = FunnydubFunnydubDubbingFragment.newInstance(dialogIndex);
        } else {
            funnydubDubbingFragment.resetDialogPager();
        }
        videoViewManager.seekTo(0L);
        switchFragment(funnydubDubbingFragment);
    }

    @Override
    public void switchToDubResult(final String resultPath, final int dialogIndex) {
        // Passes data, the resource path, the finished segment index and the episode list to the
        // result screen, then closes this one.
        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                return ARouter.getInstance().build("/funnydub/FunnydubResultActivity")
                        .withSerializable("Bean", data).withString("SourcePath", resourcePath).withInt("DialogIndex", dialogIndex)
                        .withParcelableArrayList("Beans", mVideoInfos);
            }
        });
        finish();
    }

    @Override
    public void playVedio(String mUri) {
        // The manager is built once, with the first URI and the video container. Later calls reuse
        // it and only play the new URI.
        if (videoViewManager == null) {
            videoViewManager = new FunnydubVideoViewManager(rootActivity, prl_video, mUri, null);
        }
        videoViewManager.playVideo(mUri);
    }

    @Override
    public void controllVideoRange(long startTime, long endTime, boolean isSilence) {
        if (videoViewManager != null) {
            // isSilence selects the manager's silent variant of range playback.
            if (isSilence)
                videoViewManager.controllVideoRangeSilence(startTime, endTime);
            else
                videoViewManager.controllVideoRange(startTime, endTime);
        }
    }

    @Override
    public void setVideoPause() {
        // Muting before pausing, and restoring volume 1 before starting, keeps the volume in step
        // with the play state. Unlike controllVideoRange, these methods assume the manager already
        // exists.
        videoViewManager.setVolume(0);
        videoViewManager.pause();
    }

    @Override
    public void setVideoPlay() {
        videoViewManager.setVolume(1);
        videoViewManager.start();
    }

    @Override
    public void setVideoVolume(float volume) {
        videoViewManager.setVolume(volume);
    }

    @Override
    public void setFullScreenBtnVisiable(boolean visiable) {
        if (videoViewManager != null)
            videoViewManager.setFullScreenBtnVisiable(visiable);
    }

    /**
     * 保存当前videoinfo数据到草稿箱
     */
    private void saveVideoInfo() {
        Calendar calendar = Calendar.getInstance();
        // A missing or non-numeric time leaves this at 0, and the record is then stamped with the
        // current time, day and month.
        long time = 0;
        try {
            if (data != null && data.getTime() != null)
                time = Long.parseLong(data.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (time <= 0) {
            data.setTime(System.currentTimeMillis() + "");
            data.setDay(calendar.get(Calendar.DAY_OF_MONTH) + "");
            // Calendar.MONTH counts from zero, so March reads as 2 and is stored as "3".
            int month = calendar.get(Calendar.MONTH) + 1;
            data.setMonth(month + "");
        }
        data.setResourcePath(resourcePath);
        CylafenCoreStorageSpace mStorageSpace = FunnydubModuleService.getInstance().iStorage();
        try {
            //存储到未合成列表中
            String appid = FunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId();
            String jsonNotComposeStr = mStorageSpace.getStringFromPath(mStorageSpace.getTempDir() + File.separator + appid + "file_not_compose_video_info.txt");
            Gson gson = new Gson();
            Type entityTypes = new TypeToken<List<FunnydubVideoInfo>>() {
            }.getType();
            // Gson returns null for an empty or absent file, and in that case a new list is
            // started.
            List<FunnydubVideoInfo> videoInfos = gson.fromJson(jsonNotComposeStr, entityTypes);
            if (videoInfos == null)
                videoInfos = new ArrayList<>();
            else {
                // Walks backwards so that removals don't shift unvisited entries. Every entry with
                // the same ID is dropped, so only one copy of this video remains.
                for (int i = videoInfos.size() - 1; i >= 0; i--) {
                    if (videoInfos.get(i).getID().equals(data.getID()))
                        videoInfos.remove(i);
                }
            }
            // Inserted at index 0, so the most recently saved draft comes first.
            videoInfos.add(0, data);
            String jsonNotComposeStr2 = gson.toJson(videoInfos);
            mStorageSpace.saveStringtoPath(jsonNotComposeStr2, File.separator + appid + "file_not_compose_video_info.txt");
            // The toast is shown only when the save finishes. Any exception is caught and printed,
            // and no toast appears.
            ToastUtil.ToastString(rootActivity, "已存至草稿箱");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从未发布列表中移除当前视频
     */
    private void clearNotPublish() {
        CylafenCoreStorageSpace mStorageSpace = FunnydubModuleService.getInstance().iStorage();
        try {
            //删除已经去发布的列表
            String appid = FunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookAppId();
            String jsonNotPublishStr = mStorageSpace.getStringFromPath(mStorageSpace.getTempDir() + File.separator + appid + "file_not_publish_video_info.txt");
            Gson gson = new Gson();
            Type entityTypes2 = new TypeToken<List<FunnydubVideoInfo>>() {
            }.getType();
            List<FunnydubVideoInfo> videoInfos = gson.fromJson(jsonNotPublishStr, entityTypes2);
            // Removes every entry whose ID matches the current video, walking backwards for the
            // same reason as in saveVideoInfo.
            if (videoInfos != null && videoInfos.size() > 0) {
                for (int i = videoInfos.size() - 1; i >= 0; i--) {
                    if (videoInfos.get(i).getID().equals(data.getID()))
                        videoInfos.remove(i);
                }
            }
            // The file is rewritten only when it parsed to a list, including an empty one. A
            // missing or empty file is left alone.
            if (videoInfos != null) {
                String jsonNotComposeStr2 = gson.toJson(videoInfos);
                mStorageSpace.saveStringtoPath(jsonNotComposeStr2, File.separator + appid + "file_not_publish_video_info.txt");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

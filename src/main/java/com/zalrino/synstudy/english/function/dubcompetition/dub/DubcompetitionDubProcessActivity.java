/*
 * Runs one contest dubbing session around a single shared video player. It first decodes the
 * routed video JSON. When type is 0 it starts dubbing; any other type opens the result view. In
 * dubbing mode it resolves the full video and then its background audio through iResource, with
 * each step retried up to three times. Only after both are resolved does it play the video and
 * jump to the current line's time range. The two fragments drive the player back through the
 * DubcompetitionDubProcessView methods. dialogIndex tells a reused dubbing fragment which line to
 * show. Hardware back is routed through ib_back, so rotation, evaluation cancel and the
 * result-to-dub return share one path.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionResourceInfo;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionModuleService;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionUtils;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoFragmentActivity;
import com.cylafen.zalrino.media.eval.EvalControl;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.util.AppUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * Description：配音大师赛配音流程
 */
@Route(path = "/dubcompetition/dub/DubcompetitionDubProcess")
public class DubcompetitionDubProcessActivity extends FunctionBaseBarNoFragmentActivity implements View.OnClickListener, DubcompetitionDubProcessView {

    @Autowired
    int state;          //比赛状态
    @Autowired
    String userId;      //用户id
    @Autowired
    int resourceId;     //资源id
    @Autowired
    int matchId;        // 比赛ID
    @Autowired
    String matchTitle;  // 比赛名称
    @Autowired
    String videosBeanStr;      //视频Bean
    @Autowired
    int showVote;       //能否投票
    @Autowired
    int dubTimes;       //配音次数
    @Autowired
    int type;           //0配音，其他为查看配音结果

    @Onclick
    private ImageButton ib_back;
    @Onclick
    private ImageButton ib_share;

    private DubcompetitionVideoView videoView;
    private DubcompetitionDubFragment dubFragment;
    private DubcompetitionDubResultFragment dubResultFragment;
    private AlertDialog shareDialog;

    DubcompetitionResourceInfo.UserVideosBean videosBean;
    /**
     * True while in landscape. Only onConfigurationChanged sets it, and the back handler reads it
     * to rotate to portrait instead of leaving.
     */
    private Boolean mIsFullScreen = false;
    /**
     * Counts failed resolutions in the current loading step. Video and audio loading share it, and
     * it resets to 0 after each success.
     */
    int retryTimes = 0;
    private final int retryCounts = 3;        //重试次数
    DefaultDialogLoading dialogLoading = new DefaultDialogLoading();

    boolean hasScore;  //判断用户是否配过音

    /**
     * Line index the dubbing fragment's pager and the first playback range start at. It is 0 for a
     * fresh dub and the last line when returning from results.
     */
    private int dialogIndex = 0;
    @Override
    public int getColorThemeId() {
        return iResource().getColorId("dubcompetition_color_bg_theme");
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.dubcompetition_dub_process_activity;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_fragment;
    }

    @Override
    public void initFragment() {
        // Gson returns null for a null videosBeanStr; getCompleteVideo then reports that and
        // closes the screen.
        videosBean = new Gson().fromJson(videosBeanStr, DubcompetitionResourceInfo.UserVideosBean.class);
        // Only type 0 starts a dub and loads media. Types 1 and any other value open the result
        // fragment with hasScore true.
        if (type == 0) {
            hasScore = false;
            dialogIndex = 0;
            switchToDubbing();
            getCompleteVideo();
        } else if (type == 1) {
            hasScore = true;
            showContentView();
            switchToDubResult();

        } else {
            hasScore = true;
            showContentView();
            switchToDubResult();
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same click path as the on-screen back button, so hardware back follows
        // identical rules.
        ib_back.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            // In landscape, back only requests portrait. onConfigurationChanged then restores the
            // normal layout and the activity stays open.
            if (mIsFullScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                if (dubFragment != null && dubFragment.isVisible()) {
                    // Stops any running evaluation before closing and reporting a result to the
                    // caller.
                    dubFragment.cancelEvaluate();
                    finish();
                    aRouterResultOk();
                } else if (dubResultFragment != null && dubResultFragment.isVisible()) {
                    // A result reached by dubbing in this session (type 0) returns to dubbing at
                    // its last line rather than closing.
                    if (type == 0) {
                        backToDub();
                    } else {
                        finish();
                        aRouterResultOk();
                    }
                }
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape fills the window and hides the player controls. Portrait restores the controls
        // and a 16:9 box.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsFullScreen = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
            videoView.setControllersVisiable(View.GONE);
            ViewGroup.LayoutParams videoParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            videoView.setLayoutParams(videoParam);
        } else {
            mIsFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);// 取消设置全屏
            videoView.setControllersVisiable(View.VISIBLE);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Height is width × 0.5625. For example, a 1080-pixel width gives 607.5, and the int
            // cast makes it 607.
            int videoHeight = (int) (dm.widthPixels * 0.5625f);
            ViewGroup.LayoutParams videoParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            videoView.setLayoutParams(videoParam);
        }
    }

    /**
     * 获取配音的视频信息
     */
    private void getCompleteVideo() {
        if (videosBean == null) {
            ToastUtil.toastShow("视频数据异常!");
            finish();
            return;
        }
        dialogLoading.showDialog(this, "加载中请稍候");
        final String completeVideo = videosBean.getCompleteVideo();
        iResource().getResourceUri(completeVideo, stringUriMap -> {
            // A URI equal to the requested key is treated as unresolved and the call repeats. With
            // retryTimes going 0, 1, 2, 3, that is four attempts in total before the screen
            // closes.
            String uri = stringUriMap.get(completeVideo).toString();
            if (completeVideo.equals(uri)) {
                if (retryTimes >= retryCounts) {
                    ToastUtil.toastShow("视频资源加载异常，请检查网络后重试!");
                    finish();
                } else {
                    retryTimes++;
                    getCompleteVideo();
                }
            } else {
                // The reset gives the audio step its own full retry budget.
                retryTimes = 0;
                getBackgroundAudio(uri);
            }
        });
    }

    /**
     * 获取背景音乐信息
     */
    private void getBackgroundAudio(final String complateVideo) {
        final String BackgroundAudio = videosBean.getBackgroundAudio();
        final String cover = videosBean.getVideoCover();
        // Runs only after the video resolved. The resolved video URI is carried unchanged through
        // audio retries as complateVideo.
        iResource().getResourceUri(BackgroundAudio, stringUriMap -> {
            String uri = stringUriMap.get(BackgroundAudio).toString();
            if (BackgroundAudio.equals(uri)) {
                if (retryTimes >= retryCounts) {
                    ToastUtil.toastShow("音频资源加载异常，请检查网络后重试!");
                    finish();
                } else {
                    retryTimes++;
                    getBackgroundAudio(complateVideo);
                }
            } else {
                retryTimes = 0;
                // The loading dialog stays up and the content stays hidden until both resources
                // have resolved.
                loaded();
                showContentView();
                videoView.setSource(complateVideo, cover);
                videoView.play();
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The size check keeps dialogIndex inside the children list before reading
                        // that line's start and end times.
                        if(videosBean != null && videosBean.getChildren() != null && videosBean.getChildren().size() > dialogIndex){
                            controllVideoRange(videosBean.getChildren().get(dialogIndex).getStartTimeMills(),videosBean.getChildren().get(dialogIndex).getEndTimeMills(), false);
                        }
                        // The listener removes itself, so the jump to the line's range happens
                        // only on the first prepare after loading.
                        videoView.setOnPreparedListener(null);
                    }
                });
            }
        });
    }

    private void loaded() {
        dialogLoading.dismissDialog();
    }

    public DubcompetitionResourceInfo.UserVideosBean getVideosBean() {
        return videosBean;
    }

    /**
     * From a result opened without dubbing (type not 0), this clears every line's score and record
     * flag and restarts at the first line. With type 0 it defers to backToDub instead.
     */
    public void anewDub() {
        if (type == 0) {
            backToDub();
        } else {
            // With no parsed video there is nothing to reset; getCompleteVideo shows its error
            // toast and closes the screen.
            if (videosBean == null) {
                getCompleteVideo();
                return;
            }
            type = 0;
            for (DubcompetitionResourceInfo.UserVideosBean.ChildrenBean bean : videosBean.getChildren()) {
                bean.setScore(0);
                bean.setRecord(false);
            }
            dialogIndex = 0;
            switchToDubbing();
            getCompleteVideo();
        }

    }

    /**
     * Reopens dubbing at the last line; for example, five lines give dialogIndex 4. It resolves
     * the video and audio again through getCompleteVideo.
     */
    public void backToDub() {
        type = 0;
        dialogIndex = videosBean.getChildren().size() - 1;
        switchToDubbing();
        getCompleteVideo();
    }

    @Override
    public void switchToDubbing() {
        setFullScreenBtnVisiable(false);
        setShareVisiable(false);
        if (dubFragment == null) {
            // The evaluation engine is configured only when the dubbing fragment is first created.
            // A reused fragment just has its line pager moved to dialogIndex.
            EvalControl.getInstance().setType(75, getApplicationContext());
            dubFragment = DubcompetitionDubFragment.newInstance();
        } else {
            dubFragment.resetDialogPager(dialogIndex);
        }
        // Rewinds the shared player before the dubbing fragment is shown.
        videoView.seekTo(0L);
        switchFragment(dubFragment);
    }

    public void switchToDubResult() {
        setFullScreenBtnVisiable(true);
        setShareVisiable(false);
        // An existing result fragment is refreshed instead of recreated.
        if (dubResultFragment == null) {
            dubResultFragment = DubcompetitionDubResultFragment.newInstance();
        } else {
            dubResultFragment.onRefresh();
        }
        switchFragment(dubResultFragment);

    }

    @Override
    public void switchToDubResult(String completResultVideoUri, int currentScore) {
        // Shows the result fragment first, then plays the composed result video in the shared
        // player.
        switchToDubResult();
        playVedio(completResultVideoUri);
    }

    /**
     * Builds the share page URL from the H5 host plus match id, logged-in user id, resource id,
     * app version and app id, then routes to the share module. If that route is missing, a toast
     * is shown.
     */
    public void switchToShare() {
        final String title = DubcompetitionUtils.getShareTitle();
        final String content = DubcompetitionUtils.getShareContent(matchTitle);
        final String shareUrl = DubcompetitionModuleService.getInstance().getH5IpAddress() + "/dubmatch/ShareContent?DubbingGameID=" + matchId +
                "&UserID=" + iUser().getUserID() + "&resourceId=" + resourceId + "&APPVersionNumber=" + AppUtils.getVersion(rootActivity.getApplicationContext()) + "&AppID=" + moduleService().getAppId();
        aRouter(() -> ARouter.getInstance().build("/dubcompetition/DubcompetitionShare")
                .withString("title", title)
                .withString("content", content)
                .withString("url", shareUrl), new SimpleNavigationCallback() {
            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                ToastUtil.ToastString(rootActivity, "没有该模块信息");
            }
        });
    }

    public void setShareVisiable(boolean visiable) {
    }

    @Override
    public void playVedio(String completResultVideoUri) {
        // The cover stays an empty string when no video was parsed.
        String cover = "";
        if(videosBean != null){
            cover = videosBean.getVideoCover();
        }
        videoView.setSource(completResultVideoUri, cover);
        videoView.playVideo(completResultVideoUri);
    }

    @Override
    public void controllVideoRange(long start, long end, boolean isSilence) {
        // isSilence selects the player's silent range call instead of the normal one.
        if (isSilence) {
            videoView.controllVideoRangeSilence(start, end);
        } else {
            videoView.controllVideoRange(start, end);
        }
    }

    @Override
    public void setVideoPause() {
        // Pausing also zeroes the volume; setVideoPlay restores it to 1.
        videoView.setVolume(0);
        videoView.pause();
    }

    @Override
    public void setVideoPlay() {
        videoView.setVolume(1);
        videoView.start();
    }

    @Override
    public void setVideoVolume(float volume) {
        videoView.setVolume(volume);
    }

    @Override
    public void setFullScreenBtnVisiable(boolean visiable) {
        videoView.setFullScreenBtnVisiable(visiable);

    }

    /**
     * Builds the same URL as switchToShare, but takes the user id from the result fragment's
     * detail info. The argument picks the channel (0 to 3 from the dialog buttons), not the type
     * field. Any exception while building it is shown as a toast.
     */
    public void shareMethod(int type) {
        try {
            final String title = DubcompetitionUtils.getShareTitle();
            final String content = DubcompetitionUtils.getShareContent(matchTitle);
            final String shareUrl = DubcompetitionModuleService.getInstance().getH5IpAddress() + "/dubmatch/ShareContent?DubbingGameID=" + matchId +
                    "&UserID=" + dubResultFragment.getDubDetailInfo().getUser().getUserID() + "&resourceId=" + resourceId + "&APPVersionNumber=" + AppUtils.getVersion(rootActivity.getApplicationContext()) + "&AppID=" + moduleService().getAppId();
            DubcompetitionUtils.shareMethod(rootActivity, type, title, content, shareUrl);
        } catch (Exception e) {
            ToastUtil.ToastString(rootActivity, "数据异常");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the evaluation engine that switchToDubbing configured.
        EvalControl.getInstance().destroy();
    }

    public void showShareDialog() {
        // The dialog is created once and reused on later calls.
        if (shareDialog == null) {
            shareDialog = new AlertDialog.Builder(rootActivity, R.style.Core_Common_Custom_Dialog).create();
            shareDialog.setCanceledOnTouchOutside(true);
            shareDialog.setCancelable(true);
        }
        shareDialog.show();
        shareDialog.getWindow().setGravity(Gravity.CENTER);
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);  // 获取当前屏幕的尺寸数据
        WindowManager.LayoutParams lp = shareDialog.getWindow().getAttributes();
        // Both sides equal the shorter screen side, so 1080×1920 gives a 1080×1080 dialog.
        lp.width = dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
        lp.height = dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
        shareDialog.getWindow().setAttributes(lp);
        //dialogView
        View rootView = LayoutInflater.from(rootActivity).inflate(R.layout.dubcompetition_share_dialog, null, false);
        PercentRelativeLayout prl_wechat = rootView.findViewById(R.id.prl_wechat);
        PercentRelativeLayout prl_friend = rootView.findViewById(R.id.prl_friend);
        PercentRelativeLayout prl_qq = rootView.findViewById(R.id.prl_qq);
        PercentRelativeLayout prl_space = rootView.findViewById(R.id.prl_space);
        TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
        //OnClick
        prl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMethod(0);
            }
        });
        prl_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMethod(1);
            }
        });
        prl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMethod(2);
            }
        });
        prl_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareMethod(3);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareDialog.dismiss();
            }
        });
        shareDialog.setContentView(rootView);
    }

    public int getState() {
        return state;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getShowVote() {
        return showVote;
    }

    public int getDubTimes() {
        return dubTimes;
    }

    public String getUserId_2() {
        // Falls back to the logged-in user when no userId was routed in, whether null or empty.
        if(TextUtils.isEmpty(userId)){
            return iUser().getUserID();
        }else {
            return userId;
        }
    }

    public int getResourceId() {
        // A routed resourceId of 0 is treated as absent, so the id comes from the parsed video
        // instead.
        if(resourceId == 0 && videosBean != null){
            return videosBean.getResourceID();
        }
        return resourceId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHasScore(boolean hasScore) {
        this.hasScore = hasScore;
    }



    @Override
    public String getModuleName() {
        return "dubcompetition";
    }
}

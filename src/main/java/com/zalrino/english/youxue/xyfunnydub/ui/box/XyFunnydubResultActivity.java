/*
 * Shows the result of a finished dub. It reads the video info, source path, entry path and dialog
 * index from the launching intent, then fills in the user's avatar and name, the current time, a
 * score badge with the score, and the per-dialog list, and plays the composed video. Back, save
 * and the local dismiss broadcast each lead to another screen and finish this one. Publish goes
 * through the presenter, which calls uploadSuccess with the upload id; that drops the video from
 * the unpublished store and opens the video info screen. Playback position survives pause and
 * resume, and orientation changes switch between full screen and a 16:9 portrait layout.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.box;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseBarNoActivity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubAppCipher;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubResolutionUtil;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubResultPresenter;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubResultPresenterImpl;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubUtils;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubVideoViewManager;
import com.zalrino.english.youxue.xyfunnydub.ui.XyXyFunnydubVideoInfoActivity;
import com.zalrino.english.youxue.xyfunnydub.ui.process.XyFunnydubDubProcessActivity;
import com.cylafen.kinsun.core.holder.Onclick;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 生成结果详情页
 */
public class XyFunnydubResultActivity extends YouxueBaseBarNoActivity implements View.OnClickListener, XyFunnydubResultView {

    /**
     * Action of the local broadcast that closes this screen; myReceiver is registered for it in
     * initView and unregistered in onDestroy.
     */
    private static final String ACTION = "com.zalrino.dismiss";
    @Onclick
    private ImageButton ib_back;
    @Onclick
    private ImageButton ib_save;
    private PercentRelativeLayout prl_video;
    private XyFunnydubVideoViewManager videoViewManager;
    /**
     * Set only by onConfigurationChanged; while true, back just asks for portrait instead of
     * leaving the screen.
     */
    private Boolean mIsFullScreen = false;
    /**
     * Saved in onPause and sought to in onResume so playback continues where it stopped; starts at
     * 0 for the first resume.
     */
    private long videoCurrentPosition = 0;
    private String resourceUrl;
    /**
     * Simple class name of the screen that opened this one, and it decides where back leads: empty
     * reopens the dub process screen, and the own-dub class name opens the own-dub list.
     */
    private String comeInPath;
    private XyFunnydubVideoInfo data;
    private PercentRelativeLayout prl_public_and_share;
    private RecyclerView rv_detail;
    /**
     * Passed back to the dub process screen on back; defaults to 0 when the intent has no value.
     */
    private int dialogIndex = 0;
    private SimpleDraweeView img_photo;
    private TextView tv_name;
    private TextView tv_resut;
    private TextView tv_time;
    private ImageView iv_resut;
    private XyFunnydubDialogDetailAdapter adapter;
    /**
     * Built in initView; used as the player's cover and as the path handed to the cipher on
     * publish.
     */
    private String videoImg;
    @Onclick
    private Button btn_publish;
    private XyFunnydubResultPresenter xyFunnydubResultPresenter;
    /**
     * Filled only by uploadSuccess and read by share, so it is null until an upload has succeeded.
     */
    private String videoUploadUrl;

    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_activity_ranklist_videodetail;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // initData must run before initView, because initView reads data and resourceUrl; a
        // missing "Bean" extra leaves data null and initView then fails at getScore.
        showContentView();
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        data = (XyFunnydubVideoInfo) intent.getSerializableExtra("Bean");
        resourceUrl = intent.getStringExtra("SourcePath");
        comeInPath = intent.getStringExtra("YxComeInPath");
        dialogIndex = intent.getIntExtra("DialogIndex", 0);
    }

    private void initView() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        intentFilter.setPriority(Integer.MAX_VALUE); // 设置优先级
        // The dismiss broadcast comes from this app only; from API 33 the receiver must say so.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(myReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(myReceiver, intentFilter);

        // The time shown is the moment the screen opens, not a time stored with the dub.
        XyFunnydubUtils.setUserImage(this, img_photo);
        tv_name.setText(XyFunnydubModuleService.getInstance().iUser().getTrueName());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String date = sdf.format(new Date());
        tv_time.setText(date);
        // Maps the score to one of four badges: 90 and up gives four, 80 to under 90 three, 60 to
        // under 80 two, anything lower one; for example 85 lands on three and 59.9 on one.
        int video_resut = R.drawable.xyfunnydub_dub_result_one;
        if (data.getScore() >= 90) {
            video_resut = R.drawable.xyfunnydub_dub_result_four;
        } else if (data.getScore() >= 80) {
            video_resut = R.drawable.xyfunnydub_dub_result_three;
        } else if (data.getScore() >= 60) {
            video_resut = R.drawable.xyfunnydub_dub_result_two;
        }
        iv_resut.setBackgroundResource(video_resut);
        tv_resut.setText(XyFunnydubUtils.doubleDecimal(data.getScore(), 1));

        String composeVideo = data.getComposeVideo();
        // Plain concatenation, so resourceUrl must already end with a separator; for example
        // "res/" + "12" + "/" + "c.jpg" gives "res/12/c.jpg".
        videoImg = resourceUrl + data.getVideoNumber() + File.separator + data.getVideoCover();
        videoViewManager = new XyFunnydubVideoViewManager(this, prl_video, composeVideo, videoImg);
        videoViewManager.play();
        // The detail list shows the dub's child entries in a vertical list.
        adapter = new XyFunnydubDialogDetailAdapter(this, data.getChildren());
        rv_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_detail.setAdapter(adapter);
        ib_save.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        btn_publish.setOnClickListener(this);
        xyFunnydubResultPresenter = new XyFunnydubResultPresenterImpl(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume before initView has created the manager.
        if (videoViewManager != null) {
            videoViewManager.seekTo(videoCurrentPosition);
            videoViewManager.start();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoViewManager != null) {
            // Position is read before pausing so onResume can seek back to it.
            videoCurrentPosition = videoViewManager.getCurrentPosition();
            videoViewManager.pause();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape stretches the video over the whole window, hides the window bar and player
        // controls, and hides the publish and share bar.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            mIsFullScreen = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoViewManager.setControllersVisiable(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            prl_video.setLayoutParams(params);
            prl_public_and_share.setVisibility(View.GONE);
        } else {
            // 竖屏
            mIsFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoViewManager.setControllersVisiable(View.VISIBLE);
            XyFunnydubResolutionUtil util = new XyFunnydubResolutionUtil(this);
            int width = util.getDm().widthPixels;
            // Portrait height is 9/16 of the screen width; a 1080 px width gives 1080 × 0.5625 =
            // 607.5, truncated to 607.
            int height = (int) (width * 0.5625f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            prl_video.setLayoutParams(params);
            prl_public_and_share.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key takes the same path as the back button and skips super, so the screen only
        // closes when onClick finishes it.
        ib_back.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            // In full screen, back only forces portrait; the resulting configuration change
            // restores the portrait layout.
            if (mIsFullScreen) {
                //全屏退出
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                // With no entry path, back reopens the dub process screen with the same bean,
                // source path and dialog index, and gives that screen the class name of
                // rootActivity as its entry path.
                if (TextUtils.isEmpty(comeInPath)) {
                    Intent intent = new Intent(rootActivity, XyFunnydubDubProcessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bean", data);
                    bundle.putString("SourcePath", resourceUrl);
                    bundle.putInt("DialogIndex", dialogIndex);
                    bundle.putString("YxComeInPath", rootActivity.getClass().getSimpleName());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else if (XyFunnydubOwnDubActivity.class.getSimpleName().equals(comeInPath))
                    goToOwnDub();
            }
        } else if (v == ib_save) {
            // Save asks the presenter to store the dub as unpublished, then opens the own-dub
            // list.
            xyFunnydubResultPresenter.saveVideoInfoToNotPublish(data);
            goToOwnDub();
        } else if (v == btn_publish) {
            // Publish runs videoImg through the cipher with the digital-book key and uploads the
            // returned path; the result arrives through uploadSuccess.
            String secret = XyFunnydubModuleService.getInstance().iDigitalBooks().getDigitalBookSecretKey();
            String decryptedVideoPath = XyFunnydubAppCipher.getDecryptedPath(rootActivity, "xyfunnydub", videoImg, secret);
            xyFunnydubResultPresenter.uploadVideo(this, data, decryptedVideoPath);
        }
    }

    /**
     * Opens the own-dub list on page 1 with the same source path and closes this screen.
     */
    private void goToOwnDub() {
        Intent intent = new Intent(rootActivity, XyFunnydubOwnDubActivity.class);
        intent.putExtra("SourcePath", resourceUrl);
        intent.putExtra("CurrentPage", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Builds share text from the title, a fixed label, the user's name and the score, and a share
     * link from the module address with the user id, videoUploadUrl and the app ids;
     * videoUploadUrl is null before uploadSuccess.
     */
    private void share() {
        XyFunnydubModuleService xyFunnydubModuleService = XyFunnydubModuleService.getInstance();
        String img = xyFunnydubModuleService.iUser().getUserImage();
        String uid = xyFunnydubModuleService.iUser().getUserID();
        String userName = xyFunnydubModuleService.iUser().getTrueName();
        String text = XyFunnydubUtils.getDubShareText(data.getVideoTitle(), "课本剧", userName, data.getScore());
        String path = xyFunnydubModuleService.getModuleIpAddress() + "/Share.aspx?userID="
                + uid + "&VideoFileID=" + videoUploadUrl
                + "&IsEnableOss=1&AppID=" + moduleService().getAppId()
                + "&BookAppID=" + iDigitalBooks().getDigitalBookAppId() + "&fromModule=YouXue";
        aShare(text,
                getResources().getString(R.string.function_share_info_str), path, img);
    }

    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            System.out.println("ACTION ==> " + ACTION);

            // Opens the video info screen for the same dub and source path, then closes this one.
            if (intent.getAction().equals(ACTION)) {
                Intent intent1 = new Intent(rootActivity, XyXyFunnydubVideoInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean", data);
                bundle.putString("SourcePath", resourceUrl);
                intent1.putExtras(bundle);
                startActivity(intent1);
                finish();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration from initView.
        unregisterReceiver(myReceiver);
    }

    @Override
    public void uploadSuccess(String videoUploadUrl) {
        // The dub is removed from the unpublished store before the upload id is kept and the info
        // screen opens.
        xyFunnydubResultPresenter.removeVideoInfoFromNotPublish(data);
        this.videoUploadUrl = videoUploadUrl;

        Intent intent = new Intent(rootActivity, XyXyFunnydubVideoInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Bean", data);
        bundle.putString("SourcePath", resourceUrl);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public String getModuleName() {
        return "xyfunnydub";
    }

    @Override
    public String getResourceUrl() {
        return resourceUrl;
    }
}

/*
 * Shows one dub video's detail screen: it plays the video with its cover and hosts a ranking list
 * in a pager. initFragment must run initData before initView, because initView reads the intent's
 * "Bean" and "SourcePath" values. onPause saves the play position and onResume seeks back to it.
 * onConfigurationChanged switches between full-screen landscape and a 16:9 portrait box, and
 * records the result in mIsFullScreen. The back key and the back button read that flag: in full
 * screen they return to portrait instead of leaving.
 */
package com.zalrino.english.youxue.xyfunnydub.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseBarNoFragmentActivity;
import com.zalrino.english.youxue.xyfunnydub.XyFunnydubAppBarLayout;
import com.zalrino.english.youxue.xyfunnydub.XyFunnydubMainActivity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubResolutionUtil;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubVideoViewManager;
import com.zalrino.english.youxue.xyfunnydub.ui.process.XyFunnydubDubProcessActivity;
import com.cylafen.kinsun.core.holder.Onclick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class XyXyFunnydubVideoInfoActivity extends YouxueBaseBarNoFragmentActivity implements View.OnClickListener, XyFunnydubVideoInfoView{

    @Onclick
    private ImageButton ib_back;

    private XyFunnydubAppBarLayout abl_video;
    private PercentRelativeLayout prl_video;
    private TextView tv_title;

    @Onclick
    private Button btn_start;
    private ViewPager vp_page;

    /**
     * True only while the last configuration change was landscape; back handling reads it to
     * decide between leaving the screen and rotating back to portrait.
     */
    private Boolean mIsFullScreen = Boolean.valueOf(false);

    private List<Fragment> fragments = new ArrayList<>();
    private XyFunnydubFragmentAdapter adapter;

    private XyFunnydubVideoInfo data;
    private String sourcePath;

    XyFunnydubResolutionUtil xyFunnydubResolutionUtil;

    private XyFunnydubVideoViewManager videoViewManager;
    /**
     * Play position in milliseconds, saved in onPause and restored in onResume; it starts at 0, so
     * the first resume plays from the start.
     */
    private long videoCurrentPosition = 0;

    private TextView tv_desc;
    private RatingBar rb_difficulty;

    private String userType;

    @Override
    public int getFragmentContentId() {
        return 0;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_activity_dub_video_info;
    }

    @Override
    public void onBackPressed() {
        if (!mIsFullScreen) {
            super.onBackPressed();
        }
        // Outside full screen the default back handling runs first, then the back button's own
        // click runs, so back also follows that button's navigation.
        ib_back.performClick();
    }

    /**
     * Must run before initView, which dereferences data and concatenates sourcePath.
     */
    private void initData(){
        Intent intent = getIntent();
        data = (XyFunnydubVideoInfo) intent.getSerializableExtra("Bean");
        sourcePath = intent.getStringExtra("SourcePath");
    }

    protected void initView() {
        xyFunnydubResolutionUtil = new XyFunnydubResolutionUtil(this);

        userType = iUser().getUserType();

        //精彩配音
        fragments.add(XyXyFunnydubRankListFragment.newInstance(0));
        adapter = new XyFunnydubFragmentAdapter(getSupportFragmentManager(), fragments);
        vp_page.setAdapter(adapter);
        vp_page.setOffscreenPageLimit(3);

        tv_title.setText(data.getVideoTitle());

        // sourcePath is joined directly to the video number with no separator, so it must end with
        // one. For example "/res/" + "12" + "/" + "v.mp4" gives "/res/12/v.mp4".
        String path = sourcePath + data.getVideoNumber() + File.separator + data.getCompleteVideo();
        String coverPath = sourcePath + data.getVideoNumber() + File.separator + data.getVideoCover();
        videoViewManager = new XyFunnydubVideoViewManager(this, prl_video, path, coverPath);
        videoViewManager.play();
    }

    public String getModuleName() {
        return "xyfunnydub";
    }

    /**
     * Order matters: content view first, then intent data, then views that use that data.
     */
    public void initFragment() {
        showContentView();
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until initView has run, so a resume before setup does nothing.
        if (videoViewManager != null){
            videoViewManager.seekTo(videoCurrentPosition);
            videoViewManager.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoViewManager != null){
            videoCurrentPosition = videoViewManager.getCurrentPosition();
            videoViewManager.pause();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape means full screen: the app bar stops scrolling, the window hides the status
        // bar and the controllers are hidden.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            abl_video.forbidAppBarScroll(true);
            mIsFullScreen = Boolean.valueOf(true);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoViewManager.setControllersVisiable(View.GONE);

            int width = xyFunnydubResolutionUtil.getDm().widthPixels;
            int height = xyFunnydubResolutionUtil.getDm().heightPixels;
            int large;
            int small;
            // The longer display side becomes the width and the shorter the height, so the video
            // fills the screen even if the metrics are still in portrait order. For example,
            // 1080×1920 gives 1920×1080.
            if (width > height) {
                large = width;
            } else {
                large = height;
            }
            if (width > height) {
                small = height;
            } else {
                small = width;
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(large, small);
            prl_video.setLayoutParams(layoutParams);
        } else {
            abl_video.forbidAppBarScroll(false);
            mIsFullScreen = false;
            // 1024 is the value of FLAG_FULLSCREEN, so this undoes the flag set in the landscape
            // branch.
            getWindow().clearFlags(1024);

            videoViewManager.setControllersVisiable(View.VISIBLE);
            int width = xyFunnydubResolutionUtil.getDm().widthPixels;
            // 0.5625 is 9/16, giving a 16:9 box. For example, a width of 1080 gives 607.5, which
            // is truncated to 607 pixels.
            int large = (int) (width *0.5625f);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,large);
            prl_video.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == ib_back) {
            // In full screen, back only asks for portrait and stays on this screen.
            if (mIsFullScreen){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return ;
            }
            startActivity(new Intent(rootActivity, XyFunnydubMainActivity.class));
            finish();
        }else if (view == btn_start){
            Intent intent = new Intent(rootActivity, XyFunnydubDubProcessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("Bean", data);
            bundle.putString("SourcePath", sourcePath);
            // Passes the simple class name of the hosting activity, so the dub process screen can
            // tell where it was opened from.
            bundle.putString("YxComeInPath", rootActivity.getClass().getSimpleName());
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public XyFunnydubVideoInfo getData() {
        return data;
    }

    @Override
    public String getResourcePath() {
        return sourcePath;
    }

    @Override
    public void refreshAfterJoinClass() {
        if (fragments == null || fragments.size() == 0){
            return ;
        }
        // Starts refreshing at index 1, so the first fragment is never refreshed here.
        for (int i = 0; i < fragments.size(); i++){
            if (i > 0){
                XyXyFunnydubRankListFragment rankListFragment = (XyXyFunnydubRankListFragment) fragments.get(i);
                rankListFragment.doPullDownRefresh();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null){
            return ;
        }
        data.getIntExtra("Position", 0);
        int zanNum = data.getIntExtra("Num", 0);
        String videoId = data.getStringExtra("VideoId");
        // Every entry in fragments is cast to the ranking fragment type, so anything else added to
        // the list would throw here. Each one gets the new like count for the video id.
        for (Fragment fragment : fragments){
            XyXyFunnydubRankListFragment rankListFragment = (XyXyFunnydubRankListFragment) fragment;
            rankListFragment.refreshZanNum(videoId, zanNum);
        }

    }
}

/*
 * Shows one dubbing video: title, difficulty stars and description above a player, and in normal
 * mode a two-tab pager of rank list fragments. initFragment reads the intent and builds the view.
 * It then downloads the full video and after that its background audio through iResource, retrying
 * on failure, and creates the player only once both succeed. Playback position is saved in onPause
 * and restored in onResume. Orientation changes switch the player between full screen and a 16:9
 * box, and the start button opens the dubbing activity with the same data and closes this screen.
 */
package com.zalrino.synstudy.english.function.funnydub.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.FunnydubAppBarLayout;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubResolutionUtil;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubVideoViewManager;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoFragmentActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/funnydub/FunnydubVideoInfoActivity")
public class FunnydubVideoInfoActivity extends FunctionBaseBarNoFragmentActivity implements View.OnClickListener, FunnydubVideoInfoView {

    private TabLayout tl_rank_title;
    private List<TabLayout.Tab> tabs = new ArrayList<>();
    /**
     * Tab titles; each index is also passed to FunnydubRankListFragment.newInstance, so the entry
     * count sets the number of fragments and tabs.
     */
    private String[] items = {"最新","优秀作品"};
    private TextView tv_title;
    private TextView tv_desc;
    private RatingBar rb_difficulty;
    /**
     * True only while the last configuration change was to landscape; onClick and onBackPressed
     * use it to choose between rotating back and closing.
     */
    private Boolean mIsFullScreen = false;
    private FunnydubAppBarLayout abl_video;
    private View v_bottom_line;
    private ViewPager vp_page;
    private PercentRelativeLayout prl_video;
    private List<Fragment> fragments = new ArrayList<>();
    private String userType;
    private FunnydubFragmentAdapter adapter;
    FunnydubResolutionUtil resolutionUtil;
    @Autowired(name = "OperateMode")
    public int operateMode = 0;//操作模式，0为正常进入调取自己用户数据模式，1为其他用户想到自己模式
    @Autowired(name = "Bean")
    public FunnydubVideoInfo data;//数据对象
    @Autowired(name = "ExternalData")
    public String externalData;//数据对象
    @Autowired(name = "SourcePath")
    public String sourcePath;//资源路径
    @Autowired(name = "Beans")//数据对象
    public ArrayList<FunnydubVideoInfo> mVideoInfos;

    /**
     * Written in onPause and used in onResume to seek, so playback resumes where it stopped.
     */
    private long videoCurrentPosition = 0;

    /**
     * Stays null until both downloads succeed, which is why every lifecycle and orientation use
     * checks it first.
     */
    private FunnydubVideoViewManager videoViewManager;

    @Onclick
    private Button btn_start;
    @Onclick
    private ImageButton ib_back;


    @Override
    public int getUserLayoutId() {
        return R.layout.funnydub_activity_dub_video_info;
    }

    /**
     * Runs before initView, which dereferences data without a check, so the Bean extra is expected
     * to be present. Beans is read here as a parcelable list.
     */
    private void initData() {
        Intent intent = getIntent();
        data = (FunnydubVideoInfo) intent.getParcelableExtra("Bean");//数据对象
        sourcePath = intent.getStringExtra("SourcePath");//资源路径
        mVideoInfos = intent.getParcelableArrayListExtra("Beans");//数据对象
    }

    @Override
    public int getFragmentContentId() {
        return 0;
    }

    @Override
    public String getModuleName() {
        return "funnydub";
    }

    protected void initView() {

        // Kept as a field because the landscape branch of onConfigurationChanged reads the screen
        // size from it.
        resolutionUtil = new FunnydubResolutionUtil(rootActivity);

        // The callbacks are empty; switching pages on tab taps is done by setupWithViewPager
        // below.
        tl_rank_title.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Mode 1 is display only: the app bar cannot scroll, and the list, tabs and start button
        // are hidden. data is replaced by the JSON in externalData; if parsing throws, data keeps
        // the value read from the intent.
        if (operateMode == 1) {
            abl_video.forbidAppBarScroll(true);
            v_bottom_line.setVisibility(View.INVISIBLE);
            btn_start.setVisibility(View.INVISIBLE);
            vp_page.setVisibility(View.INVISIBLE);
            tl_rank_title.setVisibility(View.INVISIBLE);
            try {
                Gson gson = new Gson();
                data = gson.fromJson(externalData,FunnydubVideoInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            userType = iUser().getUserType();
            for (int i = 0; i < items.length; i++) {
                fragments.add(FunnydubRankListFragment.newInstance(i));
            }

            adapter = new FunnydubFragmentAdapter(getSupportFragmentManager(), fragments);
            vp_page.setAdapter(adapter);
            // A limit of 3 is above the two pages, so neither rank fragment is destroyed when
            // swiping.
            vp_page.setOffscreenPageLimit(3);
            // Passing false means tabs are not rebuilt from adapter titles on data changes; the
            // loop below sets the titles from items instead.
            tl_rank_title.setupWithViewPager(vp_page, false);

            for (int i = 0; i < tl_rank_title.getTabCount(); i++) {
                tabs.add(tl_rank_title.getTabAt(i));
                tl_rank_title.getTabAt(i).setText(items[i]);
            }
        }

        tv_title.setText(data.getVideoTitle());
        int difficulty = 0;
        try {
            // A difficulty string such as "3" gives three stars; a null or non-numeric value
            // throws and the rating stays 0.
            difficulty = Integer.parseInt(data.getVideoDifficulty());
        } catch (Exception e) {
            e.printStackTrace();
        }
        rb_difficulty.setRating(difficulty);
        tv_desc.setText(data.getVideoDesc());

        String completeVideo = data.getCompleteVideo();
        String backgroundAudio = data.getBackgroundAudio();
        // Both URIs are required; if either is empty the screen closes without starting any
        // download.
        if(TextUtils.isEmpty(completeVideo)||TextUtils.isEmpty(backgroundAudio)){
            ToastUtil.toastShow("数据异常!");
            finish();
        }else{
            // The dialog stays up through both downloads and is dismissed only by loaded() after
            // the audio succeeds; on final failure the activity finishes instead.
            dialogLoading.showDialog(this, "下载中请稍候");
            getCompleteVideo();
        }
    }

    /**
     * Asks iResource for a local path and gets a map keyed by the requested string. A value equal
     * to the request means it was not downloaded, and the call repeats itself until retryTimes
     * reaches retryCounts. That allows four attempts in all (first plus three retries) before a
     * toast and finish. Success resets the counter so the audio step gets its own budget.
     */
    private void getCompleteVideo(){
        String completeVideo = data.getCompleteVideo();
        iResource().getResourceUri(completeVideo, (resourcePathMap) -> {
            String path = resourcePathMap.get(completeVideo).toString();
            if(completeVideo.equals(path)){//下载失败
                if(retryTimes>=retryCounts){
                    ToastUtil.toastShow("视频资源加载异常，请检查网络后重试!");
                    finish();
                }else {
                    retryTimes++;
                    getCompleteVideo();
                }
            }else {//下载成功
                retryTimes = 0;
                getBackgroundAudio(path);
            }
        });
    }

    /**
     * Same retry pattern as getCompleteVideo. The audio's local path is only checked, not passed
     * on: the player gets the local video path and the unresolved cover string, and starts playing
     * at once.
     */
    private  void getBackgroundAudio(String videoPath){
        String backgroundAudio = data.getBackgroundAudio();
        String videoCover = data.getVideoCover();
        iResource().getResourceUri(backgroundAudio,(resourcePathMap)->{
            String path = resourcePathMap.get(backgroundAudio).toString();
            if(backgroundAudio.equals(path)){//下载失败
                if(retryTimes>=retryCounts){
                    ToastUtil.toastShow("音频资源加载异常，请检查网络后重试!");
                    finish();
                }else {
                    retryTimes++;
                    getBackgroundAudio(videoPath);
                }
            }else {//下载成功
                retryTimes = 0;
                loaded();
                videoViewManager = new FunnydubVideoViewManager(this, prl_video, videoPath, videoCover);
                videoViewManager.play();
            }
        });
    }

    private void loaded() {
        dialogLoading.dismissDialog();
    }

    /**
     * Order matters: the content view is shown first, the intent is read next, and initView then
     * uses those fields and starts the downloads.
     */
    @Override
    public void initFragment() {
        showContentView();
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the downloads are still pending, so nothing happens until the player
        // exists.
        if (videoViewManager != null) {
            videoViewManager.seekTo(videoCurrentPosition);
            videoViewManager.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //本地统计暂停
        FunnydubModuleService.getInstance().setOwnStatisticsPause();
        // If the player has not been built yet, pausing saves nothing and videoCurrentPosition
        // keeps its last value.
        if (videoViewManager != null) {
            videoCurrentPosition = videoViewManager.getCurrentPosition();
            videoViewManager.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape: the app bar is locked, the window goes full screen, controls are hidden and
        // the player fills the screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            abl_video.forbidAppBarScroll(true);
            mIsFullScreen = true;

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (videoViewManager != null) {
                videoViewManager.setControllersVisiable(View.GONE);
            }

            // 获取新的宽度
            int width = resolutionUtil.getDm().widthPixels;
            // 获取新的高度
            int height = resolutionUtil.getDm().heightPixels;

            // 横屏时宽取较大值，高取较小值
            if (width < height) {
                // XOR swap so width holds the larger side; for example, 1080x1920 becomes width
                // 1920 and height 1080.
                width = width ^ height;
                height = width ^ height;
                width = width ^ height;
            }

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            prl_video.setLayoutParams(layoutParams);
        } else {
            abl_video.forbidAppBarScroll(false);
            mIsFullScreen = false;

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (videoViewManager != null) {
                videoViewManager.setControllersVisiable(View.VISIBLE);
            }

            // A fresh FunnydubResolutionUtil is built here so the portrait width is read after the
            // rotation.
            FunnydubResolutionUtil resolutionUtil = new FunnydubResolutionUtil(this);
            // 获取新的宽度
            int width = resolutionUtil.getDm().widthPixels;
            // 获取新的高度
            int height = (int) (0.5625f * width);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            prl_video.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            // In full screen, back only asks for portrait orientation and leaves the activity
            // open.
            if (mIsFullScreen) {
                //全屏退出
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                // Both modes close the screen the same way.
                if (operateMode == 1) {
                    finish();
                } else {
                    finish();
                }
            }
        }else if (v == btn_start){
            // sourcePath is sent under both SourcePath and ComeInPath, and data goes as a
            // Serializable. The callback finishes this screen, and the finish() below closes it
            // right away as well.
            aRouter(() -> ARouter.getInstance().build("/funnydub/FunnydubFunnydubDubProcessActivity")
                .withString("SourcePath", sourcePath)
                .withString("ComeInPath", sourcePath)
                .withSerializable("Bean", data)
                .withParcelableArrayList("Beans", mVideoInfos), callBack -> finish());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // performClick runs onClick with ib_back, after super has handled the back press outside
        // full screen.
        if (!mIsFullScreen) {
            super.onBackPressed();
        }
        ib_back.performClick();
        // Runs on every back press, full screen or not, after the click handling above.
        iStorage().getTempDir().delete();
    }

    @Override
    public FunnydubVideoInfo getData() {
        return data;
    }

    @Override
    public String getResourcePath() {
        return sourcePath;
    }

    @Override
    public void refreshAfterJoinClass() {
        // In mode 1 no fragments are ever added, so this returns at once.
        if (null == fragments || fragments.size() == 0){
            return;
        }

        // Index 0 is skipped; with the two tabs in items only the second fragment is refreshed.
        for (int i = 0;i < fragments.size();i++){
            if (i > 0){
                ((FunnydubRankListFragment)fragments.get(i)).doPullDownRefresh();
            }
        }
    }

    @Override
    public void refreshLikeNum(String json) {
        try {
            // Expects an object such as {"VideoId":"v1","Num":5}; a missing key or malformed text
            // throws JSONException, which is only printed, so no fragment is updated.
            JSONObject object = new JSONObject(json);
            if (null != object){
                String videoId = object.getString("VideoId");
                int num = object.getInt("Num");

                for (int i = 0;i < fragments.size();i++){
                    ((FunnydubRankListFragment)fragments.get(i)).refreshZanNum(videoId,num);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //视频下载重试机制
    int retryTimes = 0; //当前重试的次数
    /**
     * Shared by the video and audio steps; each step resets retryTimes to 0 on success, so the
     * count always belongs to the step in progress.
     */
    private final int retryCounts = 3; //总的重试次数
    /**
     * Shown in initView before the downloads start and dismissed in loaded().
     */
    DefaultDialogLoading dialogLoading = new DefaultDialogLoading();
}

/*
 * Shows the outcome of one dubbing attempt: a floor-rounded score, a grade picture, the user's
 * name and the current time, a detail list of the record's children, and the composed video, which
 * starts once its cover path resolves. Buttons save a draft, publish, or in homework mode push
 * totals for the whole video list; the upload callbacks then drop the draft and move on. Back
 * handling depends on full-screen state, homework mode and the entry path. Playback position is
 * kept across pause and resume, and a dismiss broadcast also closes the screen. FunnydubConstant
 * statics carry the score, start time and homework id.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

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

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubEventEntity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubResolutionUtil;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubResultPresenterImpl;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubUtils;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubVideoViewManager;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubConstant;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.dialog.CylafenCoreDialogBuilder;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 趣配音结果页面
 */
@Route(path = "/funnydub/FunnydubResultActivity")
public class FunnydubResultActivity extends FunctionBaseBarNoActivity implements View.OnClickListener, FunnydubResultView {

    /**
     * Parcelable record for this attempt; initView reads its score, cover, composed video and
     * children, so it must be set before onViewCreated.
     */
    @Autowired(name = "Bean")
    public FunnydubVideoInfo data;

    @Autowired(name = "SourcePath")
    public String resourceUrl;

    /**
     * Whole video list of the module; initData overwrites it from the parcelable "Beans" extra,
     * and doPush needs it non-null.
     */
    @Autowired(name = "Beans")
    public ArrayList<FunnydubVideoInfo> mVideoInfos;

    /**
     * Simple class name of the screen that opened this one; empty means the normal dubbing flow,
     * and FunnydubOwnDubActivity's name means back returns to that list.
     */
    @Autowired(name = "ComeInPath")
    public String comeInPath;

    /**
     * Passed back unchanged to the dub process screen on back.
     */
    @Autowired(name = "DialogIndex")
    public int dialogIndex = 0;

    @Onclick
    private ImageButton ib_save;

    @Onclick
    private ImageButton ib_back;

    private RecyclerView rv_detail;

    private FunnydubDialogDetailAdapter adapter;

    private TextView tv_name;

    private TextView tv_time;

    private TextView tv_resut;

    private ImageView iv_resut;

    @Onclick
    private Button btn_publish;

    private Button btn_homework_push;

    private SimpleDraweeView img_photo;

    private PercentRelativeLayout prl_video;

    private PercentRelativeLayout prl_public_and_share;

    private PercentRelativeLayout prl_push;
    //全屏的标识
    private Boolean mIsFullScreen = false;

    /**
     * Created only after the cover image resolves, so it stays null until then; every use checks
     * for null.
     */
    private FunnydubVideoViewManager videoViewManager;

    /**
     * Saved in onPause and sought to in onResume, so playback continues where it stopped.
     */
    private long videoCurrentPosition = 0;

    // 视频图片
    private String videoImg;

    // 视频上传地址
    private String videoUploadUrl;

    private FunnydubResultPresenterImpl funnydubResultPresenter;

    /**
     * Held in a field so the cancel listener can dismiss the dialog it belongs to.
     */
    private CylafenCoreDialogBuilder exitdialog;

    @Override
    public int getUserLayoutId() {
        return R.layout.funnydub_activity_ranklist_videodetail;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        showContentView();
        initData();
        initView();
    }


    private void initData() {
        Intent intent = getIntent();
        // Replaces any value the injector parsed from the same key with the parcelable list; null
        // if the extra is absent.
        mVideoInfos = intent.getParcelableArrayListExtra("Beans");
    }

    private void initView() {
        // Publishes the score through a static; it is cleared on back and rewritten after a
        // homework push.
        FunnydubConstant.Viddeo_Score=""+data.getScore();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        // Highest priority puts this receiver first for ordered broadcasts.
        filter.setPriority(Integer.MAX_VALUE);
        // The dismiss broadcast comes from this app only; from API 33 the receiver must say so.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) registerReceiver(myReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(myReceiver, filter);
        FunnydubUtils.setUserImage(this, img_photo);
        tv_name.setText(FunnydubModuleService.getInstance().iUser().getTrueName());
        // Shows when the screen opens, formatted in the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        String nowTime = sdf.format(new Date());
        tv_time.setText(nowTime);
        // Grade picture by score band: 90 and up picks four, 80 to under 90 three, 60 to under 80
        // two, below 60 one; e.g. 85 picks three.
        int resutResourcesId = R.drawable.funnydub_dub_result_one;
        if (data.getScore() >= 90) {
            resutResourcesId = R.drawable.funnydub_dub_result_four;
        } else if (data.getScore() >= 80) {
            resutResourcesId = R.drawable.funnydub_dub_result_three;
        } else if (data.getScore() >= 60) {
            resutResourcesId = R.drawable.funnydub_dub_result_two;
        }
        iv_resut.setBackgroundResource(resutResourcesId);
        double showScore = 0.0;
        try {
            // FLOOR truncates to one decimal, and Locale.US keeps '.' as the separator so
            // parseDouble accepts the text; e.g. 87.96 gives "87.9". On failure showScore stays
            // 0.0.
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            df.setRoundingMode(RoundingMode.FLOOR);
            String temp = df.format(data.getScore());
            showScore = Double.parseDouble(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 分数为0时显示0.1
        if (0.0 == showScore) {
            // Scores below 0.1, e.g. 0.05, floor to 0.0 and also land here.
            showScore = 0.1;
        }
        tv_resut.setText("" + showScore);
        // This local shadows the resourceUrl field: the player gets the composed video, while the
        // field is what other screens receive.
        final String resourceUrl = data.getComposeVideo();
        final String bgImg = data.getVideoCover();
        // The loading dialog stays up until the cover path resolves; if the callback never fires,
        // no player is created.
        DefaultDialogLoading loading = new DefaultDialogLoading();
        loading.showDialog(FunnydubResultActivity.this, "加载中");
        // The result map is keyed by the requested URI; the cover's local path is kept in videoImg
        // for the player and for uploads.
        FunnydubModuleService.getInstance().iResource().getResourceUri(bgImg,(resourceMap)->{
            videoImg = resourceMap.get(bgImg).getPath();
            loading.dismissDialog();
            videoViewManager = new FunnydubVideoViewManager(this, prl_video, resourceUrl, videoImg);
            videoViewManager.play();
        });

        // One detail row per child of the record.
        adapter = new FunnydubDialogDetailAdapter(this, data.getChildren());
        rv_detail.setLayoutManager(new LinearLayoutManager(this));
        rv_detail.setAdapter(adapter);
        ib_save.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        btn_publish.setOnClickListener(this);
        funnydubResultPresenter = new FunnydubResultPresenterImpl(this);
        btn_homework_push.setOnClickListener(this);
        // Homework mode shows only the push panel, otherwise publish and share; INVISIBLE keeps
        // the hidden panel's space in the layout.
        if (FunnydubUtils.isHomeWork()) {
            prl_public_and_share.setVisibility(View.INVISIBLE);
            prl_push.setVisibility(View.VISIBLE);
        } else {
            prl_public_and_share.setVisibility(View.VISIBLE);
            prl_push.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoViewManager != null) {
            // Seeks back to the position saved in onPause; on the first resume the manager is
            // still null, so nothing happens.
            videoViewManager.seekTo(videoCurrentPosition);
            videoViewManager.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FunnydubModuleService.getInstance().setOwnStatisticsPause();
        if (videoViewManager != null) {
            // The position is read before pausing so onResume can seek back to it.
            videoCurrentPosition = videoViewManager.getCurrentPosition();
            videoViewManager.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape: full screen, the video fills the window, and the controls and action panels
        // are hidden, with GONE freeing their space.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //Configuration.ORIENTATION_LANDSCAPE 表示横屏
            mIsFullScreen = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (videoViewManager != null) {
                videoViewManager.setControllersVisiable(View.GONE);
            }
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            prl_video.setLayoutParams(lp);
            prl_public_and_share.setVisibility(View.GONE);
            prl_push.setVisibility(View.GONE);
        } else { //Configuration.ORIENTATION_PORTRAIT表示竖屏
            mIsFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (videoViewManager != null) {
                videoViewManager.setControllersVisiable(View.VISIBLE);
            }
            FunnydubResolutionUtil util = new FunnydubResolutionUtil(this);
            // Portrait restores a 16:9 box from the screen width; e.g. 1080 px gives 607 px after
            // the cast truncates 607.5.
            int height = (int) (util.getDm().widthPixels * 0.5625f);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            prl_video.setLayoutParams(lp);
            // Same homework rule as in initView.
            prl_public_and_share.setVisibility(FunnydubUtils.isHomeWork() ? View.INVISIBLE : View.VISIBLE);
            prl_push.setVisibility(FunnydubUtils.isHomeWork() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key runs the same path as the on-screen back button.
        ib_back.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            // In full screen, back only rotates to portrait; onConfigurationChanged then restores
            // the layout.
            if (mIsFullScreen) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                // Clears the shared score before leaving the result screen.
                FunnydubConstant.Viddeo_Score = "";
                if (TextUtils.isEmpty(comeInPath)) {
                    if (FunnydubUtils.isHomeWork()) {
                        // The recorded flags on each line are cleared before the dialog appears,
                        // so they stay cleared even if the user cancels.
                        for (int i = 0; i < data.getChildren().size(); i++) {
                            data.getChildren().get(i).setRecord(false);
                        }
                        exitdialog=MaterialDialog.showTwoButtonDialog(rootActivity, "提示", "退出后需要重新开始完成哦",
                                "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        exitdialog.dismiss();
                                    }
                                }, "确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirm opens the video info page with the record and
                                        // list, then closes this screen.
                                        aRouter(new CylafenCoreOnRouter() {
                                            @Override
                                            public Postcard onRouter() {
                                                return ARouter.getInstance()
                                                        .build("/funnydub/FunnydubVideoInfoActivity")
                                                        .withSerializable("Bean", data)
                                                        .withParcelableArrayList("Beans",mVideoInfos);
                                            }
                                        });
                                        finish();
                                    }
                                },false);
                    } else {
                        // Outside homework, back returns to the dub process screen with the same
                        // dialog index and source path, and with ComeInPath set to rootActivity's
                        // simple class name.
                        aRouter(new CylafenCoreOnRouter() {
                            @Override
                            public Postcard onRouter() {
                                return ARouter.getInstance()
                                        .build("/funnydub/FunnydubFunnydubDubProcessActivity")
                                        .withSerializable("Bean", data)
                                        .withInt("DialogIndex", dialogIndex)
                                        .withString("SourcePath", resourceUrl)
                                        .withString("ComeInPath", rootActivity.getClass().getSimpleName())
                                        .withParcelableArrayList("Beans", mVideoInfos);
                            }
                        });
                        finish();
                    }
                } else if (FunnydubOwnDubActivity.class.getSimpleName().equals(comeInPath)) {
                    // Back returns to the own-dub list when that list opened this screen; any
                    // other non-empty comeInPath does nothing here.
                    goToOwnDub();
                }

            }
        } else if (v == ib_save) {
            // 保存到草稿箱
            funnydubResultPresenter.saveVideoInfoToNotPublish(data);
            // The draft is saved first, then the own-dub list opens and this screen closes.
            goToOwnDub();
        } else if (v == btn_publish) {
            // 公开出去
            funnydubResultPresenter.uploadVideo(this, data, videoImg);
        } else if (v == btn_homework_push) {
            // Homework mode sends totals for the whole module with the upload.
            doPush();
        }
    }

    private void doPush() {
        // Time since the static start mark, stored on the record in whole seconds; e.g. 95 500 ms
        // becomes 95.
        long totalTime = System.currentTimeMillis() - FunnydubConstant.InsertVideoInfo_TAG_Seconds;
        data.setNeedTime(totalTime / 1000);

        double totalScore = 0.0;
        long totalSeconds = 0;
        String isCompleteByModule = "0";
        // Swaps the fresh record into the list where both the title ID and the ID match, so the
        // totals use its new score and time.
        for (int i = 0; i < mVideoInfos.size(); i++) {
            if (mVideoInfos.get(i).getFirstTitleID().equals(data.getFirstTitleID()) && mVideoInfos.get(i).getID().equals(data.getID())) {
                mVideoInfos.set(i, data);
            }
            // The first entry that is null or scored 0.0 marks the module incomplete and stops the
            // loop; entries before it are already summed.
            if (mVideoInfos.get(i) == null || 0.0 == mVideoInfos.get(i).getScore()) {
                isCompleteByModule = "0";
                break;
            } else {
                totalScore += mVideoInfos.get(i).getScore();
                long temp = 0;
                // An entry without a measured time falls back to its seconds text; if that does
                // not parse, it adds 0.
                if (0 == mVideoInfos.get(i).getNeedTime()) {
                    try {
                        temp = Long.parseLong(mVideoInfos.get(i).getSeconds());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    temp = mVideoInfos.get(i).getNeedTime();
                }
                // Set on every scored entry, so the flag ends as "1" only if the loop finishes
                // without a break.
                isCompleteByModule = "1";
                totalSeconds += temp;
            }
        }

        // The average divides by the full list size even after a break; e.g. scores 80 and 90 give
        // 85.0, and needTime 30 plus seconds "40" gives 70. An empty list gives NaN from 0.0/0.
        data.setAvgScore(String.valueOf(totalScore / mVideoInfos.size()));
        data.setAvgSeconds(String.valueOf(totalSeconds));
        data.setIsCompleteByModule(isCompleteByModule);
        funnydubResultPresenter.uploadVideo(this, data, videoImg);
    }

    private void goToOwnDub() {
        // Opens the own-dub list at page 1 with the source path, then closes this screen.
        Intent intent = new Intent(rootActivity, FunnydubOwnDubActivity.class);
        intent.putExtra("SourcePath", resourceUrl);
        intent.putExtra("CurrentPage", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void uploadSuccess(String fileId) {
        // Upload done: the record leaves the drafts, the returned file id is kept for the share
        // link, and the video info page opens.
        funnydubResultPresenter.removeVideoInfoFromNotPublish(data);
        videoUploadUrl = fileId;
        aRouter(new CylafenCoreOnRouter() {
            @Override
            public Postcard onRouter() {
                return ARouter.getInstance()
                        .build("/funnydub/FunnydubVideoInfoActivity")
                        .withSerializable("Bean", data)
                        .withString("SourcePath", resourceUrl)
                        .withParcelableArrayList("Beans", mVideoInfos);
            }
        });
        finish();
    }

    @Override
    public String getResourceUrl() {
        return resourceUrl;
    }

    @Override
    public void uploadHomeWorkSuccess(String sign, String id) {
        // Homework upload done: the record leaves the drafts, the returned id and the score go
        // into FunnydubConstant statics, and the score and time are posted as an event before
        // closing.
        funnydubResultPresenter.removeVideoInfoFromNotPublish(data);
        FunnydubConstant.InsertVideoInfo_TAG_GID = id;
        FunnydubConstant.Viddeo_Score = "" + data.getScore();
        System.out.print(sign + "");
        FunnydubEventEntity eventEntity = new FunnydubEventEntity();
        eventEntity.score = "" + data.getScore();
        eventEntity.needTime = data.getNeedTime();
        // This activity is still registered, so its own onMessageEvent also receives this post.
        EventBus.getDefault().post(eventEntity);
        this.finish();
    }

    private void share() {
        FunnydubModuleService instance = FunnydubModuleService.getInstance();

        String headerPic = instance.iUser().getUserImage();
        String userId = instance.iUser().getUserID();
        String mUserName = instance.iUser().getTrueName();
        String shareTitle = FunnydubUtils.getDubShareText(data.getVideoTitle(), "课本剧", mUserName, data.getScore());
        String shareContent = instance.getH5IpAddress()
                + "/Share/Share.html?userID=" + userId + "&VideoFileID=" + videoUploadUrl
                + "&IsEnableOss=1" + "&AppID=" + moduleService().getAppId()
                + "&BookAppID=" + iDigitalBooks().getDigitalBookAppId();
        String shareInfo = getResources().getString(R.string.function_share_info_str);
        aShare(shareTitle, shareInfo, shareContent, headerPic);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView and with the EventBus register in onViewCreated.
        unregisterReceiver(myReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The receiver's filter admits only this action.
     */
    private static final String ACTION = "com.zalrino.dismiss";
    /**
     * A "com.zalrino.dismiss" broadcast sends the user to the video info page and closes this
     * screen.
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver(){

    // 重写onReceive方法
        @Override
        public void onReceive(Context arg0, Intent arg1){
            System.out.println("ACTION ==> " + "com.zalrino.dismiss");
        // Routes the same way uploadSuccess does: the video info page with the record, source path
        // and list, then finish.
        if(ACTION.equals(arg1.getAction())){
            // 在这里进行您要动态finish的操作。
            aRouter(new CylafenCoreOnRouter() {
                @Override
                public Postcard onRouter() {
                    return ARouter.getInstance()
                            .build("/funnydub/FunnydubVideoInfoActivity")
                            .withSerializable("Bean", data)
                            .withString("SourcePath", resourceUrl)
                            .withParcelableArrayList("Beans",mVideoInfos);
                }
            });
            finish();
        }
    }
};

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FunnydubEventEntity dellabel) {
    }

    @Override
    public String getModuleName() {
        return "funnydub";
    }
}

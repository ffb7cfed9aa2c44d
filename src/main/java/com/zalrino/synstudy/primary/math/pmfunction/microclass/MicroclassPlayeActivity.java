package com.zalrino.synstudy.primary.math.pmfunction.microclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.math.R;
import com.zalrino.synstudy.primary.math.pmfunction.exercise.ExerciseMainActivity;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.tip.CompleteCover;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.tip.ControllerCover;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.tip.ErrorCover;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.tip.LoadingCover;
import com.zalrino.synstudy.primary.math.pmfunction.support.ImgUtil;
import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseBarNoActivity;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cylafen.zalrino.media.internal.PlayerBaseUtill;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;

import butterknife.Bind;

@Route(path = "/microclass/MathVideoPlayeActivity")
public class MicroclassPlayeActivity extends PmfunctionBaseBarNoActivity {

    @Bind(R.id.math_video_playerview)
    BaseVideoView mathVideoPlayerview;
    @Bind(R.id.video_splash_img)
    SimpleDraweeView videoSplashImg;
    @Bind(R.id.video_net_btn)
    Button videoNetAgainBtn;
    @Bind(R.id.video_neterror_lay)
    LinearLayout videoNetLay;

    @Autowired
    String microclassTitle = "";
    @Autowired
    String microclassPath = "";
    @Autowired
    String microclassCover = "";
    boolean isNotNeedNet = false;   //true 本地资源不用网络判断
    @Autowired
    String catalogId;
    @Autowired
    String catalogName;
    @Autowired
    String modelId;
    @Autowired
    String exerciseModelId;     //习题练习ID
    /**
     * Set to 1 by controller action 1, to 2 by controller action 2, and back to 0 on replay.
     * netChange only resumes while it is not 2.
     */
    int playState = 0;      //2: playback stays paused on network changes
    Handler handler = new Handler();
    /**
     * Kept in a field so onDestroy can remove the delayed callback.
     */
    Runnable showRunable;

    @Override
    public int getUserLayoutId() {
        return R.layout.math_activity_video;
    }

    @Override
    public void onViewCreated(Bundle bundle) {
        super.onViewCreated(bundle);
        initView();
        initState();
        initClick();
    }

    private void initView() {
        microclassPath = PlayerBaseUtill.getInstance().getProxy(iStorage().getResourceDir().getPath(), microclassPath).getProxyUrl(microclassPath);
        if (microclassPath.contains("file://")) {
            String path = microclassPath.replace("file://", "");
            isNotNeedNet = FileDirUtils.isFileExists(path);
        }
        if (!isNotNeedNet) {
            if (!CheckNetwork.isNetworkConnected(this)) {
                showNoNet();
                // Returns before any player setup; onRefresh calls initView again to retry.
                return;
            }
        } else {
            // For local playback the inherited flag is cleared here. The delayed onResume callback
            // sets it back to true.
            needGetNetChange = false;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        showContentView();
        ReceiverGroup receiverGroup = new ReceiverGroup();
        receiverGroup.addReceiver("loading_cover", new LoadingCover(getApplicationContext()));
        // Controller actions: 0 pauses and closes the screen, 1 hides the splash image and sets
        // playState 1, and 2 sets playState 2, which blocks resuming in netChange.
        receiverGroup.addReceiver("controller_cover", new ControllerCover(microclassTitle, getApplicationContext(), new ControllerCover.MicroclassControllerListener() {
            @Override
            public void onItemClick(int action) {
                switch (action) {
                    case 0:
                        if (mathVideoPlayerview != null)
                            mathVideoPlayerview.pause();
                        finish();
                        break;
                    case 1:
                        videoSplashImg.setVisibility(View.GONE);
                        playState = 1;
                        break;
                    case 2:
                        playState = 2;
                        break;
                }
            }
        }));
        // Completion actions: 0 replays from position 0, 1 opens the exercise screen and closes
        // this one, and 2 just closes.
        receiverGroup.addReceiver("complete_cover", new CompleteCover(getApplicationContext(), new CompleteCover.MicroclassPlayerListener() {
            @Override
            public void onItemClick(int action) {
                switch (action) {
                    case 0:
                        playState = 0;
                        mathVideoPlayerview.rePlay(0);
                        break;
                    case 1:
                        Intent intent = new Intent(MicroclassPlayeActivity.this, ExerciseMainActivity.class);
                        intent.putExtra("catalogId", catalogId);
                        intent.putExtra("catalogName", catalogName);
                        // The exercise screen receives exerciseModelId under the key "modelId",
                        // not this screen's modelId.
                        intent.putExtra("modelId", exerciseModelId);
                        startActivity(intent);
                        finish();
                        break;
                    case 2:
                        finish();
                        break;
                }
            }
        }));
        receiverGroup.addReceiver("error_cover", new ErrorCover(getApplicationContext()));
        // The event handler, receiver group and data source are all set before start() begins
        // playback.
        mathVideoPlayerview.setEventHandler(new OnVideoViewEventHandler());
        mathVideoPlayerview.setReceiverGroup(receiverGroup);
        //构造DataSource
        DataSource dataSource = new DataSource(microclassPath);
        mathVideoPlayerview.setDataSource(dataSource);
        mathVideoPlayerview.start();
    }

    private void initState() {
        // The field is null when the extra was absent, and this check skips the image load in that
        // case.
        if (microclassCover != null)
            ImgUtil.loadImg(Uri.parse(microclassCover), videoSplashImg);
    }

    private void initClick() {
        videoNetAgainBtn.setOnClickListener(v -> {
            // Retry replays from the current position and hides the network banner that netChange
            // shows on a non-wifi connection.
            mathVideoPlayerview.rePlay(mathVideoPlayerview.getCurrentPosition());
            videoNetLay.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The state is read now but applied 100 ms later. Broke maps to offline, and wifi or "all"
        // maps to isWifi true.
        int state = getNetState();
        showRunable = () -> {
            netChange(state != CONECT_STATE_BROKE, state == CONECT_STATE_WIFI || state == CONECT_STATE_ALL);
            needGetNetChange = true;
        };
        handler.postDelayed(showRunable, 100);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mathVideoPlayerview != null) {
            // Pausing here lets the delayed netChange from onResume decide whether playback
            // resumes.
            mathVideoPlayerview.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mathVideoPlayerview != null) {
            // After stop and stopPlayback the field is nulled, so later netChange calls skip the
            // player through their null checks.
            mathVideoPlayerview.stop();
            mathVideoPlayerview.stopPlayback();
            mathVideoPlayerview = null;
        }
        needGetNetChange = false;
        // Removing the pending callback keeps it from calling netChange after the screen is
        // destroyed.
        handler.removeCallbacks(showRunable);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initView();
    }

    @Override
    public void netChange(boolean isOpenNet, boolean isWifi) {
        super.netChange(isOpenNet, isWifi);
        if (isNotNeedNet) {
            if (mathVideoPlayerview != null && playState != 2) {
                mathVideoPlayerview.resume();
            }
        } else {
            if (isOpenNet) {
                if (isWifi) {
                    videoNetLay.setVisibility(View.GONE);
                    if (mathVideoPlayerview != null && playState != 2) {
                        mathVideoPlayerview.resume();
                    }
                } else {
                    videoNetLay.setVisibility(View.VISIBLE);
                    if (mathVideoPlayerview != null)
                        mathVideoPlayerview.stop();

                }
            } else {
                if (mathVideoPlayerview != null && playState != 2) {
                    mathVideoPlayerview.resume();
                }
                videoNetLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getModuleName() {
        return "microclass";
    }
}

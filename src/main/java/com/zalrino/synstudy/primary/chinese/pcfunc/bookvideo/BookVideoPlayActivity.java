/*
 * Plays one textbook video in a playerbase BaseVideoView, using the title, path and cover handed
 * over by routing. initView first passes the path through PlayerBaseUtill's proxy for the resource
 * directory and checks whether the result is an existing local file. Only a non-local video needs
 * a network, and without one the no-network view is shown instead of the player. Covers attached
 * to the player report clicks as numbered positions that close the screen, hide the splash image,
 * replay, or record playState. After each resume, a delayed task feeds the network state into
 * netChange, which stops or resumes playback and toggles the notices; pause and destroy halt the
 * player and drop pending work.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.tip.BookVideoCompleteCover;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.tip.BookVideoControllerCover;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.tip.BookVideoErrorCover;
import com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo.tip.BookVideoLoadingCover;
import com.zalrino.synstudy.primary.chinese.pcfunc.cnutil.ImgUtil;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarNoActivity;
import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.cylafen.zalrino.media.internal.PlayerBaseUtill;
import com.cylafen.kinsun.core.util.FileDirUtils;
import com.cylafen.kinsun.ui.core.util.CheckNetwork;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

public class BookVideoPlayActivity extends PcfuncBaseBarNoActivity {

    BaseVideoView bookVideoPlayerview;
    LinearLayout videoNetLay;
    Button videoNetAgainBtn;
    TextView videoNetClose;

    @Autowired
    String bookVideoTitle = "";
    @Autowired
    String bookVideoPath = "https://cdn.video.example/source/teachingresource/migrate/316680E4-0CDF-4A36-8AE3-6B2F6CF1E290_1513526400.mp4";

    @Autowired
    String bookVideoCover = "http://g.hiphotos.baidu.com/image/h%3D300/sign=fb8af6169d2397ddc9799e046983b216/0823dd54564e92584fbb491f9082d158cdbf4eb0.jpg";

    @Autowired
    boolean fromWord = false;

    SimpleDraweeView videoSplashImg;

    /**
     * True when the proxied path names an existing local file; netChange then resumes playback
     * whatever the network state.
     */
    boolean isNotNeedNet = false;

    /**
     * Set to 0 after a replay, 1 when the controller reports item 1, and 2 when it reports item 2;
     * while it is 2, netChange never calls resume.
     */
    int playState = 0;

    Handler handler = new Handler();
    Runnable showRunable;

    @Override
    public int getUserLayoutId() {
        return R.layout.bookvideo_activity_video;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        initView();

        initState();

        initClick();
    }

    private void initView() {
        // The proxy's URL replaces the path for everything below, including the local-file check
        // and the DataSource.
        bookVideoPath = PlayerBaseUtill.getInstance().getProxy(iStorage().getResourceDir().getPath(), bookVideoPath).getProxyUrl(bookVideoPath);

        if(bookVideoPath.contains("file://")) {
            String proxyFilePath = bookVideoPath.replace("file://", "");
            isNotNeedNet = FileDirUtils.isFileExists(proxyFilePath);
        }

        // Returning here leaves the player unstarted; onRefresh runs initView again to retry.
        if(!isNotNeedNet && !CheckNetwork.isNetworkConnected(this)) {
            showNoNet();
            return;
        }

        // The screen is kept on only once playback is actually set up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        showContentView();


        ReceiverGroup receiverGroup = new ReceiverGroup();
        receiverGroup.addReceiver("loading_cover", new BookVideoLoadingCover(getApplicationContext()));
        // Position 0 pauses and closes, 1 hides the splash image, 2 only records the state, and
        // any other position is ignored.
        receiverGroup.addReceiver("controller_cover", new BookVideoControllerCover(bookVideoTitle, getApplicationContext(), new BookVideoControllerCover.BookVideoControllerListener() {
            @Override
            public void onItemClick(int postion) {
                switch (postion) {
                    case 0:
                        if(bookVideoPlayerview != null) {
                            bookVideoPlayerview.pause();
                        }
                        finish();
                        break;
                    case 1:
                        videoSplashImg.setVisibility(View.GONE);
                        playState = 1;
                        break;
                    case 2:
                        playState = 2;
                        break;
                    default:
                        break;
                }
            }
        }));
        // Position 0 resets playState and replays from the start, 2 closes, and 1 does nothing.
        receiverGroup.addReceiver("complete_cover", new BookVideoCompleteCover(getApplicationContext(), new BookVideoCompleteCover.BookVideoPlayerListener() {
            @Override
            public void onItemClick(int postion) {
                switch (postion) {
                    case 0:
                        playState = 0;
                        bookVideoPlayerview.rePlay(0);
                        break;
                    case 1:
                        break;
                    case 2:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        }));
        // 播放出错界面
        receiverGroup.addReceiver("error_cover", new BookVideoErrorCover(getApplicationContext()));
        bookVideoPlayerview.setEventHandler(new OnVideoViewEventHandler());
        bookVideoPlayerview.setReceiverGroup(receiverGroup);
        DataSource dataSource = new DataSource(bookVideoPath);
        bookVideoPlayerview.setDataSource(dataSource);
        bookVideoPlayerview.start();
    }

    private void initState() {

        // The cover stays over the player as a splash until the controller reports position 1.
        ImgUtil.loadImg(Uri.parse(bookVideoCover), videoSplashImg);
    }

    private void initClick() {
        // This retry belongs to the layer netChange shows when it stops playback off Wi-Fi, so it
        // replays from the current position and hides that layer.
        videoNetAgainBtn.setOnClickListener(view -> {
            bookVideoPlayerview.rePlay(bookVideoPlayerview.getCurrentPosition());
            videoNetLay.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The state is read once here; the task reports this snapshot 100 ms later, not the state
        // at run time.
        int netState = getNetState();

        showRunable = () -> {
            // Connected means anything but CONECT_STATE_BROKE; Wi-Fi means CONECT_STATE_WIFI or
            // CONECT_STATE_ALL.
            netChange(netState != CONECT_STATE_BROKE, (netState == CONECT_STATE_WIFI ? true : (netState == CONECT_STATE_ALL) ? true : false));
            // needNetChange is turned on only after this first report, and onDestroy turns it off
            // again.
            needNetChange = true;
        };
        handler.postDelayed(showRunable, 100);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bookVideoPlayerview != null) {
            bookVideoPlayerview.pause();
        }

        // This activity gets no modelId, so it uses the module id the list screen stored.
        OwnStatistics.onPause(rootActivity, (String) iStorage().getGlobalParam("bookvideoModuleId"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released, then cleared, which the null checks in netChange and
        // onPause rely on.
        if (bookVideoPlayerview != null) {
            bookVideoPlayerview.stop();
            bookVideoPlayerview.stopPlayback();
            bookVideoPlayerview = null;
        }
        needNetChange = false;
        // Drops the pending network report so it cannot run after destruction.
        handler.removeCallbacks(showRunable);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reruns the whole setup, including the network check and the player start.
        initView();
    }

    @Override
    public void netChange(boolean isNetConnect, boolean isWifiConnect) {
        super.netChange(isNetConnect, isWifiConnect);

        // A local file ignores connectivity and only resumes unless playState is 2.
        if (isNotNeedNet) {
            if (bookVideoPlayerview != null && playState != 2) {
                bookVideoPlayerview.resume();
            }
            return;
        }

        if (isNetConnect) {
            videoNetClose.setVisibility(View.GONE);
            if (isWifiConnect) {
                videoNetLay.setVisibility(View.GONE);
                if (bookVideoPlayerview != null && playState != 2) {
                    bookVideoPlayerview.resume();
                }
            } else {
                // Connected without Wi-Fi: playback is stopped and the layer offering a retry is
                // shown.
                videoNetLay.setVisibility(View.VISIBLE);
                if (bookVideoPlayerview != null) {
                    bookVideoPlayerview.stop();
                }
            }
        } else {
            // Offline, playback still resumes unless playState is 2, and the offline notice
            // replaces the non-Wi-Fi layer.
            if (bookVideoPlayerview != null && playState != 2) {
                bookVideoPlayerview.resume();
            }
            videoNetClose.setVisibility(View.VISIBLE);
            videoNetLay.setVisibility(View.GONE);
        }
    }

    @Override
    public String getModuleName() {
        return "bookvideo";
    }
}

/*
 * Shows a published dub fetched from the server by the video id in the launching intent.
 * getVideoData keeps the first returned entry in videoDetail and draws it on the main thread
 * through setVideoInfo, which starts playback, shows the score badge and counts dialog lines per
 * score band. The like toggle sends add or remove requests and adjusts the shown count at once,
 * and back returns the video id and the shown count as the result. The dub button, shown only when
 * a source path was passed, looks up a dub with the same title in a cached local video list and
 * opens the dub process screen with it.
 */
package com.zalrino.english.youxue.xyfunnydub.ui.box;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseBarNoActivity;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubPublishedVideoDetail;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubVideoInfo;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubResolutionUtil;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubUtils;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubVideoViewManager;
import com.zalrino.english.youxue.xyfunnydub.net.XyFunnydubActionDo;
import com.zalrino.english.youxue.xyfunnydub.ui.process.XyFunnydubDubProcessActivity;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.io.File;
import java.util.List;

/**
 * 视频详情页
 */
@Route(path = "/xyfunnydub/XyFunnydubVideoDetailActivity")
public class XyFunnydubVideoDetailActivity extends YouxueBaseBarNoActivity implements View.OnClickListener {
    private SimpleDraweeView img_photo;
    private TextView tv_name;
    private TextView tv_resut;
    private TextView tv_time;
    private ImageView iv_resut;
    private TextView tv_perfect_num;
    private TextView tv_excellent_num;
    private TextView tv_great_num;
    private TextView tv_good_num;

    private PercentRelativeLayout prl_video;
    private XyFunnydubVideoViewManager videoViewManager;
    /**
     * Holds the dub button; shown only when the intent carried a non-empty source path.
     */
    private PercentRelativeLayout prl_to_dub;
    private long videoCurrentPosition = 0;

    @Onclick
    private ImageButton ib_back;

    @Onclick
    private Button btn_to_dub;

    @Onclick
    private ImageView iv_dianzan;

    @Onclick
    private ImageButton ib_share;

    private TextView tv_dianzan;

    /**
     * Null until the first fetch succeeds; like clicks are ignored while it is null.
     */
    private XyFunnydubPublishedVideoDetail videoDetail;

    private Boolean mIsFullScreen = false;

    String videoId, sourcePath;

    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_video_detail_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        // initData must come first, because the fetch sends videoId.
        initData();
        getVideoData();
    }

    private void initData() {
        Intent intent = getIntent();
        sourcePath = intent.getStringExtra("SourcePath");
        videoId = intent.getStringExtra("VideoId");
        if(TextUtils.isEmpty(sourcePath))
            prl_to_dub.setVisibility(View.GONE);
        else
            prl_to_dub.setVisibility(View.VISIBLE);
    }

    private void getVideoData() {
        // The listener's callbacks may run off the main thread, which is why the success path
        // posts its view work to the main looper.
        new XyFunnydubActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String msg, String result) {
                //json返回成功
                try {
                    // An unexpected result type throws and lands in the catch, which shows the
                    // error view.
                    List<XyFunnydubPublishedVideoDetail> videoPublishList = (List<XyFunnydubPublishedVideoDetail>) netRecevier.fromType(result);
                    // A null or empty list counts as an error; when the list has several entries,
                    // only the first is used.
                    if (videoPublishList != null && videoPublishList.size() > 0) {
                        videoDetail = videoPublishList.get(0);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                setVideoInfo();
                            }
                        });
                    } else {
                        showError();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String msg, String result) {
                showError();
            }
        }).GetPublishedVideoInfo(videoId, true);
    }

    private void setVideoInfo() {

        // A fresh manager is built on each successful fetch, including refreshes, with no cover
        // image.
        videoViewManager = new XyFunnydubVideoViewManager(this, prl_video, videoDetail.getVideoFileId(), null);
        videoViewManager.play();

        // Same badge bands as the result screen: 90 and up, 80, 60, then everything below.
        int video_resut = R.drawable.xyfunnydub_dub_result_one;
        if (videoDetail.getTotalScore() >= 90) {
            video_resut = R.drawable.xyfunnydub_dub_result_four;
        } else if (videoDetail.getTotalScore() >= 80) {
            video_resut = R.drawable.xyfunnydub_dub_result_three;
        } else if (videoDetail.getTotalScore() >= 60) {
            video_resut = R.drawable.xyfunnydub_dub_result_two;
        }
        iv_resut.setBackgroundResource(video_resut);
        tv_resut.setText(XyFunnydubUtils.doubleDecimal(videoDetail.getTotalScore(), 1));

        // Counts each dialog line into one band; scores 95, 82, 60 and 40 give 1 perfect, 1
        // excellent, 1 great and 1 good. With no children the labels keep their layout text.
        if (videoDetail.getChildren() != null && videoDetail.getChildren().size() > 0) {
            int perfect = 0;
            int excellent = 0;
            int great = 0;
            int good = 0;
            for (int i = 0; i < videoDetail.getChildren().size(); i++) {
                if (videoDetail.getChildren().get(i).getDialogueScore() >= 90) {
                    perfect += 1;
                } else if (videoDetail.getChildren().get(i).getDialogueScore() >= 80) {
                    excellent += 1;
                } else if (videoDetail.getChildren().get(i).getDialogueScore() >= 60) {
                    great += 1;
                } else {
                    good += 1;
                }
            }
            tv_perfect_num.setText("" + perfect);
            tv_excellent_num.setText("" + excellent);
            tv_great_num.setText("" + great);
            tv_good_num.setText("" + good);
        }

        // A missing user image passes a null Uri to the avatar view.
        img_photo.setImageURI(videoDetail.getUserImage() == null ? null : Uri.parse(videoDetail.getUserImage()));
        tv_name.setText(videoDetail.getUserName());
        tv_time.setText(videoDetail.getCreateTime());
        tv_dianzan.setText("" + videoDetail.getNumberOfOraise());
        // Any nonzero flag marks the like icon as selected.
        iv_dianzan.setSelected(videoDetail.getIsBool() == 0 ? false : true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getVideoData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoViewManager != null) {
            videoViewManager.seekTo(videoCurrentPosition);
            videoViewManager.start();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoViewManager != null) {
            videoCurrentPosition = videoViewManager.getCurrentPosition();
            videoViewManager.pause();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            mIsFullScreen = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // The null checks cover a rotation before the fetch has created the manager.
            if (videoViewManager != null)
                videoViewManager.setControllersVisiable(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            prl_video.setLayoutParams(params);
            prl_to_dub.setVisibility(View.GONE);
        } else {
            // 竖屏
            mIsFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (videoViewManager != null)
                videoViewManager.setControllersVisiable(View.VISIBLE);
            XyFunnydubResolutionUtil util = new XyFunnydubResolutionUtil(this);
            int width = util.getDm().widthPixels;
            // Portrait height is 9/16 of the screen width, for example 720 px wide gives 405 px.
            int height = (int) (width * 0.5625f);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            prl_video.setLayoutParams(params);
            // Restores the dub button with the same rule as initData, since landscape hid it.
            if(TextUtils.isEmpty(sourcePath))
                prl_to_dub.setVisibility(View.GONE);
            else
                prl_to_dub.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // performClick sets the result and finishes first, so the result is in place before super
        // runs.
        ib_back.performClick();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == ib_back) {
            Intent intent = new Intent();
            intent.putExtra("VideoId", videoId);
            // Requires the like label to hold an integer; setVideoInfo and the like toggle are
            // what write a number there.
            intent.putExtra("Num", Integer.parseInt(tv_dianzan.getText().toString().trim()));
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (v == iv_dianzan) {
            if (videoDetail == null) {
                return;
            }
            // The icon's selected state decides the direction: unselected adds a like and raises
            // the count, for example 12 to 13, and selected removes it. The count changes locally
            // without waiting for the request.
            if (!v.isSelected()) {
                v.setSelected(true);
                XyFunnydubActionDo actionDo = new XyFunnydubActionDo();
                actionDo.AddNumberOfOraise(videoId, false);
                videoDetail.setNumberOfOraise(videoDetail.getNumberOfOraise() + 1);
                tv_dianzan.setText("" + videoDetail.getNumberOfOraise());
            } else {
                v.setSelected(false);
                XyFunnydubActionDo actionDo = new XyFunnydubActionDo();
                actionDo.DeleteNumberOfOraise(videoId, false);
                videoDetail.setNumberOfOraise(videoDetail.getNumberOfOraise() - 1);
                tv_dianzan.setText("" + videoDetail.getNumberOfOraise());
            }

        } else if (v != ib_share && v == btn_to_dub) {
            try {
                CylafenCoreStorageSpace storage = XyFunnydubModuleService.getInstance().iStorage();
                // Reads the cached video list as JSON from a fixed file in the storage temp
                // directory.
                String videoList = storage.getStringFromPath(storage.getTempDir()
                        + File.separator + "yx_file_video_list.txt");
                List<XyFunnydubVideoInfo> data = new Gson().fromJson(videoList, new TypeToken<List<XyFunnydubVideoInfo>>() {
                }.getType());
                // Defaults to the first cached dub and switches to the first one whose title
                // matches the detail's title. A null or empty list leaves the screen as it is.
                if (data != null && data.size() > 0) {
                    XyFunnydubVideoInfo videoInfo = data.get(0);
                    for (XyFunnydubVideoInfo info: data){
                        if(info.getVideoTitle().equals(videoDetail.getVideoTitle())){
                            videoInfo = info;
                            break;
                        }
                    }
                    Intent intent = new Intent(rootActivity, XyFunnydubDubProcessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Bean", videoInfo);
                    bundle.putString("SourcePath", sourcePath);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }


            } catch (Exception e) {
                // Errors are only printed, including a missing file, bad JSON, a null title or a
                // detail that has not loaded yet, so the button then does nothing.
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getModuleName() {
        return "xyfunnydub";
    }
}

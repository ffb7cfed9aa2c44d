/*
 * Shows one published dubbing video with its total score, per-line grade counts, author details
 * and like count. onViewCreated reads the launch extras and then requests the video record. On
 * success, setVideoInfo runs on the main thread, resolves the video file to a playable URI and
 * fills the views. The record is kept in videoEntity, which the like and dub buttons read later,
 * and the playback position is carried across onPause and onResume. Landscape makes the video fill
 * the screen, portrait restores a 16:9 box, and the dub button hands off to the dubbing process
 * activity with the matching video entry.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubPublishedVideoEntity;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubResolutionUtil;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubUtils;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubVideoViewManager;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubActionDo;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubConstant;
import com.zalrino.synstudy.english.function.funnydub.ui.process.FunnydubFunnydubDubProcessActivity;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarNoActivity;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.io.File;
import java.util.List;

/**
 * @description: 视频详情页
 */

@Route(path = "/funnydub/FunnydubVideoDetailActivity")
public class FunnydubVideoDetailActivity extends FunctionBaseBarNoActivity implements View.OnClickListener {

    @Override
    public int getUserLayoutId() {
        return R.layout.funnydub_video_detail_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        showContentView();
        // initData must run before getVideoData because the request sends the videoId, userId and
        // bookId read from the extras.
        initData();
        getVideoData();
    }

    /**
     * Shown while the video URI is being resolved and dismissed inside the resolve callback.
     */
    DefaultDialogLoading defaultDialogLoading = new DefaultDialogLoading();

    private void initData() {
        Intent intent = getIntent();
        // Without an intent every id and sourcePath stays null, so the request goes out with null
        // ids and the dub section is hidden.
        if (intent != null) {
            sourcePath = intent.getStringExtra("SourcePath");
            videoId = intent.getStringExtra("VideoId");
            userId = intent.getStringExtra("UserID");
            bookId = intent.getStringExtra("BookID");
            isFromRank = intent.getBooleanExtra("isFromRank", false);
        }
        // The dub section appears only when a source path came in the extras, because the dub
        // button passes it on to the dubbing activity; onConfigurationChanged repeats this check
        // on return to portrait.
        if (TextUtils.isEmpty(sourcePath)) {
            prl_to_dub.setVisibility(View.GONE);
        } else {
            prl_to_dub.setVisibility(View.VISIBLE);
        }
    }

    private FunnydubVideoViewManager videoViewManager;
    /**
     * Saved from getCurrentPosition in onPause and used to seek in onResume, so it is in whatever
     * units the manager reports.
     */
    private long videoCurrentPosition = 0;
    private Boolean mIsFullScreen = false;
    String sourcePath;
    String videoId;
    private String userId;
    private String bookId;
    /**
     * When true, closing the page returns the video id and the current like count to the caller.
     */
    private boolean isFromRank = false;

    /**
     * Requests the video record for videoId, userId and bookId; a null parse result, a thrown
     * exception or a failed request all end in showError, and onRefresh calls this again.
     */
    private void getVideoData() {
        FunnydubActionDo actionDo = new FunnydubActionDo();
        actionDo.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String url, String message) {
                try {
                    videoEntity = recevier.fromType(message);
                    if (videoEntity != null) {
                        // View updates are posted to the main looper so that setVideoInfo touches
                        // views on the UI thread, whichever thread runs this listener.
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
            public void onFailed(AbstractNetRecevier recevier, String url, String message) {
                showError();
            }
        }).doVideoAchievementInfo(videoId, userId, bookId);
    }

    /**
     * Set by the last successful request and null until then, which the like handler checks before
     * acting.
     */
    private FunnydubPublishedVideoEntity videoEntity;

    /**
     * Resolves VideoFileId into a playable URI, and inside the resolve callback starts playback
     * and fills the score, grade counts, author and like views.
     */
    private void setVideoInfo() {
        showContentView();
        if (defaultDialogLoading != null) {
            defaultDialogLoading.showDialog(this, "加载中");
        }
        String uri = videoEntity.VideoFileId;
        if (!TextUtils.isEmpty(uri) && uri.startsWith("https")) {
            uri = uri.replace("https", "http");
        }
        // Held in a final local because the callback looks up the resolved URI in its map by this
        // exact key.
        final String fileKey = uri;
        iResource().getResourceUri(fileKey, stringUriMap -> {
                if (defaultDialogLoading != null) {
                    defaultDialogLoading.dismissDialog();
                }
                // A new manager is built on each successful load, so a refresh replaces the
                // previous one, and onResume and onPause act on whichever manager is current.
                videoViewManager = new FunnydubVideoViewManager(FunnydubVideoDetailActivity.this, prl_video,
                        stringUriMap.get(fileKey).toString(), null);
                videoViewManager.play();

                // The total score picks one of four bands: 90 and up is result_four, 80 to below
                // 90 is result_three, and 60 to below 80 is result_two. For example, 85 gives
                // result_three, and 59.9 keeps result_one.
                int imgRes = R.drawable.funnydub_dub_result_one; // 不及格
                double totalScore = videoEntity.TotalScore;
                if (totalScore >= 90) {
                    imgRes = R.drawable.funnydub_dub_result_four;
                } else if (totalScore >= 80) {
                    imgRes = R.drawable.funnydub_dub_result_three;
                } else if (totalScore >= 60) {
                    imgRes = R.drawable.funnydub_dub_result_two;
                }
                iv_resut.setBackgroundResource(imgRes);
                tv_resut.setText(FunnydubUtils.doubleDecimal(totalScore, 1));

                List<FunnydubPublishedVideoEntity.ChildrenBean> childs = videoEntity.children;
                // The four counters are written only when at least one line exists; with no
                // children, those views keep their previous text.
                if (childs != null && childs.size() > 0) {
                    //优秀数量
                    int excellent_num = 0;
                    //不及格数量
                    int Good_num = 0;
                    //满分数量
                    int perfect_num = 0;
                    //一般数量
                    int great_num = 0;
                    // Each line score falls into exactly one band, using the same thresholds as
                    // the total, so the four counts add up to the number of lines. For example, 95
                    // counts as perfect, 85 as excellent, 70 as great and 45 in Good_num.
                    for (int i = 0; i < childs.size(); i++) {

                        double DialogueScore = childs.get(i).DialogueScore;
                        if (DialogueScore >= 90) {
                            perfect_num++;
                        } else if (DialogueScore >= 80) {
                            excellent_num++;
                        } else if (DialogueScore >= 60) {
                            great_num++;
                        } else {
                            Good_num++;
                        }
                    }
                    tv_perfect_num.setText(String.format("%d", perfect_num));
                    tv_excellent_num.setText(String.format("%d", excellent_num));
                    tv_great_num.setText(String.format("%d", great_num));
                    tv_good_num.setText(String.format("%d", Good_num));
                }

                // Unlike the video key, the avatar URL is rewritten wherever https appears, not
                // only at its start; a null URL passes a null URI to the image view.
                String userUrl = videoEntity.UserImage;
                if (!TextUtils.isEmpty(userUrl)) {
                    userUrl = userUrl.replace("https", "http");
                }
                img_photo.setImageURI(userUrl == null ? null : Uri.parse(userUrl));

                tv_name.setText(videoEntity.UserName);
                tv_time.setText(videoEntity.CreateTime);
                tv_dianzan.setText(String.format("%d", videoEntity.NumberOfOraise));
                // Any nonzero IsBool marks the like icon selected, and onClick uses that selected
                // state to choose between adding and removing a like.
                iv_dianzan.setSelected(videoEntity.IsBool != 0);
        });
    }

    /**
     * 重新刷新
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        // A successful reload runs setVideoInfo again, which builds a fresh video manager.
        getVideoData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoViewManager != null) {
            // Seeks back to the position saved in onPause before starting again.
            videoViewManager.seekTo(videoCurrentPosition);
            videoViewManager.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FunnydubModuleService.getInstance().setOwnStatisticsPause();

        if (videoViewManager != null) {
            // The position is read before pausing so that onResume can seek back to it.
            videoCurrentPosition = videoViewManager.getCurrentPosition();
            videoViewManager.pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In landscape, the window is flagged full screen, the player controllers and dub section
        // are hidden, and the video box is stretched to fill its parent.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsFullScreen = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (videoViewManager != null) {
                videoViewManager.setControllersVisiable(View.GONE);
            }

            //配置视频窗口适应新的方向
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            prl_video.setLayoutParams(layoutParams);
            prl_to_dub.setVisibility(View.GONE);
        } else {
            mIsFullScreen = false;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (videoViewManager != null) {
                videoViewManager.setControllersVisiable(View.VISIBLE);
            }

            FunnydubResolutionUtil util = new FunnydubResolutionUtil(this);
            DisplayMetrics dm = util.getDm();
            int width = dm.widthPixels;
            // The portrait height is 9/16 of the screen width, giving a 16:9 box; a
            // 1080-pixel-wide screen gives (int) 607.5 = 607 pixels.
            int videoHeight = (int) (0.5625f * width);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            prl_video.setLayoutParams(layoutParams);
            if (TextUtils.isEmpty(sourcePath)) {
                prl_to_dub.setVisibility(View.GONE);
            } else {
                prl_to_dub.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Runs the back button's onClick branch first, so a rank caller receives its result before
        // the default back handling.
        ib_back.performClick();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        if (v == ib_back) {
            // The result is a JSON object holding VideoId and Num, where Num is the like count
            // parsed from the text view, so the caller sees likes toggled on this page.
            if (isFromRank) {
                JsonObject obj = new JsonObject();
                obj.addProperty("VideoId", videoId);
                obj.addProperty("Num", Integer.parseInt(tv_dianzan.getText().toString().trim()));
                aRouterResultOk(obj.toString());
            }
            finish();
        } else if (v == iv_dianzan) {
            // Ignored until the record has loaded, because the like count lives in videoEntity.
            if (videoEntity == null) {
                return;
            }
            String bookID = "";
            // The book id is chosen in this order: the homework constant in homework mode, then
            // the BookID extra, then the current digital book's id, otherwise an empty string.
            if (FunnydubUtils.isHomeWork()) {
                bookID = FunnydubConstant.InsertVideoInfo_TAG_BOOKID;
            } else if (!TextUtils.isEmpty(bookId)) {
                bookID = bookId;
            } else if (iDigitalBooks() != null) {
                bookID = iDigitalBooks().getBookID();
            }
            // An unselected icon means not yet liked, so the code selects it, sends an add request
            // and raises the count by one; a selected icon does the reverse. The count changes
            // locally at once, without waiting for the request.
            if (!v.isSelected()) {
                v.setSelected(true);
                new FunnydubActionDo().doUpdateNumberOfOraise(videoId, bookID, true);
                videoEntity.NumberOfOraise += 1;
                tv_dianzan.setText(String.format("%d", videoEntity.NumberOfOraise));
            } else {
                v.setSelected(false);
                new FunnydubActionDo().doUpdateNumberOfOraise(videoId, bookID, false);
                videoEntity.NumberOfOraise -= 1;
                tv_dianzan.setText(String.format("%d", videoEntity.NumberOfOraise));
            }

        } else if (v == ib_share) {

        } else if (v == btn_to_dub) {
            try {
                CylafenCoreStorageSpace storage = FunnydubModuleService.getInstance().iStorage();
                // The video list is read as JSON text from file_video_list.txt in the storage temp
                // directory.
                String event = storage.getStringFromPath(storage.getTempDir()
                        + File.separator
                        + "file_video_list.txt");

                List<FunnydubVideoInfo> videoInfos = new Gson().fromJson(event,
                        new TypeToken<List<FunnydubVideoInfo>>() {
                        }.getType());

                // A null or empty list does nothing, and any exception, such as malformed JSON, is
                // printed while the page stays open.
                if (videoInfos != null && videoInfos.size() > 0) {
                    FunnydubVideoInfo videoInfo = videoInfos.get(0);
                    // Picks the entry whose title equals this video's title; with no match, the
                    // first entry is used.
                    for (FunnydubVideoInfo vi : videoInfos) {
                        if (vi.getVideoTitle().equals(videoEntity.VideoTitle)) {
                            videoInfo = vi;
                            break;
                        }
                    }
                    // Passes the chosen entry as the Parcelable Bean, plus the SourcePath extra,
                    // then closes this page.
                    Intent intent = new Intent(rootActivity, FunnydubFunnydubDubProcessActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("Bean", videoInfo);
                    bundle.putString("SourcePath", sourcePath);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getModuleName() {
        return "funnydub";
    }

    @Onclick
    private ImageButton ib_back;
    @Onclick
    private ImageButton ib_share;//分享

    private PercentRelativeLayout prl_video;

    private TextView tv_resut;//结果
    private ImageView iv_resut;//结果图片
    private TextView tv_perfect_num;//完美
    private TextView tv_excellent_num;//优秀
    private TextView tv_great_num;//一般
    private TextView tv_good_num;//不及格

    //用户信息
    private SimpleDraweeView img_photo;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_dianzan;
    @Onclick
    private ImageView iv_dianzan;

    @Onclick
    private Button btn_to_dub;//去配音

    private PercentRelativeLayout prl_to_dub;
}

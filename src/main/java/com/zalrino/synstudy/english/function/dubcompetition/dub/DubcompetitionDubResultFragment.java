/*
 * Shows the score report for a dubbing attempt and drives the re-dub, submit and vote controls
 * beneath it. When the host activity's type is 0, the report is built from the attempt the host
 * holds locally. Any other type fetches the stored record over the network and renders it through
 * initViewOnReport. Submitting uploads the composed video file, sends the returned URL with the
 * attempt, then sets the type to 1 and refetches, with isAfterSubmit carrying the submit through
 * to the share step in initBottom. A vote is remembered through DatabaseUtil under a key built
 * from the viewer id, the record owner's id, the match id and the resource id.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

import android.app.AlertDialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionDubDetailInfo;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionResourceInfo;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionUtils;
import com.zalrino.synstudy.english.function.dubcompetition.net.DubcompetitionActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.loading.DefaultDialogLoading;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.oss.PutObject;
import com.cylafen.kinsun.core.oss.PutObjectCallback;
import com.cylafen.kinsun.ui.core.util.DatabaseUtil;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DubcompetitionDubResultFragment extends FunctionBaseFragment implements View.OnClickListener {

    /**
     * Host activity, cast in onViewCreated; every method reads the type, state, match and resource
     * ids and the dub limit from it, so the fragment needs a DubcompetitionDubProcessActivity as
     * its host or the cast throws.
     */
    private DubcompetitionDubProcessActivity activity;

    @Onclick
    private TextView tv_dub;

    @Onclick
    private TextView tv_submit;

    private TextView tv_time;
    private ImageView iv_praise, iv_resut;
    private TextView tv_resut;
    private RecyclerView rv_detail;

    private PercentRelativeLayout prl_public_and_share;

    @Onclick
    private PercentRelativeLayout prl_praise;

    private View v_line;

    private TextView tv_praise_num;
    private SimpleDraweeView img_photo;

    private TextView tv_name;

    /**
     * Local attempt taken from the host, assigned only on the type 0 path of initView; uploadVideo
     * reads its composed video path and submitDubInfo sends it with the record.
     */
    private DubcompetitionResourceInfo.UserVideosBean videosBean;

    private DubcompetitionDialogDetailAdapter adapter;

    private DefaultDialogLoading loading = new DefaultDialogLoading();

    private AlertDialog timesTipsDialog;

    /**
     * Record loaded by getVideoDetailFromNet; it is null until the first fetch succeeds, which is
     * why the attempt count and vote count fall back to defaults when it is missing.
     */
    private DubcompetitionDubDetailInfo dubDetailInfo;

    public static DubcompetitionDubResultFragment newInstance() {
        DubcompetitionDubResultFragment fragment = new DubcompetitionDubResultFragment();
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.dubcompetition_dub_result_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        activity = (DubcompetitionDubProcessActivity) rootActivity;
        initView();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        initView();
    }

    /**
     * Set by a successful submit and cleared in initBottom once the share step has run; while it
     * is true, initViewOnReport keeps the report already on screen and refreshes only the vote
     * state and the buttons.
     */
    private boolean isAfterSubmit = false;

    private void initView() {
        // Type 0 renders the unsubmitted local attempt; any other type loads the record of the
        // user returned by getUserId_2 from the server.
        if (activity.getType() == 0) {
            showContentView();
            videosBean = activity.getVideosBean();
            tv_name.setText(iUser().getTrueName());
            // The local attempt has no server timestamp, so the current device time is shown.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            tv_time.setText(time);
            int bgRes = R.drawable.funnydub_dub_result_one;
            double result = 0;
            // A missing or non-numeric score leaves result at 0, which picks the lowest badge; for
            // example "85" parses to 85.0, fails >= 90, passes >= 80 and picks the third badge.
            try {
                result = Double.parseDouble(videosBean.getScore());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result >= 90) {
                bgRes = R.drawable.funnydub_dub_result_four;
            } else if (result >= 80) {
                bgRes = R.drawable.funnydub_dub_result_three;
            } else if (result >= 60) {
                bgRes = R.drawable.funnydub_dub_result_two;
            }
            iv_resut.setBackgroundResource(bgRes);
            tv_resut.setText(DubcompetitionUtils.getScoreText(videosBean.getScore()));
            // The adapter is created once and then reused with new data on refresh, so the layout
            // manager is attached only once.
            if (adapter == null) {
                adapter = new DubcompetitionDialogDetailAdapter(rootActivity, videosBean.getChildren());
                rv_detail.setLayoutManager(new LinearLayoutManager(rootActivity));
                rv_detail.setAdapter(adapter);
            } else {
                adapter.setDatas(videosBean.getChildren());
            }
            initBottom();
        } else {
            getVideoDetailFromNet(activity.getUserId_2(), activity.getMatchId(), activity.getResourceId(), true);
        }
    }

    /**
     * 根据活动状态和类型设置底部按钮的显示与可用状态
     */
    private void initBottom() {
        // 默认全部显示
        prl_public_and_share.setVisibility(View.VISIBLE);
        v_line.setVisibility(View.VISIBLE);
        tv_dub.setVisibility(View.VISIBLE);
        prl_praise.setVisibility(View.VISIBLE);
        tv_submit.setVisibility(View.VISIBLE);

        // Enabled states are reset on every call because an earlier call may have disabled them.
        prl_public_and_share.setEnabled(true);
        tv_dub.setEnabled(true);
        // 活动已结束
        if (activity.getState() == 6 || activity.getState() == 8 || activity.getState() == 9) {
            // States 6, 8 and 9 mean the activity has ended: only the dub button remains, disabled
            // and relabelled, and the type-specific rules below are skipped.
            prl_public_and_share.setEnabled(false);
            v_line.setVisibility(View.GONE);
            prl_praise.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
            tv_dub.setText("活动已结束");
            tv_dub.setEnabled(false);
            return;
        }
        if (activity.getType() == 0) {
            prl_praise.setVisibility(View.GONE);
            tv_dub.setText("重新配音");
        } else if (activity.getType() == 1) {
            // Attempts used default to 1 before a record is loaded and are capped at the limit;
            // for example a limit of 3 with 5 recorded gives times 3 and surplus 0, so the button
            // is greyed and disabled. A limit of 0 or less leaves the button unchanged.
            int times = 1;
            if (dubDetailInfo != null && dubDetailInfo.getRecord() != null) {
                times = dubDetailInfo.getRecord().getTimes();
            }
            if (times > activity.getDubTimes()) {
                times = activity.getDubTimes();
            }
            if (activity.getDubTimes() > 0) {
                int surplus = activity.getDubTimes() - times;
                if (surplus <= 0) {
                    tv_dub.setEnabled(false);
                    tv_dub.setTextColor(Color.parseColor("#bababa"));
                } else {
                    tv_dub.setEnabled(true);
                    tv_dub.setTextColor(Color.WHITE);
                }
            }
            // With voting hidden, only the re-dub button and the share area remain; otherwise the
            // vote area stays beside the re-dub button. Submit is hidden in both cases.
            if (activity.getShowVote() == 0) {
                v_line.setVisibility(View.GONE);
                prl_praise.setVisibility(View.GONE);
                tv_submit.setVisibility(View.GONE);

                tv_dub.setText("重新配音");
            } else {
                tv_submit.setVisibility(View.GONE);

                tv_dub.setText("重新配音");
            }
            // 配音结束后跳至分享页面
            if (isAfterSubmit) {
                // Runs once after a submit: if the host has no score yet, it switches to the share
                // page and marks hasScore; otherwise it shows the share dialog. The flag is then
                // cleared so later refreshes do not repeat this.
                if (!activity.hasScore) {
                    activity.switchToShare();
                    activity.setHasScore(true);
                } else {
                    activity.showShareDialog();
                }
                isAfterSubmit = false;
            }
        } else if (activity.getType() == 2) {
            // For type 2, hidden voting removes the share area; otherwise the divider, submit and
            // re-dub are hidden, leaving share and vote.
            if (activity.getShowVote() == 0) {
                prl_public_and_share.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.GONE);
                tv_submit.setVisibility(View.GONE);
                tv_dub.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loads a record and renders it through initViewOnReport; a parse or render exception shows
     * the error view and toasts its message, and a network failure does the same with the server
     * message.
     */
    private void getVideoDetailFromNet(String userId, int gameId, int resrouceId, boolean isMyVideo) {
        new DubcompetitionActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String what, String content) {
                try {
                    // The share action and content view are enabled before parsing, so they are
                    // already set even if parsing then fails and showError runs.
                    activity.setShareVisiable(true);
                    showContentView();
                    dubDetailInfo = (DubcompetitionDubDetailInfo) recevier.fromType(content);
                    initViewOnReport();
                } catch (Exception e) {
                    e.printStackTrace();
                    showError();
                    ToastUtil.ToastString(rootActivity, e.getMessage());
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String what, String msg) {
                showError();
                ToastUtil.ToastString(rootActivity, msg);
            }
        }).GetStuVideoDetail(userId, gameId, resrouceId, isMyVideo);
    }

    private void initViewOnReport() {
        if (dubDetailInfo == null) {
            return;
        }
        // After a submit, the report on screen is kept and the video is not replayed.
        if (!isAfterSubmit) {
            activity.playVedio(dubDetailInfo.getRecord().getUserVideoUrl());
            tv_name.setText(dubDetailInfo.getUser().getTrueName());
            tv_time.setText(dubDetailInfo.getRecord().getCreateTime());
            int bgRes = R.drawable.funnydub_dub_result_one;
            double result = dubDetailInfo.getRecord().getDubbingScore();
            if (result >= 90) {
                bgRes = R.drawable.funnydub_dub_result_four;
            } else if (result >= 80) {
                bgRes = R.drawable.funnydub_dub_result_three;
            } else if (result >= 60) {
                bgRes = R.drawable.funnydub_dub_result_two;
            }
            iv_resut.setBackgroundResource(bgRes);
            tv_resut.setText(DubcompetitionUtils.getScoreText(dubDetailInfo.getRecord().getDubbingScore()));
            if (adapter == null) {
                adapter = new DubcompetitionDialogDetailAdapter(rootActivity, dubDetailInfo.getRecord());
                rv_detail.setLayoutManager(new LinearLayoutManager(rootActivity));
                rv_detail.setAdapter(adapter);
            } else {
                adapter.setDatas(dubDetailInfo.getRecord());
            }
        }
        String userId = iUser().getUserID();
        int gameId = activity.getMatchId();
        int resourceId = activity.getResourceId();
        // The key joins the viewer id, owner id, match id and resource id with no separator; for
        // example "12", "34", 5 and 6 give "123456". An empty value or "0" counts as not yet
        // voted.
        String praise = DatabaseUtil.getString(rootActivity, userId + activity.getUserId_2() + gameId + resourceId);
        if (TextUtils.isEmpty(praise) || "0".equals(praise)) {
            iv_praise.setSelected(false);
            tv_praise_num.setSelected(false);
        } else {
            iv_praise.setSelected(true);
            tv_praise_num.setSelected(true);
        }
        if (dubDetailInfo != null && dubDetailInfo.getRecord() != null) {
            tv_praise_num.setText(dubDetailInfo.getRecord().getVoteNum() + "");
        }
        initBottom();
    }

    @Override
    public void onClick(View v) {
        // Type 0 re-dubs at once; other types go through the attempts dialog when a limit is set,
        // and re-dub directly when the limit is 0 or less.
        if (v == tv_dub) {
            if (activity.getType() == 0) {
                activity.anewDub();
            } else {
                if (activity.getDubTimes() > 0) {
                    showTimesTipsDialog();
                } else {
                    activity.anewDub();
                }
            }
        } else if (v == tv_submit) {
            // isFastClick drops rapid repeat taps, so a quick double tap starts only one upload.
            if (DubcompetitionUtils.isFastClick()) return;
            uploadVideo();
        } else if (v == prl_praise) {
            doPraise();
        }
    }

    /**
     * The dialog is built once and reused, but its content view is inflated again on each call so
     * the text and buttons match the current counts.
     */
    private void showTimesTipsDialog() {
        if (timesTipsDialog == null) {
            timesTipsDialog = new AlertDialog.Builder(rootActivity, R.style.Core_Common_Custom_Dialog).create();
            timesTipsDialog.setCanceledOnTouchOutside(true);
            timesTipsDialog.setCancelable(true);
        }
        timesTipsDialog.show();
        View dialogView = LayoutInflater.from(rootActivity).inflate(R.layout.dubcompetition_common_dialog, null, false);
        TextView tv_text = (TextView) dialogView.findViewById(R.id.tv_text);
        // Uses the same count rule as initBottom; for example a limit of 3 with 1 used gives
        // surplus 2, so confirm starts a re-dub, while surplus 0 relabels the buttons and confirm
        // only closes the dialog.
        int times = 1;
        if (dubDetailInfo != null && dubDetailInfo.getRecord() != null) {
            times = dubDetailInfo.getRecord().getTimes();
        }
        if (times > activity.getDubTimes()) {
            times = activity.getDubTimes();
        }
        int surplusTimes = activity.getDubTimes() - times;
        String text = "已配音" + times + "次咯，剩余" + surplusTimes + "次配音";
        Button btn_cancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) dialogView.findViewById(R.id.btn_confirm);
        if (surplusTimes <= 0) {
            btn_cancel.setText("取消");
            btn_confirm.setText("确定");
        }
        tv_text.setText(text);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timesTipsDialog.dismiss();
            }
        });
        // Copied into a final local so the anonymous listener can capture it.
        final int finalSurplusTimes = surplusTimes;
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timesTipsDialog.dismiss();
                if (finalSurplusTimes > 0) {
                    activity.anewDub();
                }
            }
        });
        timesTipsDialog.setContentView(dialogView);
    }

    /**
     * Uploads the composed local video with progress ignored; on success the returned URL goes to
     * submitDubInfo, which later dismisses the loading dialog, and on failure the dialog is
     * dismissed here.
     */
    private void uploadVideo() {
        loading.showDialog(rootActivity, "正在上传...");
        String filePath = videosBean.getComposeVideo();
        PutObjectCallback callback = new PutObjectCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                submitDubInfo(url);
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException, IOException ioException) {
                loading.dismissDialog();
                ToastUtil.ToastString(rootActivity, "提交失败，请检查网络后重试");
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        };
        PutObject putObject = new PutObject(rootActivity, filePath, callback);
        putObject.assyncLocalFile();
    }

    /**
     * On success, the host type becomes 1 and the viewer's own record is refetched; isAfterSubmit
     * makes that refetch keep the current report and trigger the share step.
     */
    private void submitDubInfo(String url) {
        new DubcompetitionActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String what, String content) {
                isAfterSubmit = true;
                loading.dismissDialog();
                // 1.重设type
                activity.setType(1);
                // 2.从网络重新获取数据
                String userId = iUser().getUserID();
                int gameId = activity.getMatchId();
                int resourceId = activity.getResourceId();
                getVideoDetailFromNet(userId, gameId, resourceId, true);
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String what, String msg) {
                loading.dismissDialog();
                ToastUtil.ToastString(rootActivity, msg);
            }
        }).SubmitDubbingRecord(activity.getMatchId(), videosBean, url);
    }

    /**
     * Votes only when nothing is stored under the key, so later taps do nothing. After the server
     * accepts the vote, the shown count becomes the loaded count plus one and "1" is stored under
     * the key.
     */
    private void doPraise() {
        final String userId = iUser().getUserID();
        final int gameId = activity.getMatchId();
        final int resourceId = activity.getResourceId();
        String praise = DatabaseUtil.getString(rootActivity, userId + activity.getUserId_2() + gameId + resourceId);
        if (TextUtils.isEmpty(praise) || "0".equals(praise)) {
            new DubcompetitionActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String what, String content) {
                    iv_praise.setSelected(true);
                    tv_praise_num.setSelected(true);
                    if (dubDetailInfo != null && dubDetailInfo.getRecord() != null) {
                        tv_praise_num.setText((dubDetailInfo.getRecord().getVoteNum() + 1) + "");
                    }

                    DatabaseUtil.saveString(rootActivity, userId + activity.getUserId_2() + gameId + resourceId, "1");
                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String what, String msg) {
                    ToastUtil.ToastString(rootActivity, msg);
                }
            }).DubbingGameVote(activity.getUserId_2(), gameId, resourceId);
        }
    }

    @Override
    public String getModuleName() {
        return "dubcompetition";
    }

    /**
     * Returns the last fetched record, or null before any fetch has succeeded.
     */
    public DubcompetitionDubDetailInfo getDubDetailInfo() {
        return dubDetailInfo;
    }
}

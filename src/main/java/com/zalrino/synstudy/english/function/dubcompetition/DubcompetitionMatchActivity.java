/*
 * Shows one dubbing match. Route extras arrive in the @Autowired fields, then getData asks
 * DubcompetitionActionDo for the resource of matchId, and initView fills the banner, deadline,
 * score and progress panel, grade, participant count and a list of video groups. showRank controls
 * the rank button, showVote picks between the two score layouts, and state is read back by the
 * child adapter to decide how each video looks and reacts. Both the rank page and the dub page
 * call onRefresh when they return a result, and that fetches the data again.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionResourceInfo;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionUtils;
import com.zalrino.synstudy.english.function.dubcompetition.net.DubcompetitionActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarActivity;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

/**
 * 比赛界面
 */
@Route(path = "/dubcompetition/DubcompetitionMatch")
public class DubcompetitionMatchActivity extends FunctionBaseBarActivity {

    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner cylafenCoreActivityDefiner) {
        // The toolbar is built once and cached. It is only assigned here, so onViewCreated, which
        // calls toolbar.setRightVisiable, depends on this method having run first.
        if (toolbar == null) {
            toolbar = new DubcompetitionMatchToolbar(this);
        }
        return toolbar;
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("dubcompetition_color_bg_theme");
    }

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("dubcompetition_icon_back");
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    private DubcompetitionMatchToolbar toolbar;

    private DubcompetitionRecycleView rv_content;

    private PercentRelativeLayout prl_score;

    private SimpleDraweeView sdv_banner;
    private TextView tv_time, tv_grade, tv_join_count;

    private PercentLinearLayout pll_score, pll_progress;

    private PercentLinearLayout pll_score_no_praise, pll_progress_no_praise;

    private TextView tv_total, tv_dub_score, tv_praise_score, tv_progress;
    private TextView tv_total_no_praise, tv_progress_no_praise;

    /**
     * Holds the most recently parsed response. initView returns without changes while it is null.
     */
    private DubcompetitionResourceInfo resourceInfo;
    /**
     * Created on the first response that has videos, and reused for every refresh after that.
     */
    private DubcompetitionMatchAdapter adapter;

    /**
     * Filled from the route by the Autowired injector. An int without an extra stays 0. State
     * values 5, 7, 6 and 8 change how the child adapter behaves.
     */
    @Autowired
    int state;
    @Autowired
    int matchId;
    @Autowired
    String matchTitle;
    @Autowired
    String endTime;
    @Autowired
    String banner;
    @Autowired
    int showVote;

    @Autowired
    int showRank;

    @Autowired
    int dubTimes;

    @Override
    public int getUserLayoutId() {
        return R.layout.dubcompetition_match_activity;
    }


    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // showRank 0 makes the rank button INVISIBLE, which keeps its space in the layout. Any
        // other value asks for VISIBLE, but the toolbar still hides the button for users who are
        // not students.
        if (showRank == 0) {
            toolbar.setRightVisiable(View.INVISIBLE);
        } else {
            toolbar.setRightVisiable(View.VISIBLE);
        }
        getData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        aRouterResultOk();
    }

    /**
     * The request is keyed by matchId. On success the response is parsed and the content view is
     * shown before initView fills it. On a network failure the server's error text is shown as a
     * toast and the error view appears.
     */
    private void getData() {
        new DubcompetitionActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier sender, String key, String response) {
                try {
                    // The try covers both the cast and initView. A wrong response type, or a null
                    // score object inside initView, therefore ends in the generic error toast and
                    // the error view instead of a crash.
                    resourceInfo = (DubcompetitionResourceInfo) sender.fromType(response);
                    showContentView();
                    initView();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.ToastString(rootActivity, "请求数据异常");
                    showError();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier sender, String key, String error) {
                ToastUtil.ToastString(rootActivity, error);
                showError();
            }
        }).GetDubbingGameResource(matchId);
    }

    private void initView() {
        if (resourceInfo == null) {
            return;
        }
        // The banner and the deadline come from the route extras, not from the response, so a
        // refresh does not change them.
        sdv_banner.setImageURI(banner);
        tv_time.setText("活动截止时间\n" + endTime);
        // With showVote 0 only the total score is shown, through getScoreText, in the no-praise
        // layout. Otherwise the total is split into a dubbing part and a praise part, where praise
        // is the difference. For example, if the total formats to 90.0 and the dubbing score to
        // 82.5, the praise shown is getFormatDouble(7.5).
        if (showVote == 0) {
            prl_score.setSelected(true);
            pll_score.setVisibility(View.GONE);
            pll_progress.setVisibility(View.GONE);
            pll_score_no_praise.setVisibility(View.VISIBLE);
            pll_progress_no_praise.setVisibility(View.VISIBLE);
            tv_total_no_praise.setText(DubcompetitionUtils.getScoreText(resourceInfo.getScore().getTotalScore()));
            tv_progress_no_praise.setText(resourceInfo.getProgress());
        } else {
            prl_score.setSelected(false);
            pll_score.setVisibility(View.VISIBLE);
            pll_progress.setVisibility(View.VISIBLE);
            pll_score_no_praise.setVisibility(View.GONE);
            pll_progress_no_praise.setVisibility(View.GONE);
            double total = DubcompetitionUtils.getFormatDouble(resourceInfo.getScore().getTotalScore());
            double dub = DubcompetitionUtils.getFormatDouble(resourceInfo.getScore().getDubbingScore());
            double praise = DubcompetitionUtils.getFormatDouble(total - dub);
            tv_total.setText(total + "");
            tv_dub_score.setText(dub + "");
            tv_praise_score.setText(praise + "");
            tv_progress.setText(resourceInfo.getProgress());
        }
        tv_grade.setText(resourceInfo.getGradeName());
        tv_join_count.setText(resourceInfo.getPaticipateNum() + "");
        // On the first non-empty response the list gets its adapter, a spacing decoration of 30
        // and a linear layout manager. Later responses only swap the data, so the decoration is
        // not added twice. A null or empty list only shows a toast, and an existing adapter keeps
        // showing its previous groups.
        if (resourceInfo.getUserVideos() != null && resourceInfo.getUserVideos().size() > 0) {
            if (adapter == null) {
                adapter = new DubcompetitionMatchAdapter(this, resourceInfo.getUserVideos());
                rv_content.setAdapter(adapter);
                rv_content.addItemDecoration(new DubcompetitionSpaceItemDecoration(30));
                rv_content.setLayoutManager(new LinearLayoutManager(this));
            } else {
                adapter.setUserVideos(resourceInfo.getUserVideos());
            }
        } else {
            ToastUtil.ToastStringLong(rootActivity, "当前年级暂无活动");
        }

    }

    /**
     * The child adapter calls this on every bind and every click, so the state passed in by the
     * route decides how each video behaves.
     */
    public int getState() {
        return state;
    }

    /**
     * Opens the report route as type 2 for this match. The dub count is sent under the key
     * "dubbingTimes", not "dubTimes". A route that cannot be found shows a toast, and any result
     * sent back reloads this page.
     */
    public void goRankPage() {
        aRouter(() ->
                        ARouter.getInstance().build("/dubcompetition/DubcompetitionReport")
                                .withInt("type", 2)
                                .withInt("gameId", matchId)
                                .withInt("showVote", showVote)
                                .withInt("dubbingTimes", dubTimes)
                                .withString("title", matchTitle)
                                .withInt("state", state),
                new SimpleNavigationCallback() {
                    @Override
                    public void onLost(Postcard postcard) {
                        super.onLost(postcard);
                        ToastUtil.ToastString(rootActivity, "没有该模块信息");
                    }
                }, new CylafenCoreOnResult() {
                    @Override
                    public void onResult(String data) {
                        onRefresh();
                    }
                });
    }


    /**
     * A null video stops with a toast. Otherwise the whole bean is passed as a Gson JSON string
     * along with the match extras. type is 0 or 1, as chosen by the child adapter, and a result
     * sent back reloads the scores.
     */
    public void goDubPage(DubcompetitionResourceInfo.UserVideosBean videosBean, int type) {
        if (videosBean == null) {
            ToastUtil.ToastString(rootActivity, "视频数据异常");
            return;
        }
        aRouter(() -> ARouter.getInstance().build("/dubcompetition/dub/DubcompetitionDubProcess")
                        .withString("videosBeanStr", new Gson().toJson(videosBean))
                        .withInt("type", type)
                        .withInt("state", state)
                        .withInt("matchId", matchId)
                        .withInt("resourceId", videosBean.getResourceID())
                        .withString("matchTitle", matchTitle)
                        .withInt("showVote", showVote)
                        .withInt("dubTimes", dubTimes)
                , new CylafenCoreOnResult() {
                    @Override
                    public void onResult(String data) {
                        onRefresh();
                    }
                });
    }

    @Override
    public String getModuleName() {
        return "dubcompetition";
    }
}

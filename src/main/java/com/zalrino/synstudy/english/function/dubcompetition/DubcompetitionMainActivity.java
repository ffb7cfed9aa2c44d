/*
 * Entry point of the dubbing competition, reached by its route path. On start and on each refresh
 * it sends classless students to the join-class page, fetches the match info, applies its theme
 * color and shows the poster fragment. The poster and apply fragments take turns in one container,
 * and the toolbar's right item is visible only on the poster. Rules and the match page open as
 * routes and trigger a refresh when they return. A failed fetch or no match closes the activity
 * and passes a message back as the route result.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.dubcompetition.entity.DubcompetitionMatchInfo;
import com.zalrino.synstudy.english.function.dubcompetition.logic.DubcompetitionModuleService;
import com.zalrino.synstudy.english.function.dubcompetition.net.DubcompetitionActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseBarFragmentActivity;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.CommonUtils;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 配音比赛入口
 */
@Route(path = "/dubcompetition/DubcompetitionMain")
public class DubcompetitionMainActivity extends FunctionBaseBarFragmentActivity implements View.OnClickListener {
    /**
     * Each is created on first display and then reused, which keeps its state between switches.
     */
    private DubcompetitionPosterFragment posterFragment;
    private DubcompetitionApplyFragment applyFragment;
    private DubcompetitionMainToolbar toolbar;
    /**
     * Null until a fetch succeeds; the apply fragment, showRule and goMatch all read it.
     */
    private DubcompetitionMatchInfo matchInfo;
    /**
     * End date in year-month-day form, set by goMatch and passed to the match page.
     */
    private String endTime;
    @Override public void onClick(View v) {
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.dubcompetition_main_activity;
    }

    /**
     * The toolbar is created once and reused; showPoster and showApply call its methods, so they
     * need this to have run first.
     */
    @Override
    public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner definer) {
        if (toolbar == null) {
            toolbar = new DubcompetitionMainToolbar(this);
        }
        return toolbar;
    }
    @Override protected int getBackIconId() {
        return iResource().getDrawableId("dubcompetition_icon_back");
    }
    @Override public void setTitle(CharSequence title) {
    super.setTitle(title);
    }
    /**
     * Initial load when the activity sets up its fragments.
     */
    @Override public void initFragment() {
    getData();
    }
    @Override public void onRefresh() {
        super.onRefresh();
        getData();
    }
    private void getData() {
        // Students whose class code is empty or "0" are sent to the join-class page, and this
        // activity finishes before any request is made. Non-students skip the check.
        String classCode = iUser().getClassCode();
        if (DubcompetitionModuleService.getInstance().isStudent() && (TextUtils.isEmpty(classCode) || "0".equals(classCode))) {
            startActivity(new Intent(DubcompetitionMainActivity.this, DubcompetitionJoinClassActivity.class));
            finish();
            return;
        }
        new DubcompetitionActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                // A null result or any parsing exception closes the activity and returns the "no
                // activity in this region" message as the route result.
                try {
                    matchInfo = abstractNetRecevier.fromType(s1);
                    if (matchInfo != null) {
                        showContentView();
                        setThemeColor();
                        showPoster();
                    } else {
                        finish();
                        aRouterResultOk("该地区无活动，敬请期待");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    aRouterResultOk("该地区无活动，敬请期待");
                }
            }
            // A failed request closes the activity and returns the server message s1 as the
            // result.
            @Override public void onFailed(AbstractNetRecevier abstractNetRecevier, String s, String s1) {
                finish();
                aRouterResultOk(s1);
            }
        }).GetDubbingGameInfo();
    }
    /**
     * The server color string goes through Color.parseColor, for example "#FF8800". An empty
     * string, or one that makes parseColor throw, falls back to the module's theme color for both
     * the status bar and the root background.
     */
    private void setThemeColor() {
        if (matchInfo == null) return;
        // The root layout id comes from the core UI library's resources, not this module's.
        LinearLayout ll_root = findViewById(com.cylafen.zalrino.ui.core.R.id.ll_root);
        String color = matchInfo.getBackgroundColor();
        if (!TextUtils.isEmpty(color)) {
            try {
                CylafenCoreStatusBarUtil.setColor(this, Color.parseColor(color), getStatusBarAlpha());
                ll_root.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
                setDefaultThemeColor(ll_root);
            }
        } else {
            setDefaultThemeColor(ll_root);
        }
    }
    private void setDefaultThemeColor(LinearLayout ll_root) {
        CylafenCoreStatusBarUtil.setColor(this, CommonUtils.getColor(iResource().getColorId("dubcompetition_color_bg_theme")), getStatusBarAlpha());
        ll_root.setBackgroundColor(CommonUtils.getColor(iResource().getColorId("dubcompetition_color_bg_theme")));
    }
    /**
     * Clears the title and shows the toolbar's right item. The first call creates the poster
     * fragment; later calls switch back to it and refresh it.
     */
    public void showPoster() {
        setTitle("");
        toolbar.setRightVisiable(View.VISIBLE);
        if (posterFragment == null) {
            posterFragment = DubcompetitionPosterFragment.newInstance();
            switchFragment(posterFragment);
        } else {
            switchFragment(posterFragment);
            posterFragment.onRefresh();
        }
    }
    /**
     * Opens the rules route with type 0 and the rule image string. A missing route toasts that the
     * module is unavailable, and a returning result reloads this page.
     */
    public void showRule() {
        aRouter(() -> ARouter.getInstance().build("/dubcompetition/DubcompetitionReport").withInt("type", 0).withString("ruleImgs", matchInfo.getGameDetailImg()), new SimpleNavigationCallback() {
            @Override public void onLost(Postcard postcard) {
                super.onLost(postcard);
                ToastUtil.ToastString(rootActivity, "没有该模块信息");
            }
        }, new CylafenCoreOnResult() {
            @Override public void onResult(String result) {
                onRefresh();
            }
        });
    }
    /**
     * Sets the title and hides the toolbar's right item, then creates the apply fragment or
     * switches back to it and refreshes it.
     */
    public void showApply() {
        setTitle("报名信息");
        toolbar.setRightVisiable(View.GONE);
        if (applyFragment == null) {
            applyFragment = DubcompetitionApplyFragment.newInstance();
            switchFragment(applyFragment);
        } else {
            switchFragment(applyFragment);
            applyFragment.onRefresh();
        }
    }
    public void showShare() {
    }
    /**
     * Back from the poster, or before the poster exists, closes the activity. From any other page
     * it returns to the poster.
     */
    @Override public void onBackPressed() {
        if (posterFragment == null || posterFragment.isVisible()) {
            finish();
        } else {
            showPoster();
        }
    }
    @Override public String getModuleName() {
        return "dubcompetition";
    }
    @Override public int getFragmentContentId() {
        return R.id.rl_content;
    }
    /**
     * Returns the same singleton that onDestroy tears down.
     */
    @Override public DubcompetitionModuleService getSourceService() {
        return DubcompetitionModuleService.getInstance();
    }
    private SimpleNavigationCallback simpleNavigationCallback = new SimpleNavigationCallback() {
        @Override public void onLost(Postcard postcard) {
            super.onLost(postcard);
            ToastUtil.ToastString(rootActivity, "没有该模块信息");
            finish();
        }
        @Override public void onArrival(Postcard postcard) {
            super.onArrival(postcard);
        }
    };
    @Override public void onDestroy() {
        // The module service is destroyed before the superclass teardown runs.
        DubcompetitionModuleService.getInstance().destroyModuleService();
        super.onDestroy();
    }
    public DubcompetitionMatchInfo getMatchInfo() {
        return matchInfo;
    }
    /**
     * Turns the end time, parsed as "yyyy-MM-dd HH:mm:ss", into year-month-day without zero
     * padding. Calendar.MONTH is zero-based, hence the +1, so month 03, day 05 becomes "-3-5". A
     * parse failure is only logged, and the route still opens.
     */
    public void goMatch() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(matchInfo.getEndTime()));
            endTime = calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Passes the match id, title, state, end date, banner, vote and rank flags and allowed
        // dubbing count as extras. The page's result triggers a full reload.
        aRouter(() -> ARouter.getInstance().build("/dubcompetition/DubcompetitionMatch")
        .withInt("matchId", matchInfo.getDubbingGameID())
        .withString("matchTitle", matchInfo.getTitle())
        .withInt("state", matchInfo.getState())
        .withString("endTime", endTime)
        .withString("banner", matchInfo.getBanner())
        .withInt("showVote", matchInfo.getShowVote())
        .withInt("showRank", matchInfo.getShowStuRank())
        .withInt("dubTimes", matchInfo.getDubbingTimes()), new CylafenCoreOnResult() {
            @Override
            public void onResult(String result) {
                onRefresh();
            }
        });
    }
}

/*
 * Shows the activity center as a paged list with pull-to-refresh and load-more. initView sets up
 * the refresh layout and starts an automatic refresh. A refresh resets pageIndex to 1 and a
 * load-more increments it; both then call dealData, which requests that page. A page with items
 * goes to refreshList, which builds the adapter on page one and appends on later pages. An empty
 * page goes to loadFinished, and a parse error or a failure past page one goes to loadFailed; both
 * step pageIndex back so that the next load-more asks for the same page again. Rows call
 * itemClick, which opens the entity and may close the host activity.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.activitymessage.logic.ActivitymessageModuleService;
import com.zalrino.synstudy.english.function.activitymessage.net.ActivitymessageActionDo;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.ui.core.util.OwnPushActive;
import com.cylafen.kinsun.ui.core.util.Statistics;

import java.util.ArrayList;

/**
 * 活动中心
 */

public class ActivitymessageActivityFragment extends FunctionBaseFragment implements View.OnClickListener {

    /**
     * The host activity, cast in onAttach; attaching to any other activity type throws
     * ClassCastException.
     */
    ActivitymessageMainActivity mContext;

    /**
     * Set to this in onAttach and handed to the adapter, so rows can call itemClick.
     */
    ActivitymessageActivityFragment mFragment;

    RecyclerView rv_content;

    SmartRefreshLayout refresh_layout;

    RelativeLayout rtl_default;
    /**
     * The 1-based number of the page last requested. A refresh resets it, a load-more raises it,
     * and the finished and failed paths lower it again when a later page brings nothing.
     */
    int pageIndex = 1;

    ActivitymessageActivityAdapter mactAdapter;

    /**
     * Holds only the most recently received page, not the whole list.
     */
    ArrayList<OwnPushInfoEntity> ownPushInfoEntities;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (ActivitymessageMainActivity) context;
        mFragment = this;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.activitymessage_activity_fragment;
    }

    @Override
    public ActivitymessageModuleService getSourceService() {
        return ActivitymessageModuleService.getInstance();
    }

    @Override
    public void onViewCreated(View view) {
        initView();
    }

    @Override
    public String getModuleName() {
        return "activitymessage";
    }

    @Override
    public void onClick(View v) {
    }

    private void initView() {
        //刷新组件
        refresh_layout.setDragRate(0.5f);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(mContext);
        refresh_layout.setRefreshHeader(mClassicsHeader);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(mContext);
        refresh_layout.setRefreshFooter(mClassicsFooter);
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so refreshList replaces the list rather
                // than appending to it.
                pageIndex = 1;
                dealData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request so that dealData asks for the next page; loadFinished
                // or loadFailed undo this if the page yields nothing.
                pageIndex++;
                dealData();
            }
        });
        // Shows the list area and hides the placeholder before the first load.
        refresh_layout.setVisibility(View.VISIBLE);
        rtl_default.setVisibility(View.INVISIBLE);
        // autoRefresh with zero delay runs the refresh listener, so the first page loads without
        // the user pulling.
        refresh_layout.autoRefresh(0);

    }


    private void dealData() {
        // pageIndex is read when the request is built, so the value just set by the refresh or
        // load-more listener is the one that is sent.
        new ActivitymessageActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier tab, String tag, String result) {
                try {
                    // Called first, before parsing, so the branches below only have to adjust the
                    // list and the placeholder.
                    showContentView();
                    // fromType parses the response text; a null or empty list means the requested
                    // page has no data.
                    ownPushInfoEntities = (ArrayList) tab.fromType(result);
                    if (ownPushInfoEntities != null && ownPushInfoEntities.size() > 0) {
                        refreshList(ownPushInfoEntities);
                    } else {
                        loadFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadFailed();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier tab, String tag, String result) {
                // A failure on page 1 shows the error view; a failure on a later page only ends
                // the load-more and steps pageIndex back.
                if (pageIndex == 1) {
                    showError();
                } else {
                    loadFailed();
                }
            }
        }).GetActivityList(pageIndex, 5, 2);
    }


    //加载完成
    private void loadFinished() {
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }
        // Both the header and the footer are checked because either one may have started this
        // request; finishing with true reports the load as completed.
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh(true);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(true);
        }
        // An empty first page hides the list and shows the placeholder layout.
        if (pageIndex == 1) {
            refresh_layout.setVisibility(View.INVISIBLE);
            rv_content.setVisibility(View.INVISIBLE);
            rtl_default.setVisibility(View.VISIBLE);
        }
        // Example: load-more moves pageIndex from 2 to 3, page 3 comes back empty, and pageIndex
        // returns to 2, so the next pull asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }

    }

    //加载失败
    private void loadFailed() {
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }
        if (refresh_layout.isRefreshing()) {
            // Finishing with false reports the failed load to the refresh layout.
            refresh_layout.finishRefresh(false);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(false);
        }
        // Same visibility switch as in loadFinished: a failed first page shows the placeholder.
        if (pageIndex == 1) {
            refresh_layout.setVisibility(View.INVISIBLE);
            rv_content.setVisibility(View.INVISIBLE);
            rtl_default.setVisibility(View.VISIBLE);
        }
        if (pageIndex > 1) {
            pageIndex--; //当加载数据发生异常时页标回退
        }
    }

    private void refreshList(ArrayList<OwnPushInfoEntity> activityFommatEntities) {

        // dealData only passes a non-empty list, but an empty one would still fall back to
        // loadFinished.
        if (activityFommatEntities == null || activityFommatEntities.size() == 0) {
            loadFinished();
        } else {
            if (refresh_layout.getRefreshFooter() != null) {
                ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(-500);
            }
            if (refresh_layout.isRefreshing()) {
                refresh_layout.finishRefresh();
            }
            if (refresh_layout.isLoading()) {
                refresh_layout.finishLoadmore();
            }
            // Page 1 builds the adapter and the vertical layout manager on first use and
            // afterwards replaces the adapter's list; other pages append.
            if (pageIndex == 1) {
                if (mactAdapter == null) {
                    // The adapter keeps this list object itself, so later addData calls append
                    // into it.
                    mactAdapter = new ActivitymessageActivityAdapter(mContext, activityFommatEntities, mFragment);
                    LinearLayoutManager layoutManageractivity = new LinearLayoutManager(mContext);
                    layoutManageractivity.setOrientation(LinearLayoutManager.VERTICAL);
                    rv_content.setLayoutManager(layoutManageractivity);
                    rv_content.setAdapter(mactAdapter);
                } else {
                    mactAdapter.setData(activityFommatEntities);
                }
            } else {
                // Relies on mactAdapter having been created by an earlier successful page 1.
                mactAdapter.addData(activityFommatEntities);
            }
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * 活动中心查看详情
     */
    public void itemClick(OwnPushInfoEntity entity) {
        // Rows bound without an entity pass null here, and the click is ignored.
        if (entity == null) {
            return;
        }
        Statistics.onEvent(rootActivity, "stu_activity_detail");
        OwnPushActive.goToward(rootActivity, 2, entity, "2");
        goBackToMainPageForModelGuide(entity);
    }

    /**
     * 如果是模块引导通知，点击查看后关闭当前页面
     *
     * @param entity
     */
    private void goBackToMainPageForModelGuide(OwnPushInfoEntity entity) {
        if (entity.getPushType() == 4) {
            rootActivity.finish();
        }
    }
}

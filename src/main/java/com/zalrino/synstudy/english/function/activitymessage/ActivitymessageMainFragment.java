/*
 * Shows the paged list of push messages grouped by day, with pull-to-refresh and load-more, and
 * reports each loaded page's push IDs back to the server. Refresh and load-more both set pageIndex
 * and call dealData, which requests that page with a page size of 10. A result goes to
 * refreshList, an empty result to loadFinished and an error to loadFailed. refreshList builds or
 * updates the adapter and then calls doUpdatePush for that page. Taps come back from the row
 * holders through itemClick, which reports the click and asks the host activity to open the detail
 * screen.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.activitymessage.entity.ActivityMessageMessageEntity;
import com.zalrino.synstudy.english.function.activitymessage.entity.ActivityMessageUpdatePushEntity;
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

import java.util.ArrayList;

public class ActivitymessageMainFragment extends FunctionBaseFragment implements View.OnClickListener {


    RelativeLayout rtl_default;
    SmartRefreshLayout refresh_layout;
    RecyclerView rv_content;

    /**
     * One-based page last requested. Load-more increments it before the request, and loadFinished
     * or loadFailed step it back when that page yields nothing.
     */
    int pageIndex = 1;

    @Override
    public int getUserLayoutId() {
        return R.layout.activitymessage_message_fragment;
    }

    @Override
    public ActivitymessageModuleService getSourceService() {
        return ActivitymessageModuleService.getInstance();
    }

    @Override
    public String getModuleName() {
        return "activitymessage";
    }

    @Override
    public void onViewCreated(View view) {
        initView();
    }


    private void initView() {

        refresh_layout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        final ClassicsHeader header = new ClassicsHeader(mContext);
        refresh_layout.setRefreshHeader(header);
        final ClassicsFooter footer = new ClassicsFooter(mContext);
        refresh_layout.setRefreshFooter(footer);

        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                dealData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex++;
                dealData();
            }
        });

        refresh_layout.setVisibility(View.VISIBLE);
        rv_content.setVisibility(View.VISIBLE);
        rtl_default.setVisibility(View.INVISIBLE);

        // Starts a refresh at once, which runs onRefresh and so loads page 1.
        refresh_layout.autoRefresh(0);
    }

    /**
     * Holds the most recently parsed response; on the first page-1 load the adapter is built
     * around this same list object.
     */
    ArrayList<ArrayList<ActivityMessageMessageEntity>> mMessageMessageEntities;

    private void dealData() {

        new ActivitymessageActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestid, String text) {
                try {
                    showContentView();

                    // The response is a list of days, each a list of that day's messages.
                    mMessageMessageEntities = recevier.fromType(text);
                    if (mMessageMessageEntities != null && mMessageMessageEntities.size() > 0) {
                        refreshList(mMessageMessageEntities);
                    } else {
                        loadFinished();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    loadFailed();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestid, String text) {
                // A failed first page replaces the screen with the error view; a failed later page
                // only stops the footer and rolls pageIndex back.
                if (pageIndex == 1) {
                    showError();
                } else {
                    loadFailed();
                }
            }
        }).GetPushList(pageIndex, 10);

    }

    /**
     * Handles an empty page. It ends any running refresh or load-more as successful, shows the
     * empty placeholder when it was page 1, and otherwise steps pageIndex back.
     */
    private void loadFinished() {

        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh(true);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(true);
        }

        if (pageIndex == 1) {
            refresh_layout.setVisibility(View.INVISIBLE);
            rv_content.setVisibility(View.INVISIBLE);
            rtl_default.setVisibility(View.VISIBLE);
        }

        // Example: at page 2 a load-more asks for page 3; if that is empty, pageIndex returns to
        // 2, so the next load-more asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }

    }

    /**
     * Ends a running refresh or load-more as failed and rolls a load-more's pageIndex back,
     * leaving the list as it was.
     */
    private void loadFailed() {

        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh(false);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(false);
        }

        if (pageIndex > 1) {
            pageIndex--;
        }

    }


    ActivitymessageMessageAdapter mMessageAdapter;
    ActivitymessageMainFragment mFragment;

    private void refreshList(ArrayList<ArrayList<ActivityMessageMessageEntity>> list) {

        if (list == null || list.size() == 0) {
            loadFinished();
            return;
        }


        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(-500);
        }
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh();
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore();
        }

        // Page 1 replaces the whole list, creating the adapter and layout manager the first time.
        // Later pages are appended, which needs the adapter to exist already.
        if (pageIndex == 1) {

            if (mMessageAdapter == null) {

                mMessageAdapter = new ActivitymessageMessageAdapter(mContext, mMessageMessageEntities, mFragment);

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_content.setLayoutManager(layoutManager);

                rv_content.setAdapter(mMessageAdapter);
            } else {
                mMessageAdapter.setData(list);
            }
        } else {
            mMessageAdapter.addData(list);
        }

        doUpdatePush(list);

    }


    /**
     * Collects every push ID in the page and sends them with the user and app IDs through
     * UpdatePushState; both callbacks ignore the outcome.
     */
    private void doUpdatePush(ArrayList<ArrayList<ActivityMessageMessageEntity>> list) {

        ArrayList<String> ids = new ArrayList<>();
        // list is this page's days, so every day of it is marked (not the day at pageIndex - 1).
        for (ArrayList<ActivityMessageMessageEntity> day : list) {
            for (int i = 0; i < day.size(); i++) {
                ids.add(day.get(i).getPushSetID());
            }
        }

        ActivityMessageUpdatePushEntity entity = new ActivityMessageUpdatePushEntity();
        // Without a user, a fixed fallback ID string is sent.
        entity.UserID = null == iUser() ? "10000" : iUser().getUserID();
        entity.AppID = moduleService().getAppId();
        entity.PushSetIDs = ids;

        new ActivitymessageActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestid, String text) {

                System.out.print("");

            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestid, String text) {
                System.out.print("");
            }
        }).UpdatePushState(entity);


    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Re-running initView reinstalls the header, footer and listener and triggers a fresh
        // page-1 load.
        super.onRefresh();
        initView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the fragment to be attached to ActivitymessageMainActivity; any other
        // host throws ClassCastException here.
        mContext = (ActivitymessageMainActivity) context;
        // Kept so the adapter can hand this fragment to every row holder.
        mFragment = this;
    }

    ActivitymessageMainActivity mContext;

    /**
     * Messages without an action are not clickable. Otherwise the click count is reported without
     * waiting for the reply, and navigation starts immediately.
     */
    public void itemClick(ActivityMessageMessageEntity entity) {

        if (TextUtils.isEmpty(entity.getPushAction()))
            return;

        new ActivitymessageActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String requestid, String text) {

            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String requestid, String text) {

            }
        }).UpdatePushUrlClickNum(entity.getPushSetID());

        mContext.goToDetailView(entity.getPushAction());

    }
}

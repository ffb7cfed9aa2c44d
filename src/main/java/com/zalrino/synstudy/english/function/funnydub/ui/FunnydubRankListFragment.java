/*
 * Shows one paged list of rank entries for the video open in the host screen, which is used
 * through the FunnydubVideoInfoView interface. initView builds a FunnydubRankListPresenterImpl for
 * the host's video number and wires the pull-to-refresh layout so that a refresh requests page 1
 * and a load-more requests the next page. The presenter answers through the FunnydubRankListView
 * methods. refreshList fills or extends the adapter, while loadFinished and loadFailed close the
 * refresh state and roll pageIndex back. pageIndex and rankType are shared between these callbacks
 * and the refresh listener.
 */
package com.zalrino.synstudy.english.function.funnydub.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubRankBean;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubModuleService;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubRankListPresenterImpl;
import com.zalrino.synstudy.english.function.funnydub.logic.FunnydubUtils;
import com.zalrino.synstudy.english.function.funnydub.net.FunnydubConstant;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.Iterator;
import java.util.List;

public class FunnydubRankListFragment extends FunctionBaseFragment implements FunnydubRankListView, View.OnClickListener {
    @Override
    public String getModuleName() {
        return "funnydub";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.funnydub_item_dub_multiple_list;
    }

    /**
     * Bundle key for rankType: 0 gives a plain list, and any other value gives a ranked list that
     * needs a class code unless the user type is "12".
     */
    public static final String ARGUMENT = "RankType";
    private SmartRefreshLayout refresh_layout;
    private RecyclerView rv_list;
    private PercentRelativeLayout prl_not_join_class;
    @Onclick
    private Button btn_join;

    private FunnydubRankListAdapter adapter;
    private FunnydubVideoInfoView funnydubVideoInfoView;
    private FunnydubRankListPresenterImpl rankListPresenter;
    private int rankType = 0;
    /**
     * Holds the page last requested; it goes up before a load-more request and is rolled back when
     * that page fails or comes back empty.
     */
    private int pageIndex = 1;

    public static FunnydubRankListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARGUMENT, type);

        FunnydubRankListFragment fragment = new FunnydubRankListFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();

        // Only a FunnydubVideoInfoActivity host works here; any other activity makes this cast
        // throw ClassCastException.
        funnydubVideoInfoView = (FunnydubVideoInfoActivity) getActivity();
        initView();
    }

    protected void initView() {
        btn_join.setOnClickListener(this);
        // The host's data must already be loaded, because the presenter is bound to this video
        // number for every later request.
        rankListPresenter = new FunnydubRankListPresenterImpl(this, funnydubVideoInfoView.getData().getVideoNumber() + "");

        refresh_layout.setDragRate(0.5f);
        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());
        refresh_layout.setRefreshHeader(classicsHeader);
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        refresh_layout.setRefreshFooter(classicsFooter);

        // rankType must be read before any refresh starts, because both the listener below and
        // refreshList use it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            rankType = bundle.getInt(ARGUMENT);
        }

        String userType = iUser().getUserType();
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, after page 1 is shown the first load-more asks for page 2; if that
                // fails or is empty, pageIndex drops back to 1, so the next load-more asks for
                // page 2 again.
                pageIndex += 1;
                rankListPresenter.getRankList(rankType, pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                rankListPresenter.getRankList(rankType, pageIndex);
            }
        });

        // The listener is attached first so that autoRefresh in doPullDownRefresh reaches
        // onRefresh. When rankType is not 0, users not of type "12" who have no class code see the
        // join-class panel instead, and nothing is requested.
        if("12".equals(userType)){
            doPullDownRefresh();
        }else {
            if (rankType != 0) {
                if (TextUtils.isEmpty(iUser().getClassCode())) {
                    refresh_layout.setVisibility(View.GONE);
                    prl_not_join_class.setVisibility(View.VISIBLE);
                    return;
                } else {
                    doPullDownRefresh();
                }
            } else {
                doPullDownRefresh();
            }
        }
    }

    @Override
    public void refreshList(List<FunnydubRankBean> list, int pageIndex, int isHideScore) {
        // A null or empty page is handled as the end of the data: loadFinished closes the spinner
        // and undoes the page increment.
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

        // The adapter is built on the first non-empty page. Its rank mode and isHideScore stay
        // fixed from then on.
        if (pageIndex == 1 || adapter == null) {
            if (adapter == null) {
                boolean isRankList = true;
                if (rankType == 0) {
                    isRankList = false;
                }
                adapter = new FunnydubRankListAdapter(getActivity(), list, isRankList, isHideScore);
                rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_list.setAdapter(adapter);

                adapter.setOnItemClickListener((view, position) -> {
                    // position comes from the row tag set by the adapter, so it indexes the
                    // adapter's current list.
                    FunnydubRankBean funnydubRankBean = adapter.getDatas().get(position);

                    String bookID = iDigitalBooks().getBookID();
                    if (FunnydubUtils.isHomeWork()) {
                        bookID = FunnydubConstant.InsertVideoInfo_TAG_BOOKID;
                    }
                    String finalBookID = bookID;
                    // Opens the detail route with the entry's video, book and user ids, and passes
                    // the screen's result string to the host's refreshLikeNum.
                    aRouter(() -> ARouter.getInstance()
                                    .build("/funnydub/FunnydubVideoDetailActivity")
                                    .withString("VideoId", funnydubRankBean.VideoId)
                                    .withString("BookID", finalBookID)
                                    .withString("UserID", funnydubRankBean.UserId)
                                    .withBoolean("isFromRank", true)
                                    .withString("SourcePath", funnydubVideoInfoView.getResourcePath()),
                            new CylafenCoreOnResult() {
                                @Override
                                public void onResult(String result) {
                                    //刷新点赞数
                                    funnydubVideoInfoView.refreshLikeNum(result);
                                }
                            });
                });
            } else {
                // setDatas clears and refills the adapter's list, which on the first build is the
                // very list given to the constructor.
                adapter.setDatas(list);
            }
        } else {
            adapter.addDatas(list);
        }
    }

    @Override
    public void loadFailed() {
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }

        if (refresh_layout.isRefreshing()) {
            // Passing false marks the header and footer attempt as failed, whereas loadFinished
            // passes true.
            refresh_layout.finishRefresh(false);
        }

        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(false);
        }

        // A failed load-more undoes its increment; page 1 stays as it is, because a refresh always
        // resets to 1.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
    }

    @Override
    public void loadFinished() {
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }

        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh(true);
        }

        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(true);
        }

        // This is the same rollback as in loadFailed, so the next load-more asks for the unkept
        // page number again.
        if (pageIndex > 1) {
            pageIndex -= 1;
        }
    }

    @Override
    public void doPullDownRefresh() {
        refresh_layout.setVisibility(View.VISIBLE);
        prl_not_join_class.setVisibility(View.GONE);
        // autoRefresh with zero delay starts the header animation and fires onRefresh, which
        // requests page 1.
        refresh_layout.autoRefresh(0);
    }

    @Override
    public void refreshZanNum(String videoId, int zanNum) {
        // Every entry whose VideoId matches gets the new count, then all rows redraw; each VideoId
        // must be non-null, and without an adapter the update is dropped.
        if (adapter != null) {
            if (adapter.getDatas() != null) {
                Iterator<FunnydubRankBean> iterator = adapter.getDatas().iterator();
                while (iterator.hasNext()) {
                    FunnydubRankBean funnydubRankBean = iterator.next();
                    if (funnydubRankBean.VideoId.equals(videoId)) {
                        funnydubRankBean.NumberOfOraise = zanNum;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btn_join) {
            // With a class code only a toast is shown. Otherwise the join screen opens, and the
            // host refreshes on its result.
            if(!TextUtils.isEmpty(iUser().getClassCode())){
                ToastUtil.showToast(rootActivity, "联系老师或者系统管理员");
                return;
            }
            // After the join screen returns, the host's refreshAfterJoinClass is called and the
            // result string is not used.
            FunnydubModuleService.getInstance().aRouter(() -> ARouter.getInstance()
                            .build("/person/PersonGradeStudentJoinClassActivity"),
                    new CylafenCoreOnResult() {
                        @Override
                        public void onResult(String result) {
                            funnydubVideoInfoView.refreshAfterJoinClass();
                        }
                    });
        }
    }
}

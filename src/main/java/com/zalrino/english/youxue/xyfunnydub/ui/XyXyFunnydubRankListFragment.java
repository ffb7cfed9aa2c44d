/*
 * Shows one kind of ranking list for the current video inside a host activity, with
 * pull-to-refresh and load-more paging. The rank type comes from the fragment arguments. The
 * presenter fetches pages and reports back through refreshList, loadFailed or loadFinished, and
 * the field pageIndex tracks the page last requested. A class-based ranking for a non-teacher
 * without a class code shows a join prompt instead of loading. Tapping a row opens the video
 * detail screen, and like counts can be updated in place.
 */
package com.zalrino.english.youxue.xyfunnydub.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;
import com.zalrino.english.youxue.support.YouxueBaseFragment;
import com.zalrino.english.youxue.xyfunnydub.entity.XyFunnydubRankBean;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubModuleService;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubRankListPresenter;
import com.zalrino.english.youxue.xyfunnydub.logic.XyFunnydubRankListPresenterImpl;
import com.zalrino.english.youxue.xyfunnydub.ui.box.XyFunnydubVideoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import java.util.List;

public class XyXyFunnydubRankListFragment extends YouxueBaseFragment implements XyFunnydubRankListView, View.OnClickListener {

    /**
     * A value of 0 means the ranking needs no class and the adapter is built without rank styling.
     * Any other value needs a class code for non-teachers.
     */
    private int rankType = 0;
    /**
     * The page most recently requested. It is 1-based, and it is rolled back when a later page
     * fails or comes back empty.
     */
    private int pageIndex = 1;
    public static final String ARGUMENT = "RankType";
    private RecyclerView rv_list;
    private SmartRefreshLayout refresh_layout;
    private PercentRelativeLayout prl_not_join_class;
    @Onclick
    private Button btn_join;

    private XyFunnydubRankListAdapter adapter;
    private XyFunnydubVideoInfoView xyFunnydubVideoInfoView;
    private XyFunnydubRankListPresenter xyFunnydubRankListPresenter;

    /**
     * The rank type is passed through the arguments Bundle so that it is kept if the fragment is
     * recreated. initView reads it back.
     */
    public static XyXyFunnydubRankListFragment newInstance(int rankType) {
        Bundle args = new Bundle();
        args.putInt(ARGUMENT, rankType);
        XyXyFunnydubRankListFragment fragment = new XyXyFunnydubRankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.xyfunnydub_item_dub_multiple_list;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
        // The host activity must be an XyXyFunnydubVideoInfoActivity. initView needs it straight
        // away to get the video number and the resource path.
        xyFunnydubVideoInfoView = (XyXyFunnydubVideoInfoActivity) getActivity();
        initView();
    }

    protected void initView() {
        btn_join.setOnClickListener(this);
        // The presenter is bound to the current video's number, taken as a string.
        xyFunnydubRankListPresenter = new XyFunnydubRankListPresenterImpl(this, ""+xyFunnydubVideoInfoView.getData().getVideoNumber());
        refresh_layout.setDragRate(0.5f);
        ClassicsHeader header = new ClassicsHeader(getActivity());
        refresh_layout.setRefreshHeader(header);
        ClassicsFooter footer = new ClassicsFooter(getActivity());
        refresh_layout.setRefreshFooter(footer);
        // rankType is read before any refresh is started below, because each request and the
        // adapter's isRankList flag depend on it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            rankType = arguments.getInt(ARGUMENT);
        }

        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request. If the request fails or is
                // empty, loadFailed or loadFinished moves it back.
                pageIndex += 1;
                xyFunnydubRankListPresenter.getRankList(rankType, pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1, and refreshList then replaces the
                // rows instead of appending them.
                pageIndex = 1;
                xyFunnydubRankListPresenter.getRankList(rankType, pageIndex);
            }
        });

        //"12"老师
        if ("12".equals(iUser().getUserType())) {
            //自动下拉刷新
            doPullDownRefresh();
        } else {
            // Non-teachers reach this point. Only a class-based ranking checks for a class code.
            if (rankType != 0) {
                //需要班级的排行榜
                if (TextUtils.isEmpty(iUser().getClassCode())) {
                    //未加入班级
                    refresh_layout.setVisibility(View.GONE);
                    prl_not_join_class.setVisibility(View.VISIBLE);
                } else {
                    //有班级
                    //自动下拉刷新
                    doPullDownRefresh();
                }
            } else {
                //自动下拉刷新
                doPullDownRefresh();
            }
        }
    }

    @Override
    public void refreshList(List<XyFunnydubRankBean> rankBeanList, int pageIndex) {
        // An empty or null page is handled as the end of data. The adapter is left as it is, so
        // the rows already loaded stay on screen.
        if (rankBeanList == null || rankBeanList.size() == 0) {
            loadFinished();
        }else {
            ClassicsFooter footer = (ClassicsFooter) refresh_layout.getRefreshFooter();
            footer.setFinishDuration(-500);

            if (refresh_layout.isRefreshing()) {
                refresh_layout.finishRefresh();
            }
            if (refresh_layout.isLoading()) {
                refresh_layout.finishLoadmore();
            }

            // Page 1 replaces the rows and later pages append. The adapter is created on the first
            // non-empty page and is backed by that list.
            if (pageIndex == 1 || adapter == null) {
                if (adapter == null) {
                    // isRankList is true for any rank type other than 0.
                    adapter = new XyFunnydubRankListAdapter(getActivity(), rankBeanList, rankType == 0 ? false:true);
                    rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rv_list.setAdapter(adapter);

                    adapter.setOnItemClickListener(new XyFunnydubRankListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            Intent intent = new Intent(rootActivity , XyFunnydubVideoDetailActivity.class);
                            intent.putExtra("SourcePath",xyFunnydubVideoInfoView.getResourcePath());
                            // position comes from the row's tag, and the video id is read from the
                            // adapter's current list. Request code 1 is used for the result.
                            intent.putExtra("VideoId",adapter.getDatas().get(position).getVideoId());
                            startActivityForResult(intent , 1);
                        }
                    });
                } else {
                    adapter.setDatas(rankBeanList);
                }
            } else {
                adapter.addDatas(rankBeanList);
            }
        }
    }

    @Override
    public void loadFailed() {
        //设置footer的结束时长
        ClassicsFooter footer = (ClassicsFooter) refresh_layout.getRefreshFooter();
        footer.setFinishDuration(500);
        //关闭刷新
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh(false);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(false);
        }
        //加载失败，回退页码
        if (pageIndex > 1) {
            // For example, if load-more asked for page 3 and it failed, pageIndex returns to 2, so
            // the next load-more asks for page 3 again.
            pageIndex--;
        }
    }

    //加载结束，没有更多
    @Override
    public void loadFinished() {
        //设置footer的结束时长
        ClassicsFooter footer = (ClassicsFooter) refresh_layout.getRefreshFooter();
        footer.setFinishDuration(500);
        //关闭刷新
        if (refresh_layout.isRefreshing()) {
            // The end of data counts as a successful finish, unlike loadFailed, which passes
            // false.
            refresh_layout.finishRefresh(true);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(true);
        }
        //没有更多的page
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void doPullDownRefresh() {
        refresh_layout.setVisibility(View.VISIBLE);
        prl_not_join_class.setVisibility(View.GONE);
        // Starts the refresh animation with no delay, which runs onRefresh and loads page 1. The
        // list is made visible first in case the join prompt was showing.
        refresh_layout.autoRefresh(0);
    }

    @Override
    public void refreshZanNum(String videoId, int zanNum) {
        if (adapter != null && adapter.getDatas() != null) {
            // Every row with a matching video id is updated, then all rows are redrawn. A like
            // from the detail screen thus shows without a reload.
            for (XyFunnydubRankBean bean : adapter.getDatas()) {
                if (bean.getVideoId().equals(videoId)) {
                    bean.setNumberOfOraise(zanNum);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btn_join) {
            if (!TextUtils.isEmpty(iUser().getClassCode())) {
                // With a class code only a toast is shown. Otherwise the join screen opens, and
                // the host reloads when it returns a result.
                ToastUtil.showToast(rootActivity,"联系老师或者系统管理员。");
            } else {
                // The join-class screen is opened through the module's router. Any result from it
                // asks the host activity to reload.
                XyFunnydubModuleService.getInstance().aRouter(new CylafenCoreOnRouter() {
                    @Override
                    public Postcard onRouter() {
                        return ARouter.getInstance().build("/person/PersonGradeStudentJoinClassActivity");
                    }
                }, new CylafenCoreOnResult() {
                    @Override
                    public void onResult(String result) {
                        xyFunnydubVideoInfoView.refreshAfterJoinClass();
                    }
                });
            }

        }
    }

    @Override
    public String getModuleName() {
        return "xyfunnydub";
    }

}

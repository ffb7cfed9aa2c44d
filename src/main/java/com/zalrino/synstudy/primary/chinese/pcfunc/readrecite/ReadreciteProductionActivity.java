/*
 * Shows the user's works as a paged list with pull-to-refresh and load-more. init installs the
 * header, the footer and a listener, then starts an automatic refresh. onRefresh resets pageIndex
 * to 0 and onLoadmore increments it, and both call getDatas, which requests that page with 10
 * items. A non-empty result goes to refreshPublishedList, an empty one to loadFinished, and a
 * request failure or any exception from the success handling goes to loadFailed. pageIndex,
 * adapter and infos are shared across these callbacks. Tapping a row opens a result or recite
 * screen, chosen by the work's video type.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteProductionInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteActionDo;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

import java.util.List;

/**
 * Registers this activity with ARouter under this path, so other screens open it by path, not by
 * class.
 */
@Route(path = "/readrecite/ReadreciteProduction")
public class ReadreciteProductionActivity extends PcfuncBaseBarActivity {

    @Override
    protected int getBackIconId() {
        return iResource().getDrawableId("readrecite_back_icon");
    }

    @Override
    public int getPageBgColor() {
        return iResource().getColorId("readrecite_color_white");
    }

    @Override
    public int getColorThemeId() {
        return iResource().getColorId("readrecite_color_white");
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_production_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Applies light status-bar mode using the resolved theme color, which here is the white
        // color resource.
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));

        TextView toolTitle = findViewById(R.id.toolTitle);
        // Sets the title text to black in code, whatever color the layout gives it.
        toolTitle.setTextColor(Color.BLACK);

        setTitle("我的作品集");
        init();
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }

    /**
     * Zero-based page number of the latest request. onRefresh sets it to 0, onLoadmore raises it
     * before the request, and loadFinished or loadFailed lower it again when that page brings
     * nothing.
     */
    private int pageIndex = 0;
    private SmartRefreshLayout refresh_layout;
    private RecyclerView rv_content;
    private ReadreciteProductionAdapter adapter;
    /**
     * The list that item clicks read from. It is the same list object that the adapter holds.
     */
    private List<ReadreciteProductionInfo> infos;

    /**
     * refresh_layout and rv_content are used here without being assigned in this class, so they
     * must already be bound when onViewCreated calls init.
     */
    private void init() {
        // Makes the content move half as far as the finger drags.
        refresh_layout.setDragRate(0.5f);
        final ClassicsHeader header = new ClassicsHeader(rootActivity);
        refresh_layout.setRefreshHeader(header);
        final ClassicsFooter footer = new ClassicsFooter(rootActivity);
        refresh_layout.setRefreshFooter(footer);
        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the page is empty or fails, it is
                // stepped back, so the next load-more asks for that page again.
                pageIndex++;
                getDatas(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 0;
                getDatas(pageIndex);
            }
        });
        showContentView();
        // The automatic refresh fires onRefresh, so the first page loads through the same path as
        // a manual pull.
        doPullDownRefresh();
    }

    private void getDatas(int page) {
        new ReadreciteActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String uri, String result) {
                try {
                    // fromType parses the response body. A parse error, or an exception thrown
                    // inside refreshPublishedList, is caught below and handled as a failed load.
                    List<ReadreciteProductionInfo> datas = netRecevier.fromType(result);
                    if (datas != null && datas.size() > 0) {
                        //显示数据
                        refreshPublishedList(datas);
                    } else {
                        //暂无数据
                        loadFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadFailed();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String uri, String info) {
                //请求失败
                loadFailed();
            }
        }).getMyChineseWorks(page, 10, false);
    }

    /**
     * 显示我的作品列表
     */
    public void refreshPublishedList(List<ReadreciteProductionInfo> matadatas) {

        // The cast assumes the footer is the ClassicsFooter that init installed. Success sets the
        // finish duration to -500, while loadFinished and loadFailed set it to 500.
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(-500);
        }

        // Only the running animation is closed, because this method serves both a pull-to-refresh
        // and a load-more.
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh();
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore();
        }

        // The click handler reads items from the infos field. It is set to the list that fills the
        // adapter, so rows added later by addDatas appear in it too.

        // Page 0, or any page before the adapter exists, replaces the list, and the adapter is
        // created only once. Any later page appends.
        if (pageIndex == 0 || adapter == null) {
            infos = matadatas;
            if (adapter == null) {
                adapter = new ReadreciteProductionAdapter(this, matadatas);
                rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
                rv_content.setAdapter(adapter);
                adapter.setOnItemClickListener(new ReadreciteProductionAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(final int position) {
                        // Guards against a click position beyond the items in the current list.
                        if (infos == null || position >= infos.size()) {
                            return;
                        }
                        aRouter(new CylafenCoreOnRouter() {

                            @Override
                            public Postcard onRouter() {
                                // Type 1 opens the result screen with the evaluation text. Type 2
                                // opens it with the file path and play count. Any other type opens
                                // the recite screen in report mode. The ID key is spelled "ID" for
                                // the result screen and "id" for the recite screen.
                                if (infos.get(position).getVideoType() == 1) {
                                    return ARouter.getInstance().build("/readrecite/ReadreciteResult")
                                            .withDouble("evalScore", infos.get(position).getTotalScore())
                                            .withString("data", infos.get(position).getEvaluationtext())
                                            .withBoolean("isRead", true)
                                            .withInt("VideoType", infos.get(position).getVideoType())
                                            .withString("ID", infos.get(position).getID())
                                            .withString("title", infos.get(position).getVideoTitle());
                                } else if (infos.get(position).getVideoType() == 2) {
                                    return ARouter.getInstance().build("/readrecite/ReadreciteResult")
                                            .withDouble("evalScore", infos.get(position).getTotalScore())
                                            .withString("evalUrl", infos.get(position).getVideoFilePath())
                                            .withString("ID", infos.get(position).getID())
                                            .withBoolean("isRead", true)
                                            .withInt("VideoType", infos.get(position).getVideoType())
                                            .withInt("playTimes", infos.get(position).getPlayTimes())
                                            .withString("title", infos.get(position).getVideoTitle());
                                } else {
                                    return ARouter.getInstance().build("/recite/ReadreciteRecite")
                                            .withString("catalogueId", infos.get(position).getCatalogID())
                                            .withBoolean("isReport", true)
                                            .withString("id", infos.get(position).getID())
                                            .withDouble("evalScore", infos.get(position).getTotalScore())
                                            .withString("evalUrl", infos.get(position).getVideoFilePath())
                                            .withString("lessonTitle", infos.get(position).getVideoTitle());
                                }
                            }
                        });
                    }
                });
            } else {
                // Only reached on page 0 once the adapter exists. infos already points to this new
                // list, so clicks and rows stay in step.
                adapter.setDatas(matadatas);
            }
        } else {
            adapter.addDatas(matadatas);
        }
    }

    /**
     * 所有数据加载完毕
     */
    public void loadFinished() {
        // An empty page 0 leaves any rows already shown in place. Only the refresh animation is
        // ended.
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }
        if (refresh_layout.isRefreshing()) {
            // The layout is told the refresh succeeded, because an empty page is a valid answer,
            // unlike loadFailed.
            refresh_layout.finishRefresh(true);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(true);
        }
        // Steps the page back so the next load-more asks for the same page again. For example, an
        // empty page 3 sets pageIndex to 2, and the next load-more requests 3 again. Page 0 is
        // never stepped back.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    /**
     * Works the same as loadFinished, but reports failure to the refresh layout. For example, a
     * failed load-more of page 2 ends the footer with false and sets pageIndex back to 1.
     */
    public void loadFailed() {
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh(false);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(false);
        }

        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    private void doPullDownRefresh() {
        refresh_layout.setVisibility(View.VISIBLE);
        // Starts the refresh animation with no delay, which in turn fires onRefresh.
        refresh_layout.autoRefresh(0);
    }
}

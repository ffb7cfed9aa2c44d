/*
 * Shows a paged list of class work entries for one reading item inside a pull-to-refresh layout,
 * fetching each page over the network and handing the rows to ReadreciteClassProductionAdapter.
 * Launch extras fill chineseReadId and type, which go with the page number into every request. The
 * automatic refresh on open and each pull down reset pageIndex to 0, and each pull up increments
 * it before asking for the next page. A reply with rows goes to refreshPublishedList, an empty one
 * to loadFinished, and an error to loadFailed; the last two step the page back.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity.ReadreciteClassProductionInfo;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteActionDo;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseBarActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

import java.util.List;

@Route(path = "/readrecite/ReadreciteClassProduction")
public class ReadreciteClassProductionActivity extends PcfuncBaseBarActivity {

    /**
     * Read-item id sent with each list request; the router's injector fills it from the launch
     * Intent and keeps 0 when the extra is absent.
     */
    @Autowired
    int chineseReadId;
    @Autowired
    int type;

    private SmartRefreshLayout refresh_layout;
    private RecyclerView rv_content;

    private ReadreciteClassProductionAdapter adapter;
    /**
     * Zero-based page last requested. The listener changes it before each request, and the finish
     * handlers read it to choose between replacing and appending, or to step it back.
     */
    private int pageIndex = 0;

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
        return R.layout.readrecite_class_production_activity;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        TextView toolTitle = (TextView) findViewById(R.id.toolTitle);
        // Android text colours are ARGB ints, and -16777216 is 0xFF000000, which is opaque black.
        toolTitle.setTextColor(-16777216);
        setTitle("班级作品");
        init();
    }

    @Override
    public void onBackPressed() {
        // Stops and releases any playback the adapter started, after the base back handling has
        // run.
        super.onBackPressed();
        if (adapter != null) {
            adapter.stopPlayer();
        }
    }

    /**
     * Sets up the header and footer and registers the paging listener before doPullDownRefresh.
     * The automatic refresh started there only reaches onRefresh because the listener is already
     * in place.
     */
    private void init() {
        ClassicsHeader classicsHeader;
        ClassicsFooter classicsFooter;
        //设置拖动比例
        refresh_layout.setDragRate(0.5f);
        //设置 Header
        classicsHeader = new ClassicsHeader(rootActivity);
        refresh_layout.setRefreshHeader(classicsHeader);
        //设置 Footer 加载更多
        classicsFooter = new ClassicsFooter(rootActivity);
        refresh_layout.setRefreshFooter(classicsFooter);

        refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If that page brings nothing or fails,
                // loadFinished or loadFailed undo the step.
                pageIndex++;
                getDatas(pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 0, which makes refreshPublishedList replace the
                // rows instead of appending them.
                pageIndex = 0;
                getDatas(pageIndex);
            }
        });
        showContentView();
        doPullDownRefresh();
    }

    /**
     * The parameter shadows the field: the request sends the value passed in, while the reply
     * handlers read the field. Each call builds a new request object with its own listener.
     */
    private void getDatas(int pageIndex) {
        new ReadreciteActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netRecevier, String action, String result) {
                // Any exception while parsing or while rendering the rows lands in the catch and
                // is treated as a failed load.
                try {
                    List<ReadreciteClassProductionInfo> datas = (List<ReadreciteClassProductionInfo>) netRecevier.fromType(result);
                    if (datas != null && datas.size() > 0) {
                        refreshPublishedList(datas);
                    } else {
                        loadFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadFailed();
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier netRecevier, String action, String result) {
                loadFailed();
            }
        }).getChineseWorksListByClass(pageIndex, chineseReadId, type, false);
    }

    public void refreshPublishedList(List<ReadreciteClassProductionInfo> datas) {
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(-500);
        }
        // Both indicators are checked because either a pull down or a pull up can lead here.
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh();
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore();
        }
        // Page 0 replaces the rows, and the first reply with rows creates the adapter and layout
        // manager. Any later page is appended to the existing adapter. This reads the field, which
        // the listener updates before each request.
        if (pageIndex == 0 || adapter == null) {
            if (adapter == null) {
                adapter = new ReadreciteClassProductionAdapter(ReadreciteClassProductionActivity.this, datas);
                rv_content.setLayoutManager(new LinearLayoutManager(rootActivity));
                rv_content.setAdapter(adapter);
            } else {
                adapter.setDatas(datas);
            }
        } else {
            adapter.addDatas(datas);
        }
    }

    public void loadFinished() {
        // Unlike refreshPublishedList, the indicators are finished with true, so the load counts
        // as successful even though no rows came.
        if (refresh_layout.getRefreshFooter() != null) {
            ((ClassicsFooter) refresh_layout.getRefreshFooter()).setFinishDuration(500);
        }
        if (refresh_layout.isRefreshing()) {
            refresh_layout.finishRefresh(true);
        }
        if (refresh_layout.isLoading()) {
            refresh_layout.finishLoadmore(true);
        }
        // After an empty reply, any page above 0 is stepped back, so the next load-more asks for
        // the same page number again.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    /**
     * Same steps as loadFinished but ends the indicators with false. A failed page 0 leaves the
     * existing rows and pageIndex as they were.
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
        // Example: a failed load-more at pageIndex 3 drops it to 2, so the next pull up asks for
        // page 3 again.
        if (pageIndex > 0) {
            pageIndex--;
        }
    }

    /**
     * 模拟下拉刷新
     */
    private void doPullDownRefresh() {
        //开始刷新
        refresh_layout.setVisibility(View.VISIBLE);
        // A delay of 0 starts the refresh at once, which calls onRefresh and loads page 0.
        refresh_layout.autoRefresh(0);
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }
}

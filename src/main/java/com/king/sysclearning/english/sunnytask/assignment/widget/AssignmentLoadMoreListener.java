/*
 * Adds a footer with a progress bar and title to a ListView, and asks the AssignmentSpringView's
 * load listener for more data once scrolling stops near the end. A random label marks the load in
 * flight and blocks further requests. The caller ends it with onLoadmoreOver, onLoadmoreFinish or
 * onLoadmoreError, which clear the label and set the footer text, while onLoadMore only shows the
 * busy state.
 */
package com.king.sysclearning.english.sunnytask.assignment.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sz.syslearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;

import java.util.UUID;

public class AssignmentLoadMoreListener implements AbsListView.OnScrollListener {

    View view;
    Context context;
    AbsListView listView;
    long lastOnLoadMore =  System.currentTimeMillis();

    /**
     * Non-null while a load is pending; holds the UUID handed to onLoadmore.
     */
    private String loadOverLabel = null;

    TextView default_footer_title;
    ProgressBar default_footer_progressbar;
    private int rotationSrc = R.drawable.refresh_progress_small;
    AssignmentSpringView springView;


    /**
     * The footer is added on construction, so building two listeners for one list adds two
     * footers.
     */
    public AssignmentLoadMoreListener(Context context, ListView listView, AssignmentSpringView SpringView) {
        this.view =  LayoutInflater.from(context).inflate(R.layout.assignment_refresh_default_footer,null);

        default_footer_title = view.findViewById(R.id.default_footer_title);
        default_footer_progressbar = view.findViewById(R.id.default_footer_progressbar);

        default_footer_progressbar.setIndeterminateDrawable(ContextCompat.getDrawable(context, rotationSrc));
        listView.addFooterView(view);
        this.context = context;
        this.listView = listView;
        this.springView = SpringView;
    }



    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with getCount() of 20, an idle stop whose last visible position is 17 or more
        // starts a load; 16 does not.
        int firstVisibleItem = view.getFirstVisiblePosition();
        int lastVisibleItem = view.getLastVisiblePosition();
        int totalItemCount = view.getCount();

        // 停止滚动且接近列表末尾时触发加载，loadOverLabel 非空表示正在加载
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && lastVisibleItem >= view.getCount() - 3) {
            if(totalItemCount>0) {
                if (springView.getOnLoadListener() != null) {
                    // While the label is set, later idle stops are ignored; if no end method is
                    // called, loading never fires again.
                    if (loadOverLabel == null) {
                        loadOverLabel = UUID.randomUUID().toString();
                        springView.getOnLoadListener().onLoadmore(loadOverLabel);
                    }
                }
            }
        }
    }

    public void onLoadmoreOver(){
        loadOverLabel = null;
        default_footer_progressbar.setVisibility(View.GONE);
        HelperUtil.initSetText(default_footer_title,"加载完毕");
    }
    public void onLoadmoreFinish(){
        loadOverLabel = null;
        default_footer_progressbar.setVisibility(View.GONE);
        HelperUtil.initSetText(default_footer_title,"上拉继续加载");
    }

    /**
     * Leaves the label alone; only the footer changes.
     */
    public void onLoadMore(){
        default_footer_progressbar.setVisibility(View.VISIBLE);
        HelperUtil.initSetText(default_footer_title,"正在加载中...");
    }
    public void onLoadmoreError(){
        loadOverLabel = null;
        default_footer_progressbar.setVisibility(View.GONE);
        HelperUtil.initSetText(default_footer_title,"数据载入加载异常");
    }

    /**
     * Left empty, because loading is decided only when the scroll state changes.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}

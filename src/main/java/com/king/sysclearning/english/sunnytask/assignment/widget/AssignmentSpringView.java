package com.king.sysclearning.english.sunnytask.assignment.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The paper list's pull-to-refresh frame: pulling down asks the OnFreshListener to refresh, and the list inside
 * gets a footer that asks the AssignmentOnLoadListener for the next page when scrolled to its end.
 */
public class AssignmentSpringView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    public interface OnFreshListener {
        void onRefresh();
    }

    private OnFreshListener freshListener;
    private AssignmentOnLoadListener onLoadListener;
    private AssignmentLoadMoreListener loadMoreListener;

    public AssignmentSpringView(Context context) {
        super(context);
    }

    public AssignmentSpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts listening: fresh hears pulls; load (or fresh, when it is also an AssignmentOnLoadListener and load
     * is null) hears the end of the list.
     */
    public void initLoadUI(OnFreshListener fresh, AssignmentOnLoadListener load) {
        this.freshListener = fresh;
        this.onLoadListener = load != null ? load
                : fresh instanceof AssignmentOnLoadListener ? (AssignmentOnLoadListener) fresh : null;
        setOnRefreshListener(this);
        ListView listView = findListView(this);
        if (listView != null && loadMoreListener == null) {
            loadMoreListener = new AssignmentLoadMoreListener(getContext(), listView, this);
            listView.setOnScrollListener(loadMoreListener);
        }
    }

    public AssignmentOnLoadListener getOnLoadListener() {
        return onLoadListener;
    }

    /** The footer says a next page is loading. */
    public void setLoadMoreTrue() {
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    /** A request went out: show the refresh circle. */
    public void notifyNetLoad() {
        setRefreshing(true);
    }

    /**
     * A request came back (state 1) or failed (0): hide the circle and tell by the footer whether more pages
     * may follow (received fewer rows than pageSize means none).
     */
    public void closeNetNotify(int state, int total, int pageSize, int received) {
        setRefreshing(false);
        if (loadMoreListener == null) {
            return;
        }
        if (state != 1) {
            loadMoreListener.onLoadmoreError();
        } else if (received < pageSize) {
            loadMoreListener.onLoadmoreOver();
        } else {
            loadMoreListener.onLoadmoreFinish();
        }
    }

    @Override
    public void onRefresh() {
        if (freshListener != null) {
            freshListener.onRefresh();
        }
    }

    private static ListView findListView(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findListView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

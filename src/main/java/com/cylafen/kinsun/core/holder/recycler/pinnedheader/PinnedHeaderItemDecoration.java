/*
 * On each draw pass, finds the nearest pinned position at or above the first visible row. It binds
 * a private copy of that row through the adapter's own create and bind methods, measures it to the
 * list's inner width, and paints it over the list's top padding edge. The holder is reused while
 * the view type stays the same. When the next pinned row is visible and overlaps the header, the
 * header moves up by the overlap.
 */
package com.cylafen.kinsun.core.holder.recycler.pinnedheader;

import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cylafen.kinsun.core.holder.recycler.CommonRecycleAdapter;
import com.cylafen.kinsun.core.holder.recycler.CommonViewHolder;

/**
 * Draws the current section's header row (a position the CommonRecycleAdapter reports as pinned)
 * over the top of a vertical list; the next header pushes it up as it arrives.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private CommonViewHolder pinnedHolder;
    private int pinnedViewType = -1;

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Needs a CommonRecycleAdapter for isPinnedPosition and a LinearLayoutManager for the
        // first visible position. An empty list draws nothing.
        if (!(parent.getAdapter() instanceof CommonRecycleAdapter)
                || !(parent.getLayoutManager() instanceof LinearLayoutManager)
                || parent.getChildCount() == 0) {
            return;
        }
        CommonRecycleAdapter<?> adapter = (CommonRecycleAdapter<?>) parent.getAdapter();
        int firstPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        int headerPosition = RecyclerView.NO_POSITION;
        // Walks backwards to find the section start nearest above. With pins at 0 and 5 and row 7
        // first visible, the header is row 5. A NO_POSITION of -1 skips the loop.
        for (int i = firstPosition; i >= 0; i--) {
            if (adapter.isPinnedPosition(i)) {
                headerPosition = i;
                break;
            }
        }
        if (headerPosition == RecyclerView.NO_POSITION) {
            return;
        }
        View header = bindHeader(adapter, parent, headerPosition);

        // The next pinned row, once it reaches the header's bottom, pushes the header up.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && adapter.isPinnedPosition(position)) {
                int top = child.getTop();
                // Example: a 40 px header and the next pinned row's top at 25 give an offset of
                // -15, so the header's bottom meets that row. At a top of 0 or less, or 40 or
                // more, the offset stays 0.
                if (top < header.getHeight() && top > 0) {
                    offset = top - header.getHeight();
                }
                break;
            }
        }
        int save = canvas.save();
        canvas.translate(parent.getPaddingLeft(), offset + parent.getPaddingTop());
        header.draw(canvas);
        canvas.restoreToCount(save);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private View bindHeader(CommonRecycleAdapter adapter, RecyclerView parent, int position) {
        int viewType = adapter.getItemViewType(position);
        // A new holder is created only when the view type changes, because a row of another layout
        // cannot be bound into the old one.
        if (pinnedHolder == null || pinnedViewType != viewType) {
            pinnedHolder = adapter.onCreateViewHolder(parent, viewType);
            pinnedViewType = viewType;
        }
        adapter.onBindViewHolder(pinnedHolder, position);
        View header = pinnedHolder.itemView;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        // A positive fixed layout height is used exactly. match_parent, wrap_content or missing
        // params let the header choose its own height.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        // Laid out at the origin, because the canvas translation in onDrawOver places it.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}

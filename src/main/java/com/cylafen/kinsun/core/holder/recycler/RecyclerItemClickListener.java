package com.cylafen.kinsun.core.holder.recycler;

import android.view.View;

/**
 * A tap on a row of a CommonRecycleAdapter: the row's view and its adapter position.
 */
public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
}

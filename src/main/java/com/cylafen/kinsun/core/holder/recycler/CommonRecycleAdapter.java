package com.cylafen.kinsun.core.holder.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list: one row layout, or one per item through MultipleTypeSupport.
 * Subclasses fill each row in convert.
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final LayoutInflater mInflater;
    private int mLayoutId;
    private MultipleTypeSupport<T> mTypeSupport;
    private RecyclerItemClickListener mItemClickListener;

    public CommonRecycleAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public CommonRecycleAdapter(Context context, List<T> datas, MultipleTypeSupport<T> typeSupport) {
        this(context, datas, -1);
        this.mTypeSupport = typeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        // With several row types the layout id itself is the view type.
        if (mTypeSupport != null) {
            return mTypeSupport.getLayoutId(mDatas.get(position));
        }
        return super.getItemViewType(position);
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mTypeSupport != null ? viewType : mLayoutId;
        return new CommonViewHolder(mInflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final CommonViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces the list; the caller then notifies the change.
     */
    public void setDatas(List<T> datas) {
        this.mDatas = datas;
    }

    public void setItemClickListener(RecyclerItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * Whether the row stays pinned at the top while it scrolls past (PinnedHeaderItemDecoration).
     */
    public boolean isPinnedPosition(int position) {
        return false;
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);
}

/*
 * Base list adapter whose rows come from either a List or an array. Subclasses build each row in
 * setItemView, and they can call loadContentView so a row layout is inflated only when no recycled
 * view is passed in. The list wins whenever it holds at least one element; otherwise the array is
 * used. Replacing either source through its setter calls notifyDataSetChanged so the attached view
 * refreshes.
 */
package com.cylafen.kinsun.core.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseDataViewAdapter<T> extends BaseAdapter {

    protected Context context;

    /**
     * The four constructors differ only in argument order; each fills one source and leaves the
     * other null.
     */
    public BaseDataViewAdapter(T[] v, Context context) {
        this.adapterarray = v;
        this.context = context;
    }

    public BaseDataViewAdapter(Context context, T[] v) {
        this.adapterarray = v;
        this.context = context;
    }

    public BaseDataViewAdapter(List<T> v, Context context) {
        this.adapterlist = v;
        this.context = context;
    }

    public BaseDataViewAdapter(Context context, List<T> v) {
        this.adapterlist = v;
        this.context = context;
    }

    protected List<T> adapterlist;

    public List<T> getAdapterlist() {
        return adapterlist;
    }

    public void setAdapterlist(List<T> adapterlist) {
        this.adapterlist = adapterlist;
        notifyDataSetChanged();
    }

    protected T[] adapterarray;

    public T[] getAdapterarray() {
        return adapterarray;
    }

    public void setAdapterarray(T[] adapterarray) {
        this.adapterarray = adapterarray;
        notifyDataSetChanged();
    }

	@Override
    public int getCount() {
        // A non-empty list wins, and an empty list falls back to the array: an empty list with a
        // 3-element array gives a count of 3, and with both null the count is 0.
        if (adapterlist != null && !adapterlist.isEmpty()) {
            return adapterlist.size();
        }
        return adapterarray == null ? 0 : adapterarray.length;
    }

    @Override
    public Object getItem(int n) {
        if (adapterlist != null && !adapterlist.isEmpty()) {
            // An index past the end of the chosen source returns null instead of throwing.
            if (n > adapterlist.size() - 1)
                return null;
            return adapterlist.get(n);
        }
        if (adapterarray != null && adapterarray.length > 0) {
            if (n > adapterarray.length - 1)
                return null;
            return adapterarray[n];
        }
        return null;
    }

	@Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when it moves.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return setItemView(position, view);
    }

    protected abstract View setItemView(int position, View view);

    /**
     * Inflates res without a parent, and only when no recycled view is given. A String tag on the
     * new root is cleared because BaseViewHolder.get casts the plain tag to SparseArray.
     */
    protected View loadContentView(View view, int res) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(res, null);
            if (view.getTag() instanceof String) {
                view.setTag(null);
            }
        }
        return view;
    }

}

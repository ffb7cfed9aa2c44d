/*
 * Base adapter for a ListView-style widget that takes its items from either a List or an array.
 * The list is used whenever it is non-null, and the array is the fallback. Subclasses build each
 * row in setItemView. They can inflate it through loadContentView, which clears a String tag so
 * RepeatViewHolder can store its cache there.
 */
package com.zalrino.synstudy.english.function.repeat.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 实现了一些常用功能的Adapter
 */

public abstract class RepeatViewAdapter<T> extends BaseAdapter {
    /**
     * Only one source is meant to be active at a time. A non-null adplist hides adparray from
     * getCount and getItem.
     */
    protected List<T> adplist;
    protected T[] adparray;
    protected Context context;

    /**
     * The constructors differ only in argument order.
     */
    public RepeatViewAdapter(T[] adparray, Context c) {
        this.adparray = adparray;
        this.context = c;
    }

    public RepeatViewAdapter(Context c, T[] adparray) {
        this.adparray = adparray;
        this.context = c;
    }

    public RepeatViewAdapter(List<T> adplist, Context c) {
        this.adplist = adplist;
        this.context = c;
    }

    public RepeatViewAdapter(Context c, List<T> adplist) {
        this.adplist = adplist;
        this.context = c;

    }

    /**
     * Replacing the data notifies observers, so the widget redraws right away.
     */
    public void setAdplist(List<T> adplist) {
        this.adplist = adplist;
        this.notifyDataSetChanged();
    }

    public T[] getArray() {
        return adparray;
    }

    public void setArray(T[] adparray) {
        this.adparray = adparray;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // When both sources are null the count is 0.
        return adplist == null ? (adparray == null ? 0 : adparray.length) : adplist.size();
    }

    @Override
    public Object getItem(int position) {
        Object object = null;
        // A position beyond the end returns null instead of throwing. A negative position still
        // reaches get or the array access.
        if (adplist != null && !adplist.isEmpty()) {
            object = position <= adplist.size() - 1 ? adplist.get(position) : object;
        } else if (adparray != null && adparray.length > 0) {
            object = position <= adparray.length - 1 ? adparray[position] : object;
        }
        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // The parent ViewGroup is not passed on, so setItemView cannot inflate against it.
        return setItemView(position, convertView);
    }

    protected abstract View setItemView(int position, View contentView);

    /**
     * 获取布局文件的View
     *
     * @param layoutResourceId 布局文件id
     */
    protected View loadContentView(int layoutResourceId) {
        // Inflating with a null parent means the layout's root layout parameters are not applied.
        View v = LayoutInflater.from(context).inflate(layoutResourceId, null);

        // Clearing a String tag that comes from the layout XML keeps RepeatViewHolder's tag cast
        // from failing.
        if (v.getTag() instanceof String) {
            v.setTag(null);
        }

        return v;
    }


}

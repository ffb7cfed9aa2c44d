/*
 * Base list adapter that keeps its items in a single list, which starts out null and is created on
 * the first add or change. Subclasses provide getView. The mutators change the list and then call
 * notifyDataSetChanged so the attached view redraws.
 */
package com.zalrino.sunnytask.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象的自定义Adapter
 */
public abstract class S_ListItemAdapter<T> extends BaseAdapter {

    // 上下文对象
    protected Context context;
    // list元素集合
    protected List<T> myList;

    public S_ListItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so the view can attach before any data arrives.
        return myList == null ? 0 : myList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list.
        return myList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);
    /**
     * 获取元素集合
     * 
     * @return
     */
    public List<T> getList() {
        return myList;
    }

    /**
     * 添加元素
     * 
     * @param newEntry
     */
    public void addItem(T newEntry) {
        if (myList == null) {
            myList = new ArrayList<T>();
        }
        myList.add(newEntry);
        notifyDataSetChanged();
    }

    /**
     * 更新元素
     * 
     * @param newEntry
     */
    public void changeItem(T newEntry, int position) {
        if (myList == null) {
            myList = new ArrayList<T>();
        }
        // Position must be within the current size; on a freshly created empty list, set throws
        // IndexOutOfBoundsException.
        myList.set(position, newEntry);
        notifyDataSetChanged();
    }

    /**
     * 添加到末尾
     * 
     * @param newList
     */
    public void addList(List<T> newList) {
        if (myList == null) {
            myList = new ArrayList<T>();
        }
        // newList must be non-null; its items are appended in order.
        myList.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * 设置list集合
     * 
     * @param newList
     */
    public void setList(List<T> newList) {
        // Keeps the given list itself, so later changes by the caller show up after the next
        // refresh; null is allowed and empties the adapter.
        myList = newList;
        notifyDataSetChanged();
    }

    /**
     * 判断是否空
     * 
     * @return
     */
    public Boolean isNull() {
        if (myList == null || myList.size() == 0)
            return true;
        else
            return false;
    }

    /**
     * 删除Item
     * 
     * @param position
     */
    public void deleteItem(int position) {
        if (myList == null) {
        } else {
            // A null list is ignored; otherwise position must be in range or remove throws.
            myList.remove(position);
            notifyDataSetChanged();
        }
    }
}

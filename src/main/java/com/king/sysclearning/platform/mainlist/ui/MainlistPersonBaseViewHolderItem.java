/*
 * Abstract base for the adapter's holders: the adapter gives each built holder the item listener
 * through setItemListener and passes the item at each position to setData, and both methods return
 * a holder.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.view.ViewGroup;

import com.cylafen.kinsun.core.holder.ViewHolder;

public abstract class MainlistPersonBaseViewHolderItem<T> extends ViewHolder {


    //region 构造函数


    public MainlistPersonBaseViewHolderItem(ViewGroup parent, Class<?> c, int layoutId) {
        super(parent, c, layoutId);
    }

    //endregion

    //region 设置Data

    /**
     * 设置 Display Data
     *
     * @param t 显示需要的数据
     */
    public abstract MainlistPersonBaseViewHolderItem setData(T t);

    public abstract MainlistPersonBaseViewHolderItem setItemListener(MainlistPersonOnItemListener listener);

    //endregion
}

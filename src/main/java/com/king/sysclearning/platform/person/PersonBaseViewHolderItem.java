/*
 * Abstract base for the holders the adapter builds by reflection: setData binds one item and
 * setItemListener takes the click listener, each returning a holder.
 */
package com.king.sysclearning.platform.person;

import android.view.ViewGroup;

import com.cylafen.kinsun.core.holder.ViewHolder;

public abstract class PersonBaseViewHolderItem<T> extends ViewHolder{

    public PersonBaseViewHolderItem(ViewGroup group, Class<?> cls, int viewId) {
        super(group, cls, viewId);
    }


    abstract public PersonBaseViewHolderItem setData(T data);
    abstract public PersonBaseViewHolderItem setItemListener(PersonOnItemListener listener);
}

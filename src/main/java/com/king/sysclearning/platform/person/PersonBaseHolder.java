/*
 * Abstract base for holders that keep one item of type M and an item listener; subclasses decide
 * how to bind both.
 */
package com.king.sysclearning.platform.person;

import android.content.Context;
import android.view.ViewGroup;

import com.cylafen.kinsun.core.holder.ViewHolder;

public abstract class PersonBaseHolder<M> extends ViewHolder {

    protected  M data;
    protected PersonOnItemListener listener;

    public PersonBaseHolder(ViewGroup group, Class<?> cls, int viewId) {

        super(group, cls, viewId);
    }


    public abstract void setData(M data);

    public abstract void setItemListener(PersonOnItemListener<M> listener);

    /**
     * Reads the context from the holder's item view instead of storing one.
     */
    protected Context getContext() {
        return itemView.getContext();
    }
}

/*
 * Footer row of the person page list: setData only stores the item and setItemListener the
 * callback, so a click on the row reports whatever was stored last. No view is filled.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.R;

/**
 * Footer row holder. It binds no views and only keeps the data so that a click can report it.
 */
public class MainlistPersonMainLineHolder<T> extends MainlistPersonBaseViewHolderItem<T> implements View.OnClickListener {

    private T data;
    private MainlistPersonOnItemListener listener;

    public MainlistPersonMainLineHolder(ViewGroup parent, int viewItem) {
        super(parent, R.id.class, viewItem);
        // Listening on itemView makes the whole footer one tap target.
        itemView.setOnClickListener(this);
    }

    public static MainlistPersonBaseViewHolderItem build(Context context, ViewGroup viewGroup) {
        return new MainlistPersonMainLineHolder(viewGroup, R.layout.person_item_personal_footer);
    }

    @Override
    public MainlistPersonBaseViewHolderItem setData(T data) {
        this.data = data;
        return this;
    }

    @Override
    public MainlistPersonBaseViewHolderItem setItemListener(MainlistPersonOnItemListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A click before setData reports null; one before setItemListener is ignored.
     */
    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            listener.onItemClick(data);
        }
    }
}

/*
 * Holder for the footer row of the personal menu. It only stores the bound item and, when a
 * listener is set, passes that item back when the row is clicked anywhere; nothing in the row's
 * views changes with the data.
 */
package com.king.sysclearning.platform.person;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.R;

public class PersonMainLineHolder<T> extends PersonBaseViewHolderItem<T> implements View.OnClickListener {

    private T data;
    private PersonOnItemListener listener;
    private SpannableString spannableString;



    public PersonMainLineHolder(ViewGroup parent,
                                int viewItem) {

        super(parent, R.id.class, viewItem);

        itemView.setOnClickListener(this);
    }

    public static PersonBaseViewHolderItem build(Context context, ViewGroup viewGroup) {
        return new PersonMainLineHolder(viewGroup,
                R.layout.person_item_personal_footer);
    }


    @Override
    public PersonBaseViewHolderItem setData(T data) {

        // Stored only so onClick can hand it to the listener; null is accepted as is.
        this.data = data;

        return this;
    }


    @Override
    public PersonBaseViewHolderItem setItemListener(PersonOnItemListener listener) {

        this.listener = listener;

        return this;
    }


    @Override
    public void onClick(View v) {


        if (this.listener != null) {

            listener.onItemClick(data);

        }
    }
}

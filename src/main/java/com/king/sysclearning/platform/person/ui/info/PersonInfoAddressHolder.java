/*
 * Row holder for a finished address. setData keeps the item and, for a
 * PersonInfoRoleAddressBackBean, shows its three name parts; any other type leaves the text as it
 * was. A click anywhere on the row sends the stored item to the listener, which in the fragment
 * passes it to selectLocal.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.PersonBaseViewHolderItem;
import com.king.sysclearning.platform.person.PersonOnItemListener;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBackBean;

public class PersonInfoAddressHolder<T> extends PersonBaseViewHolderItem<T> implements View.OnClickListener {

    /**
     * The item is kept so that onClick sends back the same object; it may be null or of any type.
     */
    private T data;
    private PersonOnItemListener listener;

    TextView local;

    private SpannableString spannableString;

    public PersonInfoAddressHolder(ViewGroup parent, int layout) {
        super(parent, R.id.class, layout);
        // The whole row is the click target, not only the text.
        itemView.setOnClickListener(this);
    }

    public static PersonBaseViewHolderItem build(Context context, ViewGroup parent) {
        return new PersonInfoAddressHolder(parent, R.layout.person_item_personal_local);
    }

    @Override
    public PersonBaseViewHolderItem setData(T data) {
        this.data = data;
        if(this.data == null){
            return  this;
        }
        if(this.data != null && this.data instanceof PersonInfoRoleAddressBackBean){
            PersonInfoRoleAddressBackBean roleAddressBackBean = (PersonInfoRoleAddressBackBean) this.data;
            // Parts are joined by single spaces: pName "A", cName "B", aName "C" gives "A B C",
            // and a null part shows as "null".
            String wholeAdress = roleAddressBackBean.pName + " " + roleAddressBackBean.cName + " " +roleAddressBackBean.aName;
            local.setText("" + wholeAdress);
        }

        return this;
    }

    @Override
    public PersonBaseViewHolderItem setItemListener(PersonOnItemListener listener) {
        this.listener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        // With no listener the click is ignored; null data is still forwarded, and the fragment's
        // handler returns early on null.
        if (listener != null) {
            listener.onItemClick(data);
        }
    }
}

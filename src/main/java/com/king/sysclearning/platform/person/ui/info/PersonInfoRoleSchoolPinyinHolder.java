/*
 * Binds a letter-header row for the school list, showing the entity's pinyin text. A click hands
 * the bound object to the item listener.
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
import com.king.sysclearning.platform.person.entity.PersonInfoRoleSchoolPinyinEntity;

public class PersonInfoRoleSchoolPinyinHolder<T> extends PersonBaseViewHolderItem<T> implements View.OnClickListener {

    private T data;
    private PersonOnItemListener listener;
    TextView desc;
    private SpannableString spannableString;

    public PersonInfoRoleSchoolPinyinHolder(ViewGroup view, int footerLayout) {
        super(view, R.id.class, footerLayout);
        itemView.setOnClickListener(this);
    }

    public static PersonBaseViewHolderItem build(Context context, ViewGroup parent) {
        return new PersonInfoRoleSchoolPinyinHolder(parent, R.layout.person_item_personal_pinyin);
    }

    @Override
    public PersonBaseViewHolderItem setData(T data) {
        this.data = data;
        // Null data returns without touching the text, so the row keeps its previous letter.
        if (this.data == null) {
            return this;
        }
        // Data of any other type is stored for clicks but not shown.
        if (this.data instanceof PersonInfoRoleSchoolPinyinEntity) {
            PersonInfoRoleSchoolPinyinEntity entity = (PersonInfoRoleSchoolPinyinEntity) this.data;
            desc.setText(entity.getPinyin());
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
        // With no listener set, clicks are ignored.
        if (listener != null) {
            listener.onItemClick(data);
        }
    }

}

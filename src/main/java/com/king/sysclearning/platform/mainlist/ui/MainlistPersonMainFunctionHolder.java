/*
 * Binds one menu row of the teacher's person page and reports clicks on it. setData keeps the item
 * and, for a MainlistPersonExtraSettingEntity, fills the icon, title and separator, then rewrites
 * the class row's title from the user's class count. onClick hands the stored item to whatever
 * listener setItemListener last set.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.mainlist.entity.MainlistPersonExtraSettingEntity;
import com.king.sysclearning.platform.mainlist.logic.MainlistModuleService;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;

/**
 * Menu row holder of the teacher's person page. It binds only MainlistPersonExtraSettingEntity
 * data; any other type leaves the views as they were.
 */
public class MainlistPersonMainFunctionHolder<T> extends MainlistPersonBaseViewHolderItem<T> implements View.OnClickListener {

    private T data;
    private MainlistPersonOnItemListener listener;

    ImageView ivIpcImg;
    TextView tvIpcTitle;
    TextView tvIpcData;
    View viewTop;
    ImageView ivIpcShowNew;

    public MainlistPersonMainFunctionHolder(ViewGroup parent, int viewItem) {
        super(parent, R.id.class, viewItem);
        // The listener sits on the whole row, so a tap anywhere in it counts.
        itemView.setOnClickListener(this);
    }

    public static MainlistPersonBaseViewHolderItem build(Context context, ViewGroup viewGroup) {
        return new MainlistPersonMainFunctionHolder(viewGroup, R.layout.person_item_personal);
    }

    @Override
    public MainlistPersonBaseViewHolderItem setData(T data) {
        this.data = data;
        // Data of another type is still stored, so a click still reports it, but the views are
        // left untouched.
        if (!(this.data instanceof MainlistPersonExtraSettingEntity)) {
            return this;
        }
        MainlistPersonExtraSettingEntity mSetting = (MainlistPersonExtraSettingEntity) this.data;
        ivIpcImg.setImageResource(mSetting.getIcon());
        tvIpcTitle.setText(mSetting.getTitle());
        // Optional views are hidden first so that a reused row does not keep another row's state.
        tvIpcData.setVisibility(View.GONE);
        viewTop.setVisibility(mSetting.isIs_top() ? View.VISIBLE : View.GONE);
        ivIpcShowNew.setVisibility(View.GONE);

        PersonUserEntity mUser = MainlistModuleService.getInstance().iUser();
        // Either class title id marks the class row, because the entity's title id is never
        // changed here and only the shown text switches.
        if (mSetting.getTitle() == R.string.person_class_mana
                || mSetting.getTitle() == R.string.person_class_create) {
            // With classes the row reads "班级管理", otherwise "创建班级".
            String classNum = mUser.getClassListNum();
            // A count of "3" shows the manage title; null, the text "null", "0" or " 0 " show the
            // create title.
            if (classNum != null && !"null".equals(classNum) && !"0".equals(classNum.trim())) {
                tvIpcTitle.setText(R.string.person_class_mana);
            } else {
                tvIpcTitle.setText(R.string.person_class_create);
            }
        }
        return this;
    }

    @Override
    public MainlistPersonBaseViewHolderItem setItemListener(MainlistPersonOnItemListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Before setData the item passed is null; with no listener set the click does nothing.
     */
    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            listener.onItemClick(data);
        }
    }
}

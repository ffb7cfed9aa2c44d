/*
 * Binds one personal-menu row to a PersonExtraSettingEntity: its icon, its title, and optional
 * right-hand text or a new badge. Which of these appear depends on the entry's title resource and
 * on the current user's stored class count and VIP state. A click anywhere in the row passes the
 * bound item to the listener set through setItemListener.
 */
package com.king.sysclearning.platform.person;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonExtraSettingEntity;
import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView;
import com.zalrino.sunnytask.utils.DateDiff;
import com.cylafen.kinsun.core.util.StringUtils;

public class PersonMainFunctionHolder<T> extends PersonBaseViewHolderItem<T> implements View.OnClickListener {

    private T data;
    private SpannableString spannableString;

    private PersonOnItemListener listener;

    ImageView ivIpcImg;
    TextView tvIpcTitle;
    TextView tvIpcData;
    View viewTop;
    PersonExtraSettingSwitchView ssvIpcOnOff;
    ImageView ivIpcArrows;
    ImageView ivIpcShowNew;
    View driverLine;


    public PersonMainFunctionHolder(ViewGroup parent,
                                    int viewItem) {

        super(parent, R.id.class, viewItem);

        // The whole row, not one child view, triggers onClick.
        itemView.setOnClickListener(this);
    }

    public static PersonBaseViewHolderItem build(Context context, ViewGroup viewGroup) {
        return new PersonMainFunctionHolder(viewGroup, R.layout.person_item_personal);
    }


    @Override
    public PersonBaseViewHolderItem setData(T data) {

        this.data = data;
        // Null data returns before any view is reset, so the row keeps whatever it showed before.
        if (this.data == null) {
            return this;
        }

        PersonUserEntity mUser = PersonModuleService.getInstance().iUser();


        if (this.data instanceof PersonExtraSettingEntity) {

            PersonExtraSettingEntity mSetting = (PersonExtraSettingEntity) this.data;
            ivIpcImg.setImageResource(mSetting.getIcon());
            tvIpcTitle.setText(mSetting.getTitle());
            // Extras are hidden on every bind and shown again below only when they apply, so a
            // reused holder does not carry over the last row's text or badge.
            tvIpcData.setVisibility(View.GONE);
            viewTop.setVisibility(View.GONE);
            ivIpcShowNew.setVisibility(View.GONE);

            if (mSetting.isIs_top()) {
                viewTop.setVisibility(View.VISIBLE);
            }


            // Titles are compared with the resource ids that getPersonList stored in the entity.
            if (mSetting.getTitle() == R.string.person_my_class) {
                tvIpcData.setText(mUser.getClassName());
                tvIpcData.setVisibility(View.VISIBLE);
            } else if (mSetting.getTitle() == R.string.person_class_mana ||
                    mSetting.getTitle() == R.string.person_class_create) {
                String classNum = mUser.getClassListNum();
                // For example, "2" gives the manage label, while null, "null", "0" or " 0 " give
                // the create label.
                if (classNum != null && !"null".equals(classNum) && !"0".equals(classNum.trim())) {
                    tvIpcTitle.setText(tvIpcData.getContext().getResources().getString(R.string.person_class_mana));

                } else {
                    tvIpcTitle.setText(tvIpcData.getContext().getResources().getString(R.string.person_class_create));

                }

            } else if (mSetting.getTitle() == R.string.person_change_book) {
                // Change-book shows its data view with empty text.
                tvIpcData.setText("");
                tvIpcData.setVisibility(View.VISIBLE);


            } else if (mSetting.getTitle() == R.string.person_home_user) {
                // A VIP state of "1" shows the end date followed by an expiry suffix, "2" shows an
                // expired text, and "3" or an empty state shows the new badge; any other value
                // leaves the row plain.
                String VipState = mUser.getVipState();
                if (!StringUtils.isEmpty(VipState)) {
                    if (VipState.equals("1")) {
                        tvIpcData.setVisibility(View.VISIBLE);
                        tvIpcData.setText(DateDiff.getYYMMdd(mUser.getVipEndTime()) + "到期");
                    } else if (VipState.equals("2")) {
                        tvIpcData.setVisibility(View.VISIBLE);
                        tvIpcData.setText("已过期");
                    } else if (VipState.equals("3")) {
                        ivIpcShowNew.setImageResource(R.mipmap.person_icon_personal_new);
                        ivIpcShowNew.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivIpcShowNew.setImageResource(R.mipmap.person_icon_personal_new);
                    ivIpcShowNew.setVisibility(View.VISIBLE);
                }


            }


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


        // With no listener set, the click is ignored.
        if (this.listener != null) {

            listener.onItemClick(data);

        }
    }
}

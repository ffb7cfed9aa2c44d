/*
 * Binds one list row from one of three entity types and reports clicks on that row. Setting
 * entities pick their row content by comparing the title resource id: the app version, the cache
 * size, or a background-music switch stored under the preference key "isBgMusic". Address and
 * school entities show only their name and hide the top view. A click passes whatever was last
 * bound to the item listener.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.PersonBaseViewHolderItem;
import com.king.sysclearning.platform.person.PersonOnItemListener;
import com.king.sysclearning.platform.person.entity.PersonExtraSettingEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBean;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleSchoolEntity;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView;

public class PersonInfoRoleSchoolHolder<T> extends PersonBaseViewHolderItem<T> implements View.OnClickListener {

    private T data;
    private PersonOnItemListener listener;
    View viewTop;
    View driverLine;
    ImageView ivIpcImg;
    TextView tvIpcTitle;
    TextView tvIpcData;
    ImageView ivIpcArrows;
    PersonExtraSettingSwitchView ssvIpcOnOff;
    private SpannableString spannableString;

    public PersonInfoRoleSchoolHolder(ViewGroup view, int footerLayout) {
        super(view, R.id.class, footerLayout);
        itemView.setOnClickListener(this);
    }

    public static PersonBaseViewHolderItem build(Context context, ViewGroup parent) {
        return new PersonInfoRoleSchoolHolder(parent, R.layout.person_item_personal_school);
    }

    @Override
    public PersonBaseViewHolderItem setData(T data) {
        this.data = data;
        // Null data returns at once, so the views keep whatever an earlier bind put in them. Each
        // branch below also sets only the views it names.
        if (this.data == null) {
            return this;
        }
        if (this.data instanceof PersonExtraSettingEntity) {
            PersonExtraSettingEntity entity = (PersonExtraSettingEntity) this.data;

            ivIpcImg.setVisibility(View.GONE);

            tvIpcTitle.setText(entity.getTitle());

            ssvIpcOnOff.setVisibility(View.GONE);

            driverLine.setVisibility(View.VISIBLE);

            // getTitle() holds a string resource id, so these are integer comparisons against
            // R.string constants.
            if (entity.getTitle() == R.string.person_str_now_current_version) {
                tvIpcData.setText(getVersion(tvIpcData.getContext()));
                tvIpcData.setVisibility(View.VISIBLE);
            } else if (entity.getTitle() == R.string.person_str_clear_cache) {
                if (TextUtils.isEmpty(entity.getExtend())) {
                    // With no extend text, the size is shown with an M suffix. For example, a size
                    // of 12 is shown as "12M". A non-empty extend text is shown instead, as it is.
                    tvIpcData.setText(String.format("%sM", entity.getSize()));
                } else {
                    tvIpcData.setText(entity.getExtend());
                }
                tvIpcData.setVisibility(View.VISIBLE);
            } else if (entity.getTitle() == R.string.person_str_background_music) {
                tvIpcData.setVisibility(View.GONE);
                ivIpcArrows.setVisibility(View.GONE);
                ssvIpcOnOff.setVisibility(View.VISIBLE);
                // Concatenating with "" turns a missing value into "null", which fails the "true"
                // check below, so the switch starts off.
                String bgMusic = "" + PersonModuleService.getInstance().iStorage().sharePreGet("isBgMusic");
                if ("true".equalsIgnoreCase(bgMusic)) {
                    ssvIpcOnOff.setOpened(true);
                } else {
                    ssvIpcOnOff.setOpened(false);
                }
                ssvIpcOnOff.setOnClickListener(view -> {
                    ssvIpcOnOff.toggleSwitch(ssvIpcOnOff.isOpened());
                    // The value saved is read from isOpened() after toggleSwitch returns, and it
                    // is stored as the string "true" or "false".
                    PersonModuleService.getInstance().iStorage().sharePreSave("isBgMusic", "" + ssvIpcOnOff.isOpened());
                });
            }

        } else if (this.data instanceof PersonInfoRoleAddressBean) {
            PersonInfoRoleAddressBean personBaseTabEntity = (PersonInfoRoleAddressBean) this.data;
            ivIpcImg.setVisibility(View.GONE);
            tvIpcTitle.setText(personBaseTabEntity.CodeName);
            tvIpcData.setVisibility(View.GONE);
            // Address and school rows hide the top view but leave the divider, arrow and switch in
            // whatever state they had before.
            viewTop.setVisibility(View.GONE);

        } else if (this.data instanceof PersonInfoRoleSchoolEntity) {

            PersonInfoRoleSchoolEntity personBaseTabEntity = (PersonInfoRoleSchoolEntity) this.data;
            ivIpcImg.setVisibility(View.GONE);
            tvIpcTitle.setText(personBaseTabEntity.SchName);
            tvIpcData.setVisibility(View.GONE);
            viewTop.setVisibility(View.GONE);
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

    /**
     * 获取版本号
     *
     * @param context
     * @return 当前应用的版本号
     */
    public static String getVersion(Context context) {
        String version;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // A versionName of 2.3.1 becomes "V 2.3.1".
            version = "V " + info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            // If the package lookup throws, the fixed text "V 1.0.0" is returned.
            version = "V" + " 1.0.0";
        }
        return version;
    }

}

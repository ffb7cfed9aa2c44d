/*
 * Prompt screen for creating a class. Tapping the create button opens PersonInfoActivity in its
 * create-class H5 mode and then finishes the host activity, so pressing back does not return to
 * this prompt.
 */
package com.king.sysclearning.platform.person.ui;

import android.content.Intent;
import android.view.View;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.net.PersonConstant;
import com.king.sysclearning.platform.person.ui.info.PersonInfoActivity;
import com.king.sysclearning.platform.support.PlatformBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;

/**
 * 创建班级的提示界面
 */
public class PersonCreateClassFragment extends PlatformBaseFragment implements View.OnClickListener {
    @Onclick
    View btn_create_class;


    @Override
    public int getUserLayoutId() {
        return R.layout.person_fragment_personal_create_classl;
    }

    /**
     * The layout needs no setup beyond inflation.
     */
    @Override
    public void onViewCreated(View view) {

    }

    @Override
    public void onClick(View v) {
        if (btn_create_class == v) {
            Intent intent = new Intent(rootActivity, PersonInfoActivity.class);
            // PersonInfoActivity reads this extra to pick which of its screens to show.
            intent.putExtra("intType", PersonInfoActivity.PERSONAL_CREATE_CLASS_H5);
            rootActivity.startActivity(intent);
            // Finishing after startActivity removes the prompt from the back stack.
            getActivity().finish();

        }
    }

    @Override
    public String getModuleName() {
        return PersonConstant.MODULE_NAME;
    }
}

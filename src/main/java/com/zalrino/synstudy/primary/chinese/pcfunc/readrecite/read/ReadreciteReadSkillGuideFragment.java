/*
 * Shows the skill text held by the hosting ReadreciteReadActivity in one text view once the view
 * is created, and keeps no other state.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.read;

import android.view.View;
import android.widget.TextView;

import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseFragment;

public class ReadreciteReadSkillGuideFragment extends PcfuncBaseFragment {

    private TextView tvContent;
    private ReadreciteReadActivity activity;

    public static ReadreciteReadSkillGuideFragment newInstance() {
        ReadreciteReadSkillGuideFragment fragment = new ReadreciteReadSkillGuideFragment();
        return fragment;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.readrecite_read_skill_guide_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
        activity = (ReadreciteReadActivity) rootActivity;
        initView();
    }

    private void initView() {
        // Text is set only when both the activity and the view are present; appending "" turns
        // skill into a string, whatever its type.
        if (activity != null && tvContent != null) {
            tvContent.setText(activity.skill + "");
        }
    }

    @Override
    public String getModuleName() {
        return "readrecite";
    }

}

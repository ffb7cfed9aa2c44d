/*
 * Shows a join-class prompt whose button, bound through @Onclick, routes to the student join-class
 * screen and then closes the current activity.
 */
package com.zalrino.synstudy.english.function.oraltrain;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;

public class OraltrainTestJoinClassFragment extends FunctionBaseFragment implements View.OnClickListener {

    @Onclick
    private Button btn_joinclass;

    @Override
    public int getUserLayoutId() {
        return R.layout.oraltrain_test_joinclass_fragment;
    }

    @Override
    public void onViewCreated(View view) {
        showContentView();
    }

    @Override
    public void onClick(View v) {
        // The route is passed as a lambda that builds the ARouter postcard for the join-class
        // path.
        aRouter(() -> {
            return ARouter.getInstance().build("/person/PersonGradeStudentJoinClassActivity");
        });
        // The host activity is finished after routing, so going back does not return to this
        // screen. A detached fragment gets null here and skips the finish.
        FragmentActivity activity = getActivity();
        if (activity != null) activity.finish();
    }

    @Override
    public String getModuleName() {
        return "oraltrain";
    }
}

/*
 * Prompts the student to join a class. The confirm button opens the join-class route and closes
 * the host activity. The service text opens the phone dialer with the number taken from a string
 * resource.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;

/**
 * 加入班级 fragment
 */
public class DubcompetitionJoinClassFragment extends FunctionBaseFragment implements View.OnClickListener {
    @Onclick private Button btn_confirm;
    @Onclick private TextView tv_service;
    public static DubcompetitionJoinClassFragment newInstance() {
        return new DubcompetitionJoinClassFragment();
    }
    @Override public String getModuleName() {
        return "dubcompetition";
    }
    @Override public int getUserLayoutId() {
        return R.layout.dubcompetition_joinclass_fragment;
    }
    /**
     * No data to load, so the content view is shown as soon as the view exists.
     */
    @Override public void onViewCreated(View view) {
        showContentView();
    }
    @Override public void onClick(View v) {
        if (v == btn_confirm) {
            aRouter(() -> ARouter.getInstance().build("/person/PersonGradeStudentJoinClassActivity"));
            // Finishing right after routing means backing out of the join-class screen does not
            // land on this prompt again.
            rootActivity.finish();
        } else if (v == tv_service) {
            callPhone(getString(R.string.dubcompetition_service_phone));
        }
    }
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. It places no call and needs
        // no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}

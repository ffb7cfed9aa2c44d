/*
 * Lets a teacher invite students through social-share buttons. The isPerfectInformation extra from
 * the intent decides whether the skip button shows and whether leaving opens the English-teacher
 * main page. Each share button passes a platform index to PersonInviteStudentPresenter, which
 * builds and sends the invitation.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.support.PlatformBaseBarNoActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;

/**
 * 功能：邀请学员
 **/

public class PersonInviteStudentActivity extends PlatformBaseBarNoActivity implements View.OnClickListener {
    @Onclick
    private Button btn_top_skip;
    @Onclick
    private ImageView imageback;
    @Onclick
    PercentLinearLayout person_invite_firendscircle, person_invite_wechat,
            person_invite_qq, person_invite_qzone;
    /**
     * Read from the intent extra of the same name and false by default. When true, the skip button
     * is visible, and both the back arrow and the back key route to the main page before
     * finishing.
     */
    boolean isPerfectInformation = false;//是否完善资料
    private TextView txt_top_title, txt_teacher_type_name;
    PersonInviteStudentPresenter presenter;

    @Override
    public int getUserLayoutId() {
        return R.layout.person_invite_student;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // An alpha of 150 out of 255 makes the skip button background about 59% opaque.
        btn_top_skip.getBackground().setAlpha(150);
        CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0, null);
        Intent intent = getIntent();
        if (intent != null) {
            isPerfectInformation = intent.getBooleanExtra("isPerfectInformation", false);
        }
        btn_top_skip.setVisibility(isPerfectInformation ? View.VISIBLE : View.GONE);

        // For example, the true name "Li" gives "英语老师: Li老师".
        String teacherTypeNameStr = "英语老师: " + iUser().getTrueName() + "老师";

        txt_teacher_type_name.setText(teacherTypeNameStr);
        presenter = new PersonInviteStudentPresenter(this);

        showContentView();
    }

    @Override
    public void onClick(View view) {
        if (view == btn_top_skip) {
            // Skip always opens the main page and then closes this screen.
            aRouter(() -> ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain"));
            finish();
        } else if (view == imageback) {
            if (isPerfectInformation) {
                aRouter(() -> ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain"));
            }
            finish();
        } else if (view == person_invite_wechat) {
            presenter.shareMethod(0);
        } else if (view == person_invite_firendscircle) {
            presenter.shareMethod(1);
        } else if (view == person_invite_qq) {
            presenter.shareMethod(2);
        } else if (view == person_invite_qzone) {
            presenter.shareMethod(3);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key behaves the same as the back arrow, including the route to the main page in
        // the profile-completion case.
        if (isPerfectInformation) {
            aRouter(() -> ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain"));
        }
        finish();
    }

    @Override
    public String getModuleName() {
        return "person";
    }

}

/*
 * Hosts the join-class flow. initFragment shows the content, sets the title and places the
 * invite-code search fragment into prl_join_class_fragment. The search leads to the select screen,
 * which stores this class's POSSIABLE_CHANGE_GRADE flag after a successful join. When the user
 * comes back here, onResume sees the flag, clears it, reports a success result to the router
 * caller and closes, so the whole flow ends together.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.PersonMainShareStudentDialog;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.king.sysclearning.platform.support.PlatformBaseBarFragmentActivity;
import com.cylafen.kinsun.core.holder.Onclick;

/**
 * 加入班级
 */
@Route(path = "/person/PersonGradeStudentJoinClassActivity")
public class PersonGradeStudentJoinClassActivity extends PlatformBaseBarFragmentActivity implements View.OnClickListener {
    /**
     * 是否有可能修改了班级
     */
    public static final String POSSIABLE_CHANGE_GRADE = "PersonGradeStudentJoinClassSearchFragment_hasPossiableChangeGrade";


    /**
     * Kept so the fragment shown inside prl_join_class_fragment can still be reached after
     * switchFragment.
     */
    private PersonGradeStudentJoinClassSearchFragment searchClassFragment;
    @Onclick
    PercentRelativeLayout prl_join_class_weinxin;

    @Override
    protected int getBackIconId() {
        return R.drawable.person_icon_back;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.person_grade_activity_join_class;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.prl_join_class_fragment;
    }

    @Override
    public int getColorThemeId() {
        return R.color.person_bg_color_blue;
    }

    @Override
    public void initFragment() {
        showContentView();
        setTitle("加入班级");

        searchClassFragment = new PersonGradeStudentJoinClassSearchFragment();
        switchFragment(searchClassFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //可能修改了班级信息
        if (!moduleService().isEmpty(iStorage().sharePreGet(POSSIABLE_CHANGE_GRADE))) {
            // The flag is removed before finishing. Otherwise the next time this screen opens it
            // would close itself at once.
            iStorage().sharePreRemo(POSSIABLE_CHANGE_GRADE);
            // Reports success back to whoever opened this screen through the router, before
            // finish() closes it.
            aRouterResultOk();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.prl_join_class_weinxin:
                break;
        }
    }

    private void goShareTeacher() {
        String shareurl = PersonModuleService.getInstance().getH5IpAddress();
        String url = shareurl + "/Class/inviteteacheraddclass.html?AppID=" + moduleService().getAppId();
        String title = iUser().getTrueName() + "给您的邀请";
        String description = "同步学一款与课本配套的APP";
        String icon = "asset://platform/person/share.png";

        PersonGradeStudentJoinClassShareDialog dialog = new PersonGradeStudentJoinClassShareDialog(rootActivity);
        aShare(dialog, PersonMainShareStudentDialog.getListShareEntity(rootActivity), title, description, url, icon);
    }

    @Override
    public String getModuleName() {
        return "person";
    }
}

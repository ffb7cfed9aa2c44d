/*
 * Hosts the teacher's class-management web page. It sets the layout, places a new
 * PersonGradeTeacherClassManagerFragment into the weblayout container, and reports an OK result
 * through the router when the user leaves with back.
 */
package com.king.sysclearning.platform.person.ui.grade;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.support.PlatformBaseBarNoFragmentActivity;

/**
 * 班级管理
 **/
@Route(path = "/person/ui/grade/PersonGradeTeacherClassManagerActivity")
public class PersonGradeTeacherClassManagerActivity extends PlatformBaseBarNoFragmentActivity {
    @Override
    public int getUserLayoutId() {
        return R.layout.person_grade_activity_teacher_class_manager;
    }

    @Override
    public int getFragmentContentId() {
        return R.id.weblayout;
    }

    @Override
    public void initFragment() {
        showContentView();
        PersonGradeTeacherClassManagerFragment fragment = new PersonGradeTeacherClassManagerFragment();
        switchFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // The fragment's "finish" bridge handler also calls this method, so closing from the web
        // page reports the same OK result.
        super.onBackPressed();
        aRouterResultOk();
    }

    @Override
    public String getModuleName() {
        return "person";
    }
}

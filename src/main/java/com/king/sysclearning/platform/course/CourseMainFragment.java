/*
 * Fragment for the course module that reports the module name "course", returns layout ID 0 and
 * leaves its view-created and click hooks empty.
 */
package com.king.sysclearning.platform.course;

import android.view.View;

import com.king.sysclearning.platform.support.PlatformBaseFragment;

/**
 * 课程模块Fragment页面
 */
public class CourseMainFragment extends PlatformBaseFragment implements View.OnClickListener {

    /**
     * 获取模块name
     */
    @Override
    public String getModuleName() {
        return "course";
    }

    @Override
    public int getUserLayoutId() {
        return 0;
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onViewCreated(View rootView) {

    }

}

/*
 * View/presenter pair of the school picker. getDataList and getSearchList each take a keyword,
 * results come back to setList as one PersonBase list, and getActivity gives the presenter a
 * context.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.app.Activity;

import com.king.sysclearning.platform.person.PersonBaseViewAdapter;
import com.king.sysclearning.platform.person.entity.PersonBase;

import java.util.List;

/**
 * 选择学校页：按地区或关键字查学校，按首字母分组显示
 */
public interface PersonInfoRoleSchoolContract {

    interface View {
        void setList(List<PersonBase> list);

        Presenter getPresenter();

        PersonBaseViewAdapter getAdapter(List<PersonBase> list);

        Activity getActivity();
    }

    interface Presenter {
        void getDataList(String keyWord);

        void getSearchList(String keyWord);
    }
}

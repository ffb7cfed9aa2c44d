/*
 * View/presenter pair of the address picker. The presenter fetches one list for a level type and a
 * parent id, or the hot cities, and the view shows the result through setList and an adapter it
 * builds.
 */
package com.king.sysclearning.platform.person.ui.info;

import com.king.sysclearning.platform.person.PersonBaseViewAdapter;
import com.king.sysclearning.platform.person.entity.PersonBase;

import java.util.List;

/**
 * 选择地址页(省、市、区县)
 */
public interface PersonInfoAddressContract {

    interface View {
        void setList(List<PersonBase> list);

        Presenter getPresenter();

        PersonBaseViewAdapter getAdapter(List<PersonBase> list);
    }

    interface Presenter {
        void getDataList(int type, String addId);

        void getHotCity();
    }
}

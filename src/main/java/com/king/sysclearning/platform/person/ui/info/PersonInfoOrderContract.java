/*
 * Paged order list: getDataList takes the index of the first item to load and keys, and the view
 * shows the orders through setList and an adapter it creates.
 */
package com.king.sysclearning.platform.person.ui.info;

import com.king.sysclearning.platform.person.PersonBaseViewAdapter;
import com.king.sysclearning.platform.person.entity.PersonOrderEntity;

import java.util.List;

/**
 * 订单记录页
 */
public interface PersonInfoOrderContract {

    interface View {
        void setList(List<PersonOrderEntity> entities);

        Presenter getPresenter();

        PersonBaseViewAdapter getAdapter(List<PersonOrderEntity> entities);
    }

    interface Presenter {
        void getDataList(int startItem, String keys);
    }
}

/*
 * Loads the current user's orders over the network and hands them to the view. A successful
 * response replaces the cached orders. A failed request sends the view the cached list as it
 * stands, which is empty until the first success.
 */
package com.king.sysclearning.platform.person.ui.info;

import com.king.sysclearning.platform.person.entity.PersonOrderEntity;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;

public class PersonInfoOrderImpl implements PersonInfoOrderContract.Presenter {

    private PersonInfoOrderContract.View contractView;

    ArrayList<PersonOrderEntity> orders = new ArrayList<>();

    public PersonInfoOrderImpl(PersonInfoOrderContract.View contractView) {
        this.contractView = contractView;
    }

    @Override
    public void getDataList(int startItem, String keys) {

        new PersonActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier netrecevier, String url, String json) {
                // The view may be cleared while the request is in flight, and the callback then
                // drops the result.
                if (contractView == null) return;

                // Relies on the net receiver turning the JSON into a list of order entities.
                ArrayList<PersonOrderEntity> listdatas = (ArrayList<PersonOrderEntity>) netrecevier.fromType(json);

                // orders lives as long as the presenter. Each successful load replaces its contents, and
                // the view always gets the whole list.
                orders.clear();
                orders.addAll(listdatas);
                contractView.setList(orders);
            }

            @Override
            public void onFailed(AbstractNetRecevier netrecevier, String url, String type) {
                if (contractView == null) return;
                // The view still gets a list on failure: either the one from the last successful
                // load or the initially empty list.
                contractView.setList(orders);
            }
        }).doGetOrderListByUserId();
    }
}

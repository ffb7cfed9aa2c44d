/*
 * Presenter for the address fragment. It sends two requests through PersonActionDo and handles
 * each answer in a listener: hot cities go to setHotData, and the area list is filtered by parent
 * id and then sent to setList. Network failures call showError. It keeps a strong reference to the
 * fragment it was built with.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.text.TextUtils;

import com.king.sysclearning.platform.person.entity.PersonInfoAddressHotCityEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBean;
import com.king.sysclearning.platform.person.net.PersonActionDo;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoAddressImpl implements PersonInfoAddressContract.Presenter {
    private PersonInfoAddressFragment addressFragment;

    PersonInfoAddressImpl(PersonInfoAddressFragment fragment){
        this.addressFragment = fragment;
    }

    public void getHotCity() {
        new PersonActionDo()
        .setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String tag, String jsonStr) {
                PersonInfoAddressHotCityEntity personInfoAddressHotCityEntity = (PersonInfoAddressHotCityEntity) recevier.fromType(jsonStr);
                // A successful answer passes Data as is, where null hides the grid. An
                // unsuccessful answer hides the grid only when Data is empty; with data, it leaves
                // the view unchanged.
                if(personInfoAddressHotCityEntity.Success){
                    addressFragment.setHotData(personInfoAddressHotCityEntity.Data);
                }else if(personInfoAddressHotCityEntity.Data == null || personInfoAddressHotCityEntity.Data.size() == 0){

                    addressFragment.setHotData(null);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String tag, String jsonStr) {


                addressFragment.showError();

            }
        }).doGetHotCityInfo();
    }

    @Override
    public void getDataList(int type, final String addId) {

        // With a null or empty parent id no request is made and the view gets no callback at all.
        if(TextUtils.isEmpty(addId)){
            return;
        }
        new PersonActionDo()
        .setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String tag, String jsonStr) {
                // An empty body counts as an error, not as an empty list.
                if(TextUtils.isEmpty(jsonStr)){
                    addressFragment.showError();
                }else{
                    List<PersonInfoRoleAddressBean> list= (List<PersonInfoRoleAddressBean>) recevier.fromType(jsonStr);

                    // A raw list, since setList takes List<PersonBase> and the elements are
                    // PersonInfoRoleAddressBean.
                    List resultList = new ArrayList<>();

                    //把ParentID与当前ID相同的数据找出
                    if(list != null && list.size() > 0){
                        // Keeps only rows whose ParentID equals addId and skips null rows. For
                        // example, with addId "5" a row with ParentID "5" stays and one with "7"
                        // is dropped. An empty result still reaches setList, so the list shows no
                        // rows.
                        for(int i = 0;i<list.size();i++){
                            if(list.get(i) != null && addId.equals(list.get(i).ParentID)){
                                resultList.add(list.get(i));
                            }
                        }
                    }

                    addressFragment.setList(resultList);
                }
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String tag, String jsonStr) {
                addressFragment.showError();
            }
        }).doGetAreaInfo(addId);
    }
}

/*
 * Shows one level of a region picker: provinces when type is 0, cities when 1, districts when 2.
 * onViewCreated reads the level and parent id from the arguments, sets the title and asks the
 * presenter for the area list, which comes back through setList. Tapping a row asks the hosting
 * PersonInfoAddressActivity to open the next level or take a finished address. Only the province
 * level also loads a hot-city grid and, once location permission is granted, runs an AMap location
 * fix whose text can be tapped to use it. The location client is built in locationFind, stopped
 * after the first good fix or in onStop, and released in onDestroy.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.PersonBaseViewAdapter;
import com.king.sysclearning.platform.person.PersonOnItemListener;
import com.king.sysclearning.platform.person.entity.PersonBase;
import com.king.sysclearning.platform.person.entity.PersonInfoAddressHotCityEntity;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBackBean;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBean;
import com.king.sysclearning.platform.support.PlatformBaseFragment;
import com.cylafen.kinsun.core.holder.BaseDataViewAdapter;
import com.cylafen.kinsun.core.holder.BaseViewHolder;
import com.cylafen.kinsun.core.holder.Onclick;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PersonInfoAddressFragment extends PlatformBaseFragment implements PersonInfoAddressContract.View,PersonOnItemListener
        ,AMapLocationListener,AdapterView.OnItemClickListener,View.OnClickListener{

    /**
     * Hot-city list that onItemClick reads by grid position; setHotData assigns it together with
     * the adapter, so positions match.
     */
    private List<PersonInfoAddressHotCityEntity.DataBean> dataBeans;

    /**
     * Created lazily, either in onViewCreated at level 0 or by getPresenter, so only one exists
     * per fragment.
     */
    private PersonInfoAddressImpl mPresenter;

    @Onclick
    private ImageView imglocationleft;
    @Onclick
    private ImageView imglocationright;
    @Onclick
    private TextView txtlocation;
    private PercentLinearLayout top_layout;
    private PercentLinearLayout hotcitylayout;
    /**
     * Null until locationFind runs; onStop and onDestroy check for null before using it.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Picker level from the arguments; it picks the title, whether the location bar shows and
     * which level a row click opens.
     */
    private int type;
    /**
     * Parent region id for this level; when it is empty, getDataList returns without a request and
     * the list is never filled.
     */
    private String addressId;

    PersonInfoAddressActivity  mAddressActivity;

    private BaseDataViewAdapter<PersonInfoAddressHotCityEntity.DataBean> dataViewAdapter; //适配热点地址
    private GridView person_address_hot;
    @Onclick
    View ib_personal_center_back;
    PercentRelativeLayout topview;

    TextView tv_personal_center_name;

    /**
     * 创建指定级别（省、地市、区县）的地址选择页
     */
    public static PersonInfoAddressFragment  getInstance(int type,String addressId){
        PersonInfoAddressFragment addressFragment = new PersonInfoAddressFragment();
        // Level and parent id go in the arguments, so a fragment the system recreates keeps them.
        // Any type outside 0..2 leaves the title unchanged and makes list clicks open level 0.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("addressId", addressId);
        addressFragment.setArguments(args);
        return  addressFragment;
    }

    private RecyclerView lv_personal_center_content;

    private PersonBaseViewAdapter adapter;
    @Override
    public int getUserLayoutId() {
        return  R.layout.person_fragment_personal_address;
    }


    @Override
    public void onViewCreated(View rootView) {
        // This cast throws ClassCastException under any other host activity, while the click
        // handlers check with instanceof first.
        mAddressActivity = (PersonInfoAddressActivity) rootActivity;
        type = getArguments().getInt("type");
        addressId = getArguments().getString("addressId");
        // The hot-city grid stays hidden until setHotData gets a non-null list.
        hotcitylayout.setVisibility(View.GONE);
        showContentView();
        switch (type){
            case 0:
                mAddressActivity.setTitle("选择省份");
                break;
            case 1:
                mAddressActivity.setTitle("选择地市");
                break;
            case 2:
                mAddressActivity.setTitle("选择区县");
                break;
        }
        // Only the province level shows the location bar and requests hot cities; deeper levels
        // hide the bar.
        if(type == 0){
           //初始化presenter
            if(mPresenter == null){
                mPresenter = new PersonInfoAddressImpl(PersonInfoAddressFragment.this);
            }
            mPresenter.getHotCity();
            // The location fix starts from doAfterRequestLocationPerm, not directly from here.
            locationPermissonTask();
            top_layout.setVisibility(View.VISIBLE);
        }else{
            top_layout.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_personal_center_content.setLayoutManager(layoutManager);

        // Goes through getPresenter so a presenter exists at every level; at level 0 it is the one
        // created just above.
        getPresenter().getDataList(type,addressId);
    }


    /**
     * Runs only after location permission is granted; see doAfterRequestLocationPerm. Each call
     * releases the previous client and builds a new one that fixes every 6000 ms until it is stopped.
     */
    public  void locationFind(){
        //初始化client
        if(mlocationClient != null){
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(6000);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Only error code 0 counts as a fix. The label becomes province, city and district joined
        // by spaces, and stopLocation then ends the 6000 ms repeats, so one good fix fills the
        // label once.
        if (null != location) {

            if (location.getErrorCode() == 0) {
                location.getLocationType();//获取定位类型
                location.getLatitude();//获取纬度
                location.getLongitude();//获取经度
                location.getAccuracy();//获取精度信息
                 DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
                Date date = new Date(location.getTime());
                df.format(date);//定位时间
                txtlocation.setText(String.format("%s %s %s", location.getProvince(),location.getCity(), location.getDistrict()));
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
            }
            }else {
                // On an error the label keeps its old text, so tapping it starts a new permission
                // and location round.
                Log.e("AmapError", "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
            }
        }
    }

    @Override
    public void onClick(View v) {

        // At the province level Back closes the whole activity; deeper levels use onBackPressed
        // instead.
        if(ib_personal_center_back == v){

            FragmentActivity activity = getActivity();
            if(activity != null){
                if(type == 0){
                    activity.finish();
                }else{
                    activity.onBackPressed();
                }
            }

        }else if(txtlocation == v){//使用定位地址或重新定位
            String wholeAddress = txtlocation.getText().toString();
            // The label counts as a usable address only if it holds both 省 and 市, as after a good
            // fix; otherwise the tap runs location again. A usable address is sent as a whole to
            // level 3, with province and city reset to id "0" and a blank name.
            if(wholeAddress != null && wholeAddress.contains("省") && wholeAddress.contains("市")){
                FragmentActivity activity = getActivity();
                if(activity != null && activity instanceof PersonInfoAddressActivity){
                    PersonInfoAddressActivity addressActivity = (PersonInfoAddressActivity) activity;
                    addressActivity.setProvicnce("0"," ");
                    addressActivity.setCity("0"," ");
                    addressActivity.openAddress(3,"0",wholeAddress);
                }


            }else{
                locationPermissonTask();
            }


        }


    }


    @Override
    public void setList(List<PersonBase> list) {
        // Each list gets a new adapter from getAdapter, which also replaces the adapter field.
        lv_personal_center_content.setAdapter(getAdapter(list));
    }

    public void setHotData(List<PersonInfoAddressHotCityEntity.DataBean> data) {
        // A null list hides the grid; an empty non-null list still shows it, with no cells.
        if(data != null){
            hotcitylayout.setVisibility(View.VISIBLE);
            dataBeans = data;
            // Cell text is read from the dataBeans field, not the adapter's own list; both are the
            // same list assigned just above.
            dataViewAdapter = new BaseDataViewAdapter<PersonInfoAddressHotCityEntity.DataBean>(getContext(),dataBeans){
                @Override
                protected View setItemView(int position, View convertView) {
                    View itemLayout=  loadContentView(convertView,R.layout.person_fragment_personal_address_gridview_item);
                    ((TextView)BaseViewHolder.get(itemLayout,R.id.txt_hot_address)).setText(PersonInfoAddressFragment.this.dataBeans.get(position).CityName); //赋值
                    return itemLayout;

                }
            };
            person_address_hot.setAdapter(dataViewAdapter);
            person_address_hot.setOnItemClickListener(this);
        }else{
            hotcitylayout.setVisibility(View.GONE);
        }
    }


    //热点城市点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A hot city sets its province on the activity, then opens level 2 for that city, skipping
        // the province and city pages.
        FragmentActivity  activity = getActivity();
        if(activity != null && activity instanceof PersonInfoAddressActivity){
            PersonInfoAddressHotCityEntity.DataBean dataBean = dataBeans.get(position);
            PersonInfoAddressActivity addressActivity =  (PersonInfoAddressActivity)activity;

            //赋值
            String pid = String.valueOf(dataBean.ProvinceID);
            String pName = dataBean.ProvinceName;
            addressActivity.setProvicnce(pid,pName);

            String cid = String.valueOf(dataBean.CityID);
            String cName = dataBean.CityName;
            addressActivity.openAddress(2,cid,cName);

        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh reloads the same level under the same parent id.
        getPresenter().getDataList(type,addressId);
    }

    @Override
    public PersonInfoAddressContract.Presenter getPresenter() {
        if(mPresenter == null){
            mPresenter = new PersonInfoAddressImpl(PersonInfoAddressFragment.this);
        }
        return mPresenter;
    }

    @Override
    public PersonBaseViewAdapter getAdapter(List<PersonBase> personBaseList) {
        // Maps each row class to its holder class: PersonInfoRoleAddressBean rows use
        // PersonInfoRoleSchoolHolder, PersonInfoRoleAddressBackBean rows use
        // PersonInfoAddressHolder.
        HashMap map = new HashMap<>();
        map.put(PersonInfoRoleAddressBean.class,PersonInfoRoleSchoolHolder.class);
        map.put(PersonInfoRoleAddressBackBean.class,PersonInfoAddressHolder.class);
        adapter = new PersonBaseViewAdapter(getActivity(),personBaseList,map);
        // Row clicks from the holders come back to onItemClick(Object).
        adapter.setItemClickListener(this);
        return adapter;
    }

    //点击地址列表项
    @Override
    public void onItemClick(Object base) {
        if(base == null){
            return;
        }
        // An area row opens the next level with its ID as the new parent. For example, tapping a
        // city on level 1 opens level 2 with that city's ID. A back-bean row instead hands the
        // finished address to selectLocal.
        if(base instanceof PersonInfoRoleAddressBean){
            PersonInfoRoleAddressBean addressBean = (PersonInfoRoleAddressBean) base;
            int typeIndex = 0;
            String id = addressBean.ID;
            switch (type){
                case 0:
                   typeIndex = 1;
                    break;
                case 1:
                    typeIndex = 2;
                    break;
                case 2:
                    typeIndex = 3;
                    break;
            }
            if(getActivity() != null && getActivity() instanceof PersonInfoAddressActivity){
                ((PersonInfoAddressActivity)getActivity()).openAddress(typeIndex,id,addressBean.CodeName);
            }

        }else if(base instanceof PersonInfoRoleAddressBackBean){
            PersonInfoRoleAddressBackBean addressBean = (PersonInfoRoleAddressBackBean) base;
            if(getActivity() != null && getActivity() instanceof PersonInfoAddressActivity){
                ((PersonInfoAddressActivity)getActivity()).selectLocal(addressBean);
            }
        }
    }

    /**
     * The position-based item click and the long click are left empty; only onItemClick(Object)
     * acts.
     */
    @Override
    public void onItemClick(Object base, int position) {

    }

    @Override
    public void onItemLongClick(Object base) {

    }


    /*
  停止定位
   */
    @Override
    public void onStop() {
        // Stops updates while the fragment is not visible; the client object stays until onDestroy
        // releases it.
        if(mlocationClient != null){
            mlocationClient.stopLocation();
        }

        super.onStop();
    }

    /*
    销毁定位
     */
    @Override
    public void onDestroy() {
        // Releases the location client when the fragment is destroyed.
        if(mlocationClient != null){
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void doAfterRequestLocationPerm() {
        super.doAfterRequestLocationPerm();
        // The permission flow ends here; each grant builds a new location client through
        // locationFind.
        locationFind();
    }

    @Override
    public String getModuleName() {
        return "person";
    }
}

/*
 * Lists PersonOrderEntity rows in a vertical RecyclerView, or shows an empty layout instead.
 * getInstance stores type and addressId; onViewCreated sets the layout manager and asks the
 * presenter for data with both, and the presenter answers through setList. getAdapter maps the
 * entity class to PersonInfoOrderHolder and registers this fragment for item clicks. Clicks on a
 * role-address bean open the next address level in PersonInfoAddressActivity, with the position
 * set to type plus one.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.PersonBaseViewAdapter;
import com.king.sysclearning.platform.person.PersonOnItemListener;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBean;
import com.king.sysclearning.platform.person.entity.PersonOrderEntity;
import com.king.sysclearning.platform.support.PlatformBaseFragment;

import java.util.HashMap;
import java.util.List;

public class PersonInfoOrderFragment extends PlatformBaseFragment implements PersonInfoOrderContract.View,PersonOnItemListener,View.OnClickListener{

    private PersonBaseViewAdapter adapter;
    private PersonInfoOrderContract.Presenter mPresenter;

    private int type;
    private String addressId;
    RecyclerView lvPersonalCenterContent;
    PercentRelativeLayout emptyLayout;

	/**
	 * Values are set on fields, not in an arguments bundle; type chooses the back behaviour and
	 * the openAddress position, and pid is passed to the presenter as the address id.
	 */
	public static PersonInfoOrderFragment getInstance(int type, String pid){
		PersonInfoOrderFragment fragment=new PersonInfoOrderFragment();
		fragment.type=type;
		fragment.addressId=pid;
		return fragment;
	}


    @Override
    public int getUserLayoutId() {
        return R.layout.person_fragment_personal_orderl;
    }

    @Override
    public void onViewCreated(View view) {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        lvPersonalCenterContent.setLayoutManager(manager);

        getPresenter().getDataList(type,this.addressId);
    }

	@Override
	public void onClick(View view) {
		if(type==0){
			getActivity().finish();
		}else{
			getActivity().onBackPressed();
		}
	}

	@Override
	public void setList(List<PersonOrderEntity> entities) {

		showContentView();
        // A null or empty list shows the empty layout and hides the list; otherwise a new adapter
        // replaces the old one on each call.
        if(entities == null || entities.isEmpty()) {

        	emptyLayout.setVisibility(View.VISIBLE);
        	lvPersonalCenterContent.setVisibility(View.GONE);

        }
        else {
        	lvPersonalCenterContent.setAdapter(getAdapter(entities));
        }
	}

	@Override
	public PersonInfoOrderContract.Presenter getPresenter() {
		if (mPresenter == null) {
			mPresenter = new PersonInfoOrderImpl(this);
		}
		return mPresenter;
	}

	@Override
	public PersonBaseViewAdapter getAdapter(List<PersonOrderEntity> entities) {
		// Maps each item class to the holder class that renders it.
		HashMap map = new HashMap();
		map.put(PersonOrderEntity.class, PersonInfoOrderHolder.class);
		adapter = new PersonBaseViewAdapter(getActivity(), entities, map);
		adapter.setItemClickListener(this);
		return adapter;
	}

	@Override
	public void onItemClick(Object item) {
		if (null != item && item instanceof PersonInfoRoleAddressBean) {
			PersonInfoRoleAddressBean bean = (PersonInfoRoleAddressBean) item;
			int position=0;
			String id= bean.ID;
			// Types 0, 1 and 2 map to positions 1, 2 and 3; any other type leaves position 0.
			// Example: type 1 opens position 2 with the bean's ID and CodeName.
			if(type==0){
				position=1;
			}else if(type==1){
				position=2;
			}else if(type==2){
				position=3;
			}
			// Forwards only when hosted by PersonInfoAddressActivity; otherwise the click does
			// nothing.
			if (getActivity() != null && getActivity() instanceof PersonInfoAddressActivity)
				((PersonInfoAddressActivity) getActivity()).openAddress(position, id, bean.CodeName);
		}
	}

	@Override
	public String getModuleName() {
		return "person";
	}

	@Override
	public void onItemClick(Object item, int position) {

	}

	@Override
	public void onItemLongClick(Object item) {

	}
}

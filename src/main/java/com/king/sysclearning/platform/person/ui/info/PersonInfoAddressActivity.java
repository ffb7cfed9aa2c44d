/*
 * Walks the user through province, city and district lists, one fragment per level, and returns
 * the choice to the caller. initFragment shows the first list. Each pick calls openAddress, which
 * records that level's id and name in a shared PersonInfoRoleAddressBackBean. It then either
 * pushes the next level's fragment or, at level 3, returns the bean under the ADDRESS key with
 * result code 1 and finishes. selectLocal returns a bean supplied by the caller in the same way.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonInfoRoleAddressBackBean;
import com.king.sysclearning.platform.support.PlatformBaseBarFragmentActivity;

/** 
 * 文件作用：个人资料选择地址页面
*/
public class PersonInfoAddressActivity extends PlatformBaseBarFragmentActivity implements View.OnClickListener {

	public static final String ADDRESS = "address";

	private PersonInfoRoleAddressBackBean addressBackBean;

	@Override
	public int getUserLayoutId() {
		return R.layout.person_activity_function_view;
	}

	@Override
	public int getFragmentContentId() {
		return R.id.prl_account_manager_fragment;
	}

	@Override
	public void initFragment() {
		showContentView();
		// The bean must exist before any fragment calls setProvicnce, setCity or openAddress,
		// which all write into it.
		addressBackBean = new PersonInfoRoleAddressBackBean();
		// The first fragment is created with level 0 and id "0"; openAddress later creates each
		// following fragment with the picked level and id.
		switchFragment(PersonInfoAddressFragment.getInstance(0, "0"));
	}

	/* 外部调用：记录已选的省 */
	public void setProvicnce(String pid, String pname) {
		addressBackBean.pId = pid;
		addressBackBean.pName = pname;
	}

	public void setCity(String cid, String cname) {
		addressBackBean.cId = cid;
		addressBackBean.cName = cname;
	}

	public void openAddress(int level, String id, String name) {
		switch (level) {
		case 1:
			addressBackBean.pId = id;
			addressBackBean.pName = name;
			break;

		case 2:
			addressBackBean.cId = id;
			addressBackBean.cName = name;
			break;

		case 3:
			addressBackBean.aId = id;
			addressBackBean.aName = name;
			break;
		default:
			break;
		}
		// For example, a pick at level 1 stores pId and pName and opens a fragment for level 1
		// with that id, while a level-3 pick stores aId and aName and returns. A level outside 1
		// to 3 stores nothing but still opens a fragment.
		if (level == 3) {
			// 选择区县后返回结果并结束本页
			Intent intent = new Intent();
			intent.putExtra(ADDRESS, addressBackBean);
			// The result code is 1 rather than RESULT_OK, so callers must check for 1.
			setResult(1, intent);
			finish();
		} else {
			PersonInfoAddressFragment fragment = PersonInfoAddressFragment.getInstance(level, id);
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.setCustomAnimations(R.anim.person_activity_left_in, R.anim.person_activity_left_out,
					R.anim.person_activity_right_in, R.anim.person_activity_right_out);
			// addToBackStack lets back return to the previous level's list. Fields already stored
			// for a deeper level stay in the bean until a new pick overwrites them.
			fragmentTransaction.replace(R.id.prl_account_manager_fragment, fragment).addToBackStack(null).commit();
		}
	}

	public void selectLocal(PersonInfoRoleAddressBackBean backBean) {
		Intent intent = new Intent();
		intent.putExtra(ADDRESS, backBean);
		// Uses the same key and result code as the level-3 branch of openAddress, so the caller
		// handles both alike.
		setResult(1, intent);
		finish();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public String getModuleName() {
		return "person";
	}
}

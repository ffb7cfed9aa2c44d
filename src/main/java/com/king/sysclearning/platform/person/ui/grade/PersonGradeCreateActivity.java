/*
 * Hosts the class-creation screen and decides where to go once classes are created. Three Intent
 * flags, recorded in onViewCreated, describe how the screen was reached.
 * PersonGradeCreatePresenter builds the lists and grids, and the complete button asks it to create
 * classes for the user's school. createGradeFinish picks the next screen from those flags, and the
 * presenter is released in onDestroy.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.R;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.zalrino.sunnytask.myview.GridViewForScrollView;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class PersonGradeCreateActivity extends PlatformBaseBarActivity implements View.OnClickListener {
	private ListView person_gradecreate_listview;
	private GridView person_gradecreate_gridview;
	private GridViewForScrollView person_gradecreate_all_gridview;
	PersonGradeCreatePresenter presenter;
	@Onclick
	private Button person_gradecreate_complete;
	
	boolean isPerfectInformation = false;
	boolean isInviteStudent = false;
	boolean isFromGradeList = false;
	
	@Override
	public int getColorThemeId() {
		return iResource().getColorId("person_color_49A4FF");
	}
	
	@Override
	protected int getBackIconId() {
		return iResource().getDrawableId("person_icon_left_back");
	}
	
	@Override
	public int getPageBgColor() {
		return iResource().getColorId("person_text_color_white");
	}
	
	@Override
	public int getUserLayoutId() {
		return R.layout.person_activity_gradecreate;
	}
	
	@Override
	public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner define) {
		return new PersonGradeCreateToolbarImpl(this);
	}
	
	@Override
	public void onViewCreated(Bundle bundle) {
		setTitle("创建班级");
		CylafenCoreStatusBarColor.StatusBarLightMode(getCylafenCoreActivity(),
				iResource().getColorById(getColorThemeId()));
		
		Intent intent = getIntent();
		if (intent != null) {
			View toolBtnRight = toolBar.findViewById(R.id.toolBtnRight);
			//判断是否是完善信息跳转过来的
			isPerfectInformation = intent.getBooleanExtra("isPerfectInformation", false);
			isInviteStudent = intent.getBooleanExtra("isInviteStudent", false);
			isFromGradeList = intent.getBooleanExtra("isFromGradeList", false);
			// The right toolbar button appears only when arriving from the complete-information
			// flow.
			toolBtnRight.setVisibility(isPerfectInformation ? View.VISIBLE : View.GONE);
		}
		
		presenter = new PersonGradeCreatePresenter(this, person_gradecreate_listview, person_gradecreate_gridview,
				person_gradecreate_all_gridview);
		presenter.initData();
		showContentView();
	}
	
	@Override
	public void onClick(View v) {
		if (v == person_gradecreate_complete) {//完成
			String schoolID = iUser().getSchoolID();
			presenter.createClasses(schoolID, person_gradecreate_complete);
		} else {
			// Any click other than the complete button goes to the teacher main list route and
			// closes this screen.
			aRouter(() -> ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain"));
			finish();
		}
	}
	
	public void createGradeFinish() {
		// The flags are checked in priority order. The complete-information flow goes to student
		// invite with its flag passed on, and an invite request goes there without it. A launch
		// that is not from the grade list opens the grade list; otherwise the screen simply
		// closes. For example, with both isPerfectInformation and isInviteStudent set, only the
		// first branch runs.
		if (isPerfectInformation) {
			Intent intent = new Intent(this, PersonInviteStudentActivity.class);
			intent.putExtra("isPerfectInformation", isPerfectInformation);
			startActivity(intent);
			finish();
		} else if (isInviteStudent) {
			startActivity(new Intent(this, PersonInviteStudentActivity.class));
			finish();
		} else if (!isFromGradeList) {
			startActivity(new Intent(this, PersonGradeListActivity.class));
			finish();
		} else {
			finish();
		}
	}
	
	@SuppressLint("ShowToast")
	public void showToast(String toast) {
		ToastUtil.ToastString(rootActivity, toast);
	}
	
	@Override
	public void onBackPressed() {
		// Only in the complete-information flow does back lead to the teacher main list; otherwise
		// it just closes.
		if (isPerfectInformation) {
			aRouter(() -> ARouter.getInstance().build("/mainlist/MainlistEnglishTeacherMain"));
		}
		finish();
	}
	
	@Override
	public void onDestroy() {
		// The presenter releases its data before super.onDestroy, and the field is nulled so a
		// second call does nothing.
		if (presenter != null) {
			presenter.onDestoryData();
			presenter = null;
		}
		super.onDestroy();
		
	}
	
	@Override
	public String getModuleName() {
		return "person";
	}
}

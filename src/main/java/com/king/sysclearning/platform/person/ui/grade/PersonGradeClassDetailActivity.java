/*
 * Hosts the class-roster screen. It shows a loading state, then hands its list and count views to
 * PersonGradeClassDetailPresenter, which fetches the students and switches the page to content or
 * error. A refresh reruns the same fetch, and the invite button opens the student-invite screen.
 * The presenter calls back into showToast when a delete fails.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class PersonGradeClassDetailActivity extends PlatformBaseBarActivity implements View.OnClickListener {
	
	PersonGradeClassDetailPresenter presenter;
	@Onclick
	private Button person_gradeclassdetail_invite_student;
	private ListView person_gradeclassdetail_listview;
	private TextView person_gradeclassdetail_count;
	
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
	public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner define) {
		// Supplies a custom toolbar whose title text is set through setTitle.
		return new PersonGradeClassDetailToolbarImpl(this);
	}
	
	@Override
	public int getUserLayoutId() {
		return R.layout.person_activity_gradeclassdetail;
	}
	
	@Override
	public void onViewCreated(Bundle bundle) {
		setTitle("班级圈");
		// Loading stays visible until the presenter's fetch callback shows content or an error.
		showLoading();
		presenter = new PersonGradeClassDetailPresenter(this, person_gradeclassdetail_listview,
				person_gradeclassdetail_count);
		presenter.initData();
	}
	
	@Override
	public void onRefresh() {
		super.onRefresh();
		// initData rebuilds the adapter and requests the list again from scratch.
		presenter.initData();
	}
	
	@Override
	public void onClick(View v) {
		if (v == person_gradeclassdetail_invite_student) {//去邀请学生页面
			startActivity(new Intent(this, PersonInviteStudentActivity.class));
		}
	}
	
	public void showToast(String toast) {
		ToastUtil.ToastString(rootActivity, toast);
	}
	
	@Override
	public String getModuleName() {
		return "person";
	}
}

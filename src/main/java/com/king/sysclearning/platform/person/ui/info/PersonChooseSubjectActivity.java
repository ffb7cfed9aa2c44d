/*
 * Shows a list of subjects and hands the one the user taps back to the calling screen as an
 * activity result. onViewCreated tints the status bar, shows a loading state, sets the title and
 * registers this activity as the list's click listener. It then has the presenter build the
 * adapter and fetch the data, and the presenter later replaces the loading state with the list or
 * an error. A tap asks the presenter for the entry at that position and returns it under the
 * selectSubject key, or cancels if there is none.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.king.sysclearning.R;
import com.king.sysclearning.platform.person.entity.PersonCourseVersionEntity;
import com.king.sysclearning.platform.support.PlatformBaseBarActivity;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

/*
 * 文件作用：选择科目
 * */

public class PersonChooseSubjectActivity extends PlatformBaseBarActivity implements AdapterView.OnItemClickListener {

	/**
	 * 返回选中科目时使用的key
	 */
	public static final String selectSubject = "SelectSubject";

	/**
	 * 通过presenter来初始化列表
	 */
	private PersonChooseSubjectPresenter presenter;

	/**
	 * 列表控件
	 */
	private ListView person_choose_subject_listview;

	@Override
	public int getUserLayoutId() {
		return R.layout.person_activity_choose_subject;
	}

	@Override
	protected int getBackIconId() {
		return iResource().getDrawableId("person_icon_left_back_black");
	}

	@Override
	public int getColorThemeId() {
		return iResource().getColorId("person_color_FFFFFF");
	}

	@Override
	public int getPageBgColor() {
		return iResource().getColorId("person_text_color_white");
	}

	@Override
	public CylafenCoreUiToolbarSupport geteUiToolbarSupport(CylafenCoreActivityDefiner activityDefiner) {
		return new PersonChooseSubjectToolbarImpl(PersonChooseSubjectActivity.this);
	}

	@Override
	public void onViewCreated(Bundle savedInstanceState) {

		CylafenCoreStatusBarColor.StatusBarLightMode(getCylafenCoreActivity(), iResource().getColorById(getColorThemeId()));

		// Loading stays visible until the presenter's network callback calls showContentView or
		// showError.
		showLoading();

		setTitle("选择科目");

		person_choose_subject_listview.setOnItemClickListener(this);

		presenter = new PersonChooseSubjectPresenter(this, person_choose_subject_listview);
		presenter.initData();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getSelectClassify returns null for any position outside its current list, including
		// every position before the data has loaded. That null becomes RESULT_CANCELED below.
		PersonCourseVersionEntity date = presenter.getSelectClassify(position);
		if (date != null) {
			Intent itemintent = new Intent();
			// The caller reads the chosen entity back with the selectSubject key.
			itemintent.putExtra(selectSubject, date);
			setResult(RESULT_OK, itemintent);
		} else {
			setResult(RESULT_CANCELED);
		}
		// finish runs on both branches, so any tap closes the page.
		finish();
	}

	@Override
	public String getModuleName() {
		return "person";
	}
}

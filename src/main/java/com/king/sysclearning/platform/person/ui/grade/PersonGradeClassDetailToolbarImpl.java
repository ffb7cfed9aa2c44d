/*
 * Supplies the class-roster screen's toolbar layout and sets its title text. init fills view
 * fields such as toolTitle from that layout through the activity's view injection, so setTitle
 * only works once init has run.
 */
package com.king.sysclearning.platform.person.ui.grade;

import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class PersonGradeClassDetailToolbarImpl implements CylafenCoreUiToolbarSupport {
	private PersonGradeClassDetailActivity activity;
	private Toolbar tool_bar;
	private TextView toolTitle;
	
	public PersonGradeClassDetailToolbarImpl(PersonGradeClassDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getLayoutResource() {
		return R.layout.person_activity_gradeclassdetail_toolbar;
	}
	
	@Override
	public void init(ViewGroup contentView) {
		activity.iThirdParty().injectView(this, contentView, R.id.class);
	}
	
	@Override
	public void setTitle(CharSequence titleText) {
		HelperUtil.initSetText(toolTitle, titleText + "");
	}
}

/*
 * Toolbar for the name screen. init injects this object's view fields from the container through
 * the host's third-party helper, setTitle writes into toolTitle, and a tap on toolConfirm calls
 * saveUserInfo on the activity. The constructor casts the host to PersonInfoNameActivity, so any
 * other host fails with a ClassCastException.
 */
package com.king.sysclearning.platform.person.ui.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.cylafen.kinsun.core.holder.HelperUtil;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.CylafenCoreActivityDefiner;
import com.cylafen.kinsun.ui.core.support.CylafenCoreUiToolbarSupport;

public class PersonInfoNameToolbar implements CylafenCoreUiToolbarSupport, View.OnClickListener {
	PersonInfoNameActivity coreDefiner;

	TextView toolTitle;
	@Onclick
	TextView toolConfirm;
	public PersonInfoNameToolbar(CylafenCoreActivityDefiner coreDefiner1) {
		coreDefiner = (PersonInfoNameActivity) coreDefiner1.getCylafenCoreActivity();

	}

	@Override
	public int getLayoutResource() {
		return R.layout.person_main_activity_info_name_toolbar;
	}

	@Override
	public void init(ViewGroup container) {
		// Must run before setTitle or onClick, because toolTitle and toolConfirm are null until
		// injected.
		coreDefiner.iThirdParty().injectView(this, container, R.id.class);
	}

	@Override
	public void setTitle(CharSequence title) {
		HelperUtil.initSetText(toolTitle, title + "");
	}

	@Override
	public void onClick(View view) {
		if (view == toolConfirm) {
			coreDefiner.saveUserInfo();
		}
	}


}

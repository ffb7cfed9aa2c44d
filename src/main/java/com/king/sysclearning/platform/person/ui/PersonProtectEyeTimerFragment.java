/*
 * Shows the reminder intervals as four radio buttons tied to the first four entries of
 * ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL. On open it checks the button whose entry equals the
 * shared entity's current interval. On a new choice it writes that interval into the entity,
 * passes it to setTimerTips together with the current timer flag, and saves.
 */
package com.king.sysclearning.platform.person.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.king.sysclearning.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.net.core.ProtectEyeInfoEntity;

public class PersonProtectEyeTimerFragment extends FunctionBaseFragment {
	
	public static PersonProtectEyeTimerFragment newInstance() {
		return new PersonProtectEyeTimerFragment();
	}
	
	private PersonProtectEyeActivity activity;
	private RadioGroup rg_time_selects;
	private RadioButton rb1;
	private RadioButton rb2;
	private RadioButton rb3;
	private RadioButton rb4;
	
	@Override
	public int getUserLayoutId() {
		return R.layout.person_fragment_protect_eye_timer;
	}
	
	@Override
	public void onViewCreated(View contentView) {
		activity = (PersonProtectEyeActivity) rootActivity;
		
		showContentView();
		
		// If the stored interval matches none of the four entries, no button starts checked. The
		// listener is attached only afterwards, so this preselection does not write or save
		// anything.
		if (ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[0] == activity.getProtectEyeInfoEntity().getIntervalMinutes()) {
			rb1.setChecked(true);
		} else if (ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[1] == activity.getProtectEyeInfoEntity().getIntervalMinutes()) {
			rb2.setChecked(true);
		} else if (ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[2] == activity.getProtectEyeInfoEntity().getIntervalMinutes()) {
			rb3.setChecked(true);
		} else if (ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[3] == activity.getProtectEyeInfoEntity().getIntervalMinutes()) {
			rb4.setChecked(true);
		}
		
		rg_time_selects.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int id) {
				// Defaults to the first entry, so an id matching none of the buttons still stores
				// a valid interval.
				int interval = ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[0];
				if (id == rb1.getId()) {
					interval = ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[0];
				} else if (id == rb2.getId()) {
					interval = ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[1];
				} else if (id == rb3.getId()) {
					interval = ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[2];
				} else if (id == rb4.getId()) {
					interval = ProtectEyeInfoEntity.PROTECT_EYE_INTERVAL[3];
				}
				
				activity.getProtectEyeInfoEntity().setIntervalMinutes(interval);
				activity.setTimerTips(activity.getProtectEyeInfoEntity().isTimerOn(), interval);
				
				activity.saveProtectEyeInfo();
			}
		});
	}
	
	@Override
	public String getModuleName() {
		return "person";
	}
}

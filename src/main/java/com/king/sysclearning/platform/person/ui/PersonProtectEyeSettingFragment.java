/*
 * Lets the user turn the eye-protection overlay on or off, tune its color temperature and control
 * a reminder timer. Each change goes into the host activity's shared info entity, is applied
 * through the activity's overlay or timer methods, and is then persisted with saveProtectEyeInfo.
 * The overlay needs the draw-over-other-apps permission, which is checked when switching on and
 * again on every resume.
 */
package com.king.sysclearning.platform.person.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.king.sysclearning.R;
import com.zalrino.synstudy.english.function.support.FunctionBaseFragment;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.CommonUtils;

public class PersonProtectEyeSettingFragment extends FunctionBaseFragment implements View.OnClickListener {
	
	public static PersonProtectEyeSettingFragment newInstance() {
		return new PersonProtectEyeSettingFragment();
	}
	
	private PersonProtectEyeActivity activity;
	PersonExtraSettingSwitchView ssv_protect_eye_on_off;
	@Onclick
	ImageView iv_arrow_right;
	PersonExtraSettingSwitchView ssv_timer_on_off;
	@Onclick
	TextView tv_timer_interval;
	SeekBar sb_color_temperature;
	
	@Override
	public int getUserLayoutId() {
		return R.layout.person_fragment_protect_eye_setting;
	}
	
	@Override
	public void onViewCreated(View contentView) {
		activity = (PersonProtectEyeActivity) rootActivity;
		
		showContentView();
		
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// The timer screen edits the same entity, so the label is rebuilt on each resume; an
		// interval of 30 shows as "30分钟".
		tv_timer_interval.setText(activity.getProtectEyeInfoEntity().getIntervalMinutes() + "分钟");
		
		// Without the overlay permission, protection is forced off in both the switch and the
		// entity and then saved, so a stored on-state cannot outlast a revoked permission.
		if (!CommonUtils.checkSystemAlertPermission(rootActivity)) {
			ssv_protect_eye_on_off.setOpened(false);
			activity.getProtectEyeInfoEntity().setProtectOn(false);
			activity.saveProtectEyeInfo();
		} else {
			// If the switch was left on while the user went to grant permission, this is where the
			// overlay is actually added and the on-state saved.
			if (ssv_protect_eye_on_off.isOpened()) {
				ssv_protect_eye_on_off.setOpened(ssv_protect_eye_on_off.isOpened());
				activity.getProtectEyeInfoEntity().setProtectOn(ssv_protect_eye_on_off.isOpened());
				activity.addProtectEyeView(ssv_protect_eye_on_off.isOpened(),
						activity.getProtectEyeInfoEntity().getColorTemperature());
				activity.saveProtectEyeInfo();
			}
		}
	}
	
	private void init() {
		ssv_protect_eye_on_off.setOpened(activity.getProtectEyeInfoEntity().isProtectOn());
		ssv_protect_eye_on_off.setOnClickListener(view -> {
			ssv_protect_eye_on_off.toggleSwitch(ssv_protect_eye_on_off.isOpened());
			activity.getProtectEyeInfoEntity().setProtectOn(ssv_protect_eye_on_off.isOpened());
			
			if (ssv_protect_eye_on_off.isOpened()) {
				// Keeps the entity off and asks for permission; the early return skips adding the
				// overlay and skips saving.
				if (!CommonUtils.checkSystemAlertPermission(rootActivity)) {
					activity.getProtectEyeInfoEntity().setProtectOn(false);
					MaterialDialog.showTwoButtonDialog("权限设置",
							"<同步学>需要使用在其他应用上层显示的权限，是否现在设置？",
							"取消",
							new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									ssv_protect_eye_on_off.setOpened(false);
								}
							},
							"设置",
							new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									CommonUtils.goSetSystemAlertPermission(rootActivity);
								}
							});
					return;
				}
				activity.addProtectEyeView(ssv_protect_eye_on_off.isOpened(),
						activity.getProtectEyeInfoEntity().getColorTemperature());
			} else {
				activity.removeProtectEyeView();
			}
			
			activity.saveProtectEyeInfo();
		});
		
		// Progress 0–100 maps linearly to a temperature of 0–0.35, so a stored 0.175 gives 50. It
		// is set before the listener is attached, so this initial value does not trigger a save.
		int progress = (int) (100 * activity.getProtectEyeInfoEntity().getColorTemperature() / 0.35f);
		sb_color_temperature.setProgress(progress);
		sb_color_temperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Inverse of the mapping above: progress 20 gives 0.35 * 20 / 100 = 0.07, which is
				// stored and saved on every change.
				final float colorTemperature = 0.35f * progress / 100;
				activity.getProtectEyeInfoEntity().setColorTemperature(colorTemperature);
				activity.setColorTemperature(activity.getProtectEyeInfoEntity().isProtectOn(),
						colorTemperature);
				
				activity.saveProtectEyeInfo();
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			
			}
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			
			}
		});
		
		ssv_timer_on_off.setOpened(activity.getProtectEyeInfoEntity().isTimerOn());
		ssv_timer_on_off.setOnClickListener(view -> {
			ssv_timer_on_off.toggleSwitch(ssv_timer_on_off.isOpened());
			activity.getProtectEyeInfoEntity().setTimerOn(ssv_timer_on_off.isOpened());
			
			activity.setTimerTips(ssv_timer_on_off.isOpened(), activity.getProtectEyeInfoEntity().getIntervalMinutes());
			
			activity.saveProtectEyeInfo();
		});
	}
	
	@Override
	public void onClick(View view) {
		// Both the arrow and the interval label open the interval picker.
		if (view == iv_arrow_right
				|| view == tv_timer_interval) {
			activity.switchToTimer();
		}
	}
	
	@Override
	public String getModuleName() {
		return "person";
	}
}

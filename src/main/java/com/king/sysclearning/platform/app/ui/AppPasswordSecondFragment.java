/*
 * Runs the second step of a password reset: the user types a new password, can switch between
 * masked and plain text, and submits it to the hosting activity through ResetPswEvent. The
 * fragment filters the input itself. It checks the password format (check type 2) on each change
 * to enable the confirm button, and warns when the field loses focus while the password is
 * invalid.
 */
package com.king.sysclearning.platform.app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.app.support.AppBaseFragment;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class AppPasswordSecondFragment extends AppBaseFragment implements
		View.OnClickListener, InputFilter, View.OnFocusChangeListener {

	private EditText et_psw;
	private Button btn_ok;
	private boolean isFormatRight_psw = false;
	private ImageView iv_password_unorlook;
	private boolean isUnOrLook = false;

	Context activity;
	
	@Override
	public int getColorThemeId() {

		return R.color.white;
	}


	
	/**
	 * Implemented by the hosting activity, which receives the password text when the confirm
	 * button is pressed.
	 */
	public interface ResetPswEvent {
		void resetPsw(String psw) throws Exception;
	}

	private ResetPswEvent resetPswEvent;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity=activity;
		// If the host does not implement ResetPswEvent, the cast fails, the message is printed and
		// resetPswEvent stays null.
		try {
			resetPswEvent = (ResetPswEvent) activity;
		} catch (Exception e) {
			System.out.println("activity:" + activity.getApplicationInfo().name
					+ "没有实现接口");
		}

	}

	@Override
	public void onViewCreated(View view) {

		//设置状态栏颜色
		CylafenCoreStatusBarColor.StatusBarLightMode((Activity) activity, iResource().getColorById(getColorThemeId()));

		showContentView();

		et_psw = (EditText) view.findViewById(R.id.et_psw);
		btn_ok = (Button) view.findViewById(R.id.btn_ok);
		iv_password_unorlook = (ImageView) view.findViewById(R.id.iv_password_unorlook);
		// setFilters replaces any filters set in the layout, so this fragment is the field's only
		// filter.
		et_psw.setFilters(new InputFilter[] { this });
		et_psw.addTextChangedListener(pswWacher);
		btn_ok.setOnClickListener(this);
		et_psw.setOnFocusChangeListener(this);
		iv_password_unorlook.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// resetPsw may throw, and any exception here is caught and printed.
		try{
			int id = v.getId();
			if (id == R.id.btn_ok) {
				resetPswEvent.resetPsw(et_psw.getText().toString());
			} else if (id == R.id.iv_password_unorlook) {
				// When isUnOrLook is true, the password shows as plain text with the look icon.
				// When it is false, the text is masked again with the unlook icon.
				isUnOrLook = !isUnOrLook;
				if (isUnOrLook) {
					iv_password_unorlook
							.setImageResource(R.drawable.app_icon_setpassword_look);
	
					et_psw
							.setTransformationMethod(HideReturnsTransformationMethod
									.getInstance());
				} else {
					iv_password_unorlook
							.setImageResource(R.drawable.app_icon_setpassword_unlook);
	
					et_psw
							.setTransformationMethod(PasswordTransformationMethod
									.getInstance());
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	TextWatcher pswWacher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Rechecks the whole text on every edit, so the confirm button always reflects the
			// current value.
			isFormatRight_psw = AppModuleUtils.checkFormatting(s
					.toString(), 2);
			if (isFormatRight_psw) {
				btn_ok.setEnabled(true);
			} else {
				btn_ok.setEnabled(false);
			}
		}
	};

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// Warns only when the password field loses focus while its last format check failed. The
		// toast asks for a password of 6 to 18 digits and letters.
		if (!hasFocus && v.getId() == R.id.et_psw) {
			if (!isFormatRight_psw) {
				ToastUtil.ToastString(rootActivity, "请设置6-18位数字、字母密码");
			}
		}
	}

	/**
	 * Returning "" drops the incoming text and returning null keeps it. A source of exactly one
	 * space or one newline is dropped. So is any edit whose replaced range ends past index 17:
	 * with 18 characters, typing at the end gives dstart = dend = 18 and is refused, which caps
	 * typed input at 18. A deletion in that range also returns "", which still removes the range.
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		if (source.equals(" ") || source.toString().contentEquals("\n")
				|| dend > 17)
			return "";

		else
			return null;

	}

	@Override
	public String getModuleName() {
		return "app";
	}

	@Override
	public int getUserLayoutId() {
		return R.layout.app_activity_login_password_fragment_second;
	}

}

/*
 * Runs the first step of a password reset: the user enters a username and a verification code, can
 * request the code by text message, and moves on once the server accepts the pair. Two text
 * watchers feed setBtnState, which keeps one format flag per field and enables the send and next
 * buttons. A successful send starts a 5-second countdown and stores the send time under
 * "lastTime", so a recreated view can resume it. The timer's handler ends the countdown. The
 * hosting activity must implement ShowNextFragment to receive the checked values.
 */
package com.king.sysclearning.platform.app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.logic.AppCountDownTimer;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.king.sysclearning.platform.app.support.AppBaseFragment;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class AppPasswordFirstFragment extends AppBaseFragment implements View.OnClickListener {
	private EditText et_username;
	private EditText et_verifyCode;
	private Button btn_nextStep;

	private boolean isFormatRight_userName = false;
	private boolean isFormatRight_verifyCode = false;
	private ShowNextFragment showFragments;

	private Button tv_timer;
	private AppCountDownTimer timer;
	private boolean isCounting;
	/**
	 * Set in onAttach and used in onViewCreated to colour the status bar.
	 */
	Context activity;

	@Override
	public int getColorThemeId() {

		return R.color.white;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity=activity;
		// If the host does not implement ShowNextFragment, the cast fails, the message is printed
		// and showFragments stays null.
		try {
			showFragments = (ShowNextFragment) activity;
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
		et_username = (EditText) view.findViewById(R.id.et_username);
		et_verifyCode = (EditText) view.findViewById(R.id.et_verifyCode);

		tv_timer = (Button) view.findViewById(R.id.tv_timer);
		btn_nextStep = (Button) view.findViewById(R.id.btn_nextStep);
		et_username.addTextChangedListener(usernameWacher);
		et_verifyCode.addTextChangedListener(verifyCodeWacher);
		btn_nextStep.setOnClickListener(this);

		tv_timer.setOnClickListener(this);

		// 在activity重新加载后判断是还否还显示验证码失效时间
		if (iStorage().sharePreGet("lastTime") != null) {
			// Resumes the resend countdown after a reload. Example: a code sent 2000 ms ago gives
			// a 3000 ms timer ticking every 1000 ms. From 5000 ms on, no timer is started.
			long currentTime = System.currentTimeMillis()
					- Long.valueOf(iStorage().sharePreGet(
					"lastTime")).longValue();
			if (currentTime < 5000L) {
				timer = new AppCountDownTimer(tv_timer,
						5000L - currentTime, 1000L,
						timerHandler);
				isCounting = true;
				tv_timer.setEnabled(false);
				timer.start();
			}
		}
		// Prefills the username from the launching intent. setText fires usernameWacher, so the
		// username flag and the send button state are set at once.
		if(getActivity().getIntent().getExtras()!=null){
			et_username.setText(getActivity().getIntent().getExtras().getString("username"));
		}



	}



	@Override
	public void onClick(View v) {

		int id = v.getId();
		if (id == R.id.btn_nextStep) {
			doNextStep();
		} else if (id == R.id.tv_timer) {
			// The selected state marks a pending send. A failed send or the end of the countdown
			// clears it.
			v.setSelected(!v.isSelected());
			doCheckPhone();
		}
	}

	
	private void doNextStep(){
		
		try {
			
			// Asks the server to verify the username and code pair. On success, both values go to
			// the host in a Bundle under "username" and "verifyCode". On failure, the server
			// message is shown as a toast.
			new AppActionDo().setListener(new NetSuccessFailedListener() {
				
				@Override
				public void onSuccess(AbstractNetRecevier context, String flagValue,
						String message) {
					Bundle bundle=new Bundle();
					bundle.putString("username", et_username.getText().toString());
					bundle.putString("verifyCode", et_verifyCode.getText().toString());
					showFragments.showFragment(bundle);
					btn_nextStep.setEnabled(true);
				}
				
				@Override
				public void onFailed(AbstractNetRecevier context, String FlagValue,
						String message) {
					ToastUtil.ToastString(getActivity(), message);
					btn_nextStep.setEnabled(true);
				}
			}).doDecidePhoneCode(et_username.getText().toString(), et_verifyCode.getText().toString());
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Implemented by the hosting activity to show the next step, using the Bundle built in
	 * doNextStep.
	 */
	public interface ShowNextFragment {
		void showFragment(Bundle bundle);
	}



	/**
	 * Rechecks one field, chosen by checkType (0 for the username, 3 for the verification code),
	 * and keeps the other field's last flag. While a countdown runs, the send button is left
	 * disabled. Otherwise it follows the username check. The next button is enabled only when both
	 * flags are true, so a valid username with an invalid code leaves it disabled.
	 */
	private void setBtnState(Editable editable, int checkType) {
		switch (checkType) {
		case 0:
			timer = new AppCountDownTimer(tv_timer, 5000L,
					1000L, timerHandler);
			if (timer == null) {
				isCounting = false;
			}
			isFormatRight_userName = AppModuleUtils.checkFormatting(
					editable.toString(), checkType);

			if (!isCounting) {
				if (!isFormatRight_userName) {

					tv_timer.setEnabled(false);

				} else {

					tv_timer.setEnabled(true);
				}
			}
			break;
		case 3:
			isFormatRight_verifyCode = AppModuleUtils.checkFormatting(
					editable.toString(), checkType);
			break;
		}
		if (isFormatRight_userName && isFormatRight_verifyCode) {
			btn_nextStep.setEnabled(true);
		} else {
			btn_nextStep.setEnabled(false);
		}

	}
	TextWatcher usernameWacher = new TextWatcher() {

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
			setBtnState(s, 0);
		}

	};

	TextWatcher verifyCodeWacher = new TextWatcher() {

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
			setBtnState(s, 3);
		}
	};
	/**
	 * 获取验证码
	 */
	private void doCheckPhone() {

		// The code is requested only for a username that passed its last format check. Otherwise a
		// toast asks for a valid username.
		if (this.isFormatRight_userName) {
			
			new AppActionDo().setListener(new NetSuccessFailedListener() {
				
				@Override
				public void onSuccess(AbstractNetRecevier context, String flagValue,
						String message) {
					// Reuses a timer already built by setBtnState or onViewCreated, if one exists.
					if (timer == null) {
						timer = new AppCountDownTimer(tv_timer,
								5000L, 1000L, timerHandler);
					}
					isCounting = true;
					tv_timer.setEnabled(false);
					timer.start();
					// The send time is saved as "lastTime" so that onViewCreated can resume the
					// countdown within 5 s.
					iStorage().sharePreSave(
							"lastTime",
							String.valueOf(System.currentTimeMillis()));
				}
				
				@Override
				public void onFailed(AbstractNetRecevier context, String FlagValue,
						String message) {
					ToastUtil.ToastString(rootActivity, message);
					tv_timer.setEnabled(true);
					tv_timer.setSelected(false);
				}
			}).doSendShortMessages(et_username.getText().toString());

		} else {
			ToastUtil.ToastString(rootActivity, R.string.app_wrong_username);
		}
	}
	/**
	 * Given to every AppCountDownTimer built here. A message with what 0 ends the countdown: it
	 * clears isCounting, reruns the username check so the send button is enabled only for a valid
	 * username, and clears the selected state. Returning false lets the Handler's own
	 * handleMessage run as well.
	 */
	Handler timerHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				isCounting = false;
				setBtnState(et_username.getText(), 0);
				tv_timer.setSelected(false);
				break;
			}
			return false;
		}
	});

	/**
	 * Empties the code field, which also fires verifyCodeWacher, then disables the next button.
	 */
	public void clearVerfyCode(){
		et_verifyCode.setText(null);
		btn_nextStep.setEnabled(false);
	}
	@Override
	public String getModuleName() {
		return "app";
	}

	@Override
	public int getUserLayoutId() {
		return R.layout.app_activity_login_password_fragment_first;
	}

	
}

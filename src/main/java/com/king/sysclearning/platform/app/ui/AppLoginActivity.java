/*
 * Login screen that enables its login button only when both username and password pass format
 * checks, and prefills the username from the stored user. A click on the button starts an
 * auto-login service whose success hands off to AppLoginAutoService.doOnLoginSuccess. Two text
 * watchers share the two format flags. The activity also serves as the password input filter and
 * as the click listener. Intent extras decide whether an entry toast appears and whether back
 * navigation is allowed.
 */
package com.king.sysclearning.platform.app.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.logic.AppLoginAutoService;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.app.net.AppConstant;
import com.king.sysclearning.platform.app.support.AppBaseBarNoActivity;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.Permission;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class AppLoginActivity extends AppBaseBarNoActivity implements View.OnClickListener, InputFilter {

    private Button btn_login;
    private TextView tv_getBack_psw;
    private TextView tv_register;

    String toMain;
    EditText et_psw, et_username;
    /**
     * Each watcher recomputes only its own flag, then sets the button's enabled state from both,
     * so the button turns on only after both fields are valid.
     */
    private boolean isFormatRight_username = false;
    private boolean isFormatRight_psw = false;

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // getColorThemeId returns white here, so the status bar is set to light mode on a white
        // color.
        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        //直接显示内容布局
        showContentView();
        // 申请读取手机的权限
        Permission.requestPermisson(this, Manifest.permission.READ_PHONE_STATE);
        et_username = (EditText) findViewById(R.id.et_username);
        et_psw = (EditText) findViewById(R.id.et_psw);
        btn_login = findViewById(R.id.btn_login);
        tv_getBack_psw = (TextView) findViewById(R.id.tv_getBack_psw);
        tv_register = findViewById(R.id.tv_register);
        // The top back view goes through onBackPressed, so the notAllowReturn rule applies to it
        // as well.
        findViewById(R.id.ib_select_course_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        et_username.addTextChangedListener(watcher_username);
        et_psw.addTextChangedListener(watcher_psw);
        // setFilters replaces the field's whole filter array, leaving this activity as the only
        // filter on the password.
        et_psw.setFilters(new InputFilter[]{this});

        et_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Runs only when the username field loses focus. A non-empty but badly formatted
                // name shows the wrong-username toast, and an empty field shows the empty-username
                // toast.
                if (!b) {
                    if (et_username.getText().length() > 0) {
                        if (!isFormatRight_username) {
                            ToastUtil.ToastString(getApplicationContext(), R.string.app_wrong_username);
                        }
                    } else {
                        ToastUtil.ToastString(rootActivity, R.string.app_null_username);
                    }
                }
            }
        });
        String recentLoginAcctount = iUser().getRecentLoginAcctount();
        if (recentLoginAcctount != null) {
            et_username.setText(recentLoginAcctount);
            et_username.requestFocus();//获取焦点
        }
        btn_login.setOnClickListener(this);

        tv_getBack_psw.setOnClickListener(this);
        tv_register.setOnClickListener(this);

        // Runs after the recent-login prefill, so when both are non-null the stored account wins
        // and replaces the recent one.
        String account = iUser().getAccount();
        if (account != null) {
            et_username.setText(account);
        }
    }

    @Override
    protected void onCreateLoad(Bundle savedInstanceState) {
        super.onCreateLoad(savedInstanceState);
        //携带错误信息时提示
        if (getIntent().getStringExtra("errorMsg") != null) {
            ToastUtil.ToastString(getApplicationContext(), getIntent().getStringExtra("errorMsg"));
        }
    }

    TextWatcher watcher_username = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A username is accepted if checkFormatting passes in mode 0, 5 or 6; any one match is
            // enough.
            isFormatRight_username = AppModuleUtils.checkFormatting(editable.toString(), 0)
                    || AppModuleUtils.checkFormatting(editable.toString(), 5) || AppModuleUtils.checkFormatting(editable.toString(), 6);
            btn_login.setEnabled(isFormatRight_psw && isFormatRight_username);
        }
    };
    TextWatcher watcher_psw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The password is judged by checkFormatting in mode 4 alone.
            isFormatRight_psw = AppModuleUtils.checkFormatting(editable.toString(), 4);
            btn_login.setEnabled(isFormatRight_psw && isFormatRight_username);
        }
    };

    @Override
    public void onClick(View view) {
        try {
            //点击登陆
            if (view.getId() == R.id.btn_login) {
                // Repeated taps that isFastClick reports as too quick are ignored, so one press
                // does not start several logins.
                if (AppModuleUtils.isFastClick()) {
                    return;
                }
                //调用登陆接口
                String username = et_username.getText().toString();
                String password = et_psw.getText().toString();
                // Sends the raw field text. On success, control passes to doOnLoginSuccess with
                // the root activity; on failure, the server message is toasted. A progress dialog
                // is requested.
                new AppLoginAutoService(username,password,this)
                        .setListener(new NetSuccessFailedListener() {
                            @Override
                            public void onSuccess(AbstractNetRecevier netRecevier, String responseCode, String message) {
                               AppLoginAutoService.doOnLoginSuccess(AppLoginActivity.this.rootActivity);
                            }

                            @Override
                            public void onFailed(AbstractNetRecevier netRecevier, String responseCode, String message) {
                                ToastUtil.ToastString(rootActivity,message);
                            }
                        })
                        .setShouldShowDialog(true)
                        .doAutoLogin();
            } else if (view.getId() == R.id.tv_getBack_psw) {
                // 找回密码
                startActivity(new Intent(this, AppPasswordActivity.class));
            }
        } catch (Exception e) {
            // Any exception from the click handling is only printed, and the screen stays as it
            // was.
            e.printStackTrace();
        }
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Returning an empty string drops the typed text, and returning null keeps it. An input
        // that is exactly one space or one newline is rejected. Any edit whose end index passes 17
        // is also rejected: appending at length 17 is accepted, giving 18 characters, and the next
        // append, with dend 18, is dropped.
        if (source.equals(" ") || source.toString().contentEquals("\n")||dend>17)
            return "";
        return null;
    }

    @Override
    public void onBackPressed() {
        // When notAllowReturn is true the back press does nothing. Otherwise the activity calls
        // finish directly instead of super.onBackPressed.
        if(!getIntent().getBooleanExtra("notAllowReturn",false)){
            finish();
        }
    }

    @Override
    public String getModuleName() {
        return AppConstant.MODULE_NAME;
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.app_activity_login;
    }

    @Override
    public int getColorThemeId() {
        // This value feeds the status bar color set in onViewCreated.
        return R.color.white;
    }
}

/*
 * Login screen that signs the user in with a phone number plus either a password or an SMS code,
 * and that also links to third-party login, registration, password recovery and the agreement
 * pages. Text watchers on the three input fields call setBtnState, which recomputes the two format
 * flags. doGetCode and doLogin read those flags instead of re-checking the text. Requesting a code
 * starts a countdown on the main-thread handler, and when it ends, timerHandler clears isCounting
 * and checks the login button again. While no consent value is stored, a privacy dialog is shown,
 * and EventBus messages with codes 2000 to 2004 handle the user's answer; consent is saved under
 * the Module_private_status key.
 */
package com.king.sysclearning.platform.app.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.logic.AppCountDownTimer;
import com.king.sysclearning.platform.app.logic.AppLoginAutoService;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.king.sysclearning.platform.app.support.AppBaseBarNoActivity;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.core.util.StringUtils;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.dialog.ToastDialog;
import com.cylafen.kinsun.ui.core.util.ActivityUtils;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;
import com.cylafen.kinsun.ui.core.util.Permission;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppLoginDefaultActivity extends AppBaseBarNoActivity
        implements View.OnClickListener, InputFilter, NetSuccessFailedListener {

    private Button btn_login;
    private TextView tv_getBack_psw;
    EditText et_username;
    /**
     * et_psw is bound to R.id.et_verifyCode and holds the SMS code; the password itself is read
     * from etPWD.
     */
    EditText et_psw;
    EditText etPWD;
    private TextView tvPrivate;
    private TextView tvAgreeMent;
    PercentRelativeLayout prl_account;
    PercentRelativeLayout prl_wechat;
    PercentRelativeLayout prl_qq;
    TextView jumpToMain;
    private TextView tv_use_agreement;

    /**
     * Written only by setBtnState from the current text. doGetCode refuses to send an SMS unless
     * isFormatRight_username is true, and doLogin takes the SMS route only when
     * isFormatRight_verifyCode is true.
     */
    private boolean isFormatRight_username = false;
    private boolean isFormatRight_verifyCode = false;
    /**
     * Phone number captured when a code is requested and passed to doSendShortMessages.
     */
    String beforeNum = "";
    /**
     * Main-thread handler that drives the countdown Runnable; onDestroy clears it so the Runnable
     * stops reposting.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the countdown. It shows 60 down to 0, which is 61 ticks, and is reset to 60
     * when it reaches -1.
     */
    private int time = 60;

    /**
     * Stored consent value; a blank value means the privacy dialog has not been accepted yet.
     */
    private String status = "";

    /**
     * Re-evaluates the login button after every edit to the phone number.
     */
    TextWatcher watcher_username = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void afterTextChanged(Editable s) {
            setBtnState(s, 0);
        }
    };
    /**
     * Attached to both et_psw and etPWD, so editing either the SMS code or the password
     * re-evaluates the login button.
     */
    TextWatcher watcher_psw = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        public void afterTextChanged(Editable s) {
            setBtnState(s, 3);

        }
    };

    /**
     * Requests an SMS code and shows the remaining seconds; it stays disabled while the countdown
     * runs.
     */
    private Button tv_timer;

    @Override
    public String getModuleName() {
        return "app";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.app_activity_login_phone;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        CylafenCoreStatusBarUtil.setTranslucentForImageView(this, 0, null);
        showContentView();
        Permission.requestPermisson(this, Manifest.permission.READ_PHONE_STATE);
        et_username = findViewById(R.id.et_username);
        et_psw = findViewById(R.id.et_verifyCode);
        etPWD = findViewById(R.id.etPWD);
        btn_login = findViewById(R.id.btn_login);
        tv_getBack_psw = findViewById(R.id.tv_getBack_psw);
        tv_getBack_psw.setOnClickListener(this);
        tv_use_agreement = findViewById(R.id.tv_use_agreement);
        tv_use_agreement.setOnClickListener(this);
        String message =  getResources().getString(R.string.app_str_anthoer_login);
        tv_use_agreement.setText(Html.fromHtml(message));
        tvPrivate = findViewById(R.id.tvPrivate);
        tvPrivate.setOnClickListener(this);
        tvAgreeMent = findViewById(R.id.tvAgreeMent);
        tvAgreeMent.setOnClickListener(this);
        prl_account = findViewById(R.id.prl_account);
        prl_account.setOnClickListener(this);
        prl_wechat = findViewById(R.id.prl_wechat);
        prl_wechat.setOnClickListener(this);
        prl_qq = findViewById(R.id.prl_qq);
        prl_qq.setOnClickListener(this);
        jumpToMain = findViewById(R.id.jumpToMain);
        // The skip link starts hidden and is shown only when isFirstInLogin() is true;
        // onBackPressed uses the same check to block the back key.
        jumpToMain.setVisibility(View.INVISIBLE);
        jumpToMain.setOnClickListener(this);
        if (AppLoginAutoService.isFirstInLogin()) {
            jumpToMain.setVisibility(View.VISIBLE);
        }
        tv_timer = findViewById(R.id.tv_timer);
        tv_timer.setOnClickListener(this);
        et_username.addTextChangedListener(watcher_username);
        et_psw.addTextChangedListener(watcher_psw);
        etPWD.addTextChangedListener(watcher_psw);

        // The watcher is attached before this pre-fill, so setting the saved account also runs
        // setBtnState once. The cursor is then placed at the end of the number.
        String localUser = iUser().getRecentLoginAcctount();
        btn_login.setOnClickListener(this);
        tv_getBack_psw.setOnClickListener(this);
        if (localUser != null) {
            et_username.setText(localUser);
            et_username.setSelection(localUser.length());
        }
        // Created before the consent check because showServieDialog, the EventBus handler and
        // onKeyDown all use this instance.
        dialog = new ToastDialog(this);
        status =  iStorage().shareGlobalPreGet("Module_private_status");
        Log.e("HH", "status == " + status);
        // A blank status shows the consent dialog in mode 1. Otherwise consent was given earlier
        // and storagePermissonTask runs at once. After the dialog, event 2004 runs that task and
        // saves the consent.
        if (StringUtils.isSpace(status)){
            dialog.showServieDialog(1);
        } else {
            storagePermissonTask();
        }
        // Paired with the unregister call in onDestroy, so onReceiveEvent only gets events while
        // the activity exists.
        EventBusUtils.register(this);
    }
    @Override
    public void onClick(View v) {
        // Any exception from a click action is printed and swallowed, which leaves the screen open
        // and usable.
        try {
            switch (v.getId()) {
                case R.id.btn_login:
                    doLogin();
                    break;
                case R.id.tv_timer:
                    v.setSelected(!v.isSelected());
                    doGetCode();
                    break;
                case R.id.prl_account:
                    doRegister();
                    break;
                case R.id.tv_getBack_psw:
                    // 找回密码
                    startActivity(new Intent(this, AppPasswordActivity.class));
                    break;
                case R.id.prl_wechat:
                    // 微信
                    new AppLoginAutoService(this).setListener(this)
                            .doThirdPartyLogin(this, 1);
                    break;
                case R.id.prl_qq:
                    // QQ
                    new AppLoginAutoService(this).setListener(this)
                            .doThirdPartyLogin(this, 2);
                    break;
                case R.id.jumpToMain:
                    // Opens the main screen and closes the login page without signing in.
                    AppLoginAutoService.goToMainActivity(this);
                    AppLoginAutoService.exitLoginPage();
                    break;
                case R.id.tv_use_agreement:
                case R.id.tvAgreeMent:
                    // 使用条款
                    Intent intent1 = new Intent();
                    // comeType 0 opens the terms page and 1 opens the privacy page in
                    // AppAgreementActivity.
                    intent1.putExtra("comeType", 0);
                    intent1.setClass(this, AppAgreementActivity.class);
                    startActivity(intent1);
                    break;
                case R.id.tvPrivate:
                    // 隐私政策
                    Intent intent2 = new Intent();
                    intent2.putExtra("comeType", 1);
                    intent2.setClass(this, AppAgreementActivity.class);
                    startActivity(intent2);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending countdown Runnable so it does not touch tv_timer after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBusUtils.unregister(this);
    }

    /**
     * Stops AgainSendCode from starting a second countdown; timerHandler clears it when the
     * countdown ends.
     */
    private boolean isCounting;
    private AppCountDownTimer timer;

    private void doGetCode() {
        // Trusts the flag from the last setBtnState call instead of re-validating the text here.
        if (isFormatRight_username) {
            beforeNum = et_username.getText().toString();
            // 短信接口请求发送
            new AppActionDo().setListener(new NetSuccessFailedListener() {

                @Override
                public void onSuccess(AbstractNetRecevier recevieCtl,
                                      String tag, String message) {
                    ToastUtil.ToastString(rootActivity, "获取验证码成功");
                    // The countdown starts only after the server confirms the SMS. On failure the
                    // server message is shown and the button stays usable.
                    AgainSendCode();
                }

                @Override
                public void onFailed(AbstractNetRecevier recevieCtl,
                                     String tag, String message) {
                    ToastUtil.ToastString(rootActivity, message);
                }
            }).doSendShortMessages(beforeNum);

        } else {
            ToastUtil.ToastString(rootActivity, R.string.app_wrong_username);
        }
    }

    public void doLogin() {

        // Ignores rapid repeated taps so that only one login request goes out.
        if (AppModuleUtils.isFastClick()) {
            return;
        }
        // The username is not trimmed here, although setBtnState trims it. For example, an empty
        // password with a code that passes the check takes the SMS route, while any non-blank
        // password takes the password route even if a code has been typed.
        String username = et_username.getText().toString();
        // The password comes from etPWD. With no password but a valid SMS code in et_psw, the
        // phone number and code log in through LoginByPhone instead.
        String password = etPWD.getText().toString();
        // 请求登入
        (StringUtils.isSpace(password) && isFormatRight_verifyCode
                ? new AppLoginAutoService(this, username, et_psw.getText().toString().trim())
                : new AppLoginAutoService(username, password, this))
                .setListener(new NetSuccessFailedListener() {
                    // Both login routes end the same way as third-party login: success hands over
                    // to doOnLoginSuccess, and failure shows the server message.
                    @Override
                    public void onSuccess(AbstractNetRecevier recevieCtl, String tag, String message) {
                        // 登陆成功后跳转
                        AppLoginAutoService.doOnLoginSuccess(rootActivity);
                    }

                    @Override
                    public void onFailed(AbstractNetRecevier recevieCtl, String tag, String message) {
                        ToastUtil.ToastString(rootActivity, message);
                    }
                }).setShouldShowDialog(true).doAutoLogin();
    }

    private void doRegister() {

        // 进入注册
        aRouter(new CylafenCoreOnRouter() {

            @Override
            public Postcard onRouter() {
                // The phone number is forwarded as the username extra only when it passes the
                // format check; otherwise registration opens with an empty field.
                Postcard postcard = ARouter.getInstance().build("/SyscLearning/AppLogin");
                if (AppModuleUtils.checkFormatting(et_username.getText().toString(), 0)) {
                    return postcard.withString("username", et_username.getText().toString());
                }
                return postcard;
            }
        }, new CylafenCoreOnResult() {

            @Override
            public void onResult(String result) {
                // aRouterResultOk runs for whatever result the registration screen returns.
                aRouterResultOk();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the first login screen, back does nothing, so the user must log in or use the skip
        // link; elsewhere, back just finishes.
        if (!AppLoginAutoService.isFirstInLogin()) {
            finish();
        }
    }

    /**
     * The arguments are ignored. The button is enabled when the trimmed password has at least 6
     * characters, so "12345 " (5 after trimming) keeps it disabled, or when the phone number and a
     * 6-digit SMS code are both well formed.
     */
    private void setBtnState(Editable s, int num) {
        String username = et_username.getText().toString().trim();
        String psw = etPWD.getText().toString().trim();
        isFormatRight_username = AppModuleUtils.checkFormatting(username, 0);
        isFormatRight_verifyCode = AppModuleUtils.checkFormatting(et_psw.getText().toString().trim(), 3);
        // Because && binds tighter than ||, this reads as (trimmed password of at least 6
        // characters) or (valid phone and valid code). For example, a 6-character password enables
        // the button even when the phone number fails its check.
        if (username != null && psw != null && psw.length() >= 6 || isFormatRight_username && isFormatRight_verifyCode) {
            btn_login.setEnabled(true);
        } else {
            btn_login.setEnabled(false);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Drops a single space, a newline, or any edit whose end lies past offset 17 of the
        // existing text. Returning null keeps the input as typed.
        if (source.equals(" ") || source.toString().contentEquals("\n") || dend > 17) {
            return "";
        }
        return null;
    }

    /**
     * 计时器 60s
     */
    private void AgainSendCode() {
        // Ignores repeated starts so that only one Runnable chain ticks at a time.
        if (isCounting) {
            return;
        }
        isCounting = true;
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Each tick shows the remaining time, for example "60 S", then posts itself again
                // one second later. At -1 the button is restored and the counter is reset.
                if (time >= 0) {
                    tv_timer.setSelected(true);
                    tv_timer.setEnabled(false);
                    tv_timer.setText(time + " S");
                    handler.postDelayed(this, 1000);
                    time--;
                } else {
                    tv_timer.setText(R.string.app_str_getCode_again);
                    tv_timer.setSelected(false);
                    tv_timer.setEnabled(true);
                    time = 60;
                    // Sends a message to timerHandler instead of clearing isCounting directly.
                    // That message ends the countdown state and re-checks the login button.
                    timerHandler.sendEmptyMessage(0);
                }
            }
        });
    }

    Handler timerHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Only message 0, sent when the countdown ends, clears isCounting. Returning false
            // lets the Handler's own handleMessage run as well.
            if (msg.what == 0) {
                isCounting = false;
                setBtnState(et_username.getText(), 0);
            }
            return false;
        }
    });

    //region 第三方登录回调接口

    @Override
    public void onSuccess(AbstractNetRecevier recevieCtl, String tag, String message) {
        // Success from WeChat or QQ login follows the same post-login path as a normal login.
        AppLoginAutoService.doOnLoginSuccess(this);
    }

    @Override
    public void onFailed(AbstractNetRecevier recevieCtl, String tag, String message) {
        ToastUtil.ToastString(rootActivity, message);
    }

    private ToastDialog dialog;

    /**
     * Runs on the main thread because every branch touches views, dialogs or activities.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event){
       if (event != null) {
           switch (event.getCode()) {
               // 2000 shows the consent dialog again, in mode 2.
               case 2000:
                   {
                       if (dialog == null) {
                           new ToastDialog(this);
                       }
                       dialog.showServieDialog(2);
                       break;
                   }
               case 2001:
                   {
                       // 2001 closes every tracked activity and then kills the process, which ends
                       // the app.
                       ActivityUtils.getInstance().finishAllActivity();
                       finish();
                       android.os.Process.killProcess(android.os.Process.myPid());      //获取PID
                       break;
                   }
               case 2002:
                   {
                       // 2002 and 2003 open the agreement page with an explicit page URL, using
                       // the same comeType values as the on-screen links.
                       Intent intent = new Intent();
                       intent.putExtra("comeType", 0);
                       intent.putExtra("url", "https://h5.example/vip/index.html#/germu-agreement");
                       intent.setClass(this, AppAgreementActivity.class);
                       startActivity(intent);
                       break;
                   }
               case 2003:
                   {
                       Intent intent = new Intent();
                       intent.putExtra("comeType", 1);
                       intent.putExtra("url", "https://h5.example/vip/index.html#/germu-privacy");
                       intent.setClass(this, AppAgreementActivity.class);
                       startActivity(intent);
                       break;
                   }
               case 2004:
                   {
                       // 2004 runs the permission task and stores TRUE. On the next start the
                       // status is no longer blank, so the consent dialog is skipped.
                       storagePermissonTask();
                       iStorage().shareGlobalPreSave("Module_private_status", "TRUE");
                       break;
                   }
           }
       }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the consent dialog is showing, so the dialog cannot be
        // dismissed that way.
        if (keyCode ==   KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN &&
                dialog != null && dialog.isShowing()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    //endregion
}

/*
 * Binds a phone number to a third-party account. When the screen is opened with isLoginOut, the
 * same form is used to check identity before logging out. onViewCreated parses appThirdPartyJson
 * into appThirdPartyEntity and wires up the views. Both text watchers feed setBtnState, which
 * keeps the format flags and enables the send-code and login buttons. Tapping tv_timer requests an
 * SMS and starts a countdown. Its end arrives as a message with what 0 on timerHandler, which
 * clears isCounting. The login button either binds through doBinding or, in logout mode, confirms
 * in a dialog and then calls doLogOut.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.entity.AppThirdPartyEntity;
import com.king.sysclearning.platform.app.logic.AppCountDownTimer;
import com.king.sysclearning.platform.app.logic.AppLoginAutoService;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.king.sysclearning.platform.app.support.AppBaseBarNoActivity;
import com.king.sysclearning.platform.course.logic.CourseModuleService;
import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarUtil;
import com.cylafen.kinsun.ui.core.dialog.MaterialDialog;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

@Route(path = "/main/AppBindingActivity")
public class AppBindingActivity extends AppBaseBarNoActivity implements View.OnClickListener, InputFilter{

    @Autowired(name = "appThirdPartyJson")
    String  appThirdPartyJson;

    @Autowired
    boolean  isLoginOut;

    /**
     * The countdown length in seconds, shared by all instances. setBtnState multiplies it by 1000,
     * so 60 gives 60000 ms, the same length doCheckPhone passes.
     */
    static int time = 60;

    AppThirdPartyEntity appThirdPartyEntity;

    private TextView title;

    private TextView tips;

    protected EditText et_username;

    protected EditText et_psw;

    private Button tv_timer;

    private Button btn_login;

    private ImageButton ib_back;

    /**
     * True from a successful SMS request until the countdown's what-0 message. While it is set,
     * setBtnState leaves the send button alone.
     */
    private boolean isCounting;

    private AppCountDownTimer timer;

    /**
     * Set from checkFormatting for the phone field. It gates both the SMS request and the login
     * button.
     */
    private boolean isFormatRight_userName = false;

    /**
     * Set from checkFormatting for the code field. The login button needs it and
     * isFormatRight_userName both true.
     */
    private boolean isFormatRight_verifyCode = false;

    Context mContext;

    /**
     * Returning "" drops the edit and returning null keeps it unchanged. A source that is exactly
     * one space or one newline is dropped, but a paste such as "a b" passes. Any edit whose
     * replaced range ends past index 17 (dend 18 or more) is dropped too.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(" ") || source.toString().contentEquals("\n")){
            return "";
        }

        if (dend > 17){
            return "";
        }
        return null;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        // If parsing throws, the activity finishes and returns before any view is bound.
        try {
            Gson mGson = new Gson();
            appThirdPartyEntity = mGson.fromJson(appThirdPartyJson,new TypeToken<AppThirdPartyEntity>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
            finish();
            return;
        }
        CylafenCoreStatusBarUtil.setColor(this,getResources().getColor(R.color.white));
        showContentView();
        title = (TextView) findViewById(R.id.tv_account_login_title);
        tips = (TextView) findViewById(R.id.tv_getBack_psw);
        et_username = (EditText) findViewById(R.id.et_username);
        et_psw = (EditText) findViewById(R.id.et_psw);
        tv_timer = (Button) findViewById(R.id.tv_timer);
        btn_login = (Button) findViewById(R.id.btn_login);
        et_username.addTextChangedListener(usernameWacher);
        et_psw.addTextChangedListener(verifyCodeWacher);
        btn_login.setOnClickListener(this);
        tv_timer.setOnClickListener(this);
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        ib_back.setOnClickListener(this);
        mContext = this;
        // Logout mode changes the title. INVISIBLE hides the tips text but keeps its layout space.
        if (isLoginOut){
            title.setText("请先验证身份");
            tips.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public  void  onClick(View v) {
        // Any exception from a click handler is printed and swallowed, so a failed action leaves
        // the screen open.
        try {
            int id = v.getId();
            if (id == R.id.btn_login) {
                if (isLoginOut){
                    showLogoutTipsDialog(getString(R.string.person_str_logout_tips_on_confirm));
                }else {
                    doBinding();
                }
            } else if (id == R.id.ib_back) {
                onBackPressed();
            } else if (id == R.id.tv_timer) {
                // Toggles the selected look before the request. A failed request resets it to
                // false.
                v.setSelected(!v.isSelected());
                doCheckPhone();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //绑定手机号
    public void doBinding(){
        // Sends the typed phone and code together with the third-party identifiers parsed in
        // onViewCreated. On success the activity finishes and reports an OK result. On failure it
        // shows the server message as a toast.
        AppLoginAutoService appLoginAutoService = new AppLoginAutoService(this,et_username.getText().toString(), et_psw
                .getText().toString(),
                appThirdPartyEntity.getOpenId(),
                appThirdPartyEntity.getQqWechat(),
                appThirdPartyEntity.getIconURL(),
                appThirdPartyEntity.getNickname(),
                appThirdPartyEntity.getUnionid());
        appLoginAutoService.setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String state, String message) {
                finish();
                aRouterResultOk();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String state, String message) {
                ToastUtil.ToastString(rootActivity, message);
            }
        }).setShouldShowDialog(true).doAutoLogin();
    }

    /**
     * 退出登录
     */
    private void doLogOut(){
        new AppActionDo().setListener(new NetSuccessFailedListener() {
            @Override
            public void onSuccess(AbstractNetRecevier recevier, String state, String message) {

                // After logout succeeds, the course and person caches are cleared and the logout
                // flag is stored. Then the app returns to AppMainActivity and this screen closes.
                CourseModuleService.getInstance().clearCourseInfo();
                PersonModuleService.getInstance().clearPersonInfo();
                AppModuleUtils.setLoginOutFlag(rootActivity,true);
                Intent in = new Intent(rootActivity,AppMainActivity.class);
                rootActivity.startActivity(in);
                finish();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevier, String state, String message) {
                ToastUtil.ToastString(rootActivity, message);
            }
        }).doLoginOut(et_username.getText().toString(),et_psw.getText().toString());
    }

    /***
     * 退出登录的提示
     */
    private void showLogoutTipsDialog(String message) {
        // Only the confirming button leads to doLogOut.
        MaterialDialog.showCommonTwoButtonDialog(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogOut();
            }
        });
    }

    /**
     * 获取短信
     */
    private void doCheckPhone(){
        // No request is sent unless the last text change passed the phone-format check.
        if (isFormatRight_userName){
            new AppActionDo().setListener(new NetSuccessFailedListener() {
                @Override
                public void onSuccess(AbstractNetRecevier recevier, String response, String message) {
                    // The timer is created once, at 60000 ms in 1000 ms ticks, and reused for
                    // later resends.
                    if(timer == null){
                        timer = new AppCountDownTimer(tv_timer,60000L,1000L,timerHandler);
                    }
                    isCounting = true;
                    // Disabled while counting. setBtnState re-enables it only after isCounting is
                    // cleared.
                    tv_timer.setEnabled(false);
                    timer.start();
                }

                @Override
                public void onFailed(AbstractNetRecevier recevier, String response, String message) {
                    ToastUtil.ToastString(rootActivity, message);
                    tv_timer.setEnabled(true);
                    tv_timer.setSelected(false);
                }
            }).doSendShortMessages(et_username.getText().toString());
        }else {
            ToastUtil.ToastString(rootActivity,R.string.app_wrong_username);
        }
    }

    // type 0: user name, type 3: verification code
    private void setBtnState(Editable checkStr,int type){
        // Type 0 checks the phone field and type 3 checks the code field. The same type is passed
        // to checkFormatting.
        switch (type){
            case 0:
                // The first phone edit creates the timer from time, so doCheckPhone usually finds
                // it already built.
                if (timer == null){
                    timer = new AppCountDownTimer(tv_timer,AppBindingActivity
                            .time * 1000,1000,timerHandler);
                }
                if (timer == null){
                    isCounting = false;
                }
                isFormatRight_userName = AppModuleUtils.checkFormatting(checkStr.toString(),type);
                // During a countdown, typing a valid number does not re-enable the send button.
                if (!isCounting){
                    if (!isFormatRight_userName){
                        tv_timer.setEnabled(false);
                    }else {
                        tv_timer.setEnabled(true);
                    }
                }
                break;
            case 3:
                isFormatRight_verifyCode = AppModuleUtils.checkFormatting(checkStr.toString(),type);
                break;
        }
        // For example, a valid phone with an empty code leaves login disabled until the code also
        // passes.
        if (isFormatRight_userName && isFormatRight_verifyCode){
            btn_login.setEnabled(true);
        }else {
            btn_login.setEnabled(false);
        }
    }

    TextWatcher usernameWacher = new TextWatcher() {
        @Override
        public void  beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void  onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void  afterTextChanged(Editable s) {
            setBtnState(s,0);
        }
    };

    TextWatcher verifyCodeWacher = new TextWatcher() {
        @Override
        public void  beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void  onTextChanged(CharSequence s, int start, int before, int count) {
        }
        @Override
        public void  afterTextChanged(Editable s) {
            setBtnState(s,3);
        }
    };
    /**
     * A what-0 message ends the countdown. The send button is then re-checked against the current
     * phone text, and the selected look is cleared.
     */
    Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 0){
                isCounting = false;
                setBtnState(et_username.getText(),0);
                tv_timer.setSelected(false);
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });


    @Override
    public void onDestroy() {
        // Cancelling the timer and clearing pending messages stops callbacks from touching views
        // after destroy.
        if (timer != null){
            timer.cancel();
        }
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.app_activity_binding;
    }

    @Override
    public String getModuleName() {
        return "app";
    }
}

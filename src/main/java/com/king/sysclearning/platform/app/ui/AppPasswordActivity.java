/*
 * Password-recovery screen that swaps two fragments in one container. The first fragment passes a
 * Bundle to showFragment, which hides it and shows the second fragment. The second fragment then
 * calls resetPsw, which sends the new password for the username in that Bundle. isFirstShowing
 * records which fragment is visible, so the back icon either returns to the first step or closes
 * the screen. A successful reset clears the stored password and routes to login, and this activity
 * finishes once that screen arrives.
 */
package com.king.sysclearning.platform.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.logic.AppModuleUtils;
import com.king.sysclearning.platform.app.net.AppActionDo;
import com.king.sysclearning.platform.app.support.AppBaseBarNoActivity;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.network.wrap.AbstractNetRecevier;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.ToastUtil;

public class AppPasswordActivity extends AppBaseBarNoActivity implements
        View.OnClickListener, AppPasswordFirstFragment.ShowNextFragment, AppPasswordSecondFragment.ResetPswEvent {

    private FragmentManager fragMag;
    private AppPasswordSecondFragment second;
    private AppPasswordFirstFragment first;
    /**
     * Cleared by showFragment and set again by setBack; it decides whether back closes the screen
     * or returns to the first step.
     */
    private boolean isFirstShowing = true;
    private ImageView iv_back;
    /**
     * Bundle handed over by the first fragment; resetPsw and goToLogin read its username.
     */
    private Bundle bundle;
    private TextView title;

    @Override
    public String getModuleName() {
        return "app";
    }

    @Override
    public int getUserLayoutId() {
        return R.layout.app_activity_login_password;
    }

    @Override
    public int getColorThemeId() {
        //主题颜色
        return R.color.white;
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

        CylafenCoreStatusBarColor.StatusBarLightMode(this, iResource().getColorById(getColorThemeId()));
        showContentView();

        iv_back = (ImageView) findViewById(R.id.iv_back_getBackPsw);
        fragMag = getSupportFragmentManager();

        // On a fresh start the first fragment is added. After recreation the fragment manager
        // restores it, so only the reference is recovered through the tag.
        if (savedInstanceState == null) {

            first = new AppPasswordFirstFragment();
            FragmentTransaction ft = fragMag.beginTransaction();
            ft.add(R.id.parent_layout, first, "currentFragment");
            ft.commit();
        } else if (fragMag.findFragmentByTag("currentFragment") instanceof AppPasswordFirstFragment) {
            first = (AppPasswordFirstFragment) fragMag.findFragmentByTag("currentFragment");
        }
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_getBackPsw:
                setBack();
                break;
        }
    }

    private void setBack() {
        // From the first step, back closes the screen. From the second step, it hides the password
        // fragment, shows or re-adds the first one and clears its verification code, so a new code
        // must be entered.
        if (isFirstShowing) {
            finish();
        } else {
            FragmentTransaction ft = fragMag.beginTransaction();
            ft.hide(second);
            if (first == null) {
                first = new AppPasswordFirstFragment();
                ft.add(R.id.parent_layout, first, "currentFragment");
            } else {
                ft.show(first);
            }
            ft.commit();
            isFirstShowing = true;
            title.setText("忘记密码");
            first.clearVerfyCode();
        }

    }

    @Override    // 显示输入密码fragment
    public void showFragment(Bundle b) {
        bundle = b;
        isFirstShowing = false;
        title.setText("设置密码");
        FragmentTransaction ft = fragMag.beginTransaction();
        // The first fragment is hidden rather than removed so its input survives. The second
        // fragment is created once and reused on later visits.
        ft.hide(first);
        if (second == null) {
            second = new AppPasswordSecondFragment();
            ft.add(R.id.parent_layout, second, "currentFragment");
        } else {
            ft.show(second);
        }
        ft.commit();
    }


    @Override
    public void resetPsw(String psw) throws Exception {
        new AppActionDo().setListener(new NetSuccessFailedListener() {

            @Override
            public void onSuccess(AbstractNetRecevier recevieCtl, String tag,
                                  String message) {
                // After a reset the stored password no longer matches, so it is cleared before
                // routing to login.
                ToastUtil.ToastString(getApplicationContext(),
                        R.string.app_str_toast_resetSucc);
                // 清除本地保存的密码
                iUser().clearPassword();
                goToLogin();
            }

            @Override
            public void onFailed(AbstractNetRecevier recevieCtl, String tag,
                                 String message) {
                // The server's failure message is shown and the user stays on the password step.
                ToastUtil.ToastString(getApplicationContext(), message);
            }
        }).doAppResetPassWord(bundle.getString("username"),
                psw);
    }

    private void goToLogin() {
        aRouter(new CylafenCoreOnRouter() {

            @Override
            public Postcard onRouter() {
                Postcard postcard = ARouter.getInstance().build("/SyscLearning/AppLogin");

                // Without a bundle the name stays empty, fails the format check, and the login
                // route opens with no username.
                String userName = "";
                if (bundle != null) {
                    userName = bundle.getString("username");
                }
                if (AppModuleUtils.checkFormatting(userName, 0)) {
                    return postcard.withString("username", userName);
                }
                return postcard;
            }
        }, new SimpleNavigationCallback() {

            @Override
            public void onArrival(Postcard postcard) {
                // Finishes only after the login screen has arrived, so a failed navigation leaves
                // the user here.
                finish();
            }
        });
    }
}

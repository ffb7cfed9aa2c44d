/*
 * Phone login screen registered at the /SyscLearning/AppLoginPhone route; it keeps all of
 * AppLoginDefaultActivity's behaviour unchanged.
 */
package com.king.sysclearning.platform.app.ui;

import android.text.InputFilter;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/SyscLearning/AppLoginPhone")
public class AppLoginPhoneActivity extends AppLoginDefaultActivity
        implements View.OnClickListener, InputFilter {
}

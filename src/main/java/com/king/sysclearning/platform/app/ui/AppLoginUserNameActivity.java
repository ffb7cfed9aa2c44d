/*
 * Registers the /SyscLearning/AppLogin route for unchanged AppLoginActivity behaviour.
 */
package com.king.sysclearning.platform.app.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/SyscLearning/AppLogin")
public class AppLoginUserNameActivity extends AppLoginActivity {
}

/*
 * Copies launch extras into an AppBindingActivity passed to inject: the appThirdPartyJson string,
 * and the isLoginOut flag.
 */
package com.king.sysclearning.platform.app.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppBindingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppBindingActivity substitute = (AppBindingActivity)target;
    substitute.appThirdPartyJson = substitute.getIntent().getStringExtra("appThirdPartyJson");
    // When the isLoginOut extra is absent, the field keeps its current value, which is false by
    // default.
    substitute.isLoginOut = substitute.getIntent().getBooleanExtra("isLoginOut", substitute.isLoginOut);
  }
}

/*
 * Copies the webUrl string extra from the launching intent into an AppClassicalCourseWebActivity.
 * A missing extra leaves the field null.
 */
package com.king.sysclearning.platform.app.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AppClassicalCourseWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AppClassicalCourseWebActivity substitute = (AppClassicalCourseWebActivity)target;
    substitute.webUrl = substitute.getIntent().getStringExtra("webUrl");
  }
}

/*
 * Fills RepeatReportActivity's userVideoIDfromUnitreports from the launching intent's string extra
 * of that name; inject casts its target to that activity and first looks up ARouter's
 * SerializationService.
 */
package com.zalrino.synstudy.english.function.repeat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepeatReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RepeatReportActivity substitute = (RepeatReportActivity)target;
    substitute.userVideoIDfromUnitreports = substitute.getIntent().getStringExtra("userVideoIDfromUnitreports");
  }
}

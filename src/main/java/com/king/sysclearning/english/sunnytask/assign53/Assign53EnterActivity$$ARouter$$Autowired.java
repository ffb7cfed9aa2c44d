/*
 * Fills the @Autowired field of Assign53EnterActivity: inject casts the target to that activity
 * and copies the "currUnzipFileName" string extra from its launching intent into the activity's
 * currUnzipFileName field.
 */
package com.king.sysclearning.english.sunnytask.assign53;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Assign53EnterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    Assign53EnterActivity substitute = (Assign53EnterActivity)target;
    substitute.currUnzipFileName = substitute.getIntent().getStringExtra("currUnzipFileName");
  }
}

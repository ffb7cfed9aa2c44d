/*
 * Fills the target ReadreciteMainActivity's catalogueId field from the "catalogueId" string extra
 * of its launching intent when inject runs. The target must be that activity type or the cast
 * fails, and the field is null when the extra is absent.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadreciteMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadreciteMainActivity substitute = (ReadreciteMainActivity)target;
    substitute.catalogueId = substitute.getIntent().getStringExtra("catalogueId");
  }
}

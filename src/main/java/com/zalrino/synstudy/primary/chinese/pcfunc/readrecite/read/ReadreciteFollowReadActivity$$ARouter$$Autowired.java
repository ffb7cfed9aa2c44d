/*
 * Implements ARouter's ISyringe to fill a ReadreciteFollowReadActivity's dataStr and catalogueId
 * from the intent string extras of the same names, after first looking up the SerializationService
 * from ARouter into a field.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.read;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadreciteFollowReadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a ReadreciteFollowReadActivity, or the cast throws ClassCastException.
    ReadreciteFollowReadActivity substitute = (ReadreciteFollowReadActivity)target;
    substitute.dataStr = substitute.getIntent().getStringExtra("dataStr");
    substitute.catalogueId = substitute.getIntent().getStringExtra("catalogueId");
  }
}

/*
 * Injects ArrangeEnterActivity's type field from its launch intent and looks up ARouter's
 * serialization service.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArrangeEnterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArrangeEnterActivity substitute = (ArrangeEnterActivity)target;
    // Reads the int extra "type"; when the extra is absent, the field keeps its current value.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

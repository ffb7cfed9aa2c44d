/*
 * Copies the chineseReadId and type extras from the activity's launching Intent into its fields of
 * the same name, using each field's current value as the default so a missing extra leaves it
 * unchanged.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadreciteClassProductionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ReadreciteClassProductionActivity; any other object fails this cast.
    ReadreciteClassProductionActivity substitute = (ReadreciteClassProductionActivity)target;
    substitute.chineseReadId = substitute.getIntent().getIntExtra("chineseReadId", substitute.chineseReadId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

/*
 * Copies the launch Intent's extras into the XylistenMainActivity passed to inject. The two index
 * ints keep their current field values when the extra is absent, while both strings are
 * overwritten and become null when their extras are missing.
 */
package com.zalrino.english.youxue.xylisten;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class XylistenMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException when target is any other type.
    XylistenMainActivity substitute = (XylistenMainActivity)target;
    substitute.initStairIndex = substitute.getIntent().getIntExtra("initStairIndex", substitute.initStairIndex);
    substitute.initSecondaryIndex = substitute.getIntent().getIntExtra("initSecondaryIndex", substitute.initSecondaryIndex);
    substitute.currCourseId = substitute.getIntent().getStringExtra("currCourseId");
    substitute.ModuleID = substitute.getIntent().getStringExtra("ModuleID");
  }
}

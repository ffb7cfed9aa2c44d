/*
 * Copies the launch Intent's extras into the activity's autowired fields when ARouter injects it
 * into a XylistenLocalActivity. The two index fields keep their current values when their extras
 * are absent, and the two string fields become null.
 */
package com.zalrino.english.youxue.xylisten.ui.local;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class XylistenLocalActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    XylistenLocalActivity substitute = (XylistenLocalActivity)target;
    // getIntExtra falls back to the field's own value, so the activity's declared default of 0
    // survives a missing extra.
    substitute.initStairIndex = substitute.getIntent().getIntExtra("initStairIndex", substitute.initStairIndex);
    substitute.initSecondaryIndex = substitute.getIntent().getIntExtra("initSecondaryIndex", substitute.initSecondaryIndex);
    substitute.currCourseId = substitute.getIntent().getStringExtra("currCourseId");
    substitute.resourceUrl = substitute.getIntent().getStringExtra("resourceUrl");
  }
}

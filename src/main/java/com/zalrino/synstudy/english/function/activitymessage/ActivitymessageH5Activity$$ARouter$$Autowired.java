/*
 * Fills the Autowired fields of ActivitymessageH5Activity from its launch intent. inject copies
 * the type, url and activityId string extras into the fields of the same names, and a missing
 * extra leaves its field null.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivitymessageH5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be this activity; any other object throws ClassCastException.
    ActivitymessageH5Activity substitute = (ActivitymessageH5Activity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.activityId = substitute.getIntent().getStringExtra("activityId");
  }
}

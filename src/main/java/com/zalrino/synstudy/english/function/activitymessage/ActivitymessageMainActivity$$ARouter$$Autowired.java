/*
 * Fills the activity's type field from the "type" string extra of its launching intent, so
 * initFragment can pick which list to show; it also looks up ARouter's serialization service.
 */
package com.zalrino.synstudy.english.function.activitymessage;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActivitymessageMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActivitymessageMainActivity substitute = (ActivitymessageMainActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");

  }
}

/*
 * Copies the launching Intent's extras "catalogId", "isPinYin" and "modelId" into the matching
 * fields of the NewWordCardMainActivity passed to inject.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewWordCardMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewWordCardMainActivity substitute = (NewWordCardMainActivity)target;
    substitute.catalogId = substitute.getIntent().getStringExtra("catalogId");
    // Passing the field's current value as the default keeps isPinYin at false when the Intent has
    // no such extra.
    substitute.isPinYin = substitute.getIntent().getBooleanExtra("isPinYin", substitute.isPinYin);
    substitute.modelId = substitute.getIntent().getStringExtra("modelId");
  }
}

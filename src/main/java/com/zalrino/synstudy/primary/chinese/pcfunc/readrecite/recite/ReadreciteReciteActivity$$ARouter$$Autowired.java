/*
 * Copies launch-intent extras into a ReadreciteReciteActivity when ARouter injects it. inject
 * casts the target and reads each extra by key. The boolean and double extras fall back to the
 * field's current value when absent, while string extras overwrite their fields and become null
 * when missing.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.recite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadreciteReciteActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadreciteReciteActivity substitute = (ReadreciteReciteActivity)target;
    substitute.isReport = substitute.getIntent().getBooleanExtra("isReport", substitute.isReport);
    // The "id" key lands in id_2, the name bound by its @Autowired annotation.
    substitute.id_2 = substitute.getIntent().getStringExtra("id");
    substitute.dataStr = substitute.getIntent().getStringExtra("dataStr");
    substitute.catalogueId = substitute.getIntent().getStringExtra("catalogueId");
    substitute.evalScore = substitute.getIntent().getDoubleExtra("evalScore", substitute.evalScore);
    substitute.evalUrl = substitute.getIntent().getStringExtra("evalUrl");
    substitute.lessonTitle = substitute.getIntent().getStringExtra("lessonTitle");
  }
}

/*
 * Fills the seven string fields of MicroclassPlayeActivity from the intent extras with the same
 * keys. An absent extra sets its field to null, replacing initial values such as "" for the title,
 * path and cover.
 */
package com.zalrino.synstudy.primary.math.pmfunction.microclass;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MicroclassPlayeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MicroclassPlayeActivity substitute = (MicroclassPlayeActivity)target;
    substitute.catalogId = substitute.getIntent().getStringExtra("catalogId");
    substitute.catalogName = substitute.getIntent().getStringExtra("catalogName");
    substitute.modelId = substitute.getIntent().getStringExtra("modelId");
    substitute.exerciseModelId = substitute.getIntent().getStringExtra("exerciseModelId");
    // These three keys are the ones playVido in MicroclassListActivity puts on its intent.
    substitute.microclassTitle = substitute.getIntent().getStringExtra("microclassTitle");
    substitute.microclassPath = substitute.getIntent().getStringExtra("microclassPath");
    substitute.microclassCover = substitute.getIntent().getStringExtra("microclassCover");
  }
}

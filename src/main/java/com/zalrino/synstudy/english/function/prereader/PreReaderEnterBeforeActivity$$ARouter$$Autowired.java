/*
 * Fills a PreReaderEnterBeforeActivity's public fields path, module_id, levelDataS and CatalogueId
 * from the launching Intent's string extras "module_resource_url", "id", "levelDataS" and
 * "CatalogueId". An extra that is absent leaves its field null.
 */
package com.zalrino.synstudy.english.function.prereader;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreReaderEnterBeforeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is any other type.
    PreReaderEnterBeforeActivity substitute = (PreReaderEnterBeforeActivity)target;
    substitute.path = substitute.getIntent().getStringExtra("module_resource_url");
    substitute.module_id = substitute.getIntent().getStringExtra("id");
    substitute.levelDataS = substitute.getIntent().getStringExtra("levelDataS");
    substitute.CatalogueId = substitute.getIntent().getStringExtra("CatalogueId");
  }
}

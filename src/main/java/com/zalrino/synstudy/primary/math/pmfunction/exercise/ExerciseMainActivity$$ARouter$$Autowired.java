/*
 * Fills the three @Autowired String fields of ExerciseMainActivity from Intent string extras with
 * the same keys. An extra that is absent leaves its field null.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExerciseMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be an ExerciseMainActivity, or the cast throws.
    ExerciseMainActivity substitute = (ExerciseMainActivity)target;
    substitute.catalogId = substitute.getIntent().getStringExtra("catalogId");
    substitute.catalogName = substitute.getIntent().getStringExtra("catalogName");
    substitute.modelId = substitute.getIntent().getStringExtra("modelId");
  }
}

/*
 * Copies the catalogId, catalogName and modelId string extras from the launching Intent into the
 * matching fields of an ExerciseQuestionErrActivity; a missing extra leaves its field null.
 */
package com.zalrino.synstudy.primary.math.pmfunction.exercise;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExerciseQuestionErrActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any other object.
    ExerciseQuestionErrActivity substitute = (ExerciseQuestionErrActivity)target;
    substitute.catalogId = substitute.getIntent().getStringExtra("catalogId");
    substitute.catalogName = substitute.getIntent().getStringExtra("catalogName");
    substitute.modelId = substitute.getIntent().getStringExtra("modelId");
  }
}

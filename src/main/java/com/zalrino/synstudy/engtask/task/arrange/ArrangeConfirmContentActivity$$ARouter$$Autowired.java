/*
 * Copies intent extras into the activity's autowired fields, with each int reading its own current
 * value as the fallback and exerciseName taking no fallback, so it becomes null when the extra is
 * absent.
 */
package com.zalrino.synstudy.engtask.task.arrange;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArrangeConfirmContentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The SerializationService is looked up on every inject call and stored, but none of the
    // fields below read it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArrangeConfirmContentActivity substitute = (ArrangeConfirmContentActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.exerciseId = substitute.getIntent().getIntExtra("exerciseId", substitute.exerciseId);
    substitute.exerciseName = substitute.getIntent().getStringExtra("exerciseName");
    substitute.catagoryID = substitute.getIntent().getIntExtra("catagoryID", substitute.catagoryID);
  }
}

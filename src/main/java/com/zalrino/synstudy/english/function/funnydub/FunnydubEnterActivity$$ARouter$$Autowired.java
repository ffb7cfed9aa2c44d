/*
 * Fills FunnydubEnterActivity's @Autowired fields from the extras of the Intent that started it,
 * and ARouter calls inject for the target. Each field is read under its own name as the key,
 * except one that uses the key given in its annotation. A missing string extra leaves the field
 * null, while a missing boolean or int extra keeps the field's current value.
 */
package com.zalrino.synstudy.english.function.funnydub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FunnydubEnterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a FunnydubEnterActivity.
    FunnydubEnterActivity substitute = (FunnydubEnterActivity)target;
    substitute.firstTitleID = substitute.getIntent().getStringExtra("firstTitleID");
    substitute.secondTitleID = substitute.getIntent().getStringExtra("secondTitleID");
    substitute.firstModuleName = substitute.getIntent().getStringExtra("firstModuleName");
    substitute.firstModuleID = substitute.getIntent().getStringExtra("firstModuleID");
    substitute.resourceUrl = substitute.getIntent().getStringExtra("resourceUrl");
    // The field's own value is the default, so an absent extra leaves it as it was (false unless
    // already set).
    substitute.isExitStar = substitute.getIntent().getBooleanExtra("isExitStar", substitute.isExitStar);
    substitute.SelfLearnStarState = substitute.getIntent().getStringExtra("SelfLearnStarState");
    substitute.SetHomeworkID = substitute.getIntent().getStringExtra("SetHomeworkID");
    substitute.SetHomeworkItemID = substitute.getIntent().getStringExtra("SetHomeworkItemID");
    substitute.CatalogID = substitute.getIntent().getStringExtra("CatalogID");
    substitute.BookID = substitute.getIntent().getStringExtra("BookID");
    substitute.CatalogName = substitute.getIntent().getStringExtra("CatalogName");
    substitute.ModelID = substitute.getIntent().getStringExtra("ModelID");
    substitute.ModuleID = substitute.getIntent().getStringExtra("ModuleID");
    substitute.ModuleName = substitute.getIntent().getStringExtra("ModuleName");
    // Read under the key "moduleId" from the annotation, not under the field name.
    substitute.ParentModuleID = substitute.getIntent().getStringExtra("moduleId");
    substitute.isDo = substitute.getIntent().getBooleanExtra("isDo", substitute.isDo);
    // HomeworkType stays 0 when the extra is absent and the field was never set.
    substitute.HomeworkType = substitute.getIntent().getIntExtra("HomeworkType", substitute.HomeworkType);
  }
}

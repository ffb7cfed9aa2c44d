/*
 * Fills the catalog activity's stairIndex and secondrayIndex from the int extras of the Intent
 * that started it. Each field's current value is passed as the default, so a missing extra leaves
 * that field unchanged. It also fetches the router's SerializationService.
 */
package com.zalrino.synstudy.english.function.unitreports;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UnitreportsStudentCatalogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UnitreportsStudentCatalogActivity substitute = (UnitreportsStudentCatalogActivity)target;
    substitute.stairIndex = substitute.getIntent().getIntExtra("stairIndex", substitute.stairIndex);
    substitute.secondrayIndex = substitute.getIntent().getIntExtra("secondrayIndex", substitute.secondrayIndex);
  }
}

/*
 * Copies the launch intent's extras into PointreadMainActivity's package-visible fields when
 * ARouter injection runs for that activity, pairing each extra key with its field. The target
 * passed to inject must be that activity, because it is cast to it. The SerializationService is
 * resolved through ARouter before any field is read.
 */
package com.zalrino.synstudy.english.function.pointread.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PointreadMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PointreadMainActivity substitute = (PointreadMainActivity)target;
    // Int and boolean reads pass the field's current value as the default, so a missing extra
    // keeps the field initializer; string reads leave null when the extra is absent.
    substitute.stairIndex = substitute.getIntent().getIntExtra("select_start_index", substitute.stairIndex);
    substitute.secondaryIndex = substitute.getIntent().getIntExtra("select_secondary_index", substitute.secondaryIndex);
    substitute.resourceUrl = substitute.getIntent().getStringExtra("module_resource_url");
    substitute.freeType = substitute.getIntent().getIntExtra("freetype", substitute.freeType);
    substitute.freeNum = substitute.getIntent().getIntExtra("freenum", substitute.freeNum);
    substitute.ModuleName = substitute.getIntent().getStringExtra("ModuleName");
    substitute.ModuleID = substitute.getIntent().getStringExtra("ModuleID");
    substitute.ModelID = substitute.getIntent().getStringExtra("ModelID");
    substitute.catalogueInfosStr = substitute.getIntent().getStringExtra("CatalogueInfosStr");
    substitute.combo = substitute.getIntent().getBooleanExtra("access", substitute.combo);
    substitute.neadload = substitute.getIntent().getBooleanExtra("neadload", substitute.neadload);
    substitute.SelfLearnStarState = substitute.getIntent().getStringExtra("SelfLearnStarState");
  }
}

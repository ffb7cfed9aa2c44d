/*
 * Copies the launch intent's extras into the @Autowired fields of PicturebookMainActivity when
 * ARouter injects it. Missing string extras leave those fields null.
 */
package com.zalrino.synstudy.english.function.picturebook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PicturebookMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicturebookMainActivity substitute = (PicturebookMainActivity)target;
    substitute.mFirstCatalogID = substitute.getIntent().getStringExtra("mFirstCatalogID");
    substitute.mSecondCatalogID = substitute.getIntent().getStringExtra("mSecondCatalogID");
    substitute.mModuleID = substitute.getIntent().getStringExtra("mModuleID");
    substitute.mModuleName = substitute.getIntent().getStringExtra("mModuleName");
    // The field's current value serves as the default, so without the extra access and mFreeUnit
    // keep what they held, false and 0 unless set earlier.
    substitute.access = substitute.getIntent().getBooleanExtra("access", substitute.access);
    substitute.mFreeUnit = substitute.getIntent().getIntExtra("mFreeUnit", substitute.mFreeUnit);
    substitute.ModelID = substitute.getIntent().getStringExtra("ModelID");
    substitute.SelfLearnStarState = substitute.getIntent().getStringExtra("SelfLearnStarState");
  }
}

/*
 * Copies the CatalogueInfosStr and SubjectID string extras from the target activity's launching
 * intent into its fields of the same names; an absent extra leaves the field null.
 */
package com.king.sysclearning.platform.mainlist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainlistCatalogueActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a MainlistCatalogueActivity or this cast throws.
    MainlistCatalogueActivity substitute = (MainlistCatalogueActivity)target;
    substitute.CatalogueInfosStr = substitute.getIntent().getStringExtra("CatalogueInfosStr");
    substitute.SubjectID = substitute.getIntent().getStringExtra("SubjectID");
  }
}

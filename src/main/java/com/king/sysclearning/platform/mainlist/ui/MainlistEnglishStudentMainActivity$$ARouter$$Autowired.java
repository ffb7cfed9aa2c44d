/*
 * Fills the autowired field of MainlistEnglishStudentMainActivity: inject casts the target to that
 * activity and copies the "subjectID" string extra from its launching intent into subjectID. Any
 * other target type makes the cast throw.
 */
package com.king.sysclearning.platform.mainlist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainlistEnglishStudentMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainlistEnglishStudentMainActivity substitute = (MainlistEnglishStudentMainActivity)target;
    substitute.subjectID = substitute.getIntent().getStringExtra("subjectID");
  }
}

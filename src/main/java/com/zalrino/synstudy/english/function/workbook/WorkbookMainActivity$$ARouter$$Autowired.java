/*
 * ARouter injector for WorkbookMainActivity: inject() copies the string extras "FirstIitleID",
 * "SecondIitleID", "ResPath" and "moduleID" from the launch intent into the fields of the same
 * name, leaving a field null when its extra is absent.
 */
package com.zalrino.synstudy.english.function.workbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkbookMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a WorkbookMainActivity, or the cast throws.
    WorkbookMainActivity substitute = (WorkbookMainActivity)target;
    substitute.FirstIitleID = substitute.getIntent().getStringExtra("FirstIitleID");
    substitute.SecondIitleID = substitute.getIntent().getStringExtra("SecondIitleID");
    substitute.ResPath = substitute.getIntent().getStringExtra("ResPath");
    substitute.moduleID = substitute.getIntent().getStringExtra("moduleID");
  }
}

/*
 * Injects routing arguments into a MainlistTestingWorkActivity: inject casts the target to that
 * activity, fetches a SerializationService through ARouter, then copies the intent's string extras
 * "url" and "title" into the matching fields.
 */
package com.king.sysclearning.platform.mainlist.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainlistTestingWorkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainlistTestingWorkActivity substitute = (MainlistTestingWorkActivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
    substitute.title = substitute.getIntent().getStringExtra("title");
  }
}

/*
 * Copies the four intent extras named in XypointreadEnterActivity's @Autowired fields into those
 * fields when ARouter injects the activity. The int extras fall back to the field's current value
 * (0) when absent, while the string extras become null when absent.
 */
package com.zalrino.english.youxue.xypointread;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class XypointreadEnterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    XypointreadEnterActivity substitute = (XypointreadEnterActivity)target;
    substitute.stairIndex = substitute.getIntent().getIntExtra("select_start_index", substitute.stairIndex);
    substitute.secondaryIndex = substitute.getIntent().getIntExtra("select_secondary_index", substitute.secondaryIndex);
    substitute.resourceUrl = substitute.getIntent().getStringExtra("module_resource_url");
    substitute.catalogueJson = substitute.getIntent().getStringExtra("book_catalogue");
  }
}

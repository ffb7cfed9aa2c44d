/*
 * Fills a BookVideoListActivity's modelId and catalogId from the string extras of the Intent that
 * started it, after fetching ARouter's SerializationService; inject casts its argument, so it must
 * be that activity.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookVideoListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookVideoListActivity substitute = (BookVideoListActivity)target;
    // getStringExtra gives null when the extra is absent, so either field may be null afterwards.
    substitute.modelId = substitute.getIntent().getStringExtra("modelId");
    substitute.catalogId = substitute.getIntent().getStringExtra("catalogId");
  }
}

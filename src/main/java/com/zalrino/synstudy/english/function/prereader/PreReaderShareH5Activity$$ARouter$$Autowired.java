/*
 * Fills a PreReaderShareH5Activity's baseUrl, userId, appId and userName from the launching
 * Intent's string extras of the same names. Missing extras leave them null. onViewCreated may read
 * these extras again or overwrite the fields.
 */
package com.zalrino.synstudy.english.function.prereader;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreReaderShareH5Activity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PreReaderShareH5Activity substitute = (PreReaderShareH5Activity)target;
    substitute.baseUrl = substitute.getIntent().getStringExtra("baseUrl");
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.appId = substitute.getIntent().getStringExtra("appId");
    substitute.userName = substitute.getIntent().getStringExtra("userName");
  }
}

/*
 * Fills the result screen's routed fields from its launching intent, one extra per field under the
 * field's own name, when ARouter's injection runs on the activity.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReadreciteResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReadreciteResultActivity substitute = (ReadreciteResultActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.ID = substitute.getIntent().getStringExtra("ID");
    // Numeric and boolean extras fall back to the field's current value, so an absent key keeps
    // the field's default; string fields become null when their key is missing.
    substitute.evalScore = substitute.getIntent().getDoubleExtra("evalScore", substitute.evalScore);
    substitute.evalUrl = substitute.getIntent().getStringExtra("evalUrl");
    substitute.isRead = substitute.getIntent().getBooleanExtra("isRead", substitute.isRead);
    substitute.playTimes = substitute.getIntent().getIntExtra("playTimes", substitute.playTimes);
    substitute.VideoType = substitute.getIntent().getIntExtra("VideoType", substitute.VideoType);
    substitute.data = substitute.getIntent().getStringExtra("data");
  }
}

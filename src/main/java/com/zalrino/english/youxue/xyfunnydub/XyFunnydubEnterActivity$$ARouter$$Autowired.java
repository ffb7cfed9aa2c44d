/*
 * Used as ARouter's ISyringe hook, it fills the five public String fields of
 * XyFunnydubEnterActivity from the launching Intent's extras of the same names. An extra that is
 * absent leaves its field null.
 */
package com.zalrino.english.youxue.xyfunnydub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class XyFunnydubEnterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an XyFunnydubEnterActivity, or this cast throws ClassCastException.
    XyFunnydubEnterActivity substitute = (XyFunnydubEnterActivity)target;
    substitute.firstTitleID = substitute.getIntent().getStringExtra("firstTitleID");
    substitute.secondTitleID = substitute.getIntent().getStringExtra("secondTitleID");
    substitute.firstModuleName = substitute.getIntent().getStringExtra("firstModuleName");
    substitute.firstModuleID = substitute.getIntent().getStringExtra("firstModuleID");
    substitute.resourceUrl = substitute.getIntent().getStringExtra("resourceUrl");
  }
}

/*
 * Used as ARouter's injection hook, it copies six Intent extras into XyFunnydubMainActivity's
 * public fields. Each field takes the extra of its own name, except secretKey, which reads the
 * "PchSecretKeyDesc" extra. An absent extra leaves its field null. For resourceUrl, initData
 * treats a null value as the cue to restore saved global params.
 */
package com.zalrino.english.youxue.xyfunnydub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class XyFunnydubMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    XyFunnydubMainActivity substitute = (XyFunnydubMainActivity)target;
    substitute.firstTitleID = substitute.getIntent().getStringExtra("firstTitleID");
    substitute.secondTitleID = substitute.getIntent().getStringExtra("secondTitleID");
    substitute.firstModuleName = substitute.getIntent().getStringExtra("firstModuleName");
    substitute.firstModuleID = substitute.getIntent().getStringExtra("firstModuleID");
    substitute.resourceUrl = substitute.getIntent().getStringExtra("resourceUrl");
    substitute.secretKey = substitute.getIntent().getStringExtra("PchSecretKeyDesc");
  }
}

/*
 * Copies launch-intent extras into a PicturebookReaderActivity when ARouter injects it. isArrange
 * keeps its current field value when the extra is absent, and dataFromArrange becomes null when
 * its extra is missing.
 */
package com.zalrino.synstudy.english.function.picturebook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PicturebookReaderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PicturebookReaderActivity substitute = (PicturebookReaderActivity)target;
    substitute.isArrange = substitute.getIntent().getBooleanExtra("isArrange", substitute.isArrange);
    substitute.dataFromArrange = substitute.getIntent().getStringExtra("dataFromArrange");
  }
}

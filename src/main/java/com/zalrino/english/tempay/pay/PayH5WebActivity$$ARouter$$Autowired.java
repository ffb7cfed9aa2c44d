/*
 * Copies launch-intent extras into the fields of a PayH5WebActivity when ARouter injects it. Each
 * plain field is read as a string extra under its own name. OtherModuleIds arrives as a string
 * extra and is parsed into a String[] through the registered SerializationService. If no such
 * service is registered, an error is logged and that field keeps its previous value.
 */
package com.zalrino.english.tempay.pay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayH5WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each injection. The null check below handles the case where no
    // implementation is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayH5WebActivity substitute = (PayH5WebActivity)target;
    substitute.urlpath = substitute.getIntent().getStringExtra("urlpath");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.moduleID = substitute.getIntent().getStringExtra("moduleID");
    if (null != serializationService) {
      // TypeWrapper's anonymous subclass keeps the generic String[] type so the parser knows what
      // type to build.
      substitute.OtherModuleIds = serializationService.<java.lang.String[]>parseObject((java.lang.String) substitute.getIntent().getStringExtra("OtherModuleIds"), new TypeWrapper<java.lang.String[]>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'OtherModuleIds' in class 'PayH5WebActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.ModelID = substitute.getIntent().getStringExtra("ModelID");
    substitute.PromotionActivityID = substitute.getIntent().getStringExtra("PromotionActivityID");
    substitute.Source = substitute.getIntent().getStringExtra("Source");
  }
}

/*
 * Fills OldpayMainActivity's public @Autowired fields from its launch Intent extras when ARouter
 * injects the activity. The array field OtherModuleIds needs ARouter's SerializationService to
 * parse its string extra, and when no such service is found the field is left unset and an error
 * is logged.
 */
package com.king.sysclearning.paypkg.oldpay;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OldpayMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OldpayMainActivity substitute = (OldpayMainActivity)target;
    // The current field value is the default, so a missing extra keeps whatever the activity
    // already holds.
    substitute.allowActivation = substitute.getIntent().getBooleanExtra("allowActivation", substitute.allowActivation);
    substitute.ModuleId = substitute.getIntent().getStringExtra("ModuleId");
    substitute.PayModuleName = substitute.getIntent().getStringExtra("PayModuleName");
    substitute.ModelID = substitute.getIntent().getStringExtra("ModelID");
    // The extra is a serialized string array, and it can only be read back into String[] when a
    // SerializationService has been found.
    if (null != serializationService) {
      substitute.OtherModuleIds = serializationService.parseObject(substitute.getIntent().getStringExtra("OtherModuleIds"), new TypeWrapper<String[]>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'OtherModuleIds' in class 'OldpayMainActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }

  }
}

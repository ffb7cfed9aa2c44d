/*
 * Copies the moduleID and modelID string extras from the target activity's launch intent into its
 * fields; a missing extra leaves that field null.
 */
package com.king.sysclearning.paypkg.oldpay.juniorUI;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OldpayJuniorPayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be the purchase activity, or this cast throws.
    OldpayJuniorPayActivity t = (OldpayJuniorPayActivity)target;
    t.moduleID = t.getIntent().getStringExtra("moduleID");
    t.modelID = t.getIntent().getStringExtra("modelID");
  }
}

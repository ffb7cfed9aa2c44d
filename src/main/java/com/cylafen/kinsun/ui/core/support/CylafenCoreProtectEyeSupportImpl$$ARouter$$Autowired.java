/*
 * Fills the @Autowired field of CylafenCoreProtectEyeSupportImpl when ARouter's inject is called
 * on an instance.
 */
package com.cylafen.kinsun.ui.core.support;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class CylafenCoreProtectEyeSupportImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CylafenCoreProtectEyeSupportImpl, or this cast throws
    // ClassCastException.
    CylafenCoreProtectEyeSupportImpl substitute = (CylafenCoreProtectEyeSupportImpl)target;
    // Stores whichever provider ARouter resolves at /core/protect/eye, or null when no route is
    // found.
    substitute.defaultProtectEyeService = (com.cylafen.kinsun.ui.core.support.CylafenCoreProtectEyeSupport) ARouter.getInstance().build("/core/protect/eye").navigation();
  }
}

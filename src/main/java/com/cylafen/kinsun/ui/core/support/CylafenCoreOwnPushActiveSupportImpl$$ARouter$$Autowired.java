/*
 * Fills the @Autowired field of CylafenCoreOwnPushActiveSupportImpl when ARouter's inject is
 * called on an instance.
 */
package com.cylafen.kinsun.ui.core.support;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class CylafenCoreOwnPushActiveSupportImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CylafenCoreOwnPushActiveSupportImpl, or this cast throws
    // ClassCastException.
    CylafenCoreOwnPushActiveSupportImpl substitute = (CylafenCoreOwnPushActiveSupportImpl)target;
    // Stores whichever provider ARouter resolves at /core/own/OwnPushActive, or null when no route
    // is found.
    substitute.defaultownPushActiveService = (com.cylafen.kinsun.ui.core.support.CylafenCoreOwnPushActiveSupport) ARouter.getInstance().build("/core/own/OwnPushActive").navigation();
  }
}

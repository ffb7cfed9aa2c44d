/*
 * Fills the @Autowired field of CylafenCoreStatisticsSupportImpl when ARouter's inject is called
 * on an instance.
 */
package com.cylafen.kinsun.ui.core.support;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

@SuppressWarnings("ALL")
public class CylafenCoreStatisticsSupportImpl$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a CylafenCoreStatisticsSupportImpl, or this cast throws
    // ClassCastException.
    CylafenCoreStatisticsSupportImpl substitute = (CylafenCoreStatisticsSupportImpl)target;
    // Stores whichever provider ARouter resolves at /core/statistics, or null when no route is
    // found.
    substitute.defaultStaticService = (com.cylafen.kinsun.ui.core.support.CylafenCoreStatisticsSupport) ARouter.getInstance().build("/core/statistics").navigation();
  }
}

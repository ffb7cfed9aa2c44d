/*
 * Copies five string extras from the launching Intent into the fields of an
 * XyworkbookEnterActivity with the same names, using each field name as the extra key. ARouter's
 * inject(target) runs this class, and any extra that is absent leaves its field null.
 */
package com.zalrino.english.youxue.xyworkbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class XyworkbookEnterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an XyworkbookEnterActivity, or this cast throws ClassCastException.
    XyworkbookEnterActivity substitute = (XyworkbookEnterActivity)target;
    substitute.FirstIitle = substitute.getIntent().getStringExtra("FirstIitle");
    substitute.SecondIitle = substitute.getIntent().getStringExtra("SecondIitle");
    substitute.ResPath = substitute.getIntent().getStringExtra("ResPath");
    substitute.ModuleID = substitute.getIntent().getStringExtra("ModuleID");
    substitute.PchSecretKeyDesc = substitute.getIntent().getStringExtra("PchSecretKeyDesc");
  }
}

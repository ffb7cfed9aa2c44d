/*
 * Copies a PreviewMainActivity's intent extras into its same-named fields whenever inject is
 * called with that activity.
 */
package com.zalrino.synstudy.english.function.preview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PreviewMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a PreviewMainActivity; any other object makes this cast throw
    // ClassCastException.
    PreviewMainActivity substitute = (PreviewMainActivity)target;
    // A string extra absent from the intent leaves its field null, so later code, such as the
    // catalog choice in onViewCreated, must allow for null.
    substitute.ModuleID = substitute.getIntent().getStringExtra("ModuleID");
    substitute.ModuleName = substitute.getIntent().getStringExtra("ModuleName");
    substitute.ModuleString = substitute.getIntent().getStringExtra("ModuleString");
    substitute.UnitString = substitute.getIntent().getStringExtra("UnitString");
    substitute.FirstCatalogID = substitute.getIntent().getStringExtra("FirstCatalogID");
    substitute.SecondCatalogID = substitute.getIntent().getStringExtra("SecondCatalogID");
    substitute.BookID = substitute.getIntent().getStringExtra("BookID");
    substitute.SetHomeworkID = substitute.getIntent().getStringExtra("SetHomeworkID");
    substitute.SetHomeworkItemID = substitute.getIntent().getStringExtra("SetHomeworkItemID");
    substitute.SelfLearnStarState = substitute.getIntent().getStringExtra("SelfLearnStarState");
    // Boolean extras fall back to the field's current value, so without an extra isOpenDialog and
    // isFromArrange keep their initial false.
    substitute.isOpenDialog = substitute.getIntent().getBooleanExtra("isOpenDialog", substitute.isOpenDialog);
    substitute.isFromArrange = substitute.getIntent().getBooleanExtra("isFromArrange", substitute.isFromArrange);
  }
}

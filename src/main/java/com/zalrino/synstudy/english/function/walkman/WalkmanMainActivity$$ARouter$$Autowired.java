/*
 * Copies the launch intent's extras into the matching fields of a WalkmanMainActivity, one extra
 * per field name. String fields receive whatever getStringExtra returns. Int and boolean fields
 * pass their current value as the default, so they keep that value when the extra is missing.
 * Before copying, it fetches the router's SerializationService.
 */
package com.zalrino.synstudy.english.function.walkman;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WalkmanMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a WalkmanMainActivity, because any other object fails this cast.
    WalkmanMainActivity substitute = (WalkmanMainActivity)target;
    substitute.ModuleID = substitute.getIntent().getStringExtra("ModuleID");
    substitute.ModuleName = substitute.getIntent().getStringExtra("ModuleName");
    substitute.ModelID = substitute.getIntent().getStringExtra("ModelID");
    // Each key must match its field name exactly: a mismatched key leaves an int or boolean field
    // at its existing value and sets a String field to null.
    substitute.freetype = substitute.getIntent().getIntExtra("freetype", substitute.freetype);
    substitute.freenum = substitute.getIntent().getIntExtra("freenum", substitute.freenum);
    substitute.initStairIndex = substitute.getIntent().getIntExtra("initStairIndex", substitute.initStairIndex);
    substitute.initSecondaryIndex = substitute.getIntent().getIntExtra("initSecondaryIndex", substitute.initSecondaryIndex);
    substitute.currCourseId = substitute.getIntent().getIntExtra("currCourseId", substitute.currCourseId);
    substitute.DoTimes = substitute.getIntent().getIntExtra("DoTimes", substitute.DoTimes);
    substitute.isFromMain = substitute.getIntent().getBooleanExtra("isFromMain", substitute.isFromMain);
    substitute.access = substitute.getIntent().getBooleanExtra("access", substitute.access);
    substitute.SetHomeworkID = substitute.getIntent().getStringExtra("SetHomeworkID");
    substitute.SetHomeworkItemID = substitute.getIntent().getStringExtra("SetHomeworkItemID");
    substitute.CatalogID = substitute.getIntent().getStringExtra("CatalogID");
    substitute.BookID = substitute.getIntent().getStringExtra("BookID");
    substitute.CatalogueInfosStr = substitute.getIntent().getStringExtra("CatalogueInfosStr");
    substitute.SelfLearnStarState = substitute.getIntent().getStringExtra("SelfLearnStarState");
    substitute.mFirstCatalogID = substitute.getIntent().getStringExtra("mFirstCatalogID");
    substitute.mSecondCatalogID = substitute.getIntent().getStringExtra("mSecondCatalogID");
    substitute.HomeworkType = substitute.getIntent().getIntExtra("HomeworkType", substitute.HomeworkType);
  }
}

/*
 * Copies launch Intent extras into the routed fields of RepeatMainActivity when ARouter injects
 * that activity. Each field reads the extra whose key matches its own name exactly, including case
 * and spelling. The int and boolean fields pass their current value as the default, so a missing
 * extra leaves them unchanged. Each String field takes the extra directly, so a missing key sets
 * it to null.
 */
package com.zalrino.synstudy.english.function.repeat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RepeatMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is called with any object other than a
    // RepeatMainActivity.
    RepeatMainActivity substitute = (RepeatMainActivity)target;
    // The field initializer is 0, so an Intent without "operateMode" leaves the activity in mode
    // 0. An Intent without "HomeworkType" likewise keeps that field at 0.
    substitute.operateMode = substitute.getIntent().getIntExtra("operateMode", substitute.operateMode);
    substitute.HomeworkType = substitute.getIntent().getIntExtra("HomeworkType", substitute.HomeworkType);
    substitute.achieveData = substitute.getIntent().getStringExtra("achieveData");
    substitute.subModules = substitute.getIntent().getStringExtra("subModules");
    substitute.bookID = substitute.getIntent().getStringExtra("bookID");
    substitute.firstTitleID = substitute.getIntent().getStringExtra("firstTitleID");
    substitute.secondTitleID = substitute.getIntent().getStringExtra("secondTitleID");
    substitute.moduleID = substitute.getIntent().getStringExtra("moduleID");
    substitute.moduleName = substitute.getIntent().getStringExtra("moduleName");
    substitute.currUnzipFileName = substitute.getIntent().getStringExtra("currUnzipFileName");
    substitute.fisrtTitle = substitute.getIntent().getStringExtra("fisrtTitle");
    substitute.secondTitle = substitute.getIntent().getStringExtra("secondTitle");
    substitute.SetHomeworkID = substitute.getIntent().getStringExtra("SetHomeworkID");
    substitute.SetHomeworkItemID = substitute.getIntent().getStringExtra("SetHomeworkItemID");
    // "bookID" and "BookID" are separate keys and fill separate fields. The activity decides
    // between them later.
    substitute.BookID = substitute.getIntent().getStringExtra("BookID");
    substitute.moduleId = substitute.getIntent().getStringExtra("moduleId");
    substitute.ModuleName = substitute.getIntent().getStringExtra("ModuleName");
    substitute.CatalogID = substitute.getIntent().getStringExtra("CatalogID");
    substitute.CatalogName = substitute.getIntent().getStringExtra("CatalogName");
    substitute.SelfLearnStarState = substitute.getIntent().getStringExtra("SelfLearnStarState");
    substitute.isDo = substitute.getIntent().getBooleanExtra("isDo", substitute.isDo);
  }
}

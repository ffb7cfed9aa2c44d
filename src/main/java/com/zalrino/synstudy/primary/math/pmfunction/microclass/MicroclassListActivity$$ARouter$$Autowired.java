/*
 * Copies the intent extras of MicroclassListActivity into its fields when ARouter injects it. The
 * four id and name strings are read directly. The video list arrives as a JSON string and is
 * parsed through a SerializationService looked up from ARouter on each call. When no such service
 * is found, the list field keeps its initial value and an error is logged.
 */
package com.zalrino.synstudy.primary.math.pmfunction.microclass;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.primary.math.pmfunction.microclass.entity.MicroclassVideoInfo;

import java.util.List;

public class MicroclassListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MicroclassListActivity substitute = (MicroclassListActivity)target;
    // getStringExtra returns null for a key that is absent, so a missing extra sets the field to
    // null.
    substitute.catalogId = substitute.getIntent().getStringExtra("catalogId");
    substitute.catalogName = substitute.getIntent().getStringExtra("catalogName");
    substitute.modelId = substitute.getIntent().getStringExtra("modelId");
    substitute.exerciseModelId = substitute.getIntent().getStringExtra("exerciseModelId");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the full generic type List<MicroclassVideoInfo>,
      // so the parser can build typed list elements.
      substitute.videoDatas = serializationService.parseObject(substitute.getIntent().getStringExtra("videoDatas"), new TypeWrapper<List<MicroclassVideoInfo>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'videoDatas' in class 'MicroclassListActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

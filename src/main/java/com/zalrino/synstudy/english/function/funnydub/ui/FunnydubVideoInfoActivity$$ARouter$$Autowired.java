/*
 * Copies intent extras into the fields of the FunnydubVideoInfoActivity passed to inject: strings
 * for ExternalData and SourcePath, an int for OperateMode, a parcelable for Bean, and a JSON
 * string for Beans. The Beans string is turned into a list through ARouter's SerializationService,
 * which is looked up again on every inject call.
 */
package com.zalrino.synstudy.english.function.funnydub.ui;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;

import java.util.ArrayList;

public class FunnydubVideoInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FunnydubVideoInfoActivity substitute = (FunnydubVideoInfoActivity)target;
    substitute.externalData = substitute.getIntent().getStringExtra("ExternalData");
    // The field's current value is the default, so with no OperateMode extra it keeps its initial
    // 0.
    substitute.operateMode = substitute.getIntent().getIntExtra("OperateMode", substitute.operateMode);
    substitute.data = (com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo) substitute.getIntent().getParcelableExtra("Bean");
    substitute.sourcePath = substitute.getIntent().getStringExtra("SourcePath");
    // Without a SerializationService, mVideoInfos is left as it was and only an error is logged.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass carries the full ArrayList<FunnydubVideoInfo> type, so
      // the parser can build typed elements instead of raw maps.
      substitute.mVideoInfos = serializationService.parseObject(substitute.getIntent().getStringExtra("Beans"), new TypeWrapper<ArrayList<com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mVideoInfos' in class 'FunnydubVideoInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

/*
 * Fills the routed fields of the dub-process activity from its launching Intent. inject casts the
 * target, copies the "Bean" parcelable and the "SourcePath" and "ComeInPath" strings, and rebuilds
 * the "Beans" string as a list of FunnydubVideoInfo through ARouter's SerializationService.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.process;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;

import java.util.ArrayList;

public class FunnydubFunnydubDubProcessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject. If none is registered, mVideoInfos is left
    // as it was and only an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FunnydubFunnydubDubProcessActivity substitute = (FunnydubFunnydubDubProcessActivity)target;
    substitute.data = substitute.getIntent().getParcelableExtra("Bean");
    substitute.resourcePath = substitute.getIntent().getStringExtra("SourcePath");
    substitute.comeInPath = substitute.getIntent().getStringExtra("ComeInPath");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic ArrayList<FunnydubVideoInfo> type at
      // runtime, so the parser can build typed elements.
      substitute.mVideoInfos = serializationService.parseObject(substitute.getIntent().getStringExtra("Beans"), new TypeWrapper<ArrayList<FunnydubVideoInfo>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mVideoInfos' in class 'FunnydubFunnydubDubProcessActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

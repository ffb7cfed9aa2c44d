/*
 * Fills the result screen's routed fields from its launch Intent. The video record comes from a
 * parcelable extra, and the source path, entry path and dialog index come from plain extras. The
 * video list is parsed from the "Beans" string extra through ARouter's SerializationService, which
 * is looked up on every inject call. Without that service the list is left unset and an error is
 * logged.
 */
package com.zalrino.synstudy.english.function.funnydub.ui.box;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrino.synstudy.english.function.funnydub.entity.FunnydubVideoInfo;

import java.util.ArrayList;

public class FunnydubResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FunnydubResultActivity substitute = (FunnydubResultActivity)target;
    substitute.data = substitute.getIntent().getParcelableExtra("Bean");
    substitute.resourceUrl = substitute.getIntent().getStringExtra("SourcePath");
    substitute.comeInPath = substitute.getIntent().getStringExtra("ComeInPath");
    // The field's current value is the default, so a missing extra keeps 0.
    substitute.dialogIndex = substitute.getIntent().getIntExtra("DialogIndex", substitute.dialogIndex);
    if (null != serializationService) {
      substitute.mVideoInfos = serializationService.<ArrayList<FunnydubVideoInfo>>parseObject(substitute.getIntent().getStringExtra("Beans"), new TypeWrapper<ArrayList<FunnydubVideoInfo>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'mVideoInfos' in class 'FunnydubResultActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}

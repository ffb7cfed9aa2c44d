/*
 * Fills a BookVideoPlayActivity's title, video path and cover from the matching string extras of
 * its launching Intent, and fromWord from a boolean extra. An absent string extra sets its field
 * to null, replacing the initial value, while a missing fromWord keeps the current value.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookvideo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookVideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookVideoPlayActivity substitute = (BookVideoPlayActivity)target;
    substitute.bookVideoTitle = substitute.getIntent().getStringExtra("bookVideoTitle");
    substitute.bookVideoPath = substitute.getIntent().getStringExtra("bookVideoPath");
    substitute.bookVideoCover = substitute.getIntent().getStringExtra("bookVideoCover");
    substitute.fromWord = substitute.getIntent().getBooleanExtra("fromWord", substitute.fromWord);
  }
}

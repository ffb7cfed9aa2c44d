/*
 * Copies the launch Intent's extras into the dub-process activity's fields. Each key matches the
 * field of the same name. initFragment reads videosBeanStr and type, so the values must be in
 * place before it runs.
 */
package com.zalrino.synstudy.english.function.dubcompetition.dub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DubcompetitionDubProcessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DubcompetitionDubProcessActivity substitute = (DubcompetitionDubProcessActivity)target;
    // Each int extra falls back to the field's current value, so a missing key keeps whatever the
    // field already held. A missing string extra leaves its field null.
    substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
    substitute.userId = substitute.getIntent().getStringExtra("userId");
    substitute.resourceId = substitute.getIntent().getIntExtra("resourceId", substitute.resourceId);
    substitute.matchId = substitute.getIntent().getIntExtra("matchId", substitute.matchId);
    substitute.matchTitle = substitute.getIntent().getStringExtra("matchTitle");
    substitute.videosBeanStr = substitute.getIntent().getStringExtra("videosBeanStr");
    substitute.showVote = substitute.getIntent().getIntExtra("showVote", substitute.showVote);
    substitute.dubTimes = substitute.getIntent().getIntExtra("dubTimes", substitute.dubTimes);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}

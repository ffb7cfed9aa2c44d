/*
 * Copies launch intent extras into the public fields of a DubcompetitionReportActivity passed in
 * as target, each field read from the extra of the same name.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DubcompetitionReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a DubcompetitionReportActivity, or the cast throws ClassCastException.
    DubcompetitionReportActivity substitute = (DubcompetitionReportActivity)target;
    // An int extra falls back to the field's current value when its key is missing, while a
    // missing string extra sets the field to null.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.ruleImgs = substitute.getIntent().getStringExtra("ruleImgs");
    substitute.gameId = substitute.getIntent().getIntExtra("gameId", substitute.gameId);
    substitute.showVote = substitute.getIntent().getIntExtra("showVote", substitute.showVote);
    substitute.dubbingTimes = substitute.getIntent().getIntExtra("dubbingTimes", substitute.dubbingTimes);
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
  }
}

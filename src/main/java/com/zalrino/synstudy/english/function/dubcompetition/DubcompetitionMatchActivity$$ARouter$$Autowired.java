/*
 * Copies route extras from the match activity's launching intent into its @Autowired fields when
 * inject receives that activity. Each int field passes its own current value as the default, so an
 * absent int extra leaves the field unchanged, which is 0 unless it was set earlier. Each string
 * field is overwritten with getStringExtra, which gives null when its extra is absent.
 */
package com.zalrino.synstudy.english.function.dubcompetition;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DubcompetitionMatchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target is cast without a check, so inject expects a DubcompetitionMatchActivity and
    // throws ClassCastException for any other object.
    DubcompetitionMatchActivity substitute = (DubcompetitionMatchActivity)target;
    substitute.state = substitute.getIntent().getIntExtra("state", substitute.state);
    substitute.matchId = substitute.getIntent().getIntExtra("matchId", substitute.matchId);
    substitute.matchTitle = substitute.getIntent().getStringExtra("matchTitle");
    substitute.endTime = substitute.getIntent().getStringExtra("endTime");
    substitute.banner = substitute.getIntent().getStringExtra("banner");
    substitute.showVote = substitute.getIntent().getIntExtra("showVote", substitute.showVote);
    substitute.showRank = substitute.getIntent().getIntExtra("showRank", substitute.showRank);
    substitute.dubTimes = substitute.getIntent().getIntExtra("dubTimes", substitute.dubTimes);
  }
}

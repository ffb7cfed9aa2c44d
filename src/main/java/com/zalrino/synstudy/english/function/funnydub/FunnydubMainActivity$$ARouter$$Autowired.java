/*
 * Implements ARouter's ISyringe for FunnydubMainActivity. inject() casts the target and copies the
 * launch intent's extras into the activity's @Autowired fields. String fields become null when
 * their extra is absent.
 */
package com.zalrino.synstudy.english.function.funnydub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FunnydubMainActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FunnydubMainActivity substitute = (FunnydubMainActivity)target;
        substitute.firstTitleID = substitute.getIntent().getStringExtra("firstTitleID");
        substitute.secondTitleID = substitute.getIntent().getStringExtra("secondTitleID");
        substitute.firstModuleName = substitute.getIntent().getStringExtra("firstModuleName");
        substitute.firstModuleID = substitute.getIntent().getStringExtra("firstModuleID");
        substitute.resourceUrl = substitute.getIntent().getStringExtra("resourceUrl");
        // The current field value is passed as the default, so HomeworkType keeps its value when
        // the intent has no "HomeworkType" extra.
        substitute.HomeworkType = substitute.getIntent().getIntExtra("HomeworkType", substitute.HomeworkType);
    }
}

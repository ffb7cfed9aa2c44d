/*
 * Copies launch extras into ExerciseAbstractH5Activity's @Autowired fields. Each extra uses the
 * same key as its field. The four string fields become null when their extra is absent.
 * isArrangeWork keeps its current value, false by default, when its extra is missing.
 */
package com.zalrino.synstudy.english.function.exercise53;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExerciseAbstractH5Activity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ExerciseAbstractH5Activity substitute = (ExerciseAbstractH5Activity) target;
        substitute.moduleID = substitute.getIntent().getStringExtra("moduleID");
        substitute.modelID = substitute.getIntent().getStringExtra("modelID");
        substitute.catalogueID = substitute.getIntent().getStringExtra("catalogueID");
        substitute.BookID = substitute.getIntent().getStringExtra("BookID");
        substitute.isArrangeWork = substitute.getIntent().getBooleanExtra("isArrangeWork", substitute.isArrangeWork);
    }
}

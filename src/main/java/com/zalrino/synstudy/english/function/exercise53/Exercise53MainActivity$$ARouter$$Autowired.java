/*
 * Copies the launch intent's extras into the package-visible fields of Exercise53MainActivity,
 * using the same key names as the fields.
 */
package com.zalrino.synstudy.english.function.exercise53;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Exercise53MainActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        Exercise53MainActivity substitute = (Exercise53MainActivity) target;
        substitute.isDoWork = substitute.getIntent().getBooleanExtra("isDoWork", substitute.isDoWork);
        substitute.SetHomeworkID = substitute.getIntent().getStringExtra("SetHomeworkID");
        substitute.SetHomeworkItemID = substitute.getIntent().getStringExtra("SetHomeworkItemID");
        substitute.BookID = substitute.getIntent().getStringExtra("BookID");
        substitute.Data53Child = substitute.getIntent().getStringExtra("Data53Child");
        substitute.ModuleID = substitute.getIntent().getStringExtra("ModuleID");
        substitute.ModelID = substitute.getIntent().getStringExtra("ModelID");
        substitute.ModuleName = substitute.getIntent().getStringExtra("ModuleName");
        substitute.SelfLearnStarState = substitute.getIntent().getStringExtra("SelfLearnStarState");
        substitute.MarketBookCatalogID = substitute.getIntent().getStringExtra("MarketBookCatalogID");
        substitute.exerciseId = substitute.getIntent().getStringExtra("exerciseId");
        substitute.parentModuleID = substitute.getIntent().getStringExtra("parentModuleID");
        substitute.parentSelfLearnStarState = substitute.getIntent().getStringExtra("parentSelfLearnStarState");
    }
}

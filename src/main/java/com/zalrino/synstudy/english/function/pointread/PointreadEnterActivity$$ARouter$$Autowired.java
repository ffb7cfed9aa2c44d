/*
 * Copies the Intent extras of a PointreadEnterActivity into its @Autowired fields. Each value is
 * read under the name from its annotation. The int and boolean fields keep their current value
 * when the extra is missing, while the String fields become null.
 */
package com.zalrino.synstudy.english.function.pointread;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PointreadEnterActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PointreadEnterActivity substitute = (PointreadEnterActivity)target;
        // The current field value is the fallback, so a missing "select_start_index" leaves
        // stairIndex unchanged (0 unless set earlier).
        substitute.stairIndex = substitute.getIntent().getIntExtra("select_start_index", substitute.stairIndex);
        substitute.secondaryIndex = substitute.getIntent().getIntExtra("select_secondary_index", substitute.secondaryIndex);
        // getStringExtra has no default and returns null when the key is absent.
        substitute.resourceUrl = substitute.getIntent().getStringExtra("module_resource_url");
        substitute.freetype = substitute.getIntent().getIntExtra("freetype", substitute.freetype);
        substitute.freenum = substitute.getIntent().getIntExtra("freenum", substitute.freenum);
        substitute.combo = substitute.getIntent().getBooleanExtra("access", substitute.combo);
        substitute.moduleName = substitute.getIntent().getStringExtra("ModuleName");
        substitute.moduleID = substitute.getIntent().getStringExtra("ModuleID");
    }
}

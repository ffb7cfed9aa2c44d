/*
 * ARouter injector for the dictation main activity: inject casts the target to
 * WordDictateMainActivity and copies the intent extras secondmoduleID, catalogId and modelId into
 * the same-named fields; a missing extra leaves its field null.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordDictateMainActivity$$ARouter$$Autowired
        implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService =
                ARouter
                .getInstance()
                .navigation(SerializationService.class);
        // The cast throws ClassCastException if target is any other type.
        WordDictateMainActivity substitute = (WordDictateMainActivity) target;
        substitute.secondmoduleID = substitute.getIntent().getStringExtra("secondmoduleID");
        substitute.catalogId = substitute.getIntent().getStringExtra("catalogId");
        substitute.modelId = substitute.getIntent().getStringExtra("modelId");
    }
}

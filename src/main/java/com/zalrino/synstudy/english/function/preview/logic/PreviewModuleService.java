/*
 * Module service registered under the preview module name. Its constructor stores itself in a
 * static field, and getInstance creates an instance only when that field is still null. The init
 * and destroy hooks do nothing.
 */
package com.zalrino.synstudy.english.function.preview.logic;

import com.zalrino.synstudy.english.function.preview.net.PreviewConstant;
import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;

public class PreviewModuleService extends FunctionBaseExtraService {

    public PreviewModuleService() {
        super(PreviewConstant.MODULE_NAME);
        // Any construction, not just getInstance, replaces the stored instance.
        mPreviewModuleService = this;
    }


    static PreviewModuleService mPreviewModuleService;

    public static PreviewModuleService getInstance() {

        if (mPreviewModuleService == null) {
            mPreviewModuleService = new PreviewModuleService();
        }
        return mPreviewModuleService;
    }

    @Override
    public void destroyModuleService() {

    }

    @Override
    public void initModuleService() {

    }
}

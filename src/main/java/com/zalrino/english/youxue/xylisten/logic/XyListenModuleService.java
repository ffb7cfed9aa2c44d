/*
 * Provides one lazily created module service named "xylisten", plus a flag recording whether the
 * current module runs as an SDK.
 */
package com.zalrino.english.youxue.xylisten.logic;

import com.zalrino.english.youxue.support.YouxueBaseExtraService;

public class XyListenModuleService extends YouxueBaseExtraService {

    static XyListenModuleService mXyListenModuleService;

    private boolean mCurrentModuleIsSDK;

    /**
     * This constructor is public, so separate instances can exist besides the shared one that
     * getInstance returns.
     */
    public XyListenModuleService(String moduleName) {
        super(moduleName);
    }

    public static XyListenModuleService getInstance() {
        if (mXyListenModuleService == null) {
            mXyListenModuleService = new XyListenModuleService(
                    "xylisten");
        }
        return mXyListenModuleService;
    }

    public void setCurrentModuleIsSDK(boolean bool) {
        this.mCurrentModuleIsSDK = bool;
    }

    public boolean isCurrentModuleIsSDK() {
        return mCurrentModuleIsSDK;
    }

}

/*
 * Lazily created singleton registered under the xyworkbook module name. Its module lifecycle hooks
 * do nothing, and it holds one flag recording whether the current module runs as an SDK.
 */
package com.zalrino.english.youxue.xyworkbook.logic;

import com.zalrino.english.youxue.support.YouxueBaseExtraService;
import com.zalrino.english.youxue.xyworkbook.net.XyworkbookConstant;

/**
 * 模块封装服务层
 * -- 主要服务于moudule模块 --
 * -- 全局变量放在这里供服务  --
 */
public class XyworkbookModuleService extends YouxueBaseExtraService {
    static XyworkbookModuleService mXyworkbookModuleService;

    public XyworkbookModuleService() {
        super(XyworkbookConstant.MODULE_NAME);
    }

    public static XyworkbookModuleService getInstance() {
        if (null == mXyworkbookModuleService) {
            mXyworkbookModuleService = new XyworkbookModuleService();
        }
        return mXyworkbookModuleService;
    }

    @Override
    public void initModuleService() {
    }

    @Override
    public void destroyModuleService() {

    }

    /**
     * This is false until setCurrentModuleIsSDK is called. It lives on the shared instance, so
     * every getInstance caller sees the same value.
     */
    private boolean mCurrentModuleIsSDK;

    public void setCurrentModuleIsSDK(boolean currentModuleIsSDK) {
        mCurrentModuleIsSDK = currentModuleIsSDK;
    }

    public boolean isCurrentModuleIsSDK() {
        return mCurrentModuleIsSDK;
    }
}

/*
 * Registers the dohomework module with its base service under DohomeworkConstant.MODULE_NAME. It
 * also keeps a shared instance in a static field for getInstance to return.
 */
package com.zalrino.synstudy.engtask.task.dohomework.logic;

import com.zalrino.synstudy.engtask.task.dohomework.net.DohomeworkConstant;
import com.zalrino.synstudy.engtask.task.support.TaskBaseExtraService;

/**
 * 做作业模块服务
 */
public class DohomeworkModuleService extends TaskBaseExtraService {
    /**
     * Each constructor call overwrites this field, so getInstance returns the service built most
     * recently. It creates a new one only while the field is still null.
     */
    static DohomeworkModuleService mDohomeworkModuleService;

    public DohomeworkModuleService() {
        super(DohomeworkConstant.MODULE_NAME);
        mDohomeworkModuleService = this;
    }

    public static DohomeworkModuleService getInstance() {
        if (mDohomeworkModuleService == null) {
            mDohomeworkModuleService = new DohomeworkModuleService();
        }
        return mDohomeworkModuleService;
    }

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }

}

/*
 * Gives the arrange module one shared service registered under the name "arrange", created lazily
 * by getInstance, with empty init and destroy hooks.
 */
package com.zalrino.synstudy.engtask.task.arrange.logic;

import com.zalrino.synstudy.engtask.task.support.TaskBaseExtraService;

public class ArrangeModuleService extends TaskBaseExtraService {
    static ArrangeModuleService mArrangeModuleService;

    public ArrangeModuleService() {
        super("arrange");
        // Every construction overwrites the shared instance, so a service built directly with new
        // becomes the one getInstance returns.
        mArrangeModuleService = this;
    }

    public static ArrangeModuleService getInstance() {
        if (mArrangeModuleService == null) {
            mArrangeModuleService = new ArrangeModuleService();
        }
        return mArrangeModuleService;
    }

    @Override
    public void initModuleService() {
    }

    @Override
    public void destroyModuleService() {
    }

}

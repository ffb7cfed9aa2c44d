/*
 * Shared service for the module named by MODULE_NAME. The constructor stores each new instance in
 * a static field, and getInstance creates one only when that field is still null. Its init and
 * destroy hooks do nothing.
 */
package com.zalrino.synstudy.primary.math.pmfunction.mistakes.logic;

import com.zalrino.synstudy.primary.math.pmfunction.support.PmfunctionBaseExtraService;

import static com.zalrino.synstudy.primary.math.pmfunction.mistakes.net.MistakesConstant.MODULE_NAME;

public class MistakesModuleService extends PmfunctionBaseExtraService {

    public MistakesModuleService() {
        super(MODULE_NAME);
        // Every construction overwrites the shared reference, so getInstance returns the most
        // recently built instance.
        mMistakesModuleService = this;
    }


    public static MistakesModuleService getInstance() {
        if (mMistakesModuleService == null) {
            mMistakesModuleService = new MistakesModuleService();
        }
        return mMistakesModuleService;
    }

    static MistakesModuleService mMistakesModuleService;

    @Override
    public void destroyModuleService() {

    }

    @Override
    public void initModuleService() {

    }

}

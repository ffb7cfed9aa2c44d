/*
 * Keeps one shared service for the module named "newwordcard", reachable through getInstance. Its
 * init and destroy hooks do nothing.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.logic;

import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseExtraService;

public class NewwordcardModuleService extends PcfuncBaseExtraService {
    /**
     * Every constructor call assigns this, so getInstance returns whichever instance was
     * constructed last.
     */
    static NewwordcardModuleService mNewwordcardModuleService;

    public NewwordcardModuleService() {
        super("newwordcard");
        mNewwordcardModuleService = this;
    }

    /**
     * Constructs an instance only when none exists yet. Later calls return the stored one.
     */
    public static NewwordcardModuleService getInstance() {
        if (mNewwordcardModuleService==null){
            mNewwordcardModuleService = new NewwordcardModuleService();
        }
        return mNewwordcardModuleService;
    }

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }
}

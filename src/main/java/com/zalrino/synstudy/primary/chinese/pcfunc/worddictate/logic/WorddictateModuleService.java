/*
 * Module service for the word-dictation module, created under WorddictateConstant.MODULE_NAME and
 * kept as one shared static instance that getInstance builds lazily; its init and destroy hooks do
 * nothing.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.logic;

import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseExtraService;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.net.WorddictateConstant;

public class WorddictateModuleService extends PcfuncBaseExtraService {
    static WorddictateModuleService mWorddictateModuleService;
    public WorddictateModuleService()  {
        super(WorddictateConstant.MODULE_NAME);
        // Every construction, not just the one in getInstance, makes the newest object the shared
        // instance.
        mWorddictateModuleService= this;
    }
    public static WorddictateModuleService getInstance(){
        // On the first call the constructor has already stored the instance, so this assignment
        // stores the same object again.
        if( mWorddictateModuleService == null )mWorddictateModuleService  = new WorddictateModuleService();
        return mWorddictateModuleService;
    }
    @Override
    public void  initModuleService(){
    }

    @Override
    public void destroyModuleService() {

    }

}

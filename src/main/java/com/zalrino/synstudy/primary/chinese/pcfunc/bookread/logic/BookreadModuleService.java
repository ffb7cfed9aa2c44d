/*
 * Module service named "bookread"; each constructed instance replaces the static shared one, and
 * getInstance creates one only when none exists. Its init and destroy hooks do nothing.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.bookread.logic;

import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseExtraService;

public class BookreadModuleService extends PcfuncBaseExtraService {

    public BookreadModuleService() {
        super("bookread");
        mBookreadModuleService = this;
    }


    static BookreadModuleService mBookreadModuleService;

    public static BookreadModuleService getInstance() {
        if (null == mBookreadModuleService) {
            mBookreadModuleService = new BookreadModuleService();
        }
        return mBookreadModuleService;
    }

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }
}

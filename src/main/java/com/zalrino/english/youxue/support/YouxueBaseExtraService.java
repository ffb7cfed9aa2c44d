/*
 * Abstract extra-service base that hands its module name to the parent constructor. It narrows
 * iDigitalBooks() to YouXueDigitalBook by cast, so subclasses read Youxue book fields directly.
 */
package com.zalrino.english.youxue.support;

import com.cylafen.kinsun.ui.core.book.YouXueDigitalBook;
import com.cylafen.kinsun.ui.core.service.CylafenCoreExtraService;

/** extra 抽象类
 */
public abstract class YouxueBaseExtraService extends CylafenCoreExtraService {

    @Override
    public YouXueDigitalBook iDigitalBooks() {
        return (YouXueDigitalBook) super.iDigitalBooks();
    }

    public YouxueBaseExtraService(String moduleName) {
        super(moduleName);
    }

}

package com.zalrino.english.youxue.support;

import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

/**
 * 优学模块网络请求基类
 */
public abstract class YouxueBaseActionDo extends CylafenCoreActionDo {
}

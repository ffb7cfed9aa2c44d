package com.zalrino.synstudy.english.function.support;

import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleAction;

/** 
* @ClassName: FunctionBaseController 
* @Description: 基类自己的控制
 */
public abstract class FunctionBaseController extends CylafenCoreModuleAction{
}

package com.zalrino.synstudy.english.function.support;

import com.cylafen.kinsun.ui.core.CylafenCoreActionDo;

/** 
* @ClassName: FunctionBaseActionDo 
* @Description: 基类方法接口 
*/
public abstract class FunctionBaseActionDo extends CylafenCoreActionDo{
}

package com.zalrino.synstudy.english.function.support;

import com.cylafen.kinsun.ui.core.CylafenCoreInterceptor;

/** 
* @ClassName: FunctionBaseInterceptor 
* @Description: 基本类的拦截器 
*/
public abstract class FunctionBaseInterceptor extends CylafenCoreInterceptor{
}

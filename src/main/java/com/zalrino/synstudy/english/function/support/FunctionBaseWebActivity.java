package com.zalrino.synstudy.english.function.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebActivity;

/** 
* @ClassName: FunctionBaseWebActivity 
* @Description: 基类，
*/
public abstract class FunctionBaseWebActivity extends CylafenCoreWebActivity {
}

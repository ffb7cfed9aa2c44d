package com.zalrino.synstudy.english.function.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebFragment;

/**
* @ClassName: FunctionBaseWebFragment 
 */
public abstract class FunctionBaseWebFragment extends CylafenCoreWebFragment {
}

/*
 * Abstract base for interceptors; it adds nothing to CylafenCoreInterceptor.
 */
package com.zalrino.synstudy.primary.math.pmfunction.support;

import com.cylafen.kinsun.ui.core.CylafenCoreInterceptor;

public abstract class PmfunctionBaseInterceptor extends CylafenCoreInterceptor {

}

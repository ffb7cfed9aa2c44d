package com.king.sysclearning.platform.support;

import com.cylafen.kinsun.ui.core.CylafenCoreInterceptor;

/**
 * <p>
 * 基拦截器类
 */
public abstract class PlatformBaseInterceptor extends CylafenCoreInterceptor {
}

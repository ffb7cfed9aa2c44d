package com.king.sysclearning.platform.support;

import com.cylafen.kinsun.ui.core.web.CylafenCoreWebFragment;

/**
 * <p>
 * 基抽象web Fragment类
 * </p>
 */
public abstract class PlatformBaseWebFragment extends CylafenCoreWebFragment {
}

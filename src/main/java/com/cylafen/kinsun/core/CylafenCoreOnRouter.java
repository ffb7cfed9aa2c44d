package com.cylafen.kinsun.core;

import com.alibaba.android.arouter.facade.Postcard;

/**
 * Supplies the ARouter postcard of a navigation.
 */
public interface CylafenCoreOnRouter {
    Postcard onRouter();
}

/*
 * Wraps a list of module-use reports; the list starts as null until assigned.
 */
package com.king.sysclearning.platform.app.entity;

import java.io.Serializable;
import java.util.List;

public class AppModuleUseTimeEntity implements Serializable {
    /**
     使用模块集合
     * */
    public List<AppModuleUseInfo> usemoduletimes;
}

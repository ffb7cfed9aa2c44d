/*
 * Describes one module-use report: who used which module and content, from which catalog, its
 * state and type, and a list of timed periods. All fields are public and unchecked.
 */
package com.king.sysclearning.platform.app.entity;

import java.io.Serializable;
import java.util.List;

public class AppModuleUseInfo implements Serializable {

    public String appid;

    /**
     * 用户id
     */
    public String userid;

    public String appversionnumber;

    /**
     * 模块id
     */
    public String moduleid;

    public String contentid;

    public String marketbookcatalogid;

    /**
     * 来源 marketbookcatalogid
     */
    public String frommarketbookcatalogid;

    /**
     * 使用状态
     */
    public int state;

    /**
     * Set beside state; nothing here gives its allowed values.
     */
    public int type;

    /**
     * 停留时间记录
     */
    public List<AppModuleUsePeriodInfo> timerecords;

}

/*
 * Holds the current module id beside an array of other module ids; both start as null.
 */
package com.king.sysclearning.platform.app.entity;

public class AppSplitModuleIdEntity {
    /*当前模块的id*/
    public String curModuleId;
    /*其他模块的id*/
    public String[] otherModuleIds;
}

/*
 * Only setters exist, so the object is never read here: callers fill the four fields and
 * serialization reads them, which means renaming a field changes what the server receives.
 */
package com.king.sysclearning.platform.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * CheckModulePermission 的请求参数，整个对象序列化为请求体
 */
public class AppMainCheckPerArgument implements Serializable {

    private String UserID;
    private String AppID;
    private String AppType;
    private ArrayList<String> ModuleIds;

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public void setAppType(String appType) {
        AppType = appType;
    }

    /**
     * The list passed in is kept as it is, not copied.
     */
    public void setModuleIds(ArrayList<String> moduleIds) {
        ModuleIds = moduleIds;
    }
}

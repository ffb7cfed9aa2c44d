/*
 * Decides whether a catalog position can be opened. When it cannot, it starts a module permission
 * check or a payment page, whose asynchronous replies set the access flag. setParams and
 * setCatalogEntities must run before checkPayPermission, which passes that stored state to
 * WalkmanModuleService.isModuleAccess.
 */
package com.zalrino.synstudy.english.function.walkman;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.synstudy.english.function.walkman.entity.WalkmanCatalogEntity;
import com.zalrino.synstudy.english.function.walkman.logic.WalkmanModuleService;
import com.cylafen.kinsun.core.CylafenCoreUser;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * 描述 ： 处理支付相关
 */

public class WalkmanMainPayPresenter {
    private ArrayList<WalkmanCatalogEntity> catalogEntities;
    private int freeType;
    private int freeNum;
    private boolean access;
    private boolean isFromMain;
    private String moduleId;
    private String moduleName;
    private String modelId;
    private boolean ishavePermission;


    void setParams(boolean access, int freeType, int freeNum, boolean isFromMain, String moduleId, String moduleName, String modelId) {
        this.access = access;
        this.freeType = freeType;
        this.freeNum = freeNum;
        this.isFromMain = isFromMain;
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.modelId = modelId;
    }

    void setCatalogEntities(ArrayList<WalkmanCatalogEntity> entityList) {
        this.catalogEntities = entityList;
    }


    /**
     * 支付相关操作
     */
    public boolean checkPayPermission(int position, int index) {
        WalkmanModuleService moduleService = WalkmanModuleService.getInstance();
        // position and index are passed on with the catalog list and the free-access settings; a
        // true result opens the item and starts nothing else.
        boolean isFree = moduleService.isModuleAccess(catalogEntities, access, freeType, freeNum, position, index, isFromMain);
        if (!isFree) {
            //验证是否登录
            CylafenCoreUser iuser = moduleService.iUser();
            // A missing user or an empty user ID counts as not logged in.
            if (iuser == null || TextUtils.isEmpty(iuser.getUserID())) {
                //未登录时检查模块权限
                moduleService.iAppAction().checkModulePermission(null, result -> {
                    // An empty reply leaves access unchanged.
                    if (TextUtils.isEmpty(result)) {
                        return;
                    }
                    try {
                        Type type = new TypeToken<ArrayList<Integer>>() {
                        }.getType();
                        ArrayList<Integer> beanArrayList = new Gson().fromJson(result, type);
                        // The reply is read as a JSON integer array whose first value 1 grants
                        // access: "[1]" sets access, "[0]" opens payment. Malformed text or an
                        // empty array lands in the catch and changes nothing.
                        ishavePermission = beanArrayList.get(0) == 1;
                        if (!ishavePermission) {
                            WalkmanModuleService.getInstance().aRoutePay(
                                    result1 -> {
                                        // Only a reply equal to "true", ignoring case, grants
                                        // access.
                                        if ("true".equalsIgnoreCase(result1)) {
                                            access = true;
                                        }
                                    }, new String[]{moduleId, moduleName, modelId});
                        } else {
                            access = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, moduleId);
            } else {
                //去付款、、、
                WalkmanModuleService.getInstance().aRoutePay(
                        result -> {
                            if ("true".equalsIgnoreCase(result)) {
                                access = true;
                            }
                        }, new String[]{moduleId, moduleName, modelId});
            }
            // False is returned before any reply arrives, so the caller must ask again; only that
            // later call passes the updated access flag.
            return false;
        } else {
            return true;
        }
    }
}

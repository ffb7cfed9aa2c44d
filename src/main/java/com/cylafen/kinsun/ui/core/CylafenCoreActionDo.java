/*
 * Base for helpers that report network success or failure and also reach a module's storage,
 * resources, digital books, user, third-party and host-app services. Every accessor looks the
 * module service up afresh through CylafenCoreModuleManager by getModuleName(). A subclass
 * therefore only supplies the module name and a way to attach the result listener.
 */
package com.cylafen.kinsun.ui.core;

import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.CylafenCoreThirdParty;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.network.wrap.NetSuccessFailedListener;
import com.cylafen.kinsun.ui.core.service.CylafenCoreAction;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleManager;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;

public abstract class CylafenCoreActionDo implements NetSuccessFailedListener, CylafenCoreSourceDefiner{

    protected NetSuccessFailedListener listener;

    /**
     * Evaluated once while the object is being constructed, before any subclass constructor body
     * runs, so getModuleName() must already give the right name then. Later changes to the module
     * address are not seen here.
     */
    protected final String ModuleIPAddress = iResource().getModuleIpAddress();

    //获取模块ip地址
    public String getDefaultModuleAddress() {
        return ModuleIPAddress;
    }

    //模块服务:通过模块服务来获取资源服务
    @Override
    public CylafenCoreModuleService moduleService() {
        // Not cached: each accessor below repeats this lookup by module name on every call.
        return CylafenCoreModuleManager.getCoreService(getModuleName());
    }

    //存储
    @Override
    public CylafenCoreStorageSpace iStorage() {
        return moduleService().iStorage();
    }

    //资源
    @Override
    public CylafenCoreResource iResource() {
        return moduleService().iResource();
    }
    //数字课本
    @Override
    public CylafenCoreDigitalBook iDigitalBooks() {
        return moduleService().iDigitalBooks();
    }
    //提供各个模块的数字课本的分类
    @Override
    public CylafenCoreDigitalClassify iDigitalSubject() {
        return moduleService().iDigitalSubject();
    }
    //指定的数字课本
    @Override
    public CylafenCoreDigitalBook iAppointBooks(String uri) {
        return moduleService().iAppointDigitalBooks(uri);
    }
    //用户
    @Override
    public CylafenCoreUser iUser() {
        return moduleService().iUser();
    }
    //第三方
    @Override
    public CylafenCoreThirdParty iThirdParty() {
        return moduleService().iThirdParty();
    }
    //宿主应用的功能服务
    @Override
    public CylafenCoreAction iAppAction() {
        return moduleService().iAppAction();
    }

    //获取模块名称
    @Override
    public abstract String getModuleName();

    /**
     * The return type lets implementations return themselves so the call can be chained.
     */
    public abstract CylafenCoreActionDo setListener(NetSuccessFailedListener listener);
}

/*
 * Service registered as the "pay" module that stores and reads two server addresses, one for
 * activation and one for H5, through the base class's resource registry under fixed keys. It also
 * reads the app's version name. getInstance lazily creates one shared instance, and the lifecycle
 * hooks do nothing.
 */
package com.zalrino.english.tempay.pay.logic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalrino.english.tempay.support.TempayBaseExtraService;

public class PayModuleService extends TempayBaseExtraService {
    public void initModuleService() {

    }

    public void destroyModuleService() {

    }

    static PayModuleService mPayModuleService;
    /**
     * Creates the instance on the first call and returns that same one afterwards; the public
     * constructor still allows separate instances.
     */
    public static PayModuleService getInstance(){
        if(mPayModuleService == null){
            mPayModuleService = new PayModuleService();
        }
        return mPayModuleService;
    }

    public final static String ACTIVATE_IP_ADDRESS = "paymoduleservice_activate_ip_address";

    public PayModuleService() {
        super("pay");
    }

    public String getActivateIpInfo(){
        return iResource().getModuleIpAddress(ACTIVATE_IP_ADDRESS);
    }

    public void initActivateIpInfo(String address){
        iResource().regeditModuleIpAddress(ACTIVATE_IP_ADDRESS,address);
    }

    public final static String H5_IP_ADDRESS = "paymoduleservice_h5_ip_address";
    public String getH5IpInfo(){
        return iResource().getModuleIpAddress(H5_IP_ADDRESS);
    }

    public void initH5IpInfo(String address){
        iResource().regeditModuleIpAddress(H5_IP_ADDRESS,address);
    }


    public static String getVersion(Context context) {

        // Returned when the package lookup throws, e.g. "1.0.0" if the package name cannot be
        // resolved.
        String version = "1.0.0";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version =packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


}

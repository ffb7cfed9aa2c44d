/*
 * Module service for "unitreports": the constructor itself stores each new instance in a static
 * field, and getInstance returns that field, creating an instance only when none exists yet. The
 * H5 address is written and read through the resource registry under one fixed key, and the init
 * and destroy hooks do nothing.
 */
package com.zalrino.synstudy.english.function.unitreports.logic;

import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;

public class UnitreportsModuleService  extends FunctionBaseExtraService {

    static UnitreportsModuleService mUnitreportsModuleService;

    public UnitreportsModuleService() {
        super("unitreports");
        mUnitreportsModuleService=this;
    }

    public static UnitreportsModuleService getInstance(){
        if(mUnitreportsModuleService==null){
            mUnitreportsModuleService=new UnitreportsModuleService();
        }
        return mUnitreportsModuleService;
    }

    @Override
    public void initModuleService() {
    }

    @Override
    public void destroyModuleService() {
    }

    private static final String H5_IP_ADDRESS = "personmoduleservice_h5_ip_address";

    public void initH5IpInfo(String ipAddress) {
        iResource().regeditModuleIpAddress(H5_IP_ADDRESS, ipAddress);
    }

    public String getH5IpAddress() {
        return iResource().getModuleIpAddress(H5_IP_ADDRESS);
    }
}

/*
 * Singleton-style module service for the oral assessment feature that stores and reads an H5
 * address through the inherited resource registry. It always stores and reads that address under
 * one fixed key. The constructor passes the module name to the base class and records itself as
 * the shared instance. getInstance creates an instance only when none exists, so the most recently
 * constructed instance is the one returned. Its init and destroy hooks do nothing.
 */
package com.zalrino.synstudy.english.function.oralassessment.logic;

import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;

public class OralassessmentModuleService extends FunctionBaseExtraService {
    /**
     * Key under which the H5 address is registered and looked up; initH5IpInfo and getH5IpAddress
     * must use the same key to see each other's value.
     */
    public final static String H5_IP_ADDRESS = "OralassessmentModuleService_h5_ip_address";

    static OralassessmentModuleService mOralassessmentModuleService;

    public OralassessmentModuleService(){
        super("oralassessment");
        // Any direct construction replaces the shared instance that getInstance hands out.
        mOralassessmentModuleService = this;
    }

    public static OralassessmentModuleService getInstance(){
        if(null == mOralassessmentModuleService){
            mOralassessmentModuleService = new OralassessmentModuleService();
        }
        return mOralassessmentModuleService;
    }

    public void initH5IpInfo(String ip){
        iResource().regeditModuleIpAddress(H5_IP_ADDRESS,ip);
    }

    public String getH5IpAddress(){
        return iResource().getModuleIpAddress(H5_IP_ADDRESS);
    }


    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }
}

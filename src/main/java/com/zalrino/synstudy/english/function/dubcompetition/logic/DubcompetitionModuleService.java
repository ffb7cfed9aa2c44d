/*
 * Holds the dubbing competition module service as one shared instance. Through the resource layer,
 * it stores and reads the module's H5 address under a fixed key. It also classifies the current
 * user by a type code.
 */
package com.zalrino.synstudy.english.function.dubcompetition.logic;

import com.zalrino.synstudy.english.function.support.FunctionBaseExtraService;

public class DubcompetitionModuleService extends FunctionBaseExtraService {
    /**
     * Key used both to register and to read the H5 address, so initH5IpInfo and getH5IpAddress
     * must use the same key to meet.
     */
    private static final String H5_IP_ADDRESS = "DubcompetitionModuleService_h5_ip_address";

    static DubcompetitionModuleService mDubcompetitionModuleService;

    public DubcompetitionModuleService(){
        super("dubcompetition");
        // Each construction overwrites the shared reference, so getInstance afterwards returns the
        // most recently built instance instead of creating one.
        mDubcompetitionModuleService = this;
    }

    public static DubcompetitionModuleService getInstance(){
        if (mDubcompetitionModuleService==null)
            mDubcompetitionModuleService = new DubcompetitionModuleService();

        return mDubcompetitionModuleService;
    }

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }

    public void initH5IpInfo(String ipAddress){
        iResource().regeditModuleIpAddress(H5_IP_ADDRESS,ipAddress);
    }

    public String getH5IpAddress(){
        return iResource().getModuleIpAddress(H5_IP_ADDRESS);
    }

    public boolean isStudent() {
        // Returns false when there is no current user; otherwise the type string is compared
        // exactly, so a null type also gives false.
        return  iUser() != null && "26".equals(iUser().getUserType());
    }

    public boolean isTeacher(){
        return iUser() != null && "12".equals(iUser().getUserType());
    }
}

/*
 * Provides the read-recite module's service object, registered with its base class under the
 * module name. A static field keeps the most recently built instance, and getInstance creates one
 * only when none exists yet. It stores and reads back an H5 address through the base class's
 * resource registry under one private key, and checks the current user's type code.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.logic;

import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.net.ReadreciteConstant;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncBaseExtraService;

/**
 * 模块初始化服务
 *
 */

public class ReadreciteModuleService extends PcfuncBaseExtraService {

    /**
     * Every constructor call overwrites this field, so getInstance returns the last instance
     * built, whether it was built through getInstance or directly.
     */
    static ReadreciteModuleService mReadreciteModuleService;

    public ReadreciteModuleService() {
        super(ReadreciteConstant.MODULE_NAME);
        mReadreciteModuleService = this;
    }

    public static ReadreciteModuleService getInstance() {
        if (mReadreciteModuleService == null) {
            mReadreciteModuleService = new ReadreciteModuleService();
        }

        return mReadreciteModuleService;
    }

    @Override
    public void initModuleService() {

    }

    @Override
    public void destroyModuleService() {

    }

    private static final String H5_IP_ADDRESS = "readrecitemoduleservice_h5_ip_address";

    /**
     * 登记h5的地址
     */
    public void initH5IpInfo(String h5Url) {
        // initH5IpInfo and getH5IpAddress use the same key, so getH5IpAddress returns whatever
        // address was last registered here.
        iResource().regeditModuleIpAddress(H5_IP_ADDRESS, h5Url);
    }


    /**
     * 是否为学生
     */
    public boolean isStudent() {
        // False when the user or its type is null; otherwise true only on an exact string match of
        // the type code.
        return iUser() != null && iUser().getUserType() != null && "26".equals(iUser().getUserType());
    }

    /**
     * 是否为老师
     */
    public boolean isTeacher() {
        return iUser() != null && iUser().getUserType() != null && "12".equals(iUser().getUserType());
    }

    public String getH5IpAddress() {
        return iResource().getModuleIpAddress(H5_IP_ADDRESS);
    }
}

/*
 * Holds the shared service for the "person" module. It records three server addresses under fixed
 * keys in the module resources, and registers PersonUserEntity as the core user. It also exposes
 * that user through a typed accessor. initModuleService must run before iUser is used. Each
 * init*IpInfo call must come before its matching getter returns a registered address. The role
 * predicates compare the user's string codes for type and subject.
 */
package com.king.sysclearning.platform.person.logic;

import com.king.sysclearning.platform.person.entity.PersonUserEntity;
import com.king.sysclearning.platform.support.PlatformBaseExtraService;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleManager;

public class PersonModuleService extends PlatformBaseExtraService {

    /**
     * Keys under which each address is registered and looked up. Each init/get pair must use the
     * same key.
     */
    private final static String STUDYFILM_IP_ADDRESS = "personmoduleservice_studyfilm_ip_address";
    private final static String H5_IP_ADDRESS = "personmoduleservice_h5_ip_address";
    private final static String TTL53_IP_ADDRESS = "personmoduleservice_ttl53_ip_address";


    /**
     * Created lazily on the first getInstance call and kept for the process.
     */
    private static PersonModuleService mPersonModuleService = null;

    public static PersonModuleService getInstance() {
        if (mPersonModuleService == null) {
            mPersonModuleService = new PersonModuleService();
        }
        return mPersonModuleService;
    }

    public PersonModuleService() {
        super("person");
    }

    // ip config

    public void initTTL53IpInfo(String ipInfo) {
        iResource().regeditModuleIpAddress(TTL53_IP_ADDRESS, ipInfo);
    }

    public String getTTL53IpInfo() {
        return iResource().getModuleIpAddress(TTL53_IP_ADDRESS);
    }


    public void initH5IpInfo(String ipInfo) {
        iResource().regeditModuleIpAddress(H5_IP_ADDRESS, ipInfo);
    }

    public String getH5IpAddress() {
        return iResource().getModuleIpAddress(H5_IP_ADDRESS);
    }

    public String getStudyfilmIpInfo() {
        return iResource().getModuleIpAddress(STUDYFILM_IP_ADDRESS);
    }

    public void initStudyfilmIpInfo(String ipInfo) {
        iResource().regeditModuleIpAddress(STUDYFILM_IP_ADDRESS, ipInfo);
    }

    @Override
    public void initModuleService() {

        // 初始化个人用户
        CylafenCoreModuleManager.getModuleManager().regeditCoreUser(new PersonUserEntity());
    }

    @Override
    public void destroyModuleService() {

    }

    @Override
    public PersonUserEntity iUser() {
        // Cast works only while the registered core user is a PersonUserEntity, as
        // initModuleService sets it.
        return (PersonUserEntity) moduleService().iUser();
    }


    public void clearPersonInfo() {
        iUser().clearPersonInfo();
    }

    public boolean isEnglishTeacher() {
       // Each predicate compares raw string codes. A null user or any other code gives false, and
       // iUser is fetched again for every comparison.
       return  iUser() != null && "12".equals(iUser().getUserType()) && "3".equals(iUser().getSubjectID());
    }

    public boolean isTeacher(){
        return  iUser() != null && "12".equals(iUser().getUserType());
    }

    public boolean isStudent(){
        return  iUser() != null && "26".equals(iUser().getUserType());
    }

    public boolean isChineshOrMathTeacher(){
        return  iUser() != null && "12".equals(iUser().getUserType()) && ("1".equals(iUser().getSubjectID()) || "2".equals(iUser().getSubjectID()));
    }


}

/*
 * Keeps the signed-in user's profile in the storage space obtained from PersonModuleService,
 * holding no user values in its own fields. Each getter reads with iStorage.sharePreGet under one
 * of the key constants, and each setter writes with sharePreSave under the same key.
 * clearPersonInfo removes the profile keys. getCurrentUserRole, userIsLogin and
 * currenUserShouldImproveSource derive login state and role from the stored user ID, user type and
 * NeedImproveSource values.
 */
package com.king.sysclearning.platform.person.entity;

import com.king.sysclearning.platform.person.logic.PersonModuleService;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.CylafenCoreUser;

public class PersonUserEntity implements CylafenCoreUser {

    /**
     * These are storage key strings, and several differ from their constant names: Token is
     * user_Token and NeedImproveSource is User_NeedImproveSource. Changing any value makes data
     * saved under the old key unreachable.
     */
    public static final String userID = "UserID";
    public static final String telePhone = "TelePhone";
    public static final String userName = "UserName";
    public static final String userNum = "UserNum";
    public static final String passWord = "PassWord";
    public static final String trueName = "TrueName";
    public static final String userImage = "UserImage";
    public static final String classNum = "ClassNum";
    public static final String SchoolID = "SchoolID";
    public static final String userType = "UserType";
    public static final String subjectId = "SubjectId";
    public static final String subjectName = "SubjectName";
    public static final String InvNum = "InvNum";
    public static final String NeedImproveSource = "User_NeedImproveSource";

    public static final String Token = "user_Token";
    public static final String RecentLoginAcctount = "RecentLoginAcctount";
    public static final String ClassName = "ClassName";
    public static final String SchoolName = "SchoolName";
    public static final String Teacher_Class_Num = "teacher_class_num";
    public static final String VipState = "VipState";
    public static final String VipEndTime = "VipEndTime";
    public static final String HwOpenId = "HwOpenId";

    public static final String HwBoundPhone = "HwBoundPhone";

    /**
     * Removes each profile key, then the two keys in clearHwOpenInfo. RecentLoginAcctount is not
     * in the list, so its stored value is left in place.
     */
    public void clearPersonInfo() {
        iStorage.sharePreRemo(userID);
        iStorage.sharePreRemo(telePhone);
        iStorage.sharePreRemo(userName);
        iStorage.sharePreRemo(userNum);
        iStorage.sharePreRemo(passWord);
        iStorage.sharePreRemo(trueName);
        iStorage.sharePreRemo(userImage);
        iStorage.sharePreRemo(classNum);
        iStorage.sharePreRemo(SchoolID);
        iStorage.sharePreRemo(userType);
        iStorage.sharePreRemo(subjectId);
        iStorage.sharePreRemo(subjectName);
        iStorage.sharePreRemo(ClassName);
        iStorage.sharePreRemo(SchoolName);
        iStorage.sharePreRemo(Teacher_Class_Num);
        iStorage.sharePreRemo(InvNum);
        iStorage.sharePreRemo(Token);
        iStorage.sharePreRemo(NeedImproveSource);
        iStorage.sharePreRemo(VipState);
        iStorage.sharePreRemo(VipEndTime);
        clearHwOpenInfo();
    }

    /**
     * Field initializers run in declaration order, so mService must stay above iStorage, whose
     * initializer uses it. Both are taken once when the instance is built.
     */
    PersonModuleService mService = PersonModuleService.getInstance();

    CylafenCoreStorageSpace iStorage = mService.iStorage();

    public void setVipState(String vipState) {
        iStorage.sharePreSave(VipState, vipState);
    }

    public String getVipState() {
        return iStorage.sharePreGet(VipState);
    }

    public void setVipEndTime(String vipEndTime) {
        iStorage.sharePreSave(VipEndTime, vipEndTime);
    }

    public String getVipEndTime() {
        return iStorage.sharePreGet(VipEndTime);
    }

    public String getRecentLoginAcctount() {
        return iStorage.sharePreGet(RecentLoginAcctount);
    }

    public void setRecentLoginAcctount(String acctount) {
        iStorage.sharePreSave(RecentLoginAcctount, acctount);
    }

    @Override
    public String getAccount() {
        return iStorage.sharePreGet(userName);
    }

    /**
     * The account is stored under the userName key, so getAccount and the UserName value are the
     * same entry.
     */
    public void setAccount(String acctount) {
        iStorage.sharePreSave(userName, acctount);
    }

    @Override
    public String getTrueName() {
        return iStorage.sharePreGet(trueName);
    }

    public void setTrueName(String str) {
        iStorage.sharePreSave(trueName, str);
    }

    @Override
    public String getPassword() {
        return iStorage.sharePreGet(passWord);
    }

    /**
     * Saves the password as given under passWord; clearPassword removes only that key.
     */
    public void setPassword(String password) {
        iStorage.sharePreSave(passWord, password);
    }

    public void clearPassword() {
        iStorage.sharePreRemo(passWord);
    }

    @Override
    public String getClassCode() {
        return iStorage.sharePreGet(classNum);
    }

    /**
     * setClassCode and setClassId both write the classNum key, so getClassCode and getClassId
     * always return the same value, and the last write of either wins.
     */
    public void setClassCode(String code) {
        iStorage.sharePreSave(classNum, code);
    }

    @Override
    public String getSchoolID() {
        return iStorage.sharePreGet(SchoolID);
    }

    public void setSchoolID(String schoolId) {
        iStorage.sharePreSave(SchoolID, schoolId);
    }

    @Override
    public String getUserID() {
        return iStorage.sharePreGet(userID);
    }

    public void setUserID(String userid) {
        iStorage.sharePreSave(userID, userid);
    }

    public String getUserNum() {
        return iStorage.sharePreGet(userNum);
    }

    public void setUserNum(String num) {
        iStorage.sharePreSave(userNum, num);
    }

    @Override
    public String getUserImage() {
        return iStorage.sharePreGet(userImage);
    }

    public void setUserImage(String image) {
        iStorage.sharePreSave(userImage, image);
    }

    @Override
    public String getTelePhone() {
        return iStorage.sharePreGet(telePhone);
    }

    public void setTelePhone(String phone) {
        iStorage.sharePreSave(telePhone, phone);
    }

    @Override
    public String getUserType() {
        return iStorage.sharePreGet(userType);
    }

    public void setUserType(String str) {
        iStorage.sharePreSave(userType, str);
    }

    @Override
    public String getSubjectID() {
        return iStorage.sharePreGet(subjectId);
    }

    public void setSubjectID(String subjectid) {
        iStorage.sharePreSave(subjectId, subjectid);
    }

    @Override
    public String getSubjectName() {
        return iStorage.sharePreGet(subjectName);
    }

    public void setSubjectName(String subjectname) {
        iStorage.sharePreSave(subjectName, subjectname);
    }

    public String getClassName() {
        return iStorage.sharePreGet(ClassName);
    }

    public void setClassName(String classname) {
        iStorage.sharePreSave(ClassName, classname);
    }

    public void setClassId(String classId) {
        iStorage.sharePreSave(classNum, classId);
    }

    public String getClassId() {
        return iStorage.sharePreGet(classNum);
    }

    public void setSchoolName(String name) {
        iStorage.sharePreSave(SchoolName, name);
    }

    public String getSchoolName() {
        return iStorage.sharePreGet(SchoolName);
    }

    /**
     * The count is kept as a string under teacher_class_num, and no number parsing happens here.
     */
    public void setClassListNum(String count){
        iStorage.sharePreSave(Teacher_Class_Num,count);
    }

    public String getClassListNum(){
        return iStorage.sharePreGet(Teacher_Class_Num);
    }

    public String getToken() {
        return iStorage.sharePreGet(Token);
    }

    public void setToken(String token) {
        iStorage.sharePreSave(Token, token);
    }

    public String getNeedImproveSource() {
        return iStorage.sharePreGet(NeedImproveSource);
    }

    public void setNeedImproveSource(String needImproveSource) {
        iStorage.sharePreSave(NeedImproveSource, needImproveSource);
    }

    public void setHwOpenId(String openId) {
        iStorage.sharePreSave(HwOpenId, openId);
    }

    public String getHwOpenId() {
        return iStorage.sharePreGet(HwOpenId);
    }

    public void setHwBoundPhone(String str) {
        iStorage.sharePreSave(HwBoundPhone, str);
    }

    public String getHwBoundPhone() {
        return iStorage.sharePreGet(HwBoundPhone);
    }

    /**
     * Removes only the two Hw keys and leaves the rest of the profile; clearPersonInfo calls this
     * as its last step.
     */
    public void clearHwOpenInfo() {
        iStorage.sharePreRemo(HwOpenId);
        iStorage.sharePreRemo(HwBoundPhone);
    }

    /**
     * When not logged in, the result is always Guide, whatever user type is stored. Otherwise the
     * stored type picks the role: 12 gives Teacher, 26 gives Student, and 1, any other text or
     * null gives UnKnow. For example, a saved user ID with type 26 gives Student, but the same
     * type with no user ID gives Guide.
     */
    public UserRole getCurrentUserRole(){
        if(!userIsLogin()){
            return UserRole.Guide;
        }else{
            // This local hides the userType key constant for the rest of the method; getUserType
            // itself still reads with the constant.
            String userType =getUserType();
            // The literal comes first, so a null stored type compares false instead of throwing.
            if("12".equals(userType)){
                //教师
                return UserRole.Teacher;
            }else if("26".equals(userType)){
                return UserRole.Student;
            }else if("1".equals(userType)){
                return UserRole.UnKnow;
            }else{
                return UserRole.UnKnow;
            }
        }
    }

    /**
     * Login is judged only by the stored user ID, passed to the module service's isEmpty check; a
     * stored token or password alone does not count.
     */
    public boolean userIsLogin(){
        return !PersonModuleService.getInstance().moduleService().isEmpty(getUserID());
    }

    /**
     * True only for a Teacher whose stored NeedImproveSource is exactly the lower-case string
     * true. A Student, a Guide, a null value or True all give false.
     */
    public boolean currenUserShouldImproveSource(){
        if(getCurrentUserRole()==UserRole.Teacher && "true".equals(getNeedImproveSource())){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Guide is the not-logged-in result of getCurrentUserRole; UnKnow covers a logged-in user
     * whose type is not 12 or 26.
     */
    public enum UserRole{
        Guide,
        UnKnow,
        Teacher,
        Student
    }
}

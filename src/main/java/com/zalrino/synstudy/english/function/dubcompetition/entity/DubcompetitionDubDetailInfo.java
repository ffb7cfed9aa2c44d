/*
 * Holds one dubbing-competition entry as two linked parts: a RecordBean with the submission's
 * identifiers, scores, vote count and per-line dialogue results, and a UserBean with the
 * submitter's account, school and class data. Every accessor only stores or returns a field as
 * given, with no checks, copying or derived values. Nested static classes form the tree:
 * DialogueListBean sits under RecordBean and carries a list of EvalvoiceResultShowItem word
 * results, and ClassSchListBean sits under UserBean. Fields left unset keep Java defaults, so
 * numbers read 0 and strings and lists read null.
 */
package com.zalrino.synstudy.english.function.dubcompetition.entity;

import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;

import java.util.List;

/**
 * Both parts start null, so callers must check getRecord() and getUser() before reading anything
 * inside them.
 */
public class DubcompetitionDubDetailInfo {

    private RecordBean record;

    private UserBean user;

    /**
     * Returns the stored object itself, so changes made through the returned RecordBean show up in
     * this entry.
     */
    public RecordBean getRecord() {
        return record;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Submission data: the ids are ints, the scores are doubles and CreateTime is kept as an
     * unparsed string.
     */
    public static class RecordBean {
        private int UserID;
        private int ResourceID;
        private String UserVideoUrl;
        private int DubbingGameID;
        /**
         * DubbingScore and Score are two separate doubles; neither getter derives one from the
         * other, so each must be set on its own.
         */
        private double DubbingScore;
        /**
         * Starts at 0 and changes only through setVoteNum; nothing here increments it or bounds
         * it.
         */
        private int VoteNum;
        private double Score;
        /**
         * Stored as given; no code here counts, bounds or checks this value.
         */
        private int Times;
        private String CreateTime;

        /**
         * Null until setDialogueList is called, so a missing list and an empty list are two
         * different cases for callers.
         */
        private List<DialogueListBean> DialogueList;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public int getResourceID() {
            return ResourceID;
        }

        public void setResourceID(int ResourceID) {
            this.ResourceID = ResourceID;
        }

        public String getUserVideoUrl() {
            return UserVideoUrl;
        }

        public void setUserVideoUrl(String UserVideoUrl) {
            this.UserVideoUrl = UserVideoUrl;
        }

        public int getDubbingGameID() {
            return DubbingGameID;
        }

        public void setDubbingGameID(int DubbingGameID) {
            this.DubbingGameID = DubbingGameID;
        }

        public double getDubbingScore() {
            return DubbingScore;
        }

        public void setDubbingScore(double DubbingScore) {
            this.DubbingScore = DubbingScore;
        }

        public int getVoteNum() {
            return VoteNum;
        }

        public void setVoteNum(int VoteNum) {
            this.VoteNum = VoteNum;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }

        public int getTimes() {
            return Times;
        }

        public void setTimes(int Times) {
            this.Times = Times;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public List<DialogueListBean> getDialogueList() {
            return DialogueList;
        }

        /**
         * Keeps the caller's list reference without copying, so later edits to that list are seen
         * through getDialogueList.
         */
        public void setDialogueList(List<DialogueListBean> DialogueList) {
            this.DialogueList = DialogueList;
        }

        /**
         * One dialogue line with its Num, Text, its own Score and the word-level results for that
         * line.
         */
        public static class DialogueListBean {
            private int Num;
            private String Text;
            /**
             * This Score is a float, narrower than the double Score in RecordBean, so copying
             * between the two may lose precision.
             */
            private float Score;

            /**
             * Entries come from the evaluation library; this class only holds the list and never
             * reads the entries.
             */
            private List<EvalvoiceResultShowItem> Words;

            public int getNum() {
                return Num;
            }

            public void setNum(int Num) {
                this.Num = Num;
            }

            public String getText() {
                return Text;
            }

            public void setText(String Text) {
                this.Text = Text;
            }

            public float getScore() {
                return Score;
            }

            public void setScore(float Score) {
                this.Score = Score;
            }

            /**
             * Returns the stored list reference itself, or null if setWords was never called.
             */
            public List<EvalvoiceResultShowItem> getWords() {
                return Words;
            }

            public void setWords(List<EvalvoiceResultShowItem> Words) {
                this.Words = Words;
            }


        }
    }

    /**
     * Submitter account data; the flag-named fields such as IsEnableOss and IsUser are ints, so
     * what a given number means is left to callers.
     */
    public static class UserBean {
        private int UserID;

        private String UserNum;
        private String UserName;
        private String UserPwd;
        private String UserImage;
        private int SchoolID;
        private String SchoolName;
        private int SubjectID;
        private String SubjectName;
        private int UserRoles;
        private int UserType;
        private int IsEnableOss;
        private String Token;
        private int DeviceType;
        private String EquipmentID;
        private String IPAddress;
        /**
         * The only field that starts in lowercase, and it is a String rather than an int; its
         * accessors are still named getIsLogState and setIsLogState.
         */
        private String isLogState;
        private int State;
        private int IsUser;
        private String TrueName;
        private String TelePhone;
        private String ContactPhone;
        private String Regdate;
        private String AppID;
        /**
         * ModUserID is a long while UserID is an int, so copying a ModUserID above 2147483647 into
         * an int id would overflow to a negative number.
         */
        private long ModUserID;

        /**
         * Null until setClassSchList is called; the getter hands back that same list object.
         */
        private List<ClassSchListBean> ClassSchList;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public String getUserNum() {
            return UserNum;
        }

        public void setUserNum(String UserNum) {
            this.UserNum = UserNum;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserPwd() {
            return UserPwd;
        }

        public void setUserPwd(String UserPwd) {
            this.UserPwd = UserPwd;
        }

        public String getUserImage() {
            return UserImage;
        }

        public void setUserImage(String UserImage) {
            this.UserImage = UserImage;
        }

        public int getSchoolID() {
            return SchoolID;
        }

        public void setSchoolID(int SchoolID) {
            this.SchoolID = SchoolID;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public int getSubjectID() {
            return SubjectID;
        }

        public void setSubjectID(int SubjectID) {
            this.SubjectID = SubjectID;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }

        public int getUserRoles() {
            return UserRoles;
        }

        public void setUserRoles(int UserRoles) {
            this.UserRoles = UserRoles;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int UserType) {
            this.UserType = UserType;
        }

        public int getIsEnableOss() {
            return IsEnableOss;
        }

        public void setIsEnableOss(int IsEnableOss) {
            this.IsEnableOss = IsEnableOss;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public int getDeviceType() {
            return DeviceType;
        }

        public void setDeviceType(int DeviceType) {
            this.DeviceType = DeviceType;
        }

        public String getEquipmentID() {
            return EquipmentID;
        }

        public void setEquipmentID(String EquipmentID) {
            this.EquipmentID = EquipmentID;
        }

        public String getIPAddress() {
            return IPAddress;
        }

        public void setIPAddress(String IPAddress) {
            this.IPAddress = IPAddress;
        }

        public String getIsLogState() {
            return isLogState;
        }

        public void setIsLogState(String isLogState) {
            this.isLogState = isLogState;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public int getIsUser() {
            return IsUser;
        }

        public void setIsUser(int IsUser) {
            this.IsUser = IsUser;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String TrueName) {
            this.TrueName = TrueName;
        }

        public String getTelePhone() {
            return TelePhone;
        }

        public void setTelePhone(String TelePhone) {
            this.TelePhone = TelePhone;
        }

        public String getContactPhone() {
            return ContactPhone;
        }

        public void setContactPhone(String ContactPhone) {
            this.ContactPhone = ContactPhone;
        }

        public String getRegdate() {
            return Regdate;
        }

        public void setRegdate(String Regdate) {
            this.Regdate = Regdate;
        }

        public String getAppID() {
            return AppID;
        }

        public void setAppID(String AppID) {
            this.AppID = AppID;
        }

        public long getModUserID() {
            return ModUserID;
        }

        public void setModUserID(long ModUserID) {
            this.ModUserID = ModUserID;
        }

        public List<ClassSchListBean> getClassSchList() {
            return ClassSchList;
        }

        public void setClassSchList(List<ClassSchListBean> ClassSchList) {
            this.ClassSchList = ClassSchList;
        }

        /**
         * One class membership: ClassID is a String, while GradeID, SchID, SubjectID and AreaID
         * are ints that read 0 until set.
         */
        public static class ClassSchListBean {
            private String ClassID;
            private int GradeID;
            private int SchID;
            /**
             * This SubjectID is separate from UserBean's SubjectID, and nothing keeps the two in
             * step.
             */
            private int SubjectID;
            private int AreaID;

            public String getClassID() {
                return ClassID;
            }

            public void setClassID(String ClassID) {
                this.ClassID = ClassID;
            }

            public int getGradeID() {
                return GradeID;
            }

            public void setGradeID(int GradeID) {
                this.GradeID = GradeID;
            }

            public int getSchID() {
                return SchID;
            }

            public void setSchID(int SchID) {
                this.SchID = SchID;
            }

            public int getSubjectID() {
                return SubjectID;
            }

            public void setSubjectID(int SubjectID) {
                this.SubjectID = SubjectID;
            }

            public int getAreaID() {
                return AreaID;
            }

            public void setAreaID(int AreaID) {
                this.AreaID = AreaID;
            }
        }
    }
}

/*
 * Groups plain fields into a tree of nested beans: a top-level record with rank counters, a
 * progress string, a ScoreBean and an IBSUserInfoBean, plus a two-level list of UserVideosBean
 * entries, each of which holds ChildrenBean segments with timing, text, a local recording path, a
 * score and word-level results. No method validates or copies anything, so every getter returns
 * the stored reference and changes made through a returned list show up in this object. The only
 * logic is in two places: getFirstUnDoChiidren scans the child scores to pick an index, and
 * ChildrenBean turns its second-based offsets into milliseconds.
 */
package com.zalrino.synstudy.english.function.dubcompetition.entity;

import com.cylafen.zalrino.media.evalvoice_xs.bean.EvalvoiceResultShowItem;

import java.util.List;

/**
 * No constructor is declared, so a new instance has 0 in every int rank and counter and null in
 * every reference field until a setter runs.
 */
public class DubcompetitionResourceInfo {

    private String GradeName;
    private int paticipateNum;
    /**
     * The type is the IBSUserInfoBean nested in this class. It is a separate type from the class
     * of the same name nested in DubcompetitionUserInfo, even though their fields match, so one
     * cannot be assigned to the other.
     */
    private IBSUserInfoBean iBS_UserInfo;
    /**
     * The city, area and school ranks default to 0, so these getters alone cannot tell an unset
     * rank from a stored 0.
     */
    private int cityRank;
    private int areaRank;
    private int schoolRank;
    /**
     * This is kept as a String and is never parsed here, so any numeric use of it has to convert
     * it first.
     */
    private String progress;
    private ScoreBean score;

    /**
     * The outer list groups UserVideosBean entries and each inner list holds one group. Either
     * level may be null or empty, and nothing here fixes how many groups there are or how large
     * each one is.
     */
    private List<List<UserVideosBean>> userVideos;

    public ScoreBean getScore() {
        return score;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public int getSchoolRank() {
        return schoolRank;
    }

    public void setSchoolRank(int schoolRank) {
        this.schoolRank = schoolRank;
    }

    public int getAreaRank() {
        return areaRank;
    }

    public void setAreaRank(int areaRank) {
        this.areaRank = areaRank;
    }

    public int getCityRank() {
        return cityRank;
    }

    public void setCityRank(int cityRank) {
        this.cityRank = cityRank;
    }

    public IBSUserInfoBean getIBS_UserInfo() {
        return iBS_UserInfo;
    }

    public void setIBS_UserInfo(IBSUserInfoBean iBS_UserInfo) {
        this.iBS_UserInfo = iBS_UserInfo;
    }


    public int getPaticipateNum() {
        return paticipateNum;
    }

    public void setPaticipateNum(int paticipateNum) {
        this.paticipateNum = paticipateNum;
    }

    public String getGradeName() {
        return GradeName;
    }

    public void setGradeName(String gradeName) {
        // The parameter gradeName differs from the field GradeName only in case, so it is a
        // different identifier and the bare assignment writes the field. If the parameter were
        // renamed to match the field, the line would only assign the parameter to itself.
        GradeName = gradeName;
    }


    /**
     * This returns the live outer list, not a copy.
     */
    public List<List<UserVideosBean>> getUserVideos() {
        return userVideos;
    }

    public void setUserVideos(List<List<UserVideosBean>> userVideos) {
        this.userVideos = userVideos;
    }

    /**
     * One video entry holds book and title IDs with their names, four media strings whose format
     * is not checked, a difficulty int, a Score string, compose fields, and the ordered
     * ChildrenBean list that getFirstUnDoChiidren scans.
     */
    public static class UserVideosBean {
        private int ResourceID;
        private int BookID;
        private String BookName;
        private int FirstTitleID;
        private String FirstTitle;
        private int SecondTitleID;
        private String SecondTitle;
        private int SecondModularID;
        private String SecondModular;
        private int VideoNumber;
        private String VideoTitle;
        private String MuteVideo;
        private String CompleteVideo;
        private String BackgroundAudio;
        private String VideoCover;
        private int VideoDifficulty;
        private String VideoDesc;
        /**
         * Here Score is a String, while ChildrenBean.score is a double. getFirstUnDoChiidren reads
         * only the child doubles and never this field.
         */
        private String Score;
        /**
         * composeVideo and composeTime are stored as raw strings, and no time parsing happens in
         * this class.
         */
        private String composeVideo;
        private String composeTime;

        /**
         * List order matters, because getFirstUnDoChiidren returns a position in this list.
         * Reordering or inserting children changes which index it reports.
         */
        private List<ChildrenBean> children;

        public int getResourceID() {
            return ResourceID;
        }

        /**
         * The parameter differs from the field only in its first letter's case, which lets the
         * unqualified assignment reach the field. The same pattern holds in every setter of this
         * class whose parameter starts in lower case.
         */
        public void setResourceID(int resourceID) {
            ResourceID = resourceID;
        }

        public int getBookID() {
            return BookID;
        }

        public void setBookID(int bookID) {
            BookID = bookID;
        }

        public String getBookName() {
            return BookName;
        }

        public void setBookName(String bookName) {
            BookName = bookName;
        }

        public int getFirstTitleID() {
            return FirstTitleID;
        }

        public void setFirstTitleID(int firstTitleID) {
            FirstTitleID = firstTitleID;
        }

        public String getFirstTitle() {
            return FirstTitle;
        }

        public void setFirstTitle(String firstTitle) {
            FirstTitle = firstTitle;
        }

        public int getSecondTitleID() {
            return SecondTitleID;
        }

        public void setSecondTitleID(int secondTitleID) {
            SecondTitleID = secondTitleID;
        }

        public String getSecondTitle() {
            return SecondTitle;
        }

        public void setSecondTitle(String secondTitle) {
            SecondTitle = secondTitle;
        }

        public int getSecondModularID() {
            return SecondModularID;
        }

        public void setSecondModularID(int secondModularID) {
            SecondModularID = secondModularID;
        }

        public String getSecondModular() {
            return SecondModular;
        }

        public void setSecondModular(String secondModular) {
            SecondModular = secondModular;
        }

        public int getVideoNumber() {
            return VideoNumber;
        }

        public void setVideoNumber(int videoNumber) {
            VideoNumber = videoNumber;
        }

        public String getVideoTitle() {
            return VideoTitle;
        }

        public void setVideoTitle(String videoTitle) {
            VideoTitle = videoTitle;
        }

        public String getMuteVideo() {
            return MuteVideo;
        }

        public void setMuteVideo(String muteVideo) {
            MuteVideo = muteVideo;
        }

        public String getCompleteVideo() {
            return CompleteVideo;
        }

        public void setCompleteVideo(String completeVideo) {
            CompleteVideo = completeVideo;
        }

        public String getBackgroundAudio() {
            return BackgroundAudio;
        }

        public void setBackgroundAudio(String backgroundAudio) {
            BackgroundAudio = backgroundAudio;
        }

        public String getVideoCover() {
            return VideoCover;
        }

        public void setVideoCover(String videoCover) {
            VideoCover = videoCover;
        }

        public int getVideoDifficulty() {
            return VideoDifficulty;
        }

        public void setVideoDifficulty(int videoDifficulty) {
            VideoDifficulty = videoDifficulty;
        }

        public String getVideoDesc() {
            return VideoDesc;
        }

        public void setVideoDesc(String videoDesc) {
            VideoDesc = videoDesc;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String score) {
            Score = score;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public String getComposeVideo() {
            return composeVideo;
        }

        public void setComposeVideo(String composeVideo) {
            this.composeVideo = composeVideo;
        }

        public String getComposeTime() {
            return composeTime;
        }

        public void setComposeTime(String composeTime) {
            this.composeTime = composeTime;
        }

        /**
         * This returns the index of the first child whose score is 0.0 or below, scanning from
         * index 0. If every child scored above zero, it returns the last index, and for a null or
         * empty list it returns 0. For example, scores [85.5, 0.0, 0.0] give 1, scores [85.5,
         * 90.0] give 1 (the last index), and [0.0] gives 0, which is the same value an empty list
         * produces. A caller that must tell those apart has to inspect getChildren itself.
         */
        public int getFirstUnDoChiidren() {
            int num = 0;
            // The null test comes first, and because || short-circuits, size() is only called on a
            // non-null list.
            if (children == null || children.size() == 0) {
                num = 0;
            } else {
                // This is the fallback when no child matches. It is the last valid index, so for a
                // non-empty list the result is always within range.
                num = children.size() - 1;
                for (int i = 0; i < children.size(); i++) {
                    // A child whose score was never set still holds the double default 0.0 and so
                    // matches here, as does any negative score.
                    if (children.get(i).getScore() <= 0.0d) {
                        num = i;
                        // Breaking here keeps the earliest match. Without it the loop would go on
                        // and report the last child at or below zero.
                        break;
                    }
                }
            }
            return num;
        }


        /**
         * One timed segment of a video. It carries the ID, number, start and end offsets and a
         * line of text, along with local state: whether a recording was made, where it was saved,
         * its score, and a list of EvalvoiceResultShowItem word results.
         */
        public static class ChildrenBean {

            private int ID;
            private int DialogueNumber;
            private float StartTime;//单位s
            private float EndTime;//单位s
            private String DialogueText;

            /**
             * The accessors are isRecord() and setRecord(), so under JavaBeans naming this
             * property is called record, not isRecord.
             */
            private boolean isRecord;
            private String localRecordPath;
            /**
             * This is the only value getFirstUnDoChiidren reads, and its default of 0.0 counts as
             * not yet scored there.
             */
            private double score;
            /**
             * This may be null until a result is stored, and the list is kept by reference exactly
             * as passed in.
             */
            private List<EvalvoiceResultShowItem> words;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getDialogueNumber() {
                return DialogueNumber;
            }

            public void setDialogueNumber(int dialogueNumber) {
                DialogueNumber = dialogueNumber;
            }

            public float getStartTime() {
                return StartTime;
            }

            public void setStartTime(float startTime) {
                StartTime = startTime;
            }

            public float getEndTime() {
                return EndTime;
            }

            public void setEndTime(float endTime) {
                EndTime = endTime;
            }

            public String getDialogueText() {
                return DialogueText;
            }

            public void setDialogueText(String dialogueText) {
                DialogueText = dialogueText;
            }

            /**
             * This multiplies the seconds by 1000 and casts to long, which truncates toward zero.
             * For example, 3.75 s gives 3750 ms and 0.0004 s gives 0.
             */
            public long getStartTimeMills() {
                return (long) (StartTime * 1000);
            }

            /**
             * This applies the same truncating conversion to the end offset. Subtracting the two
             * gives the segment length, so 3.75 s to 6.25 s gives 6250 − 3750 = 2500 ms.
             */
            public long getEndTimeMills() {
                return (long) (EndTime * 1000);
            }

            public boolean isRecord() {
                return isRecord;
            }

            public void setRecord(boolean record) {
                isRecord = record;
            }

            public String getLocalRecordPath() {
                return localRecordPath;
            }

            public void setLocalRecordPath(String localRecordPath) {
                this.localRecordPath = localRecordPath;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }


            public List<EvalvoiceResultShowItem> getWords() {
                return words;
            }

            public void setWords(List<EvalvoiceResultShowItem> words) {
                this.words = words;
            }
        }
    }

    /**
     * The account block holds numeric IDs, name and contact strings, a Token, a login-state string
     * and the list of class links. Codes such as UserRoles, UserType, IsEnableOss, State and
     * IsUser are plain ints, and this class gives them no meaning or range.
     */
    public static class IBSUserInfoBean {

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
        private String isLogState;
        private int State;
        private int IsUser;
        private String TrueName;
        private String TelePhone;
        private String ContactPhone;
        private String Regdate;
        private String AppID;
        /**
         * ModUserID is a long while UserID is an int, so copying from UserID to ModUserID widens
         * implicitly, but going the other way needs an explicit cast.
         */
        private long ModUserID;
        /**
         * This may be null, and the getter returns the same list object that was set.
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
         * One link row. ClassID is a String, while GradeID, SchID, SubjectID and AreaID are ints,
         * so comparing ClassID with a numeric ID needs a conversion.
         */
        public static class ClassSchListBean {

            private String ClassID;
            private int GradeID;
            private int SchID;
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

    /**
     * Score summary. ResourceIDs holds strings, whereas UserVideosBean.ResourceID is an int, so
     * matching a video against this list needs a conversion such as String.valueOf. DubbingScore
     * and TotalScore are independent doubles, and nothing here keeps any relation between them.
     */
    public static class ScoreBean {

        private int UserID;
        private List<String> ResourceIDs;
        private double DubbingScore;
        private double TotalScore;

        public int getUserID() {
            return UserID;
        }

        public void setUserID(int UserID) {
            this.UserID = UserID;
        }

        public List<String> getResourceIDs() {
            return ResourceIDs;
        }

        public void setResourceIDs(List<String> ResourceIDs) {
            this.ResourceIDs = ResourceIDs;
        }

        public double getDubbingScore() {
            return DubbingScore;
        }

        public void setDubbingScore(double DubbingScore) {
            this.DubbingScore = DubbingScore;
        }

        public double getTotalScore() {
            return TotalScore;
        }

        public void setTotalScore(double TotalScore) {
            this.TotalScore = TotalScore;
        }
    }
}

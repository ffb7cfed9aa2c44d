/*
 * Holds the data for one homework arrangement being submitted: exercise and category numbers,
 * target class IDs, end date, teacher and app identifiers, the teacher's text, image and voice
 * notes, a ranking flag and a homework name, plus a tree of books that each carry their module
 * entries. Callers fill it through setters, grow the book list with addBookHomework and each
 * book's module list with addModuleHomework, then read it back through getters. The outer class
 * and both nested classes implement Serializable, so the whole tree can go through Java
 * serialization as long as each list element is one of these types or a String.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交布置信息
 */
public class ArrangeSubmitInfo implements Serializable {

    /**
     * ExerciseID and CatagoryID are primitives, so they read as 0 until set, unlike the String and
     * List fields, which start as null.
     */
    private int ExerciseID;
    private int CatagoryID;
    /**
     * setClassIDs stores the caller's list itself rather than a copy, so later changes to that
     * list show up here.
     */
    private List<String> ClassIDs;
    /**
     * Null until addBookHomework or setBookHomeworks is called, so getBookHomeworks can return
     * null.
     */
    private List<BookHomework> BookHomeworks;

    private String EndDate;

    private String SubjectName;
    private String TchID;//老师ID

    private String AppID;
    private String MarketClassifyID;

    private String LeaveWord;//布置文字
    private String LeaveImg;//布置图片
    private String LeaveVoice;//布置语音

    private String IsShowRank;//是否显示排名

    /**
     * Public and without accessors, unlike the other fields, so it is read and written directly.
     */
    public String SetHomeworkName;//布置名

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        // The field and the parameter differ only in the case of the first letter, so this
        // assignment needs no this qualifier; a parameter renamed to match the field would shadow
        // it and the assignment would change nothing.
        SubjectName = subjectName;
    }

    public String getTchID() {
        return TchID;
    }

    public void setTchID(String tchID) {
        TchID = tchID;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getMarketClassifyID() {
        return MarketClassifyID;
    }

    public void setMarketClassifyID(String marketClassifyID) {
        MarketClassifyID = marketClassifyID;
    }

    public String getLeaveWord() {
        return LeaveWord;
    }

    public void setLeaveWord(String leaveWord) {
        LeaveWord = leaveWord;
    }

    public String getLeaveImg() {
        return LeaveImg;
    }

    public void setLeaveImg(String leaveImg) {
        LeaveImg = leaveImg;
    }

    public String getLeaveVoice() {
        return LeaveVoice;
    }

    public void setLeaveVoice(String leaveVoice) {
        LeaveVoice = leaveVoice;
    }

    public String getIsShowRank() {
        return IsShowRank;
    }

    public void setIsShowRank(String isShowRank) {
        IsShowRank = isShowRank;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getExerciseID() {
        return ExerciseID;
    }

    public void setExerciseID(int exerciseID) {
        ExerciseID = exerciseID;
    }

    public int getCatagoryID() {
        return CatagoryID;
    }

    public void setCatagoryID(int catagoryID) {
        CatagoryID = catagoryID;
    }

    public List<String> getClassIDs() {
        return ClassIDs;
    }

    public void setClassIDs(List<String> classIDs) {
        ClassIDs = classIDs;
    }

    public List<BookHomework> getBookHomeworks() {
        return BookHomeworks;
    }

    /**
     * Creates the list on first use, so adding works whether or not a list was set before; after
     * setBookHomeworks the element goes into the caller's list, and a fixed-size or unmodifiable
     * list there makes add throw.
     */
    public void addBookHomework(BookHomework bookHomework) {

        if (this.BookHomeworks == null) {
            this.BookHomeworks = new ArrayList<>();
        }

        this.BookHomeworks.add(bookHomework);
    }

    /**
     * Replaces the whole list and drops anything added earlier; passing null returns to the state
     * where the next add creates a fresh list.
     */
    public void setBookHomeworks(List<BookHomework> bookHomeworks) {
        BookHomeworks = bookHomeworks;
    }

    /**
     * One book within the arrangement, identified by book ID and name, with the modules chosen
     * from it.
     */
    public static class BookHomework implements Serializable {

        private String MarketBookID;//教材ID
        private String MarketBookName;//教材名
        /**
         * Null until addModuleHomework or setModuleHomeworks runs, the same lazy pattern as the
         * outer book list.
         */
        private List<ModuleHomework> ModuleHomeworks;

        public String getMarketBookID() {
            return MarketBookID;
        }

        public void setMarketBookID(String marketBookID) {
            MarketBookID = marketBookID;
        }

        public String getMarketBookName() {
            return MarketBookName;
        }

        public void setMarketBookName(String marketBookName) {
            MarketBookName = marketBookName;
        }

        /**
         * Lazily creates the module list, then appends; duplicates are kept, since an ArrayList
         * does not check for them.
         */
        public void addModuleHomework(ModuleHomework moduleHomework) {

            if (this.ModuleHomeworks == null) {
                this.ModuleHomeworks = new ArrayList<>();
            }

            this.ModuleHomeworks.add(moduleHomework);
        }

        public List<ModuleHomework> getModuleHomeworks() {
            return ModuleHomeworks;
        }

        public void setModuleHomeworks(List<ModuleHomework> moduleHomeworks) {
            ModuleHomeworks = moduleHomeworks;
        }
    }

    /**
     * One chosen module entry. ID fields default to "0" and name fields to an empty string, so an
     * entry that is only partly filled still carries non-null values there; CatalogName and
     * ModelID have no default and stay null until set, and the int fields start at 0.
     */
    public static class ModuleHomework implements Serializable {

        private String ParentModuleID = "0";//父模块ID
        private String ParentModuleName = "";//父模块名
        private String ModuleID = "0";//模块ID
        private String ModuleName = "";//模块名

        private String SelfModuleChildID = "0";//子模块ID
        private String SelfModuleChildName = "";//子模块名
        private String SelfModuleChildImg = "";//子模块图片
        private int SelfModuleChildDifficulty;//子模块难度
        private String SelfModuleChildTypeID = "0";//子模块类型ID
        private String SelfModuleChildType = "";//子模块类型

        /**
         * Public and also reachable through getSelfModuleChildNumber and setSelfModuleChildNumber,
         * so both paths change the same value.
         */
        public int SelfModuleChildNumber;//子模块数量

        private String SelfCatalogID = "0";
        private String SelfCatalogName = "";
        private String ParentSelfCatalogID = "0";
        private String ParentSelfCatalogName = "";

        private String ExerciseBookID = "0";//练习册ID

        private String CatalogName;
        private String ModelID;

        private String MarketBookCatalogID = "0";//教材单元ID
        private String MarketBookCatalogName = "";//教材单元名

        private int DoTimes;//已做次数

        public String getModelID() {
            return ModelID;
        }

        /**
         * Here the parameter has the same name as the field, so the this qualifier is required;
         * without it the parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setModelID(String ModelID) {
            this.ModelID = ModelID;
        }

        public String getMarketBookCatalogID() {
            return MarketBookCatalogID;
        }

        public void setMarketBookCatalogID(String marketBookCatalogID) {
            MarketBookCatalogID = marketBookCatalogID;
        }

        public String getMarketBookCatalogName() {
            return MarketBookCatalogName;
        }

        public void setMarketBookCatalogName(String marketBookCatalogName) {
            MarketBookCatalogName = marketBookCatalogName;
        }

        public String getCatalogName() {
            return CatalogName;
        }

        public void setCatalogName(String catalogName) {
            CatalogName = catalogName;
        }

        public String getModuleID() {
            return ModuleID;
        }

        public void setModuleID(String moduleID) {
            ModuleID = moduleID;
        }

        public String getModuleName() {
            return ModuleName;
        }

        public void setModuleName(String moduleName) {
            ModuleName = moduleName;
        }

        public String getParentModuleID() {
            return ParentModuleID;
        }

        public void setParentModuleID(String parentModuleID) {
            ParentModuleID = parentModuleID;
        }

        public String getParentModuleName() {
            return ParentModuleName;
        }

        public void setParentModuleName(String parentModuleName) {
            ParentModuleName = parentModuleName;
        }

        public String getSelfModuleChildID() {
            return SelfModuleChildID;
        }

        public void setSelfModuleChildID(String selfModuleChildID) {
            SelfModuleChildID = selfModuleChildID;
        }

        public String getSelfModuleChildName() {
            return SelfModuleChildName;
        }

        public void setSelfModuleChildName(String selfModuleChildName) {
            SelfModuleChildName = selfModuleChildName;
        }

        public String getSelfModuleChildImg() {
            return SelfModuleChildImg;
        }

        public void setSelfModuleChildImg(String selfModuleChildImg) {
            SelfModuleChildImg = selfModuleChildImg;
        }

        public int getSelfModuleChildDifficulty() {
            return SelfModuleChildDifficulty;
        }

        public void setSelfModuleChildDifficulty(int selfModuleChildDifficulty) {
            SelfModuleChildDifficulty = selfModuleChildDifficulty;
        }

        public String getSelfModuleChildTypeID() {
            return SelfModuleChildTypeID;
        }

        public void setSelfModuleChildTypeID(String selfModuleChildTypeID) {
            SelfModuleChildTypeID = selfModuleChildTypeID;
        }

        public String getSelfModuleChildType() {
            return SelfModuleChildType;
        }

        public void setSelfModuleChildType(String selfModuleChildType) {
            SelfModuleChildType = selfModuleChildType;
        }

        public int getDoTimes() {
            return DoTimes;
        }

        public void setDoTimes(int doTimes) {
            DoTimes = doTimes;
        }

        public int getSelfModuleChildNumber() {
            return SelfModuleChildNumber;
        }

        public void setSelfModuleChildNumber(int selfModuleChildNumber) {
            SelfModuleChildNumber = selfModuleChildNumber;
        }

        public String getSelfCatalogID() {
            return SelfCatalogID;
        }

        public void setSelfCatalogID(String selfCatalogID) {
            SelfCatalogID = selfCatalogID;
        }

        public String getSelfCatalogName() {
            return SelfCatalogName;
        }

        public void setSelfCatalogName(String selfCatalogName) {
            SelfCatalogName = selfCatalogName;
        }

        public String getParentSelfCatalogID() {
            return ParentSelfCatalogID;
        }

        public void setParentSelfCatalogID(String parentSelfCatalogID) {
            ParentSelfCatalogID = parentSelfCatalogID;
        }

        public String getParentSelfCatalogName() {
            return ParentSelfCatalogName;
        }

        public void setParentSelfCatalogName(String parentSelfCatalogName) {
            ParentSelfCatalogName = parentSelfCatalogName;
        }

        public String getExerciseBookID() {
            return ExerciseBookID;
        }

        public void setExerciseBookID(String exerciseBookID) {
            ExerciseBookID = exerciseBookID;
        }
    }
}

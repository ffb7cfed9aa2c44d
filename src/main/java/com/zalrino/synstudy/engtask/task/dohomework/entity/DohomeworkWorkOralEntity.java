/*
 * Holds the result of doGetOneOralCategory: a Paper and a Score, each read and written through its
 * own getter and setter. A Paper can in turn carry an Excercise. The three nested types are
 * non-static inner classes, so code that builds one directly needs an enclosing instance, as in
 * outer.new Paper(). Numeric fields that were never set read as 0 or 0.0, and strings and object
 * fields read as null.
 */
package com.zalrino.synstudy.engtask.task.dohomework.entity;

/**
 * 听说详情
 */
public class DohomeworkWorkOralEntity {


    /**
     * Both references start as null and are set independently, so a caller must check each one
     * before use.
     */
    private Paper paper;
    private Score score;

    public void setPaper(Paper paper) {
        this.paper = paper;
    }

    public void setScore(Score score) {
        this.score = score;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned Paper also show
     * through this entity.
     */
    public Paper getPaper() {
        return paper;
    }

    public Score getScore() {
        return score;
    }

    /**
     * Paper keeps its own ExerciseID next to an optional Excercise that has a separate ExerciseID;
     * nothing here keeps the two equal.
     */
    public class Paper {

        private int Seq;
        private String Remark;
        private int Status;
        private String CreateDate;
        private int CreateUser;
        /**
         * CatagoryID is an int here, while Score.CategoryID is a String spelled differently, so
         * matching the two needs a conversion such as String.valueOf(paper.getCatagoryID()).
         */
        private int CatagoryID;
        private String JsonUrl;
        private String CatagoryName;
        /**
         * Score is an int here but a double on the Score type, so copying a value from there needs
         * an explicit cast that drops the fraction, e.g. 87.5 becomes 87.
         */
        private int Score;
        private int SubmitUserCount;
        private int DoTimes;
        /**
         * Spelled in lower case, unlike its siblings; it stays null until setExcercise is called.
         */
        private Excercise excercise;
        private int ExerciseID;

        public void setExerciseID(int ExerciseID) {
            this.ExerciseID = ExerciseID;
        }

        public int getExerciseID() {
            return ExerciseID;
        }

        public void setSeq(int Seq) {
            this.Seq = Seq;
        }

        public int getSeq() {
            return Seq;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getStatus() {
            return Status;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateUser(int CreateUser) {
            this.CreateUser = CreateUser;
        }

        public int getCreateUser() {
            return CreateUser;
        }

        public void setCatagoryID(int CatagoryID) {
            this.CatagoryID = CatagoryID;
        }

        public int getCatagoryID() {
            return CatagoryID;
        }

        public void setJsonUrl(String JsonUrl) {
            this.JsonUrl = JsonUrl;
        }

        public String getJsonUrl() {
            return JsonUrl;
        }

        public void setCatagoryName(String CatagoryName) {
            this.CatagoryName = CatagoryName;
        }

        public String getCatagoryName() {
            return CatagoryName;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public int getScore() {
            return Score;
        }

        public void setSubmitUserCount(int SubmitUserCount) {
            this.SubmitUserCount = SubmitUserCount;
        }

        public int getSubmitUserCount() {
            return SubmitUserCount;
        }

        public void setDoTimes(int DoTimes) {
            this.DoTimes = DoTimes;
        }

        public int getDoTimes() {
            return DoTimes;
        }

        /**
         * The parameter shares the name of its type, but inside the body that name refers to the
         * parameter, so the assignment stores the argument.
         */
        public void setExcercise(Excercise Excercise) {
            this.excercise = Excercise;
        }

        public Excercise getExcercise() {
            return excercise;
        }
    }

    /**
     * Excercise has its own Remark, Status, CreateDate, CreateUser, Seq and JsonUrl, separate from
     * the same-named fields on Paper; setting one never changes the other.
     */
    public class Excercise {

        /**
         * Endtime and Starttime are plain Strings with no parsing here, so comparing them as
         * strings orders them correctly only if both use one fixed-width format.
         */
        private String Endtime;
        private String Remark;
        private int Status;
        private String CreateDate;
        private int CreateUser;
        private int ExerciseID;
        private String ExerciseName;
        private int GradeID;
        private int MarketBookID;
        private int Type;
        private int VerID;
        private int Seq;
        private String Starttime;
        private String JsonUrl;

        public void setEndtime(String Endtime) {
            this.Endtime = Endtime;
        }

        public String getEndtime() {
            return Endtime;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getRemark() {
            return Remark;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getStatus() {
            return Status;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateUser(int CreateUser) {
            this.CreateUser = CreateUser;
        }

        public int getCreateUser() {
            return CreateUser;
        }

        public void setExerciseID(int ExerciseID) {
            this.ExerciseID = ExerciseID;
        }

        public int getExerciseID() {
            return ExerciseID;
        }

        public void setExerciseName(String ExerciseName) {
            this.ExerciseName = ExerciseName;
        }

        public String getExerciseName() {
            return ExerciseName;
        }

        public void setGradeID(int GradeID) {
            this.GradeID = GradeID;
        }

        public int getGradeID() {
            return GradeID;
        }

        public void setMarketBookID(int MarketBookID) {
            this.MarketBookID = MarketBookID;
        }

        public int getMarketBookID() {
            return MarketBookID;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getType() {
            return Type;
        }

        public void setVerID(int VerID) {
            this.VerID = VerID;
        }

        public int getVerID() {
            return VerID;
        }

        public void setSeq(int Seq) {
            this.Seq = Seq;
        }

        public int getSeq() {
            return Seq;
        }

        public void setStarttime(String Starttime) {
            this.Starttime = Starttime;
        }

        public String getStarttime() {
            return Starttime;
        }

        public void setJsonUrl(String JsonUrl) {
            this.JsonUrl = JsonUrl;
        }

        public String getJsonUrl() {
            return JsonUrl;
        }
    }

    /**
     * DoTimes, BestScore and Score are stored as given; nothing here derives BestScore from Score
     * or checks that one is larger than the other.
     */
    public class Score {

        /**
         * Uses the Category spelling, unlike the Catagory fields on Paper, so code that maps
         * between the two must use both names.
         */
        private String CategoryID;
        private String CategoryName;
        private int DoTimes;
        private double BestScore;
        private String CreateTime;
        /**
         * Independent of Paper.JsonUrl and Excercise.JsonUrl; all three are set separately.
         */
        private String JsonUrl;
        private double Score;

        public void setCategoryID(String CategoryID) {
            this.CategoryID = CategoryID;
        }

        public String getCategoryID() {
            return CategoryID;
        }

        public void setCategoryName(String CategoryName) {
            this.CategoryName = CategoryName;
        }

        public String getCategoryName() {
            return CategoryName;
        }

        public void setDoTimes(int DoTimes) {
            this.DoTimes = DoTimes;
        }

        public int getDoTimes() {
            return DoTimes;
        }

        public void setBestScore(double BestScore) {
            this.BestScore = BestScore;
        }

        public double getBestScore() {
            return BestScore;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setJsonUrl(String JsonUrl) {
            this.JsonUrl = JsonUrl;
        }

        public String getJsonUrl() {
            return JsonUrl;
        }

        public double getScore() {
            return Score;
        }

        public void setScore(double Score) {
            this.Score = Score;
        }
    }
}

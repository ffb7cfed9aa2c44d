/*
 * Holds one course book's catalogue data and its digital-book download details, and exposes them
 * through the digital-book interfaces it implements. It is a plain holder: values come in through
 * the public fields or the setters and go out through the getters, with no checks or conversion.
 * Three sets of accessors cross over. setID also fills the digital book ID, the MOD grade
 * accessors read and write GradeID, and getBookISBN ignores all state.
 */
package com.king.sysclearning.platform.course.entity;

import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.ui.core.book.TbxDigitalExtraBook;
import com.cylafen.kinsun.ui.core.book.YouXueDigitalBook;

import java.io.Serializable;

/**
 * 该类型用于显示课程的图片、标题等。
 */
public class CourseDigitalBook implements CylafenCoreDigitalBook, YouXueDigitalBook, Serializable, TbxDigitalExtraBook {

    /**
     * Public and also set through setters. Assigning ID directly skips the copy into
     * mDigitalBookID that setID makes, so the two can then differ.
     */
    public String ID;
    public String TeachingNaterialName;
    public String EducationLevel;
    public String StageID;
    public String CourseCategory;
    public String SubjectID;
    public String TextbookVersion;
    public String EditionID;
    public String JuniorGrade;
    public String GradeID;
    public String TeachingBooks;
    public String BreelID;
    public String CourseCover;
    public String BookID;
    /**
     * A primitive, so it is false until set, while the String fields start null.
     */
    public boolean State;
    public String CreateDate;


    public String ElectronicVersion;
    public String downloadMd5;
    public String downloadUrl;
    public String unZipStorageSpace;

    @Override
    public String getID() {
        return ID;
    }

    /**
     * Also writes mDigitalBookID, so getDigitalBookID returns this ID unless setDigitalBookID runs
     * afterwards. Calling setDigitalBookID first and setID second leaves both fields holding the
     * ID given to setID.
     */
    public void setID(String id) {
        this.ID = id;
        this.mDigitalBookID=id;
    }

    @Override
    public String getTeachingNaterialName() {
        return TeachingNaterialName;
    }

    public void setTeachingNaterialName(String teachingNaterialName) {
        TeachingNaterialName = teachingNaterialName;
    }

    @Override
    public String getEducationLevel() {
        return EducationLevel;
    }

    public void setEducationLevel(String educationLevel) {
        EducationLevel = educationLevel;
    }

    @Override
    public String getStageID() {
        return StageID;
    }

    public void setStageID(String stageID) {
        StageID = stageID;
    }

    @Override
    public String getCourseCategory() {
        return CourseCategory;
    }

    public void setCourseCategory(String courseCategory) {
        CourseCategory = courseCategory;
    }

    @Override
    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    @Override
    public String getTextbookVersion() {
        return TextbookVersion;
    }

    public void setTextbookVersion(String textbookVersion) {
        TextbookVersion = textbookVersion;
    }

    @Override
    public String getEditionID() {
        return EditionID;
    }

    public void setEditionID(String editionID) {
        EditionID = editionID;
    }

    @Override
    public String getJuniorGrade() {
        return JuniorGrade;
    }

    public void setJuniorGrade(String juniorGrade) {
        JuniorGrade = juniorGrade;
    }

    @Override
    public String getGradeID() {
        return GradeID;
    }

    public void setGradeID(String gradeID) {
        GradeID = gradeID;
    }

    @Override
    public String getTeachingBooks() {
        return TeachingBooks;
    }

    public void setTeachingBooks(String teachingBooks) {
        TeachingBooks = teachingBooks;
    }

    @Override
    public String getBreelID() {
        return BreelID;
    }

    public void setBreelID(String breelID) {
        BreelID = breelID;
    }

    @Override
    public String getCourseCover() {
        return CourseCover;
    }

    public void setCourseCover(String courseCover) {
        CourseCover = courseCover;
    }

    /**
     * BookID is a separate field from ID; setting one leaves the other as it was.
     */
    public void setBookID(String bookID) {
        BookID=bookID;
    }

    public boolean isState() {
        return State;
    }

    public void setState(boolean state) {
        State = state;
    }

    @Override
    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    @Override
    public String getBookID() {
        return BookID;
    }

    @Override
    public String getBookISBN() {
        // Returns an empty string whatever has been set; the class has no field that this getter
        // reads.
        return "";
    }

    /**
     * Package-private, so code outside this package reaches them only through the accessors below,
     * unlike the public catalogue fields above.
     */
    String mDigitalBookAppId;
    String mDigitalBookAppName;
    String mDigitalBookAppVersion;
    String mDigitalBookIpAddress;

    @Override
    public String getDigitalBookAppId() {
        return mDigitalBookAppId;
    }

    public void setDigitalBookAppId(String mDigitalBookAppId) {
        this.mDigitalBookAppId = mDigitalBookAppId;
    }

    @Override
    public String getDigitalBookAppName() {
        return mDigitalBookAppName;
    }

    public void setDigitalBookAppName(String mDigitalBookAppName) {
        this.mDigitalBookAppName = mDigitalBookAppName;
    }

    @Override
    public String getDigitalBookAppVersion() {
        return mDigitalBookAppVersion;
    }

    public void setDigitalBookAppVersion(String mDigitalBookAppVersion) {
        this.mDigitalBookAppVersion = mDigitalBookAppVersion;
    }

    @Override
    public String getDigitalBookIpAddress() {
        return mDigitalBookIpAddress;
    }

    public void setDigitalBookIpAddress(String mDigitalBookIpAddress) {
        this.mDigitalBookIpAddress = mDigitalBookIpAddress;
    }

    /**
     * Stored only for the digital-classify accessors; nothing here fills them from CourseCategory
     * or the other catalogue fields.
     */
    String mDigitalClassifyID;
    String mDigitalClassifyName;

    @Override
    public String getDigitalClassifyID() {
        return mDigitalClassifyID;
    }

    public void setDigitalClassifyID(String mDigitalClassifyID) {
        this.mDigitalClassifyID = mDigitalClassifyID;
    }

    @Override
    public String getDigitalClassifyName() {
        return mDigitalClassifyName;
    }

    public void setDigitalClassifyName(String mDigitalClassifyName) {
        this.mDigitalClassifyName = mDigitalClassifyName;
    }

    /**
     * Of this group, only mDigitalBookID has a second writer, setID. The name and cover are set
     * only by their own setters, never copied from TeachingNaterialName or CourseCover.
     */
    String mDigitalBookID;
    String mDigitalBookName;
    String mDigitalBookCourseCover;

    @Override
    public String getDigitalBookID() {
        return mDigitalBookID;
    }

    public void setDigitalBookID(String mDigitalBookID) {
        this.mDigitalBookID = mDigitalBookID;
    }

    @Override
    public String getDigitalBookName() {
        return mDigitalBookName;
    }

    public void setDigitalBookName(String mDigitalBookName) {
        this.mDigitalBookName = mDigitalBookName;
    }

    @Override
    public String getDigitalBookCourseCover() {
        return mDigitalBookCourseCover;
    }

    public void setDigitalBookCourseCover(String mDigitalBookCourseCover) {
        this.mDigitalBookCourseCover = mDigitalBookCourseCover;
    }

    @Override
    public String getElectronicVersion() {
        return ElectronicVersion;
    }

    @Override
    public void setElectronicVersion(String electronicVersion) {
        ElectronicVersion = electronicVersion;
    }

    @Override
    public String getDownloadMd5() {
        return downloadMd5;
    }

    @Override
    public void setDownloadMd5(String downloadMd5) {
        this.downloadMd5 = downloadMd5;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String getUnZipStorageSpace() {
        return unZipStorageSpace;
    }

    @Override
    public void setUnZipStorageSpace(String unZipStorageSpace) {
        this.unZipStorageSpace = unZipStorageSpace;
    }

    /**
     * Stored and returned exactly as given, with no transformation.
     */
    String mDigitalBookSecretKey;

    @Override
    public String getDigitalBookSecretKey() {
        return mDigitalBookSecretKey;
    }

    @Override
    public void setDigitalBookSecretKey(String mDigitalBookSecretKey) {
        this.mDigitalBookSecretKey = mDigitalBookSecretKey;
    }

    /**
     * The MOD classify and version IDs have their own fields, while the MOD grade ID has none and
     * shares GradeID.
     */
    String mDigitalMODClassifyID;

    String mDigitalMODVerID;

    @Override
    public String getDigitalMODClassifyID() {
        return mDigitalMODClassifyID;
    }

    /**
     * Reads GradeID, the same value that getGradeID returns.
     */
    @Override
    public String getDigitalMODGradeID() {
        return this.GradeID;
    }

    /**
     * Backed by mDigitalMODVerID, which only setDigitalVerID writes.
     */
    @Override
    public String getDigitalVerID() {
        return mDigitalMODVerID;
    }

    public void setDigitalVerID(String digitalMODVerID) {
        mDigitalMODVerID = digitalMODVerID;
    }

    /**
     * Overwrites GradeID, so it changes what getGradeID and getDigitalMODGradeID return; it and
     * setGradeID have the same effect.
     */
    public void setDigitalMODGradeID(String gradeID) {
        this.GradeID = gradeID;
    }

    public void setDigitalMODClassifyID(String mDigitalMODClassifyID) {
        this.mDigitalMODClassifyID = mDigitalMODClassifyID;
    }
}

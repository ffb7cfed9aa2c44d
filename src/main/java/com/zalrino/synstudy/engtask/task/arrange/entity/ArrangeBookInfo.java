/*
 * Converts between two field layouts for the same book: the digital-book interface this class
 * implements, and the nested RecieveBookInfo whose fields use Market, MOD and other prefixes. Each
 * direction is a constructor that copies field by field, and a null source leaves every field
 * null. The mapping is not symmetric: ArrangeBookInfo(RecieveBookInfo) fills both DigitalBookID
 * and BookID from MarketBookID, and RecieveBookInfo(ArrangeBookInfo) does not read BookID at all,
 * so after a round trip BookID equals DigitalBookID. DigitalBookIpAddress has no counterpart in
 * RecieveBookInfo and is not carried across.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import com.cylafen.kinsun.core.CylafenCoreDigitalBook;

import java.io.Serializable;

/**
 * Book record in the CylafenCoreDigitalBook shape. It can be built from another such book or
 * from the market-format RecieveBookInfo. Being Serializable lets it travel in a Bundle or Intent.
 */
public class ArrangeBookInfo implements CylafenCoreDigitalBook,Serializable {

    /**
     * 数字课本分类ID
     */
    private String DigitalClassifyID;
    /**
     * 数字课本分类名称
     */
    private String DigitalClassifyName;

    /**
     * 数字课本应用ID
     */
    private String DigitalBookAppId;

    /**
     * 数字课本应用名称
     */
    private String DigitalBookAppName;

    /**
     * 数字课本应用版本号
     */
    private String DigitalBookAppVersion;

    /**
     * 数字课本IP地址
     */
    private String DigitalBookIpAddress;

    /**
     * 数字课本ID
     */
    private String DigitalBookID;

    /**
     * 课本ID
     */
    private String BookID;

    /**
     * 课本ISBN码
     */
    private String BookISBN;

    /**
     * 数字课本名称
     */
    private String DigitalBookName;

    /**
     * 数字课本课程封皮
     */
    private String DigitalBookCourseCover;

    /**
     * 数字课本解密密钥
     */
    private String DigitalBookSecretKey;

    /**
     * 数字课本所属的章节分类Id
     */
    private String DigitalMODClassifyID;

    /**
     * 数字课本所属的年级（冗余字段）
     */
    private String DigitalMODGradeID;

    /**
     * 数字课本版本号
     */
    private String DigitalVerID;

    /**
     * Copy constructor from any implementation of the interface: each of the fifteen getters is
     * read once into its matching field, and a null book leaves all fifteen fields null.
     */
    public ArrangeBookInfo(CylafenCoreDigitalBook book){
        if (book != null){
           this.DigitalClassifyID = book.getDigitalClassifyID();
           this.DigitalClassifyName = book.getDigitalClassifyName();
           this.DigitalBookAppId = book.getDigitalBookAppId();
           this.DigitalBookAppName = book.getDigitalBookAppName();
           this.DigitalBookAppVersion = book.getDigitalBookAppVersion();
           this.DigitalBookIpAddress = book.getDigitalBookIpAddress();
           this.DigitalBookID = book.getDigitalBookID();
           this.BookID = book.getBookID();
           this.BookISBN = book.getBookISBN();
           this.DigitalBookName = book.getDigitalBookName();
           this.DigitalBookCourseCover = book.getDigitalBookCourseCover();
           this.DigitalBookSecretKey = book.getDigitalBookSecretKey();
           this.DigitalMODClassifyID = book.getDigitalMODClassifyID();
           this.DigitalMODGradeID = book.getDigitalMODGradeID();
           this.DigitalVerID = book.getDigitalVerID();
        }
    }

    /**
     * Maps the market-format record onto the digital-book fields: MarketBookID fills both
     * DigitalBookID and BookID, MarketBookName fills both DigitalBookAppName and DigitalBookName,
     * and DigitalBookIpAddress is left unset. A null info leaves every field null.
     */
    public ArrangeBookInfo(RecieveBookInfo info){
        if (info != null){
            this.DigitalClassifyID = info.getMarketClassifyId();
            this.DigitalClassifyName = info.getMarketClassifyName();
            this.DigitalBookAppVersion = info.getMarketClassifyName();
            this.DigitalBookAppId = info.getAppID();
            this.DigitalBookAppName = info.getMarketBookName();
            this.DigitalBookID = info.getMarketBookID();
            this.BookID = info.getMarketBookID();
            this.BookISBN = info.getISBN();
            this.DigitalBookName = info.getMarketBookName();
            this.DigitalBookCourseCover = info.getMarketBookCover();
            this.DigitalMODClassifyID = info.getOldModClassifyID();
            this.DigitalClassifyID = info.getMarketClassifyId();
            this.DigitalMODGradeID = info.getGradeID();
            this.DigitalVerID = info.getVerID();
            this.DigitalBookSecretKey = info.getBookSecretKey();
        }
    }

    @Override
    public String getDigitalClassifyID() {
        return DigitalClassifyID;
    }

    @Override
    public String getDigitalClassifyName() {
        return DigitalClassifyName;
    }

    @Override
    public String getDigitalBookAppId() {
        return DigitalBookAppId;
    }

    @Override
    public String getDigitalBookAppName() {
        return DigitalBookAppName;
    }

    @Override
    public String getDigitalBookAppVersion() {
        return DigitalBookAppVersion;
    }

    @Override
    public String getDigitalBookIpAddress() {
        return DigitalBookIpAddress;
    }

    @Override
    public String getDigitalBookID() {
        return DigitalBookID;
    }

    /**
     * Held apart from DigitalBookID; the copy constructor takes each from its own getter, while
     * the RecieveBookInfo constructor gives both the same value.
     */
    @Override
    public String getBookID() {
        return BookID;
    }

    @Override
    public String getBookISBN() {
        return BookISBN;
    }

    @Override
    public String getDigitalBookName() {
        return DigitalBookName;
    }

    @Override
    public String getDigitalBookCourseCover() {
        return DigitalBookCourseCover;
    }

    @Override
    public String getDigitalBookSecretKey() {
        return DigitalBookSecretKey;
    }

    @Override
    public String getDigitalMODClassifyID() {
        return DigitalMODClassifyID;
    }

    @Override
    public String getDigitalMODGradeID() {
        return DigitalMODGradeID;
    }

    @Override
    public String getDigitalVerID() {
        return DigitalVerID;
    }

    /**
     * Market-format book record with more fields than the interface covers: Stage, MODBookID,
     * MODBookName, MODBookCover, CreateDate and CreateUser have no counterpart in ArrangeBookInfo,
     * so both conversions skip them.
     */
    public static class RecieveBookInfo {

        private String MODBookID;
        private String MarketClassifyId;
        private String MarketBookName;
        private String Stage;
        private String MarketBookID;
        private String MarketBookCover;
        private String MODBookName;
        private String MODBookCover;
        private String CreateDate;
        private String CreateUser;
        private String AppID;
        private String MarketClassifyName;
        private String ISBN;
        private String OldModClassifyID;
        private String GradeID;
        private String BookSecretKey;
        private String VerID;


        /**
         * Reverse mapping that copies eleven fields; BookID, DigitalBookAppName,
         * DigitalBookAppVersion and DigitalBookIpAddress are not read, so only what those eleven
         * carry survives a round trip. A null bookInfo leaves every field null.
         */
        public RecieveBookInfo(ArrangeBookInfo bookInfo){
            if (bookInfo != null){
                this.MarketClassifyId = bookInfo.getDigitalClassifyID();
                this.MarketClassifyName = bookInfo.getDigitalClassifyName();
                this.AppID = bookInfo.getDigitalBookAppId();
                this.MarketBookID = bookInfo.getDigitalBookID();
                this.ISBN = bookInfo.getBookISBN();
                this.MarketBookName = bookInfo.getDigitalBookName();
                this.MarketBookCover = bookInfo.getDigitalBookCourseCover();
                this.OldModClassifyID = bookInfo.getDigitalMODClassifyID();
                this.GradeID = bookInfo.getDigitalMODGradeID();
                this.VerID = bookInfo.getDigitalVerID();
                this.BookSecretKey = bookInfo.getDigitalBookSecretKey();
            }
        }

        public String getAppID() {
            return AppID;
        }

        public void setAppID(String appID) {
            AppID = appID;
        }

        public String getMarketBookID() {
            return MarketBookID;
        }

        public void setMarketBookID(String marketBookID) {
            MarketBookID = marketBookID;
        }

        public String getMarketClassifyId() {
            return MarketClassifyId;
        }

        public void setMarketClassifyId(String marketClassifyId) {
            MarketClassifyId = marketClassifyId;
        }

        public String getMarketBookName() {
            return MarketBookName;
        }

        public void setMarketBookName(String marketBookName) {
            MarketBookName = marketBookName;
        }

        public String getStage() {
            return Stage;
        }

        public void setStage(String stage) {
            Stage = stage;
        }

        public String getMarketBookCover() {
            return MarketBookCover;
        }

        public void setMarketBookCover(String marketBookCover) {
            MarketBookCover = marketBookCover;
        }

        public String getMODBookID() {
            return MODBookID;
        }

        public void setMODBookID(String MODBookID) {
            this.MODBookID = MODBookID;
        }

        public String getMODBookName() {
            return MODBookName;
        }

        public void setMODBookName(String MODBookName) {
            this.MODBookName = MODBookName;
        }

        public String getMODBookCover() {
            return MODBookCover;
        }

        public void setMODBookCover(String MODBookCover) {
            this.MODBookCover = MODBookCover;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String createDate) {
            CreateDate = createDate;
        }

        public String getCreateUser() {
            return CreateUser;
        }

        public void setCreateUser(String createUser) {
            CreateUser = createUser;
        }

        public String getISBN() {
            return ISBN;
        }

        public void setISBN(String ISBN) {
            this.ISBN = ISBN;
        }

        public String getMarketClassifyName() {
            return MarketClassifyName;
        }

        public void setMarketClassifyName(String marketClassifyName) {
            MarketClassifyName = marketClassifyName;
        }

        public String getOldModClassifyID() {
            return OldModClassifyID;
        }

        public void setOldModClassifyID(String oldModClassifyID) {
            OldModClassifyID = oldModClassifyID;
        }

        public String getGradeID() {
            return GradeID;
        }

        public void setGradeID(String gradeID) {
            GradeID = gradeID;
        }

        public String getBookSecretKey() {
            return BookSecretKey;
        }

        public void setBookSecretKey(String bookSecretKey) {
            BookSecretKey = bookSecretKey;
        }

        public String getVerID() {
            return VerID;
        }

        public void setVerID(String verID) {
            VerID = verID;
        }
    }
}

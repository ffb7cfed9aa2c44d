/*
 * Holds the module list attached to one place in a book, keyed by book ID, first title ID and
 * optionally second title ID. equals lets a lookup with an empty second title match any entry for
 * the same book and first title. updateModularInfors merges a fresh list into the held one so that
 * entries already present keep their object identity.
 */
package com.zalrino.english.youxue.xymainlist.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课本地点对应模块
 *
 */
public class XymainCourseModules {
    private String BookID;
    private String FirstTitleID;
    private String SecondTitleID;
    /**
     * Starts as an empty list, so getModularInfors returns a list unless the four-argument
     * constructor was given null.
     */
    private List<XymainlistModuleInfo> modularInfors = new ArrayList<XymainlistModuleInfo>();

    public XymainCourseModules(String bookID, String firstTitleID) {
        super();
        BookID = bookID;
        FirstTitleID = firstTitleID;
    }

    public XymainCourseModules(String bookID, String firstTitleID, String secondTitleID) {
        super();
        BookID = bookID;
        FirstTitleID = firstTitleID;
        SecondTitleID = secondTitleID;
    }

    public XymainCourseModules(String bookID, String firstTitleID, String secondTitleID, List<XymainlistModuleInfo> modularInfors) {
        super();
        BookID = bookID;
        FirstTitleID = firstTitleID;
        SecondTitleID = secondTitleID;
        this.modularInfors = modularInfors;
    }

    public String getBookID() {
        return BookID;
    }


    public void setBookID(String bookID) {
        BookID = bookID;
    }


    public String getFirstTitleID() {
        return FirstTitleID;
    }


    public void setFirstTitleID(String firstTitleID) {
        FirstTitleID = firstTitleID;
    }


    public String getSecondTitleID() {
        return SecondTitleID;
    }


    public void setSecondTitleID(String secondTitleID) {
        SecondTitleID = secondTitleID;
    }

    /**
     * Returns the held list itself rather than a copy, so a caller that changes it changes this
     * object's state.
     */
    public List<XymainlistModuleInfo> getModularInfors() {
        return modularInfors;
    }


    /**
     * o must be a non-null XymainCourseModules or the cast throws. When either SecondTitleID is
     * null or empty, only BookID and FirstTitleID are compared. Otherwise
     * all three must match.
     */
    @Override
    public boolean equals(Object o) {

        XymainCourseModules mInfor = (XymainCourseModules) o;

        if (mInfor.getSecondTitleID() == null || mInfor.getSecondTitleID().equals("")
                || SecondTitleID == null || SecondTitleID.equals("")
                ) {
            if (BookID.equals(mInfor.getBookID()) && FirstTitleID.equals(mInfor.getFirstTitleID())) {
                return true;
            }
        } else {
            if (BookID.equals(mInfor.getBookID()) && FirstTitleID.equals(mInfor.getFirstTitleID()) && SecondTitleID.equals(mInfor.getSecondTitleID())) {
                return true;
            }
        }
        return false;

    }

    /**
     * Replaces the held list's contents with infors, in infors' order. An incoming entry equal to
     * a held one, per XymainlistModuleInfo.equals, is swapped for the held object after that
     * object has taken the new data, so its progress and download task survive. Held entries
     * absent from infors are dropped.
     */
    public void updateModularInfors(List<XymainlistModuleInfo> infors) {
        // With nothing held yet, the caller's list object itself becomes the held list.
        if (modularInfors == null || modularInfors.size() == 0) {
            modularInfors = infors;
        } else {
            for (XymainlistModuleInfo newinfo : infors) {
                if (modularInfors.contains(newinfo)) {
                    int index = modularInfors.indexOf(newinfo);
                    XymainlistModuleInfo oldinfo = modularInfors.get(index);
                    oldinfo.update(newinfo);
                    index = infors.indexOf(newinfo);
                    infors.set(index, oldinfo);
                }
            }
            // Copying before clear matters when infors is the very list held, for example after an
            // earlier call adopted it: clearing first would empty the source as well.
            List<XymainlistModuleInfo> incoming = new ArrayList<XymainlistModuleInfo>(infors);
            modularInfors.clear();
            modularInfors.addAll(incoming);
        }
    }

    @Override
    public String toString() {
        return "XymainCourseModules [BookID=" + BookID + ", FirstTitleID=" + FirstTitleID + ", SecondTitleID=" + SecondTitleID + ", modularInfors=" + modularInfors
                + "]";
    }

}

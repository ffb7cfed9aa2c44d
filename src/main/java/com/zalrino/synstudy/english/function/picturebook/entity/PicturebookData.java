/*
 * Carries the result of the GetBookReaderList request: the list of PicturebookBean entries
 * together with a free count, a module id and integer purchase and charge flags.
 */
package com.zalrino.synstudy.english.function.picturebook.entity;

import java.io.Serializable;
import java.util.List;

public class PicturebookData implements Serializable {
    private int FreeCount;
    private int ModuleId;
    private List<PicturebookBean> ReaderList;
    private int HasBuy ;
    private int IsCharge;

    public int getFreeCount() {
        return FreeCount;
    }

    public void setFreeCount(int value) {
        this.FreeCount = value;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public void setModuleId(int value) {
        this.ModuleId = value;
    }

    /**
     * Returns the stored list itself, not a copy, or null if it was never set; changes made
     * through it show up in this object.
     */
    public List<PicturebookBean> getReaderList() {
        return ReaderList;
    }

    public void setReaderList(List<PicturebookBean> value) {
        this.ReaderList = value;
    }


    public int getHasBuy() {
        return HasBuy;
    }

    public void setHasBuy(int hasBuy) {
        HasBuy = hasBuy;
    }

    public int getIsCharge() {
        return IsCharge;
    }

    public void setIsCharge(int isCharge) {
        IsCharge = isCharge;
    }
}

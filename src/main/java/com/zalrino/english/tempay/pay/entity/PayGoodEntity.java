/*
 * Groups a list of purchasable options with a list of id-and-type pairs and a selection flag.
 * Getters return the stored lists themselves, so a caller that edits one changes this object.
 */
package com.zalrino.english.tempay.pay.entity;

import java.util.ArrayList;
import java.util.List;

public class PayGoodEntity {

    /**
     * Both lists start null and stay so until their setters run.
     */
    private ArrayList<PayOptionResult> CommodityDetails;
    private ArrayList<GoodTypeItem> GoodType;

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ArrayList<PayOptionResult> getCommodityDetails() {
        return CommodityDetails;
    }

    public void setCommodityDetails(ArrayList<PayOptionResult> CommodityDetails) {
        this.CommodityDetails = CommodityDetails;
    }

    public List<GoodTypeItem> getGoodType() {
        return GoodType;
    }

    public void setGoodType(ArrayList<GoodTypeItem> goodType) {
        this.GoodType = goodType;
    }

    /**
     * Pairs an int good id with an int type; both read 0 until set.
     */
    public static class GoodTypeItem {

        private int GoodID;
        private int Type;

        public int getGoodID() {
            return GoodID;
        }

        public void setGoodID(int goodID) {
            this.GoodID = goodID;
        }

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            this.Type = type;
        }
    }
}

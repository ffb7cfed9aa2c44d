/*
 * Describes one purchasable option: app id, good id and name, description, month count, original,
 * Android and iOS prices, image, activation flag, module ids and names, book ids, a type and a
 * selection flag. It implements Serializable, and all state is read and written through plain
 * accessors whose list getters return the stored lists themselves.
 */
package com.zalrino.english.tempay.pay.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PayOptionResult implements Serializable {

    private String AppID;
    private int GoodID;
    private String GoodName;
    private String Describe;
    /**
     * GoodWay, GoodsBpolicyMonths, IsActivate and GoodType are bare int codes with no checks, so
     * any int value is accepted.
     */
    private int GoodWay;
    private int GoodsBpolicyMonths;
    /**
     * Prices are doubles, so decimal amounts are not exact; adding 0.1 and 0.2 gives
     * 0.30000000000000004, which shows up in sums or equality tests of prices.
     */
    private double GoodsOriginalPrice;
    private double AndroidPrice;
    private String IOSCommodityID;
    private double IOSPrice;
    private String GoodPriceID;
    private String GoodImg;
    private int IsActivate;
    /**
     * ModuleID and ModuleName are separate lists; nothing here keeps them the same length or
     * aligned, so position i of one matches position i of the other only if the code filling them
     * keeps it so.
     */
    private List<String> ModuleID;
    private List<String> ModuleName;
    private List<String> MarketBookIDList;
    /**
     * isSelected is kept on the object through setSelected and starts false.
     */
    private boolean isSelected;
    private int GoodType;

    @Override
    public String toString() {
        // Prints every field except GoodType, in an order different from the declarations; strings
        // are quoted and lists use their own toString, so an unset list shows as null.
        return "{" +
                "AppID='" + AppID + '\'' +
                ", GoodID=" + GoodID +
                ", GoodName='" + GoodName + '\'' +
                ", Describe='" + Describe + '\'' +
                ", ModuleID=" + ModuleID +
                ", ModuleName=" + ModuleName +
                ", GoodWay=" + GoodWay +
                ", GoodsBpolicyMonths=" + GoodsBpolicyMonths +
                ", GoodsOriginalPrice=" + GoodsOriginalPrice +
                ", AndroidPrice=" + AndroidPrice +
                ", IOSCommodityID='" + IOSCommodityID + '\'' +
                ", IOSPrice=" + IOSPrice +
                ", GoodPriceID='" + GoodPriceID + '\'' +
                ", GoodImg='" + GoodImg + '\'' +
                ", MarketBookIDList=" + MarketBookIDList +
                ", IsActivate=" + IsActivate +
                ", isSelected=" + isSelected +
                '}';
    }

    public List<String> getModuleID() {
        return ModuleID;
    }

    public void setModuleID(List<String> moduleID) {
        ModuleID = moduleID;
    }

    public List<String> getModuleName() {
        return ModuleName;
    }

    public void setModuleName(List<String> moduleName) {
        ModuleName = moduleName;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public int getGoodID() {
        return GoodID;
    }

    public void setGoodID(int GoodID) {
        this.GoodID = GoodID;
    }

    public String getGoodName() {
        return GoodName;
    }

    public void setGoodName(String GoodName) {
        this.GoodName = GoodName;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String Describe) {
        this.Describe = Describe;
    }

    public int getGoodWay() {
        return GoodWay;
    }

    public void setGoodWay(int GoodWay) {
        this.GoodWay = GoodWay;
    }

    public int getGoodsBpolicyMonths() {
        return GoodsBpolicyMonths;
    }

    public void setGoodsBpolicyMonths(int GoodsBpolicyMonths) {
        this.GoodsBpolicyMonths = GoodsBpolicyMonths;
    }

    public double getGoodsOriginalPrice() {
        return GoodsOriginalPrice;
    }

    public void setGoodsOriginalPrice(double GoodsOriginalPrice) {
        this.GoodsOriginalPrice = GoodsOriginalPrice;
    }

    public double getAndroidPrice() {
        return AndroidPrice;
    }

    public void setAndroidPrice(double AndroidPrice) {
        this.AndroidPrice = AndroidPrice;
    }

    public String getIOSCommodityID() {
        return IOSCommodityID;
    }

    public void setIOSCommodityID(String IOSCommodityID) {
        this.IOSCommodityID = IOSCommodityID;
    }

    public double getIOSPrice() {
        return IOSPrice;
    }

    public void setIOSPrice(double IOSPrice) {
        this.IOSPrice = IOSPrice;
    }

    public String getGoodPriceID() {
        return GoodPriceID;
    }

    public void setGoodPriceID(String GoodPriceID) {
        this.GoodPriceID = GoodPriceID;
    }

    public String getGoodImg() {
        return GoodImg;
    }

    public void setGoodImg(String GoodImg) {
        this.GoodImg = GoodImg;
    }

    public int getIsActivate() {
        return IsActivate;
    }

    public void setIsActivate(int IsActivate) {
        this.IsActivate = IsActivate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public List<String> getMarketBookIDList() {
        return MarketBookIDList;
    }

    /**
     * Accepts only an ArrayList though the getter returns List, so a caller holding another List
     * type must copy it into an ArrayList first.
     */
    public void setMarketBookIDList(ArrayList<String> marketBookIDList) {
        MarketBookIDList = marketBookIDList;
    }

    public int getGoodType() {
        return GoodType;
    }

    public void setGoodType(int goodType) {
        GoodType = goodType;
    }

}

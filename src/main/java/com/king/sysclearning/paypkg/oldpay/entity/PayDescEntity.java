/*
 * Serializable set of public fields that describes one purchase, so it can travel in an Android
 * Bundle to the payment dialog. The presenter fills only some of them; any field it never sets
 * keeps its Java default (null, 0 or 0.0).
 */
package com.king.sysclearning.paypkg.oldpay.entity;

import java.io.Serializable;

public class PayDescEntity implements Serializable{
        public  String payName;
        public  String payDesc;
        /**
         * The presenter sets this and TotalPrice from the same floored price string, so the two
         * match.
         */
        public double PayMoney;
        public  int GoodID;
        public String AppId_Wx;
        public  String payFee;
        public String UserID;
        public double TotalPrice;
        public double OriginalPrice;
        public int Quantity;
        public String UserPhone;
        public String packageName;
        public String AppID;
        public String Remark;
        public String AppVersionNumber;
        public int PayWay;
        public String MODBookName;
        public String ModuleID;
        public String ModelID;
        public int GoodsBpolicyMonths;
        public int pageType= 0;
        public String bookID;
        public String PromotionActivityID;
        public String GoodPriceID;
        public String payUrl;
        public int channel;
        public String SourceModuleID;
        public int Source;
    }

/*
 * Bare holder of three public fields and no methods; callers access them directly.
 */
package com.zalrino.english.tempay.pay.entity;

public class PayShowViewEntity {

    /**
     * 商品的详情
     */
    public String Description;
    /**
     * 商品的查看方式
     */
    public int GoodSeeWay;
    /**
     * 商品的查看方式名称
     */
    public String GoodSeeWayName;
}

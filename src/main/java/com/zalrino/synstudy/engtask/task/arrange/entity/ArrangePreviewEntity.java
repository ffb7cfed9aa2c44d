/*
 * Groups the homework items previewed under one content property, and takes equality, hashing and
 * ordering from that property.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览
 * */
public class ArrangePreviewEntity implements Comparable<ArrangePreviewEntity>{
    private ArrangeContentProperty property;
    private List<ArrangeHomeWorkInfo> homeWorkInfos;
    public ArrangePreviewEntity(ArrangeContentProperty property) {
        this.property = property;
    }

    public ArrangeContentProperty getProperty() {
        return property;
    }

    public void setProperty(ArrangeContentProperty property) {
        this.property = property;
    }

    /**
     * Creates an empty list on first access, so callers can add to it directly and never get null.
     */
    public List<ArrangeHomeWorkInfo> getHomeWorkInfos() {
        if (homeWorkInfos == null)
            homeWorkInfos = new ArrayList<>();
        return homeWorkInfos;
    }

    public void setHomeWorkInfos(List<ArrangeHomeWorkInfo> homeWorkInfos) {
        this.homeWorkInfos = homeWorkInfos;
    }

    /**
     * Two entities are equal when their properties are equal. property must be non-null, since
     * both equals and hashCode call methods on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArrangePreviewEntity that = (ArrangePreviewEntity) o;
        return property.equals(that.getProperty());
    }

    @Override
    public int hashCode() {
        return property.hashCode();
    }

    /**
     * Orders numerically by the property's ModelType, so "3" comes before "10". A null or
     * non-numeric type prints the exception and returns 0.
     */
    @Override
    public int compareTo(@NonNull ArrangePreviewEntity o) {
        int compareNum = 0;
        try {
            Integer integer = Integer.parseInt(o.property.getModelType());
            compareNum = Integer.valueOf(Integer.parseInt(this.property.getModelType())).compareTo(integer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return compareNum;
    }
}

/*
 * Entry state for a selectable item: a numeric type, an optional display name and a selected flag.
 */
package com.zalrino.synstudy.english.function.unitreports.entity;

public class UnitLeftBean {

    private int type;
    private String typeName;

    private boolean isSelect;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * With this constructor typeName stays null until setTypeName is called.
     */
    public UnitLeftBean(int type, boolean isSelect) {
        this.type = type;
        this.isSelect = isSelect;
    }
    public UnitLeftBean(int type, boolean isSelect,String typeName) {
        this.type = type;
        this.isSelect = isSelect;
        this.typeName=typeName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Flips only this item's flag; keeping one selection among several items is left to the
     * caller.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}

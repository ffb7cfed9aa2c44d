/*
 * Plain bean without logic: each field has a getter and setter, and nothing here chooses between
 * extend and size, so the display code has to make that choice.
 */
package com.king.sysclearning.platform.person.entity;

/**
 * 个人页和设置页列表的一行：图标、标题(字符串资源id)，以及缓存大小等附加信息
 */

public class PersonExtraSettingEntity extends PersonBase {

    private int icon;//图标资源id
    private int title;//标题字符串资源id
    private boolean is_top;//是否显示顶部分隔
    private String extend;//附加文字，不为空时代替size显示
    /**
     * A double in megabytes that stays 0 until it is set.
     */
    private double size;//缓存大小(M)

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }
}

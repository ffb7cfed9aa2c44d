/*
 * Row data of the person page menu, read by MainlistPersonMainFunctionHolder, which shows the
 * icon, the title and, when is_top is set, the separator above.
 */
package com.king.sysclearning.platform.mainlist.entity;

/**
 * 个人页列表的一行：图标、标题(字符串资源id)
 */

public class MainlistPersonExtraSettingEntity extends MainlistPersonBase {

    private int icon;//图标资源id
    /**
     * The holder compares this id with R.string values to recognise the class row and choose its
     * wording.
     */
    private int title;//标题字符串资源id
    private boolean is_top;//是否显示顶部分隔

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
}

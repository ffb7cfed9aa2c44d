/*
 * Plain prepare item with a title, a subtitle and a public selection flag that ArrangeModuleInfo
 * reads and sets for ModelID "58".
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

public class ArrangePrepareItem {
    public String title;
    public String subTitle;
    public boolean isSelect = false;
    public ArrangePrepareItem(String title,String subTitle){
        this.title = title;
        this.subTitle = subTitle;
    }
}

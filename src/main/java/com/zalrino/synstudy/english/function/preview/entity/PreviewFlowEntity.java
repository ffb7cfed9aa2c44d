/*
 * A plain holder for one step of the preview flow: its enabled and unlocked flags, the activity
 * class to start, and the name, drawable resource and type marker for it.
 */
package com.zalrino.synstudy.english.function.preview.entity;

public class PreviewFlowEntity {

    public boolean isEnable;
    public boolean isUnlock;
    public Class<?> startActivity;
    public String itemName;
    public int itemDrawable;
    public int type;//预习模块流程标记


    public PreviewFlowEntity(boolean isEnable, boolean isUnlock, Class<?> startActivity, String itemName, int itemDrawable, int type) {
        this.isEnable = isEnable;
        this.isUnlock = isUnlock;
        this.startActivity = startActivity;
        this.itemName = itemName;
        this.itemDrawable = itemDrawable;
        this.type = type;
    }

}

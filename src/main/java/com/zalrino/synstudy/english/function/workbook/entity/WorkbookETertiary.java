/*
 * Leaf item with a title, a sound string and a public isplay flag. WorkbookSonAdapter reads the
 * flag to draw the playing state and clears or sets it when event messages arrive.
 */
package com.zalrino.synstudy.english.function.workbook.entity;

public class WorkbookETertiary {

    private String Title;

    private String Sound;
    public   boolean isplay = false;//当前条目是否正在播放
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSound() {
        return Sound;
    }

    public void setSound(String sound) {
        Sound = sound;
    }

    @Override
    public String toString() {
        return "WorkbookETertiary [Title=" + Title + ", Sound=" + Sound + "]";
    }
}

/*
 * Holds one leaf entry: the title that XyworkbookSonAdapter splits at its first '.', a sound
 * string, and the public isplay flag. The adapter sets isplay to mark the row shown as playing;
 * toString leaves the flag out.
 */
package com.zalrino.english.youxue.xyworkbook.entity;

public class XyworkbookETertiary {

    // 具体目录名称
    private String Title;
    // 音频地址
    private String Sound;

    /**
     * Only XyworkbookSonAdapter's event handler is shown setting this flag; getView only reads it.
     */
    public boolean isplay = false;

    public XyworkbookETertiary() {
    }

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
        return "ETertiary [Title=" + Title + ", Sound=" + Sound + "]";
    }
}

/*
 * Mutable holder of a button's id, centre point, size and sound file path, filled one setter at a
 * time. Apart from getId, its values can be read back only through toString.
 */
package com.zalrino.synstudy.english.function.pointread.entity;

/**
 * A button read from a page's button XML file (PointreadXmlOperate): its id, centre, size and sound file.
 */
public class PointreadDialogButtonConfig {
    private int id;
    private float cX;
    private float cY;
    private float width;
    private float height;
    /**
     * Stays null until setSoundFilePath runs; toString then prints "null" for it.
     */
    private String soundFilePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setcX(float cX) {
        this.cX = cX;
    }

    public void setcY(float cY) {
        this.cY = cY;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setSoundFilePath(String soundFilePath) {
        this.soundFilePath = soundFilePath;
    }

    @Override
    public String toString() {
        return "PointreadDialogButtonConfig [id=" + id + ", cX=" + cX + ", cY=" + cY + ", width=" + width
                + ", height=" + height + ", soundFilePath=" + soundFilePath + "]";
    }
}

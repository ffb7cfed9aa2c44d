package com.zalrino.english.youxue.xypointread.entity;

/**
 * A sentence button of a page, read from the page's DialogButtonConfig.xml (XypointreadXmlOperate): its id, top-left
 * corner (cX, cY), size in the page's own pixels and its sound file.
 */
public class XypointreadDialogButtonConfig {
    private int id;
    private float cX;
    private float cY;
    private float width;
    private float height;
    private String soundFilePath;
    /** The zoom of the button's picture when it is shown enlarged, and the shift that keeps it inside the page. */
    private float mulriple = 1;
    private float offsetX;
    private float offsetY;
    /** Whether mulriple and the offsets are worked out (XypointreadImageUtils.setCropImg). */
    private boolean calculate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getcX() {
        return cX;
    }

    public void setcX(float cX) {
        this.cX = cX;
    }

    public float getcY() {
        return cY;
    }

    public void setcY(float cY) {
        this.cY = cY;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getSoundFilePath() {
        return soundFilePath;
    }

    public void setSoundFilePath(String soundFilePath) {
        this.soundFilePath = soundFilePath;
    }

    public float getMulriple() {
        return mulriple;
    }

    public void setMulriple(float mulriple) {
        this.mulriple = mulriple;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public boolean isCalculate() {
        return calculate;
    }

    public void setCalculate(boolean calculate) {
        this.calculate = calculate;
    }

    @Override
    public String toString() {
        return "XypointreadDialogButtonConfig [id=" + id + ", cX=" + cX + ", cY=" + cY + ", width=" + width
                + ", height=" + height + ", soundFilePath=" + soundFilePath + "]";
    }
}

/*
 * Holds one tappable piece's area, its sound and text references, and the zoom values worked out
 * for it. The constructor fills the area and media fields. offsetX, offsetY, mulriple and
 * calculate keep their defaults until setters change them. The area fields can also be rewritten
 * in place, so the same object carries its numbers through later stages.
 */
package com.zalrino.synstudy.english.function.pointread.entity;

/**
 * A tappable area on a page, built from a piece of PointreadPage: its area (fractions of the page until
 * PointreadImageUtils.setCropImg turns them into pixels), its sounds and texts, and the zoom worked out for it.
 */
public class PointreadButtonConfig {
    private int pieceId;
    /**
     * x, y, width and height keep whatever units the caller gives. A setter replaces them in
     * place, so a reader has to know which stage has already run on this object.
     */
    private double x;
    private double y;
    private double width;
    private double height;
    private String originSoundUrl;
    private String encryptSoundUrl;
    private String localSoundUrl;
    private String translation;
    private String original;
    private String originImgUrl;

    /**
     * Offsets start at 0, so an unshifted position is the default until setOffsetX or setOffsetY
     * runs.
     */
    private double offsetX;
    private double offsetY;
    /**
     * Starts at 1, so a size multiplied by it before any setMulriple call is unchanged. For
     * example, a width of 300 stays 300.
     */
    private double mulriple = 1;
    /**
     * Starts false and is changed only through setCalculate.
     */
    private boolean calculate;

    /**
     * Takes every field except the offsets, mulriple and calculate, which keep their defaults.
     */
    public PointreadButtonConfig(int pieceId, double x, double y, double width, double height, String originSoundUrl,
                                 String encryptSoundUrl, String localSoundUrl, String translation, String original,
                                 String originImgUrl) {
        this.pieceId = pieceId;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.originSoundUrl = originSoundUrl;
        this.encryptSoundUrl = encryptSoundUrl;
        this.localSoundUrl = localSoundUrl;
        this.translation = translation;
        this.original = original;
        this.originImgUrl = originImgUrl;
    }

    public int getPieceId() {
        return pieceId;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getEncryptSoundUrl() {
        return encryptSoundUrl;
    }

    public String getLocalSoundUrl() {
        return localSoundUrl;
    }

    public String getOriginImgUrl() {
        return originImgUrl;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public double getMulriple() {
        return mulriple;
    }

    public void setMulriple(double mulriple) {
        this.mulriple = mulriple;
    }

    public boolean isCalculate() {
        return calculate;
    }

    public void setCalculate(boolean calculate) {
        this.calculate = calculate;
    }

    @Override
    public String toString() {
        // Prints every field except originImgUrl and calculate.
        return "PointreadButtonConfig [pieceId=" + pieceId + ", x=" + x + ", y=" + y + ", width=" + width
                + ", height=" + height + ", originSoundUrl=" + originSoundUrl + ", encryptSoundUrl=" + encryptSoundUrl
                + ", localSoundUrl=" + localSoundUrl + ", translation=" + translation + ", original=" + original
                + ", mulriple=" + mulriple + ", offsetX=" + offsetX + ", offsetY=" + offsetY + "]";
    }
}

package com.zalrino.synstudy.english.function.pointread.entity;

import java.util.ArrayList;

/**
 * One page of the e-book as GetPrimaryEnglishResource answers it: its number in the book, the folder id of its files
 * in the unpacked module, its original image URL and the pieces (sentences) that can be tapped on it.
 */
public class PointreadPage {
    private int PageNumber;
    private String PageId;
    private String OriginImgUrl;
    private ArrayList<PiecesBean> Pieces = new ArrayList<>();

    public int getPageNumber() {
        return PageNumber;
    }

    public String getPageId() {
        return PageId;
    }

    public String getOriginImgUrl() {
        return OriginImgUrl;
    }

    public ArrayList<PiecesBean> getPieces() {
        if (Pieces == null) {
            Pieces = new ArrayList<>();
        }
        return Pieces;
    }

    /**
     * A sentence on the page: its area as fractions of the page size, its sound and its texts.
     */
    public static class PiecesBean {
        private int PieceId;
        private CoordinateBean Coordinate;
        private String OriginSoundUrl;
        private String EncryptSoundUrl;
        private String Translation;
        private String Original;

        public int getPieceId() {
            return PieceId;
        }

        public CoordinateBean getCoordinate() {
            if (Coordinate == null) {
                Coordinate = new CoordinateBean();
            }
            return Coordinate;
        }

        public String getOriginSoundUrl() {
            return OriginSoundUrl;
        }

        public String getEncryptSoundUrl() {
            return EncryptSoundUrl;
        }

        public String getTranslation() {
            return Translation;
        }

        public String getOriginal() {
            return Original;
        }
    }

    /**
     * Left, top, width and height of a piece, each a fraction (0..1) of the page's width or height.
     */
    public static class CoordinateBean {
        private double X;
        private double Y;
        private double Width;
        private double Height;

        public double getX() {
            return X;
        }

        public double getY() {
            return Y;
        }

        public double getWidth() {
            return Width;
        }

        public double getHeight() {
            return Height;
        }
    }
}

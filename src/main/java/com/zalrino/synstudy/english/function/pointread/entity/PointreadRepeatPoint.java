package com.zalrino.synstudy.english.function.pointread.entity;

/**
 * One end of the repeat (复读) range: the book page number and the index of the piece on that page.
 */
public class PointreadRepeatPoint {
    private final int page;
    private final int index;

    public PointreadRepeatPoint(int page, int index) {
        this.page = page;
        this.index = index;
    }

    public int getPage() {
        return page;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PointreadRepeatPoint)) {
            return false;
        }
        PointreadRepeatPoint other = (PointreadRepeatPoint) o;
        return page == other.page && index == other.index;
    }

    @Override
    public int hashCode() {
        return 31 * page + index;
    }

    @Override
    public String toString() {
        return "PointreadRepeatPoint [page=" + page + ", index=" + index + "]";
    }
}

/*
 * Holds a text range as a start and end index, set once in the constructor and only read
 * afterwards.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.entity;

/**
 * 背课文 提示文字变色的区间：[startIndex, endIndex)
 */
public class ReadreciteReciteTextChangeColorInfo {
    private int startIndex;//变色开始位置
    private int endIndex;//变色结束位置（不含）

    public ReadreciteReciteTextChangeColorInfo(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}

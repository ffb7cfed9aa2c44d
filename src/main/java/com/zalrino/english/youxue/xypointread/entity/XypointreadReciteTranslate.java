package com.zalrino.english.youxue.xypointread.entity;

/**
 * The Chinese translation of one sentence of a page (reciteTranslate.json).
 */
public class XypointreadReciteTranslate {

    private String ChineseText;

    public String getChineseText() {
        return ChineseText;
    }
}

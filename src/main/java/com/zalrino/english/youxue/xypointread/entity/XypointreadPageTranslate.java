package com.zalrino.english.youxue.xypointread.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 页的中文译文: one entry of reciteTranslate.json, the translations of a page's sentences in button order.
 */
public class XypointreadPageTranslate {

    private int Page;
    private List<XypointreadReciteTranslate> ReciteTranslates = new ArrayList<>();

    public XypointreadPageTranslate(int page) {
        this.Page = page;
    }

    public List<XypointreadReciteTranslate> getReciteTranslates() {
        return ReciteTranslates;
    }

    /**
     * Equality uses Page only, so a list can be searched with new XypointreadPageTranslate(page).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof XypointreadPageTranslate)) {
            return false;
        }
        return Page == ((XypointreadPageTranslate) o).Page;
    }

    @Override
    public int hashCode() {
        return Page;
    }
}

/*
 * Carries the playback data for one catalogue: its ID, its sound URLs, and group and child indexes
 * that locate the entry in a grouped list.
 */
package com.zalrino.synstudy.english.function.walkman.entity;

import java.util.ArrayList;

public class WalkmanMainPlayEntity {
      public int MarketBookCatalogID;//纯点读 英语随身听点读  播放数据结构

      public ArrayList<String> playUrls;

      public int group;
      public int child;

    public int SelectGroupIndex = 0;

    public int SelectChildIndex = 0;

    /**
     * Only the catalogue ID and URL list are set here; the indexes keep their defaults until
     * assigned directly.
     */
    public WalkmanMainPlayEntity(int MarketBookCatalogID,ArrayList<String> playUrls) {

        this.MarketBookCatalogID = MarketBookCatalogID;
        this.playUrls = playUrls;
    }
}

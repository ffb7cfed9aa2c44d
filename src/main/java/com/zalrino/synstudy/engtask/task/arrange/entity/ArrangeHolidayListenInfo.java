/*
 * Plain holder that pairs a catalogue entry's MarketCatalogID and MarketCatalogName with a
 * SecretKey value and a list of ArrangeWalkManPageInfo objects; it has no logic beyond getters and
 * setters.
 */
package com.zalrino.synstudy.engtask.task.arrange.entity;

import java.util.List;

/**
 * 听听看
 */

public class ArrangeHolidayListenInfo {

    private String MarketCatalogID;
    private String MarketCatalogName;
    private String SecretKey;

    /**
     * No default list is created, so getListen returns null until setListen is called.
     */
    private List<ArrangeWalkManPageInfo> listen;

    public String getMarketCatalogID() {
        return MarketCatalogID;
    }

    public void setMarketCatalogID(String marketCatalogID) {
        MarketCatalogID = marketCatalogID;
    }

    public String getMarketCatalogName() {
        return MarketCatalogName;
    }

    public void setMarketCatalogName(String marketCatalogName) {
        MarketCatalogName = marketCatalogName;
    }

    public String getSecretKey() {
        return SecretKey;
    }

    public void setSecretKey(String secretKey) {
        SecretKey = secretKey;
    }

    public List<ArrangeWalkManPageInfo> getListen() {
        return listen;
    }

    public void setListen(List<ArrangeWalkManPageInfo> listen) {
        this.listen = listen;
    }
}

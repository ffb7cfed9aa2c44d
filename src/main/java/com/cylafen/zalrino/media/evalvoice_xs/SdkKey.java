/*
 * Holds the appKey and secretKey pair for the scoring engine login, set once in the constructor
 * and only read afterwards.
 */
package com.cylafen.zalrino.media.evalvoice_xs;

/**
 * 评测引擎登录用的 appKey / secretKey。
 */
public class SdkKey {
    private String ak;
    private String sk;

    public SdkKey(String ak, String sk) {
        this.ak = ak;
        this.sk = sk;
    }

    public String getAk() {
        return ak;
    }

    public String getSk() {
        return sk;
    }
}

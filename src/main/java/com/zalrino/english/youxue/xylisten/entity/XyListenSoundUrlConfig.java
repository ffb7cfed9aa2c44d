package com.zalrino.english.youxue.xylisten.entity;

import android.net.Uri;

/**
 * One item of the listen playlist: the unit (stair) and section (secondary) it belongs to and its sound.
 */
public class XyListenSoundUrlConfig {
    private final int stairIndex;
    private final int secondaryIndex;
    private final Uri soundUrl;

    public XyListenSoundUrlConfig(int stairIndex, int secondaryIndex, Uri soundUrl) {
        this.stairIndex = stairIndex;
        this.secondaryIndex = secondaryIndex;
        this.soundUrl = soundUrl;
    }

    public int getStairIndex() {
        return stairIndex;
    }

    public int getSecondaryIndex() {
        return secondaryIndex;
    }

    public Uri getSoundUrl() {
        return soundUrl;
    }
}

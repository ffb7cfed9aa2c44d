package com.zalrino.english.youxue.xylisten.entity;

/**
 * One sentence of a listen page (buttonConfigs in pageConfigs.json): its sound file, relative to the book's
 * resource address.
 */
public class XyListenDialogButtonConfig {
    private String soundFilePath;

    public String getSoundFilePath() {
        return soundFilePath;
    }
}

/*
 * A serializable record for one syllable, with origin and encrypted audio URLs and an int play
 * time.
 */
package com.zalrino.synstudy.primary.chinese.pcfunc.newwordcard.entity;

import java.io.Serializable;

public class Syllable implements Serializable {

    public int syllableId;
    public String syllable;
    public String syllableAudioOriginUrl;
    public String syllableAudioEncryptUrl;
    public int syllableAudioPlayTime;
}

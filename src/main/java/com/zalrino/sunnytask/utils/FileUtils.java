package com.zalrino.sunnytask.utils;

/**
 * Where the question pages keep files on this device.
 */
public class FileUtils {

    /** Where a question's audio is kept on this device (see QuestionUtil.cutUrlString). */
    public static String getQuesAudioFilePath(String unitId, String mp3Url) {
        return QuestionUtil.cutUrlString(unitId, mp3Url);
    }
}

package com.cylafen.kinsun.core.util;

import android.os.Environment;

import java.io.File;

/**
 * External storage (SD card) state and root.
 */
public class SDCardUtils {

    private SDCardUtils() {
    }

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The SD card root ending with a separator, or null when no card is mounted.
     */
    public static String getSDCardRootPath() {
        if (!isSDCardEnable()) {
            return null;
        }
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }
}

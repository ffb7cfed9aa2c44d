/*
 * Hands out one lazily created instance that reports whether the app holds the record-audio
 * permission; it only checks and never asks for it.
 */
package com.zalrino.synstudy.english.function.funnydub.logic;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Tells whether the app may record audio (for dubbing).
 */
public class FunnydubCheckPermissionUtils {
    private static FunnydubCheckPermissionUtils instance;

    private FunnydubCheckPermissionUtils() {
    }

    /**
     * Synchronized, so concurrent first calls still create just one instance.
     */
    public static synchronized FunnydubCheckPermissionUtils getinstance() {
        if (instance == null) {
            instance = new FunnydubCheckPermissionUtils();
        }
        return instance;
    }

    public boolean isHasAudioRecordingPermission(Activity activity) {
        // A null activity gives false without reaching the permission check.
        return activity != null && ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
    }
}

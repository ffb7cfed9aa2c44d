package com.cylafen.kinsun.core.application;

import android.content.Context;

/**
 * Receives a copy of every preference write and removal made through CylafenCoreStorage, with the
 * module-prefixed key.
 */
public interface SharedPreferencesProxyer {
    void sharePreSave(Context context, String key, String value);

    void sharePreSaveInteger(Context context, String key, int value);

    void sharePreSaveBoolean(Context context, String key, Boolean value);

    void sharePreSaveFloat(Context context, String key, float value);

    void sharePreRemo(Context context, String key);
}

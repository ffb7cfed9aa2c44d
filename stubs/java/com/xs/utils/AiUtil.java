// Stand-in for the SingSound (先声) SDK's AiUtil (com.xs.utils): the storage check made before offline resources are
// unpacked.
package com.xs.utils;

import android.os.Environment;
import android.os.StatFs;

public class AiUtil {
    private AiUtil() {
    }

    /** Free space of the external storage in megabytes. */
    public static long megabytesAvailable() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes() / (1024 * 1024);
    }
}

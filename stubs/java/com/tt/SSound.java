// Stand-in for the SingSound (先声) SDK's native bridge SSound (com.tt). The native scoring core is not here; of it the
// app calls only the engine log, which goes to Android's log.
package com.tt;

import android.util.Log;

public class SSound {
    private SSound() {
    }

    /** Writes msg to the log of the engine with this handle. */
    public static void ssound_log(long engine, String msg) {
        Log.i("SSound", "[" + engine + "] " + msg);
    }
}

// Stand-in for Mob's MobSDK (com.mob), the start-up call of ShareSDK. It keeps the application context for the
// ShareSDK stand-in (cn.sharesdk.*); no Mob server is contacted.
package com.mob;

import android.content.Context;

public class MobSDK {
    private static Context context;

    private MobSDK() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The context given to {@link #init(Context)}, or null before it. */
    public static Context getContext() {
        return context;
    }
}

/*
 * Passes push navigation and listener registration straight to the
 * CylafenCoreOwnPushActiveSupportImpl singleton, keeping no state of its own.
 */
package com.cylafen.kinsun.ui.core.util;

import android.content.Context;

import com.cylafen.kinsun.net.core.OwnPushInfoEntity;
import com.cylafen.kinsun.ui.core.support.CylafenCoreOwnPushActiveSupport;
import com.cylafen.kinsun.ui.core.support.CylafenCoreOwnPushActiveSupportImpl;

/**
 * Static entry points that forward to the CylafenCoreOwnPushActiveSupportImpl singleton (in-app
 * push, "/core/own/OwnPushActive").
 */
public class OwnPushActive {

    public static void goToward(Context context, int pushType, OwnPushInfoEntity entity, String... param) {
        // The varargs param reaches goToward as the same array; with no extra arguments it is an
        // empty array, not null.
        CylafenCoreOwnPushActiveSupportImpl.getInstance().goToward(context, pushType, entity, param);
    }

    public static void setOwnPushActiveListener(CylafenCoreOwnPushActiveSupport.OwnPushActiveListener listener) {
        CylafenCoreOwnPushActiveSupportImpl.getInstance().setOwnPushActiveListener(listener);
    }
}

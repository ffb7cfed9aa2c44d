package com.cylafen.kinsun.core;

import android.net.Uri;

import java.util.Map;

/**
 * An owner of a callback that may refuse a given result while it is paused.
 */
public interface CylafenCorePauseCycle {
    boolean isPause(Map<String, Uri> result);
}

/*
 * Keeps a process-wide, lazily made list of live activities, each method guarded by the instance's
 * lock; addActivity ignores null and activities already listed, and finishAllActivity empties the
 * list and finishes what it held.
 */
package com.cylafen.kinsun.ui.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The core activities that are alive, in the order they were created.
 */
public class ActivityUtils {

    private static ActivityUtils instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity, newest first.
     */
    public synchronized void finishAllActivity() {
        // Works on a copy and clears the list first, so removeActivity calls made while finishing
        // can't disturb the loop; activities already finishing are skipped.
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (!all.get(i).isFinishing()) {
                all.get(i).finish();
            }
        }
    }
}

/*
 * Keeps an in-memory stack of the app's activities for CylafenCoreApplication and mirrors each
 * push and pop to an optional second ApplicationProxyer set through registerProxyer. Once onCreate
 * registers it for activity lifecycle callbacks, created activities are pushed and destroyed ones
 * removed. currActivity follows the latest created, started or resumed activity, and resume and
 * pause events are handed back to the application. A pop removes the activity from the list first
 * and then calls finish, which later brings onActivityDestroyed, whose second remove finds
 * nothing. exit finishes every listed activity and then ends the process.
 */
package com.cylafen.kinsun.ui.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cylafen.kinsun.core.application.ApplicationProxyer;
import com.cylafen.kinsun.ui.core.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CylafenCoreAppShadow implements ApplicationProxyer,
        Application.ActivityLifecycleCallbacks {
    /**
     * Each single add, get, remove and size call is synchronized. The same activity may be stored
     * more than once, and remove(Object) drops only the first match.
     */
    private List<Activity> mActivitys = Collections.synchronizedList(new LinkedList<Activity>());
    private CylafenCoreApplication application;
    private Activity currActivity;
    /**
     * Optional second proxyer; every forwarding call checks it for null, so leaving it unset only
     * skips the mirroring.
     */
    private ApplicationProxyer mProxyer;

    public CylafenCoreAppShadow(CylafenCoreApplication application) {
        this.application = application;
    }

    public void registerProxyer(ApplicationProxyer proxyer) {
        this.mProxyer = proxyer;
    }

    public void onCreate() {
        registerActivityListener();
        if (mProxyer != null) {
            mProxyer.onCreate();
        }
    }

    private void registerActivityListener() {
        // registerActivityLifecycleCallbacks exists from API 14 on, so on older devices the list
        // only grows through pushActivity and addActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    public void onLowMemory() {
        if (mProxyer != null) {
            mProxyer.onLowMemory();
        }
    }

    public Context getApplicationContext() {
        return application;
    }

    @Override
    public void regeditAppInfo(String appId, String appName) {
        if (mProxyer != null) {
            mProxyer.regeditAppInfo(appId, appName);
        }
    }

    public void pushActivity(Activity activity) {
        mActivitys.add(activity);
        if (mProxyer != null) {
            mProxyer.pushActivity(activity);
        }
    }

    public void addActivity(Activity activity) {
        pushActivity(activity);
    }

    public Activity currentActivity() {
        return currActivity;
    }

    public int getActivityCount() {
        return mActivitys.size();
    }

    /**
     * Takes the last entry as the top, e.g. with [A, B, C] it removes and finishes C; on an empty
     * list it still notifies the proxyer and finishes nothing.
     */
    public void popActivity() {
        Activity activity = null;
        if (mActivitys.size() >= 1) {
            activity = mActivitys.get(mActivitys.size() - 1);
            if (activity != null) {
                mActivitys.remove(activity);
            }
        }
        if (mProxyer != null) {
            mProxyer.popActivity();
        }
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void popActivity(Activity activity) {
        if (mProxyer != null) {
            mProxyer.popActivity(activity);
        }
        if (activity != null) {
            mActivitys.remove(activity);
        }
        // The isFinishing check avoids a second finish on an activity already closing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void popOneActivity(Class<?> cls) {
        // popActivity removes the match from the list, so the following i-- keeps the next
        // element, which has shifted into slot i, from being skipped; a null entry ends the scan.
        for (int i = 0; i < mActivitys.size(); i++) {
            Activity activity = mActivitys.get(i);

            if (activity == null) {
                break;
            }

            if (activity.getClass().equals(cls)) {
                popActivity(activity);
                i--;
            }
        }
    }

    public boolean isRunBackground() {
        return CommonUtils.isAppIsInBackground(application);
    }

    public synchronized void exit() {
        try {
            // iterate over a copy, popActivity removes from the list
            for (Activity activity : new ArrayList<Activity>(mActivitys)) {
                if (activity != null && !activity.isFinishing()) {
                    popActivity(activity);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        } finally {
            // Runs even when finishing an activity throws, so the process ends here either way.
            System.exit(0);
        }
    }

    /**
     * Returns the live synchronized list, not a copy; callers iterating it must hold its lock, as
     * Collections.synchronizedList requires.
     */
    public List<Activity> getExitList() {
        return mActivitys;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currActivity = activity;
        pushActivity(activity);
    }

    public void onActivityStarted(Activity activity) {
        currActivity = activity;
    }

    public void onActivityResumed(Activity activity) {
        currActivity = activity;
        application.onActivityResumed(activity);
    }

    public void onActivityStopped(Activity activity) {

    }

    public void onActivitySaveInstanceState(Activity activity,
                                            Bundle outState) {

    }

    /**
     * Removal is by object, so an activity already popped through popActivity is simply not found
     * again.
     */
    public void onActivityDestroyed(Activity activity) {
        if (mProxyer != null) {
            mProxyer.popActivity(activity);
        }
        mActivitys.remove(activity);
    }

    public void onActivityPaused(Activity activity) {
        application.onActivityPaused(activity);
    }
}

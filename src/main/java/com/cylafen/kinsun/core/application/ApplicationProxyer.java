/*
 * Declares what an application-level delegate must offer: lifecycle hooks, a stack of open
 * activities that can be pushed, popped, removed by class and counted, access to the current
 * activity, registered app info, and exit handling.
 */
package com.cylafen.kinsun.core.application;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public interface ApplicationProxyer {
    void onCreate();

    void addActivity(Activity act);

    void pushActivity(Activity act);

    void popActivity();

    void popActivity(Activity moreactt);

    /**
     * 删除某个activity
     *
     * @param actcla activity 类型
     */
    void popOneActivity(Class<?> actcla);

    int getActivityCount();

    void regeditAppInfo(String key, String value);

    Context getApplicationContext();

    /**
     * 获取当前Activity<br/>
     *
     * @return act
     */
    Activity currentActivity();

    void exit();

    List<Activity> getExitList();

    boolean isRunBackground();

    void onLowMemory();
}

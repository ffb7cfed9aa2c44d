/*
 * Started service with no binding. onCreate registers a receiver for the exit-cocos action and
 * onDestroy unregisters it. When that broadcast arrives, it clears
 * PrereaderConstant.isHadOpenCocos, calls LocalMethonUtill.exitPre(), and then ends the whole
 * process with System.exit(0).
 */
package com.zalrino.synstudy.english.function.prereader;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zalrino.synstudy.english.function.prereader.net.PrereaderConstant;
import com.zalrino.synstudy.pre.jniutil.LocalMethonUtill;

public class PreReaderProcessService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind; it only runs through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myReceiver);
    }

    /**
     * 注册广播接收者
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zalrino.synstudy.english.preread.exitCocos");
        // Highest priority, so in an ordered broadcast this receiver is called before
        // lower-priority ones.
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(myReceiver, filter);
    }

    /**
     * 广播接收者
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, so only the exit-cocos intent triggers the shutdown.
            if ("com.zalrino.synstudy.english.preread.exitCocos".equals(intent.getAction())) {
                Log.e("PreReaderProcessService", "exit cocos");
                PrereaderConstant.isHadOpenCocos = false;
                LocalMethonUtill.exitPre();
                // Kills the entire process, activities included, so the flag reset and exitPre
                // must come before it.
                System.exit(0);
            }
        }
    };
}

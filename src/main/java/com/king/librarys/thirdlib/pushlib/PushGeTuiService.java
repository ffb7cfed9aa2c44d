package com.king.librarys.thirdlib.pushlib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the Getui push SDK is started in (PushManager.initialize). It holds no logic of its
 * own; messages reach the app through PushGeTuiIntentService.
 */
public class PushGeTuiService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

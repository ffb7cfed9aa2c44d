package com.zalrino.english.youxue.xymainlist.logic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.king.sysclearning.platform.mainlist.MainListFileOperate;

/**
 * 课程模块的文件操作: free space and Fresco cache as the main list's, plus the current network type.
 */
public class XymainListFileOperate extends MainListFileOperate {

    /**
     * @return the active network's type (ConnectivityManager.TYPE_WIFI = 1, TYPE_MOBILE = 0), -1 without a network
     */
    public static int getNetworType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? -1 : info.getType();
    }
}

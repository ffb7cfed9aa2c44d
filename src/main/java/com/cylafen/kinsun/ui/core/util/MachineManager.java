package com.cylafen.kinsun.ui.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/**
 * Device facts sent with login and activation requests: a device id, the model and the device's
 * IP address.
 */
public class MachineManager {

    private static final String PREFS = "cylafen_core_machine";
    private static final String KEY_DEVICE_ID = "device_id";

    private final Context context;
    private GetIpCallback getIpCallback;

    public interface GetIpCallback {
        void onSuccess(String ip);

        void onFailed();
    }

    public MachineManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The system's ANDROID_ID; without one, an id made once for this install and kept.
     */
    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public MachineManager setGetIpCallback(GetIpCallback getIpCallback) {
        this.getIpCallback = getIpCallback;
        return this;
    }

    /**
     * Finds the first IPv4 address of a network interface that is up and not loopback, and hands
     * it to the callback; onFailed when there is none.
     */
    public void getIp() {
        String ip = null;
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        ip = address.getHostAddress();
                        break;
                    }
                }
                if (ip != null) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getIpCallback == null) {
            return;
        }
        if (ip != null) {
            getIpCallback.onSuccess(ip);
        } else {
            getIpCallback.onFailed();
        }
    }
}

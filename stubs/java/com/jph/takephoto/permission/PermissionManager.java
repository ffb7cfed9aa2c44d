// Stand-in for TakePhoto's PermissionManager (com.jph.takephoto.permission): decides which Android permissions a
// TakePhoto call needs, asks for the missing ones, reads the user's answer and then makes or drops the held call.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionManager {
    /** Request code of TakePhoto's permission requests. */
    public static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED, ONLY_CAMERA_DENIED, ONLY_STORAGE_DENIED
    }

    private PermissionManager() {
    }

    /**
     * NOT_NEED when the call needs no permission, GRANTED when all it needs are held, else asks for the missing ones
     * (the answer comes to the screen's onRequestPermissionsResult) and gives WAIT.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        List<String> needed = permissionsFor(method.getName());
        if (needed.isEmpty()) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        contextWrap.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    /** Reads the answer to a TakePhoto request; an answer to another request gives NOT_NEED. */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        boolean cameraDenied = false;
        boolean storageDenied = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (Manifest.permission.CAMERA.equals(permissions[i])) {
                    cameraDenied = true;
                } else {
                    storageDenied = true;
                }
            }
        }
        // An empty answer means the request was interrupted, which counts as a refusal.
        if (permissions.length == 0 || (cameraDenied && storageDenied)) {
            return TPermissionType.DENIED;
        }
        if (cameraDenied) {
            return TPermissionType.ONLY_CAMERA_DENIED;
        }
        if (storageDenied) {
            return TPermissionType.ONLY_STORAGE_DENIED;
        }
        return TPermissionType.GRANTED;
    }

    /** After GRANTED the held call is made; after a refusal the user is told and the listener gets takeFail. */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        String refusal;
        switch (type) {
            case GRANTED:
                if (invokeParam != null) {
                    try {
                        invokeParam.getMethod().invoke(invokeParam.getTarget(), invokeParam.getArgs());
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        if (listener != null) listener.takeFail(TResult.of(null), String.valueOf(e.getCause() != null ? e.getCause() : e));
                    }
                }
                return;
            case DENIED:
                refusal = "没有获得拍照和存储权限";
                break;
            case ONLY_CAMERA_DENIED:
                refusal = "没有获得拍照权限";
                break;
            case ONLY_STORAGE_DENIED:
                refusal = "没有获得存储权限";
                break;
            default:
                return;
        }
        if (activity != null) {
            Toast.makeText(activity, refusal, Toast.LENGTH_SHORT).show();
        }
        if (listener != null) {
            listener.takeFail(TResult.of(null), refusal);
        }
    }

    private static List<String> permissionsFor(String methodName) {
        List<String> permissions = new ArrayList<>();
        boolean capture = methodName.startsWith("onPickFromCapture");
        boolean pick = methodName.startsWith("onPickFromGallery");
        if (capture) {
            permissions.add(Manifest.permission.CAMERA);
        }
        // From Android 10 on, files the app writes in its own folders and images handed over by the gallery need no
        // storage permission.
        if ((capture || pick) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return permissions;
    }
}

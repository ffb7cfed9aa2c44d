/*
 * Static front to one lazily created CipherInstance built from the application context.
 * decryptedPath returns the decrypted working copy of an encrypted page file, or the caller's
 * fallback path on any exception, and clearDecryptedPath deletes that page's copies.
 */
package com.cylafen.kinsun.core.cipher;

import android.content.Context;

/**
 * <p>
 * 解密器，负责注册的活动界面的文件的解密工作<br/>
 */
public class Cipher {

    private static CipherInstance instance;

    private static void init(Context context) {
        if (instance == null) {
            instance = new CipherInstance(context);
        }
    }

    public static String decryptedPath(Context context, String pageKey, String path, String pwd, String defalutPath) {
        init(context.getApplicationContext());
        String _pwd = pwd;
        // A null password is replaced by a built-in default before the key is derived.
        if (pwd == null)
            _pwd = "abc";
        try {
            return instance.obtainDecryptedPath(pageKey, path, _pwd);
        } catch (Exception e) {
            return defalutPath;
        }
    }

    public static void clearDecryptedPath(Context context, String pageKey) {
        init(context.getApplicationContext());
        instance.clearDecryptedPath(pageKey);
    }

}

/*
 * Wraps the core Cipher's decrypted-path calls, always passing the application context.
 */
package com.zalrino.english.youxue.xypointread.logic;

import android.content.Context;

import com.cylafen.kinsun.core.cipher.Cipher;

public class XypointreadAppCipher {

    public static String getDecryptedPath(Context context, String path, String name, String psw) {
        // The name argument is passed twice, once as the name and again as the final parameter of
        // Cipher.decryptedPath.
        return Cipher.decryptedPath(context.getApplicationContext(), path, name, psw, name);
    }

    public static void clearDecryptedPath(Context context, String path) {
        Cipher.clearDecryptedPath(context.getApplicationContext(), path);
    }

}

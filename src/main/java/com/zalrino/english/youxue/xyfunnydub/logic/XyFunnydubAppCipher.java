/*
 * Thin static wrappers over the core Cipher for this module: one turns an encrypted resource path
 * into a readable path, the other clears such a path once it is no longer needed.
 */
package com.zalrino.english.youxue.xyfunnydub.logic;

import android.content.Context;

import com.cylafen.kinsun.core.cipher.Cipher;

public class XyFunnydubAppCipher {

    public static String getDecryptedPath(Context context, String moduleId,
                                          String encryptedPath, String
                                                  key) {
        // The application context is passed on instead of the caller's, so no activity or fragment
        // is held by the cipher; the encrypted path is handed over in two argument positions.
        return Cipher.decryptedPath(context.getApplicationContext(), moduleId,
                encryptedPath, key, encryptedPath);
    }

    public static void clearDecryptedPath(Context context, String decryptedPath) {
        Cipher.clearDecryptedPath(context.getApplicationContext(),
                decryptedPath);
    }
}

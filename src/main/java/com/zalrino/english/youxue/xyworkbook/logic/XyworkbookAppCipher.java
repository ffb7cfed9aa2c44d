/*
 * Static wrappers over the Cipher library that get a decrypted copy of an encrypted file and
 * delete such copies. Both always pass the application context rather than the caller's.
 */
package com.zalrino.english.youxue.xyworkbook.logic;

import android.content.Context;

import com.cylafen.kinsun.core.cipher.Cipher;

public class XyworkbookAppCipher {
    /**
     * 获取解密后的文件路径
     *
     * @param cipherPath   加密的文件路径
     * @param corporationName 公司名
     * @param appName 应用名
     * @return
     */
    public static String getDecryptedPath(Context context, String cipherPath, String corporationName, String appName) {
        // The corporation name fills both the third and the last argument of decryptedPath.
        return Cipher.decryptedPath(context.getApplicationContext(), cipherPath, corporationName, appName, corporationName);
    }
    /**
     * 清除解密文件，退出应用时调用
     *
     * @param decryptedDirPath 存放解密文件的路径
     */
    public static void clearDecryptedPath(Context context, String decryptedDirPath) {
        Cipher.clearDecryptedPath(context.getApplicationContext(), decryptedDirPath);
    }
}

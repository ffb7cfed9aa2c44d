/*
 * Wraps the library Cipher so this module can decrypt a file to a readable path, or clear those
 * decrypted files. The application context is always passed instead of the caller's context.
 */
package com.zalrino.english.youxue.xylisten.logic;

import android.content.Context;

import com.cylafen.kinsun.core.cipher.Cipher;

public class XyListenAppCipher {
	/**
	 * 解密文件
	 * 
	 * @param path
	 *            待解密文件的路径
	 * @param datakey
	 *            解密密钥
	 * @return 解密后的文件路径
	 */
	public static String getDecryptedPath(Context context,
			String moduleName, String path, String datakey) {
		return Cipher.decryptedPath(context.getApplicationContext(),
				moduleName, path, datakey, path);
	}

	public static void clearDecryptedPath(Context ctx,
			String moduleName) {
		Cipher.clearDecryptedPath(ctx.getApplicationContext(), moduleName);
	}
}

/*
 * Offers two separate helpers: one-shot DES in ECB mode over byte arrays with an 8-byte string
 * key, and an in-memory table that swaps ids for random tokens and back. Both keep their state in
 * static fields for the life of the process.
 */
package com.cylafen.kinsun.core.cipher;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ObedienceEncryTools {

	private static javax.crypto.Cipher cipher;
	private static HashMap<String,String> encodeMap = new HashMap<String,String>();
	private static HashMap<String,String> decodeMap = new HashMap<String,String>();

	/**
	 *
	 * @param key
	 *            必须是8位字符串
	 * @param opmode
	 *            javax.crypto.Cipher.ENCRYPT_MODE/DECRYPT_MODE
	 * @param srcbuff
	 *            内容
	 * @return
	 */
	public static synchronized byte[] des(String key, int opmode, byte[] srcbuff) {

		byte[] keybyte = key.getBytes();
		// Returns null instead of throwing for empty input, for a key that is not exactly 8 bytes
		// in the platform charset, or for any crypto error, which is only printed.
		if (srcbuff == null || srcbuff.length <= 0) {
			return null;
		}
		if (keybyte == null || keybyte.length != 8) {
			return null;
		}
		try {

			// One Cipher is cached and re-initialised on every call, which is why the method is
			// synchronized.
			if (cipher == null) {
				cipher = javax.crypto.Cipher
						.getInstance("DES/ECB/PKCS5Padding");
			}

			// 由key字节生成DESKey对象
			DESKeySpec desKeySpec = new DESKeySpec(keybyte);

			// 创建秘密密钥工厂
			SecretKeyFactory keyFactory = SecretKeyFactory
					.getInstance("DES");

			// 将提供的 DESKeySpec 转换成 SecretKey 对象
			SecretKey secretKey = keyFactory.generateSecret(desKeySpec);

			cipher.init(opmode, secretKey);

			return cipher.doFinal(srcbuff);
		} catch (NoSuchAlgorithmException noneAlgor) {
			noneAlgor.printStackTrace();
		} catch (NoSuchPaddingException nonePad) {
			nonePad.printStackTrace();
		} catch (IllegalBlockSizeException illBlock) {
			illBlock.printStackTrace();
		} catch (BadPaddingException bdpad) {
			bdpad.printStackTrace();
		} catch (InvalidKeySpecException invalidKey) {
			invalidKey.printStackTrace();
		} catch (InvalidKeyException inv) {
			inv.printStackTrace();
		}
		return null;
	}

	public static byte[] desEncrypt(String secrktkey, byte[] data) {
		return des(secrktkey, javax.crypto.Cipher.ENCRYPT_MODE, data);
	}

	public static byte[] desDecrypt(String secrktkey, byte[] data) {
		return des(secrktkey, javax.crypto.Cipher.DECRYPT_MODE, data);
	}

	public static String encode(String srcId)
	{
		// Repeated calls with one id return the same token, and each new token is also stored in
		// decodeMap for the reverse lookup.
		String uuid = encodeMap.get(srcId);
		if(uuid ==null)
		{
			uuid = getUUID();
			encodeMap.put(srcId,uuid);
			decodeMap.put(uuid,srcId);
		}

		return uuid;
	}

	public static String decode(String srcId)
	{
		String uuid =decodeMap.get(srcId);
		if(uuid ==null)
		{
			// Unknown tokens decode to the fixed marker "noneCode" instead of null.
			uuid = "noneCode";

		}
		return uuid;
	}

	public static String getUUID()
	{
		// Removing the dashes leaves 32 hexadecimal characters.
		return UUID.randomUUID().toString().replace("-","");
	}
}

/*
 * Encrypts and decrypts strings with DES in CBC mode and PKCS5 padding. Each method turns a text
 * key into a DES key through a SecretKeyFactory and uses the same IV bytes. Encryption returns the
 * ciphertext as Base64, and decryption takes Base64, so the two methods undo each other when given
 * the same key string.
 */
package com.cylafen.kinsun.core.network.internal.cliper;

import android.util.Log;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加解密
 */
public class DESUtil {

    /**
     * CBC needs an IV of one DES block, which is 8 bytes, and PKCS5 padding pads every plaintext
     * up to a multiple of 8 bytes.
     */
    private static final String DES = "DES/CBC/PKCS5Padding";
    public static int staticField;

    /**
     * des加密，结果为Base64编码
     */
    public static String getEncryptMessage(String message, String keyRule) throws Exception {
        Cipher cipher = Cipher.getInstance(DES);
        // DESKeySpec reads only the first 8 bytes of the array and throws InvalidKeyException if
        // there are fewer, so the key string must encode to at least 8 bytes.
        DESKeySpec desKeySpec = new DESKeySpec(keyRule.getBytes());
        SecretKeyFactory secretkeyFactory = SecretKeyFactory.getInstance("DES");
        Key key = secretkeyFactory.generateSecret(desKeySpec);
        // The decrypt method must build the same IV bytes; a different IV corrupts the first
        // decrypted block.
        AlgorithmParameterSpec paramSpec = new IvParameterSpec("12345678".getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);
        // The plaintext is encoded with the platform default charset, and decryption rebuilds the
        // string the same way, so a round trip relies on both sides sharing that charset.
        byte[] result = cipher.doFinal(message.getBytes());
        return Base64.encode(result);
    }


    /**
     * des解密，输入为Base64编码的密文
     */
    public static String getDecryptMessage(String message, String keyRule) throws Exception {
        SecretKey k;
        Cipher cipher = Cipher.getInstance(DES);
        DESKeySpec decryKeySpec = new DESKeySpec(keyRule.getBytes());
        Log.e("deshelp:", "deshelp:" + decryKeySpec);
        SecretKeyFactory SecretKeyFactory = javax.crypto.SecretKeyFactory.getInstance("DES");
        k = SecretKeyFactory.generateSecret(decryKeySpec);
        Log.e("deshelp:", "deshelp:" + decryKeySpec);
        AlgorithmParameterSpec paramSpec = new IvParameterSpec("12345678".getBytes());
        Log.e("deshelp:", "deshelp:" + decryKeySpec);

        //Java需要手动进行Base64的解码
        byte[] Base64_DecodeBuff = Base64.decode(message);
        //使用与加密相同的算法、补码方式及秘钥
        Cipher cipher2 = Cipher.getInstance(DES);
        // A wrong key or IV usually makes doFinal below fail the padding check with
        // BadPaddingException rather than return garbage.
        cipher2.init(cipher.DECRYPT_MODE, k, paramSpec);
        //一次性解码
        byte[] Cipher_DecodeBuff = cipher2.doFinal(Base64_DecodeBuff);
        //String(byte[] bytes) 通过使用平台的默认字符集解码指定的 byte 数组，构造一个新的 String。
        return new String(Cipher_DecodeBuff);

    }

}

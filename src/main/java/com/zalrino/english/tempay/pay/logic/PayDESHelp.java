/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 text through PayBase64. Both directions derive the key and IV the same way, so output of
 * getEncryptMessage decrypts with getDecryptMessage given the same key string.
 */
package com.zalrino.english.tempay.pay.logic;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class PayDESHelp {

    //des加密        加密算法 | 工作模式 | 填充方式
    private static final String DES = "DES/CBC/PKCS5Padding";


    /**
     * The DES key is taken from the first eight bytes of key in the platform charset, and
     * DESKeySpec rejects keys shorter than eight bytes. The IV is a fixed eight-byte constant, so
     * the same message and key always give the same Base64 output.
     */
    public static String getEncryptMessage(String message, String key)throws Exception{
        Cipher cip = Cipher.getInstance(DES);
        DESKeySpec ks = new DESKeySpec(key.getBytes());
        SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
        SecretKey sk = kf.generateSecret(ks);
        IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
        cip.init(Cipher.ENCRYPT_MODE, sk, iv);

        byte[] bt = cip.doFinal(message.getBytes());
        System.out.println(new String(bt)+ "----" +PayBase64.encode(bt));
        return PayBase64.encode(bt);

    }


    /**
     * Expects Base64 input; a wrong key or altered data normally fails in doFinal with a padding
     * exception, which propagates to the caller.
     */
    public static String getDecryptMessage(String message,String key) throws Exception{
        Cipher cip = Cipher.getInstance(DES);
        DESKeySpec ks = new DESKeySpec(key.getBytes());
        Log.e("deshelp:", "deshelp:"+ks);
        SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
        SecretKey sk = kf.generateSecret(ks);
        Log.e("deshelp:", "deshelp:"+ks);
        IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
        Log.e("deshelp:", "deshelp:"+ks);
        byte[] bt = PayBase64.decode(message);
        cip.init(Cipher.DECRYPT_MODE, sk, iv);

        byte[] btt = cip.doFinal(bt);
        System.out.println(new String(btt));
        return new String(btt);
    }
}

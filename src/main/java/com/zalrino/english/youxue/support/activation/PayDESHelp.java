/*
 * Encrypts and decrypts text with DES in CBC mode with PKCS5 padding, carrying the ciphertext as
 * Base64 through PayBase64. Both methods build the key from the key string's bytes and use the
 * same constant IV. So text encrypted by getEncryptMessage with a given key comes back from
 * getDecryptMessage with that same key.
 */
package com.zalrino.english.youxue.support.activation;

import com.zalrino.english.tempay.pay.logic.PayBase64;

import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class PayDESHelp {

    private static final String DES = "DES/CBC/PKCS5Padding";//定义 加密算法

    /**
     * DES 加密
     *
     * @param source 要加密的文本
     * @param key    秘钥
     * @return Base64 编码后的密文
     * @throws Exception
     */
    public static String getEncryptMessage(String source, String key) throws Exception {


        // DESKeySpec uses the first 8 bytes of this array and throws InvalidKeyException when
        // there are fewer than 8; the bytes come from the platform default charset.
        byte[] keyf = key.getBytes();
        //CBC 需要IV
        String iv = "12345678";
        Cipher cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyf)), new IvParameterSpec(iv.getBytes()));
        // PKCS5 padding rounds up to whole 8-byte blocks and always adds at least one byte, so 20
        // input bytes give 24 bytes of ciphertext, and exactly 16 give 24 as well.
        byte[] result = cipher.doFinal(source.getBytes());
        System.out.println(new String(result) + "----" + PayBase64.encode(result));
        return PayBase64.encode(result);//通过Base64转码返回

    }

    /**
     * DES 解密
     *
     * @param encryptData Base64 编码的密文
     * @param key         秘钥
     * @return 解密后的文本
     * @throws Exception
     */
    public static String getDecryptMessage(String encryptData, String key) throws Exception {
        byte[] keyf = key.getBytes();

        Cipher cipher = Cipher.getInstance(DES);


        DESKeySpec dks = new DESKeySpec(keyf);
        Log.e("deshelp:", "deshelp:" + dks);
        SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(dks);
        Log.e("deshelp:", "deshelp:" + dks);
        IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
        Log.e("deshelp:", "deshelp:" + dks);
        byte[] bs = PayBase64.decode(encryptData);

        cipher = Cipher.getInstance(DES);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);

        // doFinal also strips the padding, and throws if the input length is not a multiple of 8
        // or the padding does not check out, as happens with a wrong key.
        byte[] e = cipher.doFinal(bs);


        System.out.println(new String(e));

        return new String(e);
    }


}

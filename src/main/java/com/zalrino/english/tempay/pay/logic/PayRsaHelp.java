/*
 * RSA helpers using PKCS1 padding in ECB mode. They parse Base64 X.509 public keys and PKCS#8
 * private keys, encrypt text with a public key and decrypt bytes with a private key.
 * getEncryptMessageByPublicKey wraps a DES key with a public key built into the class and returns
 * it as Base64. PayEnAndDescryption calls decryptByPrivateKey with its per-request private key to
 * unwrap reply keys.
 */
package com.zalrino.english.tempay.pay.logic;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PayRsaHelp {

    //* 填充方式    */
    private static final String ALGORITHM_MODE_PADDING = "RSA/ECB/PKCS1Padding";


    /**
     * 用公钥加密 desKey
     * @param desKey
     * @return
     * @throws Exception
     */
    public  static String getEncryptMessageByPublicKey(String desKey) throws Exception{
        // 公钥
        String publicKeyString = "MIGdMA0GCSqGSIb3DQEBAQUAA4GLADCBhwKBgQC5uMB3ERv9GqaOIRB4mysUPeQinjR3sQ59dTo9DtaKj/PYx7Qp0tGGJC3TQwpE8VMPrF6Qr4DTwkAFnBcKNfv1Z+RKY1LJ9uhs9biolsrX0CbRvC/iFFU8ZMOodkYZQ0Nipk3XAWW/wIR/PrGSyYrFUhzkgIYelMJg9K3n1apt3wIBAw==";

        // 通过密钥字符串得到密钥
        PublicKey publicKey = getPublicKey(publicKeyString);
        // Any exception from this parse or from the decryption below propagates to the caller,
        // just like an encryption failure.
        PrivateKey privateKey = getPrivateKey("RSA_PRIVATE_KEY_PLACEHOLDER");
        // The text is UTF-8 encoded; with PKCS1 padding it must be at least eleven bytes shorter
        // than the modulus length, so a longer desKey throws.
        byte[] encryptByPublicKey = encryptByPublicKey(desKey, publicKey);

        System.out.println("通过密钥字符串得到密钥：");
        System.out.println("加密：");
        System.out.println("new String(byte []):" + new String(encryptByPublicKey,"utf-8"));
        System.out.println("Base64.encode(byte []):" + PayBase64.encode(encryptByPublicKey));


        String s = "os0isBidh+HUKKp4ndeeI1CFaWrZCWn8dh75rlE54Wd90efDQzHcpz8uQ2v445f0gg/YDM6Tfg/KxQWNuz8cd+/wqy6Mi7bx7yYwR+2IOT86tV61KkwQNsPelsbgBAHhorz4emGB4pcuRfdOx8HDynajbR/VKi4lsZBhptRF0tc=";
        PayBase64.decode(s);

        byte[] decryptByPrivateKey = decryptByPrivateKey(encryptByPublicKey, privateKey);
        System.out.println("解密：");


        // PKCS1 encryption padding is randomized, so the Base64 returned differs on each call for
        // the same desKey.
        return PayBase64.encode(encryptByPublicKey);
    }






    /**
     * 根据密钥字符串得到密钥
     *
     * @param key
     *            密钥
     * @return
     * @throws Exception
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        // Expects Base64 of an X.509 public key, the form getKeyString produces; other input
        // throws from generatePublic.
        byte[] keyBytes = PayBase64.decode(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }

    /**
     * 得到私钥
     *
     * @param key
     *            密钥字符串（经过base64编码）
     * @throws Exception
     */
    public static PrivateKey getPrivateKey(String key) throws Exception {
        // Expects Base64 PKCS#8; handleEncryptMessage passes mPrivateKeyString here.
        byte[] keyBytes = PayBase64.decode(key);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(keySpec);
        return privateKey;
    }




    /**
     * 公钥加密过程
     *
     * @param plainText
     *            明文数据
     * @param publicKey
     *            公钥
     * @return
     * @throws Exception
     *             加密过程中的异常信息
     */
    private static byte[] encryptByPublicKey(String plainText, PublicKey publicKey)
            throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(plainText.getBytes("utf-8"));
    }


    /**
     * 私钥解密过程
     *
     * @param cipherData
     *            密文数据
     * @param privateKey
     *            私钥
     * @return 明文
     * @throws Exception
     *             解密过程中的异常信息
     */
    public static byte[] decryptByPrivateKey(byte[] cipherData, PrivateKey privateKey)
            throws Exception {
        // Decrypts a single RSA block; data longer than the modulus or encrypted for a different
        // key throws from doFinal.
        Cipher cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return cipher.doFinal(cipherData);
    }
}

/*
 * Wraps RSA with PKCS#1 padding. It rebuilds public keys from Base64 X.509 text and private keys
 * from Base64 PKCS#8 text through KeyFactory, encrypts strings as UTF-8 under a public key, and
 * decrypts raw bytes with a private key. EnAndDescryptionUtlis calls getEncryptMessageByPublicKey
 * to wrap its DES key under the embedded public key. Each call creates its own Cipher and
 * KeyFactory, so nothing is shared between calls.
 */
package com.cylafen.kinsun.core.network.internal.cliper;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {

    /**
     * With this padding, a k-byte modulus can encrypt at most k−11 bytes in one block, for example
     * 117 bytes for a 1024-bit key. An 8-character DES key fits easily.
     */
    private static final String ALGORITHM_MODE_PADDING = "RSA/ECB/PKCS1Padding"; // 算法/模式/补码方式
    /**
     * 对外提供公钥加密接口，结果为Base64编码
     */
    public static String getEncryptMessageByPublicKey(String keyRule) throws Exception {
        String publicKeyString = "MIGdMA0GCSqGSIb3DQEBAQUAA4GLADCBhwKBgQC5uMB3ERv9GqaOIRB4mysUPeQinjR3sQ59dTo9DtaKj/PYx7Qp0tGGJC3TQwpE8VMPrF6Qr4DTwkAFnBcKNfv1Z+RKY1LJ9uhs9biolsrX0CbRvC/iFFU8ZMOodkYZQ0Nipk3XAWW/wIR/PrGSyYrFUhzkgIYelMJg9K3n1apt3wIBAw==";
        String privateKeyString = "YOUR_RSA_PRIVATE_KEY";
        // 初始化公钥和私钥
        PublicKey publicKey = getPublicKey(publicKeyString);
        PrivateKey privateKey = getPrivateKey(privateKeyString);
        byte[] encrypt = encryptByPublicKey(keyRule, publicKey);
        String test = "os0isBidh+HUKKp4ndeeI1CFaWrZCWn8dh75rlE54Wd90efDQzHcpz8uQ2v445f0gg/YDM6Tfg/KxQWNuz8cd+/wqy6Mi7bx7yYwR+2IOT86tV61KkwQNsPelsbgBAHhorz4emGB4pcuRfdOx8HDynajbR/VKi4lsZBhptRF0tc=";
        byte[] encrypt2 = Base64.decode(test);
        byte[] decryptByPrivateKey = decryptByPrivateKey(encrypt, privateKey);
        // PKCS#1 v1.5 encryption padding is random, so the same keyRule gives a different Base64
        // result on each call.
        return Base64.encode(encrypt);
    }

    /**
     * 根据编码格式恢复公钥
     */
    public static PublicKey getPublicKey(String keyString) throws Exception {
        // Malformed Base64 or bytes that are not an X.509 SubjectPublicKeyInfo make generatePublic
        // throw InvalidKeySpecException.
        byte[] keyBytes = Base64.decode(keyString);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes); // 指定编码格式是X509EncodedKeySpec
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = factory.generatePublic(keySpec);
        return publicKey;
    }

    /**
     * 根据编码格式恢复私钥
     */
    public static PrivateKey getPrivateKey(String keyString) throws Exception {
        // The bytes must be a PKCS#8 PrivateKeyInfo, which is what Key.getEncoded() gives for an
        // RSA private key; anything else throws InvalidKeySpecException.
        byte[] keyBytes = Base64.decode(keyString);
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes); // 指定编码格式是PKCS8EncodedKeySpec
        KeyFactory factory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = factory.generatePrivate(keySpec);
        return privateKey;
    }

    /**
     * RSA公钥加密
     *
     * @param str       加密字符串
     * @param publicKey 公钥
     * @return 密文
     * @throws Exception 加密过程中的异常信息
     */
    private static byte[] encryptByPublicKey(String str, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // The string is encoded explicitly as UTF-8, while EnAndDescryptionUtlis decodes decrypted
        // bytes with the default charset; the two agree for ASCII keys like the generated DES key.
        byte[] bytes = cipher.doFinal(str.getBytes("utf-8"));
        return bytes;
    }

    /**
     * RSA私钥解密
     *
     * @param datas      密文
     * @param PrivateKey 私钥
     * @return 明文
     * @throws Exception 解密过程中的异常信息
     */
    public static byte[] decryptByPrivateKey(byte[] datas, PrivateKey PrivateKey) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, PrivateKey);
        // The ciphertext must be exactly the modulus length, and a mismatched key fails the
        // padding check with BadPaddingException. On success the padding is stripped and the
        // original bytes are returned.
        byte[] bytes = cipher.doFinal(datas);
        return bytes;
    }
}

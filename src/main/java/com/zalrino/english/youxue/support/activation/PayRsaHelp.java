/*
 * Wraps RSA with ECB mode and PKCS1 padding. It parses Base64 X.509 public keys and PKCS#8 private
 * keys, encrypts strings with a public key and decrypts bytes with a private key.
 * getEncryptMessageByPublicKey ties these together for a public key embedded in the code and
 * returns Base64 ciphertext.
 */
package com.zalrino.english.youxue.support.activation;

import com.zalrino.english.tempay.pay.logic.PayBase64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class PayRsaHelp {

    /*RSA 加密模式与填充*/
    private static final String ALGORITHM_MODE_PADDING = "RSA/ECB/PKCS1Padding";

    public static String getEncryptMessageByPublicKey(String info) throws Exception {
        //公钥
        PublicKey publicKey = getPublicKey("MIGdMA0GCSqGSIb3DQEBAQUAA4GLADCBhwKBgQC5uMB3ERv9GqaOIRB4mysUPeQinjR3sQ59dTo9DtaKj/PYx7Qp0tGGJC3TQwpE8VMPrF6Qr4DTwkAFnBcKNfv1Z+RKY1LJ9uhs9biolsrX0CbRvC/iFFU8ZMOodkYZQ0Nipk3XAWW/wIR/PrGSyYrFUhzkgIYelMJg9K3n1apt3wIBAw==");

        // The key is parsed again from the Base64 string on every call; nothing is cached.
        byte[] encodedData = encryptByPublicKey(info, publicKey);

        return PayBase64.encode(encodedData);

    }


    /**
     * 由字符串产生公钥
     *
     * @param keyStr BASE64字符串
     * @return 公钥
     * @throws Exception
     */
    public static PublicKey getPublicKey(String keyStr)
            throws Exception {
        //通过X509编码的Key指令获得公钥对象
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(PayBase64.decode(keyStr));
        return keyFactory.generatePublic(x509KeySpec);
    }

    /**
     * 由字符串产生私钥
     *
     * @param keyStr BASE64字符串
     * @return 私钥
     * @throws Exception
     */
    public static PrivateKey getPrivateKey(String keyStr) throws Exception {
        // Expects PKCS#8 bytes, as getKeyString produces for a private key; any other encoding
        // makes generatePrivate throw InvalidKeySpecException.
        PKCS8EncodedKeySpec pkcs8EncodedKeySpec =
                new PKCS8EncodedKeySpec(PayBase64.decode(keyStr));
        KeyFactory keyFactory =
                KeyFactory.getInstance("RSA");
        return keyFactory.generatePrivate(pkcs8EncodedKeySpec);
    }


    /**
     * 公钥加密数据
     *
     * @param data      加密字符
     * @param publicKey 公钥
     * @return 密文
     * @throws Exception
     */
    private static byte[] encryptByPublicKey(String data, PublicKey publicKey) throws Exception {
        Cipher ci = Cipher.getInstance(ALGORITHM_MODE_PADDING);
        ci.init(Cipher.ENCRYPT_MODE, publicKey);
        // With PKCS1 padding the UTF-8 input may be at most the modulus length in bytes minus 11,
        // or doFinal throws; longer text is not split into blocks.
        return ci.doFinal(data.getBytes("utf-8"));
    }

    /**
     * 私钥解密
     *
     * @param data       加密数据
     * @param privateKey 私钥
     * @return 明文
     * @throws Exception
     */
    public static byte[] decryptByPrivateKey(byte[] data, PrivateKey privateKey) throws Exception {
        Cipher cc = Cipher.getInstance(ALGORITHM_MODE_PADDING);

        cc.init(Cipher.DECRYPT_MODE, privateKey);

        // Returns the raw plaintext bytes with the padding removed; a wrong key or altered data
        // makes doFinal throw.
        return cc.doFinal(data);
    }


}

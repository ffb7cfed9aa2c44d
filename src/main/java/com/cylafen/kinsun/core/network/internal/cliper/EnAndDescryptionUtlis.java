/*
 * Holds one process-wide set of keys for a hybrid RSA/DES scheme. On first use it creates a random
 * 8-character DES key and a fresh RSA key pair exported as Base64. It also encrypts the DES key
 * with RSAUtil's built-in public key. Callers read these through the getters, and for incoming
 * data they pass an EncryptInfo to handleEncryptMessage, which recovers a DES key with an RSA
 * private key and then decrypts the payload through DESUtil. Setup errors are printed and
 * swallowed, so some fields can stay null.
 */
package com.cylafen.kinsun.core.network.internal.cliper;

import com.cylafen.kinsun.core.util.StringUtils;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.SecureRandom;

/**
 * RSA/DES加解密工具类
 */
public class EnAndDescryptionUtlis {

    /**
     * RSA
     */
    private static final String ALGORITHM = "RSA";

    /**
     * Modulus size in bits passed to the RSA key pair generator.
     */
    private int keyLength = 1024;// 密钥长度
    /**
     * Eight ASCII characters, so its bytes exactly fill the 8 bytes that DESKeySpec reads.
     */
    private String desKey; // DES密钥
    private String mPublicKeyString; // RSA公钥
    private String mPrivateKeyString;// RSA私钥
    private String mEncryptMessageByPublicKey; // 公钥加密后的信息

    /**
     * The order matters: generatorEncryptMessageByPublicKey encrypts desKey, so generatorDesKey
     * must run before it.
     */
    private EnAndDescryptionUtlis() {
        try {
            generatorDesKey();
            generatorPublicAndPrivateKeyString();
            generatorEncryptMessageByPublicKey();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The JVM initializes this holder class once, on the first getInstance call, and that creates
     * the single instance.
     */
    public static class SingletonHolder {
        private static EnAndDescryptionUtlis instance = new EnAndDescryptionUtlis();
    }

    public static synchronized EnAndDescryptionUtlis getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 随机生成DES密钥
     */
    public void generatorDesKey() {
        // Calling this again replaces desKey, but mEncryptMessageByPublicKey keeps wrapping the
        // old key until generatorEncryptMessageByPublicKey runs again.
        desKey = randomKeyString(8);
    }

    private static String randomKeyString(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each of the 8 picks is uniform over the 62 letters and digits, which gives 62^8
            // possible keys.
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * 用公钥加密DES密钥
     */
    public void generatorEncryptMessageByPublicKey() {
        try {
            mEncryptMessageByPublicKey = RSAUtil.getEncryptMessageByPublicKey(desKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The field stays null when the RSA call throws; the empty-string fallback means the
        // getter never returns null once this method has run.
        if (mEncryptMessageByPublicKey == null) {
            mEncryptMessageByPublicKey = "";
        }
    }

    /**
     * 获取DES密钥
     */
    public String getDesKey() {
        return desKey;
    }

    /**
     * 获取公钥加密的信息
     */
    public String getEncryptMessageByPublicKey() {
        return mEncryptMessageByPublicKey;
    }

    /**
     * 生成RSA密钥对公钥和私钥
     */
    public void generatorPublicAndPrivateKeyString() throws Exception {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA"); // 生成密钥对
        keyPairGen.initialize(keyLength);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        PrivateKey priKey = keyPair.getPrivate();// 私钥
        // The public key's encoding is X.509 and the private key's is PKCS#8, so these strings can
        // be passed back to RSAUtil.getPublicKey and RSAUtil.getPrivateKey.
        mPublicKeyString = getKeyString(keyPair.getPublic());//公钥
        mPrivateKeyString = getKeyString(priKey);
    }

    /**
     * 转换密钥的编码格式（Base64）
     */
    public static String getKeyString(Key key) throws Exception {
        byte[] keyBytes = key.getEncoded();
        String keyString = Base64.encode(keyBytes);
        return keyString;
    }

    /**
     * 解密和解码数据，失败时返回null
     */
    public String handleEncryptMessage(EncryptInfo encrypt, String PrivateKey) {
        // encrypt.Key is expected to be Base64 RSA ciphertext of the DES key, and encrypt.Info
        // Base64 DES ciphertext. PrivateKey is a Base64 PKCS#8 string such as
        // getmPrivateKeyString(). Any failure along the way returns null.
        byte[] datas = null;
        String Key = encrypt.Key;
        String Info = encrypt.Info;
        String message = null;
        try {
            //1.拿自己的私钥解密
            datas = RSAUtil.decryptByPrivateKey(Base64.decode(Key), RSAUtil.getPrivateKey(PrivateKey));
            //2.获取RSA解密后的DES密钥
            String des = new String(datas);
            //3.使用DES密钥解密得到最终数据
            message = DESUtil.getDecryptMessage(Info, des);
        } catch (Exception e) {
            // Bad Base64, a mismatched private key or a DES key shorter than 8 bytes all end here,
            // and message stays null.
            e.printStackTrace();
        }
        return message;
    }

    public String getmPublicKeyString() {
        return mPublicKeyString;
    }

    public String getmPrivateKeyString() {
        return mPrivateKeyString;
    }
}

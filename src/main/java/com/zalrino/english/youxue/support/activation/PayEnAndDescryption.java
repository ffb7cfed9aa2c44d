/*
 * Builds the encrypted request bodies for course activation and unwraps the encrypted reply. Each
 * request method fills a JSONObject with user, course and device fields and generates a fresh RSA
 * key pair, adding its Base64 public key as PKey. It then DES-encrypts the JSON text with desKey
 * and returns the Base64 ciphertext, or an empty string if any step throws.
 * getEncryptMessageByPublicKey supplies desKey itself, RSA-encrypted under the embedded public
 * key. handleEncryptMessage reads the reply and needs the private key from that same request,
 * since every request call overwrites both key fields.
 */
package com.zalrino.english.youxue.support.activation;

import com.zalrino.english.tempay.pay.entity.activation.PayDownloadKey;
import com.zalrino.english.tempay.pay.logic.PayBase64;

import android.app.Activity;

import com.cylafen.kinsun.ui.core.util.MachineManager;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.json.JSONObject;

/**
 * desKey is 8 characters, the key length DES takes, and is shared by every request;
 * mPublicKeyString and mPrivateKeyString hold the pair made by the latest request call.
 */
public class PayEnAndDescryption {


    //密钥
    private String desKey = "11223344";
    //RSA加密算法
    private static final String ALGORITHM = "RSA";
    //公钥字符串
    private String mPublicKeyString;
    //私钥字符串
    public String mPrivateKeyString;

    /**
     * Returns desKey RSA-encrypted and Base64-encoded by PayRsaHelp; any exception is printed and
     * yields an empty string, never null.
     */
    public String getEncryptMessageByPublicKey() {
        String encode = null;
        try {
            encode = PayRsaHelp.getEncryptMessageByPublicKey(desKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encode == null ? "" : encode;
    }




    /**
     * Builds the request from the machine ID (MID), UID, Code and CourseID plus PKey; unlike the
     * other request methods it has no Channel, RTime or DeviceType fields.
     */
    public String getInfo(String deviceCode, String courseID, Activity activity, String userID) {
        JSONObject jsonObject = new JSONObject();
        try {
            MachineManager machineManager = new MachineManager(activity);
            String deviceId = machineManager.getDeviceId();
            jsonObject.put("MID", deviceId);
            jsonObject.put("UID", userID);
            jsonObject.put("Code", deviceCode);
            jsonObject.put("CourseID", courseID);
            //生成公钥，私钥
            generatorPublicAndPrivateKeyString();
            jsonObject.put("PKey", mPublicKeyString);
            String encryptMessage = PayDESHelp.getEncryptMessage(jsonObject.toString(), desKey);
            return encryptMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Sends the same payload as getPayVerifyCourseActivateKey: Channel 0, DeviceType 2, isios 0,
     * RTime from the caller and the device ID as DeviceCode.
     */
    public String getInfoUserInfo(String time, String userID, Activity activity, String courseID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Channel", "0");
            jsonObject.put("UID", userID);
            jsonObject.put("RTime", time);
            jsonObject.put("CourseID", courseID);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("isios", "0");
            MachineManager machineManager = new MachineManager(activity);
            String deviceId = machineManager.getDeviceId();
            jsonObject.put("DeviceCode", deviceId);

            //生成公钥，私钥
            generatorPublicAndPrivateKeyString();
            jsonObject.put("PKey", mPublicKeyString);
            String encryptMessage = PayDESHelp.getEncryptMessage(jsonObject.toString(), desKey);
            System.out.print("encryptMessage：" + encryptMessage);
            return encryptMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Adds IsFree to the getInfoUserInfo payload as a JSON boolean, not a string.
     */
    public String getInfoUserInfoCanFree(String time, String userID, Activity activity, String courseID, boolean isfree) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Channel", "0");
            jsonObject.put("UID", userID);
            jsonObject.put("RTime", time);
            jsonObject.put("CourseID", courseID);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("isios", "0");
            MachineManager machineManager = new MachineManager(activity);
            String deviceId = machineManager.getDeviceId();
            jsonObject.put("DeviceCode", deviceId);
            jsonObject.put("IsFree", isfree);

            //生成公钥，私钥
            generatorPublicAndPrivateKeyString();
            jsonObject.put("PKey", mPublicKeyString);
            String encryptMessage = PayDESHelp.getEncryptMessage(jsonObject.toString(), desKey);
            System.out.print("encryptMessage：" + encryptMessage);
            return encryptMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Extends the common payload with the activation Code, TotalMoney and FeeComboID, passed
     * through as given.
     */
    public String getVerifyCourseActivateKey(String time, String userID, Activity activity, String courseID, String activityCode, String mStrAmountCoins, String comboId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Channel", "0");
            jsonObject.put("UID", userID);
            jsonObject.put("RTime", time);
            jsonObject.put("CourseID", courseID);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("isios", "0");
            jsonObject.put("Code", activityCode);
            jsonObject.put("TotalMoney", mStrAmountCoins);
            jsonObject.put("FeeComboID", comboId);
            MachineManager machineManager = new MachineManager(activity);
            String deviceId = machineManager.getDeviceId();
            jsonObject.put("DeviceCode", deviceId);
            //生成公钥，私钥
            generatorPublicAndPrivateKeyString();
            jsonObject.put("PKey", mPublicKeyString);
            String encryptMessage = PayDESHelp.getEncryptMessage(jsonObject.toString(), desKey);
            System.out.print("encryptMessage：" + encryptMessage);
            return encryptMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public String getPayVerifyCourseActivateKey(String time, String userID, Activity activity, String courseID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Channel", "0");
            jsonObject.put("UID", userID);
            jsonObject.put("RTime", time);
            jsonObject.put("CourseID", courseID);
            jsonObject.put("DeviceType", "2");
            jsonObject.put("isios", "0");
            MachineManager machineManager = new MachineManager(activity);
            String deviceId = machineManager.getDeviceId();
            jsonObject.put("DeviceCode", deviceId);
            //生成公钥，私钥
            generatorPublicAndPrivateKeyString();
            jsonObject.put("PKey", mPublicKeyString);
            String encryptMessage = PayDESHelp.getEncryptMessage(jsonObject.toString(), desKey);
            System.out.print("encryptMessage：" + encryptMessage);
            return encryptMessage;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 生成公钥字符串和私钥字符串
     *
     * @throws Exception
     */
    private void generatorPublicAndPrivateKeyString() throws Exception {
        //实例化秘钥生成器
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(ALGORITHM);
        //生成密钥对
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        //获取私钥
        PrivateKey privateKey = keyPair.getPrivate();
        //获取公钥
        PublicKey publicKey = keyPair.getPublic();

        //将密钥转为字符串
        mPublicKeyString = getKeyString(publicKey);
        System.out.println("public:\n" + mPublicKeyString);

        // Stored in the public field so a caller can keep it for handleEncryptMessage; the next
        // request call replaces it, so it must be saved before another request is built.
        mPrivateKeyString = getKeyString(privateKey);

    }

    /**
     * 转换密钥为字符串
     *
     * @param key 密钥
     * @return keyString
     * @throws Exception
     */
    public static String getKeyString(Key key) throws Exception {
        // getEncoded gives X.509 bytes for an RSA public key and PKCS#8 bytes for a private one,
        // which are the forms PayRsaHelp.getPublicKey and getPrivateKey parse back.
        byte[] keyBytes = key.getEncoded();
        String keyString = PayBase64.encode(keyBytes);
        return keyString;
    }

    /**
     * 服务端返回的是加密消息，
     * 其中key是在RSA技术下加密了des秘钥,所以需要用客户端生成的RSA私钥进行解密。
     * 然后再通过上一步解密出得des秘钥对Info进行解密。拿到最终的JSON消息。
     *
     * @param mPrivateKeyString 客户端生成的私钥
     * @return 解密后的JSON消息，失败时为空对象
     */

    public JSONObject handleEncryptMessage(PayDownloadKey payDownloadKeyInfo, String mPrivateKeyString) {
        //服务器返回的数据
        String key = payDownloadKeyInfo.Key;
        // Key carries the DES key RSA-encrypted under the request's public key, and Info carries
        // the JSON reply DES-encrypted with that DES key.
        String info = payDownloadKeyInfo.Info;
        try {
            //通过私钥解密base64数据
            byte[] decoded = PayRsaHelp.decryptByPrivateKey(PayBase64.decode(key), PayRsaHelp.getPrivateKey(mPrivateKeyString));
            // The RSA output becomes the DES key through the default charset, so it must give at
            // least 8 bytes; any failure, from Base64 decoding to JSON parsing, yields an empty
            // JSONObject.
            String decode = PayDESHelp.getDecryptMessage(info, new String(decoded));
            return new JSONObject(decode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }


}

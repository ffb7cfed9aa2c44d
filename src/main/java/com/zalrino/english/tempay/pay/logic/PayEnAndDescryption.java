/*
 * Builds encrypted request payloads for activation and purchase calls and decrypts the server's
 * replies. Each request builder puts device, user and course fields in a JSON object, generates a
 * fresh RSA key pair, adds its Base64 public key as PKey, and DES-encrypts the JSON text with
 * desKey. The matching private key stays in mPrivateKeyString, which handleEncryptMessage needs to
 * unwrap the reply's DES key and decrypt its JSON body. Because each builder call replaces the
 * pair, read the private key after building a request and before another builder runs on this
 * instance.
 */
package com.zalrino.english.tempay.pay.logic;

import android.app.Activity;

import com.zalrino.english.tempay.pay.entity.activation.PayDownloadKey;
import com.cylafen.kinsun.ui.core.util.MachineManager;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;

import org.json.JSONObject;

public class PayEnAndDescryption{


    private static final String ALGORITHM = "RSA";

    /**
     * Symmetric key for every outgoing payload; getEncryptMessageByPublicKey returns it wrapped
     * with the RSA public key bundled in PayRsaHelp.
     */
    private String desKey = "DES_KEY_PLACEHOLDER";
    private String mPublicKeyString;
    /**
     * Public so callers can hand it to handleEncryptMessage; each builder call overwrites it
     * together with mPublicKeyString.
     */
    public  String mPrivateKeyString;
    /**
     * 公钥加密 desKey
     * @return
     */
    public String getEncryptMessageByPublicKey(){
        // An exception from the RSA step is printed and yields an empty string, as does a null
        // result, so this method never returns null.
        String encryptMessage = "";
        try {
            encryptMessage = PayRsaHelp.getEncryptMessageByPublicKey(desKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(encryptMessage==null){
            encryptMessage = "";
        }
        return encryptMessage;
    }

    /**
     * 数据加密
     * @param code  激活码  ，编号
     * @param  courseID   课本ID
     * @return
     */
    public  String  getInfo(String code,String courseID,Activity activity,String userID){

        // The reply key is encrypted for the public key sent as PKey, so only this call's private
        // key can open it. Any failure, including key generation, returns "".
        JSONObject o = new JSONObject();
        try {
            o.put("MID",new MachineManager(activity).getDeviceId());
            o.put("UID", userID);
            o.put("Code", code);
            o.put("CourseID", courseID);

            // Must run before PKey is read, since it sets mPublicKeyString.
            generatorPublicAndPrivateKeyString();
            o.put("PKey",mPublicKeyString);
            return  PayDESHelp.getEncryptMessage(o.toString(), desKey);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取用户信息  的加密数据
     * @return
     */
    public String getInfoUserInfo(String rTime, String userID, Activity activity,String courseId){
        // Uses the same fields as getPayVerifyCourseActivateKey: channel, user, request time,
        // course, fixed DeviceType and isios values, device code and the fresh public key.
        JSONObject o = new JSONObject();
        try {
            o.put("Channel","0");
            o.put("UID", userID);
            o.put("RTime",rTime);
            o.put("CourseID",courseId);
            o.put("DeviceType","2");
            o.put("isios","0");
            o.put("DeviceCode",new MachineManager(activity).getDeviceId());
            generatorPublicAndPrivateKeyString();
            o.put("PKey",mPublicKeyString);
            String encryptMessage = PayDESHelp.getEncryptMessage(o.toString(), desKey);
            System.out.print("encryptMessage："+encryptMessage);
            return encryptMessage;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 有无费用
     * @param rTime
     * @param userID
     * @param activity
     * @param courseId
     * @param isFree
     * @return
     */
    public String getInfoUserInfoCanFree(String rTime,String  userID,Activity activity,String courseId,boolean isFree) {
        JSONObject o = new JSONObject();
        try {
            o.put("Channel","0");
            o.put("UID", userID);
            o.put("RTime",rTime);
            o.put("CourseID",courseId);
            o.put("DeviceType","2");
            o.put("isios","0");
            o.put("DeviceCode",new MachineManager(activity).getDeviceId());
            // Stored as a JSON boolean, so the text carries true or false unquoted, unlike the
            // string-valued fields.
            o.put("IsFree", isFree);
            generatorPublicAndPrivateKeyString();
            o.put("PKey",mPublicKeyString);
            String encryptMessage = PayDESHelp.getEncryptMessage(o.toString(), desKey);
            System.out.print("encryptMessage："+encryptMessage);
            return encryptMessage;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取 购买结果  数据加密
     * @param rTime
     * @param userID
     * @param activity
     * @param courseId
     * @param code
     * @param totalMoney
     * @param feeComboID
     * @return
     */
    public String getVerifyCourseActivateKey(String rTime,String  userID,Activity activity,String courseId,
                                             String code,String totalMoney,String feeComboID) {
        // Adds Code, TotalMoney and FeeComboID to the common fields, passed through unchanged.
        JSONObject o = new JSONObject();
        try {
            o.put("Channel","0");
            o.put("UID", userID);
            o.put("RTime",rTime);
            o.put("CourseID",courseId);
            o.put("DeviceType","2");
            o.put("isios","0");
            o.put("Code",code);
            o.put("TotalMoney",totalMoney);
            o.put("FeeComboID",feeComboID);
            o.put("DeviceCode",new MachineManager(activity).getDeviceId());
            generatorPublicAndPrivateKeyString();
            o.put("PKey",mPublicKeyString);
            String encryptMessage = PayDESHelp.getEncryptMessage(o.toString(), desKey);
            System.out.print("encryptMessage："+encryptMessage);
            return encryptMessage;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }



    /**
     * 支付以及用户信息的加密数据
     * @return
     */
    public String getPayVerifyCourseActivateKey(String rTime, String userID, Activity activity, String courseId) {
        JSONObject o = new JSONObject();
        try {
            o.put("Channel","0");
            o.put("UID", userID);
            o.put("RTime",rTime);
            o.put("CourseID",courseId);
            o.put("DeviceType","2");
            o.put("isios","0");
            o.put("DeviceCode",new MachineManager(activity).getDeviceId());
            generatorPublicAndPrivateKeyString();
            o.put("PKey",mPublicKeyString);
            String encryptMessage = PayDESHelp.getEncryptMessage(o.toString(), desKey);
            System.out.print("encryptMessage："+encryptMessage);
            return encryptMessage;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 获取公钥  和 私钥
     */

    private void generatorPublicAndPrivateKeyString() throws Exception {
        // No key size is set, so the provider's default RSA size applies.
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(ALGORITHM);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        // 私钥
        PrivateKey privateKey = keyPair.getPrivate();
        // 公钥
        mPublicKeyString = getKeyString(keyPair.getPublic());
        System.out.println("public:\n" + mPublicKeyString);
        mPrivateKeyString = getKeyString(privateKey);
    }


    /**
     * 获取秘钥 base64编码字符串
     * @param key
     * @return
     * @throws Exception
     */

    public static String getKeyString(Key key) throws Exception {
        // Public keys encode as X.509 and private keys as PKCS#8, the formats
        // PayRsaHelp.getPublicKey and getPrivateKey parse back.
        byte[] keyBytes = key.getEncoded();
        String s = PayBase64.encode(keyBytes);
        return s;
    }



    /**
     * 处理返回的加密数据
     * @param verifyCourseActivateKey
     * @param privateKeyString
     * @return
     */
    public JSONObject handleEncryptMessage(PayDownloadKey verifyCourseActivateKey, String privateKeyString) {
        // Key carries the Base64 RSA ciphertext of a DES key; Info carries the Base64 DES
        // ciphertext of the reply JSON.
        String key = verifyCourseActivateKey.Key;
        String info = verifyCourseActivateKey.Info;
        String jsonData = "";
        try {
            String pdata =  key;
            byte[] data1 = PayBase64.decode(pdata);
            // privateKeyString must be the mPrivateKeyString from the request this reply answers;
            // a key from any other pair fails here.
            byte[] deDatas = PayRsaHelp.decryptByPrivateKey(data1,PayRsaHelp.getPrivateKey(privateKeyString));
            jsonData = new String(deDatas);
                // The RSA plaintext, decoded in the platform charset, becomes the DES key for
                // Info.
                jsonData = PayDESHelp.getDecryptMessage(info,jsonData);

            JSONObject  jsonObject = new JSONObject(jsonData);
            return jsonObject;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure ends here, so an empty JSONObject can mean either an empty reply or a
        // failed decryption.
        return new JSONObject();
    }
}

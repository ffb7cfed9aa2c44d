/*
 * Holds a DES key built from the password and a fixed IV, and decrypts a whole file in
 * DES/CBC/PKCS5Padding by streaming it into a new output file. FragmentEncry reads the key, IV and
 * algorithm through the getters instead of calling this decryFile.
 */
package com.cylafen.kinsun.core.cipher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;

import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESEncry extends Encry {

    private final String ENCRYMODE = "DES";
    private final String ALGORITHM = "DES/CBC/PKCS5Padding";
    private final String PASSWORDKEY;
    private final String IVPARAMETERSPEC;
    private Key key;

    public DESEncry(String pwd) {
        this.PASSWORDKEY = pwd;
        this.IVPARAMETERSPEC = stringFroIvParameterSpec();
        initKey(pwd);
    }

    public void initKey(String pwd) {
        try {
            // DESKeySpec uses the first 8 bytes of the password in the platform charset and fails
            // if there are fewer. Any failure is rethrown as a RuntimeException, so the
            // constructor fails.
            DESKeySpec keySpec = new DESKeySpec(pwd.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(ENCRYMODE);
            this.key = keyFactory.generateSecret(keySpec);
        } catch (Exception ex) {
            throw new RuntimeException("Error initializing DESEncry class. Cause: " + ex);
        }
    }

    @Override
    public void decryFile(File encryfile, String desretpath) throws Exception {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(IVPARAMETERSPEC.getBytes());
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, iv);
        // Resources close in reverse order, so the CipherOutputStream closes first: that finishes
        // decryption, strips the padding and writes the last block before the file stream closes.
        try (InputStream is = new FileInputStream(encryfile);
             OutputStream out = new FileOutputStream(desretpath);
             CipherOutputStream cos = new CipherOutputStream(out, cipher)) {
            byte[] buffer = new byte[1024];
            int r;
            // Each chunk of up to 1024 bytes is passed on as read, and the output file is created
            // or overwritten.
            while ((r = is.read(buffer)) >= 0) {
                System.out.println();
                cos.write(buffer, 0, r);
            }
        }
    }

    public Key getKey() {
        return key;
    }

    public String getIvParameterSpec() {
        return IVPARAMETERSPEC;
    }

    public String getPasswordKey() {
        return PASSWORDKEY;
    }

    public String getAlgorithm() {
        return ALGORITHM;
    }

    @Override
    public String getEncryLabel() {
        return "DES加解密";
    }

    public String getEncryMode() {
        return ENCRYMODE;
    }

    public String stringFroIvParameterSpec() {
        return "12345678";
    }

    public String stringFroPasswordKey() {
        return "CHANGEME";
    }
}

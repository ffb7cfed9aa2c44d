/*
 * Decrypts a stored fragment of a file: the DES key file named after the target path is decrypted
 * whole and written over the start of the given file, using an inner DESEncry's key, IV and
 * algorithm.
 */
package com.cylafen.kinsun.core.cipher;

import java.io.File;
import java.io.RandomAccessFile;

import javax.crypto.spec.IvParameterSpec;

public class FragmentEncry extends Encry {
    final DESEncry dESEncry;

    public FragmentEncry(String pwd) {
        this.dESEncry = new DESEncry(pwd);
    }

    @Override
    public void decryFile(File encryFile, String desretpath) throws Exception {
        File decryFile = new File(desretpath);
        String import_filename = decryFile.getName();
        File phf = decryFile.getParentFile();
        String encName = getKeyValueName(import_filename);
        File encFile = new File(phf, encName);
        // 目标文件为.acf文件时不处理
        if (encryFile.getName().endsWith(".acf"))
            return;
        // With no key file, or when the given file's name ends in ".acf", nothing is written and
        // no error is raised.
        if (!encFile.exists() || !encFile.isFile()) {
            return;
        }
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(dESEncry.getAlgorithm());
        IvParameterSpec iv = new IvParameterSpec(dESEncry.getIvParameterSpec().getBytes());
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, dESEncry.getKey(), iv);
        // The whole key file is read into memory and decrypted in one doFinal call, so its length
        // must be a multiple of 8 bytes with valid padding.
        byte[] filecontent = new byte[(int) encFile.length()];
        byte[] decontent;
        try (RandomAccessFile ramfile = new RandomAccessFile(encFile, "r")) {
            ramfile.read(filecontent);
            decontent = cipher.doFinal(filecontent);
        }
        // Mode "rw" writes from offset 0 without truncating, so bytes past the decrypted length
        // keep the copied file's content.
        try (RandomAccessFile ddfile = new RandomAccessFile(encryFile, "rw")) {
            ddfile.write(decontent, 0, decontent.length);
        }
    }

    @Override
    public String getEncryLabel() {
        return "碎片化加解密";
    }
}

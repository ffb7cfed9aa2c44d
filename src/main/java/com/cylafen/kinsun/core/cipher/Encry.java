/*
 * Base for the file decryptors. Subclasses supply decryFile and a label, while the shared helpers
 * map plain file names to the MD5-based names under which encrypted data and key files are stored.
 */
package com.cylafen.kinsun.core.cipher;

import com.cylafen.kinsun.core.util.FileOperate;

import java.io.File;
import java.io.IOException;

public abstract class Encry {

    public abstract void decryFile(File file, String path) throws Exception;

    public abstract String getEncryLabel();

    /**
     * "解密" and names with no dot past the first character, such as "README" or ".cfg", come back
     * unchanged. Otherwise the lowercase full name is hashed, and the extension is dropped only if
     * hashing throws IOException.
     */
    public String proguradName(String import_filename, String content) {
        if ("解密".equals(content))
            return ruleName(import_filename);
        int ori_len = import_filename.lastIndexOf(".");
        if (ori_len <= 0)
            return ruleName(import_filename);

        try {
            String md5val = FileOperate.getStringMD5(import_filename.toLowerCase());
            return ruleName(md5val);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return ruleName(import_filename.substring(0, ori_len));
    }

    /**
     * 获取路径key文件name
     *
     * @param import_filename
     * @return
     */
    protected String getKeyValueName(String import_filename) {
        try {
            String md5val = FileOperate.getStringMD5(import_filename.toLowerCase() + ".acf");
            return ruleName(md5val);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ruleName(import_filename);
    }

    protected String ruleName(String rawkey) {
        return rawkey + "";
    }
}

/*
 * Turns an encrypted file into a usable working copy for a page, under a class-wide lock. The
 * encrypted file is copied under a random name into the app's external downloads folder, and
 * FragmentEncry then decrypts a separate key file over the start of that copy. Copy paths are kept
 * per page in persistent storage and in the static pageuse map, which clearDecryptedPath uses to
 * delete a page's copies.
 */
package com.cylafen.kinsun.core.cipher;

import android.content.Context;
import android.os.Environment;

import com.cylafen.kinsun.core.storage.CylafenCoreStorage;
import com.cylafen.kinsun.core.util.FileOperate;

import java.io.File;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

class CipherInstance {

    /**
     * 当前使用过的解密文件列表
     */
    static HashMap<String, ConcurrentMap<String, String>> pageuse = new HashMap<String, ConcurrentMap<String, String>>();
    Context appContext;
    CylafenCoreStorage mStorage;
    /**
     * 文件根目录
     **/
    File rootPath;

    public CipherInstance(Context applicationContext) {
        this.appContext = applicationContext.getApplicationContext();
        mStorage = new CylafenCoreStorage("cylafen_core", "cylafen_core_cipher_");
        rootPath = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * 活动被销毁对外的接口
     *
     * @param pageKey
     */
    public void clearDecryptedPath(String pageKey) {
        // The class lock guards pageuse, which is static and shared by every instance and maps a
        // page key to its encrypted-path to copy-path entries. Only the copies are deleted, while
        // the path saved in mStorage stays, so a later obtainDecryptedPath finds that file missing
        // and makes a fresh copy.
        synchronized (CipherInstance.class) {
            ConcurrentMap<String, String> curpageuse = pageuse.get(pageKey);
            if (curpageuse == null)
                return;

            for (String pagepath : curpageuse.keySet()) {
                String pdecryfilepath = curpageuse.get(pagepath);
                File pfile = new File(pdecryfilepath);
                if (pfile.exists() && pfile.isFile()) {
                    try {
                        pfile.delete();
                    } catch (Exception p) {
                        p.printStackTrace();
                    }
                }
            }
            try {
                curpageuse.clear();
            } catch (Exception a) {

            }
        }
    }


    /**
     * 获取页面的解密文件,失败抛出异常,成功返回解密后文件路径地址
     *
     * @param pageFilePath
     * @return
     */
    public String obtainDecryptedPath(String pageKey, String pageFilePath, String pwd) throws Exception {
        synchronized (CipherInstance.class) {
            // 只支持默认模式
            FragmentEncry fescry = new FragmentEncry(pwd);

            // The page's map is created on first use, and later calls for the same page key add to
            // the existing one.
            ConcurrentMap<String, String> curPageUsed = new ConcurrentHashMap<String, String>();
            if (pageuse.get(pageKey) == null) {
                pageuse.put(pageKey, curPageUsed);
            } else {
                curPageUsed = pageuse.get(pageKey);
            }

            File pfile = new File(pageFilePath);
            if (pfile.exists() && pfile.isDirectory()) {
                return pageFilePath;
            }
            File phf = pfile.getParentFile();
            // The content argument is not "解密", so a name with an extension becomes the MD5 of its
            // lowercase form: "Intro.mp4" is looked up as the digest of "intro.mp4" in the same
            // folder.
            String mkdf = fescry.proguradName(pfile.getName(), "加密");
            File encpf = new File(phf, mkdf);
            String encpfPath = encpf.getAbsolutePath();
            if (!encpf.exists() || !encpf.isFile()) {
                throw new IllegalArgumentException("非法文件路径，请保证路径为正确的加密文件路径");
            }
            // The storage key is the page key, a dash and the encrypted file's absolute path. A
            // stored copy is reused only while its file still exists; otherwise a new copy is made
            // and its path saved.
            String noceryfilepath = mStorage.sharePreGet(appContext, pageKey + "-" + encpf.getAbsolutePath());
            if (noceryfilepath == null || !(new File(noceryfilepath).exists()) || !(new File(noceryfilepath).isFile())) {
                noceryfilepath = doCopyOperation(encpf);
                mStorage.sharePreSave(appContext, pageKey + "-" + encpf.getAbsolutePath(), noceryfilepath);
            }
            File noceryfile = new File(noceryfilepath);

            // The key file sits beside the encrypted file, named by the MD5 of the lowercase
            // encrypted name plus ".acf".
            File keydesc = new File(encpf.getParentFile(), getKeyValueName(encpf.getName()));
            if (!keydesc.exists() || !keydesc.isFile()) {
                throw new IllegalArgumentException(encpfPath + "的解密文件不存在;");
            }

            // FragmentEncry receives the copy and the encrypted path. It finds the key file from
            // that path's name and writes the decrypted bytes into the copy.
            fescry.decryFile(noceryfile, encpf.getAbsolutePath());
            curPageUsed.put(encpfPath, noceryfile.getAbsolutePath());
            return noceryfile.getAbsolutePath();
        }
    }

    private String doCopyOperation(File fctdfile) throws Exception {
        String nuuid = UUID.randomUUID().toString();
        File copydst = new File(rootPath, nuuid);
        boolean bsuccess = FileOperate.copyfile(fctdfile, copydst);
        if (bsuccess) {
            return copydst.getAbsolutePath();
        } else {
            throw new Exception("文件拷贝异常！");
        }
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

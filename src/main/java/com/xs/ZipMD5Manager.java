/*
 * Extracts a zip archive from the app assets into a directory and records an MD5 for each expected
 * extracted file in SharedPreferences, so later calls can skip extraction when nothing changed.
 * unzipResourceFile hashes the asset. It then either extracts for the first time or compares the
 * stored archive MD5, file count and per-file MD5s with the current ones, deleting and
 * re-extracting the directory on any mismatch. The asset MD5 and offline type are fields set by
 * unzipResourceFile and read by the check and save steps, so those steps only run through it.
 */
package com.xs;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.constraint.OffLineSourceEnum;
import com.constraint.ZipMD5Entity;
import com.xs.utils.AiUtil;
import com.xs.utils.LogUtil;
import com.xs.utils.MD5Utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class ZipMD5Manager {
    private static final String TAG = "ZipMD5Manager";

    private static final int BUFFER_SIZE = 8 * 1024;
    private SharedPreferences mSharedPreferences;
    private Context mContext;
    public static final String SP_SSOUND_SDK = "ssound_sdk";
    /**
     * SD 卡的剩余空间大小，以100M作为基准值
     */
    public static final long SD_AVAILABLE_SIZE = 100;
    private OffLineSourceEnum mOffLineEnum;
    private String zipMD5;
    private String mAssetsFileName;
    private OnUnzipError mOnUnzipError;
    private ZipMD5Entity mResourceEntity;
    private DecErrorCallback mDecErrorCallback;

    public interface OnUnzipError {
        void unZipError();
    }

    public interface DecErrorCallback{
        void decErrorCallback(Exception e);
    }

    public ZipMD5Manager(Context ctx) {
        mContext = ctx;
        // The preferences file name comes from Class.toString(), so it is "class
        // com.xs.ZipMD5Manager".
        mSharedPreferences = mContext.getSharedPreferences(ZipMD5Manager.class.toString(), Context.MODE_PRIVATE);
    }

    @NonNull
    private ZipMD5Entity getResourceEntity() {
        ZipMD5Entity mResourceEntity;
        // Rebuilt from the stored JSON string on every call, with an empty string when nothing has
        // been saved yet.
        mResourceEntity = new ZipMD5Entity(mSharedPreferences.getString(SP_SSOUND_SDK, ""));
        return mResourceEntity;
    }

    /**
     * 把assets中的压缩包解压到应用的文件目录，同时保存解压后文件的MD5值
     * @param fileName assets中的压缩包文件名
     */
    public File unzipResourceFile(String fileName, OffLineSourceEnum mOffLineEnum, DecErrorCallback decErrorCallback){
        return unzipResourceFile(fileName, null, mOffLineEnum, decErrorCallback);
    }

    public File unzipResourceFile(String fileName, String absName, OffLineSourceEnum mOffLineEnum, DecErrorCallback decErrorCallback){
        this.mOffLineEnum = mOffLineEnum;
        this.mAssetsFileName = fileName;
        File file ;
        if (TextUtils.isEmpty(absName)) {
            // Without an absolute path, the target is the asset name with its last extension
            // removed, placed under the app files directory. For example, "res.zip" becomes "res"
            // and "a.b.zip" becomes "a.b"; a name with no dot is used unchanged.
            file = new File(externalFilesDir(mContext), fileName.replaceAll("\\.[^.]*$", ""));
        }else{
            file = new File(absName);
        }

        ZipMD5Entity mResourceEntity = getResourceEntity();
        // Hashes the asset itself; zipMD5 is then compared in checkMD5IsSame2 and saved by
        // saveResourceMD5.
        zipMD5 = MD5Utils.getMD5ByInputStream(mContext, mAssetsFileName);

        if (mResourceEntity.isSaveSuccess) {
            if (!checkMD5IsSame2(file, mResourceEntity)) {
                removeDirectory(file);
                unzipFile(file, fileName, mResourceEntity, decErrorCallback);

                LogUtil.w(TAG, "unzipResourceFile: success[2]");
            } else {
            	LogUtil.w(TAG, "unzipResourceFile: success");
            }
        } else {
            unzipFile(file, fileName, mResourceEntity, decErrorCallback);
            LogUtil.w(TAG, "unzipResourceFile: first success");
        }
        // The directory is returned whether or not extraction ran or succeeded; failures surface
        // only through the listener or the callback.
        return file;
    }

    private void unzipFile(File file, String fileName, ZipMD5Entity mResourceEntity, DecErrorCallback decErrorCallback) {
        // When megabytesAvailable reports less than 100, the listener is notified and nothing is
        // extracted or saved.
        if (SD_AVAILABLE_SIZE > AiUtil.megabytesAvailable()) {
            if (mOnUnzipError != null){
                mOnUnzipError.unZipError();
            }
            return;
        }
        try {
            unzip(mContext, fileName, file);
        } catch (Exception e) {
            LogUtil.w(TAG, "unzipResourceFile: failed");
            e.printStackTrace();
            if (decErrorCallback!=null){
                decErrorCallback.decErrorCallback(e);
            }
            return;
        }
        // Runs only after a successful unzip; only files that exist get an MD5 stored.
        saveResourceMD5(file, mResourceEntity);
    }

    public void setOnUzipErrorListener(OnUnzipError mOnUnzipError) {
        this.mOnUnzipError = mOnUnzipError;
    }

    private void saveResourceMD5(File file, ZipMD5Entity mResourceEntity) {
        // Expected paths come from ZipMD5Entity for this offline type. Each existing file is
        // hashed in upper case and saved with the archive MD5 into one shared JSON object, while
        // missing files or a FileNotFoundException leave that file out.
        List<String> offlineList = ZipMD5Entity.addResourcePathList(file, mOffLineEnum);
        JSONObject jsonObject = new JSONObject();

        for (int i = 0; i < offlineList.size(); i++) {
            File file1 = new File(offlineList.get(i));
            LogUtil.w(TAG, "file'name : " + file1.getName() + "   file.exists: " + file1.exists());
            if (file1.exists()) {
                try {
                    mResourceEntity.saveMD5(jsonObject, mSharedPreferences, file1.getName(), getMd5ByFileToUpperCase(file1), zipMD5);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 校验压缩包及解压后文件的MD5是否与保存的一致
     */
    private boolean checkMD5IsSame2(File file, ZipMD5Entity mResourceEntity) {
        LogUtil.d(TAG,"before zip md5: " + mResourceEntity.zipMD5 + "     current zip md5: " + zipMD5);
        if (TextUtils.equals(zipMD5,  mResourceEntity.zipMD5)) {
            List<String> strings = ZipMD5Entity.addResourcePathList(file,mOffLineEnum);
            // Once the archive MD5 matches, the stored entry count must equal the number of
            // expected paths, so an added or removed resource forces re-extraction.
            if (strings.size() != mResourceEntity.getJSONLength(mSharedPreferences.getString(SP_SSOUND_SDK, ""))){
                LogUtil.w(TAG, "Offline resources'num don't match, checkResourceIsExist : false");
                return false;
            }
            for (int i = 0; i < strings.size(); i++) {
                File file1 = new File(strings.get(i));
                LogUtil.d(TAG,"file'name: " + file1.getName());
                if (!file1.exists()) {
                    LogUtil.d(TAG, "checkResourceIsExist : false");
                    return false;
                } else {
                    try {
                        // Each file must exist and its upper-case MD5 must equal the stored one; a
                        // FileNotFoundException while hashing is caught and the loop goes on to
                        // the next file.
                        if (!mResourceEntity.loadMD5(mSharedPreferences.getString(SP_SSOUND_SDK,""),file1.getName()).equals(getMd5ByFileToUpperCase(file1))) {
                            return false;
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            LogUtil.d(TAG, "checkResourceIsExist : true");
            return true;
        } else {
            LogUtil.w(TAG, "Offline resources'MD5 don't equal, checkResourceIsExist : false");
            return false;
        }
    }

    /**
     * Creates targetDir if needed, then writes each entry under it: directory entries become
     * directories, and file entries get their parents created and their bytes copied in
     * BUFFER_SIZE chunks.
     */
    private static void unzip(Context context, String zipFileName, File targetDir) throws IOException {
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        // 输入流
        InputStream inputStream = context.getAssets().open(zipFileName);
        // 包装成 ZipInputStream 对象
        ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream, BUFFER_SIZE));
        // 循环读取每个 ZipEntry 对象
        ZipEntry entry;
        try {
        while ((entry = zipInputStream.getNextEntry()) != null) {
            // 如果是文件夹
            if (entry.isDirectory()) {
                LogUtil.d(TAG, "create dir result: " + new File(targetDir, entry.getName()).mkdirs());
                continue;
            }else{
            	String fileName = entry.getName();
                File fileTarget = new File(targetDir, fileName);
                File parentFile = fileTarget.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                int count;
                byte[] data = new byte[BUFFER_SIZE];
                OutputStream fos;

                // 从 ZipInputStream 中读取 ZipEntry 内容输入到解压缩的文件中
                fos = new FileOutputStream(fileTarget);
                try {
                // read returns -1 at the end of the current entry, ending this copy before
                // getNextEntry moves to the next one.
                while ((count = zipInputStream.read(data, 0, BUFFER_SIZE)) > 0) {
                    fos.write(data, 0, count);
                }
                fos.flush();
                } finally {
                // Each output file is closed even if a write throws, and the outer finally closes
                // both input streams.
                fos.close();
                }
                LogUtil.d(TAG, "current child file is: " + fileName);
            }
        }

        } finally {
        zipInputStream.close();
        inputStream.close();
        }
    }

    private static String getMd5ByFileToUpperCase(File file) throws FileNotFoundException {
        return MD5Utils.getFileMD5(file).toUpperCase();
    }

    private static File externalFilesDir(Context ctx) {
        File appFilesDir = null;
        // getExternalFilesDir can return null when external storage is unavailable; that case and
        // a directory that does not exist both fall back to the internal files directory.
        File externalStorageDir = ctx.getExternalFilesDir(null);
        if (externalStorageDir == null) {
            appFilesDir = ctx.getFilesDir();
        } else if (externalStorageDir.exists()) {
            appFilesDir = externalStorageDir;
        } else {
            appFilesDir = ctx.getFilesDir();
        }

        return appFilesDir;
    }

    private static void removeDirectory(File file) {
        // Only acts on directories, removing children first and recursing into subdirectories,
        // since File.delete cannot remove a non-empty directory; a null listing or null entry ends
        // the walk.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                File file1 = files[i];
                if (file1 == null) {
                    return;
                }
                if (file1.isDirectory()) {
                    removeDirectory(file1);
                }
                // Each entry is renamed to its path with the current millisecond time appended, so
                // "a.dat" becomes "a.dat" followed by that number, and the renamed file is
                // deleted.
                File to = new File(file1.getAbsolutePath() + System.currentTimeMillis());
                file1.renameTo(to);
                to.delete();//删除旧的文件和文件夹

            }
            File to = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(to);
            to.delete();
        }
    }
    
    private void setDecErrorCallback(DecErrorCallback decErrorCallback){
        this.mDecErrorCallback = decErrorCallback;
    }

    private void decErrorCallback(Exception e){
        if (mDecErrorCallback!=null){
            mDecErrorCallback.decErrorCallback(e);
        }
    }
}

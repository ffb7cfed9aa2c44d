package com.cylafen.kinsun.core.util;

import java.io.File;
import java.io.IOException;

/**
 * Directory and file helpers: create, delete, rename, test.
 */
public class FileDirUtils {

    private FileDirUtils() {
    }

    /**
     * Creates the directory if needed and a ".nomedia" file in it, so media scanners skip it.
     */
    public static boolean createNomedia(String dirPath) {
        File dir = new File(dirPath);
        if (!createOrExistsDir(dir)) {
            return false;
        }
        File nomedia = new File(dir, ".nomedia");
        if (nomedia.exists()) {
            return true;
        }
        try {
            return nomedia.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True when the directory exists afterwards; false when a file stands at that path.
     */
    public static boolean createOrExistsDir(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    /**
     * Deletes a directory with everything in it. A missing directory counts as deleted.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        return deleteFilesInDir(dir) && dir.delete();
    }

    public static boolean deleteFile(String filePath) {
        return filePath != null && deleteFile(new File(filePath));
    }

    /**
     * Deletes a plain file. A missing file counts as deleted; a directory is not touched.
     */
    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    public static boolean deleteFileOrDir(File file) {
        if (file == null) {
            return false;
        }
        return file.isDirectory() ? deleteDir(file) : deleteFile(file);
    }

    public static boolean deleteFilesInDir(String dirPath) {
        return dirPath != null && deleteFilesInDir(new File(dirPath));
    }

    /**
     * Deletes everything inside the directory and keeps the directory itself.
     */
    public static boolean deleteFilesInDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (!deleteFileOrDir(file)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Renames the file within its directory. Renaming to its own name succeeds at once; an
     * existing file of the new name blocks the rename.
     */
    public static boolean rename(File file, String newName) {
        if (file == null || !file.exists() || newName == null || newName.trim().length() == 0) {
            return false;
        }
        if (newName.equals(file.getName())) {
            return true;
        }
        File newFile = new File(file.getParent(), newName);
        return !newFile.exists() && file.renameTo(newFile);
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }
}

// Stand-in for the SingSound (先声) SDK's ZipMD5Entity (com.constraint): the MD5s saved for an unpacked offline
// resource zip, as JSON {"zipMD5": "...", "files": {"name": "MD5", ...}} under the "ssound_sdk" preference.
package com.constraint;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZipMD5Entity {
    /** The preference key the JSON is saved under (com.xs.ZipMD5Manager reads the same key). */
    private static final String SP_KEY = "ssound_sdk";

    /** True when MD5s were saved before. */
    public boolean isSaveSuccess;
    /** MD5 of the zip the saved files came from. */
    public String zipMD5;

    public ZipMD5Entity(String savedJson) {
        JSONObject json = parse(savedJson);
        isSaveSuccess = json != null && json.has("files");
        zipMD5 = json == null ? null : json.optString("zipMD5", null);
    }

    /** The files of the offline resources in dir, for each folder of the source, sorted by path. */
    public static List<String> addResourcePathList(File dir, OffLineSourceEnum source) {
        List<String> paths = new ArrayList<>();
        for (String folder : source.getFolders()) {
            collect(new File(dir, folder), paths);
        }
        return paths;
    }

    /** Adds one file's MD5 (and the zip's) to json and saves all of it. */
    public void saveMD5(JSONObject json, SharedPreferences preferences, String fileName, String md5, String zipMD5) {
        try {
            JSONObject files = json.optJSONObject("files");
            if (files == null) {
                files = new JSONObject();
                json.put("files", files);
            }
            files.put(fileName, md5);
            json.put("zipMD5", zipMD5);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        preferences.edit().putString(SP_KEY, json.toString()).apply();
        this.isSaveSuccess = true;
        this.zipMD5 = zipMD5;
    }

    /** Number of files with a saved MD5. */
    public int getJSONLength(String savedJson) {
        JSONObject json = parse(savedJson);
        JSONObject files = json == null ? null : json.optJSONObject("files");
        return files == null ? 0 : files.length();
    }

    /** The saved MD5 of the file, or "" when none was saved. */
    public String loadMD5(String savedJson, String fileName) {
        JSONObject json = parse(savedJson);
        JSONObject files = json == null ? null : json.optJSONObject("files");
        return files == null ? "" : files.optString(fileName, "");
    }

    private static JSONObject parse(String savedJson) {
        if (savedJson == null || savedJson.isEmpty()) {
            return null;
        }
        try {
            return new JSONObject(savedJson);
        } catch (JSONException e) {
            return null;
        }
    }

    private static void collect(File file, List<String> paths) {
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, paths);
            } else {
                paths.add(child.getPath());
            }
        }
    }
}

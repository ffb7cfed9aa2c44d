/*
 * Reads a file holding a JSON array and maps it with Gson into a list of page translations or
 * page-to-number entries.
 */
package com.zalrino.english.youxue.xypointread.logic;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrino.english.youxue.xypointread.entity.XyPageToNum;
import com.zalrino.english.youxue.xypointread.entity.XypointreadPageTranslate;
import com.cylafen.kinsun.core.util.FileOperate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Json操作类
 */
public class XypointreadJsonOperate {

    public static List<XypointreadPageTranslate> getPageTranslates(String filePath) {
        List<XypointreadPageTranslate> pageTransLates = new ArrayList<>();
        String str = FileOperate.ReadFile(filePath);
        // A missing or empty file yields an empty mutable list, never null.
        if (str == null || str.equals("")) {
            return pageTransLates;
        }
        try {
            // Parsing with JSONArray first means malformed text ends in JSONException, and the
            // empty list is returned. Gson then maps the array's re-serialized text.
            JSONArray array = new JSONArray(str);
            Gson gson = new Gson();
            pageTransLates = gson.fromJson(array.toString(), new TypeToken<List<XypointreadPageTranslate>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pageTransLates;
    }

    public static List<XyPageToNum> getPageToNums(String filePath) {
        List<XyPageToNum> pageToNums = new ArrayList<>();
        String str = FileOperate.ReadFile(filePath);
        if (str == null || str.equals("")) {
            return pageToNums;
        }
        try {
            JSONArray array = new JSONArray(str);
            Gson gson = new Gson();
            // Follows the same flow as getPageTranslates, typed to XyPageToNum.
            pageToNums = gson.fromJson(array.toString(), new TypeToken<List<XyPageToNum>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pageToNums;
    }

}

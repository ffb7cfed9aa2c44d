package com.cylafen.kinsun.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Parses a JSON array into a list of the given element type.
 */
public class KingSoftParasJson {

    private KingSoftParasJson() {
    }

    /**
     * Null when the text is empty or not a JSON array.
     */
    public static <T> ArrayList<T> getListByJson(String json, Class<T> clazz) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        JsonElement element;
        try {
            element = new JsonParser().parse(json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        if (!element.isJsonArray()) {
            return null;
        }
        Gson gson = new Gson();
        ArrayList<T> list = new ArrayList<>();
        for (JsonElement item : element.getAsJsonArray()) {
            list.add(gson.fromJson(item, clazz));
        }
        return list;
    }
}

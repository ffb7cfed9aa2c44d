/*
 * Keeps string key/value pairs in the SqlKeyValue box of the app's ObjectBox store, always reached
 * through the application context. Each method finds a key's rows through findRows.
 */
package com.cylafen.kinsun.ui.core.util;

import android.content.Context;

import com.cylafen.kinsun.net.core.SqlKeyValue;
import com.cylafen.kinsun.net.core.SqlKeyValue_;
import com.cylafen.kinsun.ui.core.support.CylafenCoreDatabaseSupport;

import java.util.List;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * The app's ObjectBox store, and a string key/value table on it (SqlKeyValue).
 */
public class DatabaseUtil {

    public static BoxStore getDataBase(Context context) {
        return CylafenCoreDatabaseSupport.getBoxStore(context.getApplicationContext());
    }

    /**
     * Stores value under key, replacing what the key held.
     */
    public static void saveString(Context context, String key, String value) {
        Box<SqlKeyValue> box = getDataBase(context).boxFor(SqlKeyValue.class);
        List<SqlKeyValue> rows = findRows(box, key);
        // The first matching row is updated in place and any further ones are removed, e.g. three
        // rows under "a" end as one row holding the new value.
        SqlKeyValue row = rows.isEmpty() ? new SqlKeyValue() : rows.get(0);
        row.sqlKey = key;
        row.sqlValue = value;
        box.put(row);
        for (int i = 1; i < rows.size(); i++) {
            box.remove(rows.get(i));
        }
    }

    /**
     * The value stored under key, or null.
     */
    public static String getString(Context context, String key) {
        List<SqlKeyValue> rows = findRows(getDataBase(context).boxFor(SqlKeyValue.class), key);
        return rows.isEmpty() ? null : rows.get(0).sqlValue;
    }

    public static void removeString(Context context, String key) {
        Box<SqlKeyValue> box = getDataBase(context).boxFor(SqlKeyValue.class);
        // Removes every row under the key; when there are none nothing changes.
        box.remove(findRows(box, key));
    }

    private static List<SqlKeyValue> findRows(Box<SqlKeyValue> box, String key) {
        // A null key is queried as the empty string.
        return box.query().equal(SqlKeyValue_.sqlKey, key == null ? "" : key).build().find();
    }
}

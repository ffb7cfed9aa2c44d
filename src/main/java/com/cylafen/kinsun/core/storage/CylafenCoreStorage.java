package com.cylafen.kinsun.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.cylafen.kinsun.core.application.SharedPreferencesProxyer;

/**
 * 描述:cylafen core storage.
 */
public class CylafenCoreStorage {

    public String name = "CylafenCoreStorage";
    public String globalName = "GlobalCylafenCoreStorage";
    public String modulePrefix;

    private SharedPreferencesProxyer mProxyer;

    public CylafenCoreStorage(String appName, String modulePrefix){
        if(appName == null || "".equals(appName)){
            throw new IllegalArgumentException("Application name is null,you must define name in application");
        }
        // modulePrefix must be non-null, since it is upper-cased here. File name example: appName
        // "app" and prefix "read" give "APP_READ_STORAGE".
        this.name = appName.toUpperCase() + "_" + modulePrefix.toUpperCase() + "_STORAGE";
        this.modulePrefix = modulePrefix;
    }

    /**
     * global data proxyer.
     */
    public SharedPreferencesProxyer getProxyer() {
        return mProxyer;
    }

    public String getModuleKey(String key){
        // The prefix is joined with no separator: prefix "read" and key "Level" give "readLevel".
        // The proxyer receives this prefixed key, so the prefix keeps modules apart there.
        return this.modulePrefix + key;
    }

    /**
     * 清除模块下面的数据
     */
    public void clearModuleData(Context context){
        // Clears only this module's file. The global file under globalName is left intact.
        SharedPreferences preferences = context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * get core module data.
     * @param context context
     * @param key key
     * @return data
     */
    public String sharePreGet(Context context, String key){
        // Returns null when the key has never been saved.
        return context.getSharedPreferences(this.name, Context.MODE_PRIVATE).getString(getModuleKey(key), null);
    }

    /**
     * get core module data (boolean default false).
     * @param context context
     * @param key key
     * @return data
     */
    public boolean sharePreGetBoolean(Context context, String key){
        return context.getSharedPreferences(this.name, Context.MODE_PRIVATE).getBoolean(getModuleKey(key), false);
    }

    /**
     * get core module data (boolean with default).
     * @param context context
     * @param key key
     * @param defaultValue value is null,default
     * @return data
     */
    public boolean sharePreGetBoolean(Context context, String key,boolean defaultValue){

        return context.getSharedPreferences(this.name, Context.MODE_PRIVATE).getBoolean(getModuleKey(key), defaultValue);
    }

    /**
     * get core module data (integer with default).
     * @param context context
     * @param key key
     * @param defaultValue value is null,default
     * @return data
     */
    public int sharePreGetInteger(Context context, String key, int defaultValue){
        return context.getSharedPreferences(this.name, Context.MODE_PRIVATE).getInt(getModuleKey(key), defaultValue);
    }

    /**
     * get core module data (float with default).
     * @param context context
     * @param key key
     * @param defaultValue value is null,default
     * @return data
     */
    public float sharePreGetFloat(Context context, String key, float defaultValue){
        return context.getSharedPreferences(this.name, Context.MODE_PRIVATE).getFloat(getModuleKey(key), defaultValue);
    }

    /**
     * save core module data (integer).
     * @param context context
     * @param key key
     * @param value data
     */
    public void sharePreSaveInteger(Context context, String key, int value){
        // The proxyer, when set, gets the prefixed key first. The local write below runs in either
        // case. commit() writes synchronously and its result is ignored.
        if(getProxyer() != null){
            getProxyer().sharePreSaveInteger(context, getModuleKey(key), value);
        }
        context.getSharedPreferences(this.name, Context.MODE_PRIVATE).edit().putInt(getModuleKey(key),value).commit();
    }

    /**
     * save core module data.
     * @param context context
     * @param key key
     * @param value data
     */
    public void sharePreSave(Context context, String key, String value){
        if(getProxyer() != null){
            getProxyer().sharePreSave(context, getModuleKey(key), value);
        }
        context.getSharedPreferences(this.name, Context.MODE_PRIVATE).edit().putString(getModuleKey(key),value).commit();
    }

    /**
     * save core module data (boolean).
     * @param context context
     * @param key .
     * @param value .
     */
    public void sharePreSaveBoolean(Context context, String key, Boolean value){
        // value is unboxed by putBoolean, so a null Boolean throws NullPointerException.
        if(getProxyer() != null){
            getProxyer().sharePreSaveBoolean(context, getModuleKey(key), value);
        }
        context.getSharedPreferences(this.name, Context.MODE_PRIVATE).edit().putBoolean(getModuleKey(key),value).commit();
    }

    /**
     * save core module data(float).
     * @param context context
     * @param key .
     * @param value .
     */
    public void sharePreSaveFloat(Context context, String key, float value){
        if(getProxyer() != null){
            getProxyer().sharePreSaveFloat(context, getModuleKey(key), value);
        }
        context.getSharedPreferences(this.name, Context.MODE_PRIVATE).edit().putFloat(getModuleKey(key),value).commit();
    }

    /**
     * remove core module data.
     * @param context context
     * @param key .
     */
    public void sharePreRemo(Context context, String key){
        // Removal is mirrored to the proxyer with the same prefixed key, so both stores stay in
        // step.
        if(getProxyer() != null){
            getProxyer().sharePreRemo(context, getModuleKey(key));
        }
        context.getSharedPreferences(this.name, Context.MODE_PRIVATE).edit().remove(getModuleKey(key)).commit();
    }

    /**
     *
     * Global data and module data are stored separately.
     * The data stored in each module is not mutually visible.
     *
     * sharePreSave 为核心模块存储的数据, shareGlobalPreSave 是全局数据存储。
     *
     * @param context .
     * @param key    .
     * @param value  .
     */
    public void shareGlobalPreSave(Context context, String key, String value){
        // The global key goes to the proxyer unprefixed through the same sharePreSave used for
        // module data. Only the missing prefix tells the two kinds of data apart there.
        if(getProxyer() != null){
            getProxyer().sharePreSave(context, key, value);
        }
        // Stored under globalName, so clearModuleData never removes global entries.
        context.getSharedPreferences(globalName, Context.MODE_PRIVATE).edit().putString(key,value).commit();
    }

    public String shareGlobalPreGet(Context context, String key){
        // Returns null when absent. Keys are read raw, with no module prefix.
        return context.getSharedPreferences(globalName, Context.MODE_PRIVATE).getString(key, null);
    }
}

/*
 * Turns resource names into Android resource ids, optionally adding the lowercase module name plus
 * an underscore as a prefix. Each typed getter passes its resource type to getIdentifierByType,
 * which looks the name up in the app's own package. The prefix applies only if the module name and
 * prefix checking are set before the lookups run.
 */
package com.cylafen.kinsun.core;

import android.content.Context;

public class CylafenCoreResourceUtil {
    private String mModuleName;
    /**
     * Off by default: until setCheckModulePrefix(true) is called, getModulePrefix returns an empty
     * prefix and names are looked up unchanged.
     */
    private boolean mCheckModulePrefix = false;
    Context context;

    public CylafenCoreResourceUtil(Context context) {
        this.context = context;
    }

    public void setCheckModulePrefix(boolean mCheckModulePrefix) {
        this.mCheckModulePrefix = mCheckModulePrefix;
    }

    public void setModuleName(String mModuleName) {
        this.mModuleName = mModuleName;
    }

    public int getId(String name) {
        return getIdentifierByType(name, "id");
    }

    public int getLayoutId(String name) {
        return getIdentifierByType(name, "layout");
    }

    public int getStringId(String name) {
        return getIdentifierByType(name, "string");
    }

    public int getDrawableId(String name) {
        return getIdentifierByType(name, "drawable");
    }

    public int getMipmapId(String name) {
        return getIdentifierByType(name, "mipmap");
    }

    public int getColorId(String name) {
        return getIdentifierByType(name, "color");
    }

    public int getDimenId(String name) {
        return getIdentifierByType(name, "dimen");
    }

    public int getAttrId(String name) {
        return getIdentifierByType(name, "attr");
    }

    public int getStyleId(String name) {
        return getIdentifierByType(name, "style");
    }

    public int getAnimId(String name) {
        return getIdentifierByType(name, "anim");
    }

    public int getArrayId(String name) {
        return getIdentifierByType(name, "array");
    }

    public int getIntegerId(String name) {
        return getIdentifierByType(name, "integer");
    }

    public int getBoolId(String name) {
        return getIdentifierByType(name, "bool");
    }

    private int getIdentifierByType(String name, String defType) {
        // Example with module "Math" and checking on: "title" is looked up as "math_title".
        // "math_title" and "MATH_title" already match the prefix and are kept as they are.
        // mModuleName may be null here; the name is then looked up as it is.
        String checkPrefix = getModulePrefix(mModuleName);
        if (mModuleName != null && name.startsWith(mModuleName.toLowerCase() + "_")) {
            checkPrefix = "";
        } else if (mModuleName != null && name.toLowerCase().startsWith(mModuleName.toLowerCase() + "_")) {
            checkPrefix = "";
        }
        // getIdentifier returns 0 when nothing matches, and callers treat that as missing.
        return context.getResources().getIdentifier(checkPrefix + name, defType, context.getPackageName());
    }

    public String getModulePrefix(String moduleName) {
        // No prefix when checking is off or the module name is null or blank. For example, "Math"
        // gives "math_", and "  " gives no prefix.
        return (mCheckModulePrefix && moduleName != null && !"".equals(moduleName.trim())) ?
                moduleName.toLowerCase() + "_" : "";
    }
}

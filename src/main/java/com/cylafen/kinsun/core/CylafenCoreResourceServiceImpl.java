/*
 * Serves one module's Android resources, and file URIs, by resource name. Each name-based getter
 * asks mCoreResourceUtil for a resource id. It treats an id of 0 or less as missing and throws
 * IllegalArgumentException; otherwise it reads the value from the cached Resources. The URI
 * methods turn names into CylafenCoreSource objects and hand them to mFileService, which either
 * returns the result or passes it to an onNext callback. Plain sources get a null hash code, while
 * the secret variants carry the supplied one. A key-to-IP map is kept alongside, for callers to
 * register and read back module addresses.
 */
package com.cylafen.kinsun.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.cylafen.kinsun.core.storage.CylafenCoreFileServiceImpl;
import com.cylafen.kinsun.core.storage.CylafenCoreSource;
import com.cylafen.kinsun.core.storage.CylafenCoreSourceDefault;
import com.cylafen.kinsun.core.storage.CylafenCoreSourceOnNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CylafenCoreResourceServiceImpl implements CylafenCoreResourceService {
    private Context context;
    private String moduleName;
    /**
     * Resolves names to ids. It is configured once in the constructor, so every lookup in this
     * class applies the same module prefix rule.
     */
    private CylafenCoreResourceUtil mCoreResourceUtil;
    private Resources resources;
    /**
     * Every URI method below ends up here. It is built from the storage space passed to the
     * factory.
     */
    private CylafenCoreFileServiceImpl mFileService;

    /**
     * Fixed key used by the one-argument register and get methods, so those two calls share a
     * single slot in ipPools.
     */
    private static final String IP_ADDRESS = "ip_address_resource";

    /**
     * Both overloads of regeditModuleIpAddress write here, and a later put with the same key
     * replaces the earlier value.
     */
    private HashMap<String, String> ipPools = new HashMap<String, String>();

    /**
     * Private, so instances come only from newCoreResourceService.
     */
    private CylafenCoreResourceServiceImpl(Context context, CylafenCoreStorageSpace cylafenCoreStorageSpace, String moduleName) {
        this.context = context;
        this.moduleName = moduleName;
        mCoreResourceUtil = new CylafenCoreResourceUtil(context);
        // Prefix checking defaults to off in the util and is switched on here. Every lookup below
        // therefore gets the lowercase module prefix unless the name already starts with it.
        mCoreResourceUtil.setModuleName(moduleName);
        mCoreResourceUtil.setCheckModulePrefix(true);
        resources = context.getResources();
        mFileService = new CylafenCoreFileServiceImpl(context, cylafenCoreStorageSpace);
    }

    /**
     * The return type is CylafenCoreResource, so callers only see that interface.
     */
    public static CylafenCoreResource newCoreResourceService(Context context, CylafenCoreStorageSpace cylafenCoreStorageSpace, String moduleName) {
        return new CylafenCoreResourceServiceImpl(context, cylafenCoreStorageSpace, moduleName);
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public int getId(String idName) {
        return mCoreResourceUtil.getId(idName);
    }

    @Override
    @SuppressWarnings("deprecation")
    public String getString(String stringName) {
        // Resources.getIdentifier returns 0 for an unknown name, so the id > 0 test is what
        // separates found from missing. The same pattern recurs in each getter below.
        int id = mCoreResourceUtil.getStringId(stringName);
        if (id > 0) {
            return resources.getString(id);
        } else {
            // The message names the requested resource and the module, and asks whether the module
            // prefix was left off.
            throw new IllegalArgumentException("非法字符串资源获取，名称：" + stringName + "，你是否忘记了模块前缀" + moduleName + "？");
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getColor(String colorName) {
        int id = mCoreResourceUtil.getColorId(colorName);
        if (id > 0) {
            // API 23 and above use the theme-aware overload. Older versions fall back to the
            // deprecated one, which the suppression annotation covers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return resources.getColor(id, context.getTheme());
            } else {
                return resources.getColor(id);
            }
        } else {
            throw new IllegalArgumentException("非法颜色资源获取，名称：" + colorName + "，你是否忘记了模块前缀" + moduleName + "？");
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getColorById(int id) {
        // Takes an id the caller already holds and does no lookup or check. An invalid id
        // therefore fails inside Resources rather than with the module-prefix message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColor(id, context.getTheme());
        } else {
            return resources.getColor(id);
        }
    }

    @Override
    public int getColorId(String colorName) {
        // Same lookup and failure rule as getColor, but it returns the id instead of the colour
        // value.
        int id = mCoreResourceUtil.getColorId(colorName);
        if (id > 0) {
            return id;
        } else {
            throw new IllegalArgumentException("非法颜色资源获取，名称：" + colorName + "，你是否忘记了模块前缀" + moduleName + "？");
        }
    }

    public CylafenCoreSource transformCoreSource(String cylafenCoreName) {
        // Plain sources carry a null hash code; only the secret URI methods pass a real one.
        return transformCoreSource(cylafenCoreName, null);
    }

    private CylafenCoreSource transformCoreSource(String cylafenCoreName, String cylafenCoreHashCode) {
        return CylafenCoreSourceDefault.createDefaultSource(cylafenCoreName, cylafenCoreHashCode, mFileService, mCoreResourceUtil);
    }

    private List<CylafenCoreSource> transformCoreSource(List<String> cylafenCoreNames) {
        return transformCoreSource(cylafenCoreNames, null);
    }

    private List<CylafenCoreSource> transformCoreSource(List<String> cylafenCoreNames, String cylafenCoreHashCode) {
        // Builds one source per name, in list order, each with the same hash code. An empty list
        // gives an empty list.
        List<CylafenCoreSource> cylafenCoreSources = new ArrayList<>();
        for (String defaultSource : cylafenCoreNames) {
            cylafenCoreSources.add(transformCoreSource(defaultSource, cylafenCoreHashCode));
        }
        return cylafenCoreSources;
    }

    public Uri getSourceUri(CylafenCoreSource cylafenCoreResource) {
        return mFileService.getSourceUri(cylafenCoreResource);
    }

    @Override
    public Uri getResourceUri(String resourcesCylafenCoreName) {
        CylafenCoreSource defaultSource = transformCoreSource(resourcesCylafenCoreName);
        return getSourceUri(defaultSource);
    }

    @Override
    public Uri getSecretResourceUri(String resourcesCylafenCoreName, String secretSourceCoreHashCode) {
        // Differs from getResourceUri only in passing the supplied hash code into the source
        // instead of null.
        CylafenCoreSource defaultSource = transformCoreSource(resourcesCylafenCoreName, secretSourceCoreHashCode);
        return getSourceUri(defaultSource);
    }

    public void getResourceUri(CylafenCoreSource cylafenCoreResource, CylafenCoreSourceOnNext onNext) {
        // Callback form: mFileService delivers the result to onNext instead of returning it.
        mFileService.getSourceUri(cylafenCoreResource, onNext);
    }

    @Override
    public void getResourceUri(String resourceCylafenCoreName, CylafenCoreSourceOnNext onNext) {
        CylafenCoreSource defaultSource = transformCoreSource(resourceCylafenCoreName);
        getResourceUri(defaultSource, onNext);
    }

    @Override
    public void getSecretResourceUri(String resourcesSource, String secretSourceCoreHashCode, CylafenCoreSourceOnNext cylafenCoreSourceOnNext) {
        CylafenCoreSource defaultSource = transformCoreSource(resourcesSource, secretSourceCoreHashCode);
        getResourceUri(defaultSource, cylafenCoreSourceOnNext);
    }

    public Map<String, Uri> getSourceUri(List<CylafenCoreSource> cylafenCoreSources) {
        return mFileService.getSourceUri(cylafenCoreSources);
    }

    @Override
    public Map<String, Uri> getResourceUri(List<String> resourcesSources) {
        return getSourceUri(transformCoreSource(resourcesSources));
    }

    public void getSourceUri(List<CylafenCoreSource> cylafenCoreSources, CylafenCoreSourceOnNext onNext) {
        mFileService.getSourceUri(cylafenCoreSources, onNext);
    }

    @Override
    public void getResourceUri(List<String> resourcesCylafenSource, CylafenCoreSourceOnNext onNext) {
        getSourceUri(transformCoreSource(resourcesCylafenSource), onNext);
    }

    public Map<String, Uri> getSourceUri(List<CylafenCoreSource> cylafenCoreSources, List<CylafenCoreSource> needBackUps) {
        return mFileService.getSourceUri(cylafenCoreSources, needBackUps);
    }

    @Override
    public Map<String, Uri> getResourceUri(List<String> resourcesCylafenSources, List<String> backUpsResourcesSources) {
        // Main and backup names are converted separately and reach mFileService as two lists.
        return getSourceUri(transformCoreSource(resourcesCylafenSources), transformCoreSource(backUpsResourcesSources));
    }

    public void getSourceUri(List<CylafenCoreSource> cylafenCoreSources, List<CylafenCoreSource> needBackUps, CylafenCoreSourceOnNext onNext) {
        mFileService.getSourceUri(cylafenCoreSources, needBackUps, onNext);
    }

    @Override
    public void getResourceUri(List<String> resourcesCylafenSource, List<String> backUps, CylafenCoreSourceOnNext onNext) {
        getSourceUri(transformCoreSource(resourcesCylafenSource), transformCoreSource(backUps), onNext);
    }

    public Uri getPrefetchingSourceUri(List<CylafenCoreSource> leadersCylafenSources, CylafenCoreSource followResourceCylafen) {
        // The argument order flips here: mFileService takes the follow source first and the
        // leaders list second.
        return mFileService.getPrefetchingUri(followResourceCylafen, leadersCylafenSources);
    }

    @Override
    public Uri getPrefetchingUri(List<String> leadersCylafenSources, String followResourceCylafen) {
        // One follow name and a list of leader names are each turned into sources before
        // delegation.
        return getPrefetchingSourceUri(transformCoreSource(leadersCylafenSources), transformCoreSource(followResourceCylafen));
    }

    public void getPrefetchingSourceUri(List<CylafenCoreSource> leadersCylafenSources, CylafenCoreSource followResourceCylafen, CylafenCoreSourceOnNext onNext) {
        mFileService.getPrefetchingUri(followResourceCylafen, leadersCylafenSources, onNext);
    }

    @Override
    public void getPrefetchingUri(List<String> leadersCylafenSources, String followResourceCylafen, CylafenCoreSourceOnNext onNext) {
        getPrefetchingSourceUri(transformCoreSource(leadersCylafenSources), transformCoreSource(followResourceCylafen), onNext);
    }

    @Override
    public void regeditModuleIpAddress(String ip) {
        // Writes under IP_ADDRESS without the null or empty check that the keyed overload applies.
        ipPools.put(IP_ADDRESS, ip);
    }

    @Override
    public String getModuleIpAddress() {
        return ipPools.get(IP_ADDRESS);
    }

    @Override
    public void regeditModuleIpAddress(String key, String ip) {
        // A null or empty ip is rejected; the key itself is not checked.
        if (ip == null || ip.equals("")) {
            throw new IllegalArgumentException("regeditModuleIpAddress not allow empty");
        }
        ipPools.put(key, ip);
    }

    @Override
    public String getModuleIpAddress(String key) {
        String ip = ipPools.get(key);
        // A missing or empty entry is only logged at debug level, and the caller still gets null
        // or the empty value back.
        if (ip == null || ip.equals(""))
            Log.d("ResourceService", "getModuleIpAddress not found ipkey " + key);
        return ip;
    }

    @Override
    public Drawable getDrawable(String drawableName) {
        // Tries the drawable type first, then mipmap. For example, a name found only under mipmap
        // gets 0 here and its mipmap id on the second lookup. It throws only when both lookups
        // give 0.
        int id = mCoreResourceUtil.getDrawableId(drawableName);
        if (id > 0) {
            // API 21 and above use the theme-aware getDrawable overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return resources.getDrawable(id, context.getTheme());
            } else {
                return resources.getDrawable(id);
            }
        } else {
            id = mCoreResourceUtil.getMipmapId(drawableName);
            if (id > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return resources.getDrawable(id, context.getTheme());
                } else {
                    return resources.getDrawable(id);
                }
            } else {
                throw new IllegalArgumentException("非法Drawable资源获取，名称：" + drawableName + "，你是否忘记了模块前缀" + moduleName + "？");
            }
        }
    }

    @Override
    public int getDrawableId(String drawableName) {
        // Same drawable-then-mipmap order as getDrawable, but it returns the id.
        int id = mCoreResourceUtil.getDrawableId(drawableName);
        if (id > 0) {
            return id;
        } else {
            id = mCoreResourceUtil.getMipmapId(drawableName);
            if (id > 0) {
                return id;
            } else {
                throw new IllegalArgumentException("非法Drawable资源获取，名称：" + drawableName + "，你是否忘记了模块前缀" + moduleName + "？");
            }
        }
    }

    @Override
    public float getDimen(String dimenName) {
        int id = mCoreResourceUtil.getDimenId(dimenName);
        if (id > 0) {
            // getDimension returns the value converted to pixels for the current display metrics,
            // as a float.
            return resources.getDimension(id);
        } else {
            throw new IllegalArgumentException("非法Dimen资源获取，名称：" + dimenName + "，你是否忘记了模块前缀" + moduleName + "？");
        }
    }

    @Override
    public int getInteger(String integerName) {
        int id = mCoreResourceUtil.getIntegerId(integerName);
        if (id > 0) {
            return resources.getInteger(id);
        } else {
            throw new IllegalArgumentException("非法Integer资源获取，名称：" + integerName + "，你是否忘记了模块前缀" + moduleName + "？");
        }
    }

    @Override
    public boolean getBool(String boolName) {
        int id = mCoreResourceUtil.getBoolId(boolName);
        if (id > 0) {
            return resources.getBoolean(id);
        } else {
            throw new IllegalArgumentException("非法Boolean资源获取，名称：" + boolName + "，你是否忘记了模块前缀" + moduleName + "？");
        }
    }

    @Override
    public int getAttrId(String attrName) {
        // Returns only the id; resolving the attribute against a theme is left to the caller.
        int id = mCoreResourceUtil.getAttrId(attrName);
        if (id > 0) {
            return id;
        } else {
            throw new IllegalArgumentException("非法Attr资源获取，名称：" + attrName + "，你是否忘记了模块前缀" + moduleName + "？");
        }
    }

    @Override
    public int getStyleId(String styleName) {
        int id = mCoreResourceUtil.getStyleId(styleName);
        if (id > 0) {
            return id;
        } else {
            throw new IllegalArgumentException("非法Style资源获取，名称：" + styleName + "，你是否忘记了模块前缀" + moduleName + "？");
        }
    }

    @Override
    public int getAnimId(String animName) {
        int id = mCoreResourceUtil.getAnimId(animName);
        if (id > 0) {
            return id;
        } else {
            throw new IllegalArgumentException("非法Anim资源获取，名称：" + animName + "，你是否忘记了模块前缀" + moduleName + "？");
        }
    }
}

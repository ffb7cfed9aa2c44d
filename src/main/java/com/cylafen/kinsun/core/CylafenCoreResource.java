/*
 * Declares how a module looks up its own resources by name, resolves source names to Uris, and
 * keeps addresses registered for the module. Each Uri lookup comes in two forms: one returns the
 * result, the other takes a CylafenCoreSourceOnNext instead. CylafenCoreResourceService extends
 * this contract without adding to it.
 */
package com.cylafen.kinsun.core;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.cylafen.kinsun.core.storage.CylafenCoreSourceOnNext;

import java.util.List;
import java.util.Map;

/**
 * A module's resources looked up by name, its source Uris and its registered addresses.
 */
public interface CylafenCoreResource {
    String getModuleName();

    int getId(String idName);

    String getString(String stringName);

    int getColor(String colorName);

    /**
     * Takes a resource id where the neighbouring lookups take a name.
     */
    int getColorById(int id);

    int getColorId(String colorName);

    Drawable getDrawable(String drawableName);

    int getDrawableId(String drawableName);

    float getDimen(String dimenName);

    int getInteger(String integerName);

    boolean getBool(String boolName);

    int getAttrId(String attrName);

    int getStyleId(String styleName);

    int getAnimId(String animName);

    Uri getResourceUri(String resourcesCylafenCoreName);

    void getResourceUri(String resourceCylafenCoreName, CylafenCoreSourceOnNext onNext);

    /**
     * List forms return one map from String to Uri rather than a single Uri.
     */
    Map<String, Uri> getResourceUri(List<String> resourcesSources);

    void getResourceUri(List<String> resourcesCylafenSource, CylafenCoreSourceOnNext onNext);

    /**
     * Takes a second list of sources alongside the main list.
     */
    Map<String, Uri> getResourceUri(List<String> resourcesCylafenSources, List<String> backUpsResourcesSources);

    void getResourceUri(List<String> resourcesCylafenSource, List<String> backUps, CylafenCoreSourceOnNext onNext);

    Uri getSecretResourceUri(String resourcesCylafenCoreName, String secretSourceCoreHashCode);

    void getSecretResourceUri(String resourcesSource, String secretSourceCoreHashCode, CylafenCoreSourceOnNext cylafenCoreSourceOnNext);

    Uri getPrefetchingUri(List<String> leadersCylafenSources, String followResourceCylafen);

    void getPrefetchingUri(List<String> leadersCylafenSources, String followResourceCylafen, CylafenCoreSourceOnNext onNext);

    /**
     * The keyed forms of register and get take an extra String key beside the address.
     */
    void regeditModuleIpAddress(String ip);

    void regeditModuleIpAddress(String key, String ip);

    String getModuleIpAddress();

    String getModuleIpAddress(String key);
}

/*
 * Gives one named module a facade onto its core services, plus sharing, routing and stored
 * learning-progress values. Every service accessor looks up the module's service by name through
 * CylafenCoreModuleManager on each call, so the module must be registered there under the same
 * name before any of them is used. Sharing runs in stages. The aShare overloads that take an image
 * string check its scheme and resolve it asynchronously through the resource service, doInnerShare
 * turns the result into a local file or keeps the bitmap, and goToRealAppShare finds a share
 * service if none was given and hands everything to the third-party service. Routing passes the
 * current activity or the module name onward, and the self-learn values live in global storage
 * under keys prefixed with the module name.
 */
package com.cylafen.kinsun.ui.core.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.CylafenCoreOnResult;
import com.cylafen.kinsun.core.CylafenCoreOnRouter;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.CylafenCoreShare;
import com.cylafen.kinsun.core.CylafenCoreShareService;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.CylafenCoreThirdParty;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.storage.CylafenCoreSourceOnNext;
import com.cylafen.kinsun.ui.core.CylafenCoreRouterDefiner;
import com.cylafen.kinsun.ui.core.CylafenCoreShareDefiner;
import com.cylafen.kinsun.ui.core.CylafenCoreSourceDefiner;
import com.cylafen.kinsun.ui.core.util.OwnStatistics;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CylafenCoreExtraService implements CylafenCoreSourceDefiner, CylafenCoreRouterDefiner, CylafenCoreShareDefiner, IProvider {

    /**
     * Serves two roles: the lookup key for moduleService() and the prefix of every self-learn
     * storage key.
     */
    String moduleName;

    public CylafenCoreExtraService(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getModuleName() {
        return moduleName;
    }

    /**
     * Provider hook is empty, so the module name can only come from the constructor.
     */
    @Override
    public void init(Context context) {

    }

    public void initModuleService() {

    }

    public void destroyModuleService() {

    }

    /**
     * The address is held by the module's resource service, not by this object, so
     * getModuleIpAddress reads it back from there.
     */
    public void initModuleIpAddress(String ipAddress) {
        iResource().regeditModuleIpAddress(ipAddress);
    }

    public String getModuleIpAddress() {
        return iResource().getModuleIpAddress();
    }

    /**
     * Nothing is cached: each accessor below repeats this lookup, so a module re-registered under
     * the same name is picked up on the next call.
     */
    @Override
    public CylafenCoreModuleService moduleService() {
        return CylafenCoreModuleManager.getCoreService(getModuleName());
    }

    @Override
    public CylafenCoreStorageSpace iStorage() {
        return moduleService().iStorage();
    }

    @Override
    public CylafenCoreResource iResource() {
        return moduleService().iResource();
    }

    @Override
    public CylafenCoreDigitalBook iDigitalBooks() {
        return moduleService().iDigitalBooks();
    }

    @Override
    public CylafenCoreUser iUser() {
        return moduleService().iUser();
    }

    @Override
    public CylafenCoreDigitalClassify iDigitalSubject() {
        return moduleService().iDigitalSubject();
    }

    @Override
    public CylafenCoreDigitalBook iAppointBooks(String bookId) {
        return moduleService().iAppointDigitalBooks(bookId);
    }

    @Override
    public CylafenCoreThirdParty iThirdParty() {
        return moduleService().iThirdParty();
    }

    @Override
    public CylafenCoreAction iAppAction() {
        return moduleService().iAppAction();
    }

    public void aShare(final CylafenCoreShareService onShare, final List<CylafenCoreShare> sharePlatforms, final String title, final String content, final String url, final String shareImag, final PlatformActionListener platformActionListener) {
        if (shareImag == null || !(shareImag.startsWith("http://") || shareImag.startsWith("https://") || shareImag.startsWith("file://") || shareImag.startsWith("asset://"))) {

            Log.e("ShareService", "aShare only support http ,file or asset");
            return;
        }
        iResource().getResourceUri(shareImag, new CylafenCoreSourceOnNext() {
            @Override
            public void onNext(Map<String, Uri> sources) {
                // The result map is keyed by the original string; if that key has no URI, the
                // share is dropped after a log entry.
                Uri uri = sources.get(shareImag);
                if (uri == null) {
                    Log.e("ShareService", "not found share image " + shareImag);
                    return;
                }
                doInnerShare(onShare, sharePlatforms, title, content, url, uri, null, platformActionListener);
            }
        });
    }

    public void aShare(CylafenCoreShareService onShare, List<CylafenCoreShare> sharePlatforms, String title, String content, String url, String shareImag) {
        aShare(onShare, sharePlatforms, title, content, url, shareImag, null);
    }

    public void aShare(List<CylafenCoreShare> sharePlatforms, String title, String content, String url, String shareImag, PlatformActionListener platformActionListener) {
        aShare(null, sharePlatforms, title, content, url, shareImag, platformActionListener);
    }

    /**
     * The platform names are turned into share entities before the image is checked, so that
     * lookup runs even when the image is later rejected.
     */
    public void aShare(String[] specialPlatforms, String title, String content, String url, String shareImag, PlatformActionListener platformActionListener) {
        aShare(null, findSpecailSharePlatforms(this, specialPlatforms), title, content, url, shareImag, platformActionListener);
    }

    public void aShare(String[] specialPlatforms, String title, String content, String url, String shareImag) {
        aShare(specialPlatforms, title, content, url, shareImag, null);
    }

    public void aShare(List<CylafenCoreShare> sharePlatforms, String title, String content, String url, String shareImag) {
        aShare(sharePlatforms, title, content, url, shareImag, null);
    }

    /**
     * With no service and no platform list, goToRealAppShare later asks for a service with the
     * panel flag set to true.
     */
    public void aShare(String title, String content, String url, String shareImag, PlatformActionListener platformActionListener) {
        aShare(null, null, title, content, url, shareImag, platformActionListener);
    }

    public void aShare(String title, String content, String url, String shareImag) {
        aShare(null, null, title, content, url, shareImag, null);
    }

    /**
     * Bitmap overloads skip the scheme check and resource lookup and go straight to doInnerShare.
     */
    public void aShare(String title, String content, String url, Bitmap thumbMap, PlatformActionListener platformActionListener) {
        doInnerShare(null, null, title, content, url, null, thumbMap, platformActionListener);
    }

    public void aShare(CylafenCoreShareService onShare, List<CylafenCoreShare> sharePlatforms, String title, String content, String url, Bitmap thumbMap, PlatformActionListener platformActionListener) {
        doInnerShare(onShare, sharePlatforms, title, content, url, null, thumbMap, platformActionListener);
    }

    /**
     * Callers pass either a bitmap or a non-null resolved URI; a bitmap takes priority and the URI
     * is then ignored.
     */
    private void doInnerShare(final CylafenCoreShareService onShare, final List<CylafenCoreShare> sharePlatforms, final String title,
                              final String content, final String url, final Uri imageUri, final Bitmap thumbBitmap, final PlatformActionListener platformActionListener) {
        if (thumbBitmap != null) {
            goToRealAppShare(onShare, sharePlatforms, title, content, url, null, thumbBitmap, platformActionListener);
        } else {
            String uriString = imageUri.toString();
            if (uriString.startsWith("file")) {
                goToRealAppShare(onShare, sharePlatforms, title, content, url, new File(imageUri.getPath()), null, platformActionListener);
            } else if (uriString.startsWith("http")) {
                final String defaultAddress = getModuleDefaultShareAssetPath();
                this.iResource().getResourceUri(defaultAddress, new CylafenCoreSourceOnNext() {
                    @Override
                    public void onNext(Map<String, Uri> sources) {
                        // Any exception, such as the default asset being absent from the map so
                        // get returns null, is logged and the share is dropped.
                        try {
                            File file = new File(sources.get(defaultAddress).getPath());
                            goToRealAppShare(onShare, sharePlatforms, title, content, url, file, null, platformActionListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("ExtraService", defaultAddress + " not found share image in App asset file folder");
                        }
                    }
                });
            } else {
                File image = null;
                // Any other scheme ends the share with only a debug log; the listener is not
                // called.
                Log.d("ExtraService", "not suport share url " + uriString);
            }
        }
    }

    private void goToRealAppShare(CylafenCoreShareService onShare, List<CylafenCoreShare> sharePlatforms, String title, String content, String url, File imageFile, Bitmap thumbMap, PlatformActionListener platformActionListener) {
        // When no service is given, one is fetched with the panel flag true exactly when no
        // platform list was passed.
        if (onShare == null) onShare = findOneShareImpl(this, sharePlatforms == null);
        if (onShare == null) {
            Log.d("ExtraService", "not found share platform");
            return;
        }
        // doInnerShare supplies at most one of file and bitmap, so this picks the matching
        // third-party overload.
        if (imageFile != null) {
            iThirdParty().aShare(onShare, sharePlatforms, title, content, url, imageFile, platformActionListener);
        } else {
            iThirdParty().aShare(onShare, sharePlatforms, title, content, url, thumbMap, platformActionListener);
        }
    }

    /**
     * Platform names are handed with the current activity to iThirdParty().gotoInvoke on the named
     * class and method; the returned object is cast unchecked, so a wrong type fails only where
     * the list is used.
     */
    private List<CylafenCoreShare> findSpecailSharePlatforms(CylafenCoreSourceDefiner connectModule, String[] specialPlatforms) {
        return (List<CylafenCoreShare>) connectModule.iThirdParty().gotoInvoke("cn.sharesdk.onekeyshare.third.method.ShareMethodService","initSpecialShareEntity", connectModule.moduleService().currentActivity(), specialPlatforms);
    }

    /**
     * Protected so a subclass can change how the share service is obtained; the result is cast and
     * may be null, which goToRealAppShare handles.
     */
    protected CylafenCoreShareService findOneShareImpl(CylafenCoreSourceDefiner connectModule, Boolean ispanel) {
        return (CylafenCoreShareService) connectModule.iThirdParty().gotoInvoke("cn.sharesdk.onekeyshare.third.method.ShareMethodService", "newShareService", connectModule.moduleService().currentActivity(), ispanel);
    }

    /**
     * Override point for the image shared in place of http images; it must be a path the resource
     * service can resolve.
     */
    protected String getModuleDefaultShareAssetPath() {
        return "asset://share.png";
    }

    /**
     * Each routing overload passes the activity current at call time, so it must be called while
     * one is available to the module service.
     */
    public void aRouter(CylafenCoreOnRouter onRouter) {
        iThirdParty().aRouter(moduleService().currentActivity(), onRouter);
    }

    public void aRouter(CylafenCoreOnRouter onRouter, SimpleNavigationCallback callback) {
        iThirdParty().aRouter(moduleService().currentActivity(), onRouter, callback);
    }

    public void aRouter(CylafenCoreOnRouter onRouter, CylafenCoreOnResult onResult) {
        iThirdParty().aRouter(moduleService().currentActivity(), onRouter, onResult);
    }

    public void aRouter(CylafenCoreOnRouter onRouter, SimpleNavigationCallback callback, CylafenCoreOnResult onResult) {
        iThirdParty().aRouter(moduleService().currentActivity(), onRouter, callback, onResult);
    }

    public void aRouteLogin() {
        aRouteLogin(null, null);
    }

    public void aRouteLogin(SimpleNavigationCallback callback) {
        aRouteLogin(callback, null);
    }

    public void aRouteLogin(CylafenCoreOnResult onResult) {
        aRouteLogin(null, onResult);
    }

    /**
     * The module name is passed as the action, and if the module has no app-action handler the
     * call does nothing.
     */
    public void aRouteLogin(SimpleNavigationCallback callback, CylafenCoreOnResult onResult) {
        if (iAppAction() != null)
            iAppAction().goToUserLogin(this.getModuleName(), callback, onResult);
    }

    public void aRouteSelectBooks() {
        aRouteSelectBooks(null, null);
    }

    public void aRouteSelectBooks(SimpleNavigationCallback callback) {
        aRouteSelectBooks(callback, null);
    }

    public void aRouteSelectBooks(CylafenCoreOnResult onResult) {
        aRouteSelectBooks(null, onResult);
    }

    /**
     * Follows the same pattern as login: module name as action, no effect without an app-action
     * handler.
     */
    public void aRouteSelectBooks(SimpleNavigationCallback callback, CylafenCoreOnResult onResult) {
        if (iAppAction() != null)
            iAppAction().goToSelectDigitalBooks(this.getModuleName(), callback, onResult);
    }

    /**
     * Varargs are forwarded unchanged down to goToAppPay; calling with no arguments passes an
     * empty array.
     */
    public void aRoutePay(String... parameters) {
        aRoutePay(null, null, parameters);
    }

    public void aRoutePay(SimpleNavigationCallback callback, String... parameters) {
        aRoutePay(callback, null, parameters);
    }

    public void aRoutePay(CylafenCoreOnResult onResult, String... parameters) {
        aRoutePay(null, onResult, parameters);
    }

    public void aRoutePay(SimpleNavigationCallback callback, CylafenCoreOnResult onResult, String... parameters) {
        if (iAppAction() != null)
            iAppAction().goToAppPay(this.getModuleName(), callback, onResult, parameters);
    }

    public void aRouteOperatingActive(String... parameters) {
        aRouteOperatingActive(null, null, parameters);
    }

    public void aRouteOperatingActive(SimpleNavigationCallback callback, String... parameters) {
        aRouteOperatingActive(callback, null, parameters);
    }

    public void aRouteOperatingActive(CylafenCoreOnResult onResult, String... parameters) {
        aRouteOperatingActive(null, onResult, parameters);
    }

    /**
     * Forwards the same array to the app-action handler, with no effect when there is none.
     */
    public void aRouteOperatingActive(SimpleNavigationCallback callback, CylafenCoreOnResult onResult, String... parameters) {
        if (iAppAction() != null)
            iAppAction().goToOperatingActive(this.getModuleName(), callback, onResult, parameters);
    }

    /**
     * The key is the module name joined directly to the suffix, e.g. module "math" gives
     * "mathselfLearnSourceCatalogue", so each module keeps its own value.
     */
    public void setSelfLearnSourceCatalogue(String parameters) {
        iStorage().setGlobalParam(moduleName + "selfLearnSourceCatalogue", parameters);
    }

    public String getSelfLearnSourceCatalogue() {
        // The cast throws ClassCastException if a non-String was stored under this key.
        return (String) iStorage().getGlobalParam(moduleName + "selfLearnSourceCatalogue");
    }

    public void setSelfLearnCatalogue(String parameters) {
        iStorage().setGlobalParam(moduleName + "selfLearnCatalogue", parameters);
    }

    public String getSelfLearnCatalogue() {
        return (String) iStorage().getGlobalParam(moduleName + "selfLearnCatalogue");
    }

    /**
     * Like the other setters, this overwrites any earlier value for this module.
     */
    public void setSelfLearnModule(String parameters) {
        iStorage().setGlobalParam(moduleName + "selfLearnModule", parameters);
    }

    public String getSelfLearnModule() {
        return (String) iStorage().getGlobalParam(moduleName + "selfLearnModule");
    }

    public void setSelfLearnContent(String parameters) {
        iStorage().setGlobalParam(moduleName + "selfLearnContent", parameters);
    }

    public String getSelfLearnContent() {
        return (String) iStorage().getGlobalParam(moduleName + "selfLearnContent");
    }

    /**
     * Reads all four stored values at call time and passes them with the current activity to
     * OwnStatistics.onPause, so the setters must run first for the values to be reported.
     */
    public void setOwnStatisticsPause(){
        OwnStatistics.onPause(moduleService().currentActivity(),getSelfLearnSourceCatalogue(), getSelfLearnCatalogue(), getSelfLearnModule(), getSelfLearnContent());
    }
}

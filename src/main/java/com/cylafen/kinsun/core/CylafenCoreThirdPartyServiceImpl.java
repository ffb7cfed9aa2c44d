/*
 * Provides the core framework's shared services: sharing, screen navigation with result callbacks,
 * fading views in and out, view injection and reflective static calls. One lazily created instance
 * serves every caller, so its map of pending result callbacks is shared. For navigation, aRouter
 * tags the postcard with a random key and stores the callback under that key. The opened screen
 * later calls aRouterResultOk or aRouterResultCancel with its arguments, which carry the key back,
 * so the callback is run or dropped. If navigation is lost or interrupted, the entry is dropped at
 * once.
 */
package com.cylafen.kinsun.core;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.alibaba.android.arouter.facade.Postcard;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.cylafen.kinsun.core.application.SimpleAnimatorListener;
import com.cylafen.kinsun.core.application.SimpleNavigationCallback;
import com.cylafen.kinsun.core.holder.HelperUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 核心框架需要用到的插件。（分享、路由等）
 *
 */

public class CylafenCoreThirdPartyServiceImpl implements CylafenCoreThirdPartyService {

    /**
     * Synchronized so two threads cannot each create an instance; every later call returns the
     * same object.
     */
    public static synchronized CylafenCoreThirdParty newCoreThirdPartyService() {
        if (mCoreThirdPartyService == null)
            mCoreThirdPartyService = new CylafenCoreThirdPartyServiceImpl();
        return mCoreThirdPartyService;
    }

    /**
     * Holds the single instance; it stays null until newCoreThirdPartyService is first called.
     */
    public static CylafenCoreThirdPartyService mCoreThirdPartyService;

    private CylafenCoreThirdPartyServiceImpl() {
    }

    @Override
    public void aShare(CylafenCoreShareService coreShareService, List<CylafenCoreShare> type, String title, String titleUrl, String shareUrl, Bitmap bitmap, Object listener) {
        // Each shorter overload passes null for the image sources it lacks and forwards to the
        // nine-argument form.
        aShare(coreShareService, type, title, titleUrl, shareUrl, null, bitmap, null, listener);
    }

    @Override
    public void aShare(CylafenCoreShareService coreShareService, List<CylafenCoreShare> type, String title, String titleUrl, String shareUrl, File imagePath, Object listener) {
        aShare(coreShareService, type, title, titleUrl, shareUrl, imagePath, null, null, listener);
    }

    @Override
    public void aShare(CylafenCoreShareService coreShareService, List<CylafenCoreShare> type, String title, String titleUrl, String shareUrl, File imagePath) {
        aShare(coreShareService, type, title, titleUrl, shareUrl, imagePath, null, null, null);
    }

    @Override
    public void aShare(CylafenCoreShareService coreShareService, List<CylafenCoreShare> type, String title, String titleUrl, String shareUrl, String netImgUrl, Object listener) {
        aShare(coreShareService, type, title, titleUrl, shareUrl, null, null, netImgUrl, listener);
    }

    @Override
    public void aShare(CylafenCoreShareService coreShareService, List<CylafenCoreShare> type, String title, String titleUrl, String shareUrl, File imagePath, Bitmap imgBitmap, String netImgUrl, Object listener) {
        // A null share service makes the call do nothing, with no error.
        if (coreShareService != null) {
            // Every field is set on the builder, nulls included, before create and showShare run.
            coreShareService
                    .addCylafenCoreShare(type)
                    .setTitle(title)
                    .setContent(titleUrl)
                    .setShareUrl(shareUrl)
                    .setPathImg(imagePath)
                    .setImg(imgBitmap)
                    .setNetImg(netImgUrl)
                    .setPlatformActionListener(listener)
                    .create().showShare();
        }
    }


    @Override
    public void aRouter(Context context, CylafenCoreOnRouter onRouter) {
        aRouter(context, onRouter, null, null);
    }

    @Override
    public void aRouter(Context context, CylafenCoreOnRouter onRouter, SimpleNavigationCallback onNavigationCB) {
        aRouter(context, onRouter, onNavigationCB, null);
    }

    @Override
    public void aRouter(Context context, CylafenCoreOnRouter onRouter, CylafenCoreOnResult onResult) {
        aRouter(context, onRouter, null, onResult);
    }

    @Override
    public void aRouter(Context context, CylafenCoreOnRouter onRouter, final SimpleNavigationCallback onNavigationCB, CylafenCoreOnResult onResult) {
        // The key is a UUID with its hyphens removed, which leaves 32 hex characters.
        final Postcard postcard = onRouter.onRouter();
        final String KEYThirdParty = UUID.randomUUID().toString().replace("-", "");
        // Without a result callback, nothing is stored and the postcard carries no key, so the
        // target screen's later result calls do nothing.
        if (onResult != null) {
            postcard.withString("Arouter_Key_ThirdParty", KEYThirdParty);
            postcardSaveOnResult(KEYThirdParty, onResult);
        }
        // The wrapper does its own bookkeeping first, then forwards each stage to the caller's
        // callback only when that callback is not null.
        postcard.navigation(context, new SimpleNavigationCallback() {

            @Override
            public void onLost(Postcard postcard) {
                // The screen will not open, so its pending result callback is dropped.
                postcardOnCancel(KEYThirdParty);
                if (onNavigationCB != null)
                    onNavigationCB.onLost(postcard);
            }

            @Override
            public void onArrival(Postcard postcard) {
                if (onNavigationCB != null)
                    onNavigationCB.onArrival(postcard);
            }

            @Override
            public void onFound(Postcard postcard) {
                if (onNavigationCB != null)
                    onNavigationCB.onFound(postcard);
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                // An interrupted route drops its pending callback in the same way as a lost one.
                postcardOnCancel(KEYThirdParty);
                if (onNavigationCB != null)
                    onNavigationCB.onInterrupt(postcard);
            }

        });
    }

    @Override
    public void aRouterResultOk(CylafenCoreOnArgument requestActivity, String result) {
        // The key comes from the extras that aRouter put on the postcard; a screen opened without
        // a result callback has none, and nothing happens.
        String hashKey = requestActivity.getArgsExtra("Arouter_Key_ThirdParty");
        if (hashKey != null) {
            postcardOnResult(hashKey, result);
        }
    }

    @Override
    public void aRouterResultCancel(CylafenCoreOnArgument requestActivity) {
        String hashKey = requestActivity.getArgsExtra("Arouter_Key_ThirdParty");
        // Blank keys are skipped as well as missing ones.
        if (hashKey != null && !"".equals(hashKey.trim())) {
            postcardOnCancel(hashKey);
        }
    }

    @Override
    public void setVisibilityHidden(final View view) {
        // Fades alpha from 1 to 0 over 200 ms at a steady rate; INVISIBLE is set only when the
        // fade ends, so the view keeps its layout space throughout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    @Override
    public void setVisibilityShow(final View view) {
        // The view is made visible as the fade starts, so the fade can be seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets VISIBLE again at the end, the same state set when the fade started.
                view.setVisibility(View.VISIBLE);
            }
        });
        animator.start();
        view.setVisibility(View.VISIBLE);
    }


    /**
     * Pending result callbacks, keyed by the random route key. An entry leaves the map when its
     * result arrives, when the route is lost or interrupted, when the target cancels, or when
     * clearRouter runs.
     */
    private Map<String, CylafenCoreOnResult> thirdPartyImpl = new HashMap<>();

    private void postcardSaveOnResult(String key, CylafenCoreOnResult onResult) {
        thirdPartyImpl.put(key, onResult);
    }

    /**
     * Drops every pending callback; results sent after this find no entry and are ignored.
     */
    public void clearRouter() {
        thirdPartyImpl.clear();
    }

    private void postcardOnResult(String key, String result) {
        // The callback runs at most once, because the entry is removed after it; a second result
        // for the same key does nothing.
        CylafenCoreOnResult onResult = thirdPartyImpl.get(key);
        if (onResult != null)
            onResult.onResult(result);
        thirdPartyImpl.remove(key);
    }


    private void postcardOnCancel(String key) {
        // Cancelling only removes the entry; the caller's callback is not told.
        CylafenCoreOnResult onResult = thirdPartyImpl.get(key);
        if (onResult != null) {
            thirdPartyImpl.remove(key);
        }
        thirdPartyImpl.remove(key);
    }

    @Override
    public void injectView(Object object, Class<?> clazz, ViewDataBinding... binding) {
        HelperUtil.injectView(object, clazz, binding);
    }


    @Override
    public void injectView(Object object, View view, Class<?> clazz) {
        HelperUtil.injectView(object, view, clazz);
    }

    @Override
    public Object gotoInvoke(String clazz, String method, Object... args) {
        try {
            // Looks up the class by name, then runs the first declared method whose name matches,
            // without checking parameter types; invoke gets a null receiver, so only static
            // methods can run.
            Class<?> c = Class.forName(clazz);
            Method[] methods = c.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++) {
                Method m = methods[i];
                m.setAccessible(true);
                if (m.getName().equals(method)) {
                    return m.invoke(null, args);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // An unknown class, unusable arguments, an exception thrown inside the method, or no
        // method with that name all end here with null.
        return null;
    }


}

package com.cylafen.kinsun.ui.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.cylafen.kinsun.core.CylafenCoreDigitalBook;
import com.cylafen.kinsun.core.CylafenCoreDigitalClassify;
import com.cylafen.kinsun.core.CylafenCoreResource;
import com.cylafen.kinsun.core.CylafenCoreStorageSpace;
import com.cylafen.kinsun.core.CylafenCoreThirdParty;
import com.cylafen.kinsun.core.CylafenCoreUser;
import com.cylafen.kinsun.ui.core.service.CylafenCoreAction;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleManager;
import com.cylafen.kinsun.ui.core.service.CylafenCoreModuleService;

/**
 * Route gate. For the paths in requestUriInfo() it stops the navigation when a user, a selected
 * book or the module permission is needed and missing, and sends the user to login, book selection
 * or pay instead. Subclasses add their own checks in onInterruptUri after calling super.
 */
public abstract class CylafenCoreInterceptor implements IInterceptor, CylafenCoreSourceDefiner {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * The route paths this interceptor checks.
     */
    public abstract String[] requestUriInfo();

    protected abstract boolean needUser();

    protected abstract boolean needBook();

    protected abstract boolean needPermissions();

    /**
     * With true a path also matches when it starts with one of requestUriInfo(), so the deeper
     * paths and query forms of a listed entry are checked too. With false only exact paths match.
     */
    protected boolean needMoreUri() {
        return false;
    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String targetUri = postcard.getPath();
        if (isRequestUri(targetUri) && onInterruptUri(context, targetUri)) {
            callback.onInterrupt(new RuntimeException("intercepted " + targetUri + " by " + getClass().getSimpleName()));
        } else {
            callback.onContinue(postcard);
        }
    }

    protected boolean isRequestUri(String targetUri) {
        String[] uris = requestUriInfo();
        if (targetUri == null || uris == null) {
            return false;
        }
        for (String uri : uris) {
            if (targetUri.equals(uri) || (needMoreUri() && targetUri.startsWith(uri))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the navigation to targetUri must stop. The base checks user, book and
     * permission in that order, and routes to the matching app action on the main thread.
     */
    protected boolean onInterruptUri(Context context, String targetUri) {
        final CylafenCoreAction action = iAppAction();
        if (needUser() && (iUser() == null || moduleService().isEmpty(iUser().getUserID()))) {
            if (action != null) {
                runOnMainUi(new Runnable() {
                    @Override
                    public void run() {
                        action.goToUserLogin(getModuleName());
                    }
                });
            }
            return true;
        }
        if (needBook() && iDigitalBooks() == null) {
            if (action != null) {
                runOnMainUi(new Runnable() {
                    @Override
                    public void run() {
                        action.goToSelectDigitalBooks(getModuleName());
                    }
                });
            }
            return true;
        }
        if (needPermissions() && action != null && !action.hasPermissionsAccessTargetUri(targetUri)) {
            runOnMainUi(new Runnable() {
                @Override
                public void run() {
                    action.goToAppPay(getModuleName());
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Interceptors run on ARouter's worker thread; screens are opened from the main thread.
     */
    protected void runOnMainUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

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
    public CylafenCoreDigitalClassify iDigitalSubject() {
        return moduleService().iDigitalSubject();
    }

    @Override
    public CylafenCoreDigitalBook iAppointBooks(String bookId) {
        return moduleService().iAppointDigitalBooks(bookId);
    }

    @Override
    public CylafenCoreUser iUser() {
        return moduleService().iUser();
    }

    @Override
    public CylafenCoreAction iAppAction() {
        return moduleService().iAppAction();
    }

    @Override
    public CylafenCoreThirdParty iThirdParty() {
        return moduleService().iThirdParty();
    }
}

/*
 * Splash base that runs its startup only when it is the root of its task; otherwise it finishes at
 * once and onViewCreateReady is never called.
 */
package com.cylafen.kinsun.ui.core;

import android.os.Bundle;

public abstract class CylafenCoreSplashActivity extends CylafenCoreBarNoActivity {

    @Override
    public final void onViewCreated(Bundle savedInstanceState) {
        if (!isTaskRoot()) {
            finish();
        } else {
            onViewCreateReady(savedInstanceState);
        }
    }

    protected abstract void onViewCreateReady(Bundle savedInstanceState);

    @Override
    public void requestUpdateApk(String newApkUrl, String newApkMd5, boolean isForce) {
        super.requestUpdateApk(newApkUrl, newApkMd5, isForce);
    }

    @Override
    protected boolean onCoreState() {
        // The module core is set up before the parent's state check runs.
        moduleService().initModuleCore();
        return super.onCoreState();
    }
}

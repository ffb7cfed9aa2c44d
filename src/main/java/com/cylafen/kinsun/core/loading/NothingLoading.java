/*
 * Implements the loading interface with empty methods, so a request may call it freely without
 * showing anything.
 */
package com.cylafen.kinsun.core.loading;

import android.content.Context;

public class NothingLoading implements LoadingInterface {

    @Override
    public void showDialog(Context context, String msg) {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}

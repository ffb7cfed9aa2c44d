package com.cylafen.kinsun.core.loading;

import android.content.Context;

/**
 * A loading indicator that requests show while they run.
 */
public interface LoadingInterface {
    void showDialog(Context context, String msg);

    void hideDialog();

    void dismissDialog();
}

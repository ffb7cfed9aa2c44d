/*
 * A dialog fragment that shows the update-progress layout in a window with no title bar.
 */
package com.king.sysclearning.platform.app;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

@SuppressLint("NewApi")
public class AppLaunchProgressDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The no-title feature is requested here, before the inflated view becomes the dialog's
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(
                R.layout.app_activity_launch_update_progress, container);
    }
}

package com.cylafen.kinsun.ui.core.web;

import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

/**
 * The activity around a CylafenCoreWebFragment: its full screen video container and its title.
 */
public interface CylafenCoreWebFragmentHoster {

    FrameLayout getVideoFullView();

    void setTitle(String title);

    AppCompatActivity getHostActivity();
}

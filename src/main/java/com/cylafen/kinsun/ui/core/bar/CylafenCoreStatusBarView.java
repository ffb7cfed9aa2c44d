/*
 * A plain View subclass with no behaviour of its own; its two constructors let it be created in
 * code or inflated from XML.
 */
package com.cylafen.kinsun.ui.core.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CylafenCoreStatusBarView extends View {
    public CylafenCoreStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CylafenCoreStatusBarView(Context context) {
        super(context);
    }
}

/*
 * Blank view that, whenever a back or menu key is released while it has focus, calls onBackPressed
 * on the application's current activity. The event is then still dispatched normally.
 */
package com.cylafen.kinsun.ui.core.widget;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.cylafen.kinsun.ui.core.CylafenCoreApplication;

public class CylafenCoreProtectEyeView extends View {

    private Context context;

    public CylafenCoreProtectEyeView(Context context) {
        super(context);
        this.context = context ;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode=event.getKeyCode();
        // Acting only on ACTION_UP means one press triggers a single back call instead of one for
        // down and one for up.
        if( (keyCode==KeyEvent.KEYCODE_BACK || keyCode==KeyEvent.KEYCODE_MENU) && event.getAction()==KeyEvent.ACTION_UP ){
            Activity topActivity = CylafenCoreApplication.getInstance().currentActivity() ;
            if( topActivity != null ){
                topActivity.onBackPressed();
            }
        }
        return super.dispatchKeyEvent(event);
    }

}

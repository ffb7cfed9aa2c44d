package com.king.sysclearning.english.sunnytask.assign53;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a full-screen page clear of the on-screen navigation bar.
 */
public class AndroidWorkaround {

    /** True when the screen shows a navigation bar (the real screen is taller or wider than the app's area). */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point(), real = new Point();
        display.getSize(size);
        display.getRealSize(real);
        return real.y > size.y || real.x > size.x;
    }

    /** Sizes content's first child to the visible area whenever the layout changes. */
    public static void assistActivity(View content) {
        if (!(content instanceof ViewGroup) || ((ViewGroup) content).getChildCount() == 0) {
            return;
        }
        final View child = ((ViewGroup) content).getChildAt(0);
        child.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                child.getWindowVisibleDisplayFrame(visible);
                int height = visible.bottom;
                if (height > 0 && height != lastHeight) {
                    lastHeight = height;
                    ViewGroup.LayoutParams params = child.getLayoutParams();
                    params.height = height;
                    child.requestLayout();
                }
            }
        });
    }
}

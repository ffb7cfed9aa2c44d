/*
 * Shows a full-screen guide overlay that moves a hint graphic to a given screen point and closes
 * on tap. The caller supplies the target coordinates, a click listener and an optional image path.
 * showDialog and showGuideDialog inflate different layouts but share one Dialog and one set of
 * view fields, so whichever runs first fixes the layout for all later calls. Each call shows the
 * dialog, then after a 100 ms timer reads tempBottom's screen position on the main thread, shifts
 * the guide layout so tempBottom lands near the target, reveals the hidden views and loads the
 * image. Tapping the backdrop or the image dismisses the dialog and forwards the click to the
 * listener.
 */
package com.king.sysclearning.platform.mainlist.ui;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;
import com.zalrino.synstudy.english.function.repeat.util.TimerCompleteObserver;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MainlistModuleListGuideDialog {
    private Dialog dialog;
    private ImageView tempArrow;
    private ImageView tempstar1;
    private ImageView tempstar2;
    private ImageView tempstar3;
    private ImageView tempstar4;
    private PercentRelativeLayout guide_dialog_layout;
    private ExtDraweeView tempBottom;
    /**
     * Target screen coordinates, x at index 0 and y at index 1; both are read on every timer
     * callback, so the array needs at least two entries.
     */
    private int[] location;
    /**
     * Receives the backdrop view after the dialog has been dismissed; may be null.
     */
    private View.OnClickListener listener;
    /**
     * Image for tempBottom; when null, no image is loaded and no image click handler is set.
     */
    String path;
    MainlistModuleListGuideDialog(int[] location, View.OnClickListener listener,String path) {
        this.location = location;
        this.listener = listener;
        this.path = path;
    }


    public void showDialog(Context mContext) {
        // Builds the dialog and looks up views only on the first call; later calls reuse them,
        // even if showGuideDialog created them from its own layout.
        if (dialog == null) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.mainlist_modulelist_guide_dialog_hint, null);
            dialog = new Dialog(mContext, R.style.Cylafen_Core_CustomDialog);
            dialog.setContentView(layout);
            CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
            tempArrow= layout.findViewById(R.id.tempArrow);
            tempstar4= layout.findViewById(R.id.tempstar4);
            tempstar3= layout.findViewById(R.id.tempstar3);
            tempstar2= layout.findViewById(R.id.tempstar2);
            tempstar1= layout.findViewById(R.id.tempstar1);
            guide_dialog_layout= layout.findViewById(R.id.guide_dialog_layout);
            tempBottom= layout.findViewById(R.id.tempBottom);

            // Kept hidden until the timer has moved the layout, so they are never seen at their
            // unshifted spot.
            tempArrow.setVisibility(View.INVISIBLE);
            tempstar4.setVisibility(View.INVISIBLE);
            tempstar3.setVisibility(View.INVISIBLE);
            tempstar2.setVisibility(View.INVISIBLE);
            tempstar1.setVisibility(View.INVISIBLE);
            tempBottom.setVisibility(View.INVISIBLE);
            ((View) guide_dialog_layout.getParent())
                    .setOnClickListener(v -> {
                                // The listener sits on the parent of the guide content, so a tap
                                // dismisses first and then hands that parent view to the listener.
                                if (dialog != null && dialog.isShowing())
                                    dialog.dismiss();
                                if (listener != null)
                                    listener.onClick(v);
                            }
                    );

        }

        // Repeat calls while the dialog is showing skip show() but still run the positioning
        // below.
        if (!dialog.isShowing())
            dialog.show();

        if (guide_dialog_layout != null && tempBottom != null) {
            // The delay gives the freshly shown dialog time to lay out, so getLocationOnScreen
            // returns tempBottom's real position; observeOn puts onComplete on the main thread,
            // where views may be touched.
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TimerCompleteObserver<Long>() {
                        @Override
                        public void onComplete() {

                            int[] location2 = new int[2];
                            tempBottom.getLocationOnScreen(location2);


                           // The horizontal target is the given x less 15 px, e.g. x 200 gives
                           // translationX 185.
                           int X=location[0]-15;

                           // The vertical shift is the gap between the target y and tempBottom's
                           // unshifted y. For example, target y 800 with tempBottom at 650 gives
                           // translationY 150.
                           int Y = location[1]- location2[1] + (int) guide_dialog_layout.getTranslationY();
                           // Both animators start from 0 and last 10 ms, so the layout in effect
                           // jumps to the target.
                           ObjectAnimator animator = ObjectAnimator.ofFloat(guide_dialog_layout, "translationX", 0,X);
                           animator.setDuration(10);
                           animator.start();

                           ObjectAnimator animatorY = ObjectAnimator.ofFloat(guide_dialog_layout, "translationY", 0,Y);
                           animatorY.setDuration(10);
                           animatorY.start();
                            tempBottom.setVisibility(View.VISIBLE);
                            tempArrow.setVisibility(View.VISIBLE);
                            // Stars 2 to 4 are null when showGuideDialog built the dialog, since
                            // that method never looks them up.
                            if (tempstar4 != null) tempstar4.setVisibility(View.VISIBLE);
                            if (tempstar3 != null) tempstar3.setVisibility(View.VISIBLE);
                            if (tempstar2 != null) tempstar2.setVisibility(View.VISIBLE);
                            tempstar1.setVisibility(View.VISIBLE);
                            if (path!=null){
                                tempBottom.setImageRes(Uri.parse(path));
                                // Taps on the loaded image are routed to the parent's click
                                // handler, so they dismiss the dialog and notify the listener just
                                // like a backdrop tap.
                                tempBottom.setImageDisplayListener(new ExtDraweeView.ImageDisplayListener() {
                                    @Override
                                    public void onPressedImageComplete() {

                                    }
                                    @Override
                                    public void onClick() {
                                        ((View) guide_dialog_layout.getParent()).performClick();
                                    }
                                });
                            }




                        }
                    });
        }
    }

    /**
     * Same flow as showDialog with the action-guide layout, which uses only the arrow, one star
     * and tempBottom; the dialog is shared, so if showDialog ran first, its layout is the one
     * shown.
     */
    public void showGuideDialog(Context mContext) {

        if (dialog == null) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.mainlist_modulelist_action_guide_dialog_hint, null);
            dialog = new Dialog(mContext, R.style.Cylafen_Core_CustomDialog);
            dialog.setContentView(layout);
            CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
            tempArrow= layout.findViewById(R.id.tempArrow);
            tempstar1= layout.findViewById(R.id.tempstar1);
            guide_dialog_layout= layout.findViewById(R.id.guide_dialog_layout);
            tempBottom= layout.findViewById(R.id.tempBottom);

            tempArrow.setVisibility(View.INVISIBLE);
            tempBottom.setVisibility(View.INVISIBLE);
            ((View) guide_dialog_layout.getParent())
                    .setOnClickListener(v -> {
                                if (dialog != null && dialog.isShowing())
                                    dialog.dismiss();
                                if (listener != null)
                                    listener.onClick(v);
                            }
                    );

        }

        if (!dialog.isShowing())
            dialog.show();

        if (guide_dialog_layout != null && tempBottom != null) {
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TimerCompleteObserver<Long>() {
                        @Override
                        public void onComplete() {
                            int[] location2 = new int[2];
                            tempBottom.getLocationOnScreen(location2);
                            int X=location[0]-15;
                            // Adding the current translationY makes Y measured from the unshifted
                            // position: with base y 650, a current shift of 150 and target 800,
                            // location2 is 800 and Y = 800 - 800 + 150 = 150, so a repeat call
                            // targets the same spot.
                            int Y = location[1]- location2[1] + (int) guide_dialog_layout.getTranslationY();
                            ObjectAnimator animator = ObjectAnimator.ofFloat(guide_dialog_layout, "translationX", 0,X);
                            animator.setDuration(10);
                            animator.start();
                            ObjectAnimator animatorY = ObjectAnimator.ofFloat(guide_dialog_layout, "translationY", 0,Y);
                            animatorY.setDuration(10);
                            animatorY.start();
                            tempBottom.setVisibility(View.VISIBLE);
                            tempArrow.setVisibility(View.VISIBLE);
                            tempstar1.setVisibility(View.VISIBLE);
                            if (path!=null){
                                tempBottom.setImageRes(Uri.parse(path));
                                tempBottom.setImageDisplayListener(new ExtDraweeView.ImageDisplayListener() {
                                    @Override
                                    public void onPressedImageComplete() {

                                    }
                                    @Override
                                    public void onClick() {
                                        ((View) guide_dialog_layout.getParent()).performClick();
                                    }
                                });
                            }

                        }
                    });
        }
    }


}

/*
 * Shows a guide dialog with a subject animation placed at given coordinates; tapping the animation
 * closes the dialog and reports the subject to the listener. The dialog and its views are built on
 * the first showDialog call and reused afterwards, so the subject and the comeType read during
 * that build stay fixed. A comeType of 1 also blocks the back key and, on tap, saves a guide flag
 * and posts event 1003.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.logic.AppModuleService;
import com.zalrino.synstudy.english.function.repeat.util.TimerCompleteObserver;
import com.cylafen.kinsun.core.util.EventMessage;
import com.cylafen.kinsun.ui.core.bar.CylafenCoreStatusBarColor;
import com.cylafen.kinsun.ui.core.util.EventBusUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AppMainGuideDialog {
    private LottieAnimationView animationView;
    private PercentLinearLayout otherLayout;
    private View inflate;
    public String subject;
    private Dialog dialog;
    private TextView subjectName;
    private int comeType;
    private OnMainGuideClick click;

    /**
     * Must be set before the first showDialog call to affect which layout parts appear; the
     * back-key and tap handling read it again each time.
     */
    public void setComeType(int comeType) {
        this.comeType = comeType;
    }

    public AppMainGuideDialog(String subject, OnMainGuideClick click) {
        this.subject = subject;
        this.click = click;
    }

    public void showDialog(Context con, int[] location) {
        // Built once; later calls reuse the same dialog and views.
        if (dialog == null) {
            inflate = LayoutInflater.from(con).inflate(R.layout.app_activity_main_guide_dialog, null);
            dialog = new Dialog(con, R.style.Cylafen_Core_CustomDialog);
            dialog.setContentView(inflate);
            CylafenCoreStatusBarColor.StatusBarDialogTransparent(dialog);
            animationView = (LottieAnimationView) inflate.findViewById(R.id.animation_view);
            subjectName = (TextView) inflate.findViewById(R.id.subject_name);
            otherLayout = (PercentLinearLayout) inflate.findViewById(R.id.otherLayout);
            if (subject != null) {
                subjectName.setText(subject);
                animationView.useHardwareAcceleration(true);
                animationView.enableMergePathsForKitKatAndAbove(true);
                // Each of the three subject names loads its own Lottie JSON and image folder, and
                // any other subject leaves the animation unset; only the English case shows
                // otherLayout, and only when comeType is 1.
                switch (subject) {
                    case "语文":
                        animationView.setAnimation("app/subject_chinese_data.json");
                        animationView.setImageAssetsFolder("app/subject_chinese_images");
                        break;
                    case "数学":
                        animationView.setAnimation("app/subject_math_data.json");
                        animationView.setImageAssetsFolder("app/subject_math_images");
                        break;
                    case "英语":
                        animationView.setAnimation("app/subject_english_data.json");
                        animationView.setImageAssetsFolder("app/subject_english_images");
                        if (comeType == 1) otherLayout.setVisibility(View.VISIBLE);
                        else
                            otherLayout.setVisibility(View.GONE);
                        break;
                }


            }
            // The tap closes the dialog before notifying; without a listener, the tap only closes
            // it.
            animationView.setOnClickListener(v -> {
                if (dialog.isShowing()) dialog.dismiss();
                if (click != null) {
                    click.onItemClick(subject);
                    if (comeType == 1) {
                        AppModuleService.getInstance().iStorage().shareGlobalPreSave("Module_Guide_PAGE_STATUS", "true");
                        EventBusUtils.post(new EventMessage<>(1003, ""));
                    }
                }
            });
        }
        // Every back key event with repeat count 0 is consumed, so with comeType 1 the back key
        // does not close the dialog.
        if (comeType == 1) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });
        }
        try {
            dialog.show();
            // The 100 ms delay gives the shown dialog time to lay out, so the animation's height
            // is known; the result is handled on the main thread.
            Observable.timer(100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TimerCompleteObserver<Long>() {
                @Override
                public void onComplete() {
                    int height = animationView.getHeight();
                    //调整布局
                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(animationView, "translationX", new float[]{0.0F, location[0]});
                    // A 10 ms duration makes each move effectively immediate.
                    animator1.setDuration(10);
                    animator1.start();
                    // Centres the animation vertically on location[1] using integer height / 2:
                    // with location {200, 900} and a height of 300, it moves 200 right and 750
                    // down, and the subject name gets the same vertical offset.
                    float position = location[1] - height / 2;
                    ObjectAnimator animator2 = ObjectAnimator.ofFloat(animationView, "translationY", new float[]{0.0F, position});
                    animator2.setDuration(10);
                    animator2.start();
                    ObjectAnimator animator3 = ObjectAnimator.ofFloat(subjectName, "translationY", new float[]{0.0F, position});
                    animator3.setDuration(10);
                    animator3.start();
                }
            });

        } catch (Exception e) {
            // Failures while showing are only logged.
            e.printStackTrace();

        }
    }


    /**
     * Receives the dialog's subject when the animation is tapped.
     */
    interface OnMainGuideClick {
        void onItemClick(String subject);
    }
}

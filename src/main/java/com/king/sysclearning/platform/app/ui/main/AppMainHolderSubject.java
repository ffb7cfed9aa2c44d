/*
 * Shows one subject tile in the main list. Binding writes the subject's classify name into the
 * label. For three fixed classify IDs it swaps the tile to a bundled Lottie animation and hides
 * both image views, while any other ID restores the visibilities recorded at construction. onClick
 * passes the bound subject entity to the activity, and the adapter calls the attach and detach
 * hooks so the animation plays only while the row is in the window.
 */
package com.king.sysclearning.platform.app.ui.main;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.platform.app.R;
import com.king.sysclearning.platform.app.entity.AppMainDataEntity;
import com.king.sysclearning.platform.course.entity.CourseVersionEntity;
import com.cylafen.kinsun.core.holder.Onclick;
import com.cylafen.kinsun.core.holder.ViewHolder;

import xl.kings.gif.ExtGifImageView;

public class AppMainHolderSubject extends ViewHolder implements View.OnClickListener{
    TextView subject_name;
    PercentRelativeLayout animationRoot;

    @Onclick
    ExtGifImageView egi_subject;
    @Onclick
    SimpleDraweeView subject;
    @Onclick
    LottieAnimationView animation_view;
    AppMainDataEntity exampleSubEntity;
    int position;

    /**
     * Keeps the last bound name; a bind without a name leaves both this field and the label
     * unchanged.
     */
    String classifyName = "";
    /**
     * Layout visibilities of the three views, read once in the constructor, so a recycled holder
     * that showed an animation can be put back for a subject without one.
     */
    int animationDefaultVisibility;
    int subjectDefaultVisibility;
    int egiSubjectDefaultVisibility;

AppMainActivity appMainActivity;

    public AppMainHolderSubject(AppMainActivity appMainActivity, ViewGroup parent) {
        super(parent, R.id.class, R.layout.app_activity_main_item_1);
        this.appMainActivity = appMainActivity;
        // Read before any bind, so these hold the inflated layout's values rather than ones a
        // previous subject set.
        animationDefaultVisibility = animation_view.getVisibility();
        subjectDefaultVisibility = subject.getVisibility();
        egiSubjectDefaultVisibility = egi_subject.getVisibility();
    }

    public void onBindViewHolder(AppMainDataEntity exampleSubEntity, int index) {
        this.exampleSubEntity = exampleSubEntity;
        this.position = index;
        CourseVersionEntity mSubjectEntity = exampleSubEntity.mSubjectEntity;
        animation_view.useHardwareAcceleration(true);
        animation_view.enableMergePathsForKitKatAndAbove(true);

        // With no subject or no name, only the image URI is set below; the name, animation and
        // visibilities stay as an earlier bind of this holder left them.
        if (mSubjectEntity != null && mSubjectEntity.getMarketClassifyName() != null) {
            classifyName = mSubjectEntity.getMarketClassifyName();
            subject_name.setText(classifyName);
            String modClassifyID = mSubjectEntity.getMODClassifyID();
            // Only these three IDs swap the tile to a bundled Lottie animation and hide both
            // images. For any other ID, the three views return to their layout visibility.
            if ("167070462398963715".equals(modClassifyID)) {//英语
                animation_view.setAnimation("app/subject_english_data.json");
                animation_view.setImageAssetsFolder("app/subject_english_images");
                animation_view.setVisibility(View.VISIBLE);
                subject.setVisibility(View.GONE);
                egi_subject.setVisibility(View.GONE);
            } else if ("167070462252163074".equals(modClassifyID)) {//语文
                animation_view.setAnimation("app/subject_chinese_data.json");
                animation_view.setImageAssetsFolder("app/subject_chinese_images");
                animation_view.setVisibility(View.VISIBLE);
                subject.setVisibility(View.GONE);
                egi_subject.setVisibility(View.GONE);
            } else if ("167070462323462146".equals(modClassifyID)) {//数学
                animation_view.setAnimation("app/subject_math_data.json");
                animation_view.setImageAssetsFolder("app/subject_math_images");
                animation_view.setVisibility(View.VISIBLE);
                subject.setVisibility(View.GONE);
                egi_subject.setVisibility(View.GONE);
            } else {
                animation_view.setVisibility(animationDefaultVisibility);
                subject.setVisibility(subjectDefaultVisibility);
                egi_subject.setVisibility(egiSubjectDefaultVisibility);
            }

        } else {
            subject.setImageURI(Uri.parse("http://abc"));
        }
    }

    @Override
    public void onClick(View view) {
        // Uses the entity from the most recent bind, so a recycled holder reports the subject it
        // currently shows.
        appMainActivity.selectSubjectDataEntity(exampleSubEntity.mSubjectEntity);
    }

    public void onViewAttachedToWindow() {
        if(null != animation_view) {
            // Skipping the call while already animating keeps a running animation from restarting
            // when the row reattaches.
            if (!animation_view.isAnimating()) {
                animation_view.playAnimation();
            }
            // Turns hardware acceleration back on, since detach switches it off.
            animation_view.useHardwareAcceleration();
        }
    }

    public void onViewDetachedFromWindow() {
        if(null != animation_view) {
            // Stops the animation while the row is out of the window; attach starts it again.
            animation_view.cancelAnimation();
            animation_view.useHardwareAcceleration(false);
        }
    }
}

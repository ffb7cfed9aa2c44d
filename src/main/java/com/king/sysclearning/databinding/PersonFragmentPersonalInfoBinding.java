/*
 * Gives typed access to the profile info layout, five percent-based rows under a vertical
 * percent-based root. The rows hold face, nickname, course, phone and school, each with a caption
 * and either an image or a value label. Every factory ends in the constructor, which fills the 18
 * view fields from one mapBindings pass. Because no data is bound, the binding cycle only sets,
 * reads and clears a long dirty mask, and the fields stay fixed once built.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.sysclearning.R;

public class PersonFragmentPersonalInfoBinding extends ViewDataBinding {
    /**
     * Null, because the layout includes no layouts that carry their own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of the 18 view ids to a slot from 1 to 18; slot 0 belongs to the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.face_layout, 1);
        sViewsWithIds.put(R.id.face_left_name, 2);
        sViewsWithIds.put(R.id.face_right_icon, 3);
        sViewsWithIds.put(R.id.face, 4);
        sViewsWithIds.put(R.id.nickname_layout, 5);
        sViewsWithIds.put(R.id.nick_left_name, 6);
        sViewsWithIds.put(R.id.nick_right_icon, 7);
        sViewsWithIds.put(R.id.tv_nickname, 8);
        sViewsWithIds.put(R.id.course_layout, 9);
        sViewsWithIds.put(R.id.course_left_name, 10);
        sViewsWithIds.put(R.id.tv_course, 11);
        sViewsWithIds.put(R.id.course_line, 12);
        // This id and the one for shcoolLayout come from a different R class than the rest.
        // mapBindings matches views by the integer value only.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.phone_layout, 13);
        sViewsWithIds.put(R.id.phone_left_name, 14);
        sViewsWithIds.put(R.id.tv_phone, 15);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.shcool_layout, 16);
        sViewsWithIds.put(R.id.school_left_name, 17);
        sViewsWithIds.put(R.id.tv_school, 18);
    }
    // views
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout courseLayout;
    @NonNull
    public final TextView courseLeftName;
    @NonNull
    public final View courseLine;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView face;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout faceLayout;
    @NonNull
    public final TextView faceLeftName;
    @NonNull
    public final ImageView faceRightIcon;
    @NonNull
    public final TextView nickLeftName;
    @NonNull
    public final ImageView nickRightIcon;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout nicknameLayout;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout phoneLayout;
    @NonNull
    public final TextView phoneLeftName;
    @NonNull
    public final TextView schoolLeftName;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout shcoolLayout;
    @NonNull
    public final TextView tvCourse;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSchool;

    /**
     * Root of the layout, a PercentLinearLayout read from slot 0.
     */
    @NonNull
    private final com.king.percent.support.PercentLinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PersonFragmentPersonalInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set (-1) mean the binding counts as pending from the start.
        this.mDirtyFlags = -1L;
        // Nineteen slots cover the 18 mapped ids plus the root. Every cast below must match the
        // view class the layout declares for that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);

        this.courseLayout = (com.king.percent.support.PercentRelativeLayout) bindings[9];
        this.courseLeftName = (TextView) bindings[10];
        this.courseLine = (View) bindings[12];
        this.face = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.faceLayout = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.faceLeftName = (TextView) bindings[2];
        this.faceRightIcon = (ImageView) bindings[3];
        this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
        // Clears the layout tag on the root once bind has checked it. Calling bind again on this
        // view then throws.
        this.mboundView0.setTag(null);
        this.nickLeftName = (TextView) bindings[6];
        this.nickRightIcon = (ImageView) bindings[7];
        this.nicknameLayout = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.phoneLayout = (com.king.percent.support.PercentRelativeLayout) bindings[13];
        this.phoneLeftName = (TextView) bindings[14];
        this.schoolLeftName = (TextView) bindings[17];
        this.shcoolLayout = (com.king.percent.support.PercentRelativeLayout) bindings[16];
        this.tvCourse = (TextView) bindings[11];
        this.tvNickname = (TextView) bindings[8];
        this.tvPhone = (TextView) bindings[15];
        this.tvSchool = (TextView) bindings[18];
        // Records this binding on the root view so it can be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }



    /**
     * Sets bit 0 under the lock, then requestRebind schedules executeBindings to clear it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * For example, the mask is 1 after construction, so true is returned; once a pass has run it
     * is 0 and false is returned.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared, so any id is accepted and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observables are tracked, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the mask to 0 under the lock. With nothing to evaluate, this only ends the pending
     * state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PersonFragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout by id and returns this binding; attachToRoot decides
     * whether the view joins root.
     */
    @NonNull
    public static PersonFragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonFragmentPersonalInfoBinding)DataBindingUtil.<PersonFragmentPersonalInfoBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_fragment_personal_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonFragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attaching, then sends the view through bind's tag check.
     */
    @NonNull
    public static PersonFragmentPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_fragment_personal_info, null, false), bindingComponent);
    }
    @NonNull
    public static PersonFragmentPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must still carry this layout's tag. A view of another layout, or one already bound
     * and so with a null tag, throws a RuntimeException that reports the tag found.
     */
    @NonNull
    public static PersonFragmentPersonalInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/person_fragment_personal_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonFragmentPersonalInfoBinding(bindingComponent, view);
    }
}

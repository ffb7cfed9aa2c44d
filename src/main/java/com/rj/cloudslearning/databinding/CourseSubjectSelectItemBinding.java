/*
 * Captures the views of one course_subject_select_item row: an arrow image, an icon image, and
 * text views for the book name and the subject. Construction always runs through the constructor,
 * reached from the inflate or bind factories. The constructor locates the four views by id in one
 * tree walk, clears the root's marker tag and flags a rebind. The instance lock guards
 * mDirtyFlags, the only shared state. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings zeroes it, with no view updated along the way.
 */
package com.rj.cloudslearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for course_subject_select_item. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class CourseSubjectSelectItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns array slots by view id: iv_arrow 1, iv_icon 2, tv_bookname 3, tv_subject 4. The root
     * holds slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rj.cloudslearning.R.id.iv_arrow, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.iv_icon, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_bookname, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_subject, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivArrow;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBookname;
    @NonNull
    public final android.widget.TextView tvSubject;

    public CourseSubjectSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, the root and four ids. For example, tv_bookname is registered as 3, so
        // bindings[3] becomes tvBookname.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivArrow = (android.widget.ImageView) bindings[1];
        this.ivIcon = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Strips the "layout/course_subject_select_item_0" tag from the root, so bind would throw
        // if called on it again.
        this.mboundView0.setTag(null);
        this.tvBookname = (android.widget.TextView) bindings[3];
        this.tvSubject = (android.widget.TextView) bindings[4];
        // Stores this binding against the root view so the binding can be looked up from that
        // view.
        setRootTag(root);
        // Replaces the initial all-ones flags with 1 and requests a rebind, leaving exactly one
        // pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit remains, from invalidateAll until executeBindings has run.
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
     * No value is retained; the result is true whatever is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Reports no change for any field, since nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Atomically takes and clears the flags; the row's images and texts are left as callers set
     * them.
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
    public static CourseSubjectSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates this layout under root and adds it there only when attachToRoot is
     * true.
     */
    @NonNull
    public static CourseSubjectSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CourseSubjectSelectItemBinding>inflate(inflater, com.rj.cloudslearning.R.layout.course_subject_select_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CourseSubjectSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates as a standalone tree with a null parent and no attachment, then checks and wraps it
     * in bind.
     */
    @NonNull
    public static CourseSubjectSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.course_subject_select_item, null, false), bindingComponent);
    }

    @NonNull
    public static CourseSubjectSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseSubjectSelectItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes only for the root of this layout. For anything else the exception reports the tag
        // it found, or "null" when the view has none.
        if (!"layout/course_subject_select_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseSubjectSelectItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

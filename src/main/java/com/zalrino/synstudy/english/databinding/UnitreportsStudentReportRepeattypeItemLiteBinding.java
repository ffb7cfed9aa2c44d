/*
 * Gives typed access to the three child views and the root of the
 * unitreports_student_report_repeattype_item_lite layout. The static table places the title, image
 * and score ids at slots 1 to 3, and mapBindings returns a four-slot array with the root
 * PercentRelativeLayout at slot 0. The constructor casts each slot into a field and then
 * invalidates, so a first rebind is queued. The inflate and bind methods build the binding only
 * after the root tag check in bind, and no data ever reaches the views.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class UnitreportsStudentReportRepeattypeItemLiteBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The slots here must match the casts in the constructor. For example, R.id.item_score maps to
     * 3 and becomes itemScore through bindings[3].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView itemScore;
    @NonNull
    public final TextView itemTitle;
    /**
     * The root layout is private; it is available through getRoot().
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final ImageView temp1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 1);
        sViewsWithIds.put(R.id.temp1, 2);
        sViewsWithIds.put(R.id.item_score, 3);
    }

    public UnitreportsStudentReportRepeattypeItemLiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set, so the binding reports pending work even before invalidateAll.
        this.mDirtyFlags = -1;
        // There are four slots: the root plus the three table entries.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemScore = (TextView) bindings[3];
        this.itemTitle = (TextView) bindings[1];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // After the tag is cleared, bind on the same view no longer matches and throws.
        this.mboundView0.setTag(null);
        this.temp1 = (ImageView) bindings[2];
        setRootTag(root);
        // Moves the flag to 1 and requests a rebind that only zeroes it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Ignores both arguments and reports success, so an unknown variable raises no error.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With no observed fields, this never asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Under the lock, the flags go to 0; no view is changed.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding from the layout id; the cast assumes it maps to this
        // class.
        return (UnitreportsStudentReportRepeattypeItemLiteBinding) DataBindingUtil.inflate(inflater, R.layout.unitreports_student_report_repeattype_item_lite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemLiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent and no attach, so callers add the root themselves.
        return bind(inflater.inflate(R.layout.unitreports_student_report_repeattype_item_lite, null, false), bindingComponent);
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemLiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemLiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check compares against this layout's root tag; anything else throws.
        if ("layout/unitreports_student_report_repeattype_item_lite_0".equals(view.getTag())) {
            return new UnitreportsStudentReportRepeattypeItemLiteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

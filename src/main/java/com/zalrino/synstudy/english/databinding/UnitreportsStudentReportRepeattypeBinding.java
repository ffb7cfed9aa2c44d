/*
 * Gives typed access to the views of the unitreports_student_report_repeattype layout. Four view
 * ids map to slots 1 to 4 of the mapBindings array, and the root PercentFrameLayout sits in slot
 * 0. The root is kept only in a private field, while the content layout, title, back image and
 * list are public. Every inflate path ends in a binding built by the constructor, and bind rejects
 * any view whose root tag is not this layout's. The binding holds no data: its only state is a
 * dirty flag that invalidateAll sets and executeBindings clears.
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
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class UnitreportsStudentReportRepeattypeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * For example, R.id.listView maps to 4, which the constructor reads as bindings[4] into
     * listView. The numbers here and the casts must stay in step.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentRelativeLayout contentlayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ListView listView;
    /**
     * The root is not exposed as a field of its own; callers reach it through getRoot().
     */
    @NonNull
    private final PercentFrameLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TextView txtTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentlayout, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.listView, 4);
    }

    public UnitreportsStudentReportRepeattypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A value of -1 sets every bit, so the binding counts as pending before mapBindings runs.
        this.mDirtyFlags = -1;
        // The size 5 covers the root and the four ids. A smaller size would leave a table slot
        // outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentlayout = (PercentRelativeLayout) bindings[1];
        this.ivBack = (ImageView) bindings[3];
        this.listView = (ListView) bindings[4];
        this.mboundView0 = (PercentFrameLayout) bindings[0];
        // Clears the tag that bind checks on the root, so calling bind again on this view throws.
        this.mboundView0.setTag(null);
        this.txtTitle = (TextView) bindings[2];
        // Attaches this binding to the root view so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings, which here does nothing but reset the flag to 0.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true between construction or invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist in this layout, yet every id is reported as handled and the value is
     * discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields are observed, so no change ever calls for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the layout id from the com.king.sysclearning R class.
        return (UnitreportsStudentReportRepeattypeBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.unitreports_student_report_repeattype, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's layout_ attributes that need a parent are not
        // resolved.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_student_report_repeattype, null, false), bindingComponent);
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact root tag of this layout passes; any other tag, including null, throws.
        if ("layout/unitreports_student_report_repeattype_0".equals(view.getTag())) {
            return new UnitreportsStudentReportRepeattypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

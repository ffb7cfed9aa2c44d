/*
 * Gives typed access to the views of the unitreports_teacher_report_repeattype_item_lite layout.
 * It has the same shape as the student lite item plus a progress text: four ids map to slots 1 to
 * 4, and the root PercentRelativeLayout fills slot 0. mapBindings builds the five-slot array, and
 * the constructor casts it into fields. The static inflate overloads all lead to a constructor
 * call, either through DataBindingUtil or through bind's tag check. No values are bound, so the
 * dirty flag only tracks whether a rebind is still pending.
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

public class UnitreportsTeacherReportRepeattypeItemLiteBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Each slot here must match a cast in the constructor. For example, R.id.item_progress maps to
     * 3 and is stored as itemProgress from bindings[3].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView itemProgress;
    @NonNull
    public final TextView itemScore;
    @NonNull
    public final TextView itemTitle;
    /**
     * The root is not public; reach it with getRoot().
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
        sViewsWithIds.put(R.id.item_progress, 3);
        sViewsWithIds.put(R.id.item_score, 4);
    }

    public UnitreportsTeacherReportRepeattypeItemLiteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set, so hasPendingBindings is true until the first executeBindings.
        this.mDirtyFlags = -1;
        // Five slots: the root at 0 and the ids at 1 through 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemProgress = (TextView) bindings[3];
        this.itemScore = (TextView) bindings[4];
        this.itemTitle = (TextView) bindings[1];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clearing the root tag makes a repeated bind on this view throw.
        this.mboundView0.setTag(null);
        this.temp1 = (ImageView) bindings[2];
        setRootTag(root);
        // Replaces the initial -1 with 1 and queues a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The requested rebind runs executeBindings, which only resets the flag.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports every variable id as set, whatever the value, and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so the answer is always no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The read and reset of the flags share one lock with invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UnitreportsTeacherReportRepeattypeItemLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsTeacherReportRepeattypeItemLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only if DataBindingUtil maps this layout id to this class.
        return (UnitreportsTeacherReportRepeattypeItemLiteBinding) DataBindingUtil.inflate(inflater, R.layout.unitreports_teacher_report_repeattype_item_lite, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnitreportsTeacherReportRepeattypeItemLiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsTeacherReportRepeattypeItemLiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.unitreports_teacher_report_repeattype_item_lite, null, false), bindingComponent);
    }

    @NonNull
    public static UnitreportsTeacherReportRepeattypeItemLiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsTeacherReportRepeattypeItemLiteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's, or null, ends in the RuntimeException.
        if ("layout/unitreports_teacher_report_repeattype_item_lite_0".equals(view.getTag())) {
            return new UnitreportsTeacherReportRepeattypeItemLiteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Gives typed access to the views of the unitreports_student_report_repeattype_item layout, whose
 * root is a CardView. mapBindings fills an array of five slots: slot 0 holds the root and slots 1
 * to 4 hold the ids listed in the static table. The constructor copies these into fields, with
 * only the root kept private. The static inflate and bind methods all produce an instance through
 * the constructor after bind checks the root tag. Rebinding touches no view and only resets the
 * dirty flag that invalidateAll sets.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.sysclearning.R;

public class UnitreportsStudentReportRepeattypeItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The id-to-slot table is read by mapBindings. For example, R.id.item_avg_score maps to 4 and
     * ends up in itemAvgScore through bindings[4].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView itemAvgScore;
    @NonNull
    public final TextView itemFinishNum;
    @NonNull
    public final TextView itemTitle;
    /**
     * The root card is kept private; getRoot() returns it to callers.
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * Guarded by the lock on this; any non-zero value means a rebind is due.
     */
    private long mDirtyFlags;
    @NonNull
    public final ImageView temp1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 1);
        sViewsWithIds.put(R.id.item_finish_num, 2);
        sViewsWithIds.put(R.id.temp1, 3);
        sViewsWithIds.put(R.id.item_avg_score, 4);
    }

    public UnitreportsStudentReportRepeattypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 says no local fields are observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 5 must equal one more than the highest slot in the table, which is 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemAvgScore = (TextView) bindings[4];
        this.itemFinishNum = (TextView) bindings[2];
        this.itemTitle = (TextView) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Removing the root tag means this view cannot pass bind a second time.
        this.mboundView0.setTag(null);
        this.temp1 = (ImageView) bindings[3];
        setRootTag(root);
        // Resets the flag from -1 to 1 and requests the first rebind.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for any variable id without storing the value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags atomically with respect to invalidateAll and hasPendingBindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is taken from the com.zalrino.synstudy.english R class.
        return (UnitreportsStudentReportRepeattypeItemBinding) DataBindingUtil.inflate(inflater, com.zalrino.synstudy.english.R.layout.unitreports_student_report_repeattype_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent, then validated by bind.
        return bind(inflater.inflate(com.zalrino.synstudy.english.R.layout.unitreports_student_report_repeattype_item, null, false), bindingComponent);
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportRepeattypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout carries a different tag and ends in the
        // exception.
        if ("layout/unitreports_student_report_repeattype_item_0".equals(view.getTag())) {
            return new UnitreportsStudentReportRepeattypeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Gives typed access to the views of the unitreports_student_report_item layout. A static table
 * maps seven view ids to slots in the array that mapBindings fills, and the constructor casts each
 * slot into a public final field; slot 0 is the root layout. The inflate overloads either go
 * through DataBindingUtil or inflate with no parent and pass the view to bind, which accepts it
 * only when its root tag names this layout. With no variables or observed fields, the dirty flag
 * is the only state: construction and invalidateAll set it, and executeBindings clears it without
 * changing any view.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class UnitreportsStudentReportItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must match the casts in the constructor. For example, R.id.item_arrow is put at
     * 7 and read back as bindings[7] into itemArrow.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView itemArrow;
    @NonNull
    public final PercentRelativeLayout itemLayout;
    @NonNull
    public final ImageView itemNormalImage;
    @NonNull
    public final ImageView itemStarImage;
    @NonNull
    public final TextView itemTxtScore;
    @NonNull
    public final TextView itemTxtTime;
    @NonNull
    public final TextView itemTxtTitle;
    @NonNull
    public final SimpleDraweeView itemTypeImage;
    /**
     * Non-zero while a rebind is pending; it is read and written only inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_star_image, 1);
        sViewsWithIds.put(R.id.item_normal_image, 2);
        sViewsWithIds.put(R.id.item_type_image, 3);
        sViewsWithIds.put(R.id.item_txt_title, 4);
        sViewsWithIds.put(R.id.item_txt_score, 5);
        sViewsWithIds.put(R.id.item_txt_time, 6);
        sViewsWithIds.put(R.id.item_arrow, 7);
    }

    public UnitreportsStudentReportItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field ids, so nothing is observed and onFieldChange has no work to do.
        super(bindingComponent, root, 0);
        // All bits are set, so hasPendingBindings reports true from the start.
        this.mDirtyFlags = -1;
        // Length 8 is the root plus the seven ids in the table, so adding a view means changing
        // both.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemArrow = (ImageView) bindings[7];
        this.itemLayout = (PercentRelativeLayout) bindings[0];
        // Slot 0 is the root. Clearing its layout tag means a second bind on this same view fails
        // the tag check and throws.
        this.itemLayout.setTag(null);
        this.itemNormalImage = (ImageView) bindings[2];
        this.itemStarImage = (ImageView) bindings[1];
        this.itemTxtScore = (TextView) bindings[5];
        this.itemTxtTime = (TextView) bindings[6];
        this.itemTxtTitle = (TextView) bindings[4];
        this.itemTypeImage = (SimpleDraweeView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 and asks for a rebind. Because executeBindings updates no view, that
     * rebind only clears the flag.
     */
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
     * Accepts any id and drops the value, so it returns true even for a variable the layout lacks.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flags under the lock is the whole effect of a rebind here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static UnitreportsStudentReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if the layout id resolves to this binding class. With attachToRoot
        // true, the view is also added to root.
        return (UnitreportsStudentReportItemBinding) DataBindingUtil.inflate(inflater, R.layout.unitreports_student_report_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnitreportsStudentReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root gets no parent layout params; bind then checks the tag.
        return bind(inflater.inflate(R.layout.unitreports_student_report_item, null, false), bindingComponent);
    }

    @NonNull
    public static UnitreportsStudentReportItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsStudentReportItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag for another layout, falls through to the throw.
        if ("layout/unitreports_student_report_item_0".equals(view.getTag())) {
            return new UnitreportsStudentReportItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

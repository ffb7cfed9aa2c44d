/*
 * Wraps the dohomework_worksheets_worklistview_item layout, which has a left and a right half,
 * each with an image, a large and a small text view and a shadow image. A static table assigns the
 * eight ids to slots 1 through 8, and mapBindings fills those slots plus the root in slot 0. The
 * constructor then casts each slot into its final field. Instances are created through inflate,
 * which may go through DataBindingUtil, or through bind, which first checks the root's layout tag.
 * The layout declares no variables, so the binding only tracks one dirty bit under its monitor and
 * never writes to its views.
 */
package com.zalrino.synstudy.engtask.databinding;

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

public class DohomeworkWorksheetsWorklistviewItemBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so null is passed on to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put assigns a view id its slot. The order runs left image, left big text, left
        // small text, left shadow, and then the same four on the right at 5 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.worklist_image_left, 1);
        sViewsWithIds.put(R.id.worklist_txt_left_big, 2);
        sViewsWithIds.put(R.id.worklist_txt_left_small, 3);
        sViewsWithIds.put(R.id.worklist_image_left_shadow, 4);
        sViewsWithIds.put(R.id.worklist_image_right, 5);
        sViewsWithIds.put(R.id.worklist_txt_right_big, 6);
        sViewsWithIds.put(R.id.worklist_txt_right_small, 7);
        sViewsWithIds.put(R.id.worklist_image_right_shadow, 8);
    }

    // views
    @android.support.annotation.NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.ImageView worklistImageLeft;
    @android.support.annotation.NonNull
    public final android.widget.ImageView worklistImageLeftShadow;
    @android.support.annotation.NonNull
    public final android.widget.ImageView worklistImageRight;
    @android.support.annotation.NonNull
    public final android.widget.ImageView worklistImageRightShadow;
    @android.support.annotation.NonNull
    public final TextView worklistTxtLeftBig;
    @android.support.annotation.NonNull
    public final TextView worklistTxtLeftSmall;
    @android.support.annotation.NonNull
    public final TextView worklistTxtRightBig;
    @android.support.annotation.NonNull
    public final TextView worklistTxtRightSmall;

    public DohomeworkWorksheetsWorklistviewItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observable local fields are registered.
        super(bindingComponent, root, 0);
        // Asks for 9 slots, eight mapped ids plus the root. A view whose id is missing from the
        // table is left out of the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the root's layout-name tag, which bind has already compared.
        this.mboundView0.setTag(null);
        // The fields are assigned in name order, so the slot indices are not sequential. For
        // example, worklistImageLeftShadow reads slot 4 while worklistImageRight reads slot 5.
        this.worklistImageLeft = (android.widget.ImageView) bindings[1];
        this.worklistImageLeftShadow = (android.widget.ImageView) bindings[4];
        this.worklistImageRight = (android.widget.ImageView) bindings[5];
        this.worklistImageRightShadow = (android.widget.ImageView) bindings[8];
        // The text slots are 2, 3, 6 and 7, and they sit between the image slots of each half.
        this.worklistTxtLeftBig = (TextView) bindings[2];
        this.worklistTxtLeftSmall = (TextView) bindings[3];
        this.worklistTxtRightBig = (TextView) bindings[6];
        this.worklistTxtRightSmall = (TextView) bindings[7];
        // Ties this binding to the root so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value, and any other bits, with 0x1, the only
                // flag in use.
                mDirtyFlags = 0x1L;
        }
        // Requests a rebind outside the lock. The base class then calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has reset the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // The layout has no variables, so the value is not stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to match and the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically. No binding expressions exist, so no view is
        // updated afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only if attachToRoot is true, and returns
        // the binding for this layout.
        return (DohomeworkWorksheetsWorklistviewItemBinding) DataBindingUtil.inflate(inflater, R.layout.dohomework_worksheets_worklistview_item, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the root gets no parent layout params, and bind validates it
        // afterwards.
        return bind(inflater.inflate(R.layout.dohomework_worksheets_worklistview_item, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static DohomeworkWorksheetsWorklistviewItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name passes. A null or foreign tag throws a
        // RuntimeException that shows the actual tag.
        if (!"layout/dohomework_worksheets_worklistview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DohomeworkWorksheetsWorklistviewItemBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

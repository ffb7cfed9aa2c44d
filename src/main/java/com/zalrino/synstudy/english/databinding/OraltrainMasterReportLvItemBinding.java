/*
 * Gives typed access to one list row's views: four text fields and an image under a percent-based
 * linear layout root. The static table assigns the five ids slots 1 to 5, and the constructor maps
 * the inflated row into an array of 6 and casts each slot. The dirty flag only cycles between set
 * and clear, since there are no variables. Rows are created through inflate, or bind wraps an
 * existing view tagged for this layout.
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

import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.R;

public class OraltrainMasterReportLvItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemNum;
    @NonNull
    public final TextView itemScore;
    @NonNull
    public final TextView itemTime;
    @NonNull
    private final PercentLinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final ImageView tempView;

    static {
        // All ids and the layout here come from com.king.sysclearning.R, the only R imported in
        // this class.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_Num, 1);
        sViewsWithIds.put(R.id.item_Name, 2);
        sViewsWithIds.put(R.id.item_Time, 3);
        sViewsWithIds.put(R.id.item_Score, 4);
        sViewsWithIds.put(R.id.tempView, 5);
    }

    public OraltrainMasterReportLvItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Pending from construction; invalidateAll below narrows the flags to 1 and asks for a
        // rebind.
        this.mDirtyFlags = -1;
        // 6 is the highest slot, 5, plus one for the root at slot 0. The fields below are taken in
        // name order, so each index must match the table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.itemName = (TextView) bindings[2];
        this.itemNum = (TextView) bindings[1];
        this.itemScore = (TextView) bindings[4];
        this.itemTime = (TextView) bindings[3];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // The root's layout tag is cleared once matched, so setRootTag can attach this binding to
        // the row's root.
        this.mboundView0.setTag(null);
        this.tempView = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Stays true until executeBindings has reset the flags under the same lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Any variable id is reported as handled; nothing is kept because the row declares none.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; no text or image is set here.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OraltrainMasterReportLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterReportLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the row gets layout params from root but is not added to it.
        return (OraltrainMasterReportLvItemBinding) DataBindingUtil.inflate(inflater, R.layout.oraltrain_master_report_lv_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainMasterReportLvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterReportLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent means the row's XML layout params are not applied; bind then checks the tag.
        return bind(inflater.inflate(R.layout.oraltrain_master_report_lv_item, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainMasterReportLvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterReportLvItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with exactly this string is accepted. Otherwise the exception reports
        // the tag found.
        if ("layout/oraltrain_master_report_lv_item_0".equals(view.getTag())) {
            return new OraltrainMasterReportLvItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

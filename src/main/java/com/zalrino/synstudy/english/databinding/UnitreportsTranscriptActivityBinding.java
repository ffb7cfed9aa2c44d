/*
 * Wraps the transcript layout so callers get its fourteen identified views as typed final fields
 * instead of looking each one up. The static inflate and bind factories either inflate the layout
 * or take a root that is already inflated, check the root's layout tag, and build the binding. The
 * constructor resolves every view once through mapBindings, using the id-to-slot table filled in
 * the static block. No variables or observable fields are bound, so the dirty flag only records
 * whether a binding pass is still pending: invalidateAll sets it and asks for a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.synstudy.english.R;

public class UnitreportsTranscriptActivityBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts, so mapBindings only fills the slots
     * listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the ids use slots 1 to 14, and every slot must stay below the count of 15 passed in
     * the constructor. A new view needs a new unique slot and a higher count.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.unitreports_unitdetail_contentlayout, 1);
        sViewsWithIds.put(R.id.unitreports_unitdetail_title, 2);
        sViewsWithIds.put(R.id.unitreports_unitdetail_back, 3);
        sViewsWithIds.put(R.id.unitreports_unit_name, 4);
        sViewsWithIds.put(R.id.unitreports_transcript_module_name, 5);
        sViewsWithIds.put(R.id.unitreports_left_recycler, 6);
        sViewsWithIds.put(R.id.unitreports_right_data_title, 7);
        sViewsWithIds.put(R.id.unitreport_transcript_all, 8);
        sViewsWithIds.put(R.id.unitreport_transcript_proportion, 9);
        sViewsWithIds.put(R.id.unitreports_right_column_name, 10);
        sViewsWithIds.put(R.id.unitreports_right_column_name1, 11);
        sViewsWithIds.put(R.id.unitreports_right_column_name2, 12);
        sViewsWithIds.put(R.id.unitreports_right_column_name3, 13);
        sViewsWithIds.put(R.id.unitreports_right_recycler, 14);
    }
    // views
    @NonNull
    public final android.widget.TextView unitreportTranscriptAll;
    @NonNull
    public final android.widget.TextView unitreportTranscriptProportion;
    @NonNull
    public final android.support.v7.widget.RecyclerView unitreportsLeftRecycler;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout unitreportsRightColumnName;
    @NonNull
    public final android.widget.TextView unitreportsRightColumnName1;
    @NonNull
    public final android.widget.TextView unitreportsRightColumnName2;
    @NonNull
    public final android.widget.TextView unitreportsRightColumnName3;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout unitreportsRightDataTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView unitreportsRightRecycler;
    @NonNull
    public final android.widget.TextView unitreportsTranscriptModuleName;
    @NonNull
    public final android.widget.TextView unitreportsUnitName;
    @NonNull
    public final android.widget.ImageView unitreportsUnitdetailBack;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout unitreportsUnitdetailContentlayout;
    @NonNull
    public final android.widget.TextView unitreportsUnitdetailTitle;

    /**
     * Starts with all bits set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs. After that only bit 0x1 is used.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.king.percent.support.PercentFrameLayout mboundView0;

    public UnitreportsTranscriptActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 15-element array in which each view with an id in sViewsWithIds lands at its
        // mapped slot. For example, R.id.unitreports_unit_name lands at 4 and is cast to TextView
        // for unitreportsUnitName. If the layout's view type for an id differs from the field
        // type, the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentFrameLayout) bindings[0];
        // Clears the root's layout tag once bind has used it for its check.
        this.mboundView0.setTag(null);
        this.unitreportTranscriptAll = (android.widget.TextView) bindings[8];
        this.unitreportTranscriptProportion = (android.widget.TextView) bindings[9];
        this.unitreportsLeftRecycler = (android.support.v7.widget.RecyclerView) bindings[6];
        this.unitreportsRightColumnName = (com.king.percent.support.PercentLinearLayout) bindings[10];
        this.unitreportsRightColumnName1 = (android.widget.TextView) bindings[11];
        this.unitreportsRightColumnName2 = (android.widget.TextView) bindings[12];
        this.unitreportsRightColumnName3 = (android.widget.TextView) bindings[13];
        this.unitreportsRightDataTitle = (com.king.percent.support.PercentLinearLayout) bindings[7];
        this.unitreportsRightRecycler = (android.support.v7.widget.RecyclerView) bindings[14];
        this.unitreportsTranscriptModuleName = (android.widget.TextView) bindings[5];
        this.unitreportsUnitName = (android.widget.TextView) bindings[4];
        this.unitreportsUnitdetailBack = (android.widget.ImageView) bindings[3];
        this.unitreportsUnitdetailContentlayout = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.unitreportsUnitdetailTitle = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // hasPendingBindings and executeBindings read and write the flag under the same lock, so a
        // pass scheduled on another thread sees a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flag
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flags under the lock is the whole pass, because no view here depends on a
        // bound value. After it, hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observables, so no field change ever triggers a rebind.
        return false;
    }

    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsTranscriptActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The inflated view is attached to root only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsTranscriptActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the new view.
        return android.databinding.DataBindingUtil.<UnitreportsTranscriptActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_transcript_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsTranscriptActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsTranscriptActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then goes through bind for
        // the tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_transcript_activity, null, false), bindingComponent);
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsTranscriptActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsTranscriptActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails here with its tag in the message. A view with
        // no tag fails as "view tag isn't correct on view:null".
        if (!"layout/unitreports_transcript_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zalrino.synstudy.english.databinding.UnitreportsTranscriptActivityBinding(bindingComponent, view);
    }
}

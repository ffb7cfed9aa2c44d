/*
 * Connects the oraltrain_upjob_activity layout to typed view fields. The static inflate methods
 * create the views, and the bind methods accept a view that already exists after checking its tag.
 * Both paths end in the constructor, which looks up the root and eight views with ids in one pass
 * and casts each array slot to its field. One dirty-flag word, guarded by the object's lock,
 * records a pending pass: invalidateAll sets it and schedules a rebind, and executeBindings clears
 * it without touching any view.
 */
package com.king.sysclearning.databinding;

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
 * Binding for oraltrain_upjob_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class OraltrainUpjobActivityBinding extends ViewDataBinding {
    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids take slots 1 to 8 and the constructor asks for 9 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the back button id goes to slot 1, and the constructor casts slot 1 to
        // oraltrainImgbtnBack; a mismatch between these numbers and the casts fails with a
        // ClassCastException at construction.
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_imgbtn_back, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_title, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_result_timesign, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_result_intsorce, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_result_dotsorce, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_result_uptime, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_result_doagin, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_result_look, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView oraltrainImgbtnBack;
    /**
     * Filled from slot 7, matching the put for oraltrain_result_doagin.
     */
    @NonNull
    public final android.widget.TextView oraltrainResultDoagin;
    @NonNull
    public final android.widget.TextView oraltrainResultDotsorce;
    @NonNull
    public final android.widget.TextView oraltrainResultIntsorce;
    @NonNull
    public final android.widget.TextView oraltrainResultLook;
    @NonNull
    public final android.widget.TextView oraltrainResultTimesign;
    @NonNull
    public final android.widget.TextView oraltrainResultUptime;
    @NonNull
    public final android.widget.TextView oraltrainTitle;

    /**
     * The 0 passed to super is the number of observable local fields, so no field listeners are
     * ever registered.
     */
    public OraltrainUpjobActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight mapped ids. A view whose id is not in sViewsWithIds
        // gets no slot and no field.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on view 0; when that is the view handed to bind, a second
        // direct bind on the same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.oraltrainImgbtnBack = (android.widget.ImageView) bindings[1];
        this.oraltrainResultDoagin = (android.widget.TextView) bindings[7];
        this.oraltrainResultDotsorce = (android.widget.TextView) bindings[5];
        this.oraltrainResultIntsorce = (android.widget.TextView) bindings[4];
        this.oraltrainResultLook = (android.widget.TextView) bindings[8];
        this.oraltrainResultTimesign = (android.widget.TextView) bindings[3];
        this.oraltrainResultUptime = (android.widget.TextView) bindings[6];
        this.oraltrainTitle = (android.widget.TextView) bindings[2];
        // Stores this binding on the root so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks a pass as pending and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Overwrites the flag with 1 under the lock, then requests the rebind outside the lock; with
     * no expressions, that pass only clears the flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, because the flag starts at all ones and
     * invalidateAll sets it to 1.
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
     * Keeps nothing and returns true for any variableId and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields, a change callback never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock so hasPendingBindings turns false; the copied
     * value drives no view update.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Fills in the default binding component.
     */
    @NonNull
    public static OraltrainUpjobActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands this layout id to DataBindingUtil; root and attachToRoot act as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static OraltrainUpjobActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OraltrainUpjobActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.oraltrain_upjob_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainUpjobActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then routes through bind so the tag check still
     * runs.
     */
    @NonNull
    public static OraltrainUpjobActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_upjob_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainUpjobActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException quoting the actual tag unless the view carries this layout's root
     * marker; a null tag also fails. Otherwise it builds a new binding on the view.
     */
    @NonNull
    public static OraltrainUpjobActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/oraltrain_upjob_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainUpjobActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

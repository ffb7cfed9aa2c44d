/*
 * Binds the create-class layout, an image, a name label and a create button under a percent-based
 * root, to final fields. Every factory ends in the constructor, which fills the fields from a
 * 4-slot mapBindings pass and then schedules one empty rebind. A long dirty mask set by
 * invalidateAll and cleared by executeBindings is the only changing state, since no data is bound.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.sysclearning.R;

public class PersonFragmentPersonalCreateClasslBinding extends ViewDataBinding {
    /**
     * No included layouts need bindings, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three ids fill slots 1 to 3, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_img, 1);
        sViewsWithIds.put(R.id.tv_personal_center_name, 2);
        sViewsWithIds.put(R.id.btn_create_class, 3);
    }
    // views
    @NonNull
    public final Button btnCreateClass;
    @NonNull
    public final ImageView topImg;
    @NonNull
    public final TextView tvPersonalCenterName;

    /**
     * Root layout from slot 0, kept private.
     */
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PersonFragmentPersonalCreateClasslBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // A size of 4 covers the three mapped ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.btnCreateClass = (Button) bindings[3];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Removes the root tag that bind checks, so this view cannot be bound a second time.
        this.mboundView0.setTag(null);
        this.topImg = (ImageView) bindings[1];
        this.tvPersonalCenterName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }


    /**
     * Under the lock the mask drops from -1 to 1, which keeps the binding pending until the
     * scheduled pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has zeroed the mask.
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
     * No variables are declared, so the call stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the mask under the lock; no expressions exist, so that is its whole work.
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
    public static PersonFragmentPersonalCreateClasslBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflation goes through DataBindingUtil, which checks the layout and builds this binding.
     */
    @NonNull
    public static PersonFragmentPersonalCreateClasslBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonFragmentPersonalCreateClasslBinding)DataBindingUtil.<PersonFragmentPersonalCreateClasslBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_fragment_personal_create_classl, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonFragmentPersonalCreateClasslBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and not attached, then passes the view to bind.
     */
    @NonNull
    public static PersonFragmentPersonalCreateClasslBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_fragment_personal_create_classl, null, false), bindingComponent);
    }
    @NonNull
    public static PersonFragmentPersonalCreateClasslBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root still tagged for this layout is accepted. Others, and roots already bound, throw
     * a RuntimeException.
     */
    @NonNull
    public static PersonFragmentPersonalCreateClasslBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/person_fragment_personal_create_classl_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonFragmentPersonalCreateClasslBinding(bindingComponent, view);
    }
}

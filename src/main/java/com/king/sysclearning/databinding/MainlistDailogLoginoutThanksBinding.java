/*
 * Wraps an inflated layout that holds a top container and a close image and gives typed access to
 * both. mapBindings fills a three-slot array using sViewsWithIds, and the constructor casts the
 * slots into fields, clears the root's tag and schedules a first pass. The inflate overloads and
 * bind all reach the constructor, bind only after checking the root's string tag. The dirty-flag
 * word, guarded by the object lock, decides what hasPendingBindings reports.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.R;

public class MainlistDailogLoginoutThanksBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two ids are mapped, to slots 1 and 2. Slot 0 is the root, which is why the constructor
     * asks mapBindings for 3 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prl_top, 1);
        sViewsWithIds.put(com.sz.syslearning.R.id.iv_close, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlTop;
    private long mDirtyFlags = -1L;

    public MainlistDailogLoginoutThanksBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 2 holds the view with id iv_close, which is taken from a different R class than
        // prl_top. It is cast to ImageView, so a different view type there throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prlTop = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a single bit under the lock and then calls requestRebind outside it. A pass is
     * scheduled, and hasPendingBindings returns true until that pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Only resets the flags under the lock; nothing on the views changes.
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
    public static MainlistDailogLoginoutThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes root and attachToRoot through to DataBindingUtil, which inflates the layout and
     * creates the binding. The two-argument form instead inflates the layout detached and then
     * calls bind.
     */
    @NonNull
    public static MainlistDailogLoginoutThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MainlistDailogLoginoutThanksBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_dailog_loginout_thanks, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainlistDailogLoginoutThanksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistDailogLoginoutThanksBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_dailog_loginout_thanks, null, false), bindingComponent);
    }
    @NonNull
    public static MainlistDailogLoginoutThanksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistDailogLoginoutThanksBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Fails with the offending tag in the message when the view is not the untouched root of
        // this layout. This includes a root that was already bound once, whose tag the constructor
        // cleared.
        if (!"layout/mainlist_dailog_loginout_thanks_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistDailogLoginoutThanksBinding(bindingComponent, view);
    }
}

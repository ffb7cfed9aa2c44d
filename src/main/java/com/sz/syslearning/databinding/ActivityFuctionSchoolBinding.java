/*
 * Exposes the views of the activity_fuction_school layout as typed public fields, with no data
 * bound to them. Every factory path ends in bind, which checks the root's layout tag before the
 * constructor casts each slot of the mapBindings array. Unlike a private root field, the
 * PercentRelativeLayout root is kept in the public field rootView. The single dirty bit is raised
 * by invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package com.sz.syslearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.english.R;

public class ActivityFuctionSchoolBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 follow the order of the ids here, and with the root in slot 0 they make the
        // 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prl_account_manager_top_bar, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_account_manager_back, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_account_manager_title, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.edebug, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_manage, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_manage, 6);
        sViewsWithIds.put(R.id.prl_account_manager_fragment, 7);
    }

    /**
     * All bits set at first, so the binding reports pending work until executeBindings runs once.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button edebug;
    @NonNull
    public final ImageButton ibAccountManagerBack;
    @NonNull
    public final ImageButton ibManage;
    @NonNull
    public final PercentRelativeLayout prlAccountManagerFragment;
    @NonNull
    public final PercentRelativeLayout prlAccountManagerTopBar;
    /**
     * The layout's root, taken from bindings[0] and available to callers.
     */
    @NonNull
    public final PercentRelativeLayout rootView;
    @NonNull
    public final TextView tvAccountManagerTitle;
    @NonNull
    public final TextView tvManage;

    public ActivityFuctionSchoolBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Collects every listed view in one walk of the tree; a listed id that is missing from the
        // layout leaves its slot, and its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.edebug = (Button) bindings[4];
        this.ibAccountManagerBack = (ImageButton) bindings[2];
        this.ibManage = (ImageButton) bindings[6];
        this.prlAccountManagerFragment = (PercentRelativeLayout) bindings[7];
        this.prlAccountManagerTopBar = (PercentRelativeLayout) bindings[1];
        this.rootView = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag on the root once it has been checked, before setRootTag attaches
        // this binding.
        this.rootView.setTag(null);
        this.tvAccountManagerTitle = (TextView) bindings[3];
        this.tvManage = (TextView) bindings[5];
        setRootTag(root);
        // Sets the dirty bit and requests a rebind; the pass that follows only clears the bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled while storing nothing, since this binding has no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock pairs this read-and-clear with the write in invalidateAll; after it,
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFuctionSchoolBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which inflates into root, attaching when attachToRoot is true.
     */
    @NonNull
    public static ActivityFuctionSchoolBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityFuctionSchoolBinding)DataBindingUtil.<ActivityFuctionSchoolBinding>inflate(inflater, com.king.sysclearning.R.layout.activity_fuction_school, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFuctionSchoolBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and does not attach, then checks the tag through bind.
     */
    @NonNull
    public static ActivityFuctionSchoolBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.activity_fuction_school, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFuctionSchoolBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFuctionSchoolBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_fuction_school carries this string. Other views
        // throw, and so does a root bound here before, because its tag was cleared.
        if (!"layout/activity_fuction_school_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFuctionSchoolBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Gives typed access to the views of the activity_execise layout, with no variables or expressions
 * bound to them. Views come in through the static bind or inflate factories, and bind checks the
 * root's layout tag first. The constructor then lets mapBindings walk the tree into an array
 * indexed by sViewsWithIds and casts each slot into its field. invalidateAll sets the dirty bit in
 * mDirtyFlags, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.sz.syslearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.airbnb.lottie.R;
import com.king.percent.support.PercentRelativeLayout;

public class ActivityExeciseBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
        // and the ids here fill slots 1 to 10, so the size 11 passed below must exceed the highest
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.sz.syslearning.R.id.toolTitle, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_back, 3);
        sViewsWithIds.put(com.sz.syslearning.R.id.ll_rg, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.rb_ex, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.rb_tt, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.rb_cp, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.rb_ky, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.viewpager, 9);
        sViewsWithIds.put(com.king.librarys.R.id.container, 10);
    }

    /**
     * Starts with every bit set, so a new binding counts as pending until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final PercentRelativeLayout llRg;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final RadioButton rbCp;
    @NonNull
    public final RadioGroup rbEx;
    @NonNull
    public final RadioButton rbKy;
    @NonNull
    public final RadioButton rbTt;
    @NonNull
    public final PercentRelativeLayout title;
    @NonNull
    public final TextView toolTitle;
    @NonNull
    public final ViewPager viewpager;

    public ActivityExeciseBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once and collects views by slot; a listed id that is absent
        // from the layout leaves its slot null.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[10];
        this.ivBack = (ImageView) bindings[3];
        this.llRg = (PercentRelativeLayout) bindings[4];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the root's string tag, which bind has already checked, before setRootTag records
        // this binding on the view.
        this.mboundView0.setTag(null);
        this.rbCp = (RadioButton) bindings[7];
        // The view with id rb_ex must be a RadioGroup, unlike the RadioButtons it holds, or this
        // cast fails.
        this.rbEx = (RadioGroup) bindings[5];
        this.rbKy = (RadioButton) bindings[8];
        this.rbTt = (RadioButton) bindings[6];
        this.title = (PercentRelativeLayout) bindings[1];
        this.toolTitle = (TextView) bindings[2];
        this.viewpager = (ViewPager) bindings[9];
        setRootTag(root);
        // Raises the dirty bit and asks for a rebind, so executeBindings will later run and clear
        // it.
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
        // Accepts any variable id and reports it handled, but stores nothing because this binding
        // holds no variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the flags under the lock, which is what makes hasPendingBindings
        // turn false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * The overloads that take a parent go through DataBindingUtil, and any overload without a
     * component gets DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static ActivityExeciseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExeciseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityExeciseBinding)DataBindingUtil.<ActivityExeciseBinding>inflate(inflater, com.king.sysclearning.R.layout.activity_execise, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityExeciseBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and no attaching, then runs the tag check in bind on the result.
     */
    @NonNull
    public static ActivityExeciseBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.activity_execise, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityExeciseBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityExeciseBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root inflated from activity_execise carries this exact string. Any other view throws
        // with its tag in the message, as does a root already bound here, because its tag was
        // cleared.
        if (!"layout/activity_execise_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityExeciseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

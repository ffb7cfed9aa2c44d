/*
 * Binds a background layout made of a root container, a middle image view and an included bottom
 * layout, which gets its own child binding. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each handle this binding's own state and then forward to the child, so the
 * two behave as one unit. No view has bound expressions, so the binding mostly exposes ivBgMid and
 * keeps the included layout in step.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteBgLayoutBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three binding slots: 0 for the root, 1 for the included layout and 2 for the
        // image view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The view at slot 0 contains one include of the bottom layout, and that include's binding
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"readrecite_bg_bottom_layout"},
            new int[] {1},
            new int[] {R.layout.readrecite_bg_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view found by this id lands in slot 2, the last of the three slots.
        sViewsWithIds.put(R.id.iv_bg_mid, 2);
    }
    @NonNull
    public final android.widget.ImageView ivBgMid;
    @Nullable
    private final ReadreciteBgBottomLayoutBinding bottomLayout;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout rootLayout;

    public ReadreciteBgLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The returned array has three entries, indexed as laid out in the static tables above.
        // The casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivBgMid = (android.widget.ImageView) bindings[2];
        this.bottomLayout = (ReadreciteBgBottomLayoutBinding) bindings[1];
        // Registering the child as contained sends its rebind requests through this binding
        // instead of scheduling them on their own.
        setContainedBinding(this.bottomLayout);
        this.rootLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        // Invalidating the child as well makes a full rebind reach the included layout, not only
        // this binding's flag.
        bottomLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flag is already clear.
        if (bottomLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout receives the same lifecycle owner, so both bindings follow one
        // lifecycle.
        this.bottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass. This binding has nothing of its own
        // to write to views.
        executeBindingsOn(bottomLayout);
    }
    @NonNull
    public static ReadreciteBgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteBgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            return DataBindingUtil.<ReadreciteBgLayoutBinding>inflate(inflater, R.layout.readrecite_bg_layout, root, attachToRoot, bindingComponent);
        }
    @NonNull
    public static ReadreciteBgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteBgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            return bind(inflater.inflate(R.layout.readrecite_bg_layout, null, false), bindingComponent);
        }
    @NonNull
    public static ReadreciteBgLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteBgLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without exactly this tag, including one with a null tag, throws instead of being
        // bound as this layout.
        if (!"layout/readrecite_bg_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteBgLayoutBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

/*
 * Wraps the video list layout, whose only identified view is a GridView. bind checks the root's
 * layout tag, the constructor resolves the grid and root through mapBindings, and the dirty flag
 * only tracks whether a binding pass is still pending, since no values are bound.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.synstudy.english.R;

public class UnitreportsVideolistActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The grid takes slot 1 and the root keeps slot 0, which is why the constructor requests 2
     * slots. Any new view needs slot 2 and a count of 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gridview, 1);
    }
    // views
    @NonNull
    public final android.widget.GridView gridview;

    /**
     * All bits set so the binding is pending from construction; invalidateAll then uses only 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;

    public UnitreportsVideolistActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 2: the root at 0 and the view with R.id.gridview at 1, which is cast
        // to GridView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.gridview = (android.widget.GridView) bindings[1];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the layout tag that bind matched before this constructor ran.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the same lock as the reset in executeBindings, so a flag set here is
                // never lost to a concurrent reset that read it earlier.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags is the whole pass, since the grid takes no bound value. Its items
            // come from whatever adapter the caller sets.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsVideolistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsVideolistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<UnitreportsVideolistActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_videolist_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsVideolistActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsVideolistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind for the tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_videolist_activity, null, false), bindingComponent);
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsVideolistActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.zalrino.synstudy.english.databinding.UnitreportsVideolistActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from another layout, or with no tag, throws here with its tag in the
        // message.
        if (!"layout/unitreports_videolist_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.zalrino.synstudy.english.databinding.UnitreportsVideolistActivityBinding(bindingComponent, view);
    }
}

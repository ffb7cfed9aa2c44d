/*
 * Binds an item layout whose only referenced view is its root percent frame layout, kept in a
 * private field, so callers get no direct view handles. The inflate overloads either inflate
 * through the data binding utility or inflate without a parent and pass the root to bind, which
 * checks the layout tag first. The constructor maps the root, clears its tag and marks the binding
 * dirty. With no variables, a rebind only clears the flag.
 */
package com.king.sysclearning.platform.app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.percent.support.PercentFrameLayout;
import com.king.sysclearning.platform.app.R;

public class AppActivityMainItem2Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * No child views are listed by id, so mapBindings fills only slot 0, with the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final PercentFrameLayout frameLayout;

    public AppActivityMainItem2Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // One slot is enough, since only the root is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.frameLayout = (PercentFrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to bit 1 and asks for a rebind, so hasPendingBindings
        // reports true until it runs.
        invalidateAll();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static AppActivityMainItem2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (AppActivityMainItem2Binding)DataBindingUtil.<AppActivityMainItem2Binding>inflate(inflater, R.layout.app_activity_main_item_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityMainItem2Binding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem2Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflating with a null parent drops the root element's layout parameters.
        return bind(inflater.inflate(R.layout.app_activity_main_item_2, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityMainItem2Binding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem2Binding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws when the tag is null or names a different layout, before any binding is built.
        if (!"layout/app_activity_main_item_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityMainItem2Binding(bindingComponent, view);
    }
}

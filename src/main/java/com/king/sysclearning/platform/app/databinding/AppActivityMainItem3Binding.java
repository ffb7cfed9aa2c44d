/*
 * Binds an item layout that holds a root percent frame layout and one image view found by the
 * subject id. The inflate overloads reach either bind or the data binding utility, and bind
 * rejects a root whose layout tag differs before the constructor runs. The constructor places the
 * root in slot 0 and the image view in slot 1, clears the root's tag, then marks the binding
 * dirty. No variables or observed fields exist, so each rebind only clears the dirty flag.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentFrameLayout;
import com.king.sysclearning.platform.app.R;

public class AppActivityMainItem3Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Gives the subject view slot 1 in the mapped array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subject, 1);
    }
    @NonNull
    public final PercentFrameLayout animationRoot;
    @NonNull
    public final SimpleDraweeView subject;

    public AppActivityMainItem3Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Uses two slots: the root at 0 and the subject at 1. Changing the id map means changing
        // this count and the casts below together.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.animationRoot = (PercentFrameLayout) bindings[0];
        // Clears the layout tag that bind compared, leaving the root's plain tag unset.
        this.animationRoot.setTag(null);
        this.subject = (SimpleDraweeView) bindings[1];
        setRootTag(root);
        // Sets bit 1 over the field initializer's all-ones value and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true after construction until executeBindings has run.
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
    public static AppActivityMainItem3Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem3Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (AppActivityMainItem3Binding)DataBindingUtil.<AppActivityMainItem3Binding>inflate(inflater, R.layout.app_activity_main_item_3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityMainItem3Binding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem3Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // The parent is null here, so the root's layout parameters are not applied.
        return bind(inflater.inflate(R.layout.app_activity_main_item_3, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityMainItem3Binding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem3Binding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException rather than returning a binding.
        if (!"layout/app_activity_main_item_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityMainItem3Binding(bindingComponent, view);
    }
}

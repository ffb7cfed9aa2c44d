/*
 * Binds the pay web screen layout to typed view fields: a root percent linear layout, a toolbar,
 * back and share image views, a title text view and a percent relative layout container. The
 * static inflate and bind factories either inflate the layout or check an existing view's layout
 * tag. The constructor then maps the view tree into the public fields. No variables or expressions
 * are declared, so the dirty-flag methods only set and clear a pending-rebind flag.
 */
package com.cylafen.temppay.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.cylafen.temppay.R;

public class PayWebActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pay_web_tool_bar, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.pay_web_back, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.pay_web_toolTitle, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.pay_web_share, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.pay_web_act_fragment, 5);
    }
    @NonNull
    private final com.king.percent.support.PercentLinearLayout mboundView0;

    @NonNull
    public final PercentRelativeLayout payWebActFragment;
    @NonNull
    public final ImageView payWebBack;
    @NonNull
    public final ImageView payWebShare;
    @NonNull
    public final android.support.v7.widget.Toolbar payWebToolBar;
    @NonNull
    public final TextView payWebToolTitle;

    /**
     * Starts at -1, the constructor's invalidateAll sets it to 1, and executeBindings resets it to
     * 0, which hasPendingBindings reads as nothing pending.
     */
    private long mDirtyFlags = -1;

    public PayWebActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the root's tree and returns six views ordered by the slot numbers in
        // sViewsWithIds, which the casts below depend on.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.payWebActFragment = (PercentRelativeLayout) bindings[5];
        this.payWebBack = (ImageView) bindings[2];
        this.payWebShare = (ImageView) bindings[4];
        this.payWebToolBar = (android.support.v7.widget.Toolbar) bindings[1];
        this.payWebToolTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
    @NonNull
    public static PayWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, and DataBindingUtil creates the
        // binding from the inflated view.
        return (PayWebActivityBinding)DataBindingUtil.<PayWebActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.pay_web_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayWebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayWebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the view through bind so its layout
        // tag is checked.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.pay_web_activity, null, false), bindingComponent);
    }
    @NonNull
    public static PayWebActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayWebActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from the pay_web_activity layout lacks this tag, so binding fails at
        // once, with the actual tag in the message, instead of casting unrelated views.
        if (!"layout/pay_web_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayWebActivityBinding(bindingComponent, view);
    }
}

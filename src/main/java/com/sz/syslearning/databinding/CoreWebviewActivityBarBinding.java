/*
 * Gives typed access to the core_webview_activity_bar layout. It exposes a RelativeLayout
 * container, three ViewStub placeholders and the root LinearLayout as the public llRoot. The
 * static methods inflate or accept a view and check its root tag. The constructor maps the tree
 * once through mapBindings and fills the fields. A dirty-flag word, guarded by the object's lock,
 * records whether a rebind is pending. executeBindings clears it without touching any view, since
 * the layout binds nothing.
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

/**
 * Binding for core_webview_activity_bar. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class CoreWebviewActivityBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow insertion order after the root's slot 0: the toolbar stub is 1, container
        // is 2, the main stub is 3 and the layer toolbar stub is 4, giving 5 slots.
        sViewsWithIds.put(com.sz.syslearning.R.id.core_base_ui_viewstub_toolbar, 1);
        sViewsWithIds.put(com.sz.syslearning.R.id.container, 2);
        sViewsWithIds.put(com.sz.syslearning.R.id.core_base_ui_viewstub, 3);
        sViewsWithIds.put(com.sz.syslearning.R.id.core_base_ui_viewstub_layer_toolbar, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout container;
    /**
     * Each stub field keeps pointing to its stub after inflation, when the platform swaps the stub
     * out for the inflated layout.
     */
    @NonNull
    public final android.view.ViewStub coreBaseUiViewstub;
    @NonNull
    public final android.view.ViewStub coreBaseUiViewstubLayerToolbar;
    @NonNull
    public final android.view.ViewStub coreBaseUiViewstubToolbar;
    @NonNull
    public final android.widget.LinearLayout llRoot;

    public CoreWebviewActivityBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, so onFieldChange stays a no-op.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.RelativeLayout) bindings[2];
        this.coreBaseUiViewstub = (android.view.ViewStub) bindings[3];
        this.coreBaseUiViewstubLayerToolbar = (android.view.ViewStub) bindings[4];
        // The field order here differs from the slot order. Each cast must match the index that
        // was put in sViewsWithIds above.
        this.coreBaseUiViewstubToolbar = (android.view.ViewStub) bindings[1];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping has consumed it.
        this.llRoot.setTag(null);
        // Records the binding on the root for lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones initial value becomes 0x1. Both count as pending for
                // hasPendingBindings.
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
        // Reports success for any id. There are no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock. This is the entire rebind for a layout without
        // expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CoreWebviewActivityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreWebviewActivityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CoreWebviewActivityBarBinding>inflate(inflater, com.sz.syslearning.R.layout.core_webview_activity_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoreWebviewActivityBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreWebviewActivityBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then uses bind so the root tag is verified before construction.
        return bind(inflater.inflate(com.sz.syslearning.R.layout.core_webview_activity_bar, null, false), bindingComponent);
    }

    @NonNull
    public static CoreWebviewActivityBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreWebviewActivityBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only layout/core_webview_activity_bar_0 is accepted. For example, a view from
        // core_webview_activity would fail here with layout/core_webview_activity_0 in the
        // message.
        if (!"layout/core_webview_activity_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoreWebviewActivityBarBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives typed access to the core_webview_activity layout. It exposes a full-view FrameLayout, a
 * progress bar, an SDK WebView, a back ImageButton and a support Toolbar; the root LinearLayout
 * stays private. All factory paths check the root's layout tag and then construct. The constructor
 * walks the tree once through mapBindings and casts each slot to its field type. Lock-guarded
 * dirty flags track whether a rebind is pending. executeBindings only clears them, because the
 * layout declares no variables.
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
 * Binding for core_webview_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class CoreWebviewActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 5 in the order they are put, and the root takes slot 0, hence the 6
        // passed to mapBindings.
        sViewsWithIds.put(com.sz.syslearning.R.id.video_fullView, 1);
        sViewsWithIds.put(com.sz.syslearning.R.id.pb_progress, 2);
        sViewsWithIds.put(com.sz.syslearning.R.id.webview_detail, 3);
        sViewsWithIds.put(com.sz.syslearning.R.id.ib_account_manager_back, 4);
        sViewsWithIds.put(com.sz.syslearning.R.id.tool_bar, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageButton ibAccountManagerBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar pbProgress;
    @NonNull
    public final android.support.v7.widget.Toolbar toolBar;
    @NonNull
    public final android.widget.FrameLayout videoFullView;
    /**
     * Typed as the SDK's WebView class, so the layout must declare that class for the cast in the
     * constructor to succeed.
     */
    @NonNull
    public final com.tencent.smtt.sdk.WebView webviewDetail;

    public CoreWebviewActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, matching the onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ibAccountManagerBack = (android.widget.ImageButton) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has served the mapping.
        this.mboundView0.setTag(null);
        this.pbProgress = (android.widget.ProgressBar) bindings[2];
        this.toolBar = (android.support.v7.widget.Toolbar) bindings[5];
        this.videoFullView = (android.widget.FrameLayout) bindings[1];
        // Each cast uses the slot assigned above: video_fullView is 1, pb_progress is 2,
        // webview_detail is 3, ib_account_manager_back is 4 and tool_bar is 5.
        this.webviewDetail = (com.tencent.smtt.sdk.WebView) bindings[3];
        // Attaches the binding to the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x1 in place of the all-ones start. hasPendingBindings stays
                // true until executeBindings clears them.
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
        // Any id is accepted and discarded, since nothing in the layout is bound.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock. No view changes as a result.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CoreWebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreWebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CoreWebviewActivityBinding>inflate(inflater, com.sz.syslearning.R.layout.core_webview_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CoreWebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreWebviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the root through bind for the tag check.
        return bind(inflater.inflate(com.sz.syslearning.R.layout.core_webview_activity, null, false), bindingComponent);
    }

    @NonNull
    public static CoreWebviewActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CoreWebviewActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly layout/core_webview_activity_0. A missing or different tag
        // throws, and the message shows the tag.
        if (!"layout/core_webview_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoreWebviewActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

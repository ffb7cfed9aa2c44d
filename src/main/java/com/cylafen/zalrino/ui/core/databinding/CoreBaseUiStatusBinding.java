/*
 * Binds the core_base_ui_status layout and exposes its two LinearLayout panels, plus the image and
 * text views inside them, as public fields. The constructor turns the view tree into a seven-slot
 * array using the id table built in the static block. It assigns each slot to its field, attaches
 * the binding to the root and schedules a first rebind. The static inflate and bind methods are
 * the entry points that produce instances.
 */
package com.cylafen.zalrino.ui.core.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sz.syslearning.R;

public class CoreBaseUiStatusBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imgErr;
    @NonNull
    public final TextView imgErrDesc;
    @NonNull
    public final ImageView imgProgress;
    @NonNull
    public final TextView imgProgressDesc;
    @NonNull
    public final LinearLayout llErrorRefresh;
    @NonNull
    public final LinearLayout llProgressBar;
    @NonNull
    private final RelativeLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public CoreBaseUiStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: index 0 is the root and indexes 1 to 6 come from sViewsWithIds. For
        // example, the view whose id is ll_error_refresh lands in slot 1 and becomes
        // llErrorRefresh, while img_progress_desc fills slot 6 and becomes imgProgressDesc.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imgErr = (ImageView)bindings[2];
        this.imgErrDesc = (TextView)bindings[3];
        this.imgProgress = (ImageView)bindings[5];
        this.imgProgressDesc = (TextView)bindings[6];
        this.llErrorRefresh = (LinearLayout)bindings[1];
        this.llProgressBar = (LinearLayout)bindings[4];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // After mapping, the root no longer carries its layout tag, so calling the static bind
        // again on this view throws.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Marks the single dirty bit under the lock and then asks for a rebind; the bit is
            // cleared again only in executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the same lock so that hasPendingBindings returns false
            // afterwards; no view property is set here.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * No observable objects are registered, because the superclass was given zero local fields, so
     * every change is reported as unhandled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Delegates with the default component; the four-argument overload casts whatever
     * DataBindingUtil.inflate returns for this layout id.
     */
    public static CoreBaseUiStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CoreBaseUiStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CoreBaseUiStatusBinding)DataBindingUtil.inflate(inflater, R.layout.core_base_ui_status, root, attachToRoot, bindingComponent);
    }

    public static CoreBaseUiStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CoreBaseUiStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.core_base_ui_status, null, false), bindingComponent);
    }

    public static CoreBaseUiStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CoreBaseUiStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this tag is accepted; any other tag, null included,
        // produces a RuntimeException naming it.
        if(!"layout/core_base_ui_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new CoreBaseUiStatusBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids come from two resource classes, com.sz.syslearning.R and
        // com.cylafen.zalrino.ui.core.R. An id that does not match the inflated layout leaves
        // its slot null.
        sViewsWithIds.put(R.id.ll_error_refresh, 1);
        sViewsWithIds.put(com.cylafen.zalrino.ui.core.R.id.img_err, 2);
        sViewsWithIds.put(com.cylafen.zalrino.ui.core.R.id.img_err_desc, 3);
        sViewsWithIds.put(R.id.ll_progress_bar, 4);
        sViewsWithIds.put(R.id.img_progress, 5);
        sViewsWithIds.put(com.cylafen.zalrino.ui.core.R.id.img_progress_desc, 6);
    }
}

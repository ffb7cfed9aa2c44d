/*
 * Binds the views of the readrecite_result_activity layout (rank and playback drawee views,
 * playback label, two buttons) to typed fields and holds the binding of an included
 * readrecite_bg_layout. The constructor maps a 7-slot array: the root in slot 0, the child binding
 * in slot 1 and views with ids in slots 2 to 6. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to the child as well, so the background
 * include stays in step with this binding.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;

public class ReadreciteResultActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) includes readrecite_bg_layout, whose binding is placed in slot 1. The
        // include table and the bindings array are both sized 7.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"readrecite_bg_layout"}, new int[]{1}, new int[]{R.layout.readrecite_bg_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edv_rank, 2);
        sViewsWithIds.put(R.id.edv_playback, 3);
        sViewsWithIds.put(R.id.tv_playback, 4);
        sViewsWithIds.put(R.id.btn_once_again, 5);
        sViewsWithIds.put(R.id.btn_share, 6);
    }

    // views
    @NonNull
    public final Button btnOnceAgain;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final ExtDraweeView edvPlayback;
    @NonNull
    public final ExtDraweeView edvRank;
    /**
     * Used without null checks by the forwarding methods, so slot 1 must be filled by mapBindings.
     */
    @Nullable
    private final ReadreciteBgLayoutBinding mboundView0;
    @NonNull
    private final PercentRelativeLayout mboundView01;
    @NonNull
    public final TextView tvPlayback;
    /**
     * Set to -1 so the binding is pending until first executed.
     */
    private long mDirtyFlags = -1;

    public ReadreciteResultActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the tree. For example, edv_rank maps to slot 2 and btn_share to slot 6,
        // while slot 1 becomes the child binding rather than a view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnOnceAgain = (Button) bindings[5];
        this.btnShare = (Button) bindings[6];
        this.edvPlayback = (ExtDraweeView) bindings[3];
        this.edvRank = (ExtDraweeView) bindings[2];
        this.mboundView0 = (ReadreciteBgLayoutBinding) bindings[1];
        // Makes this binding the child's container, so the child rebinds within this binding's
        // passes.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (PercentRelativeLayout) bindings[0];
        // Clears the marker tag that bind() required, after the root has been mapped.
        this.mboundView01.setTag(null);
        this.tvPlayback = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is marked dirty too, so the scheduled rebind refreshes both bindings.
        mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included layout has outstanding bindings.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared: any id is reported as set and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After clearing its own flag, this binding runs the child's bindings in the same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ReadreciteResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReadreciteResultActivityBinding) DataBindingUtil.<ReadreciteResultActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.readrecite_result_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout params are not applied; bind() validates the
        // tag afterwards.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_result_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteResultActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteResultActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's marker tag, including one with a null tag, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/readrecite_result_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteResultActivityBinding(bindingComponent, view);
    }
}

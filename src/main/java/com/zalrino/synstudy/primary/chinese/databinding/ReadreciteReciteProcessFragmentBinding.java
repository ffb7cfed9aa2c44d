/*
 * Binds the views of the readrecite_recite_process_fragment layout, including a circle bar view
 * and two drawee views, to typed public fields. Inflating or binding checks the root's layout tag,
 * and the constructor then maps the tree into an 8-slot array, casts each slot and schedules a
 * rebind. The layout has no variables and no observed fields, so executeBindings only swaps the
 * dirty flag to zero, which is what hasPendingBindings later reads.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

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
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteCircleBarView;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;

public class ReadreciteReciteProcessFragmentBinding extends ViewDataBinding {

    /**
     * No included layouts, so only the root and the id-listed views are resolved.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 7 and the root takes slot 0, so the bindings array passed to
        // mapBindings has 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.iv_notips, 2);
        sViewsWithIds.put(R.id.prl_read, 3);
        sViewsWithIds.put(R.id.cbv_read, 4);
        sViewsWithIds.put(R.id.edv_read, 5);
        sViewsWithIds.put(R.id.edv_playback, 6);
        sViewsWithIds.put(R.id.tv_playback, 7);
    }

    // views
    @NonNull
    public final ReadreciteCircleBarView cbvRead;
    @NonNull
    public final ExtDraweeView edvPlayback;
    @NonNull
    public final ExtDraweeView edvRead;
    @NonNull
    public final ImageView ivNotips;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout prlRead;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvPlayback;
    /**
     * At -1 every bit is set, so a new binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ReadreciteReciteProcessFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once. For example, cbv_read fills slot 4 and edv_read fills slot 5, and
        // these slots are cast to their field types below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cbvRead = (ReadreciteCircleBarView) bindings[4];
        this.edvPlayback = (ExtDraweeView) bindings[6];
        this.edvRead = (ExtDraweeView) bindings[5];
        this.ivNotips = (ImageView) bindings[2];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Drops the layout marker tag from the root after mapping; bind() tests that marker.
        this.mboundView0.setTag(null);
        this.prlRead = (PercentRelativeLayout) bindings[3];
        this.tvContent = (TextView) bindings[1];
        this.tvPlayback = (TextView) bindings[7];
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the binding's only flag.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist: every id is reported as set and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A locked swap to zero. After it, hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ReadreciteReciteProcessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReciteProcessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReadreciteReciteProcessFragmentBinding) DataBindingUtil.<ReadreciteReciteProcessFragmentBinding>inflate(inflater, com.king.sysclearning.R.layout.readrecite_recite_process_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteReciteProcessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReciteProcessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout params are dropped; bind() then checks the tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_recite_process_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteReciteProcessFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReciteProcessFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root passes. A null or foreign tag throws a
        // RuntimeException that quotes the tag.
        if (!"layout/readrecite_recite_process_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteReciteProcessFragmentBinding(bindingComponent, view);
    }
}

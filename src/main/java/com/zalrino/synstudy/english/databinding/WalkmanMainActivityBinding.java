/*
 * Binds the walkman_main_activity layout: a percent-based root holding an expandable list, a
 * bottom area of buttons and labels, and an included top bar with its own
 * WalkmanMainTopBarBinding. The constructor maps ten slots, registers the top bar as a contained
 * child and then invalidates, which cascades to the child. After that the parent keeps the child
 * in step: invalidation, pending-binding checks, the lifecycle owner and each executeBindings pass
 * are all forwarded to barTop. A change reported by the child sets a dirty bit here. No view
 * values are written, since the layout declares no variables.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WalkmanMainActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root in slot 0 holds one include tagged walkman_main_top_bar, built
        // from that layout into slot 1. This is why the id map starts at slot 2.
        sIncludes.setIncludes(0,
            new String[] {"walkman_main_top_bar"},
            new int[] {1},
            new int[] {com.zalrino.synstudy.english.R.layout.walkman_main_top_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.expandablelistview, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.layout_bottom, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.imgbtn_play, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.imgbtn_timing, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_timing, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.imgbtn_model, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_listen_model, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_submitwork, 9);
    }
    // views
    @Nullable
    public final com.zalrino.synstudy.english.databinding.WalkmanMainTopBarBinding barTop;
    @NonNull
    public final android.widget.Button btnSubmitwork;
    @NonNull
    public final android.widget.ExpandableListView expandablelistview;
    @NonNull
    public final android.widget.ImageButton imgbtnModel;
    @NonNull
    public final android.widget.ImageButton imgbtnPlay;
    @NonNull
    public final android.widget.ImageButton imgbtnTiming;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout layoutBottom;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvListenModel;
    @NonNull
    public final android.widget.TextView tvTiming;

    public WalkmanMainActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: the included binding, watched as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.barTop = (com.zalrino.synstudy.english.databinding.WalkmanMainTopBarBinding) bindings[1];
        // Registers barTop so that its change notifications arrive in onFieldChange with
        // localFieldId 0. Without this, changes in the child would not mark this binding dirty.
        setContainedBinding(this.barTop);
        this.btnSubmitwork = (android.widget.Button) bindings[9];
        this.expandablelistview = (android.widget.ExpandableListView) bindings[2];
        this.imgbtnModel = (android.widget.ImageButton) bindings[7];
        this.imgbtnPlay = (android.widget.ImageButton) bindings[4];
        this.imgbtnTiming = (android.widget.ImageButton) bindings[5];
        this.layoutBottom = (com.king.percent.support.PercentRelativeLayout) bindings[3];
        this.rootLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the root's marker tag, so a later direct bind on this view fails the tag check.
        this.rootLayout.setTag(null);
        this.tvListenModel = (android.widget.TextView) bindings[8];
        this.tvTiming = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // This call must come after barTop is assigned, because invalidateAll calls
        // barTop.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and bit 0x1 is kept for child changes in
                // onChangeBarTop. Assigning instead of OR-ing drops a pending 0x1, which the full
                // pass covers anyway.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both layouts rebind in the next pass.
        barTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout counts as pending here, even when this binding's
        // own flags are zero.
        if (barTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle as this one.
        this.barTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (barTop) is observed. Any other id returns false, so no rebind is
        // requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeBarTop((com.zalrino.synstudy.english.databinding.WalkmanMainTopBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBarTop(com.zalrino.synstudy.english.databinding.WalkmanMainTopBarBinding BarTop, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps a pending full invalidation intact. For example, flags of 0x2
                    // become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so an invalidation that arrives
            // during the pass stays pending for the next one.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, whatever the copied flag bits are.
        executeBindingsOn(barTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static WalkmanMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout from com.king.sysclearning.R into the optional
        // parent, so the parent's layout params apply when root is non-null.
        return (WalkmanMainActivityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.king.sysclearning.R.layout.walkman_main_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WalkmanMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes get no parent params, then
        // binds the result directly.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.walkman_main_activity, null, false), bindingComponent);
    }

    @NonNull
    public static WalkmanMainActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalkmanMainActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's marker tag is accepted. A view from another
        // layout, or one this constructor has already cleared, throws.
        if (!"layout/walkman_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalkmanMainActivityBinding(bindingComponent, view);
    }
}

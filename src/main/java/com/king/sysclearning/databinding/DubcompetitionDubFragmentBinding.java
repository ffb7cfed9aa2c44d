/*
 * Holds typed references to the views of the dubcompetition_dub_fragment layout: a record button,
 * a pager, preview and remaining-count text views, a container and an image view. Callers reach it
 * through inflate or bind. Both lead to the constructor, which walks the tree once into nine slots
 * and keeps the results in final fields. The layout has no expressions, so the bind cycle
 * inherited from ViewDataBinding only sets and clears one dirty bit.
 */
package com.king.sysclearning.databinding;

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
 * Binding for dubcompetition_dub_fragment. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class DubcompetitionDubFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers here are slot indexes into the bindings array, not view ids. For example,
        // tv_remain is 6, so the constructor reads bindings[6] into tvRemain.
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_record, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.vp_dialog, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_preview, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_preview_title, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_dialog, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_remain, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_remain_title, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.edv_record_gif, 8);
    }
    // views
    @NonNull
    public final com.cylafen.kinsun.core.fresco.ExtDraweeView edvRecordGif;
    /**
     * The ImageButton found under ib_record, slot 1.
     */
    @NonNull
    public final android.widget.ImageButton ibRecord;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The cast in the constructor requires the layout to declare this exact class, or a subclass
     * of it, at prl_dialog. Otherwise construction fails with a ClassCastException.
     */
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlDialog;
    @NonNull
    public final android.widget.TextView tvPreview;
    @NonNull
    public final android.widget.TextView tvPreviewTitle;
    @NonNull
    public final android.widget.TextView tvRemain;
    @NonNull
    public final android.widget.TextView tvRemainTitle;
    /**
     * The pager is a custom ViewPager type. As with prlDialog, the layout element at vp_dialog
     * must match this type for the cast at slot 2 to succeed.
     */
    @NonNull
    public final com.zalrino.synstudy.english.function.dubcompetition.dub.DubcompetitionViewPager vpDialog;

    public DubcompetitionDubFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus eight id'd views numbered 1 to 8. The last one,
        // edv_record_gif, lands in bindings[8].
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.edvRecordGif = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[8];
        this.ibRecord = (android.widget.ImageButton) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping. From then on the root no longer passes the
        // tag test in bind.
        this.mboundView0.setTag(null);
        this.prlDialog = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.tvPreview = (android.widget.TextView) bindings[3];
        this.tvPreviewTitle = (android.widget.TextView) bindings[4];
        this.tvRemain = (android.widget.TextView) bindings[6];
        this.tvRemainTitle = (android.widget.TextView) bindings[7];
        this.vpDialog = (com.zalrino.synstudy.english.function.dubcompetition.dub.DubcompetitionViewPager) bindings[2];
        setRootTag(root);
        // Forces a first pass: the flag becomes 1 and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit used by this binding. The field starts as all ones until this
                // first assignment.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // hasPendingBindings reads the flag under the same lock that executeBindings uses to clear
        // it, so the two never see a half-updated value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding has no variables to set. The arguments are ignored and true is returned.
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
            // With no expressions to evaluate, taking and zeroing the flags is all this pass does.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DubcompetitionDubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionDubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Both the parent and attachToRoot are passed through, so DataBindingUtil decides
        // attachment and layout params.
        return DataBindingUtil.<DubcompetitionDubFragmentBinding>inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_dub_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionDubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionDubFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then checked and wrapped by bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_dub_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionDubFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionDubFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or whose tag is null because a binding was already
        // built on it, triggers the exception.
        if (!"layout/dubcompetition_dub_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DubcompetitionDubFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

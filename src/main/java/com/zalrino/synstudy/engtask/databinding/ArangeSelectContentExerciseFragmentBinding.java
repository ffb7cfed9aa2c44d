/*
 * Gives callers direct field access to the views of a layout whose root is a PercentRelativeLayout
 * holding a single RecyclerView. The static inflate overloads either let DataBindingUtil inflate
 * and bind, or inflate with no parent and hand the view to bind, which checks the root's layout
 * tag before constructing. The constructor collects the views with the Data Binding library's
 * mapBindings and then marks the binding dirty. Because no variables or expressions are declared,
 * a rebind pass only clears the dirty flags.
 */
package com.zalrino.synstudy.engtask.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.engtask.R;

public class ArangeSelectContentExerciseFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending before its first pass;
     * invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the mapBindings result; slot 0 is kept for the root, so rv_content
     * takes slot 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.rv_content, 1);
    }
    
    public ArangeSelectContentExerciseFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The count 2 sizes the returned array: one slot for the root plus one for the only view
        // listed in sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, ArangeSelectContentExerciseFragmentBinding.sIncludes, ArangeSelectContentExerciseFragmentBinding.sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout)mapBindings[0];
        // Clears the layout tag string that bind matched on, so it does not stay on the root once
        // setRootTag has attached this binding.
        this.mboundView0.setTag((Object)null);
        this.rvContent = (RecyclerView)mapBindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Every read and write of the flags takes the instance lock, so an invalidation and a
            // rebind pass cannot interleave.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        // The flags are only reset because nothing is bound; after this, hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    /**
     * Reports any variable id as handled and ignores the value, since the layout declares no
     * variables.
     */
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @NonNull
    public static ArangeSelectContentExerciseFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArangeSelectContentExerciseFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, com.king.sysclearning.R.layout.arange_select_content_exercise_fragment, viewGroup, b, dataBindingComponent);
    }
    
    @NonNull
    public static ArangeSelectContentExerciseFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArangeSelectContentExerciseFragmentBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attach false, so the root gets no layout params from a
        // container before bind checks its tag.
        return bind(layoutInflater.inflate(com.king.sysclearning.R.layout.arange_select_content_exercise_fragment, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ArangeSelectContentExerciseFragmentBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ArangeSelectContentExerciseFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view from another layout, or one with no tag, fails this equals check; the exception
        // names the tag it found, for example ending in "view:null".
        if ("layout/arange_select_content_exercise_fragment_0".equals(view.getTag())) {
            return new ArangeSelectContentExerciseFragmentBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

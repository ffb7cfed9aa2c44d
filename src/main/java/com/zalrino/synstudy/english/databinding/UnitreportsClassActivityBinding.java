/*
 * Binds the views of a layout to typed fields: two PercentRelativeLayout areas, title, book and
 * catalog texts, back and catalog icons, a recycler view and an extra image. A static table gives
 * each of the nine ids a slot from 1 to 9, and the constructor casts the slots that mapBindings
 * fills, with the PercentFrameLayout root at 0. Callers enter through the inflate overloads or
 * bind, which accepts only a view tagged with this layout's tag. No values are bound, so the dirty
 * flags only mark a pass as pending.
 */
package com.zalrino.synstudy.english.databinding;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class UnitreportsClassActivityBinding extends ViewDataBinding {

    /**
     * Null because the layout has no includes for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id-to-slot table read by mapBindings; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at first; invalidateAll makes it 1 and executeBindings makes it 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RecyclerView unitreportsClassRecycler;
    @NonNull
    public final PercentRelativeLayout unitreportsContentlayout;
    @NonNull
    public final PercentRelativeLayout unitreportsNothingLayout;
    @NonNull
    public final ImageView unitreportsPaperIvBack;
    @NonNull
    public final ImageView unitreportsPaperIvCatalog;
    @NonNull
    public final TextView unitreportsPaperTxtBook;
    @NonNull
    public final TextView unitreportsPaperTxtCatalog;
    @NonNull
    public final TextView unitreportsPaperTxtTitle;
    @NonNull
    public final ImageView unitreportsTemp1;
    /**
     * The root view, reached only through slot 0 and kept private.
     */
    @NonNull
    private final PercentFrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 plus the root give the array size 10 passed to mapBindings.
        UnitreportsClassActivityBinding.sViewsWithIds.put(R.id.unitreports_contentlayout, 1);
        UnitreportsClassActivityBinding.sViewsWithIds.put(R.id.unitreports_paper_txt_title, 2);
        UnitreportsClassActivityBinding.sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_paper_iv_back, 3);
        UnitreportsClassActivityBinding.sViewsWithIds.put(R.id.unitreports_paper_txt_book, 4);
        UnitreportsClassActivityBinding.sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_paper_iv_catalog, 5);
        UnitreportsClassActivityBinding.sViewsWithIds.put(com.king.sysclearning.R.id.unitreports_paper_txt_catalog, 6);
        UnitreportsClassActivityBinding.sViewsWithIds.put(R.id.unitreports_class_recycler, 7);
        UnitreportsClassActivityBinding.sViewsWithIds.put(R.id.unitreports_nothing_layout, 8);
        UnitreportsClassActivityBinding.sViewsWithIds.put(R.id.unitreports_temp1, 9);
    }

    public UnitreportsClassActivityBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Each view whose id is in the table goes to its slot; for example
        // unitreports_class_recycler goes to slot 7 and becomes unitreportsClassRecycler.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, UnitreportsClassActivityBinding.sIncludes, UnitreportsClassActivityBinding.sViewsWithIds);
        this.mboundView0 = (PercentFrameLayout)bindings[0];
        // Clears the layout tag now that bind has matched it.
        this.mboundView0.setTag(null);
        this.unitreportsClassRecycler = (RecyclerView)bindings[7];
        this.unitreportsContentlayout = (PercentRelativeLayout)bindings[1];
        this.unitreportsNothingLayout = (PercentRelativeLayout)bindings[8];
        this.unitreportsPaperIvBack = (ImageView)bindings[3];
        this.unitreportsPaperIvCatalog = (ImageView)bindings[5];
        this.unitreportsPaperTxtBook = (TextView)bindings[4];
        this.unitreportsPaperTxtCatalog = (TextView)bindings[6];
        this.unitreportsPaperTxtTitle = (TextView)bindings[2];
        this.unitreportsTemp1 = (ImageView)bindings[9];
        // Stores this binding on the root, then marks it dirty and schedules the first pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets the flag under the lock it shares with hasPendingBindings and executeBindings, then
     * requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Reads and resets the flags in one locked step; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Accepts any id and keeps nothing.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @NonNull
    public static UnitreportsClassActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates, attaches to root if asked, and returns the binding, which is cast
     * here.
     */
    @NonNull
    public static UnitreportsClassActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (UnitreportsClassActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.unitreports_class_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnitreportsClassActivityBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, then checks the tag in bind.
     */
    @NonNull
    public static UnitreportsClassActivityBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_class_activity, null, false), bindingComponent);
    }

    @NonNull
    public static UnitreportsClassActivityBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Builds a binding only when the tag matches exactly, and throws otherwise.
     */
    @NonNull
    public static UnitreportsClassActivityBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/unitreports_class_activity_0".equals(view.getTag())) {
            return new UnitreportsClassActivityBinding(bindingComponent, view);
        }
        // The message shows the tag found, or null if the view had none.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Zero observed fields were declared, so there is never a change to act on.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}

/*
 * Gives typed access to the views of the test-paper selection layout: title, book and catalog
 * text, back and catalog images, a list, an empty-state layout and a further image. A static table
 * gives each view id a slot. The constructor has the library walk the inflated tree once into an
 * array of that size, then casts each slot into its field. There are no variables or observed
 * fields, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only
 * sets and clears a flag.
 */
package com.zalrino.synstudy.english.databinding;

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
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainMasterChoosetestpaperActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentRelativeLayout contentlayout;
    @NonNull
    public final ListView listView;
    @NonNull
    private final PercentFrameLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final PercentRelativeLayout nothingLayout;
    @NonNull
    public final ImageView paperIvBack;
    @NonNull
    public final ImageView paperIvCatalog;
    @NonNull
    public final TextView paperTxtBook;
    @NonNull
    public final TextView paperTxtCatalog;
    @NonNull
    public final TextView paperTxtTitle;
    @NonNull
    public final ImageView temp1;

    static {
        sIncludes = null;
        // Slots 1 to 9 are given here. Slot 0 is the root, which is found by its layout tag
        // instead of an id, so the constructor asks for an array of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentlayout, 1);
        sViewsWithIds.put(R.id.paper_txt_title, 2);
        sViewsWithIds.put(R.id.paper_iv_back, 3);
        sViewsWithIds.put(R.id.paper_txt_book, 4);
        sViewsWithIds.put(R.id.paper_iv_catalog, 5);
        sViewsWithIds.put(R.id.paper_txt_catalog, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.nothing_layout, 8);
        // This id, like the layout resource used below, comes from com.king.sysclearning.R rather
        // than the imported R class.
        sViewsWithIds.put(com.king.sysclearning.R.id.temp1, 9);
    }

    public OraltrainMasterChoosetestpaperActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observed fields, so onFieldChange is never given
        // one to handle.
        super(bindingComponent, root, 0);
        // All bits are set, so the binding is pending from the start; invalidateAll at the end of
        // the constructor lowers the flags to 1.
        this.mDirtyFlags = -1;
        // Index i holds the view for slot i. Each cast below throws ClassCastException if the
        // layout has another view type in that slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.contentlayout = (PercentRelativeLayout) bindings[1];
        this.listView = (ListView) bindings[7];
        this.mboundView0 = (PercentFrameLayout) bindings[0];
        // The root's layout tag has done its job once the root is mapped. It is cleared before
        // setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.nothingLayout = (PercentRelativeLayout) bindings[8];
        this.paperIvBack = (ImageView) bindings[3];
        this.paperIvCatalog = (ImageView) bindings[5];
        this.paperTxtBook = (TextView) bindings[4];
        this.paperTxtCatalog = (TextView) bindings[6];
        this.paperTxtTitle = (TextView) bindings[2];
        this.temp1 = (ImageView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // The flags are only touched under this object's lock, and requestRebind runs after the
        // lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Accepts any id and value and stores nothing, as the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flags to 0 under the lock is what turns hasPendingBindings false; no view is
     * written here.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OraltrainMasterChoosetestpaperActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChoosetestpaperActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OraltrainMasterChoosetestpaperActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_master_choosetestpaper_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainMasterChoosetestpaperActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChoosetestpaperActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout params are not applied; bind below then checks
        // the root tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_master_choosetestpaper_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainMasterChoosetestpaperActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChoosetestpaperActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this exact tag is accepted. Any other tag, null included, reaches the exception,
        // whose message shows the tag found.
        if ("layout/oraltrain_master_choosetestpaper_activity_0".equals(view.getTag())) {
            return new OraltrainMasterChoosetestpaperActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

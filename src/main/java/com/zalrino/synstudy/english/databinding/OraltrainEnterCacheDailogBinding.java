/*
 * Binds the oraltrain_enter_cache_dailog layout, which has a private PercentRelativeLayout root
 * and three public TextViews named tempcenter, tempscore and temptop. The layout resource comes
 * from com.king.sysclearning.R, while the view ids are looked up in both that R class and this
 * package's R. All static factories funnel into the constructor, either through DataBindingUtil or
 * through bind, which checks the root's tag first. The constructor fills the fields from the
 * mapped array, marks the root and queues a pass. mDirtyFlags is guarded by the instance lock.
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
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainEnterCacheDailogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tempcenter;
    @NonNull
    public final TextView tempscore;
    @NonNull
    public final TextView temptop;
    /**
     * The root is kept private, so callers reach it through getRoot rather than this field.
     */
    @NonNull
    private final PercentRelativeLayout rootLayout;
    /**
     * Rebind bookkeeping; zero after a pass, one after invalidateAll, and read only under the
     * lock.
     */
    private long mDirtyFlags;

    public OraltrainEnterCacheDailogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: slot 0 for the root and slots 1 to 3 for the ids registered in the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentRelativeLayout)bindings[0];
        // The layout tag verified in bind is dropped once the root is captured.
        this.rootLayout.setTag((Object)null);
        this.tempcenter = (TextView)bindings[1];
        this.tempscore = (TextView)bindings[2];
        // temptop is mapped to slot 3 in sViewsWithIds, which is why it is read from bindings[3].
        this.temptop = (TextView)bindings[3];
        this.setRootTag(root);
        // Queues the initial pass right after construction, so hasPendingBindings reports true
        // until that pass clears the flag.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Returns true whenever the flag is nonzero, including the -1 set at the start of
     * construction.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Swaps the flags to zero atomically; no expressions are bound, so the pass ends there.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static OraltrainEnterCacheDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainEnterCacheDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout constant comes from com.king.sysclearning.R; the tag checked in bind uses the
        // same layout name.
        return (OraltrainEnterCacheDailogBinding)DataBindingUtil.<OraltrainEnterCacheDailogBinding>inflate(inflater, com.king.sysclearning.R.layout.oraltrain_enter_cache_dailog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainEnterCacheDailogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainEnterCacheDailogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then passes the result through bind, so a wrong tag fails
        // just as it would for a caller-supplied view.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_enter_cache_dailog, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainEnterCacheDailogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainEnterCacheDailogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A RuntimeException is raised for any view whose tag differs, with that tag included in
        // the message.
        if (!"layout/oraltrain_enter_cache_dailog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainEnterCacheDailogBinding(bindingComponent, view);
        }
    }

    static {
        // tempcenter takes its id from this package's R, while tempscore and temptop take theirs
        // from com.king.sysclearning.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tempcenter, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tempscore, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.temptop, 3);
    }
}

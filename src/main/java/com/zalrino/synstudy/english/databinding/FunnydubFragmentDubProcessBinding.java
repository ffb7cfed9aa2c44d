/*
 * Gives typed access to the views of the funnydub_fragment_dub_process layout, which has no data
 * variables to bind. The constructor walks the inflated tree once through mapBindings and stores
 * the root and three id-tagged views as fields. The static inflate and bind factories produce
 * instances, and bind rejects any root that lacks this layout's tag. One dirty flag is set on
 * creation and cleared by executeBindings, which binds nothing.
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
import android.widget.ImageButton;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class FunnydubFragmentDubProcessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ImageButton ibBack;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    public final PercentRelativeLayout prlFragment;
    @Nullable
    public final View prlVideo;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 of the array that mapBindings returns is the root, so ids start at 1; prl_video's
        // slot 1 is read back as bindings[1].
        sViewsWithIds.put(R.id.prl_video, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        // This id comes from another module's R class; if it differs from the id on the view in
        // the layout, slot 3 stays null.
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_fragment, 3);
    }

    public FunnydubFragmentDubProcessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The size 4 must be the highest slot, 3, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ibBack = (ImageButton) bindings[2];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.prlFragment = (PercentRelativeLayout) bindings[3];
        this.prlVideo = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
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

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flag makes hasPendingBindings return false; the value read here is
            // unused because no variables exist.
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FunnydubFragmentDubProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubFragmentDubProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FunnydubFragmentDubProcessBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.funnydub_fragment_dub_process, root, attachToRoot, component);
    }

    @NonNull
    public static FunnydubFragmentDubProcessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubFragmentDubProcessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_fragment_dub_process, null, false), component);
    }

    @NonNull
    public static FunnydubFragmentDubProcessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubFragmentDubProcessBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A null tag or another layout's tag fails this check and throws, so only a root inflated
        // from this layout is accepted.
        if ("layout/funnydub_fragment_dub_process_0".equals(view.getTag())) {
            return new FunnydubFragmentDubProcessBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

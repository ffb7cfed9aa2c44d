/*
 * Exposes the views of the funnydub_fragment_dubbing layout as typed final fields, including a
 * FunnydubViewPager, an ExtGifImageView and four TextViews, and binds no data variables. The
 * constructor maps the tree once into a ten-slot array and assigns each field from its slot. The
 * static factories either inflate the layout or wrap an existing root, and they reject any root
 * without this layout's tag. Flags use a single-bit scheme: the flag is set on creation and
 * cleared by executeBindings.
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
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.funnydub.ui.FunnydubViewPager;

import xl.kings.gif.ExtGifImageView;

public class FunnydubFragmentDubbingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final ExtGifImageView egivRecordGif;
    public final ImageButton ibRecord;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    public final PercentRelativeLayout prlBottom;
    public final PercentRelativeLayout prlDialog;
    public final TextView tvPreview;
    public final TextView tvPreviewTitle;
    public final TextView tvRemain;
    public final TextView tvRemainTitle;
    public final FunnydubViewPager vpDialog;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets the slot written beside it, 1 to 9, with slot 0 reserved for the root; all
        // ids here come from this package's R class.
        sViewsWithIds.put(R.id.prl_dialog, 1);
        sViewsWithIds.put(R.id.vp_dialog, 2);
        sViewsWithIds.put(R.id.prl_bottom, 3);
        sViewsWithIds.put(R.id.egiv_record_gif, 4);
        sViewsWithIds.put(R.id.ib_record, 5);
        sViewsWithIds.put(R.id.tv_remain, 6);
        sViewsWithIds.put(R.id.tv_remain_title, 7);
        sViewsWithIds.put(R.id.tv_preview, 8);
        sViewsWithIds.put(R.id.tv_preview_title, 9);
    }

    public FunnydubFragmentDubbingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Ten slots: the root at 0 plus the nine ids above, so tv_preview_title at 9 is the last
        // entry.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.egivRecordGif = (ExtGifImageView) bindings[4];
        this.ibRecord = (ImageButton) bindings[5];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // The root's layout tag is cleared once matched; setRootTag below stores this binding on
        // it.
        this.mboundView0.setTag(null);
        this.prlBottom = (PercentRelativeLayout) bindings[3];
        this.prlDialog = (PercentRelativeLayout) bindings[1];
        this.tvPreview = (TextView) bindings[8];
        this.tvPreviewTitle = (TextView) bindings[9];
        this.tvRemain = (TextView) bindings[6];
        this.tvRemainTitle = (TextView) bindings[7];
        // The cast requires the view with id vp_dialog to be a FunnydubViewPager in the layout;
        // any other class throws ClassCastException here.
        this.vpDialog = (FunnydubViewPager) bindings[2];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings returns true until
        // that pass runs.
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
            // The flag value is read but not used; clearing it is the only effect of a binding
            // pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and value, storing nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind through this
        // path.
        return false;
    }

    @NonNull
    public static FunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FunnydubFragmentDubbingBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.funnydub_fragment_dubbing, root, attachToRoot, component);
    }

    @NonNull
    public static FunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubFragmentDubbingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_fragment_dubbing, null, false), component);
    }

    @NonNull
    public static FunnydubFragmentDubbingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubFragmentDubbingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this layout's tag passes; a null tag makes equals return false, and
        // control falls through to the exception.
        if ("layout/funnydub_fragment_dubbing_0".equals(view.getTag())) {
            return new FunnydubFragmentDubbingBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Holds typed references to the nine views of the funnydub_fragment_dub_result layout, the root
 * plus eight id-tagged children, and binds no data variables. Construction maps the inflated tree
 * once into a nine-slot array and casts each slot to its field type. Each slot's widget class must
 * match the layout, or the cast throws ClassCastException. The only state is one dirty flag, set
 * when the binding is built and cleared by executeBindings.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.rj.cloudslearning.R;

public class FunnydubFragmentDubResultBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btnSave;
    public final SimpleDraweeView imgPhoto;
    public final ImageView ivResut;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    public final TextView tvName;
    public final TextView tvResut;
    public final TextView tvTime;
    public final TextView tvTips;
    public final View vBottomLine;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // img_photo comes from the imported R class, the next six from another module's R class
        // and btn_save from a third; each must equal the id in the layout or that slot stays null.
        sViewsWithIds.put(R.id.img_photo, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_name, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_time, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_resut, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_resut, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_tips, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.v_bottom_line, 7);
        // btn_save takes the last slot, 8, which sets the array size of 9 used in the constructor.
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.btn_save, 8);
    }

    public FunnydubFragmentDubResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Set to all bits before invalidateAll narrows it to the single bit 1; either value counts
        // as pending.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[8];
        this.imgPhoto = (SimpleDraweeView) bindings[1];
        this.ivResut = (ImageView) bindings[4];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Dropping the root's layout tag here means a later bind on this same root fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvResut = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[3];
        this.tvTips = (TextView) bindings[6];
        this.vBottomLine = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks everything stale, and requestRebind schedules executeBindings, which here only
            // clears the flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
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
    public static FunnydubFragmentDubResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubFragmentDubResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Goes through DataBindingUtil, which can attach the root to the given parent when
        // attachToRoot is true.
        return (FunnydubFragmentDubResultBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.funnydub_fragment_dub_result, root, attachToRoot, component);
    }

    @NonNull
    public static FunnydubFragmentDubResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubFragmentDubResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and no attach, the freshly inflated root is passed straight to bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.funnydub_fragment_dub_result, null, false), component);
    }

    @NonNull
    public static FunnydubFragmentDubResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunnydubFragmentDubResultBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/funnydub_fragment_dub_result_0".equals(view.getTag())) {
            return new FunnydubFragmentDubResultBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

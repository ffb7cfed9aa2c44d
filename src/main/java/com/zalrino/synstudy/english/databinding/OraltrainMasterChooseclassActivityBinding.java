/*
 * Binds a screen layout whose root is a PercentRelativeLayout. It maps a ListView and an ImageView
 * by id and exposes both as public final fields. The constructor builds the views through
 * mapBindings, clears the root's tag, records the binding on the root and starts with pending
 * work. No variables or observed fields exist, so setVariable, onFieldChange and executeBindings
 * change no view. Instances come only from the constructor, reached through the inflate and bind
 * overloads.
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

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainMasterChooseclassActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.oraltrain_guide_studyreport, 2);
    }

    private long mDirtyFlags;
    @NonNull
    public final ListView listView;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final ImageView oraltrainGuideStudyreport;

    public OraltrainMasterChooseclassActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Raising the count without a matching entry in sViewsWithIds leaves a null slot, so
        // count, id map and casts have to change together.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[1];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // With its layout tag cleared, the root fails the check in bind if it is passed there
        // again.
        this.mboundView0.setTag(null);
        this.oraltrainGuideStudyreport = (ImageView) bindings[2];
        // Records this binding on the root view so it can be found from the view later.
        this.setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so the first executeBindings finds work
        // to clear.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag bit is set. After construction it stays true until
            // executeBindings resets the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because 0 observable fields were registered.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id; the value is not stored.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reset under the lock so that invalidateAll on another thread cannot be lost between
            // the read and the write.
            this.mDirtyFlags = 0L;

        }
    }

    @NonNull
    public static OraltrainMasterChooseclassActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChooseclassActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource comes from com.king.sysclearning.R, but the tag in bind must still
        // match this layout's name.
        return (OraltrainMasterChooseclassActivityBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_master_chooseclass_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainMasterChooseclassActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChooseclassActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives the layout root, which bind checks before
        // constructing.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_master_chooseclass_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainMasterChooseclassActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChooseclassActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or a tag left by another layout, makes equals false and leads to the throw.
        if (!"layout/oraltrain_master_chooseclass_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainMasterChooseclassActivityBinding(bindingComponent, view);
        }
    }
}

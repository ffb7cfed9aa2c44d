/*
 * Binds the finish screen layout by finding its root, an image, a text view and a close button
 * once and exposing them as fields. Every inflate and bind factory ends in the constructor. The
 * constructor maps the views, clears the root's layout tag, stores this binding on the root and
 * schedules a first rebind. Without variables or observed fields, the dirty-flag cycle only marks
 * and clears a pending state.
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

import com.zalrino.synstudy.english.R;

public class OraltrainTestShowFinishFragmentBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sends each view id to its slot in the mapBindings array. Slot 0 is the root, so three
        // ids give 4 slots in all.
        sViewsWithIds.put(R.id.tempimg, 1);
        sViewsWithIds.put(R.id.temptxt, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_close, 3);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1. A non-zero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final Button btnClose;
    /**
     * The root view, kept private and taken from slot 0 rather than from the id map.
     */
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final ImageView tempimg;
    @NonNull
    public final TextView temptxt;

    public OraltrainTestShowFinishFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed fields, and onFieldChange agrees by never
        // reporting one.
        super(bindingComponent, root, 0);
        // Each slot below must hold the cast type. For example, slot 1 must be an ImageView or the
        // constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnClose = (Button) bindings[3];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // After the tag is cleared, a second bind on this root sees getTag() as null and throws.
        this.mboundView0.setTag(null);
        this.tempimg = (ImageView) bindings[1];
        this.temptxt = (TextView) bindings[2];
        // Records this binding on the root so the library can find it from the view.
        setRootTag(root);
        // Sets the pending flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flag write against executeBindings clearing the flags at the same moment.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock means hasPendingBindings reports false after
        // this pass, and no view is touched.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static OraltrainTestShowFinishFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestShowFinishFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view is attached to the parent only when attachToRoot is true.
        return (OraltrainTestShowFinishFragmentBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_test_show_finish_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OraltrainTestShowFinishFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestShowFinishFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_test_show_finish_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static OraltrainTestShowFinishFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestShowFinishFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view without this layout's tag, such as a view from another layout or one
        // already bound.
        if (!"layout/oraltrain_test_show_finish_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainTestShowFinishFragmentBinding(bindingComponent, view);
    }
}

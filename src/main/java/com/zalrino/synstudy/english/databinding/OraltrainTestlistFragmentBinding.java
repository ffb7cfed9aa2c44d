/*
 * Binds the test list screen by finding its root, a list view, an empty-state layout and an image
 * once and exposing them as fields. Callers can fill the list or show the empty state without
 * their own lookups. Every inflate and bind factory ends in the constructor. The constructor maps
 * the views, clears the root's layout tag, records this binding on the root and schedules a first
 * rebind. No variables or observed fields exist, so the dirty-flag cycle only sets and clears a
 * pending state.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalrino.synstudy.english.R;

public class OraltrainTestlistFragmentBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sends each view id to its mapBindings slot. Three ids plus the root in slot 0 give an
        // array of 4.
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.nothing_layout, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.temp1, 3);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1. Any non-zero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ListView listView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout nothingLayout;
    @NonNull
    public final ImageView temp1;

    public OraltrainTestlistFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed fields, matching onFieldChange never reporting
        // a change.
        super(bindingComponent, root, 0);
        // Fills 4 slots from one tree walk. A cast that does not match the layout's view type
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listView = (ListView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the tag is cleared, bind on this same root fails its tag check, because getTag() is
        // null.
        this.mboundView0.setTag(null);
        this.nothingLayout = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.temp1 = (ImageView) bindings[3];
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        // Sets the pending flag and asks for the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag write consistent with executeBindings, which reads and zeroes
        // the flags.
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
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock makes hasPendingBindings return false. The
        // list and the empty state are left unchanged.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static OraltrainTestlistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestlistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Adds the inflated view to the parent only when attachToRoot is true.
        return (OraltrainTestlistFragmentBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_testlist_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OraltrainTestlistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestlistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view through bind's tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_testlist_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static OraltrainTestlistFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestlistFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's tag is accepted. For example, a root that is
        // already bound has a null tag and throws.
        if (!"layout/oraltrain_testlist_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainTestlistFragmentBinding(bindingComponent, view);
    }
}

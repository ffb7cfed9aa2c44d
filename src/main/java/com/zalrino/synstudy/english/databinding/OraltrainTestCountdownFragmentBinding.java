/*
 * Binds the three text views and the root of the oraltrain_test_countdown_fragment layout to typed
 * fields. The static inflate and bind methods all reach the constructor, which uses the id-to-slot
 * table from the static block to fill the fields from the array that mapBindings returns. No
 * values are pushed into the views: executeBindings only takes and clears the dirty flags, and
 * setVariable ignores what it is given.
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

public class OraltrainTestCountdownFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final TextView tempcenter;
    @NonNull
    public final TextView tempscore;
    @NonNull
    public final TextView temptop;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public OraltrainTestCountdownFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus tempcenter, tempscore and temptop at 1 to 3, as put in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout)bindings[0];
        // Drops the layout tag that bind required, once the root is held here.
        this.mboundView0.setTag(null);
        this.tempcenter = (TextView)bindings[1];
        this.tempscore = (TextView)bindings[2];
        this.temptop = (TextView)bindings[3];
        // Lets DataBindingUtil find this binding again from the root view.
        this.setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true right after construction.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true for any id and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;

        return changed;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The swap is done under the lock that invalidateAll uses; for example, 1 becomes 0, and a
        // later invalidateAll sets it back to 1.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static OraltrainTestCountdownFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestCountdownFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout; the parent's layout params apply when root is
        // non-null, and attachment happens only if attachToRoot is true.
        return (OraltrainTestCountdownFragmentBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_test_countdown_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainTestCountdownFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestCountdownFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so only the layout's own attributes shape
        // the root before bind checks its tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_test_countdown_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainTestCountdownFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainTestCountdownFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including none, throws; with no tag the message shows null.
        if (!"layout/oraltrain_test_countdown_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainTestCountdownFragmentBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three ids come from two R classes, and their slots 1 to 3 must match the casts in
        // the constructor.
        sViewsWithIds.put(R.id.tempcenter, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tempscore, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.temptop, 3);
    }
}

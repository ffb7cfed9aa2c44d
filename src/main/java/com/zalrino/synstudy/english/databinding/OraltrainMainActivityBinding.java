/*
 * Binds the oraltrain_main_activity screen, whose private LinearLayout root holds a ListView, a
 * PercentRelativeLayout named nothingLayout and an ImageView named temp1. These are exposed as
 * final fields so callers can work with them without looking them up. The static inflate and bind
 * methods all reach the constructor, either through DataBindingUtil or after bind verifies the
 * root's layout tag. The constructor fills the fields from the mapped array, marks the root and
 * queues a pass. mDirtyFlags is synchronized on the instance.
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

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView listView;
    @NonNull
    public final PercentRelativeLayout nothingLayout;
    @NonNull
    public final ImageView temp1;
    /**
     * The root is private, so callers obtain it through getRoot, for example to pass it to
     * setContentView.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-pass bits, set to one by invalidateAll and reset to zero by executeBindings, always
     * under the lock.
     */
    private long mDirtyFlags;

    public OraltrainMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: the root at 0 and listView, nothing_layout and temp1 at 1, 2 and 3 from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.listView = (ListView)bindings[1];
        this.rootLayout = (LinearLayout)bindings[0];
        // The tag that bind matched against oraltrain_main_activity_0 is removed once mapping is
        // done.
        this.rootLayout.setTag((Object)null);
        this.nothingLayout = (PercentRelativeLayout)bindings[2];
        this.temp1 = (ImageView)bindings[3];
        this.setRootTag(root);
        // Starts the binding with a pass pending, so hasPendingBindings is true right after
        // construction.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use, so it never
     * sees a half-finished update.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Atomically takes and clears the pending bits; with nothing bound, no view changes follow.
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
    public static OraltrainMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource is read from com.king.sysclearning.R.
        return (OraltrainMainActivityBinding)DataBindingUtil.<OraltrainMainActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.oraltrain_main_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the result is checked and left
        // unattached.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_main_activity, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a view whose tag does not match this layout, naming the
        // tag that was found.
        if (!"layout/oraltrain_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainMainActivityBinding(bindingComponent, view);
        }
    }

    static {
        // listView and nothing_layout take their ids from this package's R, and temp1 takes its id
        // from com.king.sysclearning.R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listView, 1);
        sViewsWithIds.put(R.id.nothing_layout, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.temp1, 3);
    }
}

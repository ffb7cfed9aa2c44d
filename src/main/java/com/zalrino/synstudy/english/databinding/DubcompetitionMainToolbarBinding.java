/*
 * Wraps an inflated toolbar layout and exposes its toolbar, title text, right-hand container,
 * right button and two image buttons as final fields, with no bound variables. The static id table
 * tells mapBindings which slot of the result array each view lands in, and the constructor casts
 * those slots into the fields. Every static inflate and bind path ends in the constructor, either
 * through DataBindingUtil or through the tag check in bind. The dirty-flag methods only track
 * whether a requested rebind has run yet.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sz.syslearning.R;

public class DubcompetitionMainToolbarBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves only plain views of this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final ImageButton ibRule;
    @NonNull
    public final ImageButton ibShare;
    @NonNull
    public final RelativeLayout rlRight;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView toolTitle;
    /**
     * Nonzero while a rebind is pending: set to 1 by invalidateAll and reset to 0 by
     * executeBindings, always under the instance lock.
     */
    private long mDirtyFlags;

    static {
        // Maps view ids to slots of the array returned by mapBindings; slot 0 belongs to the root
        // Toolbar, so these run from 1 to 5.
        sViewsWithIds = new SparseIntArray();
        // Ids are read from two different R classes; each must name a view inside the inflated
        // layout, otherwise mapBindings leaves that slot null and the matching field ends up null.
        sViewsWithIds.put(R.id.toolTitle, 1);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.rl_right, 2);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.btn_right, 3);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.ib_share, 4);
        sViewsWithIds.put(com.zalrino.synstudy.english.R.id.ib_rule, 5);
    }

    public DubcompetitionMainToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set so the binding counts as pending from the start; invalidateAll
        // below then sets it to 1.
        this.mDirtyFlags = -1L;
        // The size 6 is the root plus the five mapped ids, e.g. the view with id ib_rule is found
        // at bindings[5] and ib_share at bindings[4].
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnRight = (Button) bindings[3];
        this.ibRule = (ImageButton) bindings[5];
        this.ibShare = (ImageButton) bindings[4];
        this.rlRight = (RelativeLayout) bindings[2];
        this.toolBar = (Toolbar) bindings[0];
        // Removes the layout marker tag from the root once it has been mapped.
        this.toolBar.setTag(null);
        this.toolTitle = (TextView) bindings[1];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first rebind; hasPendingBindings returns true until executeBindings has
        // run.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; any id and value yield true.
        return true;
    }

    /**
     * Only takes and clears the dirty flags under the lock; there are no expressions to apply to
     * the views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DubcompetitionMainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DubcompetitionMainToolbarBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_main_toolbar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMainToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to check the root's
        // marker tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_main_toolbar, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionMainToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionMainToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with exactly this string is accepted; a view from another layout, or
        // one with no tag, ends at the exception, e.g. with message "view tag isn't correct on
        // view:null".
        if ("layout/dubcompetition_main_toolbar_0".equals(view.getTag())) {
            return new DubcompetitionMainToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

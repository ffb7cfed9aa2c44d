/*
 * Binds a layout whose only mapped view is its root PercentRelativeLayout. inflate() builds that
 * layout, and bind() checks the root's tag before wrapping it. Both lead to the constructor, which
 * maps the root, links it to this binding and marks the binding dirty. With no variables and no
 * child views mapped, a binding pass does nothing beyond clearing the dirty flag.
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

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class DubcompetitionRuleFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null because no included layouts or child ids are mapped, so mapBindings
        // records only the root.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final PercentRelativeLayout rootLayout;
    /**
     * -1 marks every bit dirty. invalidateAll sets 1, and executeBindings sets 0.
     */
    private long mDirtyFlags = -1;

    public DubcompetitionRuleFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, for the root view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (((PercentRelativeLayout)bindings[0]));
        // Clears the root's plain tag once mapping has read it.
        this.rootLayout.setTag(null);
        // Ties the root view to this binding, then invalidateAll schedules the first pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DubcompetitionRuleFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return DubcompetitionRuleFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionRuleFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Takes the layout resource from the app's own R class, and DataBindingUtil applies the
        // parent and attachToRoot arguments.
        return (DubcompetitionRuleFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.dubcompetition_rule_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionRuleFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return DubcompetitionRuleFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionRuleFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, then checks the result's tag through bind().
        return DubcompetitionRuleFragmentBinding.bind(inflater.inflate(R.layout.dubcompetition_rule_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionRuleFragmentBinding bind(@NonNull final View view) {
        return DubcompetitionRuleFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionRuleFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only a view tagged with this exact layout string is accepted. Anything else, including a
        // null tag, throws a RuntimeException that reports the tag.
        if ("layout/dubcompetition_rule_fragment_0".equals(view.getTag())) {
            return new DubcompetitionRuleFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        // Writes the flag under the lock and requests the rebind after leaving it.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, which includes the state right after construction.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reads and zeroes the flags in one locked step. There is no view to update.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because there are no observable fields.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }
}

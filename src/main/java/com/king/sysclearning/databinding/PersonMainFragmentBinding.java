/*
 * Binds a fragment layout whose FrameLayout root wraps one included empty-state layout, which gets
 * its own nested binding. The static block declares that include, so mapBindings creates the child
 * binding in slot 1 and the root in slot 0. The constructor then registers the child as contained.
 * Each step of the binding cycle is passed to the child: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings act on this binding and then on the child. The layout has
 * no variables and no id lookups, so the parent itself only tracks a dirty flag.
 */
package com.king.sysclearning.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.king.sysclearning.R;

public class PersonMainFragmentBinding extends ViewDataBinding {
    /**
     * Set in the static block: describes the one include under the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding created by mapBindings for the include; the methods below dereference it
     * without a null check.
     */
    @Nullable
    private final PersonActivityFuctionPayMEmptyBinding mboundView0;
    @NonNull
    private final FrameLayout mboundView01;
    private long mDirtyFlags;

    public PersonMainFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Two slots: the root at 0 and the included binding at 1, as declared by sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (PersonActivityFuctionPayMEmptyBinding) bindings[1];
        // Registers the child as contained by this binding, so both take part in one binding pass.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (FrameLayout) bindings[0];
        this.mboundView01.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Dirties both this binding and the child, so each reports pending work until the next
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks its own flag under the lock first. If it is clear, the answer depends on the child,
     * whose check runs outside this lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The same owner is passed to the child, so the child's bindings follow the same lifecycle as
     * this one.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The own flag is cleared under the lock, then executeBindingsOn updates the included views in
     * the same pass.
     */
    protected void executeBindings() {

        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static PersonMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonMainFragmentBinding) DataBindingUtil.inflate(inflater, com.rj.cloudslearning.R.layout.person_main_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_main_fragment, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PersonMainFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonMainFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view still tagged as this layout's root is accepted; anything else throws a
        // RuntimeException before construction.
        if (!"layout/person_main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PersonMainFragmentBinding(bindingComponent, view);
        }
    }

    static {
        // Sized for the two slots. The include named in the string array sits under slot 0, takes
        // slot 1 and uses the given layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"person_activity_fuction_pay_m_empty"}, new int[]{1}, new int[]{R.layout.person_activity_fuction_pay_m_empty});
        // Null because no view here is fetched by id; the only slot besides the root is the
        // include.
        sViewsWithIds = null;
    }
}

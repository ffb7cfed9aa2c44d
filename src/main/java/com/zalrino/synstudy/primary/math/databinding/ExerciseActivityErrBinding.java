/*
 * Data binding for the exercise_activity_err layout: a root LinearLayout, a FrameLayout, an
 * empty-state view and two included layouts, a toolbar and the exercise_item_err_has item. It
 * declares no variables, so its work is keeping the two included bindings in step: invalidation,
 * pending checks, the lifecycle owner and rebinding are all passed down to them. Dirty state lives
 * in mDirtyFlags: bit 0 records a change in errHasLay, bit 1 a change in pmfunctionToolbar, and
 * bit 2 is the bit invalidateAll sets. Instances come from the inflate and bind factories, which
 * check the root view's layout tag first.
 */
package com.zalrino.synstudy.primary.math.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.synstudy.primary.math.BR;

public class ExerciseActivityErrBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total; the root at index 0 includes the toolbar into slot 3, and the
        // FrameLayout at index 1 includes the error item into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"pmfunction_layout_toolbar"},
            new int[] {3},
            new int[] {com.zalrino.synstudy.primary.math.R.layout.pmfunction_layout_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"exercise_item_err_has"},
            new int[] {4},
            new int[] {com.zalrino.synstudy.primary.math.R.layout.exercise_item_err_has});
        sViewsWithIds = new android.util.SparseIntArray();
        // err_empty_lay is found by its view ID and placed in slot 2 of the bindings array.
        sViewsWithIds.put(com.zalrino.synstudy.primary.math.R.id.err_empty_lay, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    public final android.view.View errEmptyLay;
    @Nullable
    public final com.zalrino.synstudy.primary.math.databinding.ExerciseItemErrHasBinding errHasLay;
    @Nullable
    public final com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbarBinding pmfunctionToolbar;

    public ExerciseActivityErrBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of local field IDs, matching the two cases in onFieldChange: 0 for
        // errHasLay and 1 for pmfunctionToolbar.
        super(bindingComponent, root, 2);
        // Fills a 5-slot array: 0 root LinearLayout, 1 FrameLayout, 2 empty view, 3 toolbar
        // binding, 4 error item binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.errEmptyLay = (android.view.View) bindings[2];
        this.errHasLay = (com.zalrino.synstudy.primary.math.databinding.ExerciseItemErrHasBinding) bindings[4];
        // Registers the included binding as a child of this one; the toolbar gets the same
        // treatment below.
        setContainedBinding(this.errHasLay);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and the FrameLayout were found through their tags, and clearing the tags leaves
        // them free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.pmfunctionToolbar = (com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbarBinding) bindings[3];
        setContainedBinding(this.pmfunctionToolbar);
        setRootTag(root);
        // Marks the binding and both includes dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: only bit 2 stays set, and any pending bit 0 or bit 1
                // is dropped. The includes then invalidate themselves.
                mDirtyFlags = 0x4L;
        }
        pmfunctionToolbar.invalidateAll();
        errHasLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then each include; pending work in any one of the three
            // makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pmfunctionToolbar.hasPendingBindings()) {
            return true;
        }
        if (errHasLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every ID is accepted and ignored, and callers never see a
        // rejection.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down so both includes observe the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        pmfunctionToolbar.setLifecycleOwner(lifecycleOwner);
        errHasLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // IDs follow the constructor's order: 0 is errHasLay and 1 is pmfunctionToolbar. Any other
        // ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeErrHasLay((com.zalrino.synstudy.primary.math.databinding.ExerciseItemErrHasBinding) object, fieldId);
            case 1 :
                return onChangePmfunctionToolbar((com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrHasLay(com.zalrino.synstudy.primary.math.databinding.ExerciseItemErrHasBinding ErrHasLay, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true; any other field ID
        // returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePmfunctionToolbar(com.zalrino.synstudy.primary.math.databinding.PmfunctionLayoutToolbarBinding PmfunctionToolbar, int fieldId) {
        // Same rule as above, but for the toolbar and bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // rebind sets new bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinds the toolbar first, then the error item; each runs its own pending bindings.
        executeBindingsOn(pmfunctionToolbar);
        executeBindingsOn(errHasLay);
    }

    @NonNull
    public static ExerciseActivityErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseActivityErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates exercise_activity_err and returns the binding made for its
        // root, cast to this class.
        return (ExerciseActivityErrBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.exercise_activity_err, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ExerciseActivityErrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseActivityErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.exercise_activity_err, null, false), bindingComponent);
    }
    @NonNull
    public static ExerciseActivityErrBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ExerciseActivityErrBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/exercise_activity_err_0". Any other tag, or no tag
        // at all, throws a RuntimeException that shows the tag it found.
        if (!"layout/exercise_activity_err_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExerciseActivityErrBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errHasLay
        flag 1 (0x2L): pmfunctionToolbar
        flag 2 (0x4L): null
    flag mapping end*/
}

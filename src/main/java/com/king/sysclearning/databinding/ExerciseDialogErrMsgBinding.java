/*
 * Binds exercise_dialog_err_msg, a LinearLayout root with three labels and two buttons. Each of
 * those five is exposed as a public field for whoever shows this content to fill in and wire up.
 * Inflating or calling bind leads to the constructor, which maps the five ids into slots 1 to 5,
 * casts them, registers the binding on the root and queues one rebind. Nothing is bound from data,
 * so executeBindings only clears the dirty flag.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for exercise_dialog_err_msg. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ExerciseDialogErrMsgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // err_msg_rightTxt takes slot 1 through err_msg_detailBtn in slot 5. Reordering these puts
        // changes which view each constructor cast receives.
        sViewsWithIds.put(com.king.sysclearning.R.id.err_msg_rightTxt, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.err_msg_errTxt, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.err_msg_showTxt, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.err_msg_errBtn, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.err_msg_detailBtn, 5);
    }
    // views
    @NonNull
    public final android.widget.Button errMsgDetailBtn;
    @NonNull
    public final android.widget.Button errMsgErrBtn;
    @NonNull
    public final android.widget.TextView errMsgErrTxt;
    @NonNull
    public final android.widget.TextView errMsgRightTxt;
    @NonNull
    public final android.widget.TextView errMsgShowTxt;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExerciseDialogErrMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: the root in 0 and the five ids in 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Slots 4 and 5 must be Button or a subclass in the layout, and slots 1 to 3 must be
        // TextView. Otherwise the cast throws when the binding is built.
        this.errMsgDetailBtn = (android.widget.Button) bindings[5];
        this.errMsgErrBtn = (android.widget.Button) bindings[4];
        this.errMsgErrTxt = (android.widget.TextView) bindings[2];
        this.errMsgRightTxt = (android.widget.TextView) bindings[1];
        this.errMsgShowTxt = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root now that the mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the pending bit and schedules the first pass, so a new binding reports pending work
        // until a frame runs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the binding's monitor, the same lock that hasPendingBindings and
                // executeBindings use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initial all-ones value or the
            // bit from invalidateAll.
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
        // No observable fields exist, so the answer is always false and no rebind is requested
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step ensures an invalidateAll from another thread
            // is never half applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ExerciseDialogErrMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseDialogErrMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding for this layout id from the inflated root, using
        // the supplied component.
        return DataBindingUtil.<ExerciseDialogErrMsgBinding>inflate(inflater, com.king.sysclearning.R.layout.exercise_dialog_err_msg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ExerciseDialogErrMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseDialogErrMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the dialog root gets no container layout parameters until
        // the caller attaches it.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.exercise_dialog_err_msg, null, false), bindingComponent);
    }

    @NonNull
    public static ExerciseDialogErrMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExerciseDialogErrMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root tagged layout/exercise_dialog_err_msg_0 passes. For example, a root from
        // exercise53_player_activity has a different tag and throws.
        if (!"layout/exercise_dialog_err_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only once the tag matches, so the constructor can assume the view is this
        // layout's root.
        return new ExerciseDialogErrMsgBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

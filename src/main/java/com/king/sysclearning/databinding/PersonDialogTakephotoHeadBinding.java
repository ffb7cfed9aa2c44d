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
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.sz.syslearning.R;

/**
 * Binds the photo-choice dialog layout: the root percent layout, an inner dialog panel, and three
 * text views for picking an image, taking a photo and cancelling. The static block fixes which
 * array slot each id lands in, and the constructor casts those slots into the public fields.
 * Rebind state is one long flag word read and written under the instance lock. invalidateAll marks
 * it dirty and schedules a pass, and executeBindings clears it. Because nothing is bound, that
 * pass has no visible effect.
 */
public class PersonDialogTakephotoHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancel;
    @NonNull
    public final PercentRelativeLayout dialogLayout;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    public final TextView selectImgage;
    public final TextView takePhoto;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The inner dialog panel takes slot 1 by its id. The outer root is not listed because
        // mapBindings always places the root view in slot 0.
        sViewsWithIds.put(R.id.dialog_layout, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.select_imgage, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.take_photo, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.cancel, 4);
    }

    public PersonDialogTakephotoHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 5 must match the highest slot in sViewsWithIds plus one; a smaller value would
        // make the casts below index past the end of the array.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[4];
        this.dialogLayout = (PercentRelativeLayout) bindings[1];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectImgage = (TextView) bindings[2];
        this.takePhoto = (TextView) bindings[3];
        setRootTag(root);
        // Runs last, after every field is assigned, so a scheduled pass never sees an unset view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so the pass it schedules finds the binding
            // dirty and runs executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and reset inside the lock so that a concurrent invalidateAll
            // cannot be lost between the read and the reset.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PersonDialogTakephotoHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonDialogTakephotoHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which chooses this class from the layout and may attach
        // the inflated tree to root when attachToRoot is true.
        return (PersonDialogTakephotoHeadBinding) DataBindingUtil.inflate(inflater, com.rj.cloudslearning.R.layout.person_dialog_takephoto_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonDialogTakephotoHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonDialogTakephotoHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_dialog_takephoto_head, null, false), bindingComponent);
    }

    @NonNull
    public static PersonDialogTakephotoHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonDialogTakephotoHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view inflated from any other layout throws
        // instead of being cast to the wrong binding.
        if ("layout/person_dialog_takephoto_head_0".equals(view.getTag())) {
            return new PersonDialogTakephotoHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

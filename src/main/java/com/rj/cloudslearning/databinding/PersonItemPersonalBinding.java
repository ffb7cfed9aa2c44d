/*
 * Maps an inflated person_item_personal tree onto typed fields: three ImageViews, two TextViews,
 * two plain Views, a PersonExtraSettingSwitchView and the private root LinearLayout. bind verifies
 * the root's marker tag, and the constructor then reads every view out of one mapBindings array by
 * slot number. After construction a bind is pending until executeBindings zeroes the dirty flags.
 * hasPendingBindings reports those same flags under the same lock.
 */
package com.rj.cloudslearning.databinding;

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
 * Binding for person_item_personal. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class PersonItemPersonalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rj.cloudslearning.R.id.ivIpcImg, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tvIpcTitle, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tvIpcData, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.viewTop, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.ivIpcShowNew, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.ssvIpcOnOff, 6);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.ivIpcArrows, 7);
        // Slot numbers 1 to 8 are positions in the bindings array, and the constructor's casts
        // depend on them matching.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.driverLine, 8);
    }
    // views
    @NonNull
    public final android.view.View driverLine;
    @NonNull
    public final android.widget.ImageView ivIpcArrows;
    @NonNull
    public final android.widget.ImageView ivIpcImg;
    @NonNull
    public final android.widget.ImageView ivIpcShowNew;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView ssvIpcOnOff;
    @NonNull
    public final android.widget.TextView tvIpcData;
    @NonNull
    public final android.widget.TextView tvIpcTitle;
    @NonNull
    public final android.view.View viewTop;

    public PersonItemPersonalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the root plus eight ids. For example, ssvIpcOnOff was registered as 6, so it is
        // read from bindings[6] and cast to PersonExtraSettingSwitchView.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // driverLine and viewTop are typed as View, so no cast can fail for them whatever widget
        // the layout declares.
        this.driverLine = (android.view.View) bindings[8];
        this.ivIpcArrows = (android.widget.ImageView) bindings[7];
        this.ivIpcImg = (android.widget.ImageView) bindings[1];
        this.ivIpcShowNew = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker from the root after mapping, so the static bind cannot be
        // repeated on this same view without throwing.
        this.mboundView0.setTag(null);
        this.ssvIpcOnOff = (com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView) bindings[6];
        this.tvIpcData = (android.widget.TextView) bindings[3];
        this.tvIpcTitle = (android.widget.TextView) bindings[2];
        this.viewTop = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pending bind, and 0x1 is enough. The write is locked
                // together with the other flag accesses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags become 0 only in executeBindings, so this reports true after construction
            // and after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The result is true unconditionally, and the binding keeps nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields registered, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the lock means a concurrent invalidateAll either happens first and is
            // absorbed or happens after and stays pending. No view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PersonItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonItemPersonalBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_item_personal, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonItemPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonItemPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is created without a parent, so its XML layout params are not resolved until a
        // caller attaches it.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_item_personal, null, false), bindingComponent);
    }

    @NonNull
    public static PersonItemPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonItemPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not "layout/person_item_personal_0", including a null tag,
        // with a RuntimeException that quotes the tag.
        if (!"layout/person_item_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonItemPersonalBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Gives typed access to the eight id'd views of the person_item_personal_order layout. They are an
 * image view from the drawee library, five TextViews, an ImageView and a plain View. Creation goes
 * through inflate or bind into the constructor, which maps the tree in one pass, casts each slot
 * to its field and queues one rebind. Binding state is a single dirty bit that the three methods
 * share under the instance lock. No method of this class sets text or images, so callers fill the
 * exposed fields themselves.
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
 * Binding for person_item_personal_order. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class PersonItemPersonalOrderBinding extends ViewDataBinding {
    /**
     * No include tags need resolving here, which is why this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow tree order: icon is 1 and driverLine is 8. The field order differs,
        // so each cast below reads the slot for its own id.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.icon, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tvName, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tvTime, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tvMoney, 4);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.personal_order_backmoney_img, 5);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tvOrderid, 6);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tvCreate, 7);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.driverLine, 8);
    }
    // views
    @NonNull
    public final android.view.View driverLine;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView icon;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView personalOrderBackmoneyImg;
    @NonNull
    public final android.widget.TextView tvCreate;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvOrderid;
    @NonNull
    public final android.widget.TextView tvTime;

    public PersonItemPersonalOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots means root plus the eight ids above. If an id is added to the layout and the
        // map, this count must grow with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.driverLine = (android.view.View) bindings[8];
        this.icon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the root's layout tag after mapping means bind on this view rejects it from now
        // on.
        this.mboundView0.setTag(null);
        this.personalOrderBackmoneyImg = (android.widget.ImageView) bindings[5];
        this.tvCreate = (android.widget.TextView) bindings[7];
        this.tvMoney = (android.widget.TextView) bindings[4];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvOrderid = (android.widget.TextView) bindings[6];
        this.tvTime = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any write here is made under the same lock that hasPendingBindings and
                // executeBindings use, so none of them sees a half-updated flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings run resets the flag
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super reserves no observable slots, so no field change ever reaches this
        // method with anything to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock ends the pending state. The copied value is not read
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PersonItemPersonalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonItemPersonalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PersonItemPersonalOrderBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_item_personal_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonItemPersonalOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonItemPersonalOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This path creates the binding directly through bind, after inflating without attaching
        // to a parent.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_item_personal_order, null, false), bindingComponent);
    }

    @NonNull
    public static PersonItemPersonalOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonItemPersonalOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly the _0 layout tag passes. A foreign view or a re-bound
        // root throws, and the message carries the tag that was found.
        if (!"layout/person_item_personal_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonItemPersonalOrderBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

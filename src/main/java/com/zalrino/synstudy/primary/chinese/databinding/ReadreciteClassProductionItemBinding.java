/*
 * Binds a list-item layout and gives typed access to its root and to eight views found by id: a
 * content container, two drawee views, three text views and two plain views. The layout has no
 * includes, variables or expressions. invalidateAll, hasPendingBindings and executeBindings
 * therefore deal only with this binding's own dirty flag, and callers set view contents through
 * the public fields. The view fields are declared after the methods, but each is final and
 * assigned exactly once in the constructor, which Java accepts regardless of where the declaration
 * sits.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteClassProductionItemBinding extends ViewDataBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 through 8. Slot 0 is taken by the root, so the bindings array
        // needs nine entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_content, 2);
        sViewsWithIds.put(R.id.sdv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.edv_play, 6);
        sViewsWithIds.put(R.id.tv_not_finish, 7);
        sViewsWithIds.put(R.id.v_bottom, 8);
    }

    public ReadreciteClassProductionItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight id-mapped views. For example, slot 6 holds the
        // view read into edvPlay.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.edvPlay = (com.cylafen.kinsun.core.fresco.ExtDraweeView) bindings[6];
        this.rootLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clearing the root's layout tag before setRootTag replaces it with this binding, so
        // DataBindingUtil can find the binding later instead of rebinding the view.
        this.rootLayout.setTag(null);
        this.prlContent = (com.king.percent.support.PercentRelativeLayout) bindings[2];
        this.sdvHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.tvName = (android.widget.TextView) bindings[4];
        this.tvNotFinish = (android.widget.TextView) bindings[7];
        this.tvTime = (android.widget.TextView) bindings[5];
        this.vBottom = (android.view.View) bindings[8];
        this.vTop = (android.view.View) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind, which only clears the flag.
        invalidateAll();
    }

    /**
     * Every bit is set until invalidateAll narrows the value to bit 0. executeBindings resets it
     * to 0, after which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    public void invalidateAll() {
        synchronized (this) {
                    mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flag is read and cleared under the lock that invalidateAll also takes, so an
            // invalidation from another thread is never lost between the two steps.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ReadreciteClassProductionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteClassProductionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            return DataBindingUtil.<ReadreciteClassProductionItemBinding>inflate(inflater, com.king.sysclearning.R.layout.readrecite_class_production_item, root, attachToRoot, bindingComponent);
        }
    @NonNull
    public static ReadreciteClassProductionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteClassProductionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
            // Inflating with a null parent applies no parent layout params before bind checks the
            // tag.
            return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_class_production_item, null, false), bindingComponent);
        }
    @NonNull
    public static ReadreciteClassProductionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteClassProductionItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one with a null
        // tag, throws a RuntimeException.
        if (!"layout/readrecite_class_production_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteClassProductionItemBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it, as there are no variable fields.
        return true;
    }

    /**
     * Filled from slot 6 in the constructor. Like the fields below it, it stays fixed for the life
     * of the binding.
     */
    @NonNull
    public final com.cylafen.kinsun.core.fresco.ExtDraweeView edvPlay;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout rootLayout;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlContent;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvHead;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNotFinish;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.view.View vBottom;
    /**
     * Filled from slot 1, the first id-mapped view; the root occupies slot 0.
     */
    @NonNull
    public final android.view.View vTop;
}

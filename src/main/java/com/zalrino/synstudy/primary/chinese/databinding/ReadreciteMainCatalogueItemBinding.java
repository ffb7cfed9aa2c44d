/*
 * Exposes the views of one catalogue row layout as typed fields: an icon, a text label, an
 * ExtDraweeView, a number label, a divider and a ReadreciteRecycleView. Six ids map to slots 1
 * through 6 of the mapBindings array, with slot 0 reserved for the root PercentLinearLayout. The
 * constructor reads every slot once and keeps the results in final fields. Nothing is bound to
 * data, so the dirty flag serves only the rebind bookkeeping that ViewDataBinding asks for.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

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
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.readrecite.ReadreciteRecycleView;
import com.cylafen.kinsun.core.fresco.ExtDraweeView;

public class ReadreciteMainCatalogueItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ExtDraweeView edvPlay;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    private final PercentLinearLayout mboundView0;
    @NonNull
    public final ReadreciteRecycleView rvLesson;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvText;
    @NonNull
    public final View vLine;
    /**
     * -1 makes hasPendingBindings true from construction until the first executeBindings, which
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot order here decides the casts below, so iv_icon must stay at 1 for bindings[1] to be
        // an ImageView and rv_lesson at 6 for the ReadreciteRecycleView cast.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_icon, 1);
        viewsWithIds.put(R.id.tv_text, 2);
        viewsWithIds.put(R.id.edv_play, 3);
        viewsWithIds.put(R.id.tv_no, 4);
        viewsWithIds.put(R.id.v_line, 5);
        viewsWithIds.put(R.id.rv_lesson, 6);
        sViewsWithIds = viewsWithIds;
    }

    public ReadreciteMainCatalogueItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots cover the root at index 0 plus the six mapped views; the length must stay above
        // the largest value in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.edvPlay = (ExtDraweeView) bindings[3];
        this.ivIcon = (ImageView) bindings[1];
        this.mboundView0 = (PercentLinearLayout) bindings[0];
        // The root keeps no tag after this, so only a freshly inflated view passes bind's tag
        // check.
        this.mboundView0.setTag(null);
        this.rvLesson = (ReadreciteRecycleView) bindings[6];
        this.tvNo = (TextView) bindings[4];
        this.tvText = (TextView) bindings[2];
        this.vLine = (View) bindings[5];
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a pass through executeBindings is scheduled
        // right after construction.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards every read and write of mDirtyFlags in hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static ReadreciteMainCatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteMainCatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate selects the binding class from the layout id and attaches the
        // view to root only when attachToRoot is true and root is not null.
        return (ReadreciteMainCatalogueItemBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_main_catalogue_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteMainCatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteMainCatalogueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_main_catalogue_item, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteMainCatalogueItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteMainCatalogueItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing, belongs to another layout, or was already cleared by an
        // earlier binding makes this throw with the tag in the message.
        if (!"layout/readrecite_main_catalogue_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ReadreciteMainCatalogueItemBinding(bindingComponent, view);
        }
    }
}

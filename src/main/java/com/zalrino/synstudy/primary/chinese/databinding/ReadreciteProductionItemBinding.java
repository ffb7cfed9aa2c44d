/*
 * Binds the production list item layout, exposing two images, two text views and the percent-based
 * root as fields. A factory inflates or validates the view and calls the constructor, which fills
 * the fields from mapBindings using the id-to-slot table built in the static block. The item
 * contains no includes and no variables, so invalidateAll, hasPendingBindings and executeBindings
 * only set, test or clear this binding's own dirty flag.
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

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteProductionItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivRank;
    /**
     * Root of the item, held in slot 0 and also exposed publicly as prantLayout.
     */
    @NonNull
    public final PercentRelativeLayout prantLayout;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * Pending-rebind flag, guarded by synchronized(this); it is nonzero until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ReadreciteProductionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: slot 0 is the root, and slots 1 to 4 are the four id-bearing children listed
        // in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView)bindings[1];
        this.ivRank = (ImageView)bindings[4];
        this.prantLayout = (PercentRelativeLayout)bindings[0];
        // The root's marker tag is no longer needed after mapping, so it is cleared, leaving
        // setRootTag to attach this binding.
        this.prantLayout.setTag(null);
        this.tvTime = (TextView)bindings[3];
        this.tvTitle = (TextView)bindings[2];
        this.setRootTag(root);
        // Starting out dirty makes the first frame run executeBindings once.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 1L;
        }

        // requestRebind schedules executeBindings rather than running it on the spot.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // There is no child binding to consult, so the own flag alone decides.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true and is otherwise ignored; the layout has no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Clearing the flag inside the lock is the whole of the work; there are no views or
        // expressions to update.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static ReadreciteProductionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteProductionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item layout and returns this binding type; it is suitable
        // for a RecyclerView adapter, which passes the parent with attachToRoot false.
        return (ReadreciteProductionItemBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_production_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteProductionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteProductionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the root gets no layout parameters from a container; bind still checks
        // its marker tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_production_item, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteProductionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteProductionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for any other layout, for example a recycled row from a different item
        // type, throws here.
        if (!"layout/readrecite_production_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ReadreciteProductionItemBinding(bindingComponent, view);
        }
    }

    static {
        // No include tags appear in the item layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its slot; for example iv_img goes to slot 1, which the
        // constructor casts to ImageView for ivImg.
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.iv_rank, 4);
    }
}

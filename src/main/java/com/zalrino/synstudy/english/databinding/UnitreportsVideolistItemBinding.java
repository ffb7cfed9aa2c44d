/*
 * Binds the unitreports_videolist_item layout and exposes its seven id-bearing views as typed
 * fields over a percent-based root layout. Every static inflate and bind path ends in the
 * constructor. The constructor walks the view tree once through mapBindings, casts each slot of
 * the result to its field and attaches this binding to the root. The layout declares no variables
 * or expressions, so the dirty flag only records whether a rebind pass is pending, and
 * executeBindings writes nothing to the views.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.R;

public class UnitreportsVideolistItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_top_image, 1);
        sViewsWithIds.put(R.id.item_title, 2);
        sViewsWithIds.put(R.id.item_score, 3);
        sViewsWithIds.put(R.id.item_ratingbar, 4);
        sViewsWithIds.put(R.id.item_ratingbar_tch, 5);
        sViewsWithIds.put(R.id.item_finish_num, 6);
        sViewsWithIds.put(R.id.item_avg_score, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView itemAvgScore;
    @NonNull
    public final android.widget.TextView itemFinishNum;
    @NonNull
    public final android.widget.RatingBar itemRatingbar;
    @NonNull
    public final android.widget.RatingBar itemRatingbarTch;
    @NonNull
    public final android.widget.TextView itemScore;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView itemTopImage;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout rootLayout;

    public UnitreportsVideolistItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed fields. It is zero here, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 8 is the array size: the root in slot 0 plus the seven mapped ids in slots 1 to 7. A
        // smaller size would leave the highest slots outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemAvgScore = (android.widget.TextView) bindings[7];
        this.itemFinishNum = (android.widget.TextView) bindings[6];
        this.itemRatingbar = (android.widget.RatingBar) bindings[4];
        this.itemRatingbarTch = (android.widget.RatingBar) bindings[5];
        this.itemScore = (android.widget.TextView) bindings[3];
        this.itemTitle = (android.widget.TextView) bindings[2];
        this.itemTopImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.rootLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so a later direct bind on this same view
        // fails that check.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so DataBindingUtil can find it from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit here. Any nonzero value makes hasPendingBindings
                // return true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll uses, so an
            // invalidation either lands before this pass or stays pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static UnitreportsVideolistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which can be null when none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsVideolistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and builds the binding from
        // its tagged root, so the parent's layout params apply when root is non-null.
        return (UnitreportsVideolistItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.king.sysclearning.R.layout.unitreports_videolist_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnitreportsVideolistItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsVideolistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_* attributes get no parent params, then
        // binds the result directly.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.unitreports_videolist_item, null, false), bindingComponent);
    }

    @NonNull
    public static UnitreportsVideolistItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnitreportsVideolistItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must still carry this layout's marker tag. A view from another layout fails
        // here, and so does a view whose tag the constructor has already cleared.
        if (!"layout/unitreports_videolist_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnitreportsVideolistItemBinding(bindingComponent, view);
    }
}

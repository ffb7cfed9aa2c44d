/*
 * Binds a test-paper list item layout: a LinearLayout root plus a CardView, a title TextView and a
 * star ImageView, each exposed as a public final field. The constructor looks up these views once
 * through the id map and then schedules the first rebind. No variables or observable fields exist,
 * so the dirty flag cycles from 1 to 0 without updating any view, and callers set view content
 * through the fields. Every inflate and bind overload reaches the constructor, directly or through
 * DataBindingUtil.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;

public class OraltrainMasterChooseTestpaperLvItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.worddictate_item_main_card, 1);
        // The title and star ids come from com.king.sysclearning.R, while the card id comes from
        // this module's R.
        sViewsWithIds.put(com.king.sysclearning.R.id.item_title, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_Star, 3);
    }

    private long mDirtyFlags;
    @NonNull
    public final ImageView itemStar;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CardView worddictateItemMainCard;

    public OraltrainMasterChooseTestpaperLvItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count must exceed the largest slot. With 4, slot 3 is the last valid index and holds
        // the star ImageView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemStar = (ImageView) bindings[3];
        this.itemTitle = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind on this view throws instead of
        // building a second binding.
        this.mboundView0.setTag(null);
        this.worddictateItemMainCard = (CardView) bindings[1];
        this.setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This write is synchronized so it cannot interleave with the read-and-clear in
            // executeBindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the super constructor, so false is returned
        // for any change.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and discards the value; nothing is kept.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The read and the reset happen as one step under the lock. Example: flags 1 become 0,
            // and nothing is applied to views.
            this.mDirtyFlags = 0L;

        }
    }

    @NonNull
    public static OraltrainMasterChooseTestpaperLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChooseTestpaperLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout into the optional parent and builds this binding
        // type from the inflated root.
        return (OraltrainMasterChooseTestpaperLvItemBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_master_choose_testpaper_lv_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainMasterChooseTestpaperLvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChooseTestpaperLvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root through bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_master_choose_testpaper_lv_item, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainMasterChooseTestpaperLvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMasterChooseTestpaperLvItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout with suffix _0; any other or null tag makes the call
        // throw.
        if (!"layout/oraltrain_master_choose_testpaper_lv_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainMasterChooseTestpaperLvItemBinding(bindingComponent, view);
        }
    }
}

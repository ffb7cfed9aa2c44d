/*
 * Binds one card of the dohomework main list: a CardView root holding eight item text views and a
 * link button, plus five tempview views. A static table gives thirteen ids the slots 1 to 13, and
 * the constructor casts the array from mapBindings into public fields that callers set directly.
 * No variables or observed fields exist, so a binding pass only clears the dirty flag. Instances
 * come from the static inflate and bind factories, which check the root's layout tag.
 */
package com.zalrino.synstudy.engtask.databinding;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.sysclearning.R;

public class DohomeworkMainListviewItemBinding extends ViewDataBinding {
    /**
     * No included layouts, so null goes to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView itemBlockingTime;
    @NonNull
    public final Button itemBtnLink;
    @NonNull
    public final TextView itemOverdue;
    @NonNull
    public final TextView itemSubmittedCount;
    @NonNull
    public final TextView itemUnittext1;
    @NonNull
    public final TextView itemUnittextType;
    @NonNull
    public final TextView itemWorktime;
    @NonNull
    public final TextView itemWorktype;
    /**
     * -1 until construction; nonzero means a pass is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    /**
     * tempview and tempview1 are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View tempview;
    @NonNull
    public final View tempview1;
    @NonNull
    public final ImageView tempview2;
    @NonNull
    public final TextView tempview3;
    @NonNull
    public final TextView tempview4;

    /**
     * Reads the flag under the lock shared with invalidateAll and executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices read in the constructor: item_worktype at 1 is
        // bindings[1].
        sViewsWithIds.put(R.id.item_worktype, 1);
        sViewsWithIds.put(R.id.item_worktime, 2);
        // The qualifying package decides the R class. tempview, tempview1 and tempview4 use
        // com.zalrino.synstudy.engtask.R, and the rest use the imported com.king.sysclearning.R.
        sViewsWithIds.put(com.zalrino.synstudy.engtask.R.id.tempview, 3);
        sViewsWithIds.put(R.id.item_unittext1, 4);
        sViewsWithIds.put(R.id.item_unittext_type, 5);
        sViewsWithIds.put(com.zalrino.synstudy.engtask.R.id.tempview1, 6);
        sViewsWithIds.put(R.id.tempview2, 7);
        sViewsWithIds.put(R.id.tempview3, 8);
        sViewsWithIds.put(R.id.item_blocking_time, 9);
        sViewsWithIds.put(R.id.item_overdue, 10);
        sViewsWithIds.put(R.id.item_submitted_count, 11);
        sViewsWithIds.put(com.zalrino.synstudy.engtask.R.id.tempview4, 12);
        sViewsWithIds.put(R.id.item_btn_link, 13);
    }

    public DohomeworkMainListviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots are the root at 0 plus thirteen ids; item_btn_link, for example, maps to 13 and
        // is read as bindings[13].
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.itemBlockingTime = (TextView) bindings[9];
        this.itemBtnLink = (Button) bindings[13];
        this.itemOverdue = (TextView) bindings[10];
        this.itemSubmittedCount = (TextView) bindings[11];
        this.itemUnittext1 = (TextView) bindings[4];
        this.itemUnittextType = (TextView) bindings[5];
        this.itemWorktime = (TextView) bindings[2];
        this.itemWorktype = (TextView) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Clears the layout tag that bind checked.
        this.mboundView0.setTag(null);
        this.tempview = (View) bindings[3];
        this.tempview1 = (View) bindings[6];
        this.tempview2 = (ImageView) bindings[7];
        this.tempview3 = (TextView) bindings[8];
        this.tempview4 = (TextView) bindings[12];
        setRootTag(root);
        // Sets the flag to 1 and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A repeat call before the pass runs writes the same value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No views are updated; the pass only resets the flag to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Nothing is observed, so this always reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores nothing and returns true for any variable id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public static DohomeworkMainListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkMainListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with the given parent so layout params come from root when one is
        // passed.
        return (DohomeworkMainListviewItemBinding) DataBindingUtil.inflate(inflater, R.layout.dohomework_main_listview_item, root, attachToRoot, bindingComponent);
    }

    public static DohomeworkMainListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkMainListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.dohomework_main_listview_item, null, false), bindingComponent);
    }

    public static DohomeworkMainListviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DohomeworkMainListviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, skips construction and throws with the tag it found.
        if ("layout/dohomework_main_listview_item_0".equals(view.getTag())) {
            return new DohomeworkMainListviewItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

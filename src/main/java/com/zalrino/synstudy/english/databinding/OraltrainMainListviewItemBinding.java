/*
 * Binds a list item layout with a LinearLayout root and four views found by id: a CardView, two
 * TextViews and an ImageView. These are exposed as public final fields so callers can set their
 * content directly. Construction maps the views once, clears the root's layout tag and schedules a
 * rebind. After that, the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings runs with no variables, so it never changes a view. All inflate and bind
 * overloads end in the constructor.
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

public class OraltrainMainListviewItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.worddictate_item_main_card, 1);
        // This id and the layout resources below come from com.king.sysclearning.R, so that
        // resource class must define them or the class does not compile.
        sViewsWithIds.put(com.king.sysclearning.R.id.item_title, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_Star, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_CompletedNum, 4);
    }

    private long mDirtyFlags;
    @NonNull
    public final TextView itemCompletedNum;
    @NonNull
    public final ImageView itemStar;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CardView worddictateItemMainCard;

    public OraltrainMainListviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 5 must stay one above the highest slot in sViewsWithIds. Adding a view means
        // adding a slot, raising the count and adding a cast here.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout gives that id; a mismatch throws
        // ClassCastException while the binding is being built.
        this.itemCompletedNum = (TextView) bindings[4];
        this.itemStar = (ImageView) bindings[3];
        this.itemTitle = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. bind checks that tag, so bind cannot be called twice on
        // the same root view.
        this.mboundView0.setTag(null);
        this.worddictateItemMainCard = (CardView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 marks the single flag bit. requestRebind runs after the lock is released,
            // so a rebind never waits on this lock.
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
        // Returns false because the super call passed 0 observable fields and no fields are
        // tracked.
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id without storing anything.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a later hasPendingBindings sees 0 until invalidateAll
            // sets 1 again.
            this.mDirtyFlags = 0L;

        }
    }

    @NonNull
    public static OraltrainMainListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMainListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OraltrainMainListviewItemBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_main_listview_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainMainListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMainListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout root itself, which bind then
        // checks for the expected tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_main_listview_item, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainMainListviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainMainListviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or different tag throws, and the message includes the tag that was found.
        if (!"layout/oraltrain_main_listview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new OraltrainMainListviewItemBinding(bindingComponent, view);
        }
    }
}

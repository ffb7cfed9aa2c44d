/*
 * Binds the reading screen layout: a toolbar with back and symbol buttons, a title, a tab strip
 * with original and guide tabs, a complete label, a content area and an included bottom-background
 * layout. Factories inflate or validate the root by its marker tag, and the constructor places
 * each view into an 11-slot array built from the static include and id tables. Dirty tracking,
 * pending-work checks, lifecycle ownership and binding execution are all passed on to the included
 * child, so the child stays in step with this binding. No variables are bound.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteReadActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Child binding for the included bottom-background layout in slot 1; setContainedBinding links
     * it to this binding.
     */
    @Nullable
    private final ReadreciteBgBottomLayoutBinding bgBottomLayout;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageButton ibSymbol;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    /**
     * Tab container in slot 5, which holds the original and guide tabs (slots 6 and 7).
     */
    @NonNull
    public final PercentLinearLayout pllTab;
    @NonNull
    public final PercentRelativeLayout prlContent;
    @NonNull
    public final PercentRelativeLayout prlToolbar;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvGuide;
    @NonNull
    public final TextView tvOriginal;
    @NonNull
    public final TextView tvTitle;
    /**
     * Pending-rebind flag, read and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ReadreciteReadActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 is the include, and slots 2 to 10 are found by id through
        // sViewsWithIds, which is why the casts below use those indexes.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ibBack = (ImageButton)bindings[3];
        this.ibSymbol = (ImageButton)bindings[8];
        this.bgBottomLayout = (ReadreciteBgBottomLayoutBinding)bindings[1];
        this.setContainedBinding(this.bgBottomLayout);
        this.rootLayout = (PercentRelativeLayout)bindings[0];
        // Clearing the root's marker tag after mapping leaves setRootTag free to record this
        // binding on the root.
        this.rootLayout.setTag(null);
        this.pllTab = (PercentLinearLayout)bindings[5];
        this.prlContent = (PercentRelativeLayout)bindings[10];
        this.prlToolbar = (PercentRelativeLayout)bindings[2];
        this.tvComplete = (TextView)bindings[9];
        this.tvGuide = (TextView)bindings[7];
        this.tvOriginal = (TextView)bindings[6];
        this.tvTitle = (TextView)bindings[4];
        this.setRootTag(root);
        // Marks this binding and the child dirty so the first pass binds both.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 1L;
        }

        // Invalidating the child here keeps the two bindings from drifting apart when a caller
        // forces a full rebind.
        this.bgBottomLayout.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Either this binding's flag or unfinished work in the child counts as pending.
        if (this.bgBottomLayout.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared in this layout; every id returns true with nothing stored.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe the same lifecycle as this
        // screen.
        this.bgBottomLayout.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flag is taken and zeroed atomically under the lock so that a concurrent
            // invalidation is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The child's bindings run within the same pass as this binding's.
        executeBindingsOn(this.bgBottomLayout);
    }

    @NonNull
    public static ReadreciteReadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and returns the typed binding; with attachToRoot
        // false, the view is not added to root.
        return (ReadreciteReadActivityBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_read_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteReadActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReadActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked through bind like any other view.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_read_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteReadActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReadActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check accepts only the root of readrecite_read_activity; a mismatch throws and
        // reports the tag that was found.
        if (!"layout/readrecite_read_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ReadreciteReadActivityBinding(bindingComponent, view);
        }
    }

    static {
        // There are 11 slots; under the root (index 0), readrecite_bg_bottom_layout fills slot 1.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"readrecite_bg_bottom_layout"}, new int[]{1}, new int[]{R.layout.readrecite_bg_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        // The toolbar takes slot 2, and its back button and title take slots 3 and 4.
        sViewsWithIds.put(R.id.prl_toolbar, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.pll_tab, 5);
        sViewsWithIds.put(R.id.tv_original, 6);
        sViewsWithIds.put(R.id.tv_guide, 7);
        // The symbol button and the complete label take slots 8 and 9.
        sViewsWithIds.put(R.id.ib_symbol, 8);
        sViewsWithIds.put(R.id.tv_complete, 9);
        // The content area's id comes from a different R class than the other ids, but it still
        // maps to slot 10.
        sViewsWithIds.put(com.rj.cloudslearning.R.id.prl_content, 10);
    }
}

/*
 * Binds the repeat_item_viewpager_child layout: mapBindings finds its root and four child views by
 * id and places them in a five-slot array, which the constructor casts into fields once. A dirty
 * flag held under the instance lock records a pending rebind; invalidateAll raises it and
 * executeBindings clears it without touching any view. The ids and the layout itself are resolved
 * through the imported com.king.sysclearning.R. Instances come from the inflate and bind
 * factories, and bind refuses a root whose tag is not this layout's marker string.
 */
package com.zalrino.synstudy.english.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class RepeatItemViewpagerChildBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 4 hold the child views and slot 0 holds the root, so mapBindings is asked for
        // 5 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.repeat_item_child_image_center, 1);
        viewsWithIds.put(R.id.repeat_item_child_txt_index, 2);
        viewsWithIds.put(R.id.repeat_item_child_image_fishnum, 3);
        viewsWithIds.put(R.id.repeat_item_child_txt_word, 4);
    }

    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final SimpleDraweeView repeatItemChildImageCenter;
    @NonNull
    public final ImageView repeatItemChildImageFishnum;
    @NonNull
    public final TextView repeatItemChildTxtIndex;
    @NonNull
    public final TextView repeatItemChildTxtWord;

    public RepeatItemViewpagerChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // E.g. the view whose id is repeat_item_child_txt_word lands in bindings[4] and becomes
        // repeatItemChildTxtWord.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Removes the marker tag from the root, so a second bind() on this view fails its check.
        this.rootLayout.setTag(null);
        this.repeatItemChildImageCenter = (SimpleDraweeView) bindings[1];
        this.repeatItemChildImageFishnum = (ImageView) bindings[3];
        this.repeatItemChildTxtIndex = (TextView) bindings[2];
        this.repeatItemChildTxtWord = (TextView) bindings[4];
        // Attaches this binding to root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports a pending rebind while the flag is nonzero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports every variable id as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flag in one locked step; nothing is bound afterward.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 1 before the constructor
     * returns.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public static RepeatItemViewpagerChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates into the optional parent and returns this
     * binding type.
     */
    @NonNull
    public static RepeatItemViewpagerChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RepeatItemViewpagerChildBinding)DataBindingUtil.<RepeatItemViewpagerChildBinding>inflate(inflater, R.layout.repeat_item_viewpager_child, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepeatItemViewpagerChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then calls bind, which checks the tag.
     */
    @NonNull
    public static RepeatItemViewpagerChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.repeat_item_viewpager_child, null, false), bindingComponent);
    }
    @NonNull
    public static RepeatItemViewpagerChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException when the tag differs; e.g. a root from repeat_main_viewpager_item
     * carries a different marker and fails here.
     */
    @NonNull
    public static RepeatItemViewpagerChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/repeat_item_viewpager_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepeatItemViewpagerChildBinding(bindingComponent, view);
    }
}

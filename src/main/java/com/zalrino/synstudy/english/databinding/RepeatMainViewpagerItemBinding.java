/*
 * Binds the repeat_main_viewpager_item layout: mapBindings fills a six-slot array with the root
 * and five child views found by id, and the constructor casts them into public fields. Unlike the
 * other bindings here, the root is exposed publicly as itemLayout. A dirty flag under the instance
 * lock records a pending rebind; invalidateAll sets it and executeBindings clears it without
 * writing to the views. The inflate and bind factories create instances, and bind rejects a root
 * lacking this layout's marker tag.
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

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class RepeatMainViewpagerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 to 5 hold the title, image, number, stars and score views; slot 0 is the root,
        // so the array size is 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_txt_title, 1);
        viewsWithIds.put(R.id.item_image_center, 2);
        viewsWithIds.put(R.id.item_txt_num, 3);
        viewsWithIds.put(R.id.item_image_bottom_stars, 4);
        viewsWithIds.put(R.id.item_tv_bottom_homework_score, 5);
    }

    @NonNull
    public final ImageView itemImageBottomStars;
    @NonNull
    public final ImageView itemImageCenter;
    @NonNull
    public final PercentRelativeLayout itemLayout;
    @NonNull
    public final TextView itemTvBottomHomeworkScore;
    @NonNull
    public final TextView itemTxtNum;
    @NonNull
    public final TextView itemTxtTitle;

    public RepeatMainViewpagerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // E.g. the view with id item_tv_bottom_homework_score lands in bindings[5] and becomes
        // itemTvBottomHomeworkScore.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.itemImageBottomStars = (ImageView) bindings[4];
        this.itemImageCenter = (ImageView) bindings[2];
        // The root from slot 0 is kept as a public field, so callers can reach the item's outer
        // PercentRelativeLayout directly.
        this.itemLayout = (PercentRelativeLayout) bindings[0];
        // Clears the marker tag, so bind() on this view a second time throws.
        this.itemLayout.setTag(null);
        this.itemTvBottomHomeworkScore = (TextView) bindings[5];
        this.itemTxtNum = (TextView) bindings[3];
        this.itemTxtTitle = (TextView) bindings[1];
        // Links this binding to the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * -1 until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public static RepeatMainViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates into the optional parent, attaching it if asked, and returns this
     * binding type.
     */
    @NonNull
    public static RepeatMainViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RepeatMainViewpagerItemBinding)DataBindingUtil.<RepeatMainViewpagerItemBinding>inflate(inflater, R.layout.repeat_main_viewpager_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepeatMainViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then goes through bind for the tag check.
     */
    @NonNull
    public static RepeatMainViewpagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.repeat_main_viewpager_item, null, false), bindingComponent);
    }
    @NonNull
    public static RepeatMainViewpagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException that names the found tag when it is not
     * "layout/repeat_main_viewpager_item_0"; e.g. a root from repeat_main_activity fails here.
     */
    @NonNull
    public static RepeatMainViewpagerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/repeat_main_viewpager_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepeatMainViewpagerItemBinding(bindingComponent, view);
    }
}

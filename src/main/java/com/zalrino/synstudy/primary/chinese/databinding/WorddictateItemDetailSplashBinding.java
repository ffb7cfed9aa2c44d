/*
 * Binds the views of the worddictate_item_detail_splash layout to typed fields, so callers reach
 * the center frame, circle view, image and two text views without looking them up. Static inflate
 * overloads either go through DataBindingUtil or inflate the layout with no parent and pass the
 * view to bind. bind checks the root's layout marker tag before calling the constructor. The
 * constructor maps the view tree once, clears the root tag and marks the root dirty.
 * invalidateAll, hasPendingBindings and executeBindings then share the single mDirtyFlags word
 * under the object's lock.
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

import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;
import com.zalrino.synstudy.primary.chinese.pcfunc.support.PcfuncTextView;
import com.zalrino.synstudy.primary.chinese.pcfunc.worddictate.WordDictateCicleView;

public class WorddictateItemDetailSplashBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the array that mapBindings returns. Slot 0
     * belongs to the root, so the five ids take slots 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.worddictate_detail_splash_center, 1);
        sViewsWithIds.put(R.id.worddictate_detail_splash_cicle, 2);
        sViewsWithIds.put(R.id.worddictate_detail_splash_img, 3);
        sViewsWithIds.put(R.id.worddictate_detail_splash_timeLab, 4);
        sViewsWithIds.put(R.id.worddictate_detail_splash_time, 5);
    }

    @NonNull
    public final PercentFrameLayout worddictateDetailSplashCenter;
    @NonNull
    public final WordDictateCicleView worddictateDetailSplashCicle;
    @NonNull
    public final ImageView worddictateDetailSplashImg;
    @NonNull
    public final PcfuncTextView worddictateDetailSplashTime;
    @NonNull
    public final PcfuncTextView worddictateDetailSplashTimeLab;
    @NonNull
    public final PercentRelativeLayout worddictateItemDetailSplash;
    /**
     * Starts at -1 so every bit reads as dirty, and hasPendingBindings is true before the first
     * executeBindings. Bit 0x1, the root, is the only bit the code sets again.
     */
    private long mDirtyFlags = -1L;

    public WorddictateItemDetailSplashBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five ids in sViewsWithIds. The fields below are filled by
        // slot number, not in declaration order: slot 4 is the time label and slot 5 the time
        // text. Swapping the put calls for those ids would swap these two fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.worddictateDetailSplashCenter = (PercentFrameLayout) bindings[1];
        this.worddictateDetailSplashCicle = (WordDictateCicleView) bindings[2];
        this.worddictateDetailSplashImg = (ImageView) bindings[3];
        this.worddictateDetailSplashTime = (PcfuncTextView) bindings[5];
        this.worddictateDetailSplashTimeLab = (PcfuncTextView) bindings[4];
        this.worddictateItemDetailSplash = (PercentRelativeLayout) bindings[0];
        // Clears the layout marker tag from the root once the views are mapped.
        this.worddictateItemDetailSplash.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the flags in one locked step, so hasPendingBindings reports false
            // from here until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static WorddictateItemDetailSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WorddictateItemDetailSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WorddictateItemDetailSplashBinding)DataBindingUtil.<WorddictateItemDetailSplashBinding>inflate(inflater, com.zalrino.synstudy.primary.chinese.R.layout.worddictate_item_detail_splash, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WorddictateItemDetailSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WorddictateItemDetailSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the view is not added to any
        // parent; bind then checks its tag.
        return bind(inflater.inflate(com.zalrino.synstudy.primary.chinese.R.layout.worddictate_item_detail_splash, null, false), bindingComponent);
    }
    @NonNull
    public static WorddictateItemDetailSplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static WorddictateItemDetailSplashBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout fails here with a RuntimeException that
        // shows the tag it found.
        if (!"layout/worddictate_item_detail_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WorddictateItemDetailSplashBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}

/*
 * Binds the activity_kekelian layout to typed view fields. The constructor maps the inflated tree
 * once through sViewsWithIds, keeps six views and the root by slot index, then marks the binding
 * dirty. The bind overloads and the inflater-only inflate overloads reach it after checking the
 * root's layout tag; the overloads taking a parent leave inflation to DataBindingUtil. No
 * variables or observable fields are bound, so rebinding only sets, tests and clears one flag
 * under the binding's lock.
 */
package com.sz.syslearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.sunnytask.myview.NoScrollViewPager;
import com.sz.syslearning.R;

import pl.droidsonroids.gif.GifImageView;

public class ActivityKekelianBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root,
        // so these six ids take slots 1 to 6 and the constructor asks for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout_back, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.pager, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_record_m1, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.m28_progress_record, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_play_m1, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.fragment_container, 6);
    }
    @NonNull
    public final ImageView btnPlayM1;
    @NonNull
    public final ImageView btnRecordM1;
    @Nullable
    public final View relativeLayoutBack;
    @NonNull
    public final LinearLayout fragmentContainer;
    @NonNull
    public final GifImageView m28ProgressRecord;
    @NonNull
    public final NoScrollViewPager pager;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set, so a fresh binding counts as pending. invalidateAll narrows it to
     * 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
            // Only this binding's own flag is checked, since sIncludes is null and there are no
            // child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public ActivityKekelianBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(_bindingComponent, _root, 0);
        final Object[] _bindings = mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds);
        this.btnPlayM1 = (ImageView) _bindings[5];
        this.btnRecordM1 = (ImageView) _bindings[3];
        this.fragmentContainer = (LinearLayout) _bindings[6];
        this.m28ProgressRecord = (GifImageView) _bindings[4];
        this.mboundView0 = (PercentRelativeLayout) _bindings[0];
        // Clearing the root's layout tag means a later bind on this same view fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        this.pager = (NoScrollViewPager) _bindings[2];
        this.relativeLayoutBack = (View) _bindings[1];
        setRootTag(_root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so hasPendingBindings returns false
            // from here until invalidateAll sets the bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityKekelianBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityKekelianBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityKekelianBinding)DataBindingUtil.<ActivityKekelianBinding>inflate(inflater, com.king.sysclearning.R.layout.activity_kekelian, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityKekelianBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityKekelianBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // applied. The view then goes through bind's tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.activity_kekelian, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityKekelianBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityKekelianBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be the one written for this layout's root. Any other view throws with the
        // tag it has, e.g. "view tag isn't correct on view:null" when the view has no tag.
        if (!"layout/activity_kekelian_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityKekelianBinding(bindingComponent, view);
    }
}

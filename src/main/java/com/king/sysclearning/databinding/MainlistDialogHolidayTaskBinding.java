/*
 * Wraps an inflated dialog layout holding a top container, two text views, a button and a close
 * image, and exposes them as typed fields. sViewsWithIds assigns the five ids to slots 1 to 5,
 * mapBindings fills a six-slot array with the root at slot 0, and the constructor casts each slot
 * into its field. All inflate overloads and both bind methods lead to the constructor, with bind
 * first checking the root's string tag. The dirty flags, which each method here touches under the
 * object lock, are what hasPendingBindings reports and executeBindings clears.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.R;

public class MainlistDialogHolidayTaskBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here are the indexes the constructor reads. For example, tv_top at 2 feeds
        // tvTop and tv_middle at 3 feeds tvMiddle. Changing one side without the other puts the
        // wrong view in a field or makes a cast fail.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prl_top, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_top, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.tv_middle, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.btn_go, 4);
        sViewsWithIds.put(com.sz.syslearning.R.id.iv_close, 5);
    }
    // views
    @NonNull
    public final android.widget.Button btnGo;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlTop;
    @NonNull
    public final android.widget.TextView tvMiddle;
    @NonNull
    public final android.widget.TextView tvTop;
    /**
     * Starts at -1 so a pass counts as pending. invalidateAll narrows it to bit 0, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public MainlistDialogHolidayTaskBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Asks for 6 slots: the root plus the five mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGo = (android.widget.Button) bindings[4];
        this.ivClose = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // With the tag removed, bind on this same root now fails its check.
        this.mboundView0.setTag(null);
        this.prlTop = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.tvMiddle = (android.widget.TextView) bindings[3];
        this.tvTop = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings rather than running it
        // inline.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static MainlistDialogHolidayTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistDialogHolidayTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MainlistDialogHolidayTaskBinding>inflate(inflater, com.rj.cloudslearning.R.layout.mainlist_dialog_holiday_task, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainlistDialogHolidayTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistDialogHolidayTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root gets no layout params from a container before
        // bind runs its tag check.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.mainlist_dialog_holiday_task, null, false), bindingComponent);
    }
    @NonNull
    public static MainlistDialogHolidayTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainlistDialogHolidayTaskBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only this layout's root with its tag still present; anything else throws with
        // the tag that was found.
        if (!"layout/mainlist_dialog_holiday_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainlistDialogHolidayTaskBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the three views of a list-item layout: a left and a right image and a
 * center text. The constructor fills a four-slot array through mapBindings, using the static id
 * table, and casts slots 1 to 3 into fields. bind checks the root's layout tag before building,
 * and the inflate overloads all end there or in DataBindingUtil. The dirty-flag methods track only
 * whether a pass is pending, since the row binds no values.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.sysclearning.R;

public class RepeatReportListviewItemTypestudyBinding extends ViewDataBinding
{

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set until invalidateAll sets it to 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView itemCenterText;
    @NonNull
    public final ImageView itemLeftImage;
    @NonNull
    public final ImageView itemRightImage;
    @NonNull
    private final RelativeLayout mboundView0;

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 plus the root at 0 give the size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.item_left_image, 1);
        sViewsWithIds.put(R.id.item_right_image, 2);
        sViewsWithIds.put(R.id.item_center_text, 3);
    }

    public RepeatReportListviewItemTypestudyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        super(bindingComponent, root, 0);
        // For example, the view with id item_center_text is put in slot 3 and becomes
        // itemCenterText.
        Object bindings[] = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        itemCenterText = (TextView)bindings[3];
        itemLeftImage = (ImageView)bindings[1];
        itemRightImage = (ImageView)bindings[2];
        mboundView0 = (RelativeLayout)bindings[0];
        // Drops the layout tag from the root once bind has checked it.
        mboundView0.setTag(null);
        // Stores this binding on the root view, then invalidateAll marks it pending and schedules
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static RepeatReportListviewItemTypestudyBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepeatReportListviewItemTypestudyBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // A null or foreign tag fails here, and the exception message carries the tag that was
        // found.
        if (!"layout/repeat_report_listview_item_typestudy_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new RepeatReportListviewItemTypestudyBinding(component, view);
        }
    }

    @NonNull
    public static RepeatReportListviewItemTypestudyBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepeatReportListviewItemTypestudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component)
    {
        // Inflates without a parent, so the root keeps no parent layout params, then checks the
        // tag through bind.
        return bind(inflater.inflate(R.layout.repeat_report_listview_item_typestudy, null, false), component);
    }

    @NonNull
    public static RepeatReportListviewItemTypestudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RepeatReportListviewItemTypestudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component)
    {
        // DataBindingUtil does the inflating and attaching, and the result is cast to this type.
        return (RepeatReportListviewItemTypestudyBinding)DataBindingUtil.inflate(inflater, R.layout.repeat_report_listview_item_typestudy, root, attachToRoot, component);
    }

    @Override
    public void invalidateAll()
    {
        // Flag writes here and reads in executeBindings share the instance lock, so the set here
        // and the read-and-clear there don't interleave.
        synchronized (this)
        {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings()
    {
        // Only clears the flags; no view is written, so hasPendingBindings turns false after one
        // pass.
        synchronized (this)
        {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Zero observed fields were declared in the constructor, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        // Accepts any id without storing a value.
        return true;
    }

}

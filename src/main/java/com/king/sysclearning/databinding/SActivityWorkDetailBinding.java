/*
 * Wraps an inflated s_activity_work_detail tree and exposes eight id-bearing views: a ViewPager, a
 * fragment container and the views named for a count shown over an image. All views come from one
 * mapBindings pass in the constructor, which checks none of their contents and then registers the
 * binding on the root. Entry is through bind, which checks the root's layout tag, or through
 * inflate, whose parented form delegates to DataBindingUtil. mDirtyFlags carries a single
 * pending-rebind bit that invalidateAll sets, hasPendingBindings reads and executeBindings clears,
 * each under the same lock.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binding for s_activity_work_detail. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class SActivityWorkDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order, starting at 1 because 0 is the root. For example, undoNum is
        // slot 7 and fragment_container is slot 8, and the constructor reads those same indices.
        sViewsWithIds.put(com.king.sysclearning.R.id.item_homework_public_layout_backimg, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.pager, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.item_homework_public_resultbtn, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.undoLayout, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.undoNumImage, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.undoNumLayout, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.undoNum, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.fragment_container, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.RelativeLayout itemHomeworkPublicLayoutBackimg;
    @NonNull
    public final android.widget.RelativeLayout itemHomeworkPublicResultbtn;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v4.view.ViewPager pager;
    @NonNull
    public final android.widget.FrameLayout undoLayout;
    @NonNull
    public final android.widget.TextView undoNum;
    @NonNull
    public final android.widget.ImageView undoNumImage;
    @NonNull
    public final android.widget.RelativeLayout undoNumLayout;

    public SActivityWorkDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots are the root at 0 plus the eight ids at 1 through 8. An id missing from the
        // layout leaves its field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // These casts expect slots 1, 3 and 6 to be RelativeLayouts and slot 2 to be a ViewPager.
        // A layout edit that changes one of those classes makes its cast throw ClassCastException
        // here.
        this.fragmentContainer = (android.widget.FrameLayout) bindings[8];
        this.itemHomeworkPublicLayoutBackimg = (android.widget.RelativeLayout) bindings[1];
        this.itemHomeworkPublicResultbtn = (android.widget.RelativeLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the plain tag that bind checked prevents a second bind on this root. The
        // binding is then stored on the root by setRootTag.
        this.mboundView0.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[2];
        this.undoLayout = (android.widget.FrameLayout) bindings[4];
        this.undoNum = (android.widget.TextView) bindings[7];
        this.undoNumImage = (android.widget.ImageView) bindings[5];
        this.undoNumLayout = (android.widget.RelativeLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones initial value with bit 0. requestRebind schedules
                // the pass that clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset share the lock with invalidateAll, so a bit set concurrently is
            // not lost between the read and the clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with root supplying layout params and builds the binding for
        // this layout id.
        return DataBindingUtil.<SActivityWorkDetailBinding>inflate(inflater, com.king.sysclearning.R.layout.s_activity_work_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SActivityWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent drops the root's layout_ attributes. The result still has to
        // pass bind's tag check.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.s_activity_work_detail, null, false), bindingComponent);
    }

    @NonNull
    public static SActivityWorkDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SActivityWorkDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated as this layout's root, or one already bound, fails with a
        // RuntimeException that names its tag.
        if (!"layout/s_activity_work_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SActivityWorkDetailBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

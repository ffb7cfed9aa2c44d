/*
 * Binds the views of the readrecite_recite_result_fragment layout (play button, disk image, seek
 * bar, time labels and bottom buttons) to typed fields. It also holds the binding of an included
 * readrecite_bg_layout. Invalidation, pending checks, lifecycle owner and rebinds are each
 * forwarded to that child, so both refresh together. The constructor maps a 12-slot array in which
 * slot 0 is the root, slot 1 is the child binding and slots 2 to 11 are views with ids. The layout
 * has no variables of its own.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteReciteResultFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table uses the same size of 12 as the bindings array. The entry says the
        // root (slot 0) contains a readrecite_bg_layout include whose binding goes in slot 1,
        // which is why the view ids below start at 2.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"readrecite_bg_layout"},
                new int[]{1}, new int[]{R.layout.readrecite_bg_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_disk, 2);
        sViewsWithIds.put(R.id.ib_play, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.prl_progress, 5);
        sViewsWithIds.put(R.id.tv_start_time, 6);
        sViewsWithIds.put(R.id.tv_end_time, 7);
        sViewsWithIds.put(R.id.sb_progress, 8);
        sViewsWithIds.put(R.id.pll_bottom, 9);
        sViewsWithIds.put(R.id.btn_once_again, 10);
        sViewsWithIds.put(R.id.btn_share, 11);
    }

    // views
    @NonNull
    public final Button btnOnceAgain;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final ImageButton ibPlay;
    @NonNull
    public final ImageView ivDisk;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all call this
     * without a null check, so slot 1 must hold the include's binding.
     */
    @Nullable
    private final ReadreciteBgLayoutBinding mboundView0;
    /**
     * This is the root layout; the suffix keeps its name apart from the child binding field.
     */
    @NonNull
    private final PercentRelativeLayout mboundView01;
    @NonNull
    public final PercentLinearLayout pllBottom;
    @NonNull
    public final PercentRelativeLayout prlProgress;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvStartTime;
    /**
     * Starting at -1 leaves the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ReadreciteReciteResultFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Besides the views, mapBindings builds the included layout's binding into slot 1. For
        // example, sb_progress ends up in slot 8, as listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnOnceAgain = (Button) bindings[10];
        this.btnShare = (Button) bindings[11];
        this.ibPlay = (ImageButton) bindings[3];
        this.ivDisk = (ImageView) bindings[2];
        this.mboundView0 = (ReadreciteBgLayoutBinding) bindings[1];
        // Registers this as the child's container, so the child's rebinds run as part of this
        // binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (PercentRelativeLayout) bindings[0];
        // Removes the root's layout marker tag, which bind() checked, now that mapping is done.
        this.mboundView01.setTag(null);
        this.pllBottom = (PercentLinearLayout) bindings[9];
        this.prlProgress = (PercentRelativeLayout) bindings[5];
        this.sbProgress = (SeekBar) bindings[8];
        this.tvContent = (TextView) bindings[4];
        this.tvEndTime = (TextView) bindings[7];
        this.tvStartTime = (TextView) bindings[6];
        setRootTag(root);
        // Runs after the child has been attached, so the child is invalidated along with this
        // binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the child dirty before requesting the rebind, so one pass refreshes both.
        mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding's flag or the child's bindings are outstanding.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Passes the same lifecycle owner to the child, so both observe the same lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears this binding's own flag under the lock; there are no own expressions to evaluate.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings in the same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ReadreciteReciteResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReciteResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReadreciteReciteResultFragmentBinding) DataBindingUtil.<ReadreciteReciteResultFragmentBinding>inflate(inflater, com.king.sysclearning.R.layout.readrecite_recite_result_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteReciteResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReciteResultFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent ignores the root's XML layout params; bind() checks the tag
        // next.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_recite_result_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteReciteResultFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteReciteResultFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; otherwise a RuntimeException reports the
        // tag found.
        if (!"layout/readrecite_recite_result_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteReciteResultFragmentBinding(bindingComponent, view);
    }
}

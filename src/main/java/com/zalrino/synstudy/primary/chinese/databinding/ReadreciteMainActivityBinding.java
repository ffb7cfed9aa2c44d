/*
 * Gives typed access to twenty-four identified views of the main read-recite screen, and to a
 * nested binding for an included background layout. The static setup reserves slot 1 for that
 * include and slots 2 to 25 for ids. The constructor therefore maps a 26-slot array in which slot
 * 1 is a binding object rather than a view. This class has no variables of its own. Invalidation,
 * the pending check, the lifecycle owner and binding passes are all forwarded to the nested
 * binding, so its state also decides whether work is pending. The static inflate and bind
 * overloads build instances after checking the root's layout tag.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageButton ibCycle;
    @NonNull
    public final ImageButton ibLast;
    @NonNull
    public final ImageButton ibList;
    @NonNull
    public final ImageButton ibNext;
    @NonNull
    public final ImageButton ibPlay;
    @NonNull
    public final ImageView ivDisk;
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivRead;
    @NonNull
    public final ImageView ivRecite;
    @NonNull
    public final ImageView ivShowreel;
    /**
     * Binding of the included background layout, held in slot 1; the state methods below delegate
     * to it.
     */
    @Nullable
    private final ReadreciteBgLayoutBinding mboundView0;
    /**
     * The root view in slot 0. The suffix 1 keeps its name apart from the nested binding field.
     */
    @NonNull
    private final PercentRelativeLayout mboundView01;
    @NonNull
    public final PercentLinearLayout pllMenu;
    @NonNull
    public final PercentRelativeLayout prlBottom;
    @NonNull
    public final PercentRelativeLayout prlControl;
    @NonNull
    public final PercentRelativeLayout prlFollow;
    @NonNull
    public final PercentRelativeLayout prlProgress;
    @NonNull
    public final PercentRelativeLayout prlRead;
    @NonNull
    public final PercentRelativeLayout prlRecite;
    @NonNull
    public final PercentRelativeLayout prlShowreel;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvReadNums;
    @NonNull
    public final TextView tvRecite;
    @NonNull
    public final TextView tvStartTime;
    private long mDirtyFlags;

    static {
        // Sized 26 like the slot array. Index 0 below names the root as the view whose children
        // hold the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The include named readrecite_bg_layout under the root goes to slot 1 and is bound with
        // the given layout resource.
        sIncludes.setIncludes(0, new String[] {"readrecite_bg_layout"}, new int[] {1}, new int[] {R.layout.readrecite_bg_layout});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 is the include; the last id,
        // at 25, makes the array size 26.
        sViewsWithIds.put(R.id.iv_disk, 2);
        sViewsWithIds.put(R.id.prl_bottom, 3);
        sViewsWithIds.put(R.id.pll_menu, 4);
        sViewsWithIds.put(R.id.prl_showreel, 5);
        sViewsWithIds.put(R.id.iv_showreel, 6);
        sViewsWithIds.put(R.id.prl_read, 7);
        sViewsWithIds.put(R.id.iv_read, 8);
        sViewsWithIds.put(R.id.tv_read_nums, 9);
        sViewsWithIds.put(R.id.prl_follow, 10);
        sViewsWithIds.put(R.id.iv_follow, 11);
        sViewsWithIds.put(R.id.prl_recite, 12);
        sViewsWithIds.put(R.id.iv_recite, 13);
        sViewsWithIds.put(R.id.tv_recite, 14);
        sViewsWithIds.put(R.id.prl_progress, 15);
        sViewsWithIds.put(R.id.tv_start_time, 16);
        sViewsWithIds.put(R.id.tv_end_time, 17);
        sViewsWithIds.put(R.id.sb_progress, 18);
        sViewsWithIds.put(R.id.prl_control, 19);
        sViewsWithIds.put(R.id.ib_play, 20);
        sViewsWithIds.put(R.id.ib_last, 21);
        sViewsWithIds.put(R.id.ib_next, 22);
        sViewsWithIds.put(R.id.ib_cycle, 23);
        sViewsWithIds.put(R.id.ib_list, 24);
        sViewsWithIds.put(R.id.rv_content, 25);
    }

    public ReadreciteMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 1 comes back as the binding created for the include, which is why it is cast to a
        // binding type below.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.ibCycle = (ImageButton) bindings[23];
        this.ibLast = (ImageButton) bindings[21];
        this.ibList = (ImageButton) bindings[24];
        this.ibNext = (ImageButton) bindings[22];
        this.ibPlay = (ImageButton) bindings[20];
        this.ivDisk = (ImageView) bindings[2];
        this.ivFollow = (ImageView) bindings[11];
        this.ivRead = (ImageView) bindings[8];
        this.ivRecite = (ImageView) bindings[13];
        this.ivShowreel = (ImageView) bindings[6];
        this.mboundView0 = (ReadreciteBgLayoutBinding) bindings[1];
        // Registers the nested binding as a child of this one.
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (PercentRelativeLayout) bindings[0];
        // Clearing the layout tag makes a later bind on this root fail the tag test.
        this.mboundView01.setTag(null);
        this.pllMenu = (PercentLinearLayout) bindings[4];
        this.prlBottom = (PercentRelativeLayout) bindings[3];
        this.prlControl = (PercentRelativeLayout) bindings[19];
        this.prlFollow = (PercentRelativeLayout) bindings[10];
        this.prlProgress = (PercentRelativeLayout) bindings[15];
        this.prlRead = (PercentRelativeLayout) bindings[7];
        this.prlRecite = (PercentRelativeLayout) bindings[12];
        this.prlShowreel = (PercentRelativeLayout) bindings[5];
        this.rvContent = (RecyclerView) bindings[25];
        this.sbProgress = (SeekBar) bindings[18];
        this.tvEndTime = (TextView) bindings[17];
        this.tvReadNums = (TextView) bindings[9];
        this.tvRecite = (TextView) bindings[14];
        this.tvStartTime = (TextView) bindings[16];
        setRootTag(root);
        // Marks this binding and the nested one dirty and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidates the child too, so a full rebind reaches the included layout.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. This object's flag may be clear while the child still has
        // work, for example after only the child was invalidated.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id; neither this binding nor the child receives the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this one.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flag is reset but otherwise unused; the only work in this pass is the child's.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings as part of this pass.
        this.executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ReadreciteMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding together with the nested
        // binding for the include.
        return DataBindingUtil.<ReadreciteMainActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.readrecite_main_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReadreciteMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root is created detached before bind checks its tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_main_activity, null, false), bindingComponent);
    }
    @NonNull
    public static ReadreciteMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReadreciteMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for views from any other layout, and for roots already bound, whose tag is now
        // null.
        if (!"layout/readrecite_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteMainActivityBinding(bindingComponent, view);
    }

}

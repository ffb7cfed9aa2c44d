/*
 * Gives typed access to the sixteen id-bearing views of arrange_confirm_content_fragment, a
 * LinearLayout root holding TextViews, an EditText, an ArrangeClearEditText, PercentRelativeLayout
 * containers, a PersonExtraSettingSwitchView, an ImageView and a RecyclerView. The static inflate
 * overloads produce the view tree and bind verifies its root tag before the constructor runs. The
 * constructor calls mapBindings to collect seventeen slots and casts each into its field, so a
 * view of the wrong type in the layout fails with a ClassCastException there. mDirtyFlags, guarded
 * by the lock on this, is set by invalidateAll at the end of construction and cleared by
 * executeBindings, and hasPendingBindings reports it. No variables or observable fields exist, so
 * setVariable and onFieldChange do no work.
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
 * Binding for arrange_confirm_content_fragment. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ArrangeConfirmContentFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the put order, from tv_deadline_date at 1 through iv_arrow at 16; slot 0
        // stays with the root.
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_deadline_date, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_deadline_week, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_deadline_time, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.sv_on_off, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_classes, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_deadline_title, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_rank, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_deadline, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.edittext_arrange_title, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.et_leave_msg, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_leave_msg, 11);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_leave_msg_num, 12);
        sViewsWithIds.put(com.king.sysclearning.R.id.leave_msg_lay, 13);
        sViewsWithIds.put(com.king.sysclearning.R.id.rank_lay, 14);
        sViewsWithIds.put(com.king.sysclearning.R.id.rv_classes, 15);
        // iv_arrow has the highest slot, 16, which is why the constructor asks mapBindings for 17
        // slots.
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_arrow, 16);
    }
    // views
    @NonNull
    public final com.zalrino.synstudy.engtask.task.arrange.content.ArrangeClearEditText edittextArrangeTitle;
    @NonNull
    public final android.widget.EditText etLeaveMsg;
    @NonNull
    public final android.widget.ImageView ivArrow;
    /**
     * Filled from slot 13, the leave_msg_lay view.
     */
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout leaveMsgLay;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Filled from slot 8, the prl_deadline view.
     */
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlDeadline;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout rankLay;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvClasses;
    /**
     * Filled from slot 4 (sv_on_off), so the view with that id in the layout has to be a
     * PersonExtraSettingSwitchView.
     */
    @NonNull
    public final com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView svOnOff;
    @NonNull
    public final android.widget.TextView tvClasses;
    @NonNull
    public final android.widget.TextView tvDeadlineDate;
    @NonNull
    public final android.widget.TextView tvDeadlineTime;
    @NonNull
    public final android.widget.TextView tvDeadlineTitle;
    @NonNull
    public final android.widget.TextView tvDeadlineWeek;
    @NonNull
    public final android.widget.TextView tvLeaveMsg;
    @NonNull
    public final android.widget.TextView tvLeaveMsgNum;
    @NonNull
    public final android.widget.TextView tvRank;

    public ArrangeConfirmContentFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observed fields, consistent with onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // One pass over the tree fills slots 0 to 16, the root and the sixteen ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Slot 9 is edittext_arrange_title; it is cast to ArrangeClearEditText, and a different
        // view type under that id throws ClassCastException here.
        this.edittextArrangeTitle = (com.zalrino.synstudy.engtask.task.arrange.content.ArrangeClearEditText) bindings[9];
        this.etLeaveMsg = (android.widget.EditText) bindings[10];
        this.ivArrow = (android.widget.ImageView) bindings[16];
        this.leaveMsgLay = (com.king.percent.support.PercentRelativeLayout) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been read, so bind on this same view would then
        // throw.
        this.mboundView0.setTag(null);
        this.prlDeadline = (com.king.percent.support.PercentRelativeLayout) bindings[8];
        this.rankLay = (com.king.percent.support.PercentRelativeLayout) bindings[14];
        // Slot 15, rv_classes, is kept as a RecyclerView.
        this.rvClasses = (android.support.v7.widget.RecyclerView) bindings[15];
        this.svOnOff = (com.king.sysclearning.platform.person.ui.PersonExtraSettingSwitchView) bindings[4];
        this.tvClasses = (android.widget.TextView) bindings[5];
        this.tvDeadlineDate = (android.widget.TextView) bindings[1];
        this.tvDeadlineTime = (android.widget.TextView) bindings[3];
        this.tvDeadlineTitle = (android.widget.TextView) bindings[6];
        this.tvDeadlineWeek = (android.widget.TextView) bindings[2];
        this.tvLeaveMsg = (android.widget.TextView) bindings[11];
        this.tvLeaveMsgNum = (android.widget.TextView) bindings[12];
        this.tvRank = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Sets the single dirty bit and requests executeBindings, so the new binding starts with a
        // rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use, and it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Remains true until executeBindings zeroes the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and reports success, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to 0 inside the lock is the whole effect; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ArrangeConfirmContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeConfirmContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root (attaching it when attachToRoot is true) and returns
        // the matching binding.
        return DataBindingUtil.<ArrangeConfirmContentFragmentBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_confirm_content_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArrangeConfirmContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeConfirmContentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied, and the tree then
        // goes through bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_confirm_content_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ArrangeConfirmContentFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ArrangeConfirmContentFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from arrange_confirm_content_fragment and not yet bound carries
        // this tag; anything else reaches the RuntimeException.
        if (!"layout/arrange_confirm_content_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeConfirmContentFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

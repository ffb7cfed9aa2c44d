/*
 * Wraps a view tree inflated from activity_fuction_school_fragment_endassignmentreportfrag. The
 * inflate overloads inflate it either through DataBindingUtil or with no parent followed by bind.
 * The constructor pulls the eleven views that have ids out of one mapBindings pass into public
 * fields, which callers then use directly. The dirty flag only records that a rebind was
 * requested, because executeBindings has nothing to write.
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
 * Binding for activity_fuction_school_fragment_endassignmentreportfrag. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ActivityFuctionSchoolFragmentEndassignmentreportfragBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are the views' positions in the bindings array; slot 0 is reserved for the
        // root, so the ids start at 1.
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_do_onemoretime, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_do_look, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_feedback_back, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_feedback_share, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.listview, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_title, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.textdate, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_op_bar, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.prl_bottom, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.totalscore, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_bestscore, 11);
    }
    // views
    @NonNull
    public final android.widget.TextView ibDoLook;
    @NonNull
    public final android.widget.TextView ibDoOnemoretime;
    @NonNull
    public final android.widget.ImageButton ibFeedbackBack;
    @NonNull
    public final android.widget.ImageButton ibFeedbackShare;
    @NonNull
    public final android.widget.ListView listview;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlBottom;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlOpBar;
    @NonNull
    public final android.widget.TextView textdate;
    @NonNull
    public final android.widget.TextView totalscore;
    @NonNull
    public final android.widget.TextView tvBestscore;
    @NonNull
    public final android.widget.TextView tvTitle;

    public ActivityFuctionSchoolFragmentEndassignmentreportfragBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots are the root plus the eleven ids; mapBindings walks the tree once and
        // stores each found view at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Fields are filled by slot, not in id order: ibDoLook takes slot 2 because ib_do_look was
        // put with 2. Both ib_do_ ids are cast to TextView and the ib_feedback_ ids to
        // ImageButton, so a view of another type in the layout fails with ClassCastException.
        this.ibDoLook = (android.widget.TextView) bindings[2];
        this.ibDoOnemoretime = (android.widget.TextView) bindings[1];
        this.ibFeedbackBack = (android.widget.ImageButton) bindings[3];
        this.ibFeedbackShare = (android.widget.ImageButton) bindings[4];
        this.listview = (android.widget.ListView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the plain tag cleared, a second bind call on this root fails the tag check in bind.
        this.mboundView0.setTag(null);
        this.prlBottom = (com.king.percent.support.PercentRelativeLayout) bindings[9];
        this.prlOpBar = (com.king.percent.support.PercentRelativeLayout) bindings[8];
        this.textdate = (android.widget.TextView) bindings[7];
        this.totalscore = (android.widget.TextView) bindings[10];
        this.tvBestscore = (android.widget.TextView) bindings[11];
        this.tvTitle = (android.widget.TextView) bindings[6];
        // Stores the binding on the root so DataBindingUtil.getBinding returns this object.
        setRootTag(root);
        // Marks the binding dirty and schedules a pass; the field's all-ones start value is
        // replaced with the single bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since a full rebind is the only thing there is to request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id and value is accepted and dropped, as there are no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass only takes and clears the flags under the lock; there are no expressions to
        // evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityFuctionSchoolFragmentEndassignmentreportfragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which the overloads accept as nullable.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFuctionSchoolFragmentEndassignmentreportfragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds the binding for it.
        return DataBindingUtil.<ActivityFuctionSchoolFragmentEndassignmentreportfragBinding>inflate(inflater, com.king.sysclearning.R.layout.activity_fuction_school_fragment_endassignmentreportfrag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFuctionSchoolFragmentEndassignmentreportfragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFuctionSchoolFragmentEndassignmentreportfragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent and not attached, so the caller adds the root to a hierarchy
        // itself.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.activity_fuction_school_fragment_endassignmentreportfrag, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFuctionSchoolFragmentEndassignmentreportfragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFuctionSchoolFragmentEndassignmentreportfragBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root is the only view carrying this tag; other views make bind throw a
        // RuntimeException.
        if (!"layout/activity_fuction_school_fragment_endassignmentreportfrag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFuctionSchoolFragmentEndassignmentreportfragBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

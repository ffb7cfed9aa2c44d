/*
 * Binds the workbook_fuction_act layout to fields for a top bar with a title and back button, a
 * ListView, and a bottom bar with previous, play and next ImageButtons. The root
 * PercentRelativeLayout stays private. The inflate overloads reach the constructor through
 * DataBindingUtil or through bind, and bind first checks the root's layout tag. The constructor
 * fetches nine views by slot from the static id table and marks one dirty bit. executeBindings
 * only clears that bit, as the layout binds no variables.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class WorkbookFuctionActBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 and is replaced by 1 in the constructor's invalidateAll. Zero means bindings
     * are current.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageButton ibExerciseBack;
    @NonNull
    public final ImageButton ibExerciseNext;
    @NonNull
    public final ImageButton ibExercisePlay;
    @NonNull
    public final ImageButton ibExercisePrevious;
    @NonNull
    public final ListView list;
    /**
     * Slot 0. It is held only so its layout tag can be cleared.
     */
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout rlExerciseBottomBar;
    @NonNull
    public final PercentRelativeLayout rlExerciseTopBar;
    @NonNull
    public final TextView tvExerciseTitle;

    /**
     * Passes the default binding component on to the overload that calls DataBindingUtil.inflate.
     */
    public static WorkbookFuctionActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WorkbookFuctionActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WorkbookFuctionActBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.workbook_fuction_act, root, attachToRoot, bindingComponent);
    }

    public static WorkbookFuctionActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is inflated without a parent, so its layout_ attributes get no LayoutParams. The
     * view is then validated by bind.
     */
    public static WorkbookFuctionActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.workbook_fuction_act, null, false), bindingComponent);
    }

    public static WorkbookFuctionActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WorkbookFuctionActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Example: a root tagged "layout/workbook_fuction_act_0" succeeds. An untagged root throws
        // with a message ending in "view:null".
        if ("layout/workbook_fuction_act_0".equals(view.getTag())) {
            return new WorkbookFuctionActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No observable fields are registered (the super call passes 0), so nothing triggers a rebind
     * here.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Discards the id and value and returns true for any input.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public WorkbookFuctionActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus slots 1 to 8 from sViewsWithIds. Each cast below must
        // match the type of the view placed in that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ibExerciseBack = (ImageButton) bindings[3];
        this.ibExerciseNext = (ImageButton) bindings[8];
        this.ibExercisePlay = (ImageButton) bindings[7];
        this.ibExercisePrevious = (ImageButton) bindings[6];
        this.list = (ListView) bindings[4];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the root's layout tag. setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.rlExerciseBottomBar = (PercentRelativeLayout) bindings[5];
        this.rlExerciseTopBar = (PercentRelativeLayout) bindings[1];
        this.tvExerciseTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock and schedules executeBindings through requestRebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings clears the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Zeroes the flags under the same lock as invalidateAll. No view receives data.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Slots follow the layout's order: the top bar and its title and back button (1 to 3), the
        // list (4), then the bottom bar and its previous, play and next buttons (5 to 8).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_exercise_topBar, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_exercise_title, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_exercise_back, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.list, 4);
        sViewsWithIds.put(R.id.rl_exercise_bottomBar, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_exercise_previous, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_exercise_play, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_exercise_next, 8);
    }
}

/*
 * Holds typed references to the eleven text views of an arrange_holiday_content_week_fragment
 * tree: a week title plus five labels, each paired with a number view. The inflate and bind entry
 * points all reach the constructor. The constructor maps the tree once with mapBindings, assigns
 * every field from its slot and leaves a rebind pending. The only changing state is the dirty-flag
 * word, guarded by the instance lock; invalidateAll sets it and executeBindings clears it without
 * writing any text. Filling the numbers is left to callers.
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
 * Binding for arrange_holiday_content_week_fragment. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class ArrangeHolidayContentWeekFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root. The title takes 1, the five labels take 2 to 6 and their number
        // views take 7 to 11, so each label's number sits five slots later.
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_week_title, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_listen, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_speak, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_read, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_dub, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_exercise, 6);
        // Example: tv_listen is slot 2, so its count tv_listen_num is slot 2 + 5 = 7. Likewise
        // tv_exercise is 6 and tv_exercise_num is 11.
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_listen_num, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_speak_num, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_read_num, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_dub_num, 10);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_exercise_num, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvDub;
    @NonNull
    public final android.widget.TextView tvDubNum;
    @NonNull
    public final android.widget.TextView tvExercise;
    @NonNull
    public final android.widget.TextView tvExerciseNum;
    @NonNull
    public final android.widget.TextView tvListen;
    @NonNull
    public final android.widget.TextView tvListenNum;
    @NonNull
    public final android.widget.TextView tvRead;
    @NonNull
    public final android.widget.TextView tvReadNum;
    @NonNull
    public final android.widget.TextView tvSpeak;
    @NonNull
    public final android.widget.TextView tvSpeakNum;
    @NonNull
    public final android.widget.TextView tvWeekTitle;

    public ArrangeHolidayContentWeekFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root plus eleven ids. The highest index read below is bindings[11],
        // for tvExerciseNum.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout marker string; it is set to null once mapping is
        // finished.
        this.mboundView0.setTag(null);
        // The assignments run alphabetically by field, not by slot, so each index must be checked
        // against the table above. For example tvDub is slot 5 and tvDubNum is slot 10.
        this.tvDub = (android.widget.TextView) bindings[5];
        this.tvDubNum = (android.widget.TextView) bindings[10];
        this.tvExercise = (android.widget.TextView) bindings[6];
        this.tvExerciseNum = (android.widget.TextView) bindings[11];
        this.tvListen = (android.widget.TextView) bindings[2];
        this.tvListenNum = (android.widget.TextView) bindings[7];
        this.tvRead = (android.widget.TextView) bindings[4];
        this.tvReadNum = (android.widget.TextView) bindings[9];
        this.tvSpeak = (android.widget.TextView) bindings[3];
        this.tvSpeakNum = (android.widget.TextView) bindings[8];
        this.tvWeekTitle = (android.widget.TextView) bindings[1];
        // Stores this binding on the root view, so DataBindingUtil can return it for that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, overwriting earlier flags, then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true until the flags are zeroed, reading them under the lock shared with the
     * writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and returns true, because the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With nothing observed, every change report returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock. None of the eleven text views is written here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ArrangeHolidayContentWeekFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root supplies layout parameters but does not receive the view.
     */
    @NonNull
    public static ArrangeHolidayContentWeekFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ArrangeHolidayContentWeekFragmentBinding>inflate(inflater, com.king.sysclearning.R.layout.arrange_holiday_content_week_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ArrangeHolidayContentWeekFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then goes through bind, so a view lacking the marker tag is
     * rejected.
     */
    @NonNull
    public static ArrangeHolidayContentWeekFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.arrange_holiday_content_week_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static ArrangeHolidayContentWeekFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must equal this layout's marker. A null tag fails equals as well, and a
     * RuntimeException is thrown before the constructor runs.
     */
    @NonNull
    public static ArrangeHolidayContentWeekFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/arrange_holiday_content_week_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ArrangeHolidayContentWeekFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

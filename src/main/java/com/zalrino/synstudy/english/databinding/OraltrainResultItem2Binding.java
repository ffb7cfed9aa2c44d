/*
 * Exposes fields for the ten identified views of a second result row. These are a title layout
 * with title and score texts, a numbered title layout with its own title and score, two answer
 * texts around a result sign, and a playback text. The constructor fills the fields from the slots
 * that mapBindings assigns through the static id table. It then marks the root with this binding
 * and requests a first pass. Because the layout declares no variables, the flag checks and binding
 * passes change no view; only the pending state moves.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainResultItem2Binding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * All bits are set until invalidateAll in the constructor narrows this to 0x1; any nonzero
     * value means a pass is due.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final TextView oraltrainItem2Answer1;
    @NonNull
    public final TextView oraltrainItem2Answer2;
    @NonNull
    public final TextView oraltrainItem2ResultSign;
    @NonNull
    public final TextView oraltrainResultitem2Score;
    @NonNull
    public final TextView oraltrainResultitem2ScoreNumber;
    @NonNull
    public final TextView oraltrainResultitem2Title;
    @NonNull
    public final TextView oraltrainResultitem2TitleNumber;
    @NonNull
    public final PercentLinearLayout oraltrainResultitem2Titlelay;
    @NonNull
    public final PercentRelativeLayout oraltrainResultitem2TitlelayNumber;
    @NonNull
    public final TextView oraltrainSound2PlaySelf;

    static {
        sIncludes = null;

        // The root takes slot 0 and the ten ids take slots 1 to 10, so mapBindings gets 11. For
        // example, the id mapped to 8 becomes oraltrainItem2ResultSign through bindings[8].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.oraltrain_resultitem2_titlelay, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem2_title, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem2_score, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem2_titlelay_number, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem2_title_number, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_resultitem2_score_number, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_item2_answer1, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_item2_result_sign, 8);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_item2_answer2, 9);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_sound2_play_self, 10);
    }

    public OraltrainResultItem2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each slot is cast to the view type declared for its field. A different view type at that
        // id would fail here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag on the root after mapping, and setRootTag then stores this binding
        // on it.
        this.mboundView0.setTag(null);
        this.oraltrainItem2Answer1 = (TextView) bindings[7];
        this.oraltrainItem2Answer2 = (TextView) bindings[9];
        this.oraltrainItem2ResultSign = (TextView) bindings[8];
        this.oraltrainResultitem2Score = (TextView) bindings[3];
        this.oraltrainResultitem2ScoreNumber = (TextView) bindings[6];
        this.oraltrainResultitem2Title = (TextView) bindings[2];
        this.oraltrainResultitem2TitleNumber = (TextView) bindings[5];
        this.oraltrainResultitem2Titlelay = (PercentLinearLayout) bindings[1];
        this.oraltrainResultitem2TitlelayNumber = (PercentRelativeLayout) bindings[4];
        this.oraltrainSound2PlaySelf = (TextView) bindings[10];
        setRootTag(root);
        // Called last, after every field is assigned, to schedule the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the one flag bit under the lock shared with hasPendingBindings and
                // executeBindings, then queues a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything, since there are no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change id falls through and false comes back.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags in one locked step; nothing else is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static OraltrainResultItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainResultItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params are applied; bind then checks
        // the tag.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_result_item2, null, false), bindingComponent);
    }
    @NonNull
    public static OraltrainResultItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainResultItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and creates the binding, and the result is cast to
        // this type.
        return (OraltrainResultItem2Binding)android.databinding.DataBindingUtil
        .<OraltrainResultItem2Binding>inflate(inflater, com.king.sysclearning.R.layout.oraltrain_result_item2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OraltrainResultItem2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainResultItem2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the actual tag when the view is not this layout's root.
        // That includes a root already bound through this method, whose tag the constructor
        // cleared.
        if (!"layout/oraltrain_result_item2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainResultItem2Binding(bindingComponent, view);
    }
}

/*
 * Gives typed access to a lesson sentence item's root layout and its single text view. The id
 * table maps that view to slot 1 of the 2-slot array the constructor fills from the view tree, and
 * the root takes slot 0. No variables are declared, so invalidation sets one dirty bit and the
 * binding pass just clears it. The static inflate overloads lead to DataBindingUtil or to bind,
 * and bind refuses views that lack this layout's root tag.
 */
package com.zalrino.synstudy.primary.chinese.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.primary.chinese.R;

public class ReadreciteLessonSentenceItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final TextView tvText;
    private long mDirtyFlags;

    static {
        // One id plus the root gives the array size 2 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 1);
    }

    public ReadreciteLessonSentenceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All ones for now; invalidateAll sets the value the class actually uses.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // After this the root's tag is null, so bind would reject the same view.
        this.mboundView0.setTag(null);
        this.tvText = (TextView) bindings[1];
        // Attaches this binding to the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means invalidated since the last pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because nothing is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The value read is not used; the pass has nothing to apply besides resetting the
            // flag.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
            return;
        }
    }

    @NonNull
    public static ReadreciteLessonSentenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteLessonSentenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, the inflater can build the root's layout params from it; attachToRoot
        // decides whether the root is added.
        return DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.readrecite_lesson_sentence_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReadreciteLessonSentenceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteLessonSentenceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses no parent, so the root gets no parent-derived layout params before bind checks its
        // tag.
        return ReadreciteLessonSentenceItemBinding.bind(inflater.inflate(com.king.sysclearning.R.layout.readrecite_lesson_sentence_item, null, false), bindingComponent);
    }

    @NonNull
    public static ReadreciteLessonSentenceItemBinding bind(@NonNull View view) {
        return ReadreciteLessonSentenceItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReadreciteLessonSentenceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view already bound here has tag null, so the message reads "view tag isn't correct on
        // view:null".
        if (!"layout/readrecite_lesson_sentence_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReadreciteLessonSentenceItemBinding(bindingComponent, view);
    }
}

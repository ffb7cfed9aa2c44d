/*
 * Gives typed access to one result section: a PercentRelativeLayout root with a title text, a
 * number text, a nested RecyclerView and a bottom view. The static id table fills slots 1 to 4 of
 * the array from mapBindings, and the constructor copies them into fields and tags the root.
 * Because no variables or expressions exist, the dirty flag only tracks whether a pass is due.
 * This class assigns no adapter or layout manager to the RecyclerView.
 */
package com.zalrino.synstudy.english.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class OraltrainResultItem1Binding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final View bottomeView;
    /**
     * The value -1 marks every bit as pending until the constructor's invalidateAll sets the
     * single 0x1 bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final RecyclerView oraltrainResultitem1Recycler;
    @NonNull
    public final TextView oraltrainResultitem1SignNumber;
    @NonNull
    public final TextView oraltrainResultitem1Title;

    static {
        sIncludes = null;

        // Index 0 is the root, so mapBindings gets size 5. For example,
        // R.id.oraltrain_resultitem1_recycler maps to 3 and is read back as bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.oraltrain_resultitem1_title, 1);
        sViewsWithIds.put(R.id.oraltrain_resultitem1_sign_number, 2);
        sViewsWithIds.put(R.id.oraltrain_resultitem1_recycler, 3);
        sViewsWithIds.put(R.id.bottome_view, 4);
    }

    public OraltrainResultItem1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.bottomeView = (View)bindings[4];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on it. A second
        // bind on the same root therefore fails the tag check.
        this.mboundView0.setTag(null);
        this.oraltrainResultitem1Recycler = (RecyclerView) bindings[3];
        this.oraltrainResultitem1SignNumber = (TextView) bindings[2];
        this.oraltrainResultitem1Title = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Queues a later executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, any id is reported as set and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock, so hasPendingBindings reports false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static OraltrainResultItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainResultItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent, then verifies the root tag in bind.
        return bind(inflater.inflate(R.layout.oraltrain_result_item1, null, false), bindingComponent);
    }
    @NonNull
    public static OraltrainResultItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainResultItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (OraltrainResultItem1Binding)android.databinding.DataBindingUtil
        .<OraltrainResultItem1Binding>inflate(inflater, R.layout.oraltrain_result_item1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OraltrainResultItem1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainResultItem1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of oraltrain_result_item1 carries this tag; any other view causes a
        // RuntimeException that includes its tag.
        if (!"layout/oraltrain_result_item1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainResultItem1Binding(bindingComponent, view);
    }
}

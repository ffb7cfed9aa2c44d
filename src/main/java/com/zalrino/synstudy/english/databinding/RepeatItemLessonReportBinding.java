/*
 * Binds typed references to the 4 views of the repeat_item_lesson_report layout: the root percent
 * layout, a score-level image, a record-play image and a linear list view. Unlike the other
 * bindings in this package, the root here is a public field, so callers can reach it directly. The
 * inflate overloads and bind() all reach the constructor, which maps the tree, casts the slots and
 * tags the root. No data is bound; the dirty flags only track whether a rebind is pending.
 */
package com.zalrino.synstudy.english.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalrino.synstudy.english.R;

public class RepeatItemLessonReportBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold the id-bearing views and slot 0 the root, so mapBindings is asked for 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.report_iv_scorelevel, 1);
        sViewsWithIds.put(R.id.report_iv_recordplay, 2);
        sViewsWithIds.put(R.id.report_listView_inside, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView reportIvRecordplay;
    @NonNull
    public final android.widget.ImageView reportIvScorelevel;
    @NonNull
    public final com.zalrino.synstudy.english.function.repeat.RepeatLinearListView reportListViewInside;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout reportShowtextLayout;

    /**
     * Begins at -1 and is set to 1 by the constructor's invalidateAll; executeBindings brings it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public RepeatItemLessonReportBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns the 4 views placed by the table above. A mismatched view type makes the cast
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.reportIvRecordplay = (android.widget.ImageView) bindings[2];
        this.reportIvScorelevel = (android.widget.ImageView) bindings[1];
        this.reportListViewInside = (com.zalrino.synstudy.english.function.repeat.RepeatLinearListView) bindings[3];
        this.reportShowtextLayout = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // Clearing the layout tag on the public root means a later bind() on the same view throws.
        this.reportShowtextLayout.setTag(null);
        setRootTag(root);
        // Invalidation comes after every field and the root tag are set, so the rebind runs on a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the same lock executeBindings uses, then requests the rebind.
        synchronized(this) {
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

    /**
     * Any variable id is reported as set, though nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so the answer is always no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock keeps an invalidation from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static @NonNull RepeatItemLessonReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull RepeatItemLessonReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RepeatItemLessonReportBinding>inflate(inflater, com.king.sysclearning.R.layout.repeat_item_lesson_report, root, attachToRoot, bindingComponent);
    }
    public static @NonNull RepeatItemLessonReportBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull RepeatItemLessonReportBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then hands the detached root to bind().
        return bind(inflater.inflate(com.king.sysclearning.R.layout.repeat_item_lesson_report, null, false), bindingComponent);
    }
    public static @NonNull RepeatItemLessonReportBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static @NonNull RepeatItemLessonReportBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/repeat_item_lesson_report_0"; a null tag, as on an
        // already bound root, throws.
        if (!"layout/repeat_item_lesson_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepeatItemLessonReportBinding(bindingComponent, view);
    }
}

/*
 * Exposes the views of one course_main_activity_item_books row: two SimpleDraweeView images, a
 * name text view and a divider view. A row is obtained from an inflate factory or by passing an
 * already inflated root to bind, which verifies the root's layout tag first. The constructor pulls
 * the four views out of the tree by id into final fields, clears the root's marker tag and
 * schedules a rebind. mDirtyFlags, guarded by the instance lock, is the only state the rebind
 * methods share. Since executeBindings only zeroes it, the displayed content depends solely on
 * what is set through the fields.
 */
package com.rj.cloudslearning.databinding;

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
 * Binding for course_main_activity_item_books. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class CourseMainActivityItemBooksBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id is paired with its slot in the bindings array. course_main_activity_item_default is
     * 1, course_main_activity_item_buy is 2, course_main_activity_item_name is 3 and line is 4,
     * and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rj.cloudslearning.R.id.course_main_activity_item_default, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.course_main_activity_item_buy, 2);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.course_main_activity_item_name, 3);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.line, 4);
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView courseMainActivityItemBuy;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView courseMainActivityItemDefault;
    @NonNull
    public final android.widget.TextView courseMainActivityItemName;
    @NonNull
    public final android.view.View line;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CourseMainActivityItemBooksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root and the four ids. For example, the buy image registered as 2
        // is read from bindings[2] below, even though its field is assigned first.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.courseMainActivityItemBuy = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.courseMainActivityItemDefault = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.courseMainActivityItemName = (android.widget.TextView) bindings[3];
        this.line = (android.view.View) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the "layout/course_main_activity_item_books_0" marker from the root, so this view
        // no longer passes the check in bind.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and requests a rebind, leaving one pending
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, that is, after invalidateAll and before executeBindings has
     * reset the flags.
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
     * No variable is kept; every id is reported as handled by returning true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so a change notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags inside the lock so a concurrent invalidateAll is not lost
     * halfway. No view is written afterwards.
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
    public static CourseMainActivityItemBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id to DataBindingUtil, which inflates under root and attaches only when
     * attachToRoot is true.
     */
    @NonNull
    public static CourseMainActivityItemBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CourseMainActivityItemBooksBinding>inflate(inflater, com.rj.cloudslearning.R.layout.course_main_activity_item_books, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CourseMainActivityItemBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with a null parent, then validates and wraps the root through bind.
     */
    @NonNull
    public static CourseMainActivityItemBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.course_main_activity_item_books, null, false), bindingComponent);
    }

    @NonNull
    public static CourseMainActivityItemBooksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CourseMainActivityItemBooksBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout, or one whose tag was already cleared by a binding, fails
        // here. The message then includes the tag actually found, or "null".
        if (!"layout/course_main_activity_item_books_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseMainActivityItemBooksBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

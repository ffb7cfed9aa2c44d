/*
 * Binds the xyworkbook_maincontent layout and exposes its content area, list, bottom bar and
 * previous, next and play buttons as final fields, so callers reach them without findViewById. It
 * declares no variables or observable fields, so rebinding only clears the dirty flag. Every
 * inflate and bind overload leads into the constructor, which maps the tree once, tags the root
 * with the binding and schedules a first rebind.
 */
package com.zalrino.english.databinding;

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

import com.king.percent.support.PercentRelativeLayout;
import com.rj.cloudslearning.R;

public class XyworkbookMaincontentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prl_content, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.list, 2);
        sViewsWithIds.put(com.zalrino.english.R.id.rl_exercise_bottomBar, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_exercise_previous, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_exercise_next, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.ib_exercise_play, 6);
    }
    // views
    @NonNull
    public final ImageButton ibExerciseNext;
    @NonNull
    public final ImageButton ibExercisePlay;
    @NonNull
    public final ImageButton ibExercisePrevious;
    @NonNull
    public final ListView list;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final PercentRelativeLayout prlContent;
    @NonNull
    public final PercentRelativeLayout rlExerciseBottomBar;

    public XyworkbookMaincontentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at index 0 plus the six ids registered above. Each field below is
        // cast from its slot, so an index here must match the put call for that id; for example,
        // ib_exercise_next is 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ibExerciseNext = (ImageButton) bindings[5];
        this.ibExercisePlay = (ImageButton) bindings[6];
        this.ibExercisePrevious = (ImageButton) bindings[4];
        this.list = (ListView) bindings[2];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.prlContent = (PercentRelativeLayout) bindings[1];
        this.rlExerciseBottomBar = (PercentRelativeLayout) bindings[3];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single dirty bit; requestRebind schedules executeBindings, which resets it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock; nothing is applied because the layout has no
        // bound expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static XyworkbookMaincontentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyworkbookMaincontentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which attaches the view to root when attachToRoot is true
        // and returns this binding type for the layout.
        return (XyworkbookMaincontentBinding) DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.xyworkbook_maincontent, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static XyworkbookMaincontentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyworkbookMaincontentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then relies on the tag check in bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.xyworkbook_maincontent, null, false), bindingComponent);
    }

    @NonNull
    public static XyworkbookMaincontentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static XyworkbookMaincontentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of this layout and reports the tag actually
        // found.
        if (!"layout/xyworkbook_maincontent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new XyworkbookMaincontentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

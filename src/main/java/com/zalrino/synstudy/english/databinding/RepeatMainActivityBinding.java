/*
 * Exposes the repeat_main_activity layout's two inner views, a PercentRelativeLayout and a
 * RepeatMainViewPager, as fields filled from the three-slot array that mapBindings returns, and
 * keeps the PercentFrameLayout root private. The constructor clears the root's marker tag, links
 * the binding to the view and raises the one dirty flag. executeBindings consumes that flag under
 * the instance lock and writes nothing to the views. Instances come from the inflate or bind
 * factories, which enforce the layout's marker tag.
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

import com.king.percent.support.PercentFrameLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;
import com.zalrino.synstudy.english.function.repeat.RepeatMainViewPager;

public class RepeatMainActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slots 1 and 2; with the root at 0 they give the array size of 3 used by the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.repeat_main_layout, 1);
        viewsWithIds.put(R.id.repeat_main_viewpager, 2);
    }

    @NonNull
    private final PercentFrameLayout rootLayout;
    @NonNull
    public final PercentRelativeLayout repeatMainLayout;
    @NonNull
    public final RepeatMainViewPager repeatMainViewpager;

    public RepeatMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root must be a PercentFrameLayout and slot 2 a RepeatMainViewPager, or the casts
        // below throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (PercentFrameLayout) bindings[0];
        // Clears the marker tag, so calling bind() again on this root throws.
        this.rootLayout.setTag(null);
        this.repeatMainLayout = (PercentRelativeLayout) bindings[1];
        this.repeatMainViewpager = (RepeatMainViewPager) bindings[2];
        // Registers this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Runs after the flag is set to 1, so a rebind is always scheduled with a pending flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public static RepeatMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout, optionally into and attached to root, and returns the
     * matching binding.
     */
    @NonNull
    public static RepeatMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RepeatMainActivityBinding)DataBindingUtil.<RepeatMainActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.repeat_main_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RepeatMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then bind checks the marker tag before constructing.
     */
    @NonNull
    public static RepeatMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.repeat_main_activity, null, false), bindingComponent);
    }
    @NonNull
    public static RepeatMainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException naming the found tag unless it equals
     * "layout/repeat_main_activity_0".
     */
    @NonNull
    public static RepeatMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/repeat_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RepeatMainActivityBinding(bindingComponent, view);
    }
}

/*
 * Binds the password retrieval screen's layout to typed fields for its top bar, back button, title
 * and content container. The static inflate methods inflate the layout, and bind checks an
 * existing root's tag before constructing. The constructor pulls each view out of its mapped slot
 * and then marks a rebind as due. No variables or observed fields exist, so executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package com.king.sysclearning.platform.app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.king.sysclearning.platform.app.R;

public class AppActivityLoginPasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs view ids with slots 1 to 4 in the array from mapBindings. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prl_select_course_top_bar, 1);
        sViewsWithIds.put(R.id.iv_back_getBackPsw, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.parent_layout, 4);
    }
    /**
     * All bits start set, so the binding reports pending work until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ImageButton ivBackGetBackPsw;
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentLinearLayout parentLayout;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout prlSelectCourseTopBar;
    @NonNull
    public final android.widget.TextView title;

    public AppActivityLoginPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 5 covers slot 0 plus the four id slots. A new view needs slot 5 and a count of 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The back button reads slot 2 and the top bar reads slot 1, matching their sViewsWithIds
        // entries rather than field order.
        this.ivBackGetBackPsw = (android.widget.ImageButton) bindings[2];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // The root's layout tag is no longer needed once mapped. It is cleared before setRootTag
        // attaches this binding.
        this.mboundView0.setTag(null);
        this.parentLayout = (com.king.percent.support.PercentLinearLayout) bindings[4];
        this.prlSelectCourseTopBar = (com.king.percent.support.PercentRelativeLayout) bindings[1];
        this.title = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Follows the field assignments, so the rebind it requests starts from a complete binding.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 under the lock, then requestRebind runs outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the lock that executeBindings uses to clear them, so a cleared
            // value is seen as no pending work.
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
        // Zeroes the flags under the lock. This is all a rebind does here, since no values are
        // bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AppActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil selects this class from the layout resource, and the caller decides the
        // parent and whether to attach.
        return android.databinding.DataBindingUtil.<AppActivityLoginPasswordBinding>inflate(inflater, com.king.sysclearning.platform.app.R.layout.app_activity_login_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through bind, so the tag check also
        // guards this path.
        return bind(inflater.inflate(com.king.sysclearning.platform.app.R.layout.app_activity_login_password, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityLoginPasswordBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityLoginPasswordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from any other layout, or one with a null tag, throws here with its
        // actual tag in the message.
        if (!"layout/app_activity_login_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityLoginPasswordBinding(bindingComponent, view);
    }
    
}

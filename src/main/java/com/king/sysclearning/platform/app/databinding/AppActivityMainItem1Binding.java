/*
 * Binds one inflated item layout to typed references: the root percent layout, a GIF view, an
 * image view, a Lottie animation view and a text view. The static inflate overloads either inflate
 * through the data binding utility or inflate without a parent and pass the root to bind, which
 * checks the root's layout tag before building the binding. The constructor maps the views that
 * have ids into fields and then marks the binding dirty. With no variables or observed fields, a
 * later rebind only clears the dirty flag.
 */
package com.king.sysclearning.platform.app.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.platform.app.R;

import xl.kings.gif.ExtGifImageView;

public class AppActivityMainItem1Binding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each child view id to its slot in the array built by mapBindings, with slot 0 kept for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.egi_subject, 1);
        sViewsWithIds.put(R.id.subject, 2);
        sViewsWithIds.put(R.id.animation_view, 3);
        sViewsWithIds.put(R.id.subject_name, 4);
    }
    @NonNull
    public final PercentRelativeLayout animationRoot;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ExtGifImageView egiSubject;
    @NonNull
    public final SimpleDraweeView subject;
    @NonNull
    public final TextView subjectName;

    public AppActivityMainItem1Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The array has five slots: the root at 0 and the four id-mapped children at 1 to 4. The
        // casts below must match these indexes, or the constructor fails with a
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.animationRoot = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, which frees the root's plain tag for other use.
        this.animationRoot.setTag(null);
        this.animationView = (LottieAnimationView) bindings[3];
        this.egiSubject = (ExtGifImageView) bindings[1];
        this.subject = (SimpleDraweeView) bindings[2];
        this.subjectName = (TextView) bindings[4];
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, so the flags narrow from all
        // ones to bit 1, and a rebind is scheduled.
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
     * Returns true from construction until executeBindings sets the flags back to zero.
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
     * Accepts every variable id and ignores the value, so the caller is always told the variable
     * was taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags under the lock. No view updates follow, so a rebind only resets
     * the dirty state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static AppActivityMainItem1Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem1Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (AppActivityMainItem1Binding)DataBindingUtil.<AppActivityMainItem1Binding>inflate(inflater, R.layout.app_activity_main_item_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppActivityMainItem1Binding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem1Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout parameters on the layout's root element are not
        // applied.
        return bind(inflater.inflate(R.layout.app_activity_main_item_1, null, false), bindingComponent);
    }
    @NonNull
    public static AppActivityMainItem1Binding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AppActivityMainItem1Binding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag also fails this check, so a view inflated from any other layout throws here.
        if (!"layout/app_activity_main_item_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppActivityMainItem1Binding(bindingComponent, view);
    }
}

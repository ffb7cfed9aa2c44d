/*
 * Binds the result screen, which has a PercentLinearLayout root, an included top bar layout held
 * as a nested binding, and a ScrollView wrapping a content PercentLinearLayout. The nested bar
 * binding is tied to this one. Invalidation, pending checks, the lifecycle owner and each binding
 * pass are all passed down to it. The scroll view and content layout are exposed as public fields.
 * Since no variables are declared, this binding updates no view of its own.
 */
package com.zalrino.synstudy.english.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.king.percent.support.PercentLinearLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainResultActivityBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    public final PercentLinearLayout oraltrainContentLay;
    @NonNull
    public final ScrollView oraltrainContentScrollview;
    /**
     * Nested binding of the included top bar, read from slot 1 of the mapped array rather than as
     * a plain View.
     */
    @Nullable
    private final OraltrainTopbarLayBinding mboundView0;
    @NonNull
    private final PercentLinearLayout mboundView01;

    static {
        // Four slots: 0 is the root, 1 the included top bar, 2 the scroll view and 3 the content
        // layout. setIncludes states that slot 0 holds one include of oraltrain_topbar_lay placed
        // in slot 1, so mapBindings stores a nested binding there.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"oraltrain_topbar_lay"}, new int[] {1}, new int[] {R.layout.oraltrain_topbar_lay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.oraltrain_content_scrollview, 2);
        sViewsWithIds.put(R.id.oraltrain_content_lay, 3);
    }

    public OraltrainResultActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (OraltrainTopbarLayBinding) bindings[1];
        // Registers the top bar as a child binding so its rebinds run through this one. This must
        // follow the cast above and precede invalidateAll, which calls into mboundView0.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (PercentLinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.oraltrainContentLay = (PercentLinearLayout) bindings[3];
        this.oraltrainContentScrollview = (ScrollView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the top bar, so a full refresh reaches the included views too.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending while the included bar has work, even after this
        // binding's own flags are cleared.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included bar observes the same lifecycle owner as the screen.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending pass after this binding's own flags are cleared.
        executeBindingsOn(mboundView0);
    }
    @NonNull
    public static OraltrainResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind requires the root tag of oraltrain_result_activity.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_result_activity, null, false), bindingComponent);
    }
    @NonNull
    public static OraltrainResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (OraltrainResultActivityBinding)android.databinding.DataBindingUtil
        .<OraltrainResultActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.oraltrain_result_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OraltrainResultActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainResultActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that is not this layout's root fails with a RuntimeException that includes the
        // tag found.
        if (!"layout/oraltrain_result_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainResultActivityBinding(bindingComponent, view);
    }
}

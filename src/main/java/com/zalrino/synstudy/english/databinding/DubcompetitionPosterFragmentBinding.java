/*
 * Binds one inflated layout to typed fields: a root PercentRelativeLayout, two SimpleDraweeViews
 * and two TextViews. inflate() builds the view tree, and bind() checks a tag on an existing view
 * before wrapping it. Both reach the constructor, which fills the fields from the mapBindings
 * array and requests a first pass. The layout has no variables, so the dirty flag is the only
 * state a pass touches.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.zalrino.synstudy.english.R;

public class DubcompetitionPosterFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot map for mapBindings. The two image views take slots 1 and 3, and the two text
        // views take slots 2 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sdv_img, 1);
        sViewsWithIds.put(R.id.tv_apply_time, 2);
        sViewsWithIds.put(R.id.sdv_confirm, 3);
        sViewsWithIds.put(R.id.tv_confirm, 4);
    }

    @NonNull
    public final SimpleDraweeView sdvConfirm;
    @NonNull
    public final SimpleDraweeView sdvImg;
    @NonNull
    public final TextView tvApplyTime;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    /**
     * -1 means every bit is dirty. invalidateAll sets it to 1, and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public DubcompetitionPosterFragmentBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers slot 0 for the root and slots 1 to 4 from the map. The casts below rely on
        // each slot holding the view type declared for it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (((PercentRelativeLayout)bindings[0]));
        // The root's plain tag is cleared after mapping has read it.
        this.rootLayout.setTag(null);
        this.sdvConfirm = (((SimpleDraweeView)bindings[3]));
        this.sdvImg = (((SimpleDraweeView)bindings[1]));
        this.tvApplyTime = (((TextView)bindings[2]));
        this.tvConfirm = (((TextView)bindings[4]));
        // Attaches this binding to the root, then marks everything dirty so a pass is scheduled.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static DubcompetitionPosterFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return DubcompetitionPosterFragmentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionPosterFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil so that the parent and attach flag are applied while the
        // layout is inflated.
        return (DubcompetitionPosterFragmentBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_poster_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionPosterFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return DubcompetitionPosterFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionPosterFragmentBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and false, and then validates the result through
        // bind().
        return DubcompetitionPosterFragmentBinding.bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_poster_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionPosterFragmentBinding bind(@NonNull final View view) {
        return DubcompetitionPosterFragmentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionPosterFragmentBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Accepts the view only if its tag equals this layout string. Otherwise bind throws a
        // RuntimeException whose message includes the actual tag.
        if ("layout/dubcompetition_poster_fragment_0".equals(view.getTag())) {
            return new DubcompetitionPosterFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        // The write happens under the lock, and the rebind request is made outside it.
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit remains, so it is true right after
            // construction.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Snapshots and clears the flags under the lock. No view values depend on them.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because this binding observes no fields.
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }
}

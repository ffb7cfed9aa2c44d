/*
 * Holds direct references to the seven id-mapped views of the person_grade_activity_join_classed
 * layout plus its root, found in one pass over the inflated hierarchy. Every inflate overload ends
 * in bind or in DataBindingUtil.inflate, and bind runs the constructor only after the layout tag
 * check passes. The views are public final fields for the caller to fill. No variables or
 * expressions are bound, so the dirty-flag methods only track whether a rebind is pending, and
 * executeBindings writes nothing to any view.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class PersonGradeActivityJoinClassedBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final PercentRelativeLayout imgLayout;
    @NonNull
    public final SimpleDraweeView imgPhoto;
    @NonNull
    public final ImageView imgTone;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final GridView myGrid;
    @NonNull
    public final PercentRelativeLayout prlJoinBody;
    @NonNull
    public final TextView tvJoin;
    @NonNull
    public final TextView tvName;
    private long mDirtyFlags;

    static {
        // Gives each view id its slot in the array mapBindings returns. Slot 0 is kept for the
        // root, so these take 1 through 7 and the array needs 8 entries.
        sViewsWithIds = new SparseIntArray();
        PersonGradeActivityJoinClassedBinding.sViewsWithIds.put(R.id.prl_join_body, 1);
        PersonGradeActivityJoinClassedBinding.sViewsWithIds.put(R.id.img_layout, 2);
        PersonGradeActivityJoinClassedBinding.sViewsWithIds.put(com.rj.cloudslearning.R.id.img_photo, 3);
        PersonGradeActivityJoinClassedBinding.sViewsWithIds.put(R.id.tv_name, 4);
        PersonGradeActivityJoinClassedBinding.sViewsWithIds.put(R.id.img_tone, 5);
        PersonGradeActivityJoinClassedBinding.sViewsWithIds.put(R.id.tv_join, 6);
        PersonGradeActivityJoinClassedBinding.sViewsWithIds.put(R.id.my_grid, 7);
    }

    public PersonGradeActivityJoinClassedBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits are set before the views are looked up; invalidateAll at the end narrows this
        // to 1.
        this.mDirtyFlags = -1L;
        // Walks root once and fills an 8-entry array by id. For example, the view with id tv_name
        // lands in slot 4 and is cast to TextView below, so a layout whose view types differ from
        // these casts throws ClassCastException here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, PersonGradeActivityJoinClassedBinding.sIncludes, PersonGradeActivityJoinClassedBinding.sViewsWithIds);
        this.imgLayout = (PercentRelativeLayout) bindings[2];
        this.imgPhoto = (SimpleDraweeView) bindings[3];
        this.imgTone = (ImageView) bindings[5];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clearing the root tag removes the value bind checks for, so a second bind on the same
        // root view fails that check and throws.
        this.mboundView0.setTag((Object) null);
        this.myGrid = (GridView) bindings[7];
        this.prlJoinBody = (PercentRelativeLayout) bindings[1];
        this.tvJoin = (TextView) bindings[6];
        this.tvName = (TextView) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Must come last, once every field is assigned: it marks the binding dirty and schedules a
        // rebind, so hasPendingBindings is true until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are only touched under the instance lock, because rebinds can be requested
        // from more than one thread; requestRebind itself is called outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags to zero so hasPendingBindings turns false; no view property is
            // set.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor registers no observed fields (it passes 0 to super), so no field change
        // is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id and stores nothing.
        return true;
    }

    @NonNull
    public static PersonGradeActivityJoinClassedBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeActivityJoinClassedBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated view is added to root; either way root supplies
        // its layout params.
        return (PersonGradeActivityJoinClassedBinding) DataBindingUtil.<PersonGradeActivityJoinClassedBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_grade_activity_join_classed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonGradeActivityJoinClassedBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeActivityJoinClassedBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // With no parent, the root view gets no layout params from a parent, then goes through the
        // same tag check as bind.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_grade_activity_join_classed, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PersonGradeActivityJoinClassedBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeActivityJoinClassedBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view, an untagged view, or a
        // root whose tag the constructor already cleared throws here.
        if (!"layout/person_grade_activity_join_classed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonGradeActivityJoinClassedBinding(bindingComponent, view);
    }
}

/*
 * Gives typed access to the root and seven id-mapped views of the person_grade_class_info layout,
 * collected in one walk of the inflated hierarchy. Callers go through inflate or bind, and bind
 * runs the constructor only when the root carries this layout's tag. Callers fill the public view
 * fields themselves. No variables or expressions are bound, so mDirtyFlags only tells
 * hasPendingBindings whether executeBindings has run since the last invalidateAll, and
 * executeBindings sets no view value.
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
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class PersonGradeClassInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final SimpleDraweeView imgPhoto;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final ListView myGrid;
    @NonNull
    public final PercentRelativeLayout prlJoinBody;
    @NonNull
    public final TextView tvChange;
    @NonNull
    public final PercentRelativeLayout tvChangeClass;
    @NonNull
    public final TextView tvJoin;
    @NonNull
    public final TextView tvName;
    private long mDirtyFlags;

    static {
        // Maps each view id to a slot in the mapBindings result, starting at 1 because slot 0 is
        // the root. The highest slot is 7, so the array has 8 entries.
        sViewsWithIds = new SparseIntArray();
        PersonGradeClassInfoBinding.sViewsWithIds.put(R.id.prl_join_body, 1);
        PersonGradeClassInfoBinding.sViewsWithIds.put(com.rj.cloudslearning.R.id.img_photo, 2);
        PersonGradeClassInfoBinding.sViewsWithIds.put(R.id.tv_name, 3);
        PersonGradeClassInfoBinding.sViewsWithIds.put(R.id.tv_join, 4);
        PersonGradeClassInfoBinding.sViewsWithIds.put(R.id.tv_change_class, 5);
        PersonGradeClassInfoBinding.sViewsWithIds.put(R.id.tv_change, 6);
        PersonGradeClassInfoBinding.sViewsWithIds.put(R.id.my_grid, 7);
    }

    public PersonGradeClassInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Fully dirty during construction; invalidateAll at the end sets the flags to 1.
        this.mDirtyFlags = -1L;
        // Fills slots by id in one pass. For example, the view with id tv_change_class goes to
        // slot 5 and is cast to PercentRelativeLayout, and my_grid goes to slot 7 as a ListView,
        // so a layout whose view types differ throws ClassCastException here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, PersonGradeClassInfoBinding.sIncludes, PersonGradeClassInfoBinding.sViewsWithIds);
        this.imgPhoto = (SimpleDraweeView) bindings[2];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // With the root tag cleared, binding this root a second time fails the tag check in bind.
        this.mboundView0.setTag((Object) null);
        this.myGrid = (ListView) bindings[7];
        this.prlJoinBody = (PercentRelativeLayout) bindings[1];
        this.tvChange = (TextView) bindings[6];
        this.tvChangeClass = (PercentRelativeLayout) bindings[5];
        this.tvJoin = (TextView) bindings[4];
        this.tvName = (TextView) bindings[3];
        // Attaches this binding to the root view so it can be looked up from that view.
        this.setRootTag(root);
        // Comes after every field assignment; it flags the binding dirty and schedules a rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The instance lock guards every read and write of the flags; requestRebind is called
        // after the lock is released.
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
            // Only the reset matters: the flags become 0 and no view is touched.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, because 0 local fields were passed to super, so this always reports
        // no change.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id without storing anything.
        return true;
    }

    @NonNull
    public static PersonGradeClassInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Falls back to the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeClassInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Root, when present, provides layout params; the view is attached to it only if
        // attachToRoot is true.
        return (PersonGradeClassInfoBinding) DataBindingUtil.<PersonGradeClassInfoBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_grade_class_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonGradeClassInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeClassInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params apply, then validates the tag
        // through bind.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_grade_class_info, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PersonGradeClassInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeClassInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The tag must match exactly: a null tag, a tag from another layout, or a root already
        // bound (tag cleared in the constructor) throws.
        if (!"layout/person_grade_class_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonGradeClassInfoBinding(bindingComponent, view);
    }
}

/*
 * Exposes the root and seven id-mapped views of the person_grade_dialog_join_class layout: two
 * buttons, one EditText and four TextViews. They are found in one walk of the hierarchy. Instances
 * come from the inflate overloads or from bind, which accepts only a root tagged for this layout
 * before running the constructor. No data is bound, so mDirtyFlags serves only hasPendingBindings
 * and is cleared by executeBindings without any view being updated. Reading the typed text and
 * handling the buttons are left to whoever holds the fields.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.rj.cloudslearning.R;

public class PersonGradeDialogJoinClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnDjcCancel;
    @NonNull
    public final Button btnDjcConfirm;
    @NonNull
    public final EditText etDjcTruename;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final TextView tvDjcTips;
    @NonNull
    public final TextView tvDjcTitle;
    @NonNull
    public final TextView tvDjcTitleLeft;
    @NonNull
    public final TextView tvDjcTitleRight;
    private long mDirtyFlags;

    static {
        // Slots 1 to 7 go to the title, left and right titles, name input, tips, cancel and
        // confirm views; slot 0 is the root, hence 8 entries below.
        sViewsWithIds = new SparseIntArray();
        PersonGradeDialogJoinClassBinding.sViewsWithIds.put(R.id.tv_djc_title, 1);
        PersonGradeDialogJoinClassBinding.sViewsWithIds.put(com.king.sysclearning.R.id.tv_djc_title_left, 2);
        PersonGradeDialogJoinClassBinding.sViewsWithIds.put(com.king.sysclearning.R.id.tv_djc_title_right, 3);
        PersonGradeDialogJoinClassBinding.sViewsWithIds.put(R.id.et_djc_truename, 4);
        PersonGradeDialogJoinClassBinding.sViewsWithIds.put(R.id.tv_djc_tips, 5);
        PersonGradeDialogJoinClassBinding.sViewsWithIds.put(R.id.btn_djc_cancel, 6);
        PersonGradeDialogJoinClassBinding.sViewsWithIds.put(R.id.btn_djc_confirm, 7);
    }

    public PersonGradeDialogJoinClassBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Every flag bit is set until invalidateAll narrows it to 1 at the end of construction.
        this.mDirtyFlags = -1L;
        // Collects the views by id in one pass. For example, the id btn_djc_confirm maps to slot 7
        // and is cast to Button, so a layout where that id sits on another view type throws
        // ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, PersonGradeDialogJoinClassBinding.sIncludes, PersonGradeDialogJoinClassBinding.sViewsWithIds);
        this.btnDjcCancel = (Button) bindings[6];
        this.btnDjcConfirm = (Button) bindings[7];
        this.etDjcTruename = (EditText) bindings[4];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag from the root; a later bind on the same view then throws because
        // the tag no longer matches.
        this.mboundView0.setTag((Object) null);
        this.tvDjcTips = (TextView) bindings[5];
        this.tvDjcTitle = (TextView) bindings[1];
        this.tvDjcTitleLeft = (TextView) bindings[2];
        this.tvDjcTitleRight = (TextView) bindings[3];
        // Stores this binding on the root view so it can be retrieved from that view.
        this.setRootTag(root);
        // Called last so every field is set before a rebind can run; until executeBindings runs,
        // hasPendingBindings is true.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is serialized on the instance because rebinds can be requested from other
        // threads; requestRebind runs unlocked.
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
            // Resets the flags to 0; no view text or state is assigned here.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, as super received 0, so this never reports a
        // change.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id and keeps no value.
        return true;
    }

    @NonNull
    public static PersonGradeDialogJoinClassBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeDialogJoinClassBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Root supplies layout params when given; attachToRoot decides whether the view is added
        // to it.
        return (PersonGradeDialogJoinClassBinding) DataBindingUtil.<PersonGradeDialogJoinClassBinding>inflate(inflater, R.layout.person_grade_dialog_join_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonGradeDialogJoinClassBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeDialogJoinClassBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflating with a null parent ignores parent layout params; the tag is then checked in
        // bind.
        return bind(inflater.inflate(R.layout.person_grade_dialog_join_class, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PersonGradeDialogJoinClassBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeDialogJoinClassBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, an untagged view, or a root already bound throws
        // here.
        if (!"layout/person_grade_dialog_join_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonGradeDialogJoinClassBinding(bindingComponent, view);
    }
}

/*
 * Exposes the root and the three id-mapped views of the person_grade_fragment_search_class layout:
 * a tip TextView, an input EditText and a confirm Button, collected in one pass over the inflated
 * views. Every entry point goes through DataBindingUtil.inflate or bind, and bind checks the
 * layout tag before the constructor runs. Since no variables are bound, the dirty flags only say
 * whether executeBindings has run since the last invalidateAll, and no view values are ever set
 * here.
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
import com.king.sysclearning.R;

public class PersonGradeFragmentSearchClassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnSearchClassConfirm;
    @NonNull
    public final EditText etSearchClassInput;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final TextView tvSearchClassTips;
    private long mDirtyFlags;

    static {
        // Slot 0 is the root, so the three ids take slots 1 to 3 and mapBindings is asked for 4
        // entries.
        sViewsWithIds = new SparseIntArray();
        PersonGradeFragmentSearchClassBinding.sViewsWithIds.put(R.id.tv_search_class_tips, 1);
        PersonGradeFragmentSearchClassBinding.sViewsWithIds.put(R.id.et_search_class_input, 2);
        PersonGradeFragmentSearchClassBinding.sViewsWithIds.put(R.id.btn_search_class_confirm, 3);
    }

    public PersonGradeFragmentSearchClassBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // All bits set while fields are unassigned; invalidateAll later sets exactly 1.
        this.mDirtyFlags = -1L;
        // Looks the views up in one walk. For example, the id et_search_class_input fills slot 2
        // and must be an EditText or the cast below throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, PersonGradeFragmentSearchClassBinding.sIncludes, PersonGradeFragmentSearchClassBinding.sViewsWithIds);
        this.btnSearchClassConfirm = (Button) bindings[3];
        this.etSearchClassInput = (EditText) bindings[2];
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        // Once the root tag is cleared, bind on this same view throws, so each root is bound only
        // once.
        this.mboundView0.setTag((Object) null);
        this.tvSearchClassTips = (TextView) bindings[1];
        // Links this binding to its root view so it can be looked up from the view.
        this.setRootTag(root);
        // Last step: flags the binding dirty and schedules a rebind, so hasPendingBindings is true
        // until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards the flags only; requestRebind is called after it is released.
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
            // Clears the flags so hasPendingBindings is false; no view property is set.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Super was given 0 observed fields, so no change ever needs handling.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Every id is accepted and nothing is kept.
        return true;
    }

    @NonNull
    public static PersonGradeFragmentSearchClassBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeFragmentSearchClassBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Root, if given, provides layout params; the view is attached only when attachToRoot is
        // true.
        return (PersonGradeFragmentSearchClassBinding) DataBindingUtil.<PersonGradeFragmentSearchClassBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_grade_fragment_search_class, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonGradeFragmentSearchClassBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeFragmentSearchClassBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // A null parent means parent layout params are not applied; bind then checks the tag.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_grade_fragment_search_class, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PersonGradeFragmentSearchClassBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonGradeFragmentSearchClassBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Throws for an untagged view, a view from another layout, or a root already bound by the
        // constructor.
        if (!"layout/person_grade_fragment_search_class_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonGradeFragmentSearchClassBinding(bindingComponent, view);
    }
}

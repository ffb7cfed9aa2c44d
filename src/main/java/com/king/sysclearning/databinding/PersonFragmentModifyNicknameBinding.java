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
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.platform.person.ui.info.PersonInfoNameClearEditText;
import com.rj.cloudslearning.R;

/**
 * Binds the nickname-editing fragment layout and exposes a custom input field and a tips text
 * view, with the percent root kept private. The input field is the subclass
 * PersonInfoNameClearEditText, so code that reads this field gets that type rather than a plain
 * text view. Construction maps the view tree once into a three-slot array. The dirty flag then
 * drives the usual cycle: invalidateAll schedules a pass, and executeBindings clears the flag
 * without changing any view. No layout variables exist, so setVariable has nothing to store.
 */
public class PersonFragmentModifyNicknameBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final PersonInfoNameClearEditText etModifyNicknameInput;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    @NonNull
    public final TextView tvModifyNicknameTips;
    /**
     * Every bit starts set, so hasPendingBindings is true even if invalidateAll were never
     * reached.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The input field takes slot 1 and the tips text takes slot 2; the constructor reads
        // exactly these indices.
        sViewsWithIds.put(R.id.et_modify_nickname_input, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_modify_nickname_tips, 2);
    }

    public PersonFragmentModifyNicknameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered here, so changes to observable objects never reach
        // onFieldChange.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The cast to the subclass throws ClassCastException if the view with this id in the
        // layout is of a different class.
        this.etModifyNicknameInput = (PersonInfoNameClearEditText) bindings[1];
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Removes the marker tag that bind checked, which frees the root's plain tag for other
        // uses.
        this.rootLayout.setTag(null);
        this.tvModifyNicknameTips = (TextView) bindings[2];
        setRootTag(root);
        // The first pass is queued at construction, so a fresh binding reports pending bindings
        // until that pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any flag bit is set. With the single bit used here, that means
     * invalidateAll has run since the last pass.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Only the flag reset takes effect; the local copy drives no view updates because the layout
     * binds no expressions.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PersonFragmentModifyNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonFragmentModifyNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root argument may be null; the attachToRoot flag is then ignored by the inflater.
        return (PersonFragmentModifyNicknameBinding) DataBindingUtil.inflate(inflater, R.layout.person_fragment_modify_nickname, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonFragmentModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonFragmentModifyNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent skips layout-parameter resolution for the root view.
        return bind(inflater.inflate(R.layout.person_fragment_modify_nickname, null, false), bindingComponent);
    }

    @NonNull
    public static PersonFragmentModifyNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonFragmentModifyNicknameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The "_0" suffix is part of the tag that the library writes on this layout's root, and
        // matching fails on any other value.
        if ("layout/person_fragment_modify_nickname_0".equals(view.getTag())) {
            return new PersonFragmentModifyNicknameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

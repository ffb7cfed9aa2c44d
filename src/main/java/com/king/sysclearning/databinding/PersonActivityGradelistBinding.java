/*
 * Binds the views of a class-list screen: a PercentLinearLayout root holding a ListView, an invite
 * Button, a no-class panel, an ImageView, a TextView and a create Button. The inflate overloads
 * create or wrap the view tree. The bind overloads insist on the layout's tag, and the constructor
 * fills every public field from one mapBindings pass. No variables or observed fields exist. The
 * synchronized dirty-flag word only records whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class PersonActivityGradelistBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each mapped id its slot in the bindings array, counting from 1 because slot 0 holds
     * the root. For example, person_gradelist_createclass maps to 6, so bindings[6] becomes
     * personGradelistCreateclass.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.person_gradelist_listview, 1);
        sViewsWithIds.put(R.id.person_gradelist_invite_student, 2);
        sViewsWithIds.put(R.id.person_gradelist_layout_noclass, 3);
        sViewsWithIds.put(R.id.tempview, 4);
        sViewsWithIds.put(R.id.tempview1, 5);
        sViewsWithIds.put(R.id.person_gradelist_createclass, 6);
    }

    @NonNull
    private final PercentLinearLayout mboundView0;

    @NonNull
    public final Button personGradelistCreateclass;
    @NonNull
    public final Button personGradelistInviteStudent;
    @NonNull
    public final PercentRelativeLayout personGradelistLayoutNoclass;
    @NonNull
    public final ListView personGradelistListview;
    @NonNull
    public final ImageView tempview;
    @NonNull
    public final TextView tempview1;

    /**
     * All bits set at start, so a new binding always counts as having pending bindings.
     */
    private long mDirtyFlags = -1L;

    public PersonActivityGradelistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 7 is the root plus the six ids in sViewsWithIds; each cast below relies on the
        // view at that slot having the declared type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.king.percent.support.PercentLinearLayout) bindings[0];
        // Removes the layout marker from the root once mapping is done, so the same view cannot
        // pass bind's tag check a second time.
        this.mboundView0.setTag(null);
        this.personGradelistCreateclass = (android.widget.Button) bindings[6];
        this.personGradelistInviteStudent = (android.widget.Button) bindings[2];
        this.personGradelistLayoutNoclass = (com.king.percent.support.PercentRelativeLayout) bindings[3];
        this.personGradelistListview = (android.widget.ListView) bindings[1];
        this.tempview = (android.widget.ImageView) bindings[4];
        this.tempview1 = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind straight after the views are captured.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the lock is held only for the flag write.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The captured dirtyFlags value is not used afterwards; the effect of this method is
            // only to reset the pending state under the lock.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PersonActivityGradelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the caller's parent and attachToRoot, so the root's layout parameters can come from
        // that parent; the other overloads pass the default component.
        return DataBindingUtil.<PersonActivityGradelistBinding>inflate(inflater, com.rj.cloudslearning.R.layout.person_activity_gradelist, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonActivityGradelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root keeps no parent-derived layout parameters
        // until a caller adds it to a container.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_activity_gradelist, null, false), bindingComponent);
    }
    @NonNull
    public static PersonActivityGradelistBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PersonActivityGradelistBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant goes first, so a view with no tag fails the check and throws rather than
        // causing a NullPointerException.
        if (!"layout/person_activity_gradelist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonActivityGradelistBinding(bindingComponent, view);
    }
}

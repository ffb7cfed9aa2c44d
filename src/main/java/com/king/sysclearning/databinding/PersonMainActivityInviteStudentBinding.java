/*
 * Binds an invite dialog layout whose root is a PercentRelativeLayout holding a head image, a
 * description text, a cancel text and a RecyclerView, and exposes each one as a final field. Every
 * inflate and bind overload reaches the constructor. The constructor fetches the five views
 * through mapBindings, using the id-to-slot table built in the static block, then stores the
 * binding on the root and marks it dirty. There are no variables, so the rebind cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets, reads and clears a dirty flag.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class PersonMainActivityInviteStudentBinding extends ViewDataBinding {
    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, filled in the static block; the root takes slot 0 without an entry
     * here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final PercentRelativeLayout dialogLayout;
    @NonNull
    public final ImageView headView;
    @NonNull
    public final TextView shareCancel;
    @NonNull
    public final RecyclerView shareRecyclerView;
    @NonNull
    public final TextView textdesc;
    /**
     * Pending-update bits, guarded by this object's lock: 1 after invalidateAll, 0 after
     * executeBindings.
     */
    private long mDirtyFlags;

    public PersonMainActivityInviteStudentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Five slots, matching the static block: root 0, head image 1, description 2, cancel 3,
        // list 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dialogLayout = (PercentRelativeLayout) bindings[0];
        // The root's layout tag is cleared after the lookup, so bind rejects this view afterwards.
        this.dialogLayout.setTag((Object) null);
        this.headView = (ImageView) bindings[1];
        this.shareCancel = (TextView) bindings[3];
        this.shareRecyclerView = (RecyclerView) bindings[4];
        this.textdesc = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Returns true for every id without keeping the value; there is nothing in the layout to bind
     * it to.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Sets the flag under the lock, then asks for a rebind outside it; the rebind reaches
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * True from construction until the first executeBindings clears the flag.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty flag under the lock; nothing else is done because no view depends
     * on a variable.
     */
    protected void executeBindings() {

        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }

    @NonNull
    public static PersonMainActivityInviteStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and creates this binding for its root; root and
     * attachToRoot are handled as in LayoutInflater.
     */
    @NonNull
    public static PersonMainActivityInviteStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonMainActivityInviteStudentBinding) DataBindingUtil.inflate(inflater, com.rj.cloudslearning.R.layout.person_main_activity_invite_student, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonMainActivityInviteStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and unattached, then checks the tag through bind.
     */
    @NonNull
    public static PersonMainActivityInviteStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_main_activity_invite_student, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static PersonMainActivityInviteStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view still has this layout's tag, for example when it
     * comes from another layout or was already bound here, since construction clears the tag.
     */
    @NonNull
    public static PersonMainActivityInviteStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/person_main_activity_invite_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PersonMainActivityInviteStudentBinding(bindingComponent, view);
        }
    }

    static {
        // Slot numbers here must line up with the indexes the constructor casts, or it throws
        // ClassCastException.
        sViewsWithIds.put(R.id.head_view, 1);
        sViewsWithIds.put(com.rj.cloudslearning.R.id.textdesc, 2);
        sViewsWithIds.put(com.sz.syslearning.R.id.share_cancel, 3);
        sViewsWithIds.put(com.sz.syslearning.R.id.share_recyclerView, 4);
    }
}

package com.king.sysclearning.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.king.sysclearning.R;

/**
 * Binds the personal-address fragment layout and exposes a location row, a hot-city grid, a
 * content list and the surrounding percent layouts. It also nests the binding of an included head
 * layout. The static block records where that include sits and which slot its binding fills.
 * Invalidation, pending checks, lifecycle ownership and binding execution are each forwarded to
 * that nested binding, so the parent and child move through the dirty, pending and clean states
 * together. The parent binds no expressions of its own.
 */
public class PersonFragmentPersonalAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final PersonCommonPersonalHeadBinding headBinding;
    public final PercentLinearLayout hotcitylayout;
    public final ImageView imglocationleft;
    public final ImageView imglocationright;
    public final RecyclerView lvPersonalCenterContent;
    public final GridView personAddressHot;
    @NonNull
    private final PercentLinearLayout rootLayout;
    public final PercentLinearLayout topLayout;
    public final TextView txtlocation;
    private long mDirtyFlags = -1L;

    static {
        // The array size 9 covers slot 0 for the root, slot 1 for the included head binding and
        // slots 2 to 8 for the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root, at index 0, contains one include of the head layout, and the binding
        // mapBindings creates for it is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"person_common_personal_head"}, new int[]{1}, new int[]{R.layout.person_common_personal_head});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.imglocationleft, 3);
        sViewsWithIds.put(R.id.txtlocation, 4);
        sViewsWithIds.put(R.id.imglocationright, 5);
        sViewsWithIds.put(R.id.hotcitylayout, 6);
        sViewsWithIds.put(R.id.person_address_hot, 7);
        sViewsWithIds.put(R.id.lv_personal_center_content, 8);
    }

    public PersonFragmentPersonalAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.hotcitylayout = (PercentLinearLayout) bindings[6];
        this.imglocationleft = (ImageView) bindings[3];
        this.imglocationright = (ImageView) bindings[5];
        this.lvPersonalCenterContent = (RecyclerView) bindings[8];
        // Slot 1 holds a binding object, not a view, because the static block registered that slot
        // as an include.
        this.headBinding = (PersonCommonPersonalHeadBinding) bindings[1];
        // Registers the head as a child binding so that the base class links it to this one;
        // without this, the child would not share this binding's rebind cycle.
        setContainedBinding(this.headBinding);
        this.rootLayout = (PercentLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.personAddressHot = (GridView) bindings[7];
        this.topLayout = (PercentLinearLayout) bindings[2];
        this.txtlocation = (TextView) bindings[4];
        setRootTag(root);
        // This also invalidates the head, because invalidateAll below forwards the call.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Runs after this binding's flag is set, so one call marks both levels dirty before a pass
        // is requested.
        this.headBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's flags read 0. Example: with flags 0 and a dirty head,
        // the method still returns true.
        if (this.headBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passing the owner down lets the nested head binding follow the same lifecycle as the
     * fragment layout.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the head's pending bindings after this binding's own flags are cleared, so one pass
        // leaves both levels clean.
        executeBindingsOn(this.headBinding);
    }

    @NonNull
    public static PersonFragmentPersonalAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonFragmentPersonalAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonFragmentPersonalAddressBinding) DataBindingUtil.inflate(inflater, com.rj.cloudslearning.R.layout.person_fragment_personal_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonFragmentPersonalAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonFragmentPersonalAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The head binding is created during the bind step as well, because mapBindings reads the
        // include table whichever inflate path is used.
        return bind(inflater.inflate(com.rj.cloudslearning.R.layout.person_fragment_personal_address, null, false), bindingComponent);
    }

    @NonNull
    public static PersonFragmentPersonalAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonFragmentPersonalAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An included or plain view without this tag throws, even when it has the same child ids.
        if ("layout/person_fragment_personal_address_0".equals(view.getTag())) {
            return new PersonFragmentPersonalAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

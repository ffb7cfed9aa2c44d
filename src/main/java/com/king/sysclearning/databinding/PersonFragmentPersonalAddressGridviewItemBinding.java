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
import com.rj.cloudslearning.R;

/**
 * Binds the layout of one hot-address grid cell and exposes its single text view, with the root
 * percent layout kept private. Each inflate or bind call yields a new instance tied to one
 * inflated cell view. The id table maps the text view to slot 1 of a two-slot array, and slot 0 is
 * the root. A flag word under the instance lock marks whether a rebind is pending. Since the
 * layout binds nothing, a rebind only clears that flag.
 */
public class PersonFragmentPersonalAddressGridviewItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Declared with all bits set, so hasPendingBindings reports true from the moment the object
     * exists.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final PercentRelativeLayout rootLayout;
    public final TextView txtHotAddress;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This single entry explains why the constructor requests 2 slots: slot 0 for the root and
        // slot 1 for the text view.
        sViewsWithIds.put(R.id.txt_hot_address, 1);
    }

    public PersonFragmentPersonalAddressGridviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 means no observable objects are tracked, and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (PercentRelativeLayout) bindings[0];
        // Clears the layout tag after mapping. After this, bind must not be called a second time
        // on the same cell view.
        this.rootLayout.setTag(null);
        this.txtHotAddress = (TextView) bindings[1];
        // Attaches this binding to the root view so that the library can return it when looked up
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Every invalidation writes the same value 1, so repeated calls before a pass collapse
            // into one pending rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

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

    /**
     * Every call returns true and leaves no trace, whatever the id or value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Resetting to 0 under the lock makes hasPendingBindings false until the next invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PersonFragmentPersonalAddressGridviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonFragmentPersonalAddressGridviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonFragmentPersonalAddressGridviewItemBinding) DataBindingUtil.inflate(inflater, R.layout.person_fragment_personal_address_gridview_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PersonFragmentPersonalAddressGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonFragmentPersonalAddressGridviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the view to bind, which applies the same tag check
        // as the other paths.
        return bind(inflater.inflate(R.layout.person_fragment_personal_address_gridview_item, null, false), bindingComponent);
    }

    @NonNull
    public static PersonFragmentPersonalAddressGridviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonFragmentPersonalAddressGridviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException naming the actual tag, for example when the view came from
        // another layout.
        if ("layout/person_fragment_personal_address_gridview_item_0".equals(view.getTag())) {
            return new PersonFragmentPersonalAddressGridviewItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}

/*
 * Binds the dohomework_classrank_listviewitem layout: a PercentRelativeLayout root plus nine
 * id-bearing views (a SimpleDraweeView, an ImageView, five TextViews and two plain Views), each
 * exposed as a field, with no bound variables. The static block takes the ids from two R classes
 * and maps them to slots 1 through 9. bind checks the root's layout tag before the constructor
 * resolves all views in one mapBindings pass and tags the root with the binding. invalidateAll,
 * executeBindings and hasPendingBindings share one dirty-flag field, guarded by the object's lock.
 */
package com.zalrino.synstudy.engtask.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.king.percent.support.PercentRelativeLayout;
import com.king.sysclearning.R;

public class DohomeworkClassrankListviewitemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Nine ids map to slots 1 to 9; slot 0 belongs to the root, located through its layout tag
     * rather than an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final SimpleDraweeView classrankItemHeadimage;
    @NonNull
    public final ImageView classrankItemRankImage;
    @NonNull
    public final TextView classrankItemRankText;
    @NonNull
    public final TextView classrankItemUserdateweekseconds;
    @NonNull
    public final TextView classrankItemUsernikename;
    @NonNull
    public final TextView classrankItemUserscore;
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    public final TextView tempview1;
    @NonNull
    public final View toponegreylinelong;
    @NonNull
    public final View toponegreylineshort;

    /**
     * -1 marks all bits dirty, so the binding is pending from construction until executeBindings
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.classrank_item_rank_image, 1);
        sViewsWithIds.put(R.id.classrank_item_rank_text, 2);
        sViewsWithIds.put(R.id.classrank_item_headimage, 3);
        sViewsWithIds.put(R.id.classrank_item_usernikename, 4);
        sViewsWithIds.put(R.id.classrank_item_userdateweekseconds, 5);
        sViewsWithIds.put(R.id.classrank_item_userscore, 6);
        // Example: the view with id tempview1 from the engtask R class goes to slot 7 and is cast
        // to TextView for the field tempview1.
        sViewsWithIds.put(com.zalrino.synstudy.engtask.R.id.tempview1, 7);
        sViewsWithIds.put(R.id.toponegreylinelong, 8);
        sViewsWithIds.put(R.id.toponegreylineshort, 9);
    }

    public DohomeworkClassrankListviewitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Length 10 covers slot 0 and the nine mapped slots; a mapped id absent from the inflated
        // layout leaves its field null.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.classrankItemHeadimage = ((SimpleDraweeView) bindings[3]);
        this.classrankItemRankImage = ((ImageView) bindings[1]);
        this.classrankItemRankText = ((TextView) bindings[2]);
        this.classrankItemUserdateweekseconds = ((TextView) bindings[5]);
        this.classrankItemUsernikename = ((TextView) bindings[4]);
        this.classrankItemUserscore = ((TextView) bindings[6]);
        this.mboundView0 = ((PercentRelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.tempview1 = ((TextView) bindings[7]);
        // Typed as a plain View, so this cast accepts any view class found at slot 8.
        this.toponegreylinelong = ((View) bindings[8]);
        this.toponegreylineshort = ((View) bindings[9]);
        // After this, DataBindingUtil can retrieve the binding from the root.
        setRootTag(root);
        // run a pending bindings
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, then calls requestRebind outside it so that the base class runs
     * executeBindings later.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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

    /**
     * The super constructor was given 0 observable fields, so false is returned and no change
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is the whole pass; nothing is written into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * Reports every variable id as set but stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static DohomeworkClassrankListviewitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A non-null root lets the inflated item take layout params from its parent.
     */
    @NonNull
    public static DohomeworkClassrankListviewitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DohomeworkClassrankListviewitemBinding)DataBindingUtil.<DohomeworkClassrankListviewitemBinding>inflate(inflater, R.layout.dohomework_classrank_listviewitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DohomeworkClassrankListviewitemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent and with attachToRoot false, the inflated root itself is handed to bind.
     */
    @NonNull
    public static DohomeworkClassrankListviewitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dohomework_classrank_listviewitem, null, false), bindingComponent);
    }
    @NonNull
    public static DohomeworkClassrankListviewitemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DohomeworkClassrankListviewitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails with a RuntimeException when the tag differs, a null tag included.
        if (!"layout/dohomework_classrank_listviewitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DohomeworkClassrankListviewitemBinding(bindingComponent, view);
    }
}

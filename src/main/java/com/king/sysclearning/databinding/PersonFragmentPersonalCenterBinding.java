/*
 * Exposes the personal center layout's six named views, a back button, three image views, a name
 * label and a ListView, as final typed fields. The factories either inflate the layout or accept
 * an inflated root whose tag marks this layout, and the constructor fills every field from one
 * mapBindings pass. The only state is a dirty mask that invalidateAll sets and executeBindings
 * clears, because the layout binds no data.
 */
package com.king.sysclearning.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.rj.cloudslearning.R;

public class PersonFragmentPersonalCenterBinding extends ViewDataBinding {
    /**
     * No included layouts carry bindings of their own, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 6 and slot 0 holds the root, which is why mapBindings is asked for 7
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ib_personal_center_back, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_personal_center_head, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.tv_personal_center_name, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_personal_center_wave, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.iv_personal_center_star, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.lv_personal_center_content, 6);
    }
    // views
    @NonNull
    public final ImageButton ibPersonalCenterBack;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPersonalCenterHead;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPersonalCenterStar;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivPersonalCenterWave;
    @NonNull
    public final ListView lvPersonalCenterContent;
    @NonNull
    public final TextView tvPersonalCenterName;

    /**
     * Root view from slot 0; its layout tag is wiped in the constructor.
     */
    @NonNull
    private final com.king.percent.support.PercentRelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PersonFragmentPersonalCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits set (-1) mean the binding counts as pending until the first executeBindings.
        this.mDirtyFlags = -1L;
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.ibPersonalCenterBack = (ImageButton) bindings[1];
        this.ivPersonalCenterHead = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.ivPersonalCenterStar = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.ivPersonalCenterWave = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.lvPersonalCenterContent = (ListView) bindings[6];
        this.mboundView0 = (com.king.percent.support.PercentRelativeLayout) bindings[0];
        // With its tag null, the root no longer passes the check in bind, so a second binding on
        // the same view is refused.
        this.mboundView0.setTag(null);
        this.tvPersonalCenterName = (TextView) bindings[3];
        // Attaches this binding to the root view so it can be looked up later.
        setRootTag(root);
        invalidateAll();
    }



    /**
     * Narrows the mask to bit 0 under the lock, so a concurrent executeBindings never sees a
     * half-written value. It then asks for a rebind pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The result is true from construction until executeBindings zeroes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so any id is accepted and nothing is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the mask under the lock is the whole pass; there are no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static PersonFragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil.inflate with this layout's id; root may be null when
     * attachToRoot is false.
     */
    @NonNull
    public static PersonFragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PersonFragmentPersonalCenterBinding)DataBindingUtil.<PersonFragmentPersonalCenterBinding>inflate(inflater, com.king.sysclearning.R.layout.person_fragment_personal_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PersonFragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then binds through the tag-checked path below.
     */
    @NonNull
    public static PersonFragmentPersonalCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.king.sysclearning.R.layout.person_fragment_personal_center, null, false), bindingComponent);
    }
    @NonNull
    public static PersonFragmentPersonalCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * A view whose tag is anything but this layout's root tag, including null, throws a
     * RuntimeException that names the tag found.
     */
    @NonNull
    public static PersonFragmentPersonalCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/person_fragment_personal_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonFragmentPersonalCenterBinding(bindingComponent, view);
    }
}

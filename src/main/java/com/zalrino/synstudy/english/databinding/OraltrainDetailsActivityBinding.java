/*
 * Binds the oraltrain details activity layout. The root PercentLinearLayout includes a top bar
 * layout, an inner PercentLinearLayout includes nine item layouts, and five plain views are found
 * by id. The static block fills two lookup tables that mapBindings uses to place each view or
 * child binding into one of 17 slots, and the constructor casts those slots into fields and
 * registers each child binding as contained. This binding has no variables of its own.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state first and then forward to the ten child bindings in the same fixed order.
 */
package com.zalrino.synstudy.english.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.king.percent.support.PercentLinearLayout;
import com.zalrino.synstudy.english.R;

public class OraltrainDetailsActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the top bar layout that is included directly under the root, read from slot 2.
     */
    @Nullable
    private final OraltrainTopbarLayBinding mboundView0;
    /**
     * The nine item bindings included in the inner layout are read from slots 3 to 11 in
     * declaration order; mboundView19 holds the item13 layout's binding.
     */
    @Nullable
    private final OraltrainDetailsItem1LayBinding mboundView11;
    @Nullable
    private final OraltrainDetailsItem2LayBinding mboundView12;
    @Nullable
    private final OraltrainDetailsItem3LayBinding mboundView13;
    @Nullable
    private final OraltrainDetailsItem4LayBinding mboundView14;
    @Nullable
    private final OraltrainDetailsItem5LayBinding mboundView15;
    @Nullable
    private final OraltrainDetailsItem6LayBinding mboundView16;
    @Nullable
    private final OraltrainDetailsItem7LayBinding mboundView17;
    @Nullable
    private final OraltrainDetailsItem8LayBinding mboundView18;
    @Nullable
    private final OraltrainDetailsItem13LayBinding mboundView19;
    @NonNull
    public final ScrollView oraltrainContent;
    @NonNull
    public final ImageView oraltrainStateImg;
    @NonNull
    public final PercentLinearLayout oraltrainStateLay;
    @NonNull
    public final TextView oraltrainStateText;
    @NonNull
    public final LinearLayout oraltrainStepImgContent;
    /**
     * Root layout, read from slot 0.
     */
    @NonNull
    private final PercentLinearLayout mboundView01;
    /**
     * Inner layout in slot 1 that hosts the nine item includes.
     */
    @NonNull
    private final PercentLinearLayout mboundView1;
    private long mDirtyFlags = -1L;

    static {
        // There are 17 slots: 0 and 1 for the two layouts that own includes, 2 to 11 for the ten
        // included bindings, and 12 to 16 for the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Index 0 is the root; its single include, oraltrain_topbar_lay, goes into slot 2 and is
        // inflated from the matching layout resource.
        sIncludes.setIncludes(0, new String[]{"oraltrain_topbar_lay"}, new int[]{2}, new int[]{R.layout.oraltrain_topbar_lay});
        // Index 1 is the inner layout. The three arrays are matched by position, so the ninth
        // name, item13, goes into slot 11 with the item13 resource. Adding an item means extending
        // all three arrays and raising the slot count together.
        sIncludes.setIncludes(1, new String[]{"oraltrain_details_item1_lay", "oraltrain_details_item2_lay", "oraltrain_details_item3_lay", "oraltrain_details_item4_lay", "oraltrain_details_item5_lay", "oraltrain_details_item6_lay", "oraltrain_details_item7_lay", "oraltrain_details_item8_lay", "oraltrain_details_item13_lay"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.oraltrain_details_item1_lay, R.layout.oraltrain_details_item2_lay, R.layout.oraltrain_details_item3_lay, R.layout.oraltrain_details_item4_lay, R.layout.oraltrain_details_item5_lay, R.layout.oraltrain_details_item6_lay, R.layout.oraltrain_details_item7_lay, R.layout.oraltrain_details_item8_lay, R.layout.oraltrain_details_item13_lay});
        // These views have an id but no binding expression; for example, the view with id
        // oraltrain_state_text is stored in slot 16 and later cast to a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oraltrain_step_img_content, 12);
        sViewsWithIds.put(R.id.oraltrain_content, 13);
        sViewsWithIds.put(R.id.oraltrain_state_lay, 14);
        sViewsWithIds.put(R.id.oraltrain_state_img, 15);
        sViewsWithIds.put(R.id.oraltrain_state_text, 16);
    }

    public OraltrainDetailsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 17 has to cover every slot index used in the static block, 0 through 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (OraltrainTopbarLayBinding) bindings[2];
        // setContainedBinding ties the child binding to this parent; each child is registered
        // right after it is read from its slot.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (PercentLinearLayout) bindings[0];
        // Both layouts that own includes have their layout tags cleared, and setRootTag below then
        // links the root to this binding.
        this.mboundView01.setTag(null);
        this.mboundView1 = (PercentLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (OraltrainDetailsItem1LayBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (OraltrainDetailsItem2LayBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (OraltrainDetailsItem3LayBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (OraltrainDetailsItem4LayBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (OraltrainDetailsItem5LayBinding) bindings[7];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (OraltrainDetailsItem6LayBinding) bindings[8];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (OraltrainDetailsItem7LayBinding) bindings[9];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (OraltrainDetailsItem8LayBinding) bindings[10];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (OraltrainDetailsItem13LayBinding) bindings[11];
        setContainedBinding(this.mboundView19);
        // The five id-mapped views are only cast from slots 12 to 16, and the slots do not follow
        // field order; for example, oraltrainStateLay comes from 14 and oraltrainStateImg from 15.
        this.oraltrainContent = (ScrollView) bindings[13];
        this.oraltrainStateImg = (ImageView) bindings[15];
        this.oraltrainStateLay = (PercentLinearLayout) bindings[14];
        this.oraltrainStateText = (TextView) bindings[16];
        this.oraltrainStepImgContent = (LinearLayout) bindings[12];
        setRootTag(root);
        // Runs last because invalidateAll dereferences every child binding, so all of them must
        // already be assigned.
        invalidateAll();
    }

    @NonNull
    public static OraltrainDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates the layout and builds the binding; attachToRoot decides
        // whether the new view is added to root.
        return DataBindingUtil.<OraltrainDetailsActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.oraltrain_details_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes the view through the tag check in bind().
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_details_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainDetailsActivityBinding bind(@NonNull View view,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag; the constructor clears the tag of slot 0,
        // so a second call on an already bound view fails.
        if (!"layout/oraltrain_details_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainDetailsActivityBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only this binding's flag; each child is invalidated separately so that it
            // schedules its own rebind as well.
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first, under the lock. The children are then
            // checked in declaration order, stopping at the first one with pending work, so one
            // dirty item makes the whole screen report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so any lifecycle-aware observation in the included
        // layouts follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared here: any id is accepted, nothing is stored and true is
        // returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are reset before the children run, so an invalidateAll call made while they
        // execute leaves this binding dirty again instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in the same order as the other
        // forwarding methods.
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView19);
    }
}

/*
 * Binds the apply-form fragment layout and exposes seven DubcompetitionApplyItemView fields plus a
 * confirm Button as typed public fields. bind checks the root's layout tag. The constructor then
 * has mapBindings fill nine slots, casts each into its field, clears the root tag, attaches the
 * binding and requests a rebind. The inflate overloads either hand the work to
 * DataBindingUtil.inflate or inflate without a parent and call bind. The dirty flag, read and
 * written under the instance lock, is the only state the rebind methods share.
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

/**
 * Binding for dubcompetition_apply_fragment. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class DubcompetitionApplyFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order listed, from aiv_city at 1 through aiv_class at 7 and
        // btn_confirm at 8; slot 0 holds the root, giving the size 9 used below.
        sViewsWithIds.put(com.king.sysclearning.R.id.aiv_city, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.aiv_area, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.aiv_school, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.aiv_teacher, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.aiv_telephone, 5);
        sViewsWithIds.put(com.king.sysclearning.R.id.aiv_name, 6);
        sViewsWithIds.put(com.king.sysclearning.R.id.aiv_class, 7);
        sViewsWithIds.put(com.king.sysclearning.R.id.btn_confirm, 8);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    /**
     * The seven item-view fields share one type, so a wrong index would still pass its cast; only
     * the slot number decides which id fills which field.
     */
    @NonNull
    public final com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView aivArea;
    @NonNull
    public final com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView aivCity;
    @NonNull
    public final com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView aivClass;
    @NonNull
    public final com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView aivName;
    @NonNull
    public final com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView aivSchool;
    @NonNull
    public final com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView aivTeacher;
    @NonNull
    public final com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView aivTelephone;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DubcompetitionApplyFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Any view at these ids that is not of the declared field type makes the matching cast
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // aivArea takes slot 2 although it is the first field set; the assignments follow field
        // names, not slot numbers.
        this.aivArea = (com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView) bindings[2];
        this.aivCity = (com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView) bindings[1];
        this.aivClass = (com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView) bindings[7];
        this.aivName = (com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView) bindings[6];
        this.aivSchool = (com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView) bindings[3];
        this.aivTeacher = (com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView) bindings[4];
        this.aivTelephone = (com.zalrino.synstudy.english.function.dubcompetition.DubcompetitionApplyItemView) bindings[5];
        this.btnConfirm = (android.widget.Button) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once cleared, the root's layout tag is gone, so bind on this view a second time throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the dirty flag from its all-ones initial value to 0x1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until executeBindings clears the flag.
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
     * Accepts any id and returns true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so nothing arrives here that can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Supplies the default component and delegates to the four-argument overload.
     */
    @NonNull
    public static DubcompetitionApplyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionApplyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DubcompetitionApplyFragmentBinding>inflate(inflater, com.king.sysclearning.R.layout.dubcompetition_apply_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DubcompetitionApplyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionApplyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no container layout params, then validates
        // through bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.dubcompetition_apply_fragment, null, false), bindingComponent);
    }

    @NonNull
    public static DubcompetitionApplyFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DubcompetitionApplyFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views whose tag is null or names another layout, and reports the tag in the
        // message.
        if (!"layout/dubcompetition_apply_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DubcompetitionApplyFragmentBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

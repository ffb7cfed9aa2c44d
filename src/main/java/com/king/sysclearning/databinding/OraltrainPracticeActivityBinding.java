/*
 * Exposes the practice screen's views as typed fields: a rule image and a back image, a radio
 * group with one named radio button, a ListView and a PercentRelativeLayout. The inflate overloads
 * end in DataBindingUtil.inflate or in bind, which checks the root's layout tag before
 * constructing. The constructor fills a seven-slot array from the view tree through the id table
 * and casts each slot to its field. The dirty flag long is the only state and is touched under the
 * instance lock. executeBindings merely clears it, so the binding itself never writes to these
 * views.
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
 * Binding for oraltrain_practice_activity. It has no variables or expressions and only exposes the views with ids as fields.
 */
public class OraltrainPracticeActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_practice_iv_rule, 1);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_practice_iv_back, 2);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_practice_radiogroup, 3);
        sViewsWithIds.put(com.king.sysclearning.R.id.oraltrain_practice_listView, 4);
        sViewsWithIds.put(com.king.sysclearning.R.id.nothing_layout, 5);
        // Slot numbers follow this put order, not the field order. The root takes slot 0, so six
        // ids give the 7 slots passed to mapBindings.
        sViewsWithIds.put(com.king.sysclearning.R.id.radio_left_practice, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.king.percent.support.PercentRelativeLayout nothingLayout;
    @NonNull
    public final android.widget.ImageView oraltrainPracticeIvBack;
    @NonNull
    public final android.widget.ImageView oraltrainPracticeIvRule;
    @NonNull
    public final android.widget.ListView oraltrainPracticeListView;
    @NonNull
    public final android.widget.RadioGroup oraltrainPracticeRadiogroup;
    @NonNull
    public final android.widget.RadioButton radioLeftPractice;

    public OraltrainPracticeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type in the layout. For example, slot 4 must be a
        // ListView and slot 6 a RadioButton, or construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; that tag string is what bind matched.
        this.mboundView0.setTag(null);
        this.nothingLayout = (com.king.percent.support.PercentRelativeLayout) bindings[5];
        this.oraltrainPracticeIvBack = (android.widget.ImageView) bindings[2];
        this.oraltrainPracticeIvRule = (android.widget.ImageView) bindings[1];
        this.oraltrainPracticeListView = (android.widget.ListView) bindings[4];
        this.oraltrainPracticeRadiogroup = (android.widget.RadioGroup) bindings[3];
        this.radioLeftPractice = (android.widget.RadioButton) bindings[6];
        setRootTag(root);
        // Marks one pending pass, so hasPendingBindings is true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing, since the layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass only zeroes the flags; the views keep whatever state the layout or callers
            // gave them.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static OraltrainPracticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainPracticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<OraltrainPracticeActivityBinding>inflate(inflater, com.king.sysclearning.R.layout.oraltrain_practice_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OraltrainPracticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainPracticeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then reuses the tag check in bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_practice_activity, null, false), bindingComponent);
    }

    @NonNull
    public static OraltrainPracticeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OraltrainPracticeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails the check and throws with the
        // tag in the message.
        if (!"layout/oraltrain_practice_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainPracticeActivityBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

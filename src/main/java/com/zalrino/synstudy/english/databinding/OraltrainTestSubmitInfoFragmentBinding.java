/*
 * Binds the info-entry form by finding its scrolling root, seven label and input pairs and two
 * buttons once and exposing them as fields, so callers can read the entered values and attach
 * click listeners. Every inflate and bind factory ends in the constructor. The constructor maps
 * all 16 views, clears the root's layout tag, stores this binding on the root and schedules a
 * first rebind. No variables or observed fields exist, so the dirty-flag cycle only marks and
 * clears a pending state and never writes to an input.
 */
package com.zalrino.synstudy.english.databinding;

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
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalrino.synstudy.english.R;

public class OraltrainTestSubmitInfoFragmentBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Labels take odd slots and their inputs take the next even slot. For example, the name
        // label is 1 and its input 2, and the phone label is 13 and its input 14. The two buttons
        // take 15 and 16, and slot 0 is the root, so the array size is 17.
        sViewsWithIds.put(R.id.tempname, 1);
        sViewsWithIds.put(R.id.etxt_name, 2);
        sViewsWithIds.put(R.id.tempcity, 3);
        sViewsWithIds.put(R.id.etxt_city, 4);
        sViewsWithIds.put(R.id.temparea, 5);
        sViewsWithIds.put(R.id.etxt_area, 6);
        sViewsWithIds.put(R.id.tempschool, 7);
        sViewsWithIds.put(R.id.etxt_school, 8);
        sViewsWithIds.put(R.id.tempgrade, 9);
        sViewsWithIds.put(R.id.etxt_grade, 10);
        sViewsWithIds.put(R.id.tempclass, 11);
        sViewsWithIds.put(R.id.etxt_class, 12);
        sViewsWithIds.put(R.id.tempphone, 13);
        sViewsWithIds.put(R.id.etxt_phone, 14);
        sViewsWithIds.put(R.id.btn_changeclass, 15);
        sViewsWithIds.put(R.id.btn_submit_message, 16);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1. Any non-zero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final Button btnChangeclass;
    @NonNull
    public final Button btnSubmitMessage;
    /**
     * The inputs sit in the even slots 2 to 14. For example, etxtArea is 6, etxtSchool is 8 and
     * etxtGrade is 10.
     */
    @NonNull
    public final EditText etxtArea;
    @NonNull
    public final EditText etxtCity;
    @NonNull
    public final EditText etxtClass;
    @NonNull
    public final EditText etxtGrade;
    @NonNull
    public final EditText etxtName;
    @NonNull
    public final EditText etxtPhone;
    @NonNull
    public final EditText etxtSchool;
    /**
     * The root is a ScrollView in slot 0 and is kept private.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * The labels sit in the odd slots 1 to 13. For example, temparea is 5 and tempclass is 11.
     */
    @NonNull
    public final TextView temparea;
    @NonNull
    public final TextView tempcity;
    @NonNull
    public final TextView tempclass;
    @NonNull
    public final TextView tempgrade;
    @NonNull
    public final TextView tempname;
    @NonNull
    public final TextView tempphone;
    @NonNull
    public final TextView tempschool;

    public OraltrainTestSubmitInfoFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // A single tree walk fills all 17 slots. A view whose type differs from its cast, such as
        // a TextView in an input slot, makes the constructor throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnChangeclass = (Button) bindings[15];
        this.btnSubmitMessage = (Button) bindings[16];
        this.etxtArea = (EditText) bindings[6];
        this.etxtCity = (EditText) bindings[4];
        this.etxtClass = (EditText) bindings[12];
        this.etxtGrade = (EditText) bindings[10];
        this.etxtName = (EditText) bindings[2];
        this.etxtPhone = (EditText) bindings[14];
        this.etxtSchool = (EditText) bindings[8];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clearing the tag makes a later bind on this same root fail, because getTag() is then
        // null.
        this.mboundView0.setTag(null);
        this.temparea = (TextView) bindings[5];
        this.tempcity = (TextView) bindings[3];
        this.tempclass = (TextView) bindings[11];
        this.tempgrade = (TextView) bindings[9];
        this.tempname = (TextView) bindings[1];
        this.tempphone = (TextView) bindings[13];
        this.tempschool = (TextView) bindings[7];
        // Records this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Sets the pending flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock stops this write from racing the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock.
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
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so typing into an input never triggers a rebind through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock turns hasPendingBindings false. The text
        // typed into an input is left as it is.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static OraltrainTestSubmitInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestSubmitInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent is optional. The view joins it only if attachToRoot is true.
        return (OraltrainTestSubmitInfoFragmentBinding)DataBindingUtil.inflate(inflater, com.king.sysclearning.R.layout.oraltrain_test_submit_info_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OraltrainTestSubmitInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestSubmitInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates the root's tag through
        // bind.
        return bind(inflater.inflate(com.king.sysclearning.R.layout.oraltrain_test_submit_info_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static OraltrainTestSubmitInfoFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestSubmitInfoFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root still tagged with this layout's name. Another layout's view, or a
        // root already bound, throws.
        if (!"layout/oraltrain_test_submit_info_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainTestSubmitInfoFragmentBinding(bindingComponent, view);
    }
}

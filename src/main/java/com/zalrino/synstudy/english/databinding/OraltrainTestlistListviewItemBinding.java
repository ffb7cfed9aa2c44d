/*
 * Binds one row of the test list by finding its root, three text views and a start button once per
 * row view and exposing them as fields. A list adapter can then fill each row and attach a
 * listener without its own lookups. Every inflate and bind factory ends in the constructor, which
 * maps the views, clears the root's layout tag, records this binding on the root and schedules a
 * first rebind. No variables or observed fields exist, so the dirty-flag cycle only sets and
 * clears a pending state.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.king.sysclearning.R;

public class OraltrainTestlistListviewItemBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each id to its mapBindings slot. Title, time and state take 1 to 3 and the button
        // takes 4, and with the root in slot 0 the array size is 5. The button's id is read from a
        // different R class than the other three.
        sViewsWithIds.put(R.id.item_title, 1);
        sViewsWithIds.put(R.id.item_time, 2);
        sViewsWithIds.put(R.id.item_state, 3);
        sViewsWithIds.put(com.zalrino.english.R.id.btn_start, 4);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1. Any non-zero value
     * means a rebind is pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final Button btnStart;
    @NonNull
    public final TextView itemState;
    @NonNull
    public final TextView itemTime;
    @NonNull
    public final TextView itemTitle;
    /**
     * The root is a LinearLayout in slot 0 and is kept private.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public OraltrainTestlistListviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up is the number of observed fields, which onFieldChange matches by always
        // returning false.
        super(bindingComponent, root, 0);
        // One tree walk fills 5 slots. A slot whose view type differs from its cast throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnStart = (Button) bindings[4];
        this.itemState = (TextView) bindings[3];
        this.itemTime = (TextView) bindings[2];
        this.itemTitle = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // With the tag cleared, binding this same row view again through bind fails, because
        // getTag() returns null.
        this.mboundView0.setTag(null);
        // Stores this binding on the row's root so the library can find it later from the view.
        setRootTag(root);
        // Sets the pending flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the read-and-clear in executeBindings.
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
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together turns hasPendingBindings false. The row's text is
        // left as the caller set it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static OraltrainTestlistListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestlistListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The row is added to the parent only when attachToRoot is true.
        return (OraltrainTestlistListviewItemBinding)DataBindingUtil.inflate(inflater, R.layout.oraltrain_testlist_listview_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OraltrainTestlistListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestlistListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.oraltrain_testlist_listview_item, null, false), bindingComponent);
    }
    @NonNull
    public static OraltrainTestlistListviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OraltrainTestlistListviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this row layout's name. A view from another layout, or a
        // row root already bound, throws.
        if (!"layout/oraltrain_testlist_listview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OraltrainTestlistListviewItemBinding(bindingComponent, view);
    }
}
